package ui.adapter;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.hiddenapps.activities.HiddenAppsActivity;

import app.common.LauncherUtils;

/**
 * The "more" menu of HiddenAppsActivity: one row that turns on the device-password prompt for the
 * screen (the credential check with HiddenAppsActivity.authRequestCode; its success sets
 * IS_CONFIGURATION_DONE there), or says that it is on.
 */
public class AppPopupMenu {

    public static LinearLayout create(final Context context, final Activity activity, int screenWidth, SharedPreferences prefs,
                                      Typeface typeface, String themeColor, int fontSize) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 45 / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
        LauncherUtils.setGroupRoundedBackground(menu, "FFFFFF", themeColor, 2, screenWidth / 60);
        // Clickable, so a tap on the menu does not reach the overlay behind it, which closes it.
        menu.setClickable(true);
        final boolean enabled = prefs.getBoolean("IS_CONFIGURATION_DONE", false);
        TextView row = new TextView(context);
        int padding = screenWidth / 30;
        row.setPadding(padding, padding, padding, padding);
        row.setText(enabled ? R.string.password_enabled : R.string.enable_password);
        LauncherUtils.styleLabel(row, 14, fontSize, "000000", typeface, Typeface.NORMAL);
        row.setMaxLines(2);
        menu.addView(row);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HiddenAppsActivity.menuOverlay.setVisibility(View.GONE);
                if (enabled) {
                    return;
                }
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
                    activity.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), HiddenAppsActivity.authRequestCode);
                } else {
                    Toast.makeText(context, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return menu;
    }
}
