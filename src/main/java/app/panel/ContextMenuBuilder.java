/*
 * Builds the white rounded popup for a home-screen entry: an info row, a divider, an Open row and
 * a Remove row, each row except the divider made by buildItem. Open sends the launcher's own
 * pseudo package names (com.lw.user, com.lw.desktop and the others tested below) to in-app screens
 * and any other package to an ordinary app launch. Remove deletes the entry from the database,
 * reloads the list into HomeLayout and rebuilds the grid, then clears that entry's visibility flag
 * in preferences. Both actions finish by hiding AppState.desktopLayout, and openStorageRoot is
 * shared by the storage-style entries' Open action.
 */
package app.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.FileBrowser;
import app.filebrowser.HomeLayout;
import launcher.storage.LauncherDatabase;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.SettingActivity;
import com.lw.computerlauncher.setting.themecolor.ThemeColorActivity;

public class ContextMenuBuilder {

    /**
     * Returns the popup positioned at (x, y) through setX/setY rather than layout rules and not
     * attached to any parent, so the caller must add it; label is the key Remove deletes by, and
     * packageName with className decide what Open does.
     */
    public static LinearLayout buildMenu(final Context ctx, final Activity activity, final int sw, int sh, String title,
            String infoTitle, final String packageName, final String className, final String label, Typeface labelFont,
            int labelTopPadding, int labelSize, int x, int y) {

        SharedPreferences prefs = LauncherUtils.getPrefs(ctx);

        // sp5 is the base spacing unit, a fortieth of the screen width: for sw = 1080 it is 27, so
        // icon padding is 9 on the info and Open rows and 6 on the Remove row.
        int sp5 = sw / 40;

        // Sizes are whole-pixel fractions of the screen: sw = 1080 gives popupWidth 324, and sh =
        // 1920 gives itemHeight 76 because integer division drops the .8.
        int popupWidth = sw * 30 / 100;
        int itemHeight = sh * 4 / 100;

        LinearLayout popupLayout = new LinearLayout(ctx);
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupLayout.setLayoutParams(popupParams);
        // Being clickable, the popup consumes taps on its own empty areas instead of letting them
        // reach the views beneath it.
        popupLayout.setClickable(true);

        int iconPadding;

        LinearLayout launchItem;

        popupLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        popupLayout.setDividerPadding(sp5 * 2);
        popupLayout.setX(x);
        popupLayout.setY(y);

        LauncherUtils.setGroupRoundedBackground(popupLayout, "FFFFFF", "00000000", 0, 25);

        iconPadding = sp5 / 3;

        LinearLayout infoItem = buildItem(ctx, labelFont, sp5, popupWidth, itemHeight, R.drawable.ic_appinfo, infoTitle,
                labelSize, iconPadding);
        popupLayout.addView(infoItem);

        // A one-pixel-high black bar, placed only between the info row and the Open row.
        LinearLayout divider = new LinearLayout(ctx);
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.BLACK);
        popupLayout.addView(divider);

        launchItem = buildItem(ctx, labelFont, sp5, popupWidth, itemHeight, R.drawable.launch_app,
                ctx.getResources().getString(R.string.open), labelSize, iconPadding);
        popupLayout.addView(launchItem);

        LinearLayout removeItem = buildItem(ctx, labelFont, sp5, popupWidth, itemHeight, R.drawable.remove_app,
                ctx.getResources().getString(R.string.remove), labelSize, sp5 / 4);
        popupLayout.addView(removeItem);

