/*
 * Turns a list of LockItem apps into RecyclerView rows that are built in code. Each row is either
 * a vertical cell with the tile above the name or a horizontal row with the tile beside it. The
 * constructor works out every size once, so onCreateViewHolder only reads fields and
 * onBindViewHolder only fills in the icon and name of a reused view. ViewHolder is an inner class,
 * so its click handler looks up the row in whichever list updateApps last set and uses the
 * adapter's activity and context.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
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
 * The app list of BindAppActivity: a tile with the name below it ("GRID_TYPE") or a row with the
 * name beside it ("LIST_TYPE") per app; a tap binds the pressed taskbar icon to the app and closes
 * the screen. updateApps swaps in the search result or the full list.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final Context context;
    private final Activity activity;
    /**
     * Not final, because updateApps replaces the reference and clicks index into whichever list is
     * current.
     */
    private ArrayList<LockItem> apps;
    private final boolean grid;
    private final int shapeNo, spacing, fontSize;
    private final int tileWidth, tileHeight, imgWidth, imgHeight;
    private final String shapeColor;
    private final Typeface typeface;

    public AppListAdapter(Context context, Activity activity, ArrayList<LockItem> apps, int screenWidth, String layoutType,
                          int shapeWidth, int shapeHeight, int shapeNo, int spacing, String shapeColor, int imgWidth,
                          int imgHeight, int fontSize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        // Any value other than "GRID_TYPE", including a different letter case, picks the list
        // layout, and a null layoutType throws.
        this.grid = layoutType.equals("GRID_TYPE");
        this.shapeNo = shapeNo;
        this.spacing = spacing;
        this.shapeColor = shapeColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
        // The icon-shape sizes are fractions of the screen width; a tile fits a sixth of it in the
        // grid and an eighth in the list.
        tileWidth = Math.min(shapeWidth, screenWidth / (grid ? 6 : 8));
        // Heights scale by the same factor as the width, multiplying before dividing to keep
        // integer precision, and shapeWidth must not be zero. For screenWidth 1080 in the grid,
        // with shapeWidth 200, shapeHeight 220 and imgWidth 120: tileWidth = min(200, 180) = 180,
        // tileHeight = 198 and imgWidth = 108.
        tileHeight = tileWidth * shapeHeight / shapeWidth;
        this.imgWidth = tileWidth * imgWidth / shapeWidth;
        this.imgHeight = tileWidth * imgHeight / shapeWidth;
    }

    /** Shows the given apps instead (the search result, or the full list again). */
    public void updateApps(ArrayList<LockItem> apps) {
        // Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every
        // visible row because no per-item difference is worked out.
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setOrientation(grid ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        item.setGravity(grid ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
        item.setPadding(spacing, spacing, spacing, spacing);
        RelativeLayout tile = TileUtils.createTile(context, shapeNo, tileWidth, tileHeight, spacing, shapeColor, shapeColor);
        // The tile is given the computed size explicitly; in the grid it sits centred above the
        // name, and in the list it sits at the start of the row.
        item.addView(tile, new LinearLayout.LayoutParams(tileWidth, tileHeight));
        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        // Centring keeps the icon inside the shape when the image size is smaller than the tile.
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tile.addView(icon, iconParams);
        TextView name = new TextView(context);
        name.setGravity(grid ? Gravity.CENTER : Gravity.START);
        // In the list the name is pushed spacing*2 away from the tile; in the grid it gets
        // spacing/2 of space above it.
        name.setPadding(grid ? 0 : spacing * 2, grid ? spacing / 2 : 0, 0, 0);
        LauncherUtils.styleLabel(name, grid ? 12 : 14, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item, icon, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LockItem app = apps.get(position);
        // Both icon and name are set on every bind because holders are reused across positions.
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
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes the list set by the latest updateApps, so a tap on a
            // search result binds that result and not the entry at the same index of the full
            // list.
            LockItem app = apps.get(getAdapterPosition());
            LauncherUtils.hideKeyboard(activity);
            LauncherUtils.updateLauncherIcon(context, activity, app.getPackageName(), app.getAppName(), app.getActivityName());
            // The keyboard is hidden first, then the icon is updated, then the screen closes, so
            // every tap ends the activity.
            activity.finish();
        }
    }
}
