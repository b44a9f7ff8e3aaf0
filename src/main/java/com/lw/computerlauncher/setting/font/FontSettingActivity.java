/*
 * Shows a font settings screen: a themed title bar with a back arrow, a sample paragraph styled
 * with the saved typeface and size, and a two-page pager of font type and font size fragments
 * driven by an icon tab bar at the bottom. onCreate first calls applyWindowStyle, which fills the
 * shared fields (context, screen size, grid unit, colours, typeface) that every later builder
 * reads, so it must stay ahead of them. The intent extra TAB_NO picks the starting page. A
 * page-change listener then keeps the tab tint and title text in step with the page shown.
 */
package com.lw.computerlauncher.setting.font;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.computerlauncher.R;

import app.common.AppState;
import app.common.LauncherUtils;

import fontpages.FontSizeFragment;
import fontpages.FontTypeFragment;

public class FontSettingActivity extends FragmentActivity {

    private Context context;
    private SharedPreferences prefs;
    /**
     * Pixel size of the display and a layout unit of one sixtieth of the width (a 1080 px width
     * gives 18), all set in applyWindowStyle.
     */
    private int screenWidth, screenHeight, gridUnit;
    private Activity activity;

    /**
     * Theme colours are six-digit hex strings without '#', prefixed when parsed; they are static,
     * so each new instance overwrites the values every instance sees.
     */
    private static String textColor;
    /**
     * Unlike the theme colours this one carries its own '#'; applyWindowStyle replaces this
     * default with the dark or light shade.
     */
    private String unselectedColor = "#b9b9b9";
    private static String panelColor;
    private static String backgroundColor;
    private static String iconColor;
    private String themeColor;
    private int fontSize;
    private Typeface typeface;
    private TextView titleView;
    boolean isDarkTheme;
    final int defaultTab = 1;
    /**
     * Static, so it points at the sample view built by the most recently created instance.
     */
    public static TextView sampleText;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_font_setting);
        // Must run before anything below: it sets context, screen size, gridUnit and the colour
        // strings, which are null or zero until then.
        applyWindowStyle();

        // Starting page; 0 when the extra is absent.
        int TAB_NO = getIntent().getIntExtra("TAB_NO", 0);

        RelativeLayout backgroundRL = (RelativeLayout) findViewById(R.id.mainBackFont);
        backgroundRL.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        backgroundRL.addView(mainLayout);

        addTitleBar(context, mainLayout);

        RelativeLayout sample = new RelativeLayout(context);
        // The sample takes just under half the screen: for a height of 1920 it is 960 - 192 = 768
        // px.
        sample.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2 - screenHeight / 10));
        sample.setBackgroundColor(Color.TRANSPARENT);
        sample.addView(createSampleLayout(context));
        mainLayout.addView(sample);

        TabViewPager mViewPager = (TabViewPager) findViewById(R.id.tab_Pager);
        mViewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenHeight / 12));
        // The pager sits below the sample, 960 - 160 = 800 px tall and starting at y = 960 - 38 =
        // 922 on a 1920 px screen, leaving room for the tab bar pinned to the bottom.
        mViewPager.setY(screenHeight / 2 - screenHeight / 50);
        mViewPager.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Swiping is off, so pages change only through the tabs.
        mViewPager.setPagingEnabled(false);

        mViewPager.setAdapter(new FontPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(TAB_NO);
        // titleView exists only after addTitleBar above; any TAB_NO other than 0 shows the font
        // size title.
        if(TAB_NO == 0)
            titleView.setText(context.getResources().getString(R.string.font_type));
        else
            titleView.setText(context.getResources().getString(R.string.font_size));

        LinearLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth, screenHeight / 12);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAppBarLayout.setLayoutParams(params);
        mAppBarLayout.setBackgroundColor(Color.TRANSPARENT);

        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabLayout.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, screenHeight / 12));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setBackgroundColor(Color.TRANSPARENT);

        //For Tab 1
        int paddingSize = 2 * gridUnit;
        // setupWithViewPager must come first so that tabs 0 and 1 exist for getTabAt; both tabs
        // get the same custom layout.
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        mTabLayout.getTabAt(0).setCustomView(tab1);
        final ImageView tabImage1 = (ImageView) tab1.findViewById(R.id.tabimage);
        tabImage1.setImageResource(R.drawable.ic_font_type);
        tabImage1.setColorFilter(Color.parseColor("#" + iconColor));
        tabImage1.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        tab1.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        //For Tab 2
        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        mTabLayout.getTabAt(1).setCustomView(tab2);
        final ImageView tabImage2 = (ImageView) tab2.findViewById(R.id.tabimage);
        tabImage2.setImageResource(R.drawable.ic_font_size);
        tabImage2.setColorFilter(Color.parseColor("#" + iconColor));
        tabImage2.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        tab2.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // Dims the icon of the page not shown; for a TAB_NO other than 0 or 1 neither branch runs
        // and both icons keep iconColor.
        if(TAB_NO == 0){
            tabImage1.setColorFilter(Color.parseColor("#" + iconColor));
            tabImage2.setColorFilter(Color.parseColor(unselectedColor));
        }
        if(TAB_NO == 1){
            tabImage1.setColorFilter(Color.parseColor(unselectedColor));
            tabImage2.setColorFilter(Color.parseColor("#" + iconColor));
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Both icons are dimmed first, then only the selected one is tinted back, so
                // exactly one stands out.
                tabImage1.setColorFilter(Color.parseColor(unselectedColor));
                tabImage2.setColorFilter(Color.parseColor(unselectedColor));
                switch (position) {
                    case 0:
                        tabImage1.setColorFilter(Color.parseColor("#" + iconColor));
                        titleView.setText(context.getResources().getString(R.string.font_type));
                        break;
                    case 1:
                        tabImage2.setColorFilter(Color.parseColor("#" + iconColor));
                        titleView.setText(context.getResources().getString(R.string.font_size));
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Set layout as per launcher theme => Dark & Light mode
    private void applyWindowStyle() {
        context = FontSettingActivity.this;
        activity = FontSettingActivity.this;
        prefs = getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        gridUnit = screenWidth / 60;

        themeColor = prefs.getString("THEME_COLOR", "000000");
        // The typeface is loaded from an assets path saved in preferences, falling back to the
        // bundled default; fontSize defaults to 10.
        String selectedTypefacePath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");// last selected or default typeface
        typeface = Typeface.createFromAsset(getAssets(), selectedTypefacePath);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherUtils.applyLanguage(activity,prefs);
        // The dark mode flag picks one of two fixed palettes; these fields are read by every
        // builder in this class.
        if (prefs.getBoolean(AppState.darkModeKey, false)) {
            backgroundColor = "000000"; textColor = "FFFFFF"; iconColor = "D3D3D3";
            panelColor = "282828";unselectedColor = "#909090";isDarkTheme = true;} else {
            backgroundColor = "FFFFFF";textColor = "000000";iconColor = "000000";panelColor = "E8E8E8";
            unselectedColor = "#b9b9b9";isDarkTheme = false;}

        // From API 23 light status icons, and from API 26 light navigation icons, are requested on
        // the light theme so they stay visible on the white bars; the dark theme leaves the
        // existing flags as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme){
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor)); }
        else {
            Window window = activity.getWindow();
            // Below API 23 the bars are only coloured; this flag lets the window paint their
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor)); }
    }

    private void addDivider(LinearLayout mainLayout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        // A line one pixel high in the panel colour.
        divider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        mainLayout.addView(divider);
    }

    private void addTitleBar(Context context, LinearLayout mainLayout) {
        // The title bar is an eighth of the width high, e.g. 135 px on a 1080 px screen, and the
        // back icon is padded by a quarter of that (33 px).
        int titleBarSize = screenWidth / 8;
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth, titleBarSize));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(titleLayout);

        int backIconPadding = titleBarSize / 4;
        ImageView backImage = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                titleBarSize, titleBarSize);
        backImage.setLayoutParams(imageParams);
        backImage.setPadding(backIconPadding, backIconPadding,
                backIconPadding, backIconPadding);
        backImage.setImageResource(R.drawable.ic_back);
        backImage.setColorFilter(Color.parseColor("#" + iconColor));
        titleLayout.addView(backImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow just closes this screen.
                activity.finish();
            }
        });

        titleView = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams
                (screenWidth, titleBarSize, 1);
        // Weight 1 lets the title fill the space after the back icon, and a right margin equal to
        // the icon width keeps the centred text at the middle of the screen.
        titleParams.setMargins(0, 0, titleBarSize, 0);
        titleView.setLayoutParams(titleParams);
        LauncherUtils.styleLabel(titleView, 18, fontSize,
                textColor, typeface, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleLayout.addView(titleView);
        addDivider(mainLayout, context);
    }

    private RelativeLayout createSampleLayout(Context context) {
        // Reads size and typeface from preferences again rather than using the fields, building
        // its own local Typeface.
        fontSize = prefs.getInt("FONT_SIZE", 10);
        String selectedTypefacePath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), selectedTypefacePath);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(linearLayout);
        // The padding is on the outer layout, so the sample text and the line both sit one
        // gridUnit in from the edges.
        layout.setPadding(gridUnit, gridUnit, gridUnit, gridUnit);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        sampleText = new TextView(context);
        sampleText.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(sampleText);

        sampleText.setPadding(gridUnit * 2, gridUnit * 3, gridUnit * 2, gridUnit * 2);
        sampleText.setText(context.getResources().getString(R.string.sample_text));
        sampleText.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(sampleText, 22, fontSize,
                textColor, typeface, Typeface.NORMAL);
        // No line limit, so long sample text wraps instead of being cut.
        sampleText.setMaxLines(Integer.MAX_VALUE);

        RelativeLayout.LayoutParams params;
        RelativeLayout bottonLine = new RelativeLayout(this.context);
        params = new RelativeLayout.LayoutParams(screenWidth, gridUnit / 6);
        bottonLine.setLayoutParams(params);
        params.setMargins(0, gridUnit * 3, 0, 0);
        bottonLine.setBackgroundColor(Color.parseColor("#" + panelColor));
        layout.addView(bottonLine);
        // The rule is added to the params object already set on the view, so it still applies when
        // the layout is measured and pins the line to the bottom.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return layout;
    }

    /**
     * Supplies the two pages: position 0 is the font type fragment and position 1 is the font size
     * fragment.
     */
    static class FontPagerAdapter extends FragmentStatePagerAdapter {
        FontPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FontTypeFragment.newInstance(position);
                case 1:
                    return FontSizeFragment.newInstance(position);
            }
            // Any other position falls back to the font size page; getCount keeps positions to 0
            // and 1.
            return FontSizeFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return 2; //No of page
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it destroys and rebuilds the pages rather than keeping old fragments.
            return POSITION_NONE;
        }
    }
}
