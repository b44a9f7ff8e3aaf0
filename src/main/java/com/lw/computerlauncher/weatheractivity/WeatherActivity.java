/*
 * Shows the current weather on a full-screen page built entirely in code: a header with a back
 * icon, then the city, temperature, condition and min-max range, then three tappable rows for
 * refresh, city and unit. Values are first read from shared preferences, so the page renders
 * without a network call. WeatherTask fetches JSON off the main thread, and its onPostExecute
 * hands the reply to the static updaters, which save it to preferences and rewrite the views. The
 * views, the progress overlay and the preferences sit in static fields so the task and the public
 * static methods can reach them without an instance. onCreate must run initSettings before
 * setContentView and before any view builder, because the builders read the colors, sizes and
 * typeface it sets.
 */
package com.lw.computerlauncher.weatheractivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.computerlauncher.R;

import app.common.AppState;
import app.common.LauncherUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Temperatures are saved in Celsius, since the request asks for metric units, and are converted to
 * Fahrenheit only when a view's text is built.
 */
public class WeatherActivity extends AppCompatActivity {

    private final int version = 1;
    /**
     * Assigned in initSettings and static so that WeatherTask results and the public static
     * updaters can use the same preference file.
     */
    static SharedPreferences preferences;
    /**
     * Overlay shown while a WeatherTask runs. It stays null until initProgressBar assigns it,
     * which is why every task callback checks it before use.
     */
    private static RelativeLayout progressBarLayout;
    /**
     * Loaded in initSettings from an asset path kept in preferences, and passed to every label and
     * to the panels opened in the dock layout.
     */
    private static Typeface typeface;
    private Activity activity;
    private Context context;
    /**
     * screenHeight excludes the status bar, and margin is a fortieth of the width, for example
     * 1080 / 40 = 27 px, which most sizes and offsets below are built from.
     */
    int screenWidth, screenHeight, margin, fontSize;
    /**
     * Colors are held as six hex digits without a leading '#'. Users add "#" before parsing, or an
     * alpha byte such as "80" to make an eight-digit ARGB value.
     */
    private String dividerColor, iconColor;
    private String textColor, backgroundColor;
    boolean isDarkTheme;
    /**
     * Snapshot read from preferences in initSettings and used only to fill the views when they are
     * first built. Later updates write to the views directly.
     */
    private String cityName = "";
    private String weatherMain = "";
    private String temperatureUnit = "";
    /**
     * Read in Celsius, but addWeatherInfo overwrites it with the converted value when the unit is
     * not C, so afterwards it holds what is displayed.
     */
    private int temperature;
    /**
     * Holds the last non-empty city search reply that contained a "name" key. It is set only by
     * showCityResult.
     */
    static String cachedCityJson = "";

    /**
     * Used for animating when updating values.
     */
    private static TextView lastRefreshView, descriptionView, temperatureView, minMaxView, cityNameView, locationView;
    /**
     * Created by addUnitRow. It shows the Celsius label only when the saved unit is exactly "C";
     * any other value shows Fahrenheit.
     */
    public static TextView tempUnitView;

    private static String city;


    /**
     * Fetches the current weather for the city passed as the first execute argument and routes the
     * reply. With updateViews set it goes to updateWeatherViews, with showCity set it goes to
     * showCityResult, and both can be set. The reply is an empty string whenever the device is
     * offline or the request fails, and both consumers treat an empty string as no data.
     */
    public static class WeatherTask extends AsyncTask<String, String, String> {

        /**
         * Kept for the connectivity check and for string resources in showCityResult, and held for
         * the task's whole lifetime.
         */
        @SuppressLint("StaticFieldLeak")
        Context context;

        SharedPreferences preferences;

        boolean updateViews;

        boolean showCity;

        WeatherTask(Context context, SharedPreferences preferences, boolean updateViews, boolean showCity) {
            this.context = context;
            this.preferences = preferences;
            this.updateViews = updateViews;
            this.showCity = showCity;
        }

        /**
         * Runs off the main thread and touches no views; everything visible happens in
         * onPreExecute and onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            if (LauncherUtils.isNetworkConnected(context)) {
                // The server base comes from the WEATHER_SERVER_URL preference, with a built-in
                // default, and the current-weather query path is appended to it.
                String urlBase = preferences.getString("WEATHER_SERVER_URL", "https://api.openweathermap.org") + "/data/2.5/weather?q=";
                String weatherInfo;
                try {
                    // The city is URL-encoded as UTF-8 so that spaces and non-ASCII letters
                    // survive; for example "New York" becomes "New+York". units=metric makes
                    // "temp" arrive in Celsius.
                    String urlToUse = urlBase + URLEncoder.encode(params[0], StandardCharsets.UTF_8.name())
                            + "&units=metric&APPID=" + AppState.weatherApiKey;
                    URL url = new URL(urlToUse);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // getInputStream throws for HTTP error statuses, so a city the server doesn't
                    // know ends in the catch below and yields an empty string.
                    InputStream inStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8));
                    StringBuffer buffer = new StringBuffer();
                    String line;
                    // Lines are joined again with newlines; the JSON parser ignores that
                    // whitespace.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line).append("\n");
                    }
                    weatherInfo = buffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    weatherInfo = "";
                }
                return weatherInfo;
            }
            return "";
        }

        /**
         * Runs on the main thread. The overlay is hidden first, so it disappears even when the
         * reply is empty or fails to parse.
         */
        @Override
        protected void onPostExecute(String json) {
            if (progressBarLayout != null) {
                progressBarLayout.setVisibility(View.GONE);
            }
            if (updateViews) {
                updateWeatherViews(preferences, json);
            }
            if (showCity) {
                showCityResult(context, json);
            }
        }

