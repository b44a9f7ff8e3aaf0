/*
 * Builds the launcher at create time: it reads the prefs, saves the theme settings on the first
 * start, and stacks a full-screen pager under a hidden popup layer inside one RelativeLayout.
 * Shared state is published in static fields here and in AppState, and these stay unset until
 * onCreate has run. onResume rebuilds the activity whenever another screen has left a flag.
 * onActivityResult finishes binding a widget, or launches or uninstalls a picked app. Back
 * collapses the panel, or lets a resumed page handle it, or resets the home page.
 */
package com.lw.computerlauncher;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lw.computerlauncher.utils.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.common.AbstractSettings;
import app.common.AppState;
import app.common.LauncherUtils;
import app.common.PagerState;
import app.filebrowser.HomeLayout;
import app.launcher.pager.PageAdapter;
import app.ui.BaseFragment;
import launcher.storage.LauncherDatabase;
import ui.dialog.TermsDialog;

/**
 * The home-screen activity: builds the pager of launcher pages over the desktop popup layer, the
 * settings every page reads (AppState.themeConfig) and the home page (HomeLayout), and takes the
 * results and flags the other screens leave for it.
 */
public class Launcher extends AppCompatActivity {

    /**
     * The home page built in onCreate; its overlayPage is the pager's first page and onBackPressed
     * falls back to its reset.
     */
    public static AbstractSettings theme;
    /**
     * prefs and preferences are assigned together in onCreate, so both always refer to the same
     * SharedPreferences object.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    /**
     * May be null; onBackPressed touches it only when it is non-null and expanded.
     */
    public static SlidingUpPanelLayout slidingPanel;
    public static float panelSlideOffset;
    /** How far the pager is between two pages; long presses act only when it is settled. */
    public static float pageScale;
    /** One of the five columns of the home grid. */
    public static int columnWidth;
    /**
     * The most recently created Launcher, set at the top of onCreate, so the static long-press
     * handlers have an activity to open settings from.
     */
    @SuppressLint("StaticFieldLeak")
    private static Launcher instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        prefs = preferences = LauncherUtils.getPrefs(this);
        LauncherUtils.applyLanguage(this, prefs);
        // Created before the first-start check because saveThemeSettings takes the home page as an
        // argument.
        HomeLayout home = new HomeLayout(this, this);
        // The theme's own look (font, colours, icon sizes, wallpaper) is stored on its first start;
        // THEME_NAME tells it was.
        if (!prefs.contains("THEME_NAME")) {
            LauncherUtils.saveThemeSettings(this, this, home, prefs);
        }
        int screenWidth = LauncherUtils.getScreenWidth(this);
        // Integer division, e.g. a 1080 px wide screen gives 216 px per column; any remainder is
        // dropped.
        columnWidth = screenWidth / 5;

