/*
 * Gives settings subclasses a common page: buildScreen loads the prefs, screen width, font and
 * colours into protected fields, builds a themed page, and returns the column the subclass fills
 * with its choices. The fields are set only inside buildScreen, so subclasses must read them after
 * that call.
 */
package com.lw.computerlauncher.setting;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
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
 * A settings screen that offers a list of choices (theme colour, language): the look the prefs
 * ask for, a top bar with a back icon and the title, and a scrolling column for the choices.
 */
public abstract class ChoiceScreen extends AppCompatActivity {
    protected SharedPreferences prefs;
    protected int screenWidth;
    protected int fontSize;
    protected Typeface typeface;
    protected String textColor;

    /** Call from onCreate, after super.onCreate; returns the column the choices go in. */
    protected LinearLayout buildScreen(int titleRes) {
        // requestWindowFeature has to run before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = LauncherUtils.getPrefs(this);
        LauncherUtils.applyLanguage(this, prefs);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        fontSize = prefs.getInt("FONT_SIZE", 10);
        typeface = Typeface.createFromAsset(getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
        // Dark mode swaps the two colour strings between background and text, and both system bars
        // take the background colour.
        boolean darkMode = prefs.getBoolean(AppState.darkModeKey, false);
        String backgroundColor = darkMode ? "000000" : "FFFFFF";
        textColor = darkMode ? "FFFFFF" : "000000";
        LauncherUtils.setSystemBarColors(this, backgroundColor, backgroundColor);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Colours are kept as hex without the leading hash, so it is added before parsing.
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
        // Weight 1 lets the title fill the rest of the bar; a right margin as wide as the back
        // icon balances the bar so the text lands at mid-screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, barHeight, 1);
        titleParams.setMargins(0, 0, barHeight, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(titleRes);
        LauncherUtils.styleLabel(titleView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        topBar.addView(titleView);

        // A ScrollView holds only one direct child, so every choice goes into this single column,
        // which scrolls when the list is taller than the screen.
        ScrollView scrollView = new ScrollView(this);
        layout.addView(scrollView);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column);
        return column;
    }
}