        @Override
        protected void onPreExecute() {
            if (progressBarLayout != null) {
                progressBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads preferences and screen metrics into fields. It must run before setContentView, because
     * requestWindowFeature throws once content has been added.
     */
    private void initSettings() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = this;
        activity = this;
        preferences = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Subtracting the status bar makes the vertical offsets in addWeatherInfo and the row
        // heights relative to the usable area.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(context);

        margin = screenWidth / 40;

        String selectedTypefacePath = preferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), selectedTypefacePath);

        // Base font size passed to every styleLabel call, defaulting to 10 when nothing is saved.
        fontSize = preferences.getInt("FONT_SIZE", 10);

        // Applied before any builder reads a string resource, so labels come out in the chosen
        // language.
        LauncherUtils.applyLanguage(activity, preferences);

        // set theme
        if (preferences.getBoolean(AppState.darkModeKey, false)) {
            // Dark palette. The light palette below differs in every color, and isDarkTheme drives
            // the system bar icon choice.
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }

        // API 23 onwards, use dark system bar icons on the light theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current flags are read and ORed, so other visibility flags already set on the
            // decor view are kept.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Dark navigation bar icons need API 26, so on API 23 to 25 only the status
                    // bar icons switch.
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            // Both bars are painted in the page background color, so the page blends into the
            // system bars.
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            // Below API 23 the light-icon flags don't exist, so only the bar background colors are
            // set.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }

        // Last saved weather, with AppState defaults when nothing has been fetched yet; the
        // temperature is in Celsius.
        cityName = preferences.getString(AppState.cityPrefKey, AppState.defaultCity);
        weatherMain = preferences.getString(AppState.conditionPrefKey, AppState.defaultCondition);
        temperatureUnit = preferences.getString(AppState.unitPrefKey, AppState.defaultUnit);
        temperature = preferences.getInt(AppState.currentTempPrefKey, AppState.forecastDays);
    }

