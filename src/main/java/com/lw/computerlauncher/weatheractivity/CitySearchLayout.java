/*
 * Builds the change-city dialog as a square RelativeLayout sized from the screen width, using
 * views kept in static fields that each build overwrites. Pressing search with a non-empty name
 * hides the keyboard, the search button and its row, and starts a WeatherActivity.WeatherTask with
 * the text; a hidden Yes/No confirm panel shares that slot. Yes applies
 * WeatherActivity.cachedCityJson to the weather views and hides the dock layout. No, Clear and any
 * edit made while the search button is hidden return the dialog to its search state.
 */
package com.lw.computerlauncher.weatheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

public class CitySearchLayout {

    /**
     * Static, so every listener below reaches the view from the latest call of
     * buildCitySearchLayout, which replaces it.
     */
    private static EditText cityInput;
    /**
     * Public static, so code outside this class can reach the current views; each build replaces
     * them.
     */
    public static TextView clearButton, searchButton, resultText, statusText;
    public static RelativeLayout searchRow;
    public static LinearLayout confirmPanel;
    /**
     * Text of the last search request, written only by the search button's listener.
     */
    private static String searchText;

    /**
     * Returns the root panel without attaching it to any parent. Colours are hex strings without
     * the leading '#', which is prepended before parsing, so bgColor must be six or eight hex
     * digits. The preferences argument is used only by the Yes button, while the search task reads
     * WeatherActivity.preferences.
     */
    static RelativeLayout buildCitySearchLayout(Context context, int screenWidth, String modifyCity, Typeface typeface, SharedPreferences preferences, Activity activity, int textSize, String textColor, String bgColor) {

        int width, height, padding, height30;
        // All sizes come from screenWidth by integer division. For screenWidth 1000: width 25,
        // height 800 (the panel side), height30 400 + 100 = 500, height7 71 and padding 12.
        width = screenWidth / 40;
        height = screenWidth - screenWidth / 5;
        height30 = height / 2 + height / 8;
        int height7 = height30 / 7;
        padding = width / 2;

        RelativeLayout citySearchLayout = new RelativeLayout(context);
        // The panel is a height-by-height square centred in its parent; setY then lifts it by two
        // width units, 50 px in the example.
        RelativeLayout.LayoutParams cityLayoutParams = new RelativeLayout.LayoutParams(height, height);
        citySearchLayout.setLayoutParams(cityLayoutParams);
        cityLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        citySearchLayout.setY(-width * 2);
        // Clickable, so taps on the panel's empty areas are consumed by the panel rather than
        // passing to views behind it.
        citySearchLayout.setClickable(true);
        citySearchLayout.setBackgroundColor(Color.parseColor("#" + bgColor));

        LauncherUtils.setGroupRoundedBackground(citySearchLayout, bgColor, "FFFFFF", width / 5, 0);

        RelativeLayout titleLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(height, height / 6);
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLayout.setY(screenWidth / 40f);
        titleLayout.setGravity(Gravity.CENTER);
        titleLayout.setPadding(width * 2, 0, width * 2, 0);
        titleLayout.setBackgroundColor(Color.TRANSPARENT);
        citySearchLayout.addView(titleLayout);

        TextView cityLabel = new TextView(context);
        cityLabel.setText(context.getResources().getString(R.string.changeCity));
        cityLabel.setPadding(padding, padding, padding, padding);
        cityLabel.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        cityLabel.setTextColor(Color.WHITE);
        cityLabel.setEllipsize(TextUtils.TruncateAt.END);
        cityLabel.setMaxLines(1);
        LauncherUtils.styleLabel(cityLabel, 24, textSize, textColor, typeface, Typeface.NORMAL);
        titleLayout.addView(cityLabel);

        RelativeLayout searchLayout = new RelativeLayout(context);
        // The search box is eight width units narrower than the panel and one and a half rows
        // tall: 600 by 106 for screenWidth 1000 (71 * 3 / 2 = 106).
        RelativeLayout.LayoutParams searchLayoutParams = new RelativeLayout.LayoutParams(height - width * 8, height7 * 3 / 2);
        searchLayout.setLayoutParams(searchLayoutParams);
        // Centres the box by hand, using the width just stored in its params: 800 / 2 - 600 / 2 =
        // 100. It sits a quarter of the way down the panel, at y 200.
        searchLayout.setX((float) height / 2 - (float) searchLayout.getLayoutParams().width / 2);
        searchLayout.setY((float) height / 4);
        citySearchLayout.addView(searchLayout);
        searchLayout.setBackgroundColor(Color.YELLOW);
        LauncherUtils.setGroupRoundedBackground(searchLayout, "00000000", textColor, width / 6, 100);

        cityInput = new EditText(context);
        RelativeLayout.LayoutParams inputTextParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        inputTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cityInput.setLayoutParams(inputTextParams);
        cityInput.setBackgroundColor(Color.TRANSPARENT);
        cityInput.setHint(context.getResources().getString(R.string.search_city));
        // Prefixing "#40" gives the hint textColor at alpha 0x40. For this to parse, textColor
        // must be exactly six hex digits.
        cityInput.setHintTextColor(Color.parseColor("#40" + textColor));
        cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
        cityInput.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the typed city name at 50 characters.
        cityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        cityInput.setMaxLines(1);
        cityInput.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.addView(cityInput);
        cityInput.setPadding(width, 0, width, 0);
        LauncherUtils.styleLabel(cityInput, 14, textSize, textColor, typeface, Typeface.NORMAL);

        RelativeLayout titleWrapLayout = new RelativeLayout(context);
        titleWrapLayout.setLayoutParams(new RelativeLayout.LayoutParams(height, height7));
        titleWrapLayout.setGravity(Gravity.CENTER);
        // The result row sits just above the middle: 400 - 800 / 14 ≈ 342.9 for screenWidth 1000.
        titleWrapLayout.setY((float) height / 2 - (float) height / 14);
        citySearchLayout.addView(titleWrapLayout);

        resultText = new TextView(context);
        RelativeLayout.LayoutParams resultTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        resultTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        resultText.setLayoutParams(resultTextParams);
        resultText.setText("");
        resultText.setGravity(Gravity.CENTER);
        titleWrapLayout.addView(resultText);
        LauncherUtils.styleLabel(resultText, 18, textSize, textColor, typeface, Typeface.NORMAL);

        RelativeLayout statusLayout = new RelativeLayout(context);
        statusLayout.setLayoutParams(new RelativeLayout.LayoutParams(height, height7));
        statusLayout.setGravity(Gravity.CENTER);
        // The status row sits below the result row: 400 - 50 + 142 = 492 in the example.
        statusLayout.setY((float) height / 2 - (float) width * 2 + height7 * 2);
        citySearchLayout.addView(statusLayout);

        statusText = new TextView(context);
        RelativeLayout.LayoutParams statusTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        statusTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        statusText.setLayoutParams(statusTextParams);
        statusText.setGravity(Gravity.CENTER);
        statusLayout.addView(statusText);
        LauncherUtils.styleLabel(statusText, 14, textSize, textColor, typeface, Typeface.NORMAL);

        searchRow = new RelativeLayout(context);
        // The button row is three quarters of height30 wide (375 in the example) and is centred by
        // setX: 400 - 187.5 = 212.5. Its y of 400 + 3 * 71 = 613 matches the confirm panel's y, so
        // the two take turns in one slot.
        RelativeLayout.LayoutParams searchRowParams = new RelativeLayout.LayoutParams(height30 - height30 / 4, height7);
        searchRow.setLayoutParams(searchRowParams);
        searchRow.setGravity(Gravity.CENTER);
        searchRow.setX((float) height / 2 - (((float) height30 - ((float) height30 / 4)) / 2));
        searchRow.setY((float) height / 2 + (float) height7 * 3);
        citySearchLayout.addView(searchRow);

        RelativeLayout buttonLayout = new RelativeLayout(context);
        // Narrower than its row (500 - 166 = 334) and holds both the clear and the search button,
        // each filling it completely.
        buttonLayout.setLayoutParams(new RelativeLayout.LayoutParams(height30 - height30 / 3, height7));
        buttonLayout.setBackgroundColor(Color.TRANSPARENT);
        searchRow.addView(buttonLayout);
        buttonLayout.setBackgroundResource(R.drawable.rounded_corner);

        clearButton = new TextView(context);
        RelativeLayout.LayoutParams clearButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        clearButton.setLayoutParams(clearButtonParams);
        clearButton.setText(context.getResources().getString(R.string.clear));
        clearButton.setTextColor(Color.WHITE);
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setEllipsize(TextUtils.TruncateAt.END);
        clearButton.setMaxLines(1);
        clearButton.setPadding(padding, 0, padding, 0);
        clearButton.setPadding(width, 1, width, 1);
        buttonLayout.addView(clearButton);
        // Starts hidden, so only the search button shows in the shared box at first.
        clearButton.setVisibility(View.GONE);
        LauncherUtils.styleLabel(clearButton, 12, textSize, "000000", typeface, Typeface.NORMAL);

        searchButton = new TextView(context);
        RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        searchButton.setLayoutParams(searchButtonParams);
        searchButton.setText(context.getResources().getString(R.string.search_city));
        searchButton.setPadding(padding, 0, padding, 0);
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setPadding(width, 1, width, 1);
        // Added after the clear button, so it is drawn above it when both are visible.
        buttonLayout.addView(searchButton);
        LauncherUtils.styleLabel(searchButton, 12, textSize, "000000", typeface, Typeface.NORMAL);

        // Spans the panel's full width at the search row's y and starts hidden; the search
        // listener and the No button switch between the two.
        confirmPanel = new LinearLayout(context);
        LinearLayout.LayoutParams confirmPanelParams = new LinearLayout.LayoutParams(height, height7);
        confirmPanel.setLayoutParams(confirmPanelParams);
        confirmPanel.setOrientation(LinearLayout.HORIZONTAL);
        confirmPanel.setGravity(Gravity.CENTER);
        confirmPanel.setY((float) height / 2 + (float) height7 * 3);
        confirmPanel.setVisibility(View.GONE);
        citySearchLayout.addView(confirmPanel);

        RelativeLayout yesLayout = new RelativeLayout(context);
        yesLayout.setLayoutParams(new RelativeLayout.LayoutParams(height / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
        // setX runs before layout, while the view's left is still 0, so it acts as a shift: Yes
        // moves width px left and No moves the same distance right, leaving a gap of two width
        // units between them.
        yesLayout.setX(-width);
        confirmPanel.addView(yesLayout);
        yesLayout.setBackgroundResource(R.drawable.rounded_corner);

        TextView yesButton = new TextView(context);
        RelativeLayout.LayoutParams yesButtonParams = new RelativeLayout.LayoutParams(height / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
        yesButtonParams.setMargins(0, 0, 0, 0);
        yesButton.setLayoutParams(yesButtonParams);
        yesButton.setText(context.getResources().getString(R.string.yes));
        yesButton.setPadding(padding / 3, 0, padding / 3, 0);
        yesButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(yesButton, 12, textSize, "000000", typeface, Typeface.NORMAL);
        yesLayout.addView(yesButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses whatever WeatherActivity.cachedCityJson holds at click time; the confirm
                // panel's visibility is left unchanged.
                WeatherActivity.updateFullWeatherViews(preferences, WeatherActivity.cachedCityJson);
                AppState.dockLayout.setVisibility(View.GONE);
            }
        });

        RelativeLayout noLayout = new RelativeLayout(context);
        noLayout.setLayoutParams(new RelativeLayout.LayoutParams(height / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
        noLayout.setX(width);
        confirmPanel.addView(noLayout);
        noLayout.setBackgroundResource(R.drawable.rounded_corner);

        TextView noButton = new TextView(context);
        // noButton reuses yesButton's params object, so both buttons share one instance and any
        // change to it affects both.
        yesButtonParams.setMargins(0, 0, 0, 0);
        noButton.setLayoutParams(yesButtonParams);
        noButton.setText(context.getResources().getString(R.string.no));
        noButton.setPadding(padding / 3, 0, padding / 3, 0);
        noButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(noButton, 12, textSize, "000000", typeface, Typeface.NORMAL);
        noLayout.addView(noButton);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the search button is hidden, clearing the text first fires the watcher, which
                // already performs the resets below; the explicit steps cover the case where it is
                // visible.
                cityInput.setText("");
                confirmPanel.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                searchRow.setVisibility(View.VISIBLE);
                statusText.setText("");
                resultText.setText("");
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText = cityInput.getText().toString();
                // Only the exact empty string is refused; text made only of spaces is still sent
                // as a search.
                if (!searchText.equals("")) {
                    LauncherUtils.hideKeyboard(activity);
                    // Hiding the search button and its row blocks a second request until an edit,
                    // Clear or No brings them back.
                    searchButton.setVisibility(View.GONE);
                    searchRow.setVisibility(View.GONE);
                    // The task gets the static WeatherActivity.preferences, not this method's
                    // preferences argument.
                    new WeatherActivity.WeatherTask(context, WeatherActivity.preferences, false, true).execute(searchText);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with No, clearing the text fires the watcher first when the search button is
                // hidden.
                cityInput.setText("");
                clearButton.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                searchRow.setVisibility(View.VISIBLE);
            }
        });
        cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Also fires on programmatic setText. An edit made after a search has hidden the
                // search button cancels the pending confirmation: the confirm panel and clear
                // button hide, the search controls return and both messages are cleared.
                if (searchButton.getVisibility() != View.VISIBLE) {
                    confirmPanel.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchRow.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    statusText.setText("");
                    resultText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        return citySearchLayout;
    }
}
