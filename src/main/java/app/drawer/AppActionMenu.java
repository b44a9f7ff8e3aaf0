/*
 * Builds the floating long-press menu for an app in the drawer and wires each of its seven rows to
 * an action. createMenuItem makes each icon-and-label row, and createMenu stacks the rows and
 * attaches the click handlers. The handlers share static launcher state: HomeLayout.appList,
 * tileViews, contentLayout and menuInner, plus the overlay AppState.desktopLayout that
 * AppGridAdapter puts the menu into. The database-backed actions open a LauncherDatabase, read or
 * write, then close it, and afterwards rebuild the affected part of the home screen so it shows
 * the stored data. Most handlers finish by hiding the overlay.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.HomeLayout;
import app.lock.model.LockItem;
import launcher.storage.LauncherDatabase;

import com.lw.computerlauncher.R;

import java.util.ArrayList;

/**
 * Builder that creates the long-press context menu for app tiles in the drawer.
 * <p>
 * The menu contains items linked to app-specific actions such as Open,
 * Add to Desktop, Add to a start-menu section, Uninstall and App Info.
 */
public class AppActionMenu {

    /**
     * Replaces HomeLayout.appList with the home-screen apps read from the database, so the
     * in-memory list matches what is stored.
     */
    private static void loadAppList(Context context) {
        LauncherDatabase launcherDatabase = new LauncherDatabase(context);
        launcherDatabase.open();
        HomeLayout.appList = launcherDatabase.loadHomescreenApps();
        launcherDatabase.close();

        // A null result becomes an empty list, so the add() call in the Add to Desktop handler
        // always has a list to add to.
        if (HomeLayout.appList == null) {
            HomeLayout.appList = new ArrayList<>();
        }
    }

    /**
     * Builds the long-press menu as a vertical list: Open, Add to Desktop, Add to each start-menu
     * section, Uninstall, App Info, in that order from top to bottom. It is placed at (x, y)
     * inside whatever parent the caller adds it to, and the caller is responsible for attaching
     * and showing it.
     */
    public static LinearLayout createMenu(final Context context, final Activity activity,
                                          final int screenWidth, final int screenHeight, final String appName, final String packageName, final String activityName,
                                          String section, final SharedPreferences pref, Typeface typeface,
                                          RelativeLayout relativeLayout, int itemWidth, int textSize, int x, int y) {

        // responsive dimensions
        int padding = screenWidth / 40;
        int iconWidth = screenWidth * 40 / 100; // 40%
        int itemHeight = screenHeight * 4 / 100; // 4%

        // menu container
        LinearLayout menuContainer = new LinearLayout(context);
        // Wrap-content sizing lets the menu's width follow its widest row.
        RelativeLayout.LayoutParams appMenuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        menuContainer.setLayoutParams(appMenuParams);
        menuContainer.setBackgroundColor(Color.WHITE);
        menuContainer.setClickable(true);
        menuContainer.setBackgroundColor(Color.WHITE);
        menuContainer.setOrientation(LinearLayout.VERTICAL);
        menuContainer.setDividerPadding(padding * 2);
        // x and y are offsets inside the parent that the menu is added to; AppGridAdapter passes
        // screen coordinates derived from the long-pressed item.
        menuContainer.setX(x);
        menuContainer.setY(y);

        LauncherUtils.setGroupRoundedBackground(menuContainer, "FFFFFF", "00000000", 0, 25);

        // Rows appear in the order they are added. Add to Desktop and the three section rows reuse
        // the launch_app icon from the Open row.
        LinearLayout option1 = createMenuItem(context, typeface, padding, itemHeight, R.drawable.launch_app, context.getResources().getString(R.string.open), textSize);
        menuContainer.addView(option1);

        LinearLayout addToDesktop = createMenuItem(context, typeface, padding, itemHeight, R.drawable.launch_app, context.getResources().getString(R.string.add_to_desktop), textSize);
        menuContainer.addView(addToDesktop);

        // These two rows are final because the shared section listener compares the clicked view
        // against them by identity.
        final LinearLayout addToLife = createMenuItem(context, typeface, padding, itemHeight, R.drawable.launch_app, context.getResources().getString(R.string.add_to_life_at_glance), textSize);
        menuContainer.addView(addToLife);

        final LinearLayout addToPlay = createMenuItem(context, typeface, padding, itemHeight, R.drawable.launch_app, context.getResources().getString(R.string.add_to_play_and_explore), textSize);
        menuContainer.addView(addToPlay);

        LinearLayout addToQuick = createMenuItem(context, typeface, padding, itemHeight, R.drawable.launch_app, context.getResources().getString(R.string.add_to_quick_apps), textSize);
        menuContainer.addView(addToQuick);

        LinearLayout option4 = createMenuItem(context, typeface, padding, itemHeight, R.drawable.ic_delete, context.getResources().getString(R.string.uninstallApp), textSize);
        menuContainer.addView(option4);

        LinearLayout option5 = createMenuItem(context, typeface, padding, itemHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), textSize);
        menuContainer.addView(option5);


