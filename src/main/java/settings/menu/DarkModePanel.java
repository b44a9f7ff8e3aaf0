/*
 * Builds the dark mode card. It reads the saved flag once, so the message, the button label and
 * the value written all come from that one reading.
 */
package settings.menu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

/**
 * Settings panel that turns dark mode (pref IS_DARK_MODE, which every screen reads) on or off; the
 * settings screen then closes so the home page is built again in the new colours.
 */
public class DarkModePanel {

    public static View create(Context context, final Activity activity, int width, Typeface typeface, int padding,
                              int fontSize, String textHex, String subTextHex) {
        final SharedPreferences prefs = LauncherUtils.getPrefs(context);
        final boolean darkMode = prefs.getBoolean(AppState.darkModeKey, false);
        PanelCard card = new PanelCard(context, width, typeface, padding, fontSize, textHex, subTextHex,
                context.getString(R.string.dark_mode),
                context.getString(darkMode ? R.string.dark_mode_is_on : R.string.dark_mode_is_off));
        card.addButton(context.getString(R.string.cancel), v -> PanelCard.close());
        // The second button names the opposite state: when dark mode is on, it reads turn off and
        // writes false.
        card.addButton(context.getString(darkMode ? R.string.turn_off : R.string.turn_on), v -> {
            // apply writes to disk in the background, but the in-memory prefs hold the new value
            // at once, before any screen is built again.
            prefs.edit().putBoolean(AppState.darkModeKey, !darkMode).apply();
            // The settings screen closes and the home page is built again in the new colours.
            AppState.shouldRefresh = true;
            PanelCard.close();
            activity.finish();
        });
        return card.view;
    }
}
