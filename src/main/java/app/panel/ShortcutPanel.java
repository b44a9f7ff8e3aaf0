/*
 * Builds a white settings card of six switch rows, each of which pins or unpins one built-in
 * shortcut on the launcher home screen. buildPanel sizes the card from panelWidth and then calls
 * one row builder per shortcut in a fixed order, giving each a display title and a package string.
 * Each row restores its switch from a SharedPreferences flag that defaults to on. Toggling a row
 * edits the static state in HomeLayout: the tile views, appList and the grid held at child 0 of
 * contentLayout. Turning a row on reloads appList from LauncherDatabase, appends a LockItem for
 * the first tile with exactly one child, saves the list and rebuilds the grid, and turning it off
 * deletes the stored row by package string, reloads and rebuilds; the preference flag is written
 * last on both paths.
 */
package app.panel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.HomeLayout;
import app.lock.model.LockItem;
import launcher.storage.LauncherDatabase;

import com.lw.computerlauncher.R;

import java.util.ArrayList;

/**
 * Panel with toggle switches that pin or unpin the built-in shortcuts
 * (User, This PC, Recycle Bin, Theme, Settings, Network) on the home screen.
 */

public class ShortcutPanel {

    /*
     * Adds the "Network" row with a toggle switch.
     * When ON adds a "Network" icon to the home screen.
     * When OFF removes it.
     */
    private static void addNetworkRow(final Context context,
                                   Typeface typeface,
                                   int labelSize,
                                   String textColor,
                                   final SharedPreferences sharedPreferences,
                                   int gap,
                                   int groupWidth,
                                   final Activity activity,
                                   LinearLayout groupContainer,
                                   final String title,
                                   final String packageName) {

        // Horizontal row with icon, label, and switch
        RelativeLayout row = new RelativeLayout(context);
        // The row spans the card's group width and is added to the vertical container straight
        // away, so rows stack in the order buildPanel calls the builders; icon, label and switch
        // are added to the row afterwards.
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        // A clickable view consumes the touches it receives, so taps on the row end at the row and
        // do not pass to views behind the panel.
        row.setClickable(true);
        groupContainer.addView(row);

        ImageView iconView = new ImageView(context);
        // The icon is a square one tenth of the group width, e.g. groupWidth 1000 gives a 100 px
        // icon; the same iconSize also sets the label's left margin below.
        int iconSize = groupWidth / 10;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // The icon's left margin of gap pixels is mirrored on the right by the switch's
        // setX(-gap), so both ends of the row sit the same distance in from the card edges.
        iconParams.setMargins(gap, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(R.drawable.win_network);
        row.addView(iconView);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams((groupWidth * 60) / 100, (groupWidth * 20) / 100);
        // A left margin of iconSize + gap starts the label where the icon ends: with gap 30 and
        // iconSize 100 the icon spans 30 to 130 and the label begins at 130.
        labelParams.setMargins(iconSize + gap, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        // The rule is added after setLayoutParams but to the same params object the view holds, so
        // it still applies when the row is laid out.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The visible label comes from string resources; the title parameter is not shown here and
        // is used only as the stored item's app name.
        labelView.setText(context.getResources().getString(R.string.network_info)); 
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(labelView, 16, labelSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelView);

        SwitchCompat sw = new SwitchCompat(context);
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sw.setLayoutParams(switchParams);
        // Before layout the view's left is still 0, so setX(-gap) stores a translation of -gap;
        // once the switch is aligned to the right edge it is drawn gap pixels further left, e.g.
        // 30 px in from the edge.
        sw.setX(-gap);
        // As with the label, these rules land on the params object already attached to the switch,
        // so adding them after setLayoutParams still takes effect.
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(sw);

        // Set initial state from saved preference
        if (sharedPreferences.getBoolean(AppState.networkWinVisibleKey, true)){
            // The flag defaults to true, so a key that was never written shows the switch on. The
            // state is set before the listener is attached further down, so restoring it does not
            // fire the toggle code; attaching first would add or delete a tile every time the
            // panel is built.
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }

        // Custom colors for switch thumb and track
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.parseColor("#FFFFFF"), Color.parseColor("#D0D0D0")}
        );
        // A ColorStateList returns the colour of the first state set that matches, so the empty
        // set, which matches any state, must stay last: disabled gives blue, checked gives white
        // thumb and gray track, and everything else gives a light gray thumb and gray track.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );
        // A flat light gray tint is set on the switch first, then the state-based lists are set
        // directly on the thumb and track drawables.
        sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
        sw.getThumbDrawable().setTintList(thumbColors);
        sw.getTrackDrawable().setTintList(trackColors);

        // Toggle behavior
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked switch means pin the shortcut; the else branch below unpins it.
                if (isChecked) {
                    // Find the first tile with exactly one child
                    int slotIndex = -1;
                    // Tiles are scanned from index 0 and the loop stops at the first tile with
                    // exactly one child, so the lowest such index wins: child counts [2, 0, 1, 1]
                    // give slotIndex 2, and a tile with no children is skipped.
                    for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                        if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                            slotIndex = i;
                            break;
                        }
                    }