        // Open starts the app through the lock-checking helper, then hides the overlay that holds
        // this menu.
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.launchAppWithLockCheck(context, activity, packageName, activityName, null);
                if (AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
            }
        });

        addToDesktop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finds the first tile whose only child is its base view, which this code treats
                // as an empty slot. For tiles with child counts 2, 2, 1, 1, the loop stops at
                // index 2; if no tile has one child, the index stays -1.
                int validTileIndex = -1;
                for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                    if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                        // we got the empty tile
                        validTileIndex = i;
                        break;
                    }
                }

                // Reloads appList from the database before the new entry is added, so the later
                // save writes the stored apps plus this one.
                refreshAppList(context);

                if (validTileIndex == -1) {
                    // there is no empty tile on the desktop content area
                    Toast.makeText(context, context.getResources().getString(R.string.no_space_found), Toast.LENGTH_LONG).show();

                } else {
                    // Create a LockItem object for the app
                    LockItem appLockItem = new LockItem();
                    // These LockItem fields carry desktop data: the app name, the package name,
                    // and the app position, which is the tile index as text (tile 3 is stored as
                    // "3").
                    appLockItem.setAppName(appName);
                    appLockItem.setPackageName(packageName);
                    appLockItem.setAppPos(String.valueOf(validTileIndex));

                    // The entry is added to the list and drawn into the chosen tile straight away;
                    // the save below persists it.
                    HomeLayout.appList.add(appLockItem);
                    HomeLayout.addTileView(context, HomeLayout.tileViews.get(validTileIndex), appLockItem, activity);

                    // Add the app to the database
                    LauncherDatabase launcherDatabase = new LauncherDatabase(context);
                    launcherDatabase.open();
                    // The whole list is saved, then cleared and read back, so HomeLayout.appList
                    // ends up holding exactly what the database returns.
                    launcherDatabase.saveHomescreenApps(HomeLayout.appList);
                    HomeLayout.appList.clear();
                    HomeLayout.appList = launcherDatabase.loadHomescreenApps();
                    launcherDatabase.close();

                    // refresh the view again
                    if (HomeLayout.contentLayout != null && HomeLayout.contentLayout.getChildAt(0) != null) {
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }
                }
                // The overlay is hidden whether a free tile was found or the no-space toast was
                // shown.
                AppState.desktopLayout.setVisibility(View.GONE);
            }
        });

        // One listener for the three start-menu sections; the row tapped picks the table.
        View.OnClickListener addToSection = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is opened before the insert and closed afterwards, before the start
                // menu is rebuilt from it.
                LauncherDatabase launcherDatabase = new LauncherDatabase(context);
                launcherDatabase.open();
                // Identity checks choose the table; any other view, in practice the Quick Apps
                // row, goes to the quick-apps table.
                if (v == addToLife) {
                    launcherDatabase.insertLifeAtGlanceApp(appName, packageName, activityName);
                } else if (v == addToPlay) {
                    launcherDatabase.insertPlayAndExploreApp(appName, packageName, activityName);
                } else {
                    launcherDatabase.insertQuickApp(appName, packageName, activityName);
                }
                launcherDatabase.close();

                // The section list is child 0 of the start menu; a rebuilt one reads the tables again.
                if (HomeLayout.menuInner != null) {
                    HomeLayout.menuInner.removeViewAt(0);
                    // The first argument is 12% of the screen width, so a width of 1080 gives 129.
                    HomeLayout.menuInner.addView(HomeLayout.buildSectionList(screenWidth * 12 / 100, HomeLayout.sidePanelWidth), 0);
                }
                AppState.desktopLayout.setVisibility(View.GONE);
            }
        };
        addToLife.setOnClickListener(addToSection);
        addToPlay.setOnClickListener(addToSection);
        addToQuick.setOnClickListener(addToSection);

        // Uninstall hands off to the helper and, unlike the other rows, leaves the overlay
        // visible.
        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.requestUninstallApp(context, activity, packageName, activityName);
            }
        });

        // App Info opens the system details screen for the package, then hides the overlay.
        option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.openAppDetailsSettings(context, packageName);
                if (AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
            }
        });

        return menuContainer;
    }

    /**
     * Builds one menu row: a horizontal LinearLayout that is itemHeight tall, with a square icon
     * of itemHeight by itemHeight tinted black, followed by a bold black label.
     */
    private static LinearLayout createMenuItem(Context context, Typeface typeface, int padding, int itemHeight, int iconResId, String text, int textSize) {

        LinearLayout menuItem = new LinearLayout(context);
        LinearLayout.LayoutParams menuItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        menuItem.setLayoutParams(menuItemParams);
        menuItem.setOrientation(LinearLayout.HORIZONTAL);
        // Shifts the row right by half the padding; a width of 1080 gives padding 27, so the shift
        // is 13 pixels.
        menuItem.setX(padding / 2);
        menuItem.setGravity(Gravity.CENTER_VERTICAL);
        menuItem.setBackgroundColor(Color.TRANSPARENT);

        // The icon is inset by a fifth of the padding; padding 27 gives 5 pixels on each side.
        int iconPadding = padding / 5;

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemHeight, itemHeight);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconResId);
        menuItem.addView(icon);

        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        icon.setColorFilter(ContextCompat.getColor(context, com.lw.computerlauncher.R.color.black));

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The right padding is double the left, which leaves a margin after the label inside the
        // wrap-content menu.
        textView.setPadding(padding, 0, padding * 2, 0);


        LauncherUtils.styleLabel(textView, 12, textSize, "000000", typeface, Typeface.BOLD);

        menuItem.addView(textView);

        return menuItem;
    }

    /**
     * Package-visible entry point for reloading HomeLayout.appList from the database.
     */
    static void refreshAppList(Context context) {
        loadAppList(context);
    }
}
