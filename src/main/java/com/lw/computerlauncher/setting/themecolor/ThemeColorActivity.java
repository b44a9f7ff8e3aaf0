/*
 * Builds a grid of colour swatches on the ChoiceScreen list, four to a row, each with a centred
 * white check mark. Every check view is kept in checkViews so a tap can hide all of them and show
 * only the tapped one without rebuilding the screen. A tap also stores the colour and flags the
 * launcher for a refresh.
 */
package com.lw.computerlauncher.setting.themecolor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.AppState;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.ChoiceScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme colour screen: a grid of colour swatches. A tap stores the colour as THEME_COLOR (6-hex
 * without '#'), which every screen and the home page read, and moves the check mark to it.
 */
public class ThemeColorActivity extends ChoiceScreen {
    /**
     * Sixteen colours fill exactly four rows. The entries are stored as written, without '#'.
     */
    static final String[] COLORS = {"000000", "1E88E5", "3949AB", "8E24AA", "D81B60", "E53935", "F4511E", "EF6C00",
            "F9A825", "7CB342", "43A047", "00897B", "00ACC1", "6D4C41", "546E7A", "757575"};
    /**
     * Filled in COLORS order as the swatches are built. The tap handlers rely on it holding every
     * mark on the screen.
     */
    private final List<ImageView> checkViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout grid = buildScreen(R.string.themeColor);
        int margin = screenWidth / 60;
        grid.setPadding(margin, margin, margin, margin);

        // Four swatches a row; the stored colour carries the check mark.
        int swatchSize = (screenWidth - 2 * margin) / 4 - 2 * margin;
        String selected = prefs.getString("THEME_COLOR", "000000");
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            // A new row starts at indexes 0, 4, 8 and 12, so row is never null when a swatch is
            // added to it.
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
                // Hiding every mark and then showing one keeps exactly one mark visible. Tapping
                // the chosen colour again leaves the screen as it was.
                for (ImageView view : checkViews) {
                    view.setVisibility(View.INVISIBLE);
                }
                checkView.setVisibility(View.VISIBLE);
            });
        }
    }
}
