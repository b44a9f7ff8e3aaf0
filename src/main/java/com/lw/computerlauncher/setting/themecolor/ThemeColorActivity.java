package com.lw.computerlauncher.setting.themecolor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme colour screen: a grid of colour swatches. A tap stores the colour as THEME_COLOR (6-hex
 * without '#'), which every screen and the home page read, and moves the check mark to it.
 */
public class ThemeColorActivity extends AppCompatActivity {
    static final String[] COLORS = {"000000", "1E88E5", "3949AB", "8E24AA", "D81B60", "E53935", "F4511E", "EF6C00",
            "F9A825", "7CB342", "43A047", "00897B", "00ACC1", "6D4C41", "546E7A", "757575"};
    private final List<ImageView> checkViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final SharedPreferences prefs = LauncherUtils.getPrefs(this);
        LauncherUtils.applyLanguage(this, prefs);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int margin = screenWidth / 60;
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
        int barHeight = screenWidth / 8;
        LinearLayout topBar = new LinearLayout(this);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, barHeight));
        layout.addView(topBar);
        ImageView backView = new ImageView(this);
        backView.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        backView.setPadding(barHeight / 4, barHeight / 4, barHeight / 4, barHeight / 4);
        backView.setImageResource(R.drawable.ic_back);
        backView.setColorFilter(Color.parseColor("#" + textColor));
        backView.setOnClickListener(v -> finish());
        topBar.addView(backView);
        TextView titleView = new TextView(this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, barHeight, 1);
        titleParams.setMargins(0, 0, barHeight, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(R.string.themeColor);
        LauncherUtils.styleLabel(titleView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        topBar.addView(titleView);

        ScrollView scrollView = new ScrollView(this);
        layout.addView(scrollView);
        LinearLayout grid = new LinearLayout(this);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(margin, margin, margin, margin);
        scrollView.addView(grid);

        // Four swatches a row; the stored colour carries the check mark.
        int swatchSize = (screenWidth - 2 * margin) / 4 - 2 * margin;
        String selected = prefs.getString("THEME_COLOR", "000000");
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(this);
                grid.addView(row);
            }
            final String color = COLORS[i];
            RelativeLayout swatch = new RelativeLayout(this);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            swatchParams.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(swatchParams);
            swatch.setBackgroundColor(Color.parseColor("#" + color));
            row.addView(swatch);

            final ImageView checkView = new ImageView(this);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(swatchSize / 2, swatchSize / 2);
            checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            checkView.setLayoutParams(checkParams);
            checkView.setImageResource(R.drawable.right_check);
            checkView.setColorFilter(Color.WHITE);
            checkView.setVisibility(color.equals(selected) ? View.VISIBLE : View.INVISIBLE);
            swatch.addView(checkView);
            checkViews.add(checkView);

            swatch.setOnClickListener(v -> {
                prefs.edit().putString("THEME_COLOR", color).apply();
                // The home page is built again with the new colour when it comes back.
                AppState.shouldRefresh = true;
                for (ImageView view : checkViews) {
                    view.setVisibility(View.INVISIBLE);
                }
                checkView.setVisibility(View.VISIBLE);
            });
        }
    }
}
