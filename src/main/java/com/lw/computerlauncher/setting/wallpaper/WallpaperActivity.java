/*
 * Shows a settings screen with a three-column grid of selectable wallpapers, plus a themed header
 * whose back arrow closes the screen. onCreate measures the screen and inflates the layout. It
 * then calls applyTheme, which reads shared preferences and fills the color fields that the
 * background and buildHeader use. Next it builds a fixed list of wallpaper numbers and hands it to
 * WallpaperAdapter together with the screen size, theme color, text size and typeface. When the
 * SHOW_ADDS preference is true, a banner ad is created and loaded into the ad container. onResume
 * closes the screen whenever the shared refresh flag is set.
 */
package com.lw.computerlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.BitmapCache;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class WallpaperActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private SharedPreferences prefs;

    private int screenWidth, screenHeight;
    private int sideMargin;
    private Typeface titleTypeface;
    private String themeColor;
    private RelativeLayout baseLayout;

    private String backgroundColor;
    private String textColor;
    private String mutedColor;
    private String iconColor;
    private String surfaceColor;
    private TextView titleView;
    private int textSize;
    final int defaultFlag = 1;
    private AdView adView;

    boolean isDarkTheme;
    BitmapCache imageCache;

    /**
     * applyTheme overwrites this value in both of its branches, so it only matters for code that
     * reads mutedColor before applyTheme runs.
     */
    public WallpaperActivity() {
        // Initialize mutedColor with a default value
        mutedColor = "b9b9b9"; // This is the light mode muted color
    }

    /**
     * Must run after onCreate has assigned context and activity, because it uses both. It also
     * sets prefs, which onCreate later reads for the ad settings. Colors are kept as six-digit hex
     * strings without a leading '#', and every use adds the '#' before Color.parseColor.
     */
    private void applyTheme() {
        prefs = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        themeColor = prefs.getString("THEME_COLOR", "000000");
        String selectedTypeface = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        titleTypeface = Typeface.createFromAsset(context.getAssets(), selectedTypeface);

        // A single boolean preference selects the whole palette. Dark mode uses a black
        // background, white text and light-grey icons; light mode is the reverse.
        if (prefs.getBoolean(AppState.darkModeKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3"; //lightgrey
            surfaceColor = "282828";
            mutedColor = "909090";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            surfaceColor = "E8E8E8";
            mutedColor = "b9b9b9";
            isDarkTheme = false;
        }

        // From API 23, light mode ORs the light-status-bar flag into the current visibility bits,
        // which keeps any bits already set. The light-navigation-bar flag is only added from API
        // 26. Both bars are then painted with the background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; //set status text color to Black
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }

    /**
     * Converts the display width from pixels to dp and asks for an anchored adaptive banner of
     * that width. For example, 1080 px at density 3.0 gives an ad width of 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so a fractional dp width is rounded down.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * The header is one eighth of the screen width tall; for example, 1080 px gives 135 px. It
     * reads iconColor and textColor, so applyTheme must run first, otherwise parsing "#null"
     * throws.
     */
    private void buildHeader(Context context) {
        final int headerHeight = screenWidth / 8;

        RelativeLayout headerBase = (RelativeLayout) findViewById(R.id.headerBase);
        RelativeLayout.LayoutParams headerLayoutParam = new RelativeLayout.LayoutParams(screenWidth, headerHeight);
        headerBase.setLayoutParams(headerLayoutParam);

        // Back Arrow
        int padding = headerHeight / 4;
        ImageView backArrow = new ImageView(context);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
        backArrow.setLayoutParams(param1);
        backArrow.setPadding(padding, padding, padding, padding);
        backArrow.setImageResource(R.drawable.ic_back);
        backArrow.setColorFilter(Color.parseColor("#" + iconColor));
        headerBase.addView(backArrow);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Title
        titleView = new TextView(context);
        // The title spans the full screen width and is centred, so the text stays centred on the
        // screen regardless of the arrow.
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1);
        final int topMargin = 0;
        final int bottomMargin = 0;
        final int leftMargin = 0;
        final int rightMargin = 0;
        titleParam.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        titleView.setLayoutParams(titleParam);
        LauncherUtils.styleLabel(titleView, 18, textSize, textColor, titleTypeface, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(context.getResources().getString(R.string.wallpaper));
        headerBase.addView(titleView);
    }

    /**
     * Expects adView to be non-null, so it is only called from onCreate right after the AdView is
     * created. The ad size is set before loadAd because a banner needs its size before it can
     * load.
     */
    private void loadAdBanner() {
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;

        // Both sizes are in pixels and are passed on to the adapter to size the grid cells and
        // thumbnail bitmaps. sideMargin is width / 60; for example, 1080 gives 18.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        sideMargin = screenWidth / 60;

        setContentView(R.layout.activity_wallpaper);
        // Runs before the background and header are styled, because both parse color strings that
        // stay null until applyTheme assigns them.
        applyTheme();

        // Change the background
        final RelativeLayout textCont = (RelativeLayout) findViewById(R.id.mainBackFont);
        textCont.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        buildHeader(context);
        baseLayout = (RelativeLayout) findViewById(R.id.base);

        // Grid layout to fill wallpapers
        ArrayList<Integer> wallpaperNumbers = new ArrayList<>();
        // Each number becomes a grid cell, its thumbnail cache key and its label. The list is not
        // contiguous: 134 is followed by 140.
        wallpaperNumbers.add(41);
        wallpaperNumbers.add(42);
        wallpaperNumbers.add(43);
        wallpaperNumbers.add(44);
        wallpaperNumbers.add(45);
        wallpaperNumbers.add(46);
        wallpaperNumbers.add(47);
        wallpaperNumbers.add(48);
        wallpaperNumbers.add(49);
        wallpaperNumbers.add(50);
        wallpaperNumbers.add(51);
        wallpaperNumbers.add(52);
        wallpaperNumbers.add(53);
        wallpaperNumbers.add(54);
        wallpaperNumbers.add(55);
        wallpaperNumbers.add(56);
        wallpaperNumbers.add(57);
        wallpaperNumbers.add(58);
        wallpaperNumbers.add(59);
        wallpaperNumbers.add(60);
        wallpaperNumbers.add(61);
        wallpaperNumbers.add(62);
        wallpaperNumbers.add(63);
        wallpaperNumbers.add(64);
        wallpaperNumbers.add(65);
        wallpaperNumbers.add(66);
        wallpaperNumbers.add(67);
        wallpaperNumbers.add(68);
        wallpaperNumbers.add(69);
        wallpaperNumbers.add(70);
        wallpaperNumbers.add(71);
        wallpaperNumbers.add(72);
        wallpaperNumbers.add(73);
        wallpaperNumbers.add(74);
        wallpaperNumbers.add(75);
        wallpaperNumbers.add(76);
        wallpaperNumbers.add(77);
        wallpaperNumbers.add(78);
        wallpaperNumbers.add(79);
        wallpaperNumbers.add(80);
        wallpaperNumbers.add(81);
        wallpaperNumbers.add(82);
        wallpaperNumbers.add(83);
        wallpaperNumbers.add(84);
        wallpaperNumbers.add(85);
        wallpaperNumbers.add(86);
        wallpaperNumbers.add(87);
        wallpaperNumbers.add(88);
        wallpaperNumbers.add(89);
        wallpaperNumbers.add(90);
        wallpaperNumbers.add(91);
        wallpaperNumbers.add(92);
        wallpaperNumbers.add(93);
        wallpaperNumbers.add(94);
        wallpaperNumbers.add(95);
        wallpaperNumbers.add(96);
        wallpaperNumbers.add(97);
        wallpaperNumbers.add(98);
        wallpaperNumbers.add(99);
        wallpaperNumbers.add(100);
        wallpaperNumbers.add(101);
        wallpaperNumbers.add(102);
        wallpaperNumbers.add(103);
        wallpaperNumbers.add(104);
        wallpaperNumbers.add(105);
        wallpaperNumbers.add(106);
        wallpaperNumbers.add(107);
        wallpaperNumbers.add(108);
        wallpaperNumbers.add(109);
        wallpaperNumbers.add(110);
        wallpaperNumbers.add(111);
        wallpaperNumbers.add(112);
        wallpaperNumbers.add(113);
        wallpaperNumbers.add(114);
        wallpaperNumbers.add(115);
        wallpaperNumbers.add(116);
        wallpaperNumbers.add(117);
        wallpaperNumbers.add(118);
        wallpaperNumbers.add(119);
        wallpaperNumbers.add(120);
        wallpaperNumbers.add(121);
        wallpaperNumbers.add(122);
        wallpaperNumbers.add(123);
        wallpaperNumbers.add(124);
        wallpaperNumbers.add(125);
        wallpaperNumbers.add(126);
        wallpaperNumbers.add(127);
        wallpaperNumbers.add(128);
        wallpaperNumbers.add(129);
        wallpaperNumbers.add(130);
        wallpaperNumbers.add(131);
        wallpaperNumbers.add(132);
        wallpaperNumbers.add(133);
        wallpaperNumbers.add(134);
        wallpaperNumbers.add(140);
        wallpaperNumbers.add(141);

        // The adapter makes the same two calls again in its constructor.
        imageCache = BitmapCache.getInstance();
        imageCache.initCache();

        // Add recycler view for grid layout
        RecyclerView mRecyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams rvParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        rvParam.gravity = Gravity.CENTER_HORIZONTAL;
        mRecyclerView.setLayoutParams(rvParam);
        // The grid's size does not change with its contents, because the list is fixed for the
        // life of the screen.
        mRecyclerView.setHasFixedSize(true);
        baseLayout.addView(mRecyclerView);

        // Apply the layout manager
        RecyclerView.LayoutManager mLayoutManager = new WrapContentGridLayoutManager(context, 3);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Pass the arraylist of wallpaper number in the adapter
        WallpaperAdapter adapter = new WallpaperAdapter(
                context,
                activity,
                wallpaperNumbers,
                screenWidth,
                screenHeight,
                themeColor,
                textSize,
                titleTypeface
        );
        mRecyclerView.setAdapter(adapter);

        // Ads are off unless SHOW_ADDS is stored as true, and adView stays null in that case.
        // SHOW_TEST_ADDS chooses between the test and the live ad unit id strings.
        if(prefs.getBoolean("SHOW_ADDS", false)) {
            // Show banner ad
            final RelativeLayout advLayout = (RelativeLayout) findViewById(R.id.advLayout);

            adView = new AdView(context);
            if(prefs.getBoolean("SHOW_TEST_ADDS", false)) {
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads_test));
            } else {
                adView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads));
            }

            advLayout.addView(adView);
            loadAdBanner();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppState.shouldRefresh) {
            activity.finish();
        }
    }
}
