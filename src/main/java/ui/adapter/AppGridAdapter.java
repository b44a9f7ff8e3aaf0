/*
 * Binds a list of LockItem to grid cells. onCreateViewHolder builds a vertical cell with a shaped
 * tile holding a centred icon and a name label, and onBindViewHolder fills in the icon and the
 * name. The holder's click listener looks the app up by adapter position and launches it. Tile and
 * icon sizes are fixed in the constructor from the shape sizes, so every cell shares them.
 */
package ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.LauncherUtils;
import app.lock.model.LockItem;
import launcher.icons.TileUtils;

/**
 * The hidden-apps grid of HiddenAppsActivity: one tile (icon in the icon shape) with the app name
 * below it per app; a tap opens the app through the lock check, as the drawer does.
 */
public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.ViewHolder> {
    private final Context context;
    private final Activity activity;
    /**
     * Held by reference; after changing it, call refresh so the grid redraws.
     */
    private final ArrayList<LockItem> apps;
    private final int shapeNo, margin, fontSize;
    private final int tileWidth, tileHeight, imgWidth, imgHeight;
    private final String shapeColor, textColor;
    private final Typeface typeface;

    public AppGridAdapter(Context context, Activity activity, ArrayList<LockItem> apps, int screenWidth, String themeColor,
                          SharedPreferences prefs, Typeface typeface, String layoutType, int shapeWidth, int shapeHeight,
                          int shapeNo, int margin, String shapeColor, int imgWidth, int imgHeight, int fontSize,
                          String textColor, String backgroundColor) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.shapeNo = shapeNo;
        this.margin = margin;
        this.shapeColor = shapeColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
        this.textColor = textColor;
        // The icon-shape sizes are fractions of the screen width; a tile fits a sixth of it.
        tileWidth = Math.min(shapeWidth, screenWidth / 6);
        // Height and image sizes keep their ratios to shapeWidth, with integer division. Example:
        // shapeHeight 200 gives 180, and imgWidth 120 gives 180 * 120 / 200 = 108. shapeWidth must
        // not be zero, or these divisions throw ArithmeticException.
        tileHeight = tileWidth * shapeHeight / shapeWidth;
        this.imgWidth = tileWidth * imgWidth / shapeWidth;
        this.imgHeight = tileWidth * imgHeight / shapeWidth;
    }

    /** Shows the list again after it changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        // Cells fill the grid column's width and wrap their height to the tile plus the name.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(margin, margin, margin, margin);
        RelativeLayout tile = TileUtils.createTile(context, shapeNo, tileWidth, tileHeight, margin, shapeColor, shapeColor);
        // The tile gets the fixed size computed in the constructor, and the icon is centred inside
        // it at the image size.
        cell.addView(tile, new LinearLayout.LayoutParams(tileWidth, tileHeight));
        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tile.addView(icon, iconParams);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, margin / 2, 0, 0);
        LauncherUtils.styleLabel(name, 12, fontSize, textColor, typeface, Typeface.NORMAL);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LockItem app = apps.get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getAppName());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view, ImageView icon, TextView name) {
            super(view);
            this.icon = icon;
            this.name = name;
            // One listener per holder serves every position the holder is bound to, since the
            // position is read at click time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            LockItem app = apps.get(getAdapterPosition());
            // The launch goes through the lock check with the app's package and activity name,
            // with the last argument left null.
            LauncherUtils.launchAppWithLockCheck(context, activity, app.getPackageName(), app.getActivityName(), null);
        }
    }
}
