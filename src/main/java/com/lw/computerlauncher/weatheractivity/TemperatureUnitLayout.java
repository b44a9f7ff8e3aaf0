/*
 * Builds the temperature-unit dialog: a RelativeLayout sized from the screen width, holding a
 * Celsius and a Fahrenheit radio button in a RadioGroup. The initial check comes from the
 * AppState.unitPrefKey preference, where a missing key counts as "C" and any other value as
 * Fahrenheit. When a button's checked state changes and the network is connected, its listener
 * stores the unit, sets AppState.weatherChangedPrefKey, relabels WeatherActivity.tempUnitView and
 * calls WeatherActivity.updateTemperatureViews. Offline it shows a toast and saves nothing. Each
 * listener hides AppState.dockLayout either way.
 */
package com.lw.computerlauncher.weatheractivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

class TemperatureUnitLayout {
    /**
     * Unit chosen by the latest listener call, "C" or "F"; each listener writes it just before
     * saving it.
     */
    private static String selectedUnit;

    @SuppressLint("RestrictedApi")
    static RelativeLayout buildUnitLayout(Context context, int screenWidth, String backgroundColor, Typeface typeface, SharedPreferences preferences, int textSize, String textColor, String bgColor) {

        int width,height,height10;

        // For screenWidth 1000: width 25, height 1000 - 150 = 850 (the panel width) and height10
        // 680 (the panel height, four fifths of height).
        width=screenWidth/40;
        height=screenWidth-width*6;
        height10 = height * 4 / 5;

        RelativeLayout unitLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams unitLayoutParams = new RelativeLayout.LayoutParams(height, height10);
        unitLayout.setLayoutParams(unitLayoutParams);
        unitLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        unitLayout.setClickable(true);
        unitLayout.setBackgroundColor(Color.parseColor("#" + bgColor));

        LauncherUtils.setGroupRoundedBackground(unitLayout, bgColor, "FFFFFF", width / 5, 0);

        TextView unitLabel = new TextView(context);
        unitLabel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height / 6));
        unitLabel.setText(context.getResources().getString(R.string.changeUnit));
        unitLabel.setY((float) screenWidth / 40);
        unitLabel.setGravity(Gravity.CENTER);
        unitLabel.setEllipsize(TextUtils.TruncateAt.END);
        unitLabel.setMaxLines(1);
        unitLabel.setPadding(width * 2, 0, width * 2, 0);
        LauncherUtils.styleLabel(unitLabel, 24, textSize, textColor, typeface, Typeface.NORMAL);
        unitLayout.addView(unitLabel);

        RadioGroup rbGroup = new RadioGroup(context);
        rbGroup.setLayoutParams(new RadioGroup.LayoutParams(height - width * 6, RadioGroup.LayoutParams.WRAP_CONTENT));
        rbGroup.setX((float) width * 9 / 2);
        // The group is 850 - 150 = 700 px wide in the example. It starts at x 112.5 and at y 340 -
        // 50 = 290, just above the panel's middle.
        rbGroup.setY((float) height10 / 2 - (float) width * 2);
        unitLayout.addView(rbGroup);

        AppCompatRadioButton celsiusButton = new AppCompatRadioButton(context);
        celsiusButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        celsiusButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        // Both buttons test the same key with the same default, so exactly one of them starts
        // checked.
        if ("C".equals(preferences.getString(AppState.unitPrefKey, "C")))
            celsiusButton.setChecked(true);
        else
            celsiusButton.setChecked(false);
        celsiusButton.setText(context.getResources().getString(R.string.celsius));
        celsiusButton.setPadding(0, 0, 40, 0);
        LauncherUtils.styleLabel(celsiusButton, 16, textSize, textColor, typeface, Typeface.NORMAL);
        rbGroup.addView(celsiusButton);

        AppCompatRadioButton fahrenheitRef = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams rfLayoutParams=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // A 50 px top margin separates the Fahrenheit row from the Celsius row.
        rfLayoutParams.setMargins(0, 50, 0, 0);
        fahrenheitRef.setLayoutParams(rfLayoutParams);
        fahrenheitRef.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        if ("C".equals(preferences.getString(AppState.unitPrefKey, "C")))
            fahrenheitRef.setChecked(false);
        else
            fahrenheitRef.setChecked(true);
        fahrenheitRef.setText(context.getResources().getString(R.string.fahrenheit));
        fahrenheitRef.setPadding(0, 0, 40, 0);
        LauncherUtils.styleLabel(fahrenheitRef, 16, textSize, textColor, typeface, Typeface.NORMAL);
        rbGroup.addView(fahrenheitRef);

        // Checking Fahrenheit makes its listener call celsiusButton.setChecked(false), which runs
        // this listener with the button unchecked. selectedUnit becomes "F", "F" is saved, and the
        // label reads Celsius until the Fahrenheit listener sets its own text and saves "F" again.
        celsiusButton.setOnCheckedChangeListener((compoundButton, b) -> {
            if (LauncherUtils.isNetworkConnected(context)) {
                if (compoundButton.isChecked()) {
                    fahrenheitRef.setChecked(false);
                    selectedUnit = "C";
                } else selectedUnit = "F";
                WeatherActivity.tempUnitView.setText(context.getResources().getString(R.string.celsius));
                // Two separate edits, each applied asynchronously; the unit is written before the
                // changed flag.
                preferences.edit().putString(AppState.unitPrefKey, selectedUnit).apply();
                preferences.edit().putBoolean(AppState.weatherChangedPrefKey, true).apply();
                WeatherActivity.updateTemperatureViews(preferences);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not the network check passed.
            AppState.dockLayout.setVisibility(View.GONE);
        });

        // Mirror of the Celsius listener. When the Celsius listener unchecks this button, this one
        // runs and saves "C", and the Celsius label is then set last.
        fahrenheitRef.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (LauncherUtils.isNetworkConnected(context)) {
                if (buttonView.isChecked()) {
                    celsiusButton.setChecked(false);
                    selectedUnit = "F";
                } else selectedUnit = "C";
                WeatherActivity.tempUnitView.setText(context.getResources().getString(R.string.fahrenheit));
                preferences.edit().putString(AppState.unitPrefKey, selectedUnit).apply();
                preferences.edit().putBoolean(AppState.weatherChangedPrefKey, true).apply();
                WeatherActivity.updateTemperatureViews(preferences);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
            }
            AppState.dockLayout.setVisibility(View.GONE);
        });
        // Disabled buttons use backgroundColor and enabled ones use textColor. The negative
        // attribute selects the not-enabled state.
        ColorStateList colorStateListRef = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{Color.parseColor("#" + backgroundColor), Color.parseColor("#" + textColor)});
        fahrenheitRef.setSupportButtonTintList(colorStateListRef);
        celsiusButton.setSupportButtonTintList(colorStateListRef);

        return unitLayout;
    }
}
