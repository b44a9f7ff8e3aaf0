/*
 * Static helpers that draw app icons into a folder's RelativeLayout and apply folder edits to the
 * launcher database, then redraw the affected desktop icon. The edit methods share one sequence:
 * read the icon number and TextStyle stored as tags on AppState.currentView, open a
 * LauncherDatabase, make one change, reload AppState.widgetList from it, close it, and repopulate
 * the view from the reloaded list at that icon number. AppState is the shared state: currentView
 * picks the target, widgetList is replaced after each change, and desktopLayout and themeConfig
 * are touched by the paths that show or hide folder content.
 */
package folder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.TextStyle;

import com.lw.computerlauncher.R;

import launcher.storage.LauncherDatabase;

import app.model.AppEntry;
import app.folder.ui.AppInfo;
import app.folder.ui.FolderHeader;

import java.util.List;

public class FolderOps {

    /**
     * Lays out icons inside layout according to style.getIconDesign(). A design string it does not
     * match leaves the layout untouched. Null entries do nothing and also leave the old views in
     * place. selectedIconName is not read.
     */
    public static void layoutIcons(final Context context, final Activity activity, RelativeLayout layout, List<AppEntry> entries,
                                   AppEntry selectedIconName, TextStyle style) {

        if (entries != null) {

            // SPECIFIC CIRCULAR ICON LAYOUT //////////////////////////////////////////////////////
            if ("ICON_DESIGN_NORMAL_STYLE".equals(style.getIconDesign())) {

                final int NO_OF_ICONS = 4;

                // Sizes are integer percentages of style fields. Width 50 and icon width percent
                // 200 give a width of 100.
                int layoutwidth = (style.getWidth() * style.getIconWidthPercent()) / 100;
                int layoutheight = (style.getWidth() * style.getIconHeightPercent()) / 100;
                // Folder cell percent 80 on a width of 100 gives a cell of 80, a radius of 24 and
                // icons of 30 px.
                int cellSize = (style.getFolderCellPercent() * layoutwidth) / 100;
                int radius = (cellSize * 30) / 100;
                int iconSize = (cellSize * 38) / 100;

                int offsetX = (layoutwidth / 2);
                int offsetY = (layoutheight / 2);

                layout.removeAllViews();

                double angle = 0;
                // Slots are tied to the list index, not to a count of drawn icons. An entry whose
                // AppInfo is null leaves its slot empty. Only indices 0 to 3 can be drawn, because
                // the break at index 4 is reached only when that entry has AppInfo, and the index
                // check below skips any later ones.
                for (int i = 0; i < entries.size(); i++) {
                    if (entries.get(i).getAppInfo() != null) {

                        //Dont go beyond max number of cells
                        if (i == NO_OF_ICONS) {
                            break;
                        }

                        // The four angles place icons on the diagonals, with x from sin and y from
                        // cos. Using offsets 50, radius 24 and icon 30 from the example above,
                        // index 0 gives sin and cos of -0.707, so centre (33, 33) and top-left
                        // corner (18, 18). Index 1 gives (66, 33), index 2 gives (33, 66) and
                        // index 3 gives (66, 66), so the order is top-left, top-right,
                        // bottom-left, bottom-right.
                        if (i == 0) angle = 5 * Math.PI / 4;
                        if (i == 1) angle = 3 * Math.PI / 4;
                        if (i == 2) angle = -Math.PI / 4;
                        if (i == 3) angle = Math.PI / 4;

                        if (i == 0 || i == 1 || i == 2 || i == 3) {
                            int icon_x = (int) (offsetX + radius * Math.sin(angle));
                            int icon_y = (int) (offsetY + radius * Math.cos(angle));


                            // The view is added at once with no image, so placement does not wait
                            // on icon loading.
                            final ImageView icon = new ImageView(context);
                            icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
                            icon.setX(icon_x - (iconSize / 2));
                            icon.setY(icon_y - (iconSize / 2));
                            layout.addView(icon);

                            //Load icon on a different thread
                            final int index = i;
                            // Each icon loads on its own new thread, and only the drawable
                            // assignment is posted back through activity.runOnUiThread, since
                            // Android views may only be changed on the UI thread. The worker reads
                            // entries by index when it runs, so the list must still hold that
                            // index at that moment.
                            final Runnable r = new Runnable() {
                                public void run() {
                                    final Drawable d = LauncherUtils.loadAppIcon(context, entries.get(index).getClassName(),
                                            entries.get(index).getPackageName(), null, null);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            icon.setImageDrawable(d);
                                        }
                                    });
                                }
                            };

                            new Thread(r).start();
                        }
                    }
                }

