/*
 * Builds the battery saver card on the shared PanelCard. The message reflects the power mode at
 * the moment the card is made. Cancel only closes the overlay, and Open closes it before starting
 * the system's battery saver settings.
 */
package settings.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.lw.computerlauncher.R;

/**
 * Settings panel for battery saver mode: tells whether the system's battery saver is on and opens
 * the system screen that turns it on or off.
 */
public class BatterySaverPanel {

    public static View create(final Context context, Activity activity, int width, Typeface typeface, int padding,
                              int fontSize, String textHex, String subTextHex) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is reported as saver off.
        boolean saverOn = powerManager != null && powerManager.isPowerSaveMode();
        PanelCard card = new PanelCard(context, width, typeface, padding, fontSize, textHex, subTextHex,
                context.getString(R.string.battery_saver_mode),
                context.getString(saverOn ? R.string.battery_saver_is_on : R.string.battery_saver_is_off));
        card.addButton(context.getString(R.string.cancel), v -> PanelCard.close());
        card.addButton(context.getString(R.string.open), v -> {
            PanelCard.close();
            try {
                // If no activity handles this settings action, the exception is only logged and
                // the overlay stays closed.
                context.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        return card.view;
    }
}