        RelativeLayout root = new RelativeLayout(this);
        CustomViewPager pager = new CustomViewPager(this, null);
        pager.setId(R.id.launcherPager);
        root.addView(pager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added to root after the pager, so when visible it draws on top of every page; it stays
        // GONE until something puts a popup in it.
        AppState.desktopLayout = new RelativeLayout(this);
        AppState.desktopLayout.setVisibility(View.GONE);
        // A tap beside the open popup closes it.
        AppState.desktopLayout.setOnClickListener(v -> v.setVisibility(View.GONE));
        root.addView(AppState.desktopLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppState.rootLayout = root;

        // Collects the look read from prefs, with a default for each key when it is missing, and
        // becomes AppState.themeConfig before the adapter creates any pages.
        PagerState state = new PagerState();
        state.setPager(pager);
        state.setScreenWidth(screenWidth);
        state.setScreenHeight(LauncherUtils.getScreenHeight(this));
        state.setTypeface(Typeface.createFromAsset(getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf")));
        state.setThemeColor(prefs.getString("THEME_COLOR", "000000"));
        state.setTextSize(prefs.getInt("FONT_SIZE", 10));
        state.setTextColor(prefs.getString("FONT_COLOR", "000000"));
        state.setTileColor(prefs.getString("ICON_SHAPE_COLOR", "FF0000"));
        state.setIconShapeNumber(prefs.getInt("ICON_SHAPE_NUMBER", 1));
        // One fortieth of the width, e.g. 27 px on a 1080 px screen.
        state.setPadding(screenWidth / 40);
        state.setGridColumns(3);
        state.setGridRows(2);
        AppState.themeConfig = state;

        // The database is opened only for these two loads and closed again before the pages are
        // built.
        LauncherDatabase db = new LauncherDatabase(this);
        db.open();
        AppState.hiddenItems = db.loadLockedApps();
        AppState.widgetList = db.loadAppInfo(this);
        db.close();

        // home gets the state only after every field on it is set, and then becomes the static
        // theme.
        home.setState(state);
        theme = home;

        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());
        state.setAdapter(adapter);
        pager.setAdapter(adapter);
        // The transformer number comes from PAGER_ANIMATION_NO, 9 when unset; true reverses the
        // drawing order of the pages.
        pager.setPageTransformer(true, LauncherUtils.createPageTransformer(prefs.getInt("PAGER_ANIMATION_NO", 9)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 up to but not including 1 and is 0 on a settled page,
                // so pageScale is 0 only when no swipe is in progress.
                pageScale = positionOffset;
            }
        });
        pager.setCurrentItem(theme.overlayPage);
        setContentView(root);

        // Over the home page: the terms until they are accepted, then the rating prompt, whose
        // counter goes up on each start.
        if (prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            AppState.desktopLayout.addView(TermsDialog.createTermsDialog(this, this, prefs, screenWidth,
                    state.getTypeface(), state.getThemeColor(), state.getTextSize()));
            AppState.desktopLayout.setVisibility(View.VISIBLE);
        } else if (savedInstanceState == null) {
            LauncherUtils.showAppRater(this, this, prefs, screenWidth, state.getThemeColor(), state.getTypeface(),
                    state.getTextSize());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The widget host is static and may be null, so each call is guarded; it listens only
        // between onStart and onStop.
        if (HomeLayout.appWidgetHost != null) {
            HomeLayout.appWidgetHost.startListening();
        }
    }

    @Override
    protected void onStop() {
        // Listening stops before super.onStop, mirroring the start that follows super.onStart.
        if (HomeLayout.appWidgetHost != null) {
            HomeLayout.appWidgetHost.stopListening();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The settings screens leave these flags when a change must show on the home screen,
        // which is then built again.
        if (AppState.shouldRefresh || AppState.isBottomBarVisible || AppState.isWidgetMode || AppState.isShuffleOn
                || prefs.getBoolean("IS_LANGUAGE_CHANGED", false)) {
            // Flags are cleared before recreate; otherwise the new instance's onResume would find
            // them set and rebuild again, endlessly.
            AppState.shouldRefresh = AppState.isBottomBarVisible = AppState.isWidgetMode = AppState.isShuffleOn = false;
            prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
            recreate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 222 || requestCode == 223) && resultCode == RESULT_OK && data != null) {
            // A picked widget whose provider names a configure activity is stored only once that
            // activity returns OK (223).
            int widgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            // A missing id gives -1; info may then be null, and the data goes straight to
            // onWidgetBound.
            AppWidgetProviderInfo info = HomeLayout.appWidgetManager.getAppWidgetInfo(widgetId);
            // Example: a pick (222) with a configure activity starts it as 223; its OK result
            // returns here with 223 and is bound. A pick without a configure activity is bound at
            // once.
            if (requestCode == 222 && info != null && info.configure != null) {
                startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 223);
            } else {
                HomeLayout.onWidgetBound(data);
            }
        } else if ((requestCode == 1002 || requestCode == 1003) && resultCode == 1001 && data != null) {
            String pkgName = data.getStringExtra("pkgName");
            String activityName = data.getStringExtra("activityName");
            if (requestCode == 1002) {
                LauncherUtils.launchApp(this, pkgName, activityName);
            } else {
                LauncherUtils.uninstallApp(this, this, pkgName, activityName);
            }
        }
    }

    /**
     * Storage granted at the music player's request (23): the home screen is built again, so the
     * player scans the songs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a refusal, so no
        // rebuild happens.
        if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    /** Back closes what is open; the home screen itself never closes. */
    @Override
    public void onBackPressed() {
        if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return;
        }
        // Only a resumed BaseFragment is asked, in fragment-manager order; the first that returns
        // true consumes the press.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseFragment && page.isResumed() && ((BaseFragment) page).onBackPressed()) {
                return;
            }
        }
        // super.onBackPressed is never called, so the activity is not finished; the home page is
        // reset instead.
        theme.reset();
    }

    /** A long press on an empty launcher page opens the launcher settings. */
    public static void onHomeLongPress() {
        // Needs a Launcher to have gone through onCreate; before that, instance is null.
        LauncherUtils.openSettings(instance);
    }

    /** A long press on a taskbar widget opens the launcher settings. */
    public static void showSettingsPanel() {
        LauncherUtils.openSettings(instance);
    }
}
