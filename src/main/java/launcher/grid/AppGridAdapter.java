/*
 * Shows a list of lockable apps as tiles in a RecyclerView, each tile a solid colored square with
 * the app icon. onCreateViewHolder builds a bare tile, and onBindViewHolder colors it, sets its
 * icon and stores the app's name, package and activity as view tags. The holder's click handlers
 * read those tags back. A tap hides the keyboard, clears and hides the shared
 * AppState.desktopLayout, then launches the app through the lock check. A long press fills that
 * same layout with a popup for the app and shows it. Most styling values given to the constructor
 * are only passed on to that popup.
 */
package launcher.grid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;
import launcher.icons.TileUtils;

import com.lw.computerlauncher.R;

import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.AppViewHolder> {

    private final Context context;
    private final Activity activity;
    private List<LockItem> apps;
    private final PackageManager packageManager;
    private String themeName;
    private Typeface typeface;
    private SharedPreferences prefs;
    private int textSize, iconPadding, cornerRadius, itemHeight, columnCount;
    private int screenWidth, screenHeight;
    private String sortOrder;
    private int gridSpacing;
    /**
     * Tile background colors, picked by bind position modulo the array length, so the five colors
     * repeat down the grid.
     */
    private String[] colors = {"#FF4500",  "#008000", "#00CED1", "#6495ED", "#00008B"};
    private int displayMode;

    public AppGridAdapter(List<LockItem> apps, Context context, Activity activity, int screenWidth, int screenHeight, String themeName, SharedPreferences prefs, Typeface typeface, int textSize, int iconPadding, int itemHeight, int columnCount, String sortOrder, int gridSpacing, int cornerRadius, int displayMode
    ) {
        this.apps = apps;
        this.context = context;
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.themeName = themeName;
        this.prefs = prefs;
        this.typeface = typeface;
        this.textSize = textSize;
        this.iconPadding = iconPadding;
        this.itemHeight = itemHeight;
        this.columnCount = columnCount;
        this.gridSpacing = gridSpacing;
        this.cornerRadius = cornerRadius;
        this.sortOrder = sortOrder;
        this.packageManager = context.getPackageManager();
        this.displayMode = displayMode;
    }

    private RelativeLayout createItemLayout() {
        // Integer division sets the margin on all four sides. For example, a 1080 px wide screen
        // gives 5 px.
        int margin = ((screenWidth) / (200));

        // The tile spans the full cell width, and its height is itemHeight scaled to 120 percent,
        // so an itemHeight of 100 gives 120 px.
        RelativeLayout appLayout = new RelativeLayout(context);
        // Layout params
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (itemHeight * (120)) / (100));
        layoutParams.setMargins(margin, margin, margin, margin);
        appLayout.setLayoutParams(layoutParams);

        appLayout.setGravity(Gravity.CENTER);

        // Padding inside the full-size icon view sets how large the icon appears. A 1080 px screen
        // gives 36 px on every side.
        int iconWidthPadding = (((screenWidth)) / (30));

        // Icon
        ImageView iconView = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(iconParams);
        iconView.setPadding(iconWidthPadding, iconWidthPadding, iconWidthPadding, iconWidthPadding);
        // The icon must stay the first child, because AppViewHolder finds it with getChildAt(0).
        appLayout.addView(iconView);

        return appLayout;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Binding stops early when the list is null or the adapter position is out of range. The
        // recycled tile then keeps its previous color, icon and tags.
        int p = holder.getAdapterPosition();

        if (apps==null)
            return;
        if (p<0 || p>=(apps.size()))
            return;
        // For example, position 7 gives 7 % 5 = 2, which selects the third color.
        int colorIndex = position % colors.length;
        holder.layout.setBackgroundColor((Color.parseColor(colors[colorIndex])));

        holder.icon.setImageDrawable(TileUtils.loadIcon(context, apps.get(position).getPackageName()));
        // The click handlers read these three tags, so they must be set on every bind.
        holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(p).getAppName());
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(p).getPackageName());
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(p).getActivityName());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = createItemLayout();
        return new AppViewHolder(view);
    }

    /**
     * Only the reference is swapped. Nothing is notified here, so the RecyclerView keeps showing
     * old rows until it is told the data changed.
     */
    public void setApps(List<LockItem> apps) {
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list was last given to the constructor or to setApps.
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        RelativeLayout layout;
        ImageView icon;


        AppViewHolder(RelativeLayout view) {
            super(view);
            layout = view;
            icon = (ImageView) layout.getChildAt(0);
            // The listeners sit on the item view itself, so the view passed to onClick and
            // onLongClick is the one carrying the tags set in onBindViewHolder.
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherUtils.hideKeyboard(activity);
            // The shared desktop layout is emptied and hidden only when it exists, so that any
            // open popup is dismissed before the launch.
            if (AppState.desktopLayout != null) {
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.setVisibility(View.GONE);
            }
            LauncherUtils.launchAppWithLockCheck(context, activity, packageName, activityName, null);
        }

        @Override
        public boolean onLongClick(View view) {
            String label = (String) view.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherUtils.hideKeyboard(activity);
            AppState.desktopLayout.removeAllViews();
            // The popup gets the tapped tile, the app list and this adapter, so it can act on the
            // grid. Its two zeros fill the position arguments.
            AppState.desktopLayout.addView(AppPopupFactory.createPopup(context, activity, screenWidth, screenHeight, label, packageName, activityName, themeName, prefs, typeface, (RelativeLayout) view, textSize, iconPadding, 0,0, displayMode, apps, AppGridAdapter.this));
            AppState.desktopLayout.setVisibility(View.VISIBLE);
            // Rebinds every tile after the popup is shown.
            notifyDataSetChanged();
            return true;
        }
    }

}
