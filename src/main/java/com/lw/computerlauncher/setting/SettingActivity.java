/*
 * Builds the launcher's settings screen entirely in code, without XML layouts. onCreate first
 * calls setupWindow to read theme, font and size values from the shared preferences and colour the
 * system bars. It then fills a list of SettingItem rows and stacks a header, an optional
 * set-as-default-launcher banner, a RecyclerView driven by SettingsAdapter and an optional banner
 * ad in a vertical layout, with a hidden overlay above everything. Cropping a picture for the
 * wallpaper goes through an activity-result launcher registered during onCreate and handled by the
 * nested WallpaperSetter. Shared AppState flags decide in onResume and onBackPressed whether the
 * screen closes itself.
 */
package com.lw.computerlauncher.setting;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.CropCallback;
import app.common.LauncherUtils;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.lw.computerlauncher.R;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import launcher.storage.LauncherDatabase;
import settings.menu.SettingItem;
import settings.menu.SettingsAdapter;

/**
 * Both context and activity point at this instance once setupWindow has run, so every builder
 * method that reads them must be called after it.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Static, so code holding this reference outside the instance can reach the overlay;
     * addOverlay replaces it on each onCreate.
     */
    public static RelativeLayout overlayLayout;
    SettingsAdapter adapter;
    /**
     * Scratch reference reused by addItem; it holds the item appended last.
     */
    SettingItem currentItem;
    List<SettingItem> items;
    RecyclerView recyclerView;
    final int columnCount = 1;
    /**
     * Set by setupWindow from the dark-mode preference; it decides whether the light system-bar
     * flags are added.
     */
    boolean darkMode;
    private AdView adView;

    /**
     * Read from FONT_SIZE with a default of 10, and passed to LauncherUtils.styleLabel together
     * with each label's own base size.
     */
    private int fontSize;

    /**
     * Colours are held as six-digit hex strings without '#'; the Color.parseColor calls here
     * prefix '#' themselves.
     */
    private String accentColor, dividerColor, backgroundColor, textColor, themeColor;
    private Typeface typeface;
    private int screenWidth;
    private Context context;
    private Activity activity;
    /**
     * Created by registerCropLauncher during onCreate; startCrop needs it to be non-null.
     */
    private ActivityResultLauncher<CropImageContractOptions> cropLauncher;
    private SharedPreferences preferences;
    /**
     * Screen width divided by 60, e.g. 1080 px gives 18 px; used as text margins and handed to the
     * adapter.
     */
    private int padding;

    /**
     * Must run before setContentView, because requestWindowFeature is rejected once content is
     * set. It must also run before any builder method, since it fills context, activity,
     * preferences and every colour and size field.
     */
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        preferences = getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        padding = screenWidth / 60;
        themeColor = this.preferences.getString("THEME_COLOR", "000000");
        String fontPath = this.preferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // SELECTED_TYPEFACE has to name a font file bundled in the app's assets, because the
        // typeface is loaded from that asset path.
        typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);
        fontSize = this.preferences.getInt("FONT_SIZE", 10);
        // Runs before onCreate reads the item titles, so any locale it applies is already in place
        // when those strings are fetched.
        LauncherUtils.applyLanguage(activity, this.preferences);

        // Dark mode uses a black background with white text and a dark divider; light mode inverts
        // these, with a pale divider and black accent.
        if (this.preferences.getBoolean(AppState.darkModeKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
            dividerColor = "282828";
            darkMode = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
            dividerColor = "E8E8E8";
            darkMode = false;
        }

        // From API 23 the light status-bar flag turns the status icons dark so they stay visible
        // on the white light-mode bar; API 26 adds the same for the navigation bar. In dark mode
        // the flags are written back unchanged, so the icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkMode) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            // Below API 23 there is no light-icon flag, so only the bar colours are set;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint them.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }
    /**
     * Appends a one-pixel-high strip in the divider colour to the end of the given container.
     */
    private void addDivider(LinearLayout fullContainer, Context context) {
        RelativeLayout dividerLayout = new RelativeLayout(context);
        dividerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        dividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        fullContainer.addView(dividerLayout);
    }
    /**
     * Converts the display width from pixels to dp for the adaptive banner, e.g. 1080 px at
     * density 3.0 gives 360.
     */
    private AdSize buildAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * The header row is one eighth of the screen width high, e.g. 135 px on a 1080 px screen, with
     * a square back button padded by 135 / 4 = 33 px. The title takes the remaining width through
     * weight 1, and its right margin, equal to the button width, centres it on the screen rather
     * than on the leftover space. A divider follows the row.
     */
    private void addHeader(Context context, LinearLayout full_ll) {
        int bhadding = screenWidth / 8;
        int padding = bhadding / 4;
        LinearLayout header_ll = new LinearLayout(context);
        header_ll.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bhadding));
        header_ll.setOrientation(LinearLayout.HORIZONTAL);
        full_ll.addView(header_ll);
        ImageView back_imgview = new ImageView(context);
        back_imgview.setLayoutParams(new LinearLayout.LayoutParams(bhadding, bhadding));
        back_imgview.setPadding(padding, padding, padding, padding);
        back_imgview.setImageResource(R.drawable.ic_back);
        header_ll.addView(back_imgview);
        back_imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView app_settings = new TextView(context);
        app_settings.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bhadding, 1));
        ((LinearLayout.LayoutParams) app_settings.getLayoutParams()).setMargins(0, 0, bhadding, 0);
        app_settings.setText(context.getResources().getString(R.string.settings));
        LauncherUtils.styleLabel(app_settings, 18, fontSize, textColor,
                typeface, Typeface.BOLD);
        app_settings.setGravity(Gravity.CENTER);
        header_ll.addView(app_settings);
        addDivider(full_ll, context);
    }

    /**
     * Builds the tappable banner that sends the user to the system home-app settings. The vertical
     * padding is one sixth of borderRadius: with a 1080 px screen the caller passes 180, giving 30
     * px.
     */
    private void addDefaultLauncherButton(LinearLayout dialogLayout, int borderRadius, int packageCount) {
        int border = ((borderRadius / 6));
        RelativeLayout.LayoutParams fullContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout ilcustom = new LinearLayout(context);
        ilcustom.setLayoutParams(fullContainerLayoutParams);
        ilcustom.setGravity(Gravity.CENTER);
        ilcustom.setPadding(0, border, 0, border);
        ilcustom.setOrientation(LinearLayout.VERTICAL);
        int colorRed = Color.GRAY;
        // Grey shows only until the colour animation at the end of this method starts and takes
        // over the background.
        ilcustom.setBackgroundColor(colorRed);
        dialogLayout.addView(ilcustom);

        ilcustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception is caught and dropped, so a failing launch does not crash the
                // settings screen.
                try {
                    Intent launcherSettingsIntent = new Intent("android.settings.HOME_SETTINGS");
                    launcherSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starts HOME_SETTINGS only when some activity resolves it, so no activity
                    // launch is attempted on devices without such a screen; the desktop is hidden
                    // and this screen closed either way.
                    if (context.getPackageManager().resolveActivity(launcherSettingsIntent, 0) != null) {
                        context.startActivity(launcherSettingsIntent);
                    }
                    // The shared desktop layout is hidden only when AppState holds one.
                    if (AppState.desktopLayout != null) {
                        AppState.desktopLayout.setVisibility(View.GONE);
                    }
                    activity.finish();
                } catch (Exception ignored) {
                }
            }
        });

        // set content
        TextView tvAppName = new TextView(context);
        tvAppName.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvAppName.setText(String.valueOf(context.getResources().getString(R.string.make_default_launcher)));
        tvAppName.setTextColor(Color.RED);
        tvAppName.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        tvAppName.setEllipsize(TextUtils.TruncateAt.END);
        tvAppName.setMaxLines(1);
        LauncherUtils.styleLabel(tvAppName, 12, fontSize,
                "FFFFFF", typeface, Typeface.BOLD);
        ilcustom.addView(tvAppName);

        TextView tvAppCount = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, padding, padding, 0);
        tvAppCount.setLayoutParams(lp);
        tvAppCount.setText(String.valueOf(context.getResources().getString(R.string.make_default_msg1)));
        tvAppCount.setEllipsize(TextUtils.TruncateAt.END);
        tvAppCount.setMaxLines(1);
        tvAppCount.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics()), 0.8f);
        tvAppCount.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(tvAppCount, 11, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
        ilcustom.addView(tvAppCount);

        // Replaces the single-line limit set above, so the message can wrap onto as many lines as
        // it needs.
        tvAppCount.setMaxLines(Integer.MAX_VALUE);

        // Trigger the color cycling animation
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(
                ilcustom,
                "backgroundColor",
                Color.RED,
                Color.BLUE

        );
        colorAnimation.setDuration(3000);
        // ArgbEvaluator blends each colour channel separately; without it the two ints would be
        // interpolated as plain numbers, giving unrelated colours midway.
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // With INFINITE repeats and REVERSE mode the background runs from red to blue over 3 s and
        // back again without end, so one full cycle takes 6 s.
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
    }

    /**
     * Appends one row to items; call order is the order in which rows reach the adapter. onCreate
     * passes header rows a null key and icon 0, and sets isDivider on the first row after each
     * header.
     */
    private void addItem(String title, String key, int iconRes, boolean isHeader, boolean isDivider) {
        currentItem = new SettingItem();
        currentItem.setTitle(title);
        currentItem.setKey(key);
        currentItem.setIconRes(iconRes);
        currentItem.setHeader(isHeader);
        currentItem.setDivider(isDivider);
        items.add(currentItem);
    }

    /**
     * Always adds a vertical container, which stays empty unless another package is the current
     * home app.
     */
    private void addDefaultLauncherSection(LinearLayout fullContainer) {
        LinearLayout defaultContainer = new LinearLayout(context);
        defaultContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        defaultContainer.setOrientation(LinearLayout.VERTICAL);
        fullContainer.addView(defaultContainer);

        // Calculate container dimensions
        int ADADS = screenWidth / 6;
        int numColumns = screenWidth / 15;

        // Resolving ACTION_MAIN with CATEGORY_HOME and MATCH_DEFAULT_ONLY finds the package the
        // system currently uses as home.
        Intent newIntent = new Intent(Intent.ACTION_MAIN);
        newIntent.addCategory(Intent.CATEGORY_HOME);
        final String defaultPackage = context.getPackageManager().resolveActivity(newIntent,
                PackageManager.MATCH_DEFAULT_ONLY ).activityInfo.packageName;

        // The banner is shown only when that package differs from this app's own.
        if (!context.getApplicationContext().getPackageName().equals(defaultPackage))
            addDefaultLauncherButton(defaultContainer, ADADS, numColumns);

    }

    /**
     * adView must already exist with its unit id set; onCreate calls this only after doing both,
     * and the size is set before loadAd.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Reloads the locked-app list into AppState.hiddenItems on a new thread, so the database read
     * does not block the UI thread; the field is assigned from that thread once the read finishes.
     */
    private void syncPreferences() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LauncherDatabase db = new LauncherDatabase(context);
                db.open();
                AppState.hiddenItems = db.loadLockedApps();
                db.close();
            }
        }).start();
    }

    /**
     * Fixes the crop frame to the real display size, system bars included, e.g. 1080 x 2400 gives
     * a 1080:2400 ratio, so the result fits the full screen. registerCropLauncher must have run
     * first.
     */
    public void startCrop() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        int targetWidth = displayMetrics.widthPixels;
        int targetHeight = displayMetrics.heightPixels;
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.aspectRatioX = targetWidth;
        cropImageOptions.aspectRatioY = targetHeight;
        cropImageOptions.fixAspectRatio = true;
        // No source URI is passed here.
        CropImageContractOptions cropOptions = new CropImageContractOptions(null, cropImageOptions);

        cropLauncher.launch(cropOptions);
    }

    /**
     * Must run while the activity is being created, because registerForActivityResult throws once
     * the lifecycle has reached STARTED; onCreate calls it for that reason.
     */
    public void registerCropLauncher() {
        CropCallback callback = new WallpaperSetter(this);
        cropLauncher = registerForActivityResult(new CropImageContract(), callback::onCropResult);
    }

    /**
     * Applies a cropped image as the system wallpaper. It casts its context to SettingActivity to
     * close the screen, so it must be built with that activity.
     */
    static class WallpaperSetter implements CropCallback {
        private final Context context;

        public WallpaperSetter(Context context) {
            this.context = context;
        }

        /**
         * Decodes the image behind a content URI through a read-only file descriptor; it returns
         * null when an IOException occurs, and the caller then does nothing.
         */
        private Bitmap loadBitmap(Uri uri) {
            try {
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                pfd.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onCropResult(CropImageView.CropResult result) {
            if (result.isSuccessful()) {
                Uri croppedImageUri = result.getUriContent();
                Bitmap wallpaperBitmap = loadBitmap(croppedImageUri);
                if (wallpaperBitmap != null) {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                    try {
                        wallpaperManager.setBitmap(wallpaperBitmap);
                        SharedPreferences themePrefs = LauncherUtils.getPrefs(context);
                        SharedPreferences.Editor wallpaperEditor = themePrefs.edit();
                        wallpaperEditor.putInt("WALLPAPER_NUMBER", -1);
                        wallpaperEditor.apply();
                        ((SettingActivity) context).finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Full-screen scrim added to the root after the main layout, so it draws above every other
     * view in the RelativeLayout. It starts hidden; a tap removes whatever was placed inside it
     * and hides it again.
     */
    public void addOverlay(RelativeLayout fullContainer) {
        overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        overlayLayout.setLayoutParams(layoutParams);
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setVisibility(View.GONE);
        fullContainer.addView(overlayLayout);

        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the top-bar flag is set, a tap also clears it and closes the activity.
                if (AppState.isTopBarVisible) {
                    AppState.isTopBarVisible = false;
                    activity.finish();
                }
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Back first clears the top-bar flag and finishes when that flag is set. Then a visible
     * overlay is hidden instead of running the default back action; otherwise the default action
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (AppState.isTopBarVisible) {
            AppState.isTopBarVisible = false;
            activity.finish();
        }
        if (overlayLayout != null && (overlayLayout.getVisibility() == View.VISIBLE)) {
            overlayLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();

        // The list must be filled before the adapter is created below, since the adapter receives
        // it.
        items = new ArrayList<>();
        addItem(context.getResources().getString(R.string.themeColor), "THEME", R.drawable.set_theme, false, false);
        addItem(context.getResources().getString(R.string.background_settings), null, 0, true, false);
        addItem(context.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false, true);
        addItem(context.getResources().getString(R.string.select_gallery), "GALLERY", R.drawable.gallery, false, false);
        addItem(context.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false, false);
        addItem(context.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", R.drawable.set_pager_animation, false, false);
        addItem(context.getResources().getString(R.string.font_settings), null, 0, true, false);
        addItem(context.getResources().getString(R.string.font_type), "FONT_TYPE", R.drawable.ic_font_type, false, true);
        addItem(context.getResources().getString(R.string.font_size), "FONT_SIZE", R.drawable.ic_font_size, false, false);
        addItem(context.getResources().getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false, false);
        addItem(context.getResources().getString(R.string.battery_saver_mode), "BATTERY_SAVER", R.drawable.ic_battery_saver, false, false);
        addItem(context.getResources().getString(R.string.restart), "RESTART", R.drawable.ic_loading, false, false);
        addItem(context.getResources().getString(R.string.reset_settings), "RESET", R.drawable.set_reset, false, false);
        addItem(context.getResources().getString(R.string.dark_mode), "DARK_MODE", R.drawable.ic_dark_mode, false, false);
        addItem(context.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", R.drawable.set_hidden_apps, false, false);
        addItem(context.getResources().getString(R.string.locked_apps_row), "LOCKED_APPS", R.drawable.set_locked_apps, false, false);
        addItem(context.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false, false);
        addItem(context.getResources().getString(R.string.weather), "WEATHER", R.drawable.set_weather, false, false);
        addItem(context.getResources().getString(R.string.rateUs), "RATE_US", R.drawable.set_star_rate, false, false);
        addItem(context.getResources().getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback, false, false);
        addItem(context.getResources().getString(R.string.remove_ads_row), "REMOVE_ADS", R.drawable.set_remove_ads, false, false);
        // The privacy-settings row appears only when SHOW_PRIVACY_SETTINGS is true, placing it
        // just before the privacy policy row, which is always last.
        if (preferences.getBoolean("SHOW_PRIVACY_SETTINGS", false)) {
            addItem(context.getResources().getString(R.string.privacy_setting), "PRIVACY_SETTINGS", R.drawable.settings, false, false);
        }
        addItem(context.getResources().getString(R.string.privacy_policy), "PRIVACY", R.drawable.set_privacy, false, false);

        RelativeLayout fullContainer = new RelativeLayout(context);
        fullContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(fullContainer);

        LinearLayout main_ll = new LinearLayout(this);
        main_ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        main_ll.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        main_ll.setOrientation(LinearLayout.VERTICAL);
        fullContainer.addView(main_ll);
        // The overlay goes in after main_ll so it lies on top; the header and the default-launcher
        // section then fill main_ll from top to bottom in call order.
        addOverlay(fullContainer);
        addHeader(context, main_ll);
        addDefaultLauncherSection(main_ll);
        recyclerView = new RecyclerView(context);
        // Weight 1 lets the list take whatever height is left after the header and banner, leaving
        // room for an ad row appended below it.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        // Width over 15, e.g. 72 px on a 1080 px screen, handed to the adapter.
        int ADADS = screenWidth / 15;
        adapter = new SettingsAdapter(items, context, activity, screenWidth, preferences, typeface, fontSize, padding, ADADS, textColor, backgroundColor, dividerColor, accentColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        main_ll.addView(recyclerView);

        // Registered here, during creation, because the launcher cannot be registered after the
        // activity has started.
        registerCropLauncher();

        // The ad row is built only when SHOW_ADDS is true; otherwise adView stays null and loadAd
        // is never called.
        if (preferences.getBoolean("SHOW_ADDS", false)) {

            RelativeLayout adWrapper = new RelativeLayout(context);
            adWrapper.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            adWrapper.setBackgroundColor(Color.DKGRAY);

            main_ll.addView(adWrapper);

            adView = new AdView(context);
            // SHOW_TEST_ADDS selects the test ad unit id resource instead of the normal one.
            if (preferences.getBoolean("SHOW_TEST_ADDS", false)) {
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads_test));
            } else {
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads));
            }

            adWrapper.addView(adView);

            loadAd();
        }
    }

    @Override
    protected void onResume() {
        // Close this screen when launcher state changed while it was in the background
        if (AppState.isEditMode) {
            finish();
        } else if (AppState.shouldRefresh) {
            finish();
        } else if (AppState.hasAnimated) {
            finish();
        } else if (AppState.isMenuOpen) {
            finish();
        } else if (AppState.networkCallPending) {
            finish();
        } else if (AppState.isTopBarVisible) {
            AppState.isTopBarVisible = false;
            finish();
        } else if (AppState.isBottomBarVisible) {
            finish();
        }
        // A finished drag clears its flag and reloads the locked-app list in the background.
        if (AppState.isDragging) {
            AppState.isDragging = false;
            syncPreferences();
        }
        // A pending language change also closes the screen; this flag is only read here, not
        // cleared.
        if (preferences != null && preferences.getBoolean("IS_LANGUAGE_CHANGED", false)) {
            finish();
        }
        super.onResume();
    }
}
