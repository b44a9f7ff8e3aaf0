/*
 * Builds the tile menu as a white rounded vertical panel placed relative to the pressed tile, with
 * two rows made by ContextMenuBuilder. Open hides AppState.desktopLayout and launches through
 * launchAppWithLockCheck. Remove deletes the app from the database table chosen by displayMode,
 * then drops the first list entry with the same package and refreshes the grid adapter. The caller
 * adds the returned panel to its own layout.
 */
package launcher.grid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;
import app.panel.ContextMenuBuilder;
import launcher.storage.LauncherDatabase;

import com.lw.computerlauncher.R;

import java.util.List;

/**
 * Long-press menu of a start-menu section tile (AppGridAdapter), built like the home tile menu:
 * Open, and Remove, which deletes the app from its section's table (displayMode = section number:
 * 1 Life at a glance, 2 Play & explore, 3 Quick apps) and from the shown grid.
 */
public class AppPopupFactory {

    public static LinearLayout createPopup(final Context context, final Activity activity, int sw, int sh, String label,
                                           final String packageName, final String activityName, String themeName,
                                           SharedPreferences prefs, Typeface typeface, RelativeLayout view, int textSize,
                                           int iconPadding, int x, int y, final int displayMode, final List<LockItem> apps,
                                           final AppGridAdapter adapter) {
        // The sizes come from the screen. At 1080 x 1920, sp5 is 27, the menu is 324 px wide and
        // each item is 76 px high.
        int sp5 = sw / 40;
        int popupWidth = sw * 30 / 100;
        int itemHeight = sh * 4 / 100;

        LinearLayout popupLayout = new LinearLayout(context);
        popupLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        popupLayout.setClickable(true);
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        // x and y are offsets from the pressed tile.
        int[] location = new int[2];
        // getLocationInWindow gives the tile's top-left corner in window coordinates, and the x
        // and y offsets are added to it.
        view.getLocationInWindow(location);
        popupLayout.setX(location[0] + x);
        popupLayout.setY(location[1] + y);
        LauncherUtils.setGroupRoundedBackground(popupLayout, "FFFFFF", "00000000", 0, 25);

        LinearLayout openItem = ContextMenuBuilder.buildItem(context, typeface, sp5, popupWidth, itemHeight, R.drawable.launch_app,
                context.getResources().getString(R.string.open), textSize, sp5 / 3);
        popupLayout.addView(openItem);
        LinearLayout removeItem = ContextMenuBuilder.buildItem(context, typeface, sp5, popupWidth, itemHeight, R.drawable.remove_app,
                context.getResources().getString(R.string.remove), textSize, sp5 / 4);
        popupLayout.addView(removeItem);

        openItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // desktopLayout is hidden before the launch, which may stop at the lock screen
                // when the app is locked.
                AppState.desktopLayout.setVisibility(View.GONE);
                LauncherUtils.launchAppWithLockCheck(context, activity, packageName, activityName, null);
            }
        });

        removeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherDatabase db = new LauncherDatabase(context);
                db.open();
                // Any displayMode other than 1 or 2 goes to the Quick apps table.
                if (displayMode == 1) {
                    db.deleteLifeAtGlanceApp(packageName);
                } else if (displayMode == 2) {
                    db.deletePlayAndExploreApp(packageName);
                } else {
                    db.deleteQuickApp(packageName);
                }
                db.close();
                // Only the first match is removed. This list is the one the adapter shows, so the
                // grid and the table stay in step.
                for (int i = 0; i < apps.size(); i++) {
                    if (packageName.equals(apps.get(i).getPackageName())) {
                        apps.remove(i);
                        break;
                    }
                }
                // The whole grid is refreshed because the position of the removed item is not
                // kept.
                adapter.notifyDataSetChanged();
                AppState.desktopLayout.setVisibility(View.GONE);
            }
        });
        return popupLayout;
    }
}
