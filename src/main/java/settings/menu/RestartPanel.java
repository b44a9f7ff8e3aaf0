/*
 * Builds the restart card and holds the restart step that ResetPanel reuses.
 */
package settings.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.lw.computerlauncher.R;

/**
 * Settings panel that restarts the launcher: after a Yes it clears the task and starts this app's
 * home screen anew, so every screen is built again from the saved settings.
 */
public class RestartPanel {

    public static View create(final Context context, final Activity activity, int width, Typeface typeface, int padding,
                              int fontSize, String textHex, String subTextHex) {
        PanelCard card = new PanelCard(context, width, typeface, padding, fontSize, textHex, subTextHex,
                context.getString(R.string.restart), context.getString(R.string.restart_message));
        card.addButton(context.getString(R.string.no), v -> PanelCard.close());
        card.addButton(context.getString(R.string.yes), v -> restart(context, activity));
        return card.view;
    }

    static void restart(Context context, Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Limiting the home intent to this package keeps another installed launcher from being
        // chosen.
        home.setPackage(context.getPackageName());
        // NEW_TASK lets a non-Activity context start the home screen, and together with CLEAR_TASK
        // it empties the existing task first, so the home screen starts fresh.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(home);
        activity.finish();
    }
}
