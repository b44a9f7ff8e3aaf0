/*
 * Supplies the wallpaper grid cells, each a vertical layout built in code with a thumbnail image
 * above a label. Binding looks up the thumbnail in the bitmap cache under the key
 * "<number>_wallpaper". On a miss it shows a loading drawable and starts an IconLoadTask for that
 * key, passing this adapter to the task. The wallpaper number is stored as a tag on the cell, and
 * a tap reads that tag back to open ApplyWallpaperActivity with the number as an extra.
 */
package com.lw.computerlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.BitmapCache;
import app.common.IconLoadTask;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    private final Context context;
    private final Activity activity;
    private final ArrayList<Integer> wallpaperNumbers;
    private final int screenWidth, screenHeight;

    private final int itemHeight;
    // Color theme
    private String themeColor;

    // 1. Constructor of the class stores the screen size, theme and the bitmap cache
    WallpaperAdapter(
            Context context,
            Activity activity,
            ArrayList<Integer> wallpaperNumbers,
            int screenWidth,
            int screenHeight,
            String themeColor,
            int textSize,
            Typeface typeface
    ) {
        this.context = context;
        this.activity = activity;
        this.wallpaperNumbers = wallpaperNumbers;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        final int percentageHeight = 60;
        // The code multiplies before dividing so integer math keeps the percentage; for example,
        // 1080 * 60 / 100 = 648.
        itemHeight = screenWidth * percentageHeight / 100;
        this.themeColor = themeColor;
        this.textSize = textSize;
        this.typeface = typeface;

        // This cache is where onBindViewHolder looks up thumbnails by key.
        imageCache = BitmapCache.getInstance();
        imageCache.initCache();
    }

    private int textSize;
    private Typeface typeface;
    private BitmapCache imageCache;

    // 4. Return the Linearlayout which will be displayed for the item
    private LinearLayout createItemLayout() {

        // The cell is 33% of the screen width and 35% of the screen height; on a 1080x1920 screen
        // that is 356x672. The image is added first and the label second, and WallpaperViewHolder
        // relies on that order when it reads children 0 and 1.
        LinearLayout linearLayout = new LinearLayout(context);
        int percentageWidth = 33;
        int layoutHeight = screenHeight *35 / 100;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth * percentageWidth / 100, layoutHeight);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // Create the icon
        ImageView icon = new ImageView(context);
        int percentage = 30;
        // The thumbnail view is 30% of each screen dimension, for example 324x576.
        RelativeLayout.LayoutParams iconLayoutParam = new RelativeLayout.LayoutParams(screenWidth * percentage / 100, screenHeight * percentage / 100);
        icon.setLayoutParams(iconLayoutParam);
        linearLayout.addView(icon);

        // Create the Label
        TextView label = new TextView(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        label.setLayoutParams(layoutParam);
        label.setGravity(Gravity.LEFT);
        LauncherUtils.styleLabel(label, 9, textSize, "000000", typeface, Typeface.NORMAL);
        // The label is indented by 2% of the width on the left and 1% of the width on top.
        label.setPadding(screenWidth * 2 / 100, screenWidth * 1 / 100, 0,0);
        linearLayout.addView(label);

        return linearLayout;
    }

    // 6. bind the data in the grid and display the thumbnails
    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        // The position is re-read from the holder, which can return -1 when the holder is no
        // longer attached to a position. The bounds check then skips binding.
        position = holder.getAdapterPosition();

        if (position >= 0 && position < wallpaperNumbers.size()) {

            int drawableNumber = wallpaperNumbers.get(position);
            // For example, wallpaper 41 gives the key "41_wallpaper", which is the same key handed
            // to the load task.
            String cacheKey = drawableNumber + "_wallpaper";

            // 1. Check if bitmap for the icon is found in cache
            // 2. If not, then show the loading image and load it async
            Bitmap icon = imageCache.getBitmap(cacheKey);
            if (null != icon) {
                holder.thumbnail.setImageBitmap(icon);
            }
            else {
                holder.thumbnail.setImageResource(R.drawable.ic_loading);

                // The bitmap is requested at 28% of each dimension, slightly smaller than the 30%
                // view; on 1080x1920 that is 302x537.
                final int iconBmpWidth = screenWidth * 28 / 100;
                final int iconBmpHeight = screenHeight * 28 /100;

                // 5. Run async task to load the thumbnail in background
                final IconLoadTask bitmapLoadTask = new IconLoadTask(this, iconBmpWidth, iconBmpHeight, context, activity, themeColor);
                bitmapLoadTask.execute(cacheKey);
            }

            // Set the label
            final String label = context.getResources().getString(R.string.wallpaper) + " " + wallpaperNumbers.get(position);
            holder.label.setText(label);

            // Store the tags on the item view
            holder.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, wallpaperNumbers.get(position));
            holder.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
        }
    }

    // 3. Create the view from the layout
    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout itemLayout = createItemLayout();
        return new WallpaperViewHolder(itemLayout);
    }

    // 7. Return the number of wallpapers
    @Override
    public int getItemCount() {
        return wallpaperNumbers.size();
    }

    // 2. Pass the layout displayed in the view holder
    public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView thumbnail;
        TextView label;

        /**
         * The casts assume the child order set in createItemLayout. The holder listens for clicks
         * on the whole cell.
         */
        WallpaperViewHolder(final LinearLayout ll ) {
            super(ll);
            thumbnail = ((ImageView) ll.getChildAt(0));
            label = ((TextView)ll.getChildAt(1));
            ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Both tags are set in onBindViewHolder, and the number is unboxed from its Integer
            // tag.
            final int wallpaperNumber = (int) view.getTag(R.string.TAG_WALLPAPER_NUMBER);
            final String isWallpaperLocked = (String) view.getTag(R.string.TAG_WALLPAPER_LOCKED);

            // The target screen receives its heading text, the wallpaper number and the locked
            // flag as extras.
            Intent intent = new Intent(context, ApplyWallpaperActivity.class);
            intent.putExtra("heading", context.getResources().getString(R.string.apply_wallpaper));
            intent.putExtra("wallpaperNumber", wallpaperNumber);
            intent.putExtra("isWallpaperLocked", isWallpaperLocked);
            activity.startActivity(intent);
        }
    }
}
