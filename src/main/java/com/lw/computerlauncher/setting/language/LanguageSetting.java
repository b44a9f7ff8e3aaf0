/*
 * Builds the language list on the screen that ChoiceScreen supplies, with one row per LANGUAGES
 * pair showing the language's own name and a check mark tinted in the text colour. buildScreen
 * returns the list container, and ChoiceScreen provides screenWidth, prefs, fontSize, textColor
 * and typeface, so super.onCreate must run before any of them is read. A tap on a row writes both
 * preference keys in a single edit and then closes the screen.
 */
package com.lw.computerlauncher.setting.language;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.ChoiceScreen;

/**
 * Language screen: English and the languages the app ships strings for (res/values-de, values-fr),
 * each in its own words. A tap stores its code as LANGUAGE_CODE (read by LauncherUtils.applyLanguage),
 * sets IS_LANGUAGE_CHANGED so the open screens close and are built again, and closes this one.
 */
public class LanguageSetting extends ChoiceScreen {
    /**
     * Each pair is {code stored in LANGUAGE_CODE, name shown}. Only the code is compared with the
     * stored value, so the order of the pairs only sets the order of the rows.
     */
    static final String[][] LANGUAGES = {{"en", "English"}, {"de", "Deutsch"}, {"fr", "Français"}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = buildScreen(R.string.language);
        // Rows are an eighth of the screen width tall. On a 1080 px wide screen that is 135 px,
        // with 67 px of side padding and a 45 px check mark.
        int rowHeight = screenWidth / 8;

        // The stored language carries the check mark; with none stored, English does.
        String selected = prefs.getString("LANGUAGE_CODE", "en");
        for (final String[] language : LANGUAGES) {
            LinearLayout row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, rowHeight));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(rowHeight / 2, 0, rowHeight / 2, 0);
            list.addView(row);
            TextView nameView = new TextView(this);
            nameView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            nameView.setText(language[1]);
            LauncherUtils.styleLabel(nameView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
            row.addView(nameView);
            ImageView checkView = new ImageView(this);
            checkView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight / 3, rowHeight / 3));
            checkView.setImageResource(R.drawable.right_check);
            checkView.setColorFilter(Color.parseColor("#" + textColor));
            checkView.setVisibility(language[0].equals(selected) ? View.VISIBLE : View.INVISIBLE);
            row.addView(checkView);

            row.setOnClickListener(v -> {
                // Both keys go into one apply, so the language and the changed flag are written
                // together. The check marks here are not moved because the screen finishes at
                // once.
                prefs.edit().putString("LANGUAGE_CODE", language[0]).putBoolean("IS_LANGUAGE_CHANGED", true).apply();
                finish();
            });
        }
    }
}
