/*
 * Feeds a RecyclerView with one cell per app in a folder plus a trailing "ADD" cell, and turns
 * taps on those cells into an app launch, an options panel or the app picker. The constructor
 * appends the "ADD" sentinel entry to the caller's list itself. getItemViewType maps the sentinel
 * to type 1 and every other entry to type 0, and onCreateViewHolder builds the matching cell.
 * onBindViewHolder fills app cells and stores their name, package, activity and position as view
 * tags, which the holder's click handlers read back. All three click handlers first drop the
 * sentinel from the shared list, so it again holds only real entries.
 */
package app.folder.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;

import java.util.List;

import launcher.icons.TileUtils;
import app.model.AppEntry;

public class AppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Activity activity;
    /**
     * This is the same list object the caller passed in. The constructor and the click handlers
     * add and remove the sentinel on it, so the caller sees those changes.
     */
    private List<AppEntry> apps;
    private int screenWidth;
    private String title;
    private Typeface typeface;
    private int cellWidth;
    private int textSize;
    private int cellHeight;
    private int iconSize;
    private int padding;
    private int iconWidth;
    private int iconHeight;
    private String fontName;

    public AppGridAdapter(Context context, Activity activity, List<AppEntry> apps, int screenWidth, String title, Typeface typeface, int cellWidth, int textSize,
                          int cellHeight, int iconSize, int padding, String fontName, int iconWidth, int iconHeight) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.screenWidth = screenWidth;
        this.title = title;
        this.typeface = typeface;
        this.cellWidth = cellWidth;
        this.textSize = textSize;
        this.cellHeight = cellHeight;
        this.iconSize = iconSize;
        this.padding = padding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.fontName = fontName;

        // An empty list gets no sentinel, so an empty folder shows no add cell. The last-entry
        // check stops a second sentinel being added when a list that already ends with one is
        // passed in again.
        if (apps.size() > 0) {
            if (!"ADD".equals(apps.get(apps.size() - 1).getCategory()))
                this.apps.add(new AppEntry(0, null, null, null, "ADD", null, null));
        }
    }

    private LinearLayout buildAppCell() {
        // The outer margin is 1% of the screen width, e.g. 10 px on a 1080 px screen. The cell is
        // 1.6 times cellHeight tall, e.g. 320 for 200, which leaves 0.6 × cellHeight below the
        // tile for the label.
        int spacing = screenWidth / 100;

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight * 160 / 100);
        layoutParams.setMargins(spacing, spacing, spacing, spacing);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.parseColor("#00000000"));

        // The tile becomes child 0 of the cell and the name label child 1. AppViewHolder casts
        // children by these indexes, so reordering the addView calls breaks its casts.
        RelativeLayout layout1 = TileUtils.createTile(context, iconSize, cellWidth, cellHeight, padding, fontName, fontName);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout1.setLayoutParams(layoutParams1);
        layout1.setBackgroundColor(Color.parseColor("#00000000"));
        layout1.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(layout1);

        // App Icon
        ImageView selectCheck = new ImageView(context);
        // This image view is sized iconWidth by iconHeight, centred in the tile, and starts with
        // no drawable.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        selectCheck.setLayoutParams(layoutParams2);
        layout1.addView(selectCheck);


        // Name Text
        TextView name = new TextView(context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0, spacing, 0, 0);
        name.setLayoutParams(layoutParams5);
        name.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(name, 12, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        layout.addView(name);

        return layout;
    }

    /**
     * The add cell has the same outer size and margins as an app cell, so it lines up in the grid.
     * Its only child is the add image, which AddViewHolder reads as child 0.
     */
    private LinearLayout buildAddCell() {
        int spacing = screenWidth / 100;

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight * 160 / 100);
        layoutParams.setMargins(spacing, spacing, spacing, spacing);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.parseColor("#00000000"));

        ImageView addIcon = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsAdd = new RelativeLayout.LayoutParams(Launcher.columnWidth, Launcher.columnWidth);
        layoutParamsAdd.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addIcon.setLayoutParams(layoutParamsAdd);
        addIcon.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        // The image stays hidden until onBindViewHolder binds the sentinel entry and makes it
        // visible.
        addIcon.setVisibility(View.GONE);
        addIcon.setImageResource(R.drawable.add);
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the sentinel, which is the last entry whenever this cell exists. Then the
                // folder popup is hidden and the picker view from FolderPanel.createView is added
                // to the desktop layout.
                apps.remove(apps.size() - 1);
                AppState.folderContainer.setVisibility(View.GONE);
                (AppState.desktopLayout).addView(FolderPanel.createView(context, activity));
            }
        });
        layout.addView(addIcon);

        return layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // itemPosition is read once here. The icon callback later compares the holder's current
        // position with it, so a holder recycled for another row while the icon was loading keeps
        // the newer row's icon.
        int itemPosition = holder.getAdapterPosition();
        if (!"ADD".equals(apps.get(itemPosition).getCategory())) {
            AppViewHolder holderView = (AppViewHolder) holder;
            // Each bind starts a new thread to load the icon. The result is posted back with
            // runOnUiThread, because views may only be touched on the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Drawable icon = LauncherUtils.loadAppIcon(context, apps.get(position).getActivityName(), apps.get(position).getPackageName(), null, null);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (holderView.getAdapterPosition() == itemPosition)
                                holderView.icon.setImageDrawable(icon);
                        }
                    });
                }
            });
            thread.start();
            holderView.label.setText(apps.get(itemPosition).getLabel());
            // These tags are the only link from a cell view back to its entry. onClick reads the
            // package and activity from them, and onLongClick reads the position.
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(itemPosition).getLabel());
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(itemPosition).getPackageName());
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(itemPosition).getActivityName());
            holder.itemView.setTag(R.string.TAG_POSITION, itemPosition);
        } else {
            AddViewHolder holderView1 = (AddViewHolder) holder;
            holderView1.addIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType: 0 builds an app cell, and anything else
        // builds an add cell.
        if (viewType == 0) {
            LinearLayout tile = buildAppCell();
            return new AppViewHolder(tile);
        } else {
            LinearLayout tile = buildAddCell();
            return new AddViewHolder(tile);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the sentinel appended by the constructor. Calling equals on the "ADD"
        // literal means a null category counts as an app.
        if ("ADD".equals(apps.get(position).getCategory()))
            return 1;
        else
            return 0;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView label;
        ImageView icon;
        ImageView ellipsisIcon;
        RelativeLayout ellipsisLayout;

        /**
         * Views are picked by child index from the layout that buildAppCell produces, so these
         * casts depend on that method's child order.
         */
        AppViewHolder(LinearLayout view) {
            super(view);
            icon = (ImageView) ((RelativeLayout) view.getChildAt(0)).getChildAt(0);
            label = (TextView) view.getChildAt(1);
            ellipsisIcon = (ImageView) view.getChildAt(2);
            ellipsisLayout = (RelativeLayout) view.getChildAt(0);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Removes the trailing sentinel if it is still present. Then it reads the package and
            // activity tags set in onBindViewHolder, clears and hides the desktop overlay, and
            // launches that activity.
            if ("ADD".equals(apps.get(apps.size() - 1).getCategory()))
                apps.remove(apps.size() - 1);
            String pkgName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String className = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherUtils.hideKeyboard(activity);
            if ((AppState.desktopLayout) != null) {
                (AppState.desktopLayout).removeAllViews();
                (AppState.desktopLayout).setVisibility(View.GONE);
            }

            LauncherUtils.launchAppWithLockCheck(context, activity, pkgName, className, (AppState.themeConfig).getPager());
        }

        @Override
        public boolean onLongClick(View view) {
            // The sentinel is removed first so that apps.size() below counts only real entries.
            // The tagged position stays valid because the sentinel was the last entry and no
            // earlier index shifts. Example: three apps plus the sentinel become size 3, and
            // positions 0 to 2 still name the same entries.
            if ("ADD".equals(apps.get(apps.size() - 1).getCategory()))
                apps.remove(apps.size() - 1);
            int position = (int) view.getTag(R.string.TAG_POSITION);
            LauncherUtils.hideKeyboard(activity);
            (AppState.desktopLayout).removeAllViews();
            (AppState.desktopLayout).addView(FolderItemBuilder.createFolderPanel(context, activity, screenWidth, title, apps.get(position), typeface, apps.size(), position, (LinearLayout) view, cellWidth, textSize));
            (AppState.desktopLayout).setVisibility(View.VISIBLE);
            return true;
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView addIcon;

        AddViewHolder(LinearLayout view) {
            super(view);
            addIcon = (ImageView) view.getChildAt(0);
        }
    }


}
