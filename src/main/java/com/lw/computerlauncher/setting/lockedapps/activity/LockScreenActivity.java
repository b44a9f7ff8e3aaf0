/*
 * Builds a lock screen in code: the locked app's icon and label, a numeric answer field and an
 * unlock button, styled from the shared font, size and dark-mode preferences. Two paths lead to
 * unlock(): a typed answer equal to SAVED_SECURITY_ANS, or a successful device-credential prompt.
 * The prompt is launched from onCreate when the keyguard is secure, and its reply arrives in
 * onActivityResult. unlock() copies the starting intent's extras into result 1001 and finishes.
 * Backing out without unlocking sets no result, so the caller receives RESULT_CANCELED.
 */
package com.lw.computerlauncher.setting.lockedapps.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.hiddenapps.activities.HiddenAppsActivity;

import app.common.AppState;
import app.common.LauncherUtils;
import launcher.icons.TileUtils;

/**
 * Stands before a locked app (started for result 1002 to open it or 1003 to uninstall it, with
 * extras pkgName and activityName). It unlocks with the device credential when the device has
 * one, or with the recovery answer saved at set-up (SAVED_SECURITY_ANS); on unlock it returns
 * result 1001 with the same extras, and the caller goes on.
 */
public class LockScreenActivity extends Activity {
    private SharedPreferences prefs;
    /**
     * Kept as a field because the click listener both reads it and clears it.
     */
    private EditText answerField;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = LauncherUtils.getPrefs(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // One thirtieth of the width, which is 36 px on a 1080 px screen. The top padding below, a
        // fifth of the width, is 216 px.
        int padding = screenWidth / 30;
        // styleLabel adds FONT_SIZE to each label's base size. The value is 10 when it has never
        // been set.
        int fontSize = prefs.getInt("FONT_SIZE", 10);
        Typeface typeface = Typeface.createFromAsset(getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
        boolean darkMode = prefs.getBoolean(AppState.darkModeKey, false);
        // Colours are 6-hex strings without '#', and the '#' is added when they are parsed. The
        // button swaps the two colours so that it reads inverted.
        String backgroundColor = darkMode ? "000000" : "FFFFFF";
        String textColor = darkMode ? "FFFFFF" : "000000";
        // This is null when the activity is started without the extra. The icon and title then
        // fall back to the launcher's own icon and app name.
        String pkgName = getIntent().getStringExtra("pkgName");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, screenWidth / 5, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(layout);

        ImageView icon = new ImageView(this);
        icon.setImageDrawable(pkgName != null ? TileUtils.loadIcon(this, pkgName) : getResources().getDrawable(R.mipmap.ic_launcher));
        layout.addView(icon, new LinearLayout.LayoutParams(screenWidth / 5, screenWidth / 5));
        TextView title = new TextView(this);
        title.setText(pkgName != null ? LauncherUtils.getAppLabel(pkgName, this) : getString(R.string.app_name));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding * 2);
        LauncherUtils.styleLabel(title, 18, fontSize, textColor, typeface, Typeface.BOLD);
        layout.addView(title);

        TextView question = new TextView(this);
        question.setText(R.string.lucky_number);
        question.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(question, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        question.setMaxLines(2);
        layout.addView(question);
        answerField = new EditText(this);
        answerField.setHint(R.string.writeAnswerHint);
        // The keyboard is numeric. The check below is still an exact string comparison with the
        // stored answer.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        LauncherUtils.styleLabel(answerField, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        layout.addView(answerField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView unlockButton = new TextView(this);
        unlockButton.setText(R.string.unlock);
        unlockButton.setPadding(padding * 3, padding, padding * 3, padding);
        // The button's text is drawn in the background colour over a fill of the text colour,
        // which gives the inverted look.
        LauncherUtils.styleLabel(unlockButton, 14, fontSize, backgroundColor, typeface, Typeface.NORMAL);
        LauncherUtils.setViewBackground(unlockButton, textColor, textColor, 2, 5);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(0, padding, 0, 0);
        layout.addView(unlockButton, buttonParams);
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is an exact, case-sensitive match with the stored answer. When no answer is
                // stored, getString yields null, so no input ever matches and only the device
                // credential can unlock.
                if (answerField.getText().toString().equals(prefs.getString("SAVED_SECURITY_ANS", null))) {
                    unlock();
                } else {
                    // A wrong answer clears the field, so the next try starts from empty.
                    answerField.setText("");
                    Toast.makeText(LockScreenActivity.this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The device credential is asked first, as HiddenAppsActivity does; the answer stays
        // here for a device without one, or when the prompt is left.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
            // HiddenAppsActivity's request code is reused so that onActivityResult can recognise
            // this prompt's reply.
            startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), HiddenAppsActivity.authRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a confirmed credential unlocks. A cancelled prompt returns here and leaves the
        // answer field as the way in.
        if (requestCode == HiddenAppsActivity.authRequestCode && resultCode == RESULT_OK) {
            unlock();
        }
    }

    /** Hands the app (pkgName, activityName) back to the caller with the unlock result. */
    private void unlock() {
        // putExtras(getIntent()) copies every extra of the starting intent, so pkgName and
        // activityName come back unchanged with 1001. LockedAppsActivity checks for 1001 rather
        // than RESULT_OK.
        setResult(1001, new Intent().putExtras(getIntent()));
        finish();
    }
}
