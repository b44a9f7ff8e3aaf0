package com.lw.computerlauncher.setting.language;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

/**
 * Language screen: a list of languages, each in its own words. A tap stores its code as
 * LANGUAGE_CODE (read by LauncherUtils.applyLanguage; "zh-rCN"/"zh-rTW" name the Chinese scripts),
 * sets IS_LANGUAGE_CHANGED so the open screens close and are built again, and closes this one.
 */
public class LanguageSetting extends AppCompatActivity {
    static final String[][] LANGUAGES = {{"en", "English"}, {"de", "Deutsch"}, {"es", "Español"}, {"fr", "Français"},
            {"it", "Italiano"}, {"pt", "Português"}, {"ru", "Русский"}, {"tr", "Türkçe"}, {"hi", "हिन्दी"},
            {"ja", "日本語"}, {"ko", "한국어"}, {"zh-rCN", "简体中文"}, {"zh-rTW", "繁體中文"}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final SharedPreferences prefs = LauncherUtils.getPrefs(this);
        LauncherUtils.applyLanguage(this, prefs);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int fontSize = prefs.getInt("FONT_SIZE", 10);
        Typeface typeface = Typeface.createFromAsset(getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
        boolean darkMode = prefs.getBoolean(AppState.darkModeKey, false);
        String backgroundColor = darkMode ? "000000" : "FFFFFF";
        String textColor = darkMode ? "FFFFFF" : "000000";
        LauncherUtils.setSystemBarColors(this, backgroundColor, backgroundColor);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(layout);

        // Top bar: back icon and a title centred on the screen, as on the other settings screens.
        int rowHeight = screenWidth / 8;
        LinearLayout topBar = new LinearLayout(this);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, rowHeight));
        layout.addView(topBar);
        ImageView backView = new ImageView(this);
        backView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
        backView.setPadding(rowHeight / 4, rowHeight / 4, rowHeight / 4, rowHeight / 4);
        backView.setImageResource(R.drawable.ic_back);
        backView.setColorFilter(Color.parseColor("#" + textColor));
        backView.setOnClickListener(v -> finish());
        topBar.addView(backView);
        TextView titleView = new TextView(this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, rowHeight, 1);
        titleParams.setMargins(0, 0, rowHeight, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(R.string.language);
        LauncherUtils.styleLabel(titleView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        topBar.addView(titleView);

        ScrollView scrollView = new ScrollView(this);
        layout.addView(scrollView);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);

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
                prefs.edit().putString("LANGUAGE_CODE", language[0]).putBoolean("IS_LANGUAGE_CHANGED", true).apply();
                finish();
            });
        }
    }
}
