/*
 * Builds the reset card. Yes removes the look keys from the launcher prefs, including THEME_NAME,
 * marks the icon pack for reloading and then restarts through RestartPanel. No only closes the
 * overlay.
 */
package settings.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import app.common.AppState;
import app.common.IconPackLoader;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

/**
 * Settings panel that puts the look back to its defaults: theme colour, font type and size, dark
 * mode, icon pack and pager animation lose their saved values, then the launcher restarts and
 * stores the theme's own look again.
 */
public class ResetPanel {

    public static View create(final Context context, final Activity activity, int width, Typeface typeface, int padding,
                              int fontSize, String textHex, String subTextHex) {
        PanelCard card = new PanelCard(context, width, typeface, padding, fontSize, textHex, subTextHex,
                context.getString(R.string.reset_settings), context.getString(R.string.reset_message));
        card.addButton(context.getString(R.string.no), v -> PanelCard.close());
        card.addButton(context.getString(R.string.yes), v -> {
            // With a key removed, every later read falls back to its default. apply saves in the
            // background, but the in-memory prefs change at once, before the restart reads them.
            LauncherUtils.getPrefs(context).edit().remove("THEME_COLOR").remove("SELECTED_TYPEFACE").remove("FONT_SIZE")
                    .remove(AppState.darkModeKey).remove("ICON_PACKAGE").remove("PAGER_ANIMATION_NO").remove("THEME_NAME").apply();
            // The icon pack is read again from the prefs at its next use.
            IconPackLoader.IconPackResolver.isLoaded = false;
            RestartPanel.restart(context, activity);
        });
        return card.view;
    }
}
