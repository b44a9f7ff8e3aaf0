/*
 * Handles taps and long presses on launcher icons by reading tags stored on the view. A tap on a
 * folder hides the pager and fills the shared desktop layout with a folder header; a tap on an app
 * launches it through LauncherUtils. A long press opens an app menu or a folder menu in that same
 * layout, but only when the page scale is 0 or 1. Both paths read and write the static AppState
 * lock flag, currentView, desktopLayout and themeConfig. desktopLayout and themeConfig must be
 * non-null before the folder and menu paths run.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.filebrowser.HomeLayout;
import app.folder.ui.FolderHeader;
import app.folder.ui.FolderMenuBuilder;
import app.launcher.menu.AppMenuBuilder;
import app.model.AppEntry;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;

import java.util.List;

public class IconClickListener implements View.OnLongClickListener, View.OnClickListener {

    private Context context;
    private Activity activity;

    public IconClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A locked launcher ignores taps. A null view is dropped too, because every branch reads
        // its tags.
        if (AppState.isLocked || v == null) {
            return;
        }

        Object iconType = v.getTag(R.string.TAG_ICON_TYPE);
        // equals is called on the tag itself, so a view with no type tag is treated as not a
        // folder rather than throwing.
        boolean isFolder = iconType != null && iconType.equals(AppState.folderType);

        if (isFolder) {
            // A folder view without its app list tag does nothing when tapped.
            if (v.getTag(R.string.TAG_FOLDER_LIST) != null) {
                Window window = activity.getWindow();

                // This flag is needed for the navigation and status bar colours below to take
                // effect. Both bars get a translucent black tint while the folder is shown.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.parseColor("#33000000"));
                window.setStatusBarColor(Color.parseColor("#33000000"));

                if (AppState.themeConfig != null && AppState.themeConfig.getPager() != null) {
                    AppState.themeConfig.getPager().setVisibility(View.INVISIBLE);
                }

                AppState.currentView = v;

                List<AppEntry> folderApps = (List<AppEntry>) v.getTag(R.string.TAG_FOLDER_LIST);
                String title = (String) v.getTag(R.string.TAG_APP_NAME);

                // The same desktop layout hosts every overlay, so it is cleared first. The
                // DIALOG_FOLDER_LIST tag records which dialog it now holds.
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.setBackgroundColor(Color.parseColor("#00000000"));
                AppState.desktopLayout.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");
                AppState.desktopLayout.addView(
                        FolderHeader.createHeader(context, activity,
                                AppState.themeConfig.getScreenWidth(),
                                folderApps, title,
                                AppState.themeConfig.getThemeColor(),
                                AppState.themeConfig.getTypeface(),
                                AppState.themeConfig.getTextSize(),
                                AppState.themeConfig.getTextColor(),
                                AppState.themeConfig.getPager(),
                                AppState.themeConfig.getMargin()));
                AppState.desktopLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
            AppState.currentView = v;

            // String.valueOf turns a missing tag into the text "null" rather than a null
            // reference, so the launch call always receives strings.
            String packageName = String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME));
            String activityName = String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME));

            if (AppState.desktopLayout != null && AppState.desktopLayout.getVisibility() == View.VISIBLE) {
                AppState.desktopLayout.setVisibility(View.GONE);
            }

            LauncherUtils.launchAppWithLockCheck(context, activity, packageName, activityName,
                    AppState.themeConfig.getPager());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press even when it is ignored, so no ordinary click
        // follows it.
        if (AppState.isLocked) {
            return true;
        }

        float scale = Launcher.pageScale;
        // Menus open only at scale 0 or 1; any other value, such as 0.8, consumes the press and
        // does nothing.
        if (scale != 0 && scale != 1) {
            return true;
        }

        // Search state and open panels are reset before desktopLayout is refilled with the menu.
        AppState.isSearchActive = false;
        AppState.currentView = v;
        HomeLayout.hideAllPanels();

        Object iconType = v.getTag(R.string.TAG_ICON_TYPE);

        // iconType is compared only after the three tags are found. An icon with those tags but
        // no type tag is not treated as an app.
        boolean isApp = v.getTag(R.string.TAG_APP_NAME) != null
                && v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null
                && v.getTag(R.string.TAG_ICON_NUM) != null
                && iconType != null && iconType.equals(AppState.iconType);

        boolean isFolder = iconType != null && iconType.equals(AppState.folderType);

        if (isApp) {
            String appName = String.valueOf(v.getTag(R.string.TAG_APP_NAME));
            String packageName = String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME));
            String activityName = String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME));

            AppState.desktopLayout.removeAllViews();
            AppState.desktopLayout.addView(
                    AppMenuBuilder.createAppMenu(context, activity,
                            AppState.themeConfig.getScreenWidth(),
                            AppState.themeConfig.getThemeColor(),
                            appName, packageName, activityName,
                            AppState.themeConfig.getTypeface(),
                            AppState.themeConfig.getMargin(),
                            AppState.themeConfig.getTextSize()));
            AppState.desktopLayout.setVisibility(View.VISIBLE);

        } else if (isFolder && v.getTag(R.string.TAG_FOLDER_LIST) != null) {
            List<AppEntry> folderApps = (List<AppEntry>) v.getTag(R.string.TAG_FOLDER_LIST);
            // The icon-number tag must hold an Integer here, since the cast unboxes it.
            int iconNum = (int) v.getTag(R.string.TAG_ICON_NUM);

            String appName = folderApps.get(0).getAppName();
            String packageName = folderApps.get(0).getPackageName();
            String activityName = folderApps.get(0).getActivityName();
            String folderId = (String) v.getTag(R.string.TAG_FOLDER_ID);
            String label = (String) v.getTag(R.string.TAG_APP_NAME);

            // Builds a folder-typed entry that combines the folder's icon number and id with the
            // first app's name, package and activity.
            AppEntry item = new AppEntry(iconNum, appName, packageName, activityName,
                    AppState.folderType, folderId, null);

            AppState.desktopLayout.removeAllViews();
            AppState.desktopLayout.setBackgroundColor(Color.parseColor("#00000000"));
            AppState.desktopLayout.addView(
                    FolderMenuBuilder.createMenu(context, activity,
                            AppState.themeConfig.getScreenWidth(),
                            AppState.themeConfig.getThemeColor(),
                            AppState.themeConfig.getTypeface(),
                            item, label,
                            AppState.themeConfig.getMargin(),
                            AppState.themeConfig.getTextSize()));
            AppState.desktopLayout.setVisibility(View.VISIBLE);
        }

        // Every long press that gets this far is reported as handled, even when the view matched
        // neither branch.
        return true;
    }
}
