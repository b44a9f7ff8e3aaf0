/*
 * Adapts a list of LockItem apps for a RecyclerView, drawn as grid cells when layoutType is
 * "GRID_TYPE" and as list rows otherwise. createItemView builds every item as a LinearLayout:
 * child 0 is a RelativeLayout tile holding the icon ImageView, and child 1 is the title TextView.
 * AppViewHolder depends on that child order. onBindViewHolder fills the icon and title and stores
 * the app's name, package and activity as view tags. The holder reads those tags back: a tap
 * launches the app, and a long press places an AppActionMenu in AppState.desktopLayout near the
 * item.
 */
package app.drawer;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
    private final int screenWidth, screenHeight;
    /**
     * tagPrefix is not used for layout; it is passed to AppActionMenu.createMenu as the section
     * argument.
     */
    private final String tagPrefix;
    private SharedPreferences preferences;
    private Typeface typeface;
    private String layoutType;
    private int itemWidth, textSize, itemHeight, iconSize, padding, iconWidth, iconHeight;
    private String label;
    private PackageManager packageManager;


    public AppGridAdapter(Context context, Activity activity, List<LockItem> apps, int screenWidth,
                          int screenHeight, String tagPrefix, SharedPreferences preferences,
                          Typeface typeface, String layoutType, int itemWidth, int textSize,
                          int itemHeight, int iconSize, int padding, String label, int iconWidth,
                          int iconHeight) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.tagPrefix = tagPrefix;
        this.preferences = preferences;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.itemWidth = itemWidth;
        this.textSize = textSize;
        this.itemHeight = itemHeight;
        this.iconSize = iconSize;
        this.padding = padding;
        this.label = label;
        // The icon is drawn at 90% of the requested size; 100 by 80 becomes 90 by 72.
        this.iconWidth = iconWidth * 90 / 100;
        this.iconHeight = iconHeight * 90 / 100;

        packageManager = context.getPackageManager();

    }

    /**
     * layoutType must be non-null, because equals is called on it. Any value other than
     * "GRID_TYPE" gets the list layout.
     */
    private LinearLayout createItemView() {
        LinearLayout relativeLayoutContext;


        if (layoutType.equals("GRID_TYPE")) {
            // This local padding, a hundredth of the screen width (1080 gives 10), sets the cell
            // margins and the gap above the label. The field this.padding is passed to the tile
            // instead.
            int padding = screenWidth / 100;

            relativeLayoutContext = new LinearLayout(context);

            // The cell is 160% of the tile height, which leaves room for the label under the tile;
            // itemHeight 200 gives a 320-pixel cell.
            LinearLayout.LayoutParams appMenuParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight * 160 / 100);
            appMenuParams.setMargins(padding, padding, padding, padding);
            relativeLayoutContext.setLayoutParams(appMenuParams);
            relativeLayoutContext.setOrientation(LinearLayout.VERTICAL);
            relativeLayoutContext.setGravity(Gravity.CENTER);

            RelativeLayout tileView = TileUtils.createTile(context, iconSize, itemWidth, itemHeight, this.padding, label, label);
            RelativeLayout.LayoutParams tileViewLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            tileViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            tileView.setLayoutParams(tileViewLayoutParams);
            tileView.setGravity(Gravity.CENTER_HORIZONTAL);
            tileView.setBackgroundColor(Color.TRANSPARENT);

            relativeLayoutContext.addView(tileView);

            ImageView imageViewIcon = new ImageView(context);

            // The icon sits centred in the tile; tile index 0 of this RelativeLayout is what the
            // holder later looks up as its ImageView.
            RelativeLayout.LayoutParams imageViewIconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            imageViewIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageViewIcon.setLayoutParams(imageViewIconParams);
            tileView.addView(imageViewIcon);

            TextView textView = new TextView(context);

            RelativeLayout.LayoutParams paramsTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsTextView.setMargins(0, padding, 0, 0);
            textView.setLayoutParams(paramsTextView);
            textView.setGravity(Gravity.CENTER);

            // Grid labels are white, centred and normal weight.
            LauncherUtils.styleLabel(textView, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);


            relativeLayoutContext.addView(textView);
        } else {
            // In list mode the vertical margin is four times a 120th of the width; 1080 gives pad
            // 9 and margins of 36 above and below.
            int pad = screenWidth / 120;
            relativeLayoutContext = new LinearLayout(context);

            LinearLayout.LayoutParams appMenuParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            appMenuParams.setMargins(0, pad * 4, 0, pad * 4);
            relativeLayoutContext.setLayoutParams(appMenuParams);
            relativeLayoutContext.setOrientation(LinearLayout.HORIZONTAL);
            relativeLayoutContext.setGravity(Gravity.CENTER_VERTICAL);
            relativeLayoutContext.setBackgroundColor(Color.TRANSPARENT);


            // In list mode the tile takes the scaled icon size, so the row's height follows the
            // icon and not itemHeight.
            RelativeLayout tileView = TileUtils.createTile(context, iconWidth, iconHeight, itemHeight, padding, label, label);
            RelativeLayout.LayoutParams tileViewLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            tileViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tileView.setLayoutParams(tileViewLayoutParams);
            tileView.setBackgroundColor(Color.TRANSPARENT);

            relativeLayoutContext.addView(tileView);

            ImageView imageViewIcon = new ImageView(context);

            RelativeLayout.LayoutParams imageViewIconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            imageViewIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageViewIcon.setLayoutParams(imageViewIconParams);
            tileView.addView(imageViewIcon);


            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams paramsTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(paramsTextView);
            textView.setGravity(Gravity.START);
            // Triple padding separates the label from the icon tile; it is left-aligned and capped
            // at two lines below.
            textView.setPadding(padding * 3, 0, 0, 0);


            LauncherUtils.styleLabel(textView, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);

            textView.setMaxLines(2);
            relativeLayoutContext.addView(textView);


        }

        return relativeLayoutContext;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same view type; the layout choice is made once per adapter through
        // layoutType.
        LinearLayout relativeLayoutContext = createItemView();
        return new AppViewHolder(relativeLayoutContext);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The index from getAdapterPosition() is bounds-checked against apps, so a stale holder binds
        // nothing.
        int i = holder.getAdapterPosition();

        if (apps != null && i >= 0 && i < apps.size()) {
            holder.iconView.setImageDrawable(apps.get(position).getIcon());

            holder.titleView.setText(apps.get(i).getAppName());

            // The click and long-click handlers read these tags back from the clicked view.
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(i).getAppName());
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(i).getPackageName());
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(i).getActivityName());
        }
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Only the reference is replaced; the RecyclerView shows the new list after the caller
     * notifies the adapter.
     */
    public void setApps(List<LockItem> apps) {
        this.apps = apps;
    }


    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView iconView;
        TextView titleView;

        AppViewHolder(LinearLayout view) {
            super(view);
            // These casts rely on createItemView's order: the tile first with the icon as its
            // first child, then the label.
            iconView = (ImageView) ((RelativeLayout) view.getChildAt(0)).getChildAt(0);
            titleView = (TextView) view.getChildAt(1);
            // The holder handles its own clicks and reads the app data from the clicked view's
            // tags, so a recycled view acts on whatever was last bound to it.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            // The keyboard is hidden and any open menu overlay is cleared and hidden before the
            // app is launched.
            LauncherUtils.hideKeyboard(activity);

            if (AppState.desktopLayout != null) {
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.setVisibility(View.GONE);
            }

            LauncherUtils.launchAppWithLockCheck(context, activity, packageName, activityName, null);


        }

        @Override
        public boolean onLongClick(View v) {

            int[] location = new int[2];
            v.getLocationOnScreen(location);

            // The menu opens one eighth of the screen width to the right of the item's left edge;
            // a width of 1080 puts it 135 pixels in.
            int popupX = location[0] + AppState.themeConfig.getScreenWidth() / 8;
            int popupY = location[1];

            // The menu's seven rows take 28% of the screen height. The popup is moved up by 30% of
            // the height when the height is smaller than popupY plus 32% of it plus a ninth of the
            // width. With height 2000, width 1080 and popupY 1600, the sum is 2360 and exceeds
            // 2000, so popupY becomes 1000.
            if (AppState.themeConfig.getScreenHeight() < popupY + AppState.themeConfig.getScreenHeight() * 32 / 100 + AppState.themeConfig.getScreenWidth() / 9) {
                popupY = location[1] - AppState.themeConfig.getScreenHeight() * 30 / 100;
            }

            String appName = (String) v.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            // The overlay is hidden while its contents are replaced and shown again once the new
            // menu is in place.
            if (AppState.desktopLayout != null) {
                AppState.desktopLayout.setVisibility(View.GONE);
            }

            LauncherUtils.hideKeyboard(activity);

            // Clearing the overlay first means only one menu is attached at a time. The item's
            // tile, child 0, is passed as the menu's relativeLayout argument.
            AppState.desktopLayout.removeAllViews();
            AppState.desktopLayout.addView(AppActionMenu.createMenu(context, activity, screenWidth, screenHeight, appName, packageName, activityName, tagPrefix, preferences, typeface, (RelativeLayout) ((LinearLayout) v).getChildAt(0), itemWidth, textSize, popupX, popupY));
            AppState.desktopLayout.setVisibility(View.VISIBLE);

            return true; // Return true to indicate that the event has been consumed
        }
    }
}