    /**
     * Appends a divider and a tappable row with a "change city" title over the current city in
     * dimmed text. Tapping it opens the city search panel in the shared dock layout.
     */
    private void addCityRow(RelativeLayout mainLayout, LinearLayout rowsLayout, int unitHeight) {
        addDivider(rowsLayout, context, screenWidth - margin * 4);

        // Each row is a third of unitHeight minus a small width-based gap. With screenHeight 1800
        // and width 1080: 600 / 3 − 1080 / 200 = 200 − 5 = 195 px.
        @SuppressWarnings("UnusedAssignment") LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(screenWidth - margin * 4, (unitHeight / 3) - screenWidth / 200);
        LinearLayout cityNameLayout = new LinearLayout(context);
        cityNameLayout.setLayoutParams(linearLayoutParams);
        cityNameLayout.setGravity(Gravity.CENTER);
        rowsLayout.addView(cityNameLayout);
        cityNameLayout.setOrientation(LinearLayout.VERTICAL);
        cityNameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The search panel is opened only when online. Otherwise a snackbar is shown on
                // API 22 and up, and a toast on older versions.
                if (LauncherUtils.isNetworkConnected(context)) {
                    // The dock layout is cleared first, so only one panel is ever shown inside it.
                    AppState.dockLayout.removeAllViews();
                    AppState.dockLayout.addView(CitySearchLayout.buildCitySearchLayout(context, screenWidth, city, typeface, preferences, activity, fontSize, textColor, backgroundColor));
                    AppState.dockLayout.setVisibility(View.VISIBLE);
                } else {
                    String message = context.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= 22 /*LOLLIPOP_MR1*/) {
                        LauncherUtils.showSnackbar(context, mainLayout, message, backgroundColor);
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The title takes 3/5 of the row height less 3 px and the value line takes 2/5. With a 200
        // px third: 197 × 3 / 5 = 118 and 197 × 2 / 5 = 78, using integer division.
        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((unitHeight / 3) - 3) * 3 / 5);
        TextView unitNameText = new TextView(context);
        unitNameText.setLayoutParams(linearLayoutParams);
        unitNameText.setText(context.getResources().getString(R.string.changeCity));
        unitNameText.setPadding(20, 0, 0, 0);
        unitNameText.setGravity(Gravity.BOTTOM);
        unitNameText.setEllipsize(TextUtils.TruncateAt.END);
        unitNameText.setMaxLines(1);
        LauncherUtils.styleLabel(unitNameText, 20, fontSize, textColor, typeface, Typeface.NORMAL);
        cityNameLayout.addView(unitNameText);

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((unitHeight / 3) - 3) * 2) / 5);
        LinearLayout unitLayout = new LinearLayout(context);
        unitLayout.setLayoutParams(linearLayoutParams);
        unitLayout.setOrientation(LinearLayout.HORIZONTAL);
        cityNameLayout.addView(unitLayout);

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutParams.setMargins(25, 0, 0, 0);
        cityNameView = new TextView(context);
        cityNameView.setLayoutParams(linearLayoutParams);
        cityNameView.setText(cityName);
        cityNameView.setGravity(Gravity.CENTER_VERTICAL);
        // Prefixing "80" gives an ARGB color with alpha 0x80, so the current city is drawn half
        // transparent.
        LauncherUtils.styleLabel(cityNameView, 12, fontSize, "80" + textColor, typeface, Typeface.NORMAL);
        unitLayout.addView(cityNameView);
    }

    /**
     * Builds the same divider-plus-two-line row as addCityRow; tapping it opens the temperature
     * unit chooser.
     */
    private void addUnitRow(RelativeLayout mainLayout, LinearLayout rowsLayout, int unitHeight) {
        addDivider(rowsLayout, context, screenWidth - margin * 4);

        @SuppressWarnings("UnusedAssignment") LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(screenWidth - margin * 4, (unitHeight / 3) - screenWidth / 200);
        LinearLayout unitLayout = new LinearLayout(context);
        unitLayout.setLayoutParams(linearLayoutParams);
        unitLayout.setGravity(Gravity.CENTER);
        unitLayout.setOrientation(LinearLayout.VERTICAL);
        rowsLayout.addView(unitLayout);

        unitLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the unit chooser is also gated on connectivity, with the same snackbar
                // or toast fallback.
                if (LauncherUtils.isNetworkConnected(context)) {
                    AppState.dockLayout.removeAllViews();
                    AppState.dockLayout.addView(TemperatureUnitLayout.buildUnitLayout(context, screenWidth, backgroundColor, typeface, preferences, fontSize, textColor, backgroundColor));
                    AppState.dockLayout.setVisibility(View.VISIBLE);
                } else {
                    String message = context.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= 22 /*LOLLIPOP_MR1*/) {
                        LauncherUtils.showSnackbar(context, mainLayout, message, backgroundColor);
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((unitHeight / 3) - 3) * 3 / 5);
        TextView unitNameText = new TextView(context);
        unitNameText.setLayoutParams(linearLayoutParams);
        unitNameText.setText(context.getResources().getString(R.string.tempUnit));
        unitNameText.setEllipsize(TextUtils.TruncateAt.END);
        unitNameText.setMaxLines(1);
        unitNameText.setPadding(20, 0, 0, 0);
        unitNameText.setGravity(Gravity.BOTTOM);
        LauncherUtils.styleLabel(unitNameText, 20, fontSize, textColor, typeface, Typeface.NORMAL);
        unitLayout.addView(unitNameText);

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((unitHeight / 3) - 3) * 2) / 5);
        LinearLayout nameLayout = new LinearLayout(context);
        nameLayout.setLayoutParams(linearLayoutParams);
        nameLayout.setOrientation(LinearLayout.HORIZONTAL);
        unitLayout.addView(nameLayout);

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutParams.setMargins(25, 0, 0, 0);
        tempUnitView = new TextView(context);
        tempUnitView.setLayoutParams(linearLayoutParams);
        // The check is exact and case-sensitive: only "C" selects the Celsius label.
        if ("C".equals(preferences.getString(AppState.unitPrefKey, AppState.defaultUnit))) {
            tempUnitView.setText(context.getResources().getString(R.string.celsius));
        } else {
            tempUnitView.setText(context.getResources().getString(R.string.fahrenheit));
        }
        tempUnitView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(tempUnitView, 12, fontSize, "80" + textColor, typeface, Typeface.NORMAL);
        nameLayout.addView(tempUnitView);
    }

    /**
     * Draws a 1 px line in the theme's divider color at the given width. Each row calls it first,
     * so dividers separate the rows.
     */
    private void addDivider(LinearLayout parentLayout, Context context, int width) {
        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(width, 1);
        divider.setLayoutParams(relativeLayoutParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        parentLayout.addView(divider);
    }

    /**
     * Builds the refresh row, whose value line shows the saved last-refresh stamp. Tapping it
     * either fetches new weather or, while the cache is fresh, only stamps the current time.
     */
    private void addRefreshRow(RelativeLayout mainLayout, LinearLayout rowsLayout, int unitHeight) {
        addDivider(rowsLayout, context, screenWidth - margin * 4);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(screenWidth - margin * 4, (unitHeight / 3) - screenWidth / 200);
        LinearLayout refreshLayout = new LinearLayout(context);
        refreshLayout.setLayoutParams(linearLayoutParams);
        refreshLayout.setGravity(Gravity.CENTER);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);
        rowsLayout.addView(refreshLayout);
        refreshLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (LauncherUtils.isNetworkConnected(context)) {
                    // A fetch happens only when more than two hours have passed since the last
                    // network call. Otherwise the saved values are kept, only the refresh stamp
                    // changes, and the views animate.
                    if (isCacheExpired(preferences)) {
                        String cityName = preferences.getString(AppState.cityPrefKey, AppState.defaultCity);
                        // updateViews is true and showCity is false, so the reply only refreshes
                        // this page and preferences.
                        WeatherTask weatherTask = new WeatherTask(context, preferences, true, false);
                        weatherTask.execute(cityName);
                    } else {
                        // update last refresh time
                        Date calendar = Calendar.getInstance().getTime();
                        // The same "dd-MM-yyyy hh:mm:ss aa" pattern is used everywhere so
                        // isCacheExpired can parse the stamps. It is a 12-hour clock with an AM/PM
                        // marker, and the English locale keeps that marker parseable.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        String lastRefresh = simpleDate.format(calendar);
                        preferences.edit().putString(AppState.lastRefreshPrefKey, lastRefresh).apply();
                        // lastRefreshView is assigned further down in this method, before any tap
                        // can occur.
                        lastRefreshView.setText(lastRefresh);
                        animateTextViews(temperatureView, descriptionView, minMaxView);
                    }
                } else {
                    String message = context.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= 22 /*LOLLIPOP_MR1*/) {
                        LauncherUtils.showSnackbar(context, mainLayout, message, backgroundColor);
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((unitHeight / 3) - 3) * 3 / 5);
        TextView refreshText = new TextView(context);
        refreshText.setLayoutParams(linearLayoutParams);
        refreshText.setText(context.getResources().getString(R.string.refresh));
        refreshText.setPadding(20, 0, 0, 0);
        refreshText.setGravity(Gravity.BOTTOM);
        refreshText.setEllipsize(TextUtils.TruncateAt.END);
        refreshText.setMaxLines(1);
        LauncherUtils.styleLabel(refreshText, 20, fontSize, textColor, typeface, Typeface.NORMAL);
        refreshLayout.addView(refreshText);

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((unitHeight / 3) - 3) * 2) / 5);
        LinearLayout lastRefreshLayout = new LinearLayout(context);
        lastRefreshLayout.setLayoutParams(linearLayoutParams);
        lastRefreshLayout.setOrientation(LinearLayout.HORIZONTAL);
        refreshLayout.addView(lastRefreshLayout);

        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutParams.setMargins(25, 0, 0, 0);
        TextView lastRefreshLabelText = new TextView(context);
        lastRefreshLabelText.setLayoutParams(linearLayoutParams);
        lastRefreshLabelText.setText(context.getResources().getString(R.string.lastRefresh));
        lastRefreshLabelText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(lastRefreshLabelText, 12, fontSize, "80" + textColor, typeface, Typeface.NORMAL);
        lastRefreshLayout.addView(lastRefreshLabelText);

        // last refresh
        String lastRefresh = preferences.getString(AppState.lastRefreshPrefKey, AppState.lastRefreshTimestamp);
        // The stamp is shown just after the dimmed "last refresh" label, with a 10 px gap.
        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutParams.setMargins(10, 0, 0, 0);
        // Kept static so the updaters can rewrite the stamp after a fetch.
        lastRefreshView = new TextView(context);
        lastRefreshView.setLayoutParams(linearLayoutParams);
        lastRefreshView.setText(lastRefresh);
        lastRefreshView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(lastRefreshView, 12, fontSize, "80" + textColor, typeface, Typeface.NORMAL);
        lastRefreshLayout.addView(lastRefreshView);
    }

    // shrinks each view horizontally and expands it again
    public static void animateTextViews(final View view1, final View view2, final View view3) {
        // Each of the three views gets its own collapse animator, and an end listener starts its
        // matching expand animator. The three pairs run at the same time, so each view takes about
        // 200 ms in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 0f);
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(view1, "scaleX", 0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(100);
        animator2.setDuration(100);
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
        // Chaining through the end listener makes the expand start only after the collapse
        // finishes. Both animate scaleX on the same view, so running them together would make them
        // compete.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                super.onAnimationEnd(animator1);
                animator2.start();
            }
        });
        animator.start();

        // The local variable is reused. The first collapse animator has already started and keeps
        // its own listener.
        animator = ObjectAnimator.ofFloat(view2, "scaleX", 1f, 0f);
        final ObjectAnimator animator3 = ObjectAnimator.ofFloat(view2, "scaleX", 0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(100);
        animator3.setDuration(100);
        animator3.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                super.onAnimationEnd(animator1);
                animator3.start();
            }
        });
        animator.start();

        animator = ObjectAnimator.ofFloat(view3, "scaleX", 1f, 0f);
        final ObjectAnimator animator4 = ObjectAnimator.ofFloat(view3, "scaleX", 0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(100);
        animator4.setDuration(100);
        animator4.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator1) {
                super.onAnimationEnd(animator1);
                animator4.start();
            }
        });
        animator.start();
    }

    /**
     * Builds a header as tall as a back icon of one eighth of the screen width, for example 1080 /
     * 8 = 135 px with 33 px padding. A title and a full-width divider follow.
     */
    private void addHeader(Context context, RelativeLayout relativeLayout) {
        int icon_width = screenWidth / 8;
        int iconPadding = icon_width / 4;
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(screenWidth, icon_width);
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(linearLayoutParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout.addView(headerLayout);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(icon_width, icon_width);

        ImageView backIcon = new ImageView(context);
        backIcon.setLayoutParams(headerLayoutParams);
        backIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout.addView(backIcon);
        backIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Weight 1 lets the title fill the remaining width. A right margin equal to the icon width
        // balances the back icon, so the title is centered on the screen.
        linearLayoutParams = new LinearLayout.LayoutParams(screenWidth, icon_width, 1.0f);
        linearLayoutParams.setMargins(0, 0, icon_width, 0);
        TextView headerTitle = new TextView(context);
        headerTitle.setLayoutParams(linearLayoutParams);
        headerTitle.setText(context.getResources().getString(R.string.weather));
        LauncherUtils.styleLabel(headerTitle, 18, fontSize, textColor, typeface, Typeface.BOLD);
        headerTitle.setGravity(Gravity.CENTER);
        headerLayout.addView(headerTitle);

        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(screenWidth, 1);
        divider.setLayoutParams(relativeLayoutParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        // The divider is placed by setY at the header's bottom edge, because the parent
        // RelativeLayout has no rule tying it to the header.
        divider.setY(icon_width);
        relativeLayout.addView(divider);
    }

    /**
     * Places the location line, temperature, description and min-max with absolute setY offsets
     * inside the RelativeLayout. For a 1800 px usable height and 1080 px width, the offsets are
     * 270, 435, 930 and 1007 px.
     */
    private void addWeatherInfo(RelativeLayout mainLayout) {
        // location icon and city name
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout weatherInfoLayout = new LinearLayout(context);
        weatherInfoLayout.setLayoutParams(linearLayoutParams);
        weatherInfoLayout.setGravity(Gravity.CENTER);
        weatherInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // margin × 10, for example 27 × 10 = 270 px from the top, below the header.
        weatherInfoLayout.setY(margin * 10);
        mainLayout.addView(weatherInfoLayout);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 14, screenWidth / 14);
        ImageView locationIcon = new ImageView(context);
        locationIcon.setLayoutParams(relativeLayoutParams);
        locationIcon.setImageResource(R.drawable.location);
        weatherInfoLayout.addView(locationIcon);
        locationIcon.setColorFilter(Color.parseColor("#" + iconColor));
        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        locationView = new TextView(context);
        locationView.setLayoutParams(linearLayoutParams);
        locationView.setGravity(Gravity.CENTER);
        locationView.setText(cityName);
        locationView.setTextColor(Color.BLACK);
        LauncherUtils.styleLabel(locationView, 20, fontSize, textColor, typeface, Typeface.NORMAL);
        weatherInfoLayout.addView(locationView);

        // temperature
        temperatureView = new TextView(context);
        relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        temperatureView.setLayoutParams(relativeLayoutParams);
        temperatureView.setGravity(Gravity.CENTER);
        // screenHeight / 6 + 5 margins, for example 300 + 135 = 435 px.
        temperatureView.setY((screenHeight / 6f) + margin * 5);
        LauncherUtils.styleLabel(temperatureView, 100, fontSize, textColor, typeface, Typeface.NORMAL);
        mainLayout.addView(temperatureView);
        String temperatureText;
        // Values are saved in Celsius, so only the non-C branch converts, and it does so in place
        // in the field.
        if ("C".equalsIgnoreCase(temperatureUnit)) {
            temperatureText = temperature + "\u00b0" + temperatureUnit;
            temperatureView.setText(temperatureText);
        } else {
            temperature = LauncherUtils.toFahrenheit(temperature);
            temperatureText = temperature + "\u00b0" + temperatureUnit;
            temperatureView.setText(temperatureText);
        }

        // description
        descriptionView = new TextView(context);
        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 14);
        descriptionView.setLayoutParams(linearLayoutParams);
        descriptionView.setText(weatherMain);
        descriptionView.setGravity(Gravity.CENTER);
        // The description sits a fifth of the height below the temperature's start: 300 + 360 +
        // 270 = 930 px in the example.
        descriptionView.setY((screenHeight / 6f) + (screenHeight / 5f) + margin * 10);
        LauncherUtils.styleLabel(descriptionView, 20, fontSize, textColor, typeface, Typeface.NORMAL);
        mainLayout.addView(descriptionView);

        // min - max
        int minTemperature = preferences.getInt(AppState.minTempPrefKey, AppState.columnCount);
        // The defaults are AppState constants, used only before any fetch has saved a min and a
        // max.
        int maxTemperature = preferences.getInt(AppState.maxTempPrefKey, AppState.maxItems);
        minMaxView = new TextView(context);
        relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        minMaxView.setLayoutParams(relativeLayoutParams);
        minMaxView.setGravity(Gravity.CENTER);
        minMaxView.setTextColor(Color.WHITE);
        // Adds the description's height, screenWidth / 14, so the range sits just under it: 300 +
        // 360 + 77 + 270 = 1007 px. Integer division is used here.
        minMaxView.setY((screenHeight / 6) + (screenHeight / 5) + (screenWidth / 14) + margin * 10);
        LauncherUtils.styleLabel(minMaxView, 22, fontSize, textColor, typeface, Typeface.NORMAL);
        mainLayout.addView(minMaxView);
        String minMaxText;

        // Both bounds go through the same conversion as the current temperature, so the range and
        // the main value always use one unit.
        if ("C".equalsIgnoreCase(temperatureUnit)) {
            minMaxText = minTemperature + " - " + maxTemperature + "\u00b0" + temperatureUnit;
            minMaxView.setText(minMaxText);
        } else {
            minTemperature = LauncherUtils.toFahrenheit(minTemperature);
            maxTemperature = LauncherUtils.toFahrenheit(maxTemperature);
            minMaxText = minTemperature + " - " + maxTemperature + "\u00b0" + temperatureUnit;
            minMaxView.setText(minMaxText);
        }
    }

    /**
     * Stacks the refresh, city and unit rows in a vertical LinearLayout, inside a wrapper pinned
     * to the bottom of the page.
     */
    private void addRows(RelativeLayout mainLayout) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(layoutParams);
        // The rule is added after setLayoutParams, but on the same params object before the view
        // is attached, so it still applies at layout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setGravity(Gravity.CENTER);
        mainLayout.addView(layout);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout rowsLayout = new LinearLayout(context);
        rowsLayout.setLayoutParams(linearLayoutParams);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        rowsLayout.setGravity(Gravity.CENTER);
        layout.addView(rowsLayout);
        // Three rows share unitHeight, a third of the usable height, so the rows take up about a
        // third of the screen.
        int unitHeight = screenHeight / 3;

        // The order of these calls is the order on screen from top to bottom, since each builder
        // appends to rowsLayout.
        addRefreshRow(mainLayout, rowsLayout, unitHeight);
        addCityRow(mainLayout, rowsLayout, unitHeight);
        addUnitRow(mainLayout, rowsLayout, unitHeight);
    }

    /**
     * The overlay is kept in AppState so the city and unit panels built elsewhere and this
     * activity share one container.
     */
    private void initDialogLayout() {
        AppState.dockLayout = findViewById(R.id.weatherActivityDialogLayout);
        AppState.dockLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the overlay resets its background to translucent black (alpha D9) in
                // case a panel changed it. It then hides the overlay, empties it and closes the
                // keyboard.
                AppState.dockLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                AppState.dockLayout.setVisibility(View.GONE);
                AppState.dockLayout.removeAllViews();
                LauncherUtils.hideKeyboard(activity);
            }
        });
        // Hidden at start; the row listeners fill it and make it visible.
        AppState.dockLayout.setVisibility(View.GONE);
    }

    /**
     * The static assignment lets WeatherTask show and hide this overlay. Its empty click listener
     * consumes taps so they do not reach the rows underneath.
     */
    private void initProgressBar() {
        progressBarLayout = findViewById(R.id.weatherProgBarLay);
        progressBarLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // do nothing, prevent clicks through the layout
            }
        });
    }

    /**
     * Builds the whole page in a fixed order. Settings come before setContentView, the overlays
     * come after it because they are looked up by id, and the header, the weather block and the
     * rows are added last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSettings();

        setContentView(R.layout.activity_weather);

        RelativeLayout mainLayout = findViewById(R.id.weatherBackground);
        // The palette chosen in initSettings is applied to the root layout before any child view
        // is added.
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        initDialogLayout();

        initProgressBar();

        // The header is built first, so its divider is drawn beneath the later views that overlap
        // the same RelativeLayout.
        addHeader(context, mainLayout);

        addWeatherInfo(mainLayout);

        addRows(mainLayout);
    }

    /**
     * Back closes layers from the top one down. Hiding the progress overlay does not cancel a
     * running WeatherTask, whose result is still applied. The dock is only hidden, and its
     * children stay until the next open clears them.
     */
    @Override
    public void onBackPressed() {
        // dismiss the progress bar first if visible
        if (progressBarLayout != null && progressBarLayout.getVisibility() == View.VISIBLE) {
            progressBarLayout.setVisibility(View.GONE);
        } else if (AppState.dockLayout != null && AppState.dockLayout.getVisibility() == View.VISIBLE) {
            // then close the dialog
            AppState.dockLayout.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }

    /**
     * Compares two hours before now with the saved last-network-call stamp, and reports expired
     * when that earlier time is strictly later. For a call at 10:00, now at 12:30 gives 10:30,
     * which is expired, and now at 11:59 gives 09:59, which is not. A stamp that fails to parse
     * counts as expired, so a fetch happens.
     */
    public static boolean isCacheExpired(SharedPreferences preferences) {
        String lastNetworkCall = preferences.getString(AppState.lastNetworkCallPrefKey, AppState.lastRefreshTimestamp);
        // check the cache for expiration
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR with −2 moves the time back two hours. The date is adjusted too across
        // midnight.
        calendar.add(Calendar.HOUR, -2);
        Date currentTimeMinus2Hours = calendar.getTime();
        try {
            // Formatting and parsing again drops the milliseconds, so both dates are compared at
            // one-second resolution.
            Date currentDateNow = simpleDate.parse((new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentTimeMinus2Hours)));
            Date lastNetworkCallDate = simpleDate.parse(lastNetworkCall);
            return currentDateNow != null && currentDateNow.compareTo(lastNetworkCallDate) > 0;
        } catch (ParseException pe) {
            // Returning true on a parse error makes an unreadable stamp trigger a new fetch.
            pe.printStackTrace();
            return true;
        }
    }

    /**
     * Parses a weather reply, saves it to preferences and, when this page's views exist, rewrites
     * them and animates them. Every JSON read happens before any write, so a reply missing "name",
     * "weather" or "main" throws and leaves preferences untouched.
     */
    private static void updateWeatherViews(SharedPreferences preferences, String json) {
        if (!json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String cityName = jsonObject.get("name").toString();
                JSONArray jsonArray = jsonObject.getJSONArray("weather");
                JSONObject weatherObject = (JSONObject) jsonArray.get(0);
                String weatherMain = weatherObject.get("main").toString();
                JSONObject summaryObject = (JSONObject) jsonObject.get("main");
                // getInt truncates a fractional value toward zero, so a temperature of 21.7 is
                // stored as 21.
                int currentTemperature = summaryObject.getInt("temp");
                // The min and max are not taken from the reply. They are computed from the current
                // temperature by LauncherUtils helpers.
                int minimumTemperature = LauncherUtils.randomDecrease(currentTemperature);
                int maximumTemperature = LauncherUtils.randomIncrease(currentTemperature);
                Date calendar = Calendar.getInstance().getTime();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                // Date.getTime gives epoch milliseconds, which DateFormat.format accepts as a
                // Number.
                String timestamp = simpleDate.format(calendar.getTime());

                // save to shared prefs
                preferences.edit().putString(AppState.cityPrefKey, cityName).apply();
                preferences.edit().putString(AppState.conditionPrefKey, weatherMain).apply();
                preferences.edit().putInt(AppState.currentTempPrefKey, currentTemperature).apply();
                preferences.edit().putInt(AppState.minTempPrefKey, minimumTemperature).apply();
                preferences.edit().putInt(AppState.maxTempPrefKey, maximumTemperature).apply();
                // Both stamps get the same value. lastNetworkCall drives isCacheExpired, while
                // lastRefresh is only displayed, and the non-fetch refresh path updates
                // lastRefresh alone.
                preferences.edit().putString(AppState.lastNetworkCallPrefKey, timestamp).apply();
                preferences.edit().putString(AppState.lastRefreshPrefKey, timestamp).apply();
                // mark the weather as changed
                preferences.edit().putBoolean(AppState.weatherChangedPrefKey, true).apply();

                // update views if still in view
                if (lastRefreshView != null && temperatureView != null && descriptionView != null && minMaxView != null) {
                    // Preferences keep Celsius, and the conversion applies only to the local
                    // copies used for display.
                    String unit = preferences.getString(AppState.unitPrefKey, AppState.defaultUnit);
                    if ("F".equalsIgnoreCase(unit)) {
                        currentTemperature = LauncherUtils.toFahrenheit(currentTemperature);
                        minimumTemperature = LauncherUtils.toFahrenheit(minimumTemperature);
                        maximumTemperature = LauncherUtils.toFahrenheit(maximumTemperature);
                    }
                    String temperatureText = currentTemperature + "\u00b0" + unit;
                    temperatureView.setText(temperatureText);
                    descriptionView.setText(weatherMain);
                    String temperatureInfo = minimumTemperature + " - " + maximumTemperature + "\u00b0" + unit;
                    minMaxView.setText(temperatureInfo);
                    // apply updates the in-memory preferences at once, so this read returns the
                    // timestamp just written.
                    lastRefreshView.setText(preferences.getString(AppState.lastRefreshPrefKey, AppState.lastRefreshTimestamp));
                }

                // animate
                animateTextViews(temperatureView, descriptionView, minMaxView);

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Does the same as updateWeatherViews, and also writes the new city name into both the
     * location line and the city row. It rewrites the views only when all six view fields are set.
     */
    public static void updateFullWeatherViews(SharedPreferences preferences, String json) {
        if (!json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The parse order and the saved keys match updateWeatherViews, so both paths leave
                // preferences in the same shape.
                String cityName = jsonObject.get("name").toString();
                JSONArray jsonArray = jsonObject.getJSONArray("weather");
                JSONObject weatherObject = (JSONObject) jsonArray.get(0);
                String weatherMain = weatherObject.get("main").toString();
                JSONObject summaryObject = (JSONObject) jsonObject.get("main");
                int currentTemperature = summaryObject.getInt("temp");
                int minimumTemperature = LauncherUtils.randomDecrease(currentTemperature);
                int maximumTemperature = LauncherUtils.randomIncrease(currentTemperature);
                Date calendar = Calendar.getInstance().getTime();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String timestamp = simpleDate.format(calendar.getTime());

                // save to shared prefs
                preferences.edit().putString(AppState.cityPrefKey, cityName).apply();
                preferences.edit().putString(AppState.conditionPrefKey, weatherMain).apply();
                preferences.edit().putInt(AppState.currentTempPrefKey, currentTemperature).apply();
                preferences.edit().putInt(AppState.minTempPrefKey, minimumTemperature).apply();
                preferences.edit().putInt(AppState.maxTempPrefKey, maximumTemperature).apply();
                preferences.edit().putString(AppState.lastNetworkCallPrefKey, timestamp).apply();
                preferences.edit().putString(AppState.lastRefreshPrefKey, timestamp).apply();
                // mark the weather as changed
                preferences.edit().putBoolean(AppState.weatherChangedPrefKey, true).apply();

                // update views if still in view
                if (lastRefreshView != null && temperatureView != null && descriptionView != null && minMaxView != null && locationView != null && cityNameView != null) {
                    String unit = preferences.getString(AppState.unitPrefKey, AppState.defaultUnit);
                    // Same display-only conversion: the saved values stay in Celsius.
                    if ("F".equalsIgnoreCase(unit)) {
                        currentTemperature = LauncherUtils.toFahrenheit(currentTemperature);
                        minimumTemperature = LauncherUtils.toFahrenheit(minimumTemperature);
                        maximumTemperature = LauncherUtils.toFahrenheit(maximumTemperature);
                    }
                    String tempText = currentTemperature + "\u00b0" + unit;
                    temperatureView.setText(tempText);
                    locationView.setText(cityName);
                    cityNameView.setText(cityName);
                    descriptionView.setText(weatherMain);
                    String temperatureInfo = minimumTemperature + " - " + maximumTemperature + "\u00b0" + unit;
                    minMaxView.setText(temperatureInfo);
                    lastRefreshView.setText(preferences.getString(AppState.lastRefreshPrefKey, AppState.lastRefreshTimestamp));
                }

                // animate
                animateTextViews(temperatureView, descriptionView, minMaxView);

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Drives the CitySearchLayout views with the search outcome. A found city shows its name and
     * the confirm controls, and the full reply is kept in cachedCityJson. An empty reply shows the
     * not-found title with search and retry visible. A non-empty reply without "name" changes
     * nothing, so the search controls keep their current state.
     */
    private static void showCityResult(Context context, String json) {
        // Only a non-empty reply is parsed. get throws JSONException when "name" is absent, and
        // the catch then leaves the controls as they are.
        if (!json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String cityName = jsonObject.get("name").toString();
                CitySearchLayout.resultText.setText(cityName);
                CitySearchLayout.statusText.setText(context.getResources().getString(R.string.is_this_correct));
                CitySearchLayout.confirmPanel.setVisibility(View.VISIBLE);
                CitySearchLayout.searchButton.setVisibility(View.GONE);
                CitySearchLayout.searchRow.setVisibility(View.GONE);
                cachedCityJson = json; // cache for later
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            // An empty reply comes from being offline or from any failed request, so both cases
            // also show the not-found message with search and retry visible.
            CitySearchLayout.resultText.setText(context.getResources().getString(R.string.unableToFindCity));
            CitySearchLayout.statusText.setText("");
            CitySearchLayout.searchButton.setVisibility(View.GONE);
            CitySearchLayout.searchRow.setVisibility(View.VISIBLE);
            CitySearchLayout.clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the temperature and min-max from the saved Celsius values in the saved unit, without
     * any network call. Any unit other than C is converted through LauncherUtils.toFahrenheit.
     */
    public static void updateTemperatureViews(SharedPreferences preferences) {
        String unit = preferences.getString(AppState.unitPrefKey, AppState.defaultUnit);
        int currentTemp = preferences.getInt(AppState.currentTempPrefKey, AppState.forecastDays);
        int minimumTemp = preferences.getInt(AppState.minTempPrefKey, AppState.columnCount);
        int maximumTemp = preferences.getInt(AppState.maxTempPrefKey, AppState.maxItems);

        String tempText;
        // The texts are updated only while this page's views exist. The animation below is still
        // started in both cases.
        if (temperatureView != null && minMaxView != null) {
            if ("C".equalsIgnoreCase(unit)) {
                tempText = String.valueOf(currentTemp) + "\u00b0" + unit;
                temperatureView.setText(tempText);
                tempText = String.valueOf(minimumTemp) + " - " + maximumTemp + "\u00b0" + unit;
                minMaxView.setText(tempText);
            } else {
                tempText = String.valueOf(LauncherUtils.toFahrenheit(currentTemp)) + "\u00b0" + unit;
                temperatureView.setText(tempText);
                tempText = String.valueOf(LauncherUtils.toFahrenheit(minimumTemp)) + " - " + LauncherUtils.toFahrenheit(maximumTemp) + "\u00b0" + unit;
                minMaxView.setText(tempText);
            }
        }
        animateTextViews(temperatureView, descriptionView, minMaxView);
    }

}