                    // appList is reloaded from the database before the new item is appended, so
                    // the list saved below is the stored rows plus this item rather than whatever
                    // was in memory. The slot scan above reads only tileViews, so this reload does
                    // not change its result.
                    refreshShortcuts(context);

                    // slotIndex stays -1 when no tile has exactly one child, including when
                    // tileViews is empty; nothing is added or saved and the preference flag is not
                    // written on this path.
                    if (slotIndex == -1) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_title),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Create item and add to homescreen
                        LockItem item = new LockItem();
                        // The app name carries the display title. The package name carries the
                        // package string that the OFF branch deletes by. The app position records
                        // the tile index as text, e.g. "3" for the fourth tile.
                        item.setAppName(title);
                        item.setPackageName(packageName);
                        item.setAppPos(String.valueOf(slotIndex));
                        // The item is appended to the list that was just reloaded, so the save
                        // below writes every stored row together with this one.
                        HomeLayout.appList.add(item);
                        // The tile view is placed into the chosen tile right away, which gives an
                        // on-screen result even when contentLayout is null and the grid rebuild
                        // below is skipped.
                        HomeLayout.addTileView(context, HomeLayout.tileViews.get(slotIndex), item, activity);

                        // Persist to database
                        LauncherDatabase db = new LauncherDatabase(context);
                        // A fresh database helper is opened for each toggle and closed once the
                        // save returns, so the save must stay between open and close.
                        db.open();
                        // The whole list is saved, not just the new item.
                        db.saveHomescreenApps(HomeLayout.appList);
                        db.close();
                        // This reloads appList and replaces the grid at child 0 of contentLayout
                        // when that child exists, so the tile added a few lines up is replaced by
                        // one built from the stored list.
                        rebuildTileGrid(context);

                        // The flag is set to true only after the item is stored; apply updates the
                        // in-memory preferences at once and writes them to disk in the background.
                        sharedPreferences.edit().putBoolean(AppState.networkWinVisibleKey, true).apply();
                    }
                } else {
                    // Remove from homescreen and DB
                    LauncherDatabase db = new LauncherDatabase(context);
                    db.open();
                    // Deletion is keyed by the package string alone, e.g. "com.lw.network",
                    // whatever tile position the stored row has.
                    db.deleteHomescreenAppByPackage(packageName);
                    // appList is replaced while the database is still open, so the in-memory list
                    // matches the stored rows after the delete.
                    HomeLayout.appList = db.loadHomescreenApps();
                    db.close();


                    // The grid is rebuilt only when contentLayout exists and already holds a child
                    // at index 0; otherwise only the database and the preference flag change here.
                    if (HomeLayout.contentLayout != null &&
                            HomeLayout.contentLayout.getChildAt(0) != null) {
                        // The old grid is removed and the new one is inserted at the same index 0,
                        // so any other children of contentLayout keep their order.
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }

                    // The flag is set to false whether or not a stored row matched the package
                    // string.
                    sharedPreferences.edit().putBoolean(AppState.networkWinVisibleKey,false).apply();
                }
            }
        });
    }


    /*
     * Adds the "Recycle Bin" row with a toggle switch.
     * When ON adds a "Recycle Bin" icon to the home screen.
     * When OFF removes it.
     */
    private static void addRecycleBinRow(final Context context,
                                   Typeface typeface,
                                   int labelSize,
                                   String textColor,
                                   final SharedPreferences sharedPreferences,
                                   int gap,
                                   int groupWidth,
                                   final Activity activity,
                                   LinearLayout groupContainer,
                                   final String title,
                                   final String packageName) {

        // Horizontal row with icon, label, and switch
        RelativeLayout row = new RelativeLayout(context);
        // Same row layout as the Network row: full group width, added to the container before its
        // icon, label and switch.
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        row.setClickable(true);
        groupContainer.addView(row);

        ImageView iconView = new ImageView(context);
        // With groupWidth 800 the icon is 80 px square and, with gap 20, the label starts at 100
        // px.
        int iconSize = groupWidth / 10;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(gap, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconView.setLayoutParams(iconParams);
        // This row shows the recycle bin drawable; apart from the icon, label string, preference
        // key and arguments, the builder matches the other rows line for line.
        iconView.setImageResource(R.drawable.win_recyclebin);
        row.addView(iconView);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams((groupWidth * 60) / 100, (groupWidth * 20) / 100);
        labelParams.setMargins(iconSize + gap, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        // The rule goes onto the params object the label already holds, so adding it after
        // setLayoutParams still works.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelView.setText(context.getResources().getString(R.string.recycle_bin));
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(labelView, 16, labelSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelView);

        SwitchCompat sw = new SwitchCompat(context);
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sw.setLayoutParams(switchParams);
        // setX before layout stores a translation of -gap, pulling the right-aligned switch gap
        // pixels in from the card edge.
        sw.setX(-gap);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(sw);

        // Set initial state from saved preference
        if (sharedPreferences.getBoolean(AppState.recycleBinWinVisibleKey, true)){
            // A missing recycleBinWinVisibleKey reads as true, so the switch starts on. The
            // listener is attached only after this, so restoring the state does not toggle the
            // home screen.
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }

        // Custom colors for switch thumb and track
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.parseColor("#FFFFFF"), Color.parseColor("#D0D0D0")}
        );
        // The first matching state set wins: a disabled switch gets blue, a checked one white
        // thumb on gray track, and the final empty set catches every other state.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );

        sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
        sw.getThumbDrawable().setTintList(thumbColors);
        sw.getTrackDrawable().setTintList(trackColors);

        // Toggle behavior
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked pins the recycle bin shortcut; unchecked deletes it by package string.
                if (isChecked) {
                    // Find the first tile with exactly one child
                    int slotIndex = -1;
                    // The first tile, counting from 0, with exactly one child is chosen; with
                    // counts [1, 1, 2] it is tile 0.
                    for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                        if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                            slotIndex = i;
                            break;
                        }
                    }

                    // Reloading appList here makes the append below build on the stored rows.
                    refreshShortcuts(context);

                    // With no qualifying tile a toast is shown and no item, save or flag write
                    // happens.
                    if (slotIndex == -1) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_title),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Create item and add to homescreen
                        LockItem item = new LockItem();
                        item.setAppName(title);
                        // The package name holds the package string the OFF branch deletes by. The
                        // app position holds the slot index as text.
                        item.setPackageName(packageName);
                        item.setAppPos(String.valueOf(slotIndex));
                        // The item joins the reloaded list so the save writes the full set of
                        // rows.
                        HomeLayout.appList.add(item);
                        // The tile is added in place before the save; the rebuild below replaces
                        // it with a grid built from storage when contentLayout is present.
                        HomeLayout.addTileView(context, HomeLayout.tileViews.get(slotIndex), item, activity);


                        // Persist to database
                        LauncherDatabase db = new LauncherDatabase(context);
                        db.open();
                        // Every item in appList is written, so the new item is stored together
                        // with the rows already there.
                        db.saveHomescreenApps(HomeLayout.appList);
                        db.close();
                        // After the save, appList is reloaded and the grid at child 0 replaced.
                        rebuildTileGrid(context);

                        // The flag turns true only on the path where a slot was found and the item
                        // saved.
                        sharedPreferences.edit().putBoolean(AppState.recycleBinWinVisibleKey, true).apply();
                    }
                } else {
                    // Remove from homescreen and DB
                    LauncherDatabase db = new LauncherDatabase(context);
                    db.open();
                    // Every lookup for deletion uses the package string passed in from buildPanel,
                    // "com.lw.recyclerbin" for this row.
                    db.deleteHomescreenAppByPackage(packageName);
                    // The in-memory list is replaced with the stored rows left after the delete.
                    HomeLayout.appList = db.loadHomescreenApps();
                    db.close();

                    // Both checks are needed: contentLayout may not exist yet, and removeViewAt(0)
                    // needs a child at index 0.
                    if (HomeLayout.contentLayout != null &&
                            HomeLayout.contentLayout.getChildAt(0) != null) {
                        // Remove then insert at index 0 swaps the grid without moving other
                        // children.
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }

                    // The flag turns false even if no stored row matched.
                    sharedPreferences.edit().putBoolean(AppState.recycleBinWinVisibleKey,false).apply();
                }

            }
        });
    }


    /*
     * Adds the "Settings" row with a toggle switch.
     * When ON adds a "Settings" icon to the home screen.
     * When OFF removes it.
     */
    private static void addSettingsRow(final Context context,
                                   Typeface typeface,
                                   int labelSize,
                                   String textColor,
                                   final SharedPreferences sharedPreferences,
                                   int gap,
                                   int groupWidth,
                                   final Activity activity,
                                   LinearLayout groupContainer,
                                   final String title,
                                   final String packageName) {

        // Horizontal row with icon, label, and switch
        RelativeLayout row = new RelativeLayout(context);
        // The Settings row follows the same layout, with the row added to the container before its
        // children.
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        row.setClickable(true);
        groupContainer.addView(row);

        ImageView iconView = new ImageView(context);
        // Icon side length is groupWidth / 10, truncated; groupWidth 905 gives 90.
        int iconSize = groupWidth / 10;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(gap, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(R.drawable.settings);
        // Only this row's icon gets a black colour filter; the other five icons are drawn with
        // their own colours.
        iconView.setColorFilter(Color.BLACK);
        row.addView(iconView);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams((groupWidth * 60) / 100, (groupWidth * 20) / 100);
        // The label's left margin of iconSize + gap places it just right of the icon.
        labelParams.setMargins(iconSize + gap, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        // Rule added to the same params object the label holds, so it applies at layout.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelView.setText(context.getResources().getString(R.string.launcher_setting));
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(labelView, 16, labelSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelView);

        SwitchCompat sw = new SwitchCompat(context);
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sw.setLayoutParams(switchParams);
        // The stored -gap translation keeps the switch gap pixels inside the right edge.
        sw.setX(-gap);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(sw);

        // Set initial state from saved preference
        if (sharedPreferences.getBoolean(AppState.settingsWinVisibleKey, true)){
            // Absent settingsWinVisibleKey reads as true. Setting the state before attaching the
            // listener keeps this restore from saving or deleting anything.
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }

        // Custom colors for switch thumb and track
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.parseColor("#FFFFFF"), Color.parseColor("#D0D0D0")}
        );
        // Track colours: blue when disabled, gray when checked and gray otherwise; the empty set
        // must stay last because it matches every state.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );


        sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
        sw.getThumbDrawable().setTintList(thumbColors);
        sw.getTrackDrawable().setTintList(trackColors);

        // Toggle behavior
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On pins the settings shortcut, off removes it.
                if (isChecked) {
                    // Find the first tile with exactly one child
                    int slotIndex = -1;
                    // Lowest index with exactly one child wins; tiles with 0 or 2 or more children
                    // are passed over.
                    for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                        if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                            slotIndex = i;
                            break;
                        }
                    }

                    // appList is reloaded from storage before the append, independent of the tile
                    // scan result above.
                    refreshShortcuts(context);

                    // No qualifying tile: toast only, nothing saved, flag untouched.
                    if (slotIndex == -1) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_title),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Create item and add to homescreen
                        LockItem item = new LockItem();
                        item.setAppName(title);
                        // The package name holds the package string used for deletion. The app
                        // position holds the slot index as text.
                        item.setPackageName(packageName);
                        item.setAppPos(String.valueOf(slotIndex));
                        // The new item is appended to the freshly loaded list.
                        HomeLayout.appList.add(item);
                        // The tile appears at once in the chosen tile; the rebuild below may
                        // replace it.
                        HomeLayout.addTileView(context, HomeLayout.tileViews.get(slotIndex), item, activity);

                        // Persist to database
                        LauncherDatabase db = new LauncherDatabase(context);
                        db.open();
                        // Saving the full list keeps the stored rows and the new one together.
                        db.saveHomescreenApps(HomeLayout.appList);
                        db.close();
                        // Reload and regrid so the screen shows what was just stored.
                        rebuildTileGrid(context);

                        // Flag set to true only after a successful slot and save.
                        sharedPreferences.edit().putBoolean(AppState.settingsWinVisibleKey, true).apply();
                    }
                } else {
                    // Remove from homescreen and DB
                    LauncherDatabase db = new LauncherDatabase(context);
                    db.open();
                    // Removes stored rows whose package string is "com.lw.launchersetting", the
                    // value buildPanel passes for this row.
                    db.deleteHomescreenAppByPackage(packageName);
                    // appList now mirrors storage after the delete.
                    HomeLayout.appList = db.loadHomescreenApps();
                    db.close();

                    // The grid is only swapped when contentLayout exists with a child at index 0.
                    if (HomeLayout.contentLayout != null &&
                            HomeLayout.contentLayout.getChildAt(0) != null) {
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }

                    // Flag written false regardless of how many rows the delete matched.
                    sharedPreferences.edit().putBoolean(AppState.settingsWinVisibleKey,false).apply();
                }

            }
        });
    }



    /*
     * Adds the "Theme" row with a toggle switch.
     * When ON adds a "Theme" icon to the home screen.
     * When OFF removes it.
     */
    private static void addThemeRow(final Context context,
                                   Typeface typeface,
                                   int labelSize,
                                   String textColor,
                                   final SharedPreferences sharedPreferences,
                                   int gap,
                                   int groupWidth,
                                   final Activity activity,
                                   LinearLayout groupContainer,
                                   final String title,
                                   final String packageName) {

        // Horizontal row with icon, label, and switch
        RelativeLayout row = new RelativeLayout(context);
        // Theme row, same structure as the other five builders.
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        row.setClickable(true);
        groupContainer.addView(row);

        ImageView iconView = new ImageView(context);
        // groupWidth 1000 gives a 100 px icon and a 600 by 200 px label.
        int iconSize = groupWidth / 10;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(gap, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconView.setLayoutParams(iconParams);
        // Only the drawable, label string, preference key and arguments set this row apart from
        // the other builders.
        iconView.setImageResource(R.drawable.win_theme);
        row.addView(iconView);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams((groupWidth * 60) / 100, (groupWidth * 20) / 100);
        labelParams.setMargins(iconSize + gap, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        // The rule is added to the label's own params object, so it takes effect at layout.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelView.setText(context.getResources().getString(R.string.theme));
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(labelView, 16, labelSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelView);

        SwitchCompat sw = new SwitchCompat(context);
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sw.setLayoutParams(switchParams);
        // Translation of -gap, stored before layout, keeps the switch gap pixels from the right
        // edge.
        sw.setX(-gap);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(sw);

        // Set initial state from saved preference
        if (sharedPreferences.getBoolean(AppState.themeWinVisibleKey, true)){
            // themeWinVisibleKey defaults to true; the listener is attached later so this restore
            // does not fire it.
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }

        // Custom colors for switch thumb and track
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.parseColor("#FFFFFF"), Color.parseColor("#D0D0D0")}
        );
        // Order matters: disabled first, then checked, then the catch-all empty set.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );


        sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
        sw.getThumbDrawable().setTintList(thumbColors);
        sw.getTrackDrawable().setTintList(trackColors);

        // Toggle behavior
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On adds the theme shortcut, off deletes it.
                if (isChecked) {
                    // Find the first tile with exactly one child
                    int slotIndex = -1;
                    // First tile with exactly one child; with counts [0, 0, 1] the result is 2 and
                    // appPos becomes "2".
                    for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                        if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                            slotIndex = i;
                            break;
                        }
                    }

                    // Reload from storage so the append starts from the saved rows.
                    refreshShortcuts(context);

                    // Without a qualifying tile only a toast appears and no state changes.
                    if (slotIndex == -1) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_title),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Create item and add to homescreen
                        LockItem item = new LockItem();
                        item.setAppName(title);
                        // The package name holds the package string that the OFF branch deletes by.
                        item.setPackageName(packageName);
                        // The slot index is stored as text, e.g. "0" for the first tile.
                        item.setAppPos(String.valueOf(slotIndex));
                        // Appended to the reloaded list, which is then saved whole.
                        HomeLayout.appList.add(item);
                        // Placed into the chosen tile before the rebuild replaces the grid.
                        HomeLayout.addTileView(context, HomeLayout.tileViews.get(slotIndex), item, activity);

                        // Persist to database
                        LauncherDatabase db = new LauncherDatabase(context);
                        db.open();
                        // The full list is written back, old rows plus the new item.
                        db.saveHomescreenApps(HomeLayout.appList);
                        db.close();
                        // Reloads appList and swaps the grid at child 0 when present.
                        rebuildTileGrid(context);

                        // Flag set to true once the item is stored.
                        sharedPreferences.edit().putBoolean(AppState.themeWinVisibleKey, true).apply();
                    }
                } else {
                    // Remove from homescreen and DB
                    LauncherDatabase db = new LauncherDatabase(context);
                    db.open();
                    // Stored rows with package "com.lw.theme" are removed.
                    db.deleteHomescreenAppByPackage(packageName);
                    // The in-memory list is replaced by what storage now holds.
                    HomeLayout.appList = db.loadHomescreenApps();
                    db.close();

                    // Rebuild only when a grid child exists at index 0 of contentLayout.
                    if (HomeLayout.contentLayout != null &&
                            HomeLayout.contentLayout.getChildAt(0) != null) {
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }

                    // Flag cleared even when no row matched.
                    sharedPreferences.edit().putBoolean(AppState.themeWinVisibleKey,false).apply();
                }

            }
        });
    }





    /*
     * Adds the "This PC" row with a toggle switch.
     * When ON adds a "This PC" icon to the home screen.
     * When OFF removes it.
     */
    private static void addThisPcRow(final Context context,
                                   Typeface typeface,
                                   int labelSize,
                                   String textColor,
                                   final SharedPreferences sharedPreferences,
                                   int gap,
                                   int groupWidth,
                                   final Activity activity,
                                   LinearLayout groupContainer,
                                   final String title,
                                   final String packageName) {

        // Horizontal row with icon, label, and switch
        RelativeLayout row = new RelativeLayout(context);
        // This PC row, laid out the same way.
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        row.setClickable(true);
        groupContainer.addView(row);

        ImageView iconView = new ImageView(context);
        // The icon is groupWidth / 10 square; groupWidth 500 gives 50.
        int iconSize = groupWidth / 10;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(gap, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconView.setLayoutParams(iconParams);
        // Apart from the drawable, label string, preference key and arguments, this builder
        // matches the others.
        iconView.setImageResource(R.drawable.win_desktop);
        row.addView(iconView);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams((groupWidth * 60) / 100, (groupWidth * 20) / 100);
        labelParams.setMargins(iconSize + gap, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        // Rule added to the label's own params object, still applied at layout.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelView.setText(context.getResources().getString(R.string.this_pc));
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(labelView, 16, labelSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelView);

        SwitchCompat sw = new SwitchCompat(context);
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sw.setLayoutParams(switchParams);
        // The switch is drawn gap pixels in from the right edge through the stored translation.
        sw.setX(-gap);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(sw);

        // Set initial state from saved preference
        if (sharedPreferences.getBoolean(AppState.pcWinVisibleKey, true)){
            // pcWinVisibleKey defaults to true. The state is set before the listener exists, so
            // nothing is pinned or removed here.
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }

        // Custom colors for switch thumb and track
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.parseColor("#FFFFFF"), Color.parseColor("#D0D0D0")}
        );
        // Blue when disabled, gray otherwise; the empty catch-all set stays last.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );

        sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
        sw.getThumbDrawable().setTintList(thumbColors);
        sw.getTrackDrawable().setTintList(trackColors);

        // Toggle behavior
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On pins This PC, off unpins it.
                if (isChecked) {
                    // Find the first tile with exactly one child
                    int slotIndex = -1;
                    // Scan stops at the first tile whose child count is exactly 1.
                    for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                        if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                            slotIndex = i;
                            break;
                        }
                    }

                    // Reload so the new item is added to the stored list.
                    refreshShortcuts(context);

                    // Toast and nothing else when no tile qualifies.
                    if (slotIndex == -1) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_title),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Create item and add to homescreen
                        LockItem item = new LockItem();
                        item.setAppName(title);
                        // The package name holds the package string that the OFF branch deletes by.
                        item.setPackageName(packageName);
                        // Stores the slot index as text, e.g. "4" for the fifth tile.
                        item.setAppPos(String.valueOf(slotIndex));
                        // Appended to the reloaded list before the save.
                        HomeLayout.appList.add(item);
                        // Shown immediately in the chosen tile.
                        HomeLayout.addTileView(context, HomeLayout.tileViews.get(slotIndex), item, activity);

                        // Persist to database
                        LauncherDatabase db = new LauncherDatabase(context);
                        db.open();
                        // Writes the whole list, including the new item.
                        db.saveHomescreenApps(HomeLayout.appList);
                        db.close();
                        // Reload and regrid from storage.
                        rebuildTileGrid(context);

                        // Flag turns true after the save.
                        sharedPreferences.edit().putBoolean(AppState.pcWinVisibleKey, true).apply();
                    }
                } else {
                    // Remove from homescreen and DB
                    LauncherDatabase db = new LauncherDatabase(context);
                    db.open();
                    // Deletes by "com.lw.desktop", the package string buildPanel gives this row.
                    db.deleteHomescreenAppByPackage(packageName);
                    // appList reloaded while the database is open.
                    HomeLayout.appList = db.loadHomescreenApps();
                    db.close();

                    // Grid rebuilt only when contentLayout holds a child at index 0.
                    if (HomeLayout.contentLayout != null &&
                            HomeLayout.contentLayout.getChildAt(0) != null) {
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }

                    // Flag cleared after the delete.
                    sharedPreferences.edit().putBoolean(AppState.pcWinVisibleKey,false).apply();
                }

            }
        });
    }


    /*
     * Adds the "User" row with a toggle switch.
     * When ON adds a "User" icon to the home screen.
     * When OFF removes it.
     */
    private static void addUserRow(final Context context,
                                         Typeface typeface,
                                         int labelSize,
                                         String textColor,
                                         final SharedPreferences sharedPreferences,
                                         int gap,
                                         int groupWidth,
                                         final Activity activity,
                                         LinearLayout groupContainer,
                                         final String title,
                                         final String packageName) {

        // Horizontal row with icon, label, and switch
        RelativeLayout row = new RelativeLayout(context);
        // User row, same structure; it is the first row in the panel.
        RelativeLayout.LayoutParams rowParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        row.setClickable(true);
        groupContainer.addView(row);

        ImageView iconView = new ImageView(context);
        // groupWidth 1200 gives a 120 px icon.
        int iconSize = groupWidth / 10;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(gap, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconView.setLayoutParams(iconParams);
        // This builder differs from the others only by drawable, label string, preference key and
        // arguments.
        iconView.setImageResource(R.drawable.win_user);
        row.addView(iconView);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams((groupWidth * 60) / 100, (groupWidth * 20) / 100);
        labelParams.setMargins(iconSize + gap, 0, 0, 0);
        labelView.setLayoutParams(labelParams);
        // Rule added to the params object the label already holds.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelView.setText(context.getResources().getString(R.string.user));
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(labelView, 16, labelSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelView);

        SwitchCompat sw = new SwitchCompat(context);
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sw.setLayoutParams(switchParams);
        // The stored translation keeps the switch gap pixels inside the right edge.
        sw.setX(-gap);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        row.addView(sw);

        if (sharedPreferences.getBoolean(AppState.userWinVisibleKey, true)){
            // userWinVisibleKey defaults to true; the listener is attached only later, so
            // restoring the state here triggers no toggle.
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }

        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.parseColor("#FFFFFF"), Color.parseColor("#D0D0D0")}
        );
        // First matching state set wins; the empty set catches the rest.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );

        sw.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
        sw.getThumbDrawable().setTintList(thumbColors);
        sw.getTrackDrawable().setTintList(trackColors);

        // Toggle behavior
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On pins the user shortcut, off unpins it.
                if (isChecked) {
                    // Find the first tile with exactly one child
                    int slotIndex = -1;
                    // Lowest index whose tile has exactly one child.
                    for (int i = 0; i < HomeLayout.tileViews.size(); i++) {
                        if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                            slotIndex = i;
                            break;
                        }
                    }

                    // Reload so the stored rows are the base for the append.
                    refreshShortcuts(context);

                    // No tile found: a toast and nothing else.
                    if (slotIndex == -1) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_title),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Create item and add to homescreen
                        LockItem item = new LockItem();
                        item.setAppName(title);
                        // The package name holds the package string that the OFF branch deletes by.
                        item.setPackageName(packageName);
                        // Slot index saved as text.
                        item.setAppPos(String.valueOf(slotIndex));
                        // Appended to the reloaded list.
                        HomeLayout.appList.add(item);
                        // Added to the chosen tile before the save and rebuild.
                        HomeLayout.addTileView(context, HomeLayout.tileViews.get(slotIndex), item, activity);


                        // Persist to database
                        LauncherDatabase db = new LauncherDatabase(context);
                        db.open();
                        // Full list written back.
                        db.saveHomescreenApps(HomeLayout.appList);
                        db.close();
                        // Reload and replace the grid at child 0 when present.
                        rebuildTileGrid(context);

                        // Flag set after the item is stored.
                        sharedPreferences.edit().putBoolean(AppState.userWinVisibleKey, true).apply();
                    }
                } else {
                    // Remove from homescreen and DB
                    LauncherDatabase db = new LauncherDatabase(context);
                    db.open();
                    // Deletes stored rows with package "com.lw.user".
                    db.deleteHomescreenAppByPackage(packageName);
                    // In-memory list replaced by the stored rows.
                    HomeLayout.appList = db.loadHomescreenApps();
                    db.close();

                    // Grid swapped only when contentLayout and its child at 0 exist.
                    if (HomeLayout.contentLayout != null &&
                            HomeLayout.contentLayout.getChildAt(0) != null) {
                        HomeLayout.contentLayout.removeViewAt(0);
                        HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
                    }

                    // Flag cleared regardless of whether a row was deleted.
                    sharedPreferences.edit().putBoolean(AppState.userWinVisibleKey,false).apply();
                }

            }
        });
    }


    /**
     * Loads saved homescreen app shortcuts into the static appList.
     */
    private static void loadSavedShortcuts(Context context) {
        // A new database helper is opened for the read and closed straight after.
        LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        HomeLayout.appList = db.loadHomescreenApps();
        db.close();
        // A null result is replaced by an empty list, so later appList.add calls on the ON path
        // have a list to add to.
        if (HomeLayout.appList == null) {
            HomeLayout.appList = new ArrayList<LockItem>();
        }
    }

    /**
     * Builds and returns the card holding all six rows; the caller attaches the returned view.
     * With panelWidth 1200 the gap is 30 px and both the card and its rows are 1000 px wide.
     */
    public static RelativeLayout buildPanel(Context context, int panelWidth,
                                            Typeface tf, int fontSize, String textColor,
                                            Activity activity) {
        // One preferences object is shared by every row, each reading and writing its own
        // visibility key.
        SharedPreferences sharedPreferences = LauncherUtils.getPrefs(context);

        // Integer division: panelWidth 1200 gives a gap of 30; any panelWidth under 40 gives 0.
        int gap = panelWidth / 40;
        // The group width is panelWidth less one sixth of it, truncated: 1200 - 200 = 1000.
        int groupWidth = panelWidth - (panelWidth / 6);

        // Main panel with rounded white background, centered in its parent
        RelativeLayout panelRoot = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams =
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT is a RelativeLayout rule, honoured only when the caller adds the card
        // to a RelativeLayout.
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panelRoot.setLayoutParams(panelParams);
        // A clickable card consumes taps that miss the rows, so they do not reach views behind it.
        panelRoot.setClickable(true);

        // The colour strings and the numbers are passed as given; with gap 30 the third argument
        // is 3.
        LauncherUtils.setGroupRoundedBackground(panelRoot, "FFFFFF", "FFFFFF", gap / 10, 30);

        // Vertical list container for settings rows
        LinearLayout rowsContainer = new LinearLayout(context);
        // The rows container has the card's width and wraps its height to the stacked rows.
        rowsContainer.setLayoutParams(
                new RelativeLayout.LayoutParams(groupWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        rowsContainer.setClickable(true);
        // Vertical orientation stacks the rows in the order the builders below are called.
        rowsContainer.setOrientation(LinearLayout.VERTICAL);
        panelRoot.addView(rowsContainer);

        // --- Setting rows ---
        addUserRow(
                context,
                tf,
                fontSize,
                textColor,
                sharedPreferences,
                gap,
                groupWidth,
                activity,
                rowsContainer,
                "User",
                "com.lw.user"
        );

        // Second row. The title "This_PC" becomes the stored app name, and "com.lw.desktop" is the
        // key the OFF branch deletes by, so it must match the value stored when the row was
        // switched on.
        addThisPcRow(
                context,
                tf,
                fontSize,
                textColor,
                sharedPreferences,
                gap,
                groupWidth,
                activity,
                rowsContainer,
                "This_PC",
                "com.lw.desktop"
        );

        // Third row; its package string "com.lw.recyclerbin" is both stored with the item and used
        // for deletion.
        addRecycleBinRow(
                context,
                tf,
                fontSize,
                textColor,
                sharedPreferences,
                gap,
                groupWidth,
                activity,
                rowsContainer,
                "Recycle Bin",
                "com.lw.recyclerbin"
        );

        // Fourth row, stored and deleted under "com.lw.theme".
        addThemeRow(
                context,
                tf,
                fontSize,
                textColor,
                sharedPreferences,
                gap,
                groupWidth,
                activity,
                rowsContainer,
                "Theme",
                "com.lw.theme"
        );

        // Fifth row, stored and deleted under "com.lw.launchersetting".
        addSettingsRow(
                context,
                tf,
                fontSize,
                textColor,
                sharedPreferences,
                gap,
                groupWidth,
                activity,
                rowsContainer,
                "Settings",
                "com.lw.launchersetting"
        );

        // Last row, stored and deleted under "com.lw.network".
        addNetworkRow(
                context,
                tf,
                fontSize,
                textColor,
                sharedPreferences,
                gap,
                groupWidth,
                activity,
                rowsContainer,
                "Network",
                "com.lw.network"
        );

        // The card is returned without a parent; the switches only act once it is shown and
        // toggled.
        return panelRoot;
    }

    /**
     * Reloads appList from storage and leaves every view as it is; the ON branches call it before
     * appending a new item.
     */
    static void refreshShortcuts(Context context) {
        loadSavedShortcuts(context);
    }

    /**
     * Called from every ON branch after the save, which renumbers the stored tiles: appList is
     * reloaded and the grid at child index 0 rebuilt from it, as the OFF branches do, so each tile
     * on screen carries its stored number.
     */
    static void rebuildTileGrid(Context context) {
        // The reload comes first so that buildTileGrid runs after appList holds the stored rows.
        loadSavedShortcuts(context);
        // When contentLayout is null or has no child at index 0, only appList is refreshed and no
        // view changes.
        if (HomeLayout.contentLayout != null && HomeLayout.contentLayout.getChildAt(0) != null) {
            HomeLayout.contentLayout.removeViewAt(0);
            HomeLayout.contentLayout.addView(HomeLayout.buildTileGrid(), 0);
        }
    }

}
