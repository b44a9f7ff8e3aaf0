/*
 * Opens SettingActivity under Robolectric, taps its rows by action name and follows the intents,
 * panels and preference writes each tap causes. It then rebuilds screens to check that they read
 * the stored values. Rows are reached through the activity's items list and recyclerView, and
 * panels are read from the static SettingActivity.overlayLayout. A foreign home app is registered
 * before each test. Tests that need outside handlers for date settings or mail add them the same
 * way, so the started intents resolve.
 */
package com.lw.computerlauncher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.android.material.tabs.TabLayout;
import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.font.FontSettingActivity;
import com.lw.computerlauncher.setting.icon.IconPackActivity;
import com.lw.computerlauncher.setting.language.LanguageSetting;
import com.lw.computerlauncher.setting.themecolor.ThemeColorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;

import app.common.AppState;
import app.common.IconPackLoader;
import app.common.LauncherUtils;
import app.model.AppEntry;
import launcher.storage.LauncherDatabase;

/** Settings rows as a user taps them, and what the screens and panels they open store. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = LauncherUtils.getPrefs(context);
        // Reset because several tests assert that the flag turns true; a value left over from
        // another test would let that check pass by itself.
        AppState.shouldRefresh = false;
        // Another app is the home screen, as on a phone where this launcher is not yet the default.
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        // A filter for MAIN with the HOME and DEFAULT categories makes the package manager report
        // other.home as a home app.
        handle(pm, new ComponentName("other.home", "other.home.Home"), filter(Intent.ACTION_MAIN, Intent.CATEGORY_HOME));
    }

    /**
     * Builds a filter for the action with the given category plus CATEGORY_DEFAULT, which implicit
     * startActivity calls need in order to match. Passing DEFAULT as the category just adds it
     * twice, which does not change matching.
     */
    private static IntentFilter filter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    /**
     * Registers the component if it is absent and attaches the filter; the checked exception from
     * addIntentFilterForActivity becomes an assertion failure.
     */
    private static void handle(ShadowPackageManager pm, ComponentName component, IntentFilter filter) {
        pm.addActivityIfNotPresent(component);
        try {
            pm.addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Scrolls the list to the row with this action and taps it. */
    private static void tapRow(SettingActivity activity, String action) {
        // The last row whose action matches wins, and a missing action fails with its name in the
        // message.
        int index = -1;
        for (int i = 0; i < activity.items.size(); i++) {
            if (action.equals(activity.items.get(i).getAction())) index = i;
        }
        assertTrue("no row " + action, index >= 0);
        // Scrolling alone only requests a layout. Measuring and laying out the list at 480 by 800
        // makes it bind the row, so findViewHolderForAdapterPosition returns a holder instead of
        // null.
        activity.recyclerView.scrollToPosition(index);
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 800);
        activity.recyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Runs anything the click posted to the main thread before the caller checks intents or
        // panels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent the activity started, checks that it names the expected class and
     * builds that activity from it, so the extras reach the new screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; visibility is
     * not checked.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View rowOf(View root, String text) {
        // Returns the label's parent, the view these screens click for a row. A missing label
        // throws a NullPointerException here.
        return (View) findText(root, text).getParent();
    }

    @Test
    public void eachScreenRowOpensItsScreen() {
        SettingActivity activity = openSettings();
        // Each pair is a row action and its screen's class name under the app package. Both font
        // rows open FontSettingActivity and differ only in the TAB_NO extra: 0 for type and 1 for
        // size.
        String[][] rows = {{"THEME", "setting.themecolor.ThemeColorActivity"}, {"WALLPAPER", "setting.wallpaper.WallpaperActivity"},
                {"ICONPACK", "setting.icon.IconPackActivity"}, {"PAGER_ANIMATION", "setting.pageranimation.PagerAnimationActivity"},
                {"FONT_TYPE", "setting.font.FontSettingActivity"}, {"FONT_SIZE", "setting.font.FontSettingActivity"},
                {"HIDDEN_APPS", "hiddenapps.activities.HiddenAppsActivity"}, {"LOCKED_APPS", "setting.lockedapps.activity.LockedAppsActivity"},
                {"LANGUAGE", "setting.language.LanguageSetting"}, {"WEATHER", "weatheractivity.WeatherActivity"}};
        for (String[] row : rows) {
            tapRow(activity, row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(row[0], "com.lw.computerlauncher." + row[1], started.getComponent().getClassName());
            if (row[0].startsWith("FONT_")) assertEquals(row[0].equals("FONT_SIZE") ? 1 : 0, started.getIntExtra("TAB_NO", -1));
        }
    }

    @Test
    public void outsideRowsStartTheirIntents() {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        // Date settings and a mailto SENDTO handler are registered so that those rows have an
        // activity to start.
        handle(pm, new ComponentName("sys.settings", "sys.settings.Date"), filter(Settings.ACTION_DATE_SETTINGS, Intent.CATEGORY_DEFAULT));
        IntentFilter mail = filter(Intent.ACTION_SENDTO, Intent.CATEGORY_DEFAULT);
        mail.addDataScheme("mailto");
        handle(pm, new ComponentName("mail.app", "mail.app.Compose"), mail);
        SettingActivity activity = openSettings();

        tapRow(activity, "TIME_FORMAT");
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        tapRow(activity, "RATE_US");
        assertEquals("market://details?id=com.lw.computerlauncher", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("IS_RATING_DONE", false));
        tapRow(activity, "FEEDBACK");
        // The feedback row starts a wrapper intent, and the mail intent is read from its
        // EXTRA_INTENT.
        Intent mailIntent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mailIntent.getDataString().startsWith("mailto:?subject=Feedback"));
        tapRow(activity, "PRIVACY");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        tapRow(activity, "REMOVE_ADS");
        assertEquals("https://play.google.com/store/apps/details?id=com.lw.computerlauncher",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacySettingsRowAndBannerFollowTheirPrefs() {
        SettingActivity plain = openSettings();
        // Without SHOW_PRIVACY_SETTINGS the row is left out of items altogether. With it and
        // SHOW_ADDS set, the second activity gets the row plus one more child in the list's
        // parent.
        assertFalse(plain.items.stream().anyMatch(item -> "PRIVACY_SETTINGS".equals(item.getAction())));
        prefs.edit().putBoolean("SHOW_PRIVACY_SETTINGS", true).putBoolean("SHOW_ADDS", true).apply();
        SettingActivity activity = openSettings();
        tapRow(activity, "PRIVACY_SETTINGS");
        // Tapping this row keeps settings open.
        assertFalse(activity.isFinishing());
        // The banner's frame sits under the list.
        ViewGroup main = (ViewGroup) activity.recyclerView.getParent();
        assertEquals(((ViewGroup) plain.recyclerView.getParent()).getChildCount() + 1, main.getChildCount());
    }

    @Test
    public void themeColourTapIsStoredAndMarked() {
        SettingActivity settings = openSettings();
        tapRow(settings, "THEME");
        ThemeColorActivity activity = follow(settings, ThemeColorActivity.class);
        // Child 1 of the layout holds the colour rows. In each row, the children are swatches, and
        // child 0 of each swatch is its mark.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)).getChildAt(0);
        ViewGroup swatch = (ViewGroup) firstRow.getChildAt(1);
        assertEquals(0xFF1E88E5, ((ColorDrawable) swatch.getBackground()).getColor());
        // The second swatch of the first row is 0xFF1E88E5. Tapping it stores the colour as six
        // hex digits without alpha, raises shouldRefresh, shows its own mark and hides the first
        // swatch's mark.
        swatch.performClick();
        assertEquals("1E88E5", prefs.getString("THEME_COLOR", null));
        assertTrue(AppState.shouldRefresh);
        assertEquals(View.VISIBLE, swatch.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) firstRow.getChildAt(0)).getChildAt(0).getVisibility());
        // Opened again, the screen marks the stored colour.
        ThemeColorActivity again = Robolectric.buildActivity(ThemeColorActivity.class).setup().get();
        layout = (ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0);
        firstRow = (ViewGroup) ((ViewGroup) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, ((ViewGroup) firstRow.getChildAt(1)).getChildAt(0).getVisibility());
    }

    @Test
    public void fontPagesStoreSizeAndTypeAndUpdateTheSample() {
        SettingActivity settings = openSettings();
        tapRow(settings, "FONT_SIZE");
        FontSettingActivity activity = follow(settings, FontSettingActivity.class);
        // mainBackFont holds the tab titles. FONT_SIZE arrived with TAB_NO 1, so the size page is
        // shown first.
        View root = activity.findViewById(R.id.mainBackFont);
        assertTrue(findText(root, "Font size") != null);

        // Large stores 12. The sample's size in sp, found by dividing its pixels by scaledDensity,
        // is a base of 22 plus that value, so 34.
        rowOf(pageView(activity, 1), "Large").performClick();
        assertEquals(12, prefs.getInt("FONT_SIZE", 0));
        assertEquals(22 + 12, FontSettingActivity.sampleText.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(findText(root, "Font type") != null);
        // Type rows store the typeface's asset path under SELECTED_TYPEFACE.
        rowOf(pageView(activity, 0), "DejaVu Serif").performClick();
        assertEquals("fonts/DejaVuSerif.ttf", prefs.getString("SELECTED_TYPEFACE", null));
        // The settings screen is built again with the stored size and font.
        TextView title = findText(openSettings().findViewById(android.R.id.content), "Settings");
        // The rebuilt title uses a base of 18 sp plus the stored 12, so 30 sp.
        assertEquals(18 + 12, title.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    /**
     * Finds the page by its fragment class name (0 is the type page, 1 the size page) and returns
     * its root view; fails if that fragment has not been created.
     */
    private static View pageView(FragmentActivity activity, int page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(page == 0 ? "FontTypeFragment" : "FontSizeFragment")) return fragment.getView();
        }
        throw new AssertionError("page " + page + " not built");
    }

    @Test
    public void iconPackListOffersDefaultAndSystemAndStoresTheChoice() {
        SettingActivity settings = openSettings();
        tapRow(settings, "ICONPACK");
        // The home table is empty: the preview is built from no tiles.
        IconPackActivity activity = follow(settings, IconPackActivity.class);
        View root = activity.findViewById(android.R.id.content);
        assertTrue(findText(root, context.getString(R.string.iconpack)) != null);

        rowOf(root, "System").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // System stores SYSTEM under ICON_PACKAGE and also sets the static
        // IconPackResolver.packageName.
        assertEquals("SYSTEM", prefs.getString("ICON_PACKAGE", null));
        assertEquals("SYSTEM", IconPackLoader.IconPackResolver.packageName);
    }

    @Test
    public void iconPackPreviewSkipsTilesOfUnknownType() {
        LauncherDatabase db = new LauncherDatabase(context);
        // Before the screen opens, two rows are written to the home table: one of type WIDGET and
        // one of type ICON.
        db.open();
        db.replaceAppInfo(Arrays.asList(new AppEntry(0, "Widget", "w.pkg", "w.Act", "WIDGET", null, null),
                new AppEntry(1, "App", "a.pkg", "a.Act", "ICON", null, null)));
        db.close();
        IconPackActivity activity = Robolectric.buildActivity(IconPackActivity.class).setup().get();
        // Preview: top bar, divider, then the preview holding a frame and the rows of tiles.
        ViewGroup layout = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ViewGroup preview = (ViewGroup) ((ViewGroup) layout.getChildAt(2)).getChildAt(0);
        // Only one tile is built in the first row of tiles, so the WIDGET entry is skipped and
        // only the ICON entry is drawn.
        assertEquals(1, ((ViewGroup) ((ViewGroup) preview.getChildAt(1)).getChildAt(0)).getChildCount());
    }

    @Test
    public void languageTapStoresCodeAndClosesSettingsForRebuild() {
        // The controller is kept so that the same settings activity can be paused and resumed
        // after the language screen closes.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        tapRow(controller.get(), "LANGUAGE");
        LanguageSetting language = follow(controller.get(), LanguageSetting.class);
        rowOf(language.findViewById(android.R.id.content), "Deutsch").performClick();
        assertEquals("de", prefs.getString("LANGUAGE_CODE", null));
        // Deutsch stores the code de and closes the language screen; the resume that follows
        // finishes settings as well.
        assertTrue(language.isFinishing());

        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        // The home screen is built again in the chosen language.
        Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(findText(home.getWindow().getDecorView(), "Widget hinzufügen") != null);
        // Resets the JVM default locale, which the chosen language may have changed, so that later
        // tests start in US English.
        Locale.setDefault(Locale.US);
    }

    /**
     * Finds a label in the static overlay and checks that the overlay is visible at that moment.
     * The label itself is returned, and clicking it runs that panel action.
     */
    private static View panelButton(String text) {
        TextView button = findText(SettingActivity.overlayLayout, text);
        assertEquals(View.VISIBLE, SettingActivity.overlayLayout.getVisibility());
        return button;
    }

    @Test
    public void darkModePanelTurnsItOnAndTheScreensAreRebuiltDark() {
        SettingActivity activity = openSettings();
        // DARK_MODE opens a panel in the overlay rather than a new screen, and its message states
        // the current mode.
        tapRow(activity, "DARK_MODE");
        assertTrue(findText(SettingActivity.overlayLayout, "Dark mode is off.") != null);
        panelButton("Turn on").performClick();
        assertTrue(prefs.getBoolean("IS_DARK_MODE", false));
        // Turning it on finishes settings and raises shouldRefresh. The flag is cleared before the
        // settings screen is built again, and the dark background 0xFF000000 is read from the
        // list's parent.
        assertTrue(activity.isFinishing() && AppState.shouldRefresh);

        AppState.shouldRefresh = false;
        View list = (View) openSettings().recyclerView.getParent();
        assertEquals(0xFF000000, ((ColorDrawable) list.getBackground()).getColor());
    }

    @Test
    public void batterySaverPanelTellsTheStateAndOpensItsSettings() {
        // Power save mode is switched on in the shadow PowerManager first, so the panel shows its
        // on message.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        SettingActivity activity = openSettings();
        tapRow(activity, "BATTERY_SAVER");
        assertTrue(findText(SettingActivity.overlayLayout, context.getString(R.string.battery_saver_is_on)) != null);
        panelButton("Open").performClick();
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Open starts the system battery saver settings and hides the overlay.
        assertEquals(View.GONE, SettingActivity.overlayLayout.getVisibility());
    }

    @Test
    public void resetPanelForgetsTheLookAndRestartsTheHomeScreen() {
        // Seeds a value for every key the reset removes, plus LANGUAGE_CODE, which the reset
        // keeps.
        prefs.edit().putString("THEME_COLOR", "E53935").putInt("FONT_SIZE", 14).putBoolean("IS_DARK_MODE", true)
                .putString("ICON_PACKAGE", "SYSTEM").putString("LANGUAGE_CODE", "en").apply();
        SettingActivity activity = openSettings();
        tapRow(activity, "RESET");
        panelButton("No").performClick();
        // No hides the panel and leaves the stored colour untouched.
        assertEquals(View.GONE, SettingActivity.overlayLayout.getVisibility());
        assertEquals("E53935", prefs.getString("THEME_COLOR", null));

        tapRow(activity, "RESET");
        panelButton("Yes").performClick();
        // Yes removes the colour, font size, dark mode and icon pack but keeps the language. It
        // then starts this package's HOME intent and finishes settings, so the home screen starts
        // over.
        assertNull(prefs.getString("THEME_COLOR", null));
        assertFalse(prefs.contains("FONT_SIZE") || prefs.contains("IS_DARK_MODE") || prefs.contains("ICON_PACKAGE"));
        assertEquals("en", prefs.getString("LANGUAGE_CODE", null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(context.getPackageName(), home.getPackage());
        assertTrue(activity.isFinishing());
    }

    /** Select from gallery: the cropped picture becomes the system wallpaper, number -1. */
    @Test
    public void galleryRowSetsTheCroppedPictureAsTheWallpaper() throws Exception {
        SettingActivity settings = openSettings();
        tapRow(settings, "GALLERY");
        // The gallery row starts the crop screen for a result. The test plays that screen by
        // writing a 40 by 60 red PNG into the cache and returning its Uri in a
        // CropImage.ActivityResult.
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        File picture = new File(settings.getCacheDir(), "cropped.png");
        Bitmap red = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, Uri.fromFile(picture), null, new float[0], new Rect(), 0, new Rect(), 1));
        // RESULT_OK with that result makes settings set the picture as the system wallpaper, store
        // -1 under WALLPAPER_NUMBER and finish; pixel (5,5) of the wallpaper then reads red.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, result);

        assertEquals(-1, prefs.getInt("WALLPAPER_NUMBER", 0));
        assertEquals(Color.RED, shadowOf(WallpaperManager.getInstance(settings)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5));
        assertTrue(settings.isFinishing());
    }
}
