/*
 * Builds a two-row popup placed at the given x and y inside AppState.desktopLayout, with its rows
 * made by ContextMenuBuilder.buildItem. The first row swaps the popup for ShortcutPanel's panel in
 * the same container and leaves the container visible. The second row hides the container and
 * opens the launcher settings.
 */
package app.panel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

/**
 * The desktop menu a long press on the home page shows (HomeLayout), built like the tile menu
 * (ContextMenuBuilder): Desktop icons, which shows ShortcutPanel's switches, and Launcher settings.
 */
public class PanelFactory {

    public static LinearLayout createMenu(final Context ctx, final Activity activity, final int sw, int sh, String themeColor,
                                          SharedPreferences prefs, final Typeface typeface, final int textSize, int x, int y) {
        // For sw 1080 and sh 1920: sp5 is 27, popupWidth is 324, itemHeight is 76, and the last
        // buildItem argument is 9.
        int sp5 = sw / 40;
        int popupWidth = sw * 30 / 100;
        int itemHeight = sh * 4 / 100;

        LinearLayout popupLayout = new LinearLayout(ctx);
        popupLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Clickable so that taps inside the popup are consumed instead of reaching the desktop
        // below.
        popupLayout.setClickable(true);
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        // x and y are translations from the container's top-left corner.
        popupLayout.setX(x);
        popupLayout.setY(y);
        LauncherUtils.setGroupRoundedBackground(popupLayout, "FFFFFF", "00000000", 0, 25);

        LinearLayout iconsItem = ContextMenuBuilder.buildItem(ctx, typeface, sp5, popupWidth, itemHeight, R.drawable.desktop_icon,
                ctx.getResources().getString(R.string.desktop_icons), textSize, sp5 / 3);
        popupLayout.addView(iconsItem);
        LinearLayout settingsItem = ContextMenuBuilder.buildItem(ctx, typeface, sp5, popupWidth, itemHeight, R.drawable.settings,
                ctx.getResources().getString(R.string.launcher_setting), textSize, sp5 / 3);
        popupLayout.addView(settingsItem);

        iconsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switches replace the menu in the same container.
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.addView(ShortcutPanel.buildPanel(ctx, sw, typeface, textSize, "000000", activity));
            }
        });
        settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only hides the container; the popup stays inside it until the next
                // removeAllViews.
                AppState.desktopLayout.setVisibility(View.GONE);
                LauncherUtils.openSettings(ctx);
            }
        });
        return popupLayout;
    }
}