                //SPECIFIC WINDOW ICON LAYOUT//////////////////////////////////////////////////////
            } else if ("ICON_DESIGN_WINDOW_STYLE".equals(style.getIconDesign())) {

                final int NO_OF_ICONS = 4;

                int layoutwidth = (style.getWidth() * style.getIconWidthPercent()) / 100;
                int layoutheight = (style.getHeight() * style.getIconHeightPercent()) / 100;
                // The layout width must equal exactly 1, 2 or 4 window sizes, otherwise the
                // layout is only cleared.
                int windowSize = style.getWindowSize();
                // cellSize1 is the step between icon positions and cellSize2 is the inset of the
                // first icon centre in the single-window grid.
                int cellSize1 = windowSize / 2;
                int cellSize2 = windowSize / 4;

                // Icons are 34 percent of one window, so a window of 100 gives 34 px.
                int iconSize = (windowSize * 34) / 100;

                layout.removeAllViews();

                if (windowSize == layoutwidth) {

                    // The outer loop body runs at most once because it ends in break. The loop
                    // therefore only guards against an empty list, and its index limit does not
                    // bound the number of icons; count is what stops the grid at entries.size().
                    for (int i = 0; i < entries.size(); i++) {

                        if (i == NO_OF_ICONS) {
                            break;
                        }

                        // With windowSize 100, the first icon starts at 25 - 17 = 8 and steps by
                        // 50, giving columns at 8 and 58. Rows continue by the same step while
                        // they stay below layoutheight.
                        int icon_x = cellSize2 - (iconSize / 2);
                        int icon_y = cellSize2 - (iconSize / 2);

                        // Fill rows and columns until every entry has a cell
                        int count = 0;
                        // count advances only in the inner loop, so both loops stop once every
                        // entry has a view, whatever its AppInfo. Rows fill left to right before
                        // moving down.
                        for (int k = icon_y; k < layoutheight && entries.size() > count; k += cellSize1) {
                            for (int j = icon_x; j < layoutwidth && entries.size() > count; count++, j += cellSize1) {

                                ImageView icon = new ImageView(context);
                                icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
                                icon.setX(j);
                                icon.setY(k);
                                layout.addView(icon);
                            }
                        }
                        break;
                    }
                } else if ((2 * windowSize) == layoutwidth) {
                    for (int i = 0; i < entries.size(); i++) {
                        if (i == 9) {
                            break;
                        }

                        // Twice the window width splits into thirds. With windowSize 100 the step
                        // is 66 and the start is 33 - 17 = 16, so columns sit at 16, 82 and 148
                        // within a width of 200.
                        int cellSize3 = (windowSize * 2) / 3;
                        int icon_x = ((windowSize * 2) / 6) - (iconSize / 2);
                        int icon_y = ((windowSize * 2) / 6) - (iconSize / 2);

                        int count = 0;
                        for (int k = icon_y; k < layoutheight && entries.size() > count; k += cellSize3) {
                            for (int j = icon_x; j < layoutwidth && entries.size() > count; count++, j += cellSize3) {

                                ImageView icon = new ImageView(context);
                                icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
                                icon.setX(j);
                                icon.setY(k);
                                layout.addView(icon);
                            }
                        }
                        break;
                    }
                } else if ((4 * windowSize) == layoutwidth) {
                    for (int i = 0; i < entries.size(); i++) {
                        if (i == 18) {
                            break;
                        }

                        // Four windows split into sixths of the doubled window. With windowSize
                        // 100 the step is 66 and the start is 16, so a width of 400 holds columns
                        // at 16, 82, 148, 214, 280 and 346.
                        int cellSize4 = (windowSize * 4) / 6;
                        int icon_x = ((windowSize * 4) / 12) - (iconSize / 2);
                        int icon_y = ((windowSize * 4) / 12) - (iconSize / 2);

                        int count = 0;
                        for (int k = icon_y; k < layoutheight && entries.size() > count; k += cellSize4) {
                            for (int j = icon_x; j < layoutwidth && entries.size() > count; count++, j += cellSize4) {

                                ImageView icon = new ImageView(context);
                                icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
                                icon.setX(j);
                                icon.setY(k);
                                layout.addView(icon);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Calls createFolder with the current icon number and the given package, class and label, then
     * redraws that icon. It does nothing when AppState.currentView is null. Otherwise the view
     * must be a RelativeLayout carrying an Integer TAG_ICON_NUM tag, since unboxing a missing tag
     * throws, and iconNo must be a valid index into the reloaded widgetList.
     */
    public static void refreshIconsTriple(final Context context, final Activity activity, String pack, String cls, String label) {

        View currentView = AppState.currentView;
        if (currentView != null) {

            int iconNo = (int) currentView.getTag(R.string.TAG_ICON_NUM);
            TextStyle myfont = (TextStyle) AppState.currentView.getTag(R.string.TAG_ICON_SPEC);
            RelativeLayout iconLayout = (RelativeLayout) AppState.currentView;

            final LauncherDatabase db = new LauncherDatabase(context);
            db.open();
            db.createFolder(iconNo, pack, cls, label);
            // The list is reloaded before close and before populateIconLayout, so the redraw reads
            // the row just written.
            AppState.widgetList = db.loadAppInfo(context);
            db.close();

            LauncherUtils.populateIconLayout(context, activity, AppState.widgetList.get(iconNo), myfont, iconLayout);

        }
    }

    /**
     * Follows the same sequence as refreshIconsTriple, with replaceFolderWithApp as the change.
     * Afterwards the pager is shown again and the desktop layout background is set to fully
     * transparent, each only when that object exists.
     */
    public static void refreshIconsQuad(final Context context, final Activity activity, String pack, String cls, String label, String iconLabel) {

        View currentView = AppState.currentView;
        if (currentView != null) {

            int iconNo = (int) currentView.getTag(R.string.TAG_ICON_NUM);
            TextStyle myfont = (TextStyle) AppState.currentView.getTag(R.string.TAG_ICON_SPEC);
            RelativeLayout iconLayout = (RelativeLayout) AppState.currentView;

            final LauncherDatabase db = new LauncherDatabase(context);
            db.open();
            db.replaceFolderWithApp(iconNo, pack, cls, label, iconLabel);
            AppState.widgetList = db.loadAppInfo(context);
            db.close();

            LauncherUtils.populateIconLayout(context, activity, AppState.widgetList.get(iconNo), myfont, iconLayout);

            if (AppState.themeConfig != null && AppState.themeConfig.getPager() != null) {
                AppState.themeConfig.getPager().setVisibility(View.VISIBLE);
            }

            if (AppState.desktopLayout != null) {
                AppState.desktopLayout.setBackgroundColor(Color.parseColor("#00000000"));
            }

        }
    }

    /**
     * Follows the same sequence, deleting through deleteFolderApp with the given index and label.
     * index addresses only the database call; the redraw still uses the current view's
     * TAG_ICON_NUM.
     */
    public static void refreshIconsIndexed(final Context context, final Activity activity, String label, int index) {

        View currentView = AppState.currentView;
        if (currentView != null) {

            int iconNo = (int) currentView.getTag(R.string.TAG_ICON_NUM);
            TextStyle myfont = (TextStyle) AppState.currentView.getTag(R.string.TAG_ICON_SPEC);
            RelativeLayout iconLayout = (RelativeLayout) AppState.currentView;

            final LauncherDatabase db = new LauncherDatabase(context);
            db.open();
            db.deleteFolderApp(index, label);
            AppState.widgetList = db.loadAppInfo(context);
            db.close();

            LauncherUtils.populateIconLayout(context, activity, AppState.widgetList.get(iconNo), myfont, iconLayout);

        }
    }

    /**
     * Renames through the database and reloads AppState.widgetList but redraws nothing. Any view
     * showing the old name keeps it until another call repopulates that view.
     */
    public static void saveIconLayout(final Context context, String cls, String label) {

        final LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        db.renameFolder(cls, label);
        AppState.widgetList = db.loadAppInfo(context);
        db.close();
    }

    /**
     * Replaces a folder's stored entries, then shows the folder header over the desktop. Unlike
     * refreshIconsQuad, this path uses AppState.desktopLayout and AppState.themeConfig without
     * null checks, so both must be set whenever currentView is.
     */
    public static void openFolderIcons(final Context context, final Activity activity, List<AppInfo> entries,
                                       String folderId, String folderName) {

        View currentView = AppState.currentView;
        if (currentView != null) {

            int iconNo = (int) currentView.getTag(R.string.TAG_ICON_NUM);
            TextStyle iconSpec = (TextStyle) AppState.currentView.getTag(R.string.TAG_ICON_SPEC);
            RelativeLayout iconLayout = (RelativeLayout) AppState.currentView;

            final LauncherDatabase db = new LauncherDatabase(context);
            db.open();
            // The delete runs before the save so the new entries are not removed along with the
            // old folder.
            db.deleteFolder(folderId); //Delete folder in db
            db.saveFolderEntries(entries); //Save new folder
            AppState.widgetList = db.loadAppInfo(context);
            db.close();

            LauncherUtils.populateIconLayout(context, activity, AppState.widgetList.get(iconNo), iconSpec, iconLayout);

            // Show the folder header on the desktop layout
            AppState.desktopLayout.removeAllViews();
            AppState.desktopLayout.setBackgroundColor(Color.parseColor("#00000000"));
            AppState.desktopLayout.addView(FolderHeader.createHeader(context, activity, AppState.themeConfig.getScreenWidth(),
                    AppState.widgetList.get(iconNo).getFolderEntries(), folderName, AppState.themeConfig.getThemeColor(),
                    AppState.themeConfig.getTypeface(), AppState.themeConfig.getTextSize(),
                    AppState.themeConfig.getTextColor(), AppState.themeConfig.getPager(),
                    AppState.themeConfig.getMargin()));
            AppState.desktopLayout.setVisibility(View.VISIBLE);
        }
    }

}