        // Open: the launcher's own entries are matched case-insensitively by package name and
        // routed to internal screens; anything else is treated as an installed app.
        launchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("com.lw.user".equalsIgnoreCase(packageName) || "com.lw.desktop".equalsIgnoreCase(packageName)
                        || "com.lw.recyclerbin".equalsIgnoreCase(packageName)) {
                    openStorageRoot(ctx, activity);
                } else if ("com.lw.theme".equalsIgnoreCase(packageName)) {
                    Intent theme = new Intent(ctx, ThemeColorActivity.class);
                    ctx.startActivity(theme);
                } else if ("com.lw.launchersetting".equalsIgnoreCase(packageName)) {
                    Intent intent = new Intent(ctx, SettingActivity.class);
                    ctx.startActivity(intent);
                } else if ("com.lw.network".equalsIgnoreCase(packageName)) {
                    LauncherUtils.openNetworkOperatorSettings(ctx);
                } else {
                    // Installed apps go to LauncherUtils with both packageName and className.
                    LauncherUtils.launchAppWithLockCheck(ctx, activity, packageName, className, null);
                }
                // Runs after every branch, including when openStorageRoot only requested
                // permission, so the desktop layout is hidden even if nothing opened.
                if (AppState.desktopLayout != null)
                    AppState.desktopLayout.setVisibility(RelativeLayout.GONE);
            }
        });

        // Remove: the row is deleted by label, not by package, so the label given to buildMenu
        // must match the key the database stores for the entry.
        removeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherDatabase db = new LauncherDatabase(ctx);
                db.open();
                db.deleteHomescreenAppByPos(label);
                db.close();
                // A second database object reads the rows back after the delete has been closed,
                // so HomeLayout.appList holds the remaining entries before the grid is rebuilt
                // below.
                LauncherDatabase fDB = new LauncherDatabase(ctx);
                fDB.open();
                HomeLayout.appList = fDB.loadHomescreenApps();
                fDB.close();
                // The grid is taken to be child 0 of contentLayout: it is removed and a freshly
                // built one inserted at the same index, keeping later children in place; if
                // contentLayout is null or empty nothing is rebuilt.
                if (HomeLayout.contentLayout != null && HomeLayout.contentLayout.getChildAt(0) != null) {
                    HomeLayout.contentLayout.removeViewAt(0);
                    HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                }

                if (AppState.desktopLayout != null)
                    AppState.desktopLayout.setVisibility(RelativeLayout.GONE);

                // Only the six built-in entries have a visibility flag, which is cleared here with
                // an asynchronous apply(); ordinary apps just lose their database row.
                if ("com.lw.user".equalsIgnoreCase(packageName)) {
                    prefs.edit().putBoolean(AppState.userWinVisibleKey, false).apply();
                } else if ("com.lw.desktop".equalsIgnoreCase(packageName)) {
                    prefs.edit().putBoolean(AppState.pcWinVisibleKey, false).apply();
                } else if ("com.lw.recyclerbin".equalsIgnoreCase(packageName)) {
                    prefs.edit().putBoolean(AppState.recycleBinWinVisibleKey, false).apply();
                } else if ("com.lw.theme".equalsIgnoreCase(packageName)) {
                    prefs.edit().putBoolean(AppState.themeWinVisibleKey, false).apply();
                } else if ("com.lw.launchersetting".equalsIgnoreCase(packageName)) {
                    prefs.edit().putBoolean(AppState.settingsWinVisibleKey, false).apply();
                } else if ("com.lw.network".equalsIgnoreCase(packageName)) {
                    prefs.edit().putBoolean(AppState.networkWinVisibleKey, false).apply();
                }
            }
        });

        return popupLayout;
    }

    /**
     * The action of the User, This PC and Recycle Bin tiles' Open and of the start menu's two User
     * entries: the file explorer at the storage root.
     */
    public static void openStorageRoot(Context ctx, Activity activity) {
        // Runtime storage permission applies from API 23 on, so older versions open the browser
        // directly. When the permission is missing, only the request is made and the browser is
        // not opened, so the user has to tap again.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean hasPermission = LauncherUtils.hasStoragePermission(ctx);
            if (!hasPermission) {
                LauncherUtils.requestStoragePermission(ctx, activity);
            } else {
                // Only a GONE panel is made visible; an INVISIBLE one is left as it is, in both
                // SDK branches.
                if (HomeLayout.settingsPanel != null
                        && HomeLayout.settingsPanel.getVisibility() == LinearLayout.GONE) {
                    HomeLayout.settingsPanel.setVisibility(LinearLayout.VISIBLE);
                }
                FileBrowser.navigateTo(ctx, activity, FileBrowser.storageRoot);
            }
        } else {
            if (HomeLayout.settingsPanel != null
                    && HomeLayout.settingsPanel.getVisibility() == LinearLayout.GONE) {
                HomeLayout.settingsPanel.setVisibility(LinearLayout.VISIBLE);
            }
            FileBrowser.navigateTo(ctx, activity, FileBrowser.storageRoot);
        }
    }

    /**
     * One menu row: a black-tinted square icon, itemHeight on a side, followed by the label. The
     * desktop menu (PanelFactory) and the section-tile menu (AppPopupFactory) are built from it too.
     */
    public static LinearLayout buildItem(final Context ctx, Typeface labelFont, int sp5, int popupWidth, int itemHeight,
            int imageResId, String labelText, int labelSize, int iconPadding) {

        LinearLayout container;
        ImageView icon;
        TextView label;
        RelativeLayout.LayoutParams iconParams;
        LinearLayout.LayoutParams containerParams;
        RelativeLayout.LayoutParams labelParams;

        container = new LinearLayout(ctx);
        containerParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // setX moves the row right by half a base unit as a drawing translation after layout, so
        // the row's measured width is unchanged.
        container.setX(sp5 / 2);
        container.setGravity(Gravity.CENTER_VERTICAL);

        container.setBackgroundColor(Color.TRANSPARENT);

        icon = new ImageView(ctx);
        // Inside the LinearLayout only the width and height of these params take effect; vertical
        // centring in the row comes from the container's CENTER_VERTICAL gravity.
        iconParams = new RelativeLayout.LayoutParams(itemHeight, itemHeight);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(imageResId);
        container.addView(icon);

        // Padding shrinks the image inside the fixed square: with itemHeight 76 and padding 9 the
        // image fits a 58-pixel area.
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // Tints every icon solid black whatever colours the drawable has.
        icon.setColorFilter(ContextCompat.getColor(ctx, R.color.black));

        label = new TextView(ctx);
        labelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight
        );
        label.setLayoutParams(labelParams);
        label.setText(labelText);
        label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Half a unit of space before the text and two units after it, so the row, which wraps its
        // content, ends with a right margin inside the popup.
        label.setPadding(sp5 / 2, 0, sp5 * 2, 0);

        LauncherUtils.styleLabel(label, 12, labelSize, "000000", labelFont, Typeface.NORMAL);
        container.addView(label);

        return container;

    }

}
