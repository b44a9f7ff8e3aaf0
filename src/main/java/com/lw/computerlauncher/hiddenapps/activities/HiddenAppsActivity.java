/*
 * Builds a screen entirely in code that shows the apps marked hidden in a four-column grid and
 * lets the user pick which apps are hidden from a one-column list. onCreate reads theme colors and
 * icon sizes from shared preferences, lays out a header, an empty-state label and two recyclers,
 * then starts LoadAppsTask. That task fills allApps in the background and, on the UI thread,
 * filters the locked items into the grid. Leaving the picker, by back key or back icon, writes the
 * locked items to LauncherDatabase. When any are locked, it restarts the activity with
 * AppState.isRepeatOn set, so the device credential prompt that onCreate may raise is skipped for
 * that restart.
 */
package com.lw.computerlauncher.hiddenapps.activities;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import launcher.storage.LauncherDatabase;

import app.lock.model.LockItem;

import ui.adapter.AppGridAdapter;
import ui.adapter.AppListAdapter;
import ui.adapter.AppPopupMenu;

public class HiddenAppsActivity extends Activity
{
    /**
     * Static, so it holds the adapter built by the latest LoadAppsTask run; it stays null until
     * that task's onPostExecute has run, and applyHiddenSelection calls refresh on it.
     */
    public static AppGridAdapter hiddenAppsAdapter;
    /**
     * Full-screen dimming layer that hosts the popup menu; the back key and the back icon both
     * close it before doing anything else.
     */
    public static RelativeLayout menuOverlay;
    /**
     * Sorts by app name using the default locale's collation rather than raw character order.
     */
    private static final Comparator<LockItem> ITEM_COMPARATOR = new Comparator<LockItem>() {
        // Created once with the default locale when the class loads, because the comparator is a
        // static field.
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(LockItem lockItem, LockItem other) {
            return collator.compare(lockItem.getAppName(), other.getAppName());
        }
    };
    /**
     * Request code for the credential confirmation screen; onActivityResult compares against it,
     * and 241 differs from the 1002 and 1003 codes handled there.
     */
    public static int authRequestCode = 241;
    private final int listMode = 1;
    private int screenWidth;
    private int screenHeight;
    private String textColor;
    private String iconColor;
    private String dividerColor;
    private String backgroundColor;
    private int fontSize;
    private String themeColor;
    private String iconShapeColor;
    private int iconShapeWidth;
    private int iconShapeHeight;
    private int iconImageWidth;
    private int iconImageHeight;
    private int iconShapeNumber;
    /**
     * Set in initSettings to screenWidth / 60, for example 1080 / 60 = 18 px, and passed to the
     * loading view and both adapters.
     */
    private int margin;
    private Typeface typeface;
    private Context context;
    private HiddenAppsActivity activity;
    private SharedPreferences prefs;
    private RecyclerView hiddenAppsRecycler;
    private RecyclerView allAppsRecycler;
    /**
     * Every app loaded by LoadAppsTask, each carrying an isLocked flag; the grid filter, the
     * picker adapter and applyHiddenSelection all work on this same list object.
     */
    private ArrayList<LockItem> allApps;
    private ImageView addButton;
    private TextView emptyText;
    private RelativeLayout loadingView;
    boolean darkMode;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run first: it sets context, prefs, colors and sizes used by every view below, and
        // requestWindowFeature only works before setContentView.
        initSettings();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(relativeLayout);
        // Prefixing 80 to the six-digit text color gives an ARGB string with alpha 0x80, so the
        // loading text is drawn at about half opacity.
        loadingView = LauncherUtils.createLoadingView(context, screenWidth, margin, context.getResources().getString(R.string.please_wait), "#80" + textColor, "#FFFFFF");
        loadingView.setVisibility(View.VISIBLE);
        final LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);
        createHeader(context, linearLayout);
        emptyText = new TextView(context);
        // Zero height with weight 1 makes the label and both recyclers share all height left under
        // the header; the ones set to GONE take no space.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        emptyText.setLayoutParams(layoutParams3);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        emptyText.setText(context.getResources().getString(R.string.noHiddenApp));
        LauncherUtils.styleLabel(emptyText, 16, fontSize, textColor, typeface, android.graphics.Typeface.NORMAL);
        linearLayout.addView(emptyText);
        this.hiddenAppsRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        this.hiddenAppsRecycler.setLayoutParams(layoutParams4);
        this.hiddenAppsRecycler.setVisibility(View.GONE);
        this.hiddenAppsRecycler.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.addView(this.hiddenAppsRecycler);
        // Added after linearLayout so the loading view draws on top of the content until
        // onPostExecute hides it.
        relativeLayout.addView(loadingView);
        // AsyncTask runs onPreExecute on this thread first, so allApps exists before the
        // background fill starts.
        new LoadAppsTask().execute(new String[0]);
        // The credential prompt is skipped once when the activity restarts itself after saving
        if (!AppState.isRepeatOn && prefs.getBoolean("IS_CONFIGURATION_DONE", false)) {
            KeyguardManager keyguardManager = (KeyguardManager) this.activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                // Without a secure lock screen only a toast is shown and the hidden apps stay
                // visible.
                if (keyguardManager.isKeyguardSecure()) {
                    Intent createConfirmDeviceCredentialIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                    // The outcome comes back through onActivityResult with authRequestCode.
                    this.activity.startActivityForResult(createConfirmDeviceCredentialIntent, authRequestCode);
                } else {
                    Toast.makeText(this.activity, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Cleared here so that only the one restart triggered by applyHiddenSelection skips the
        // prompt.
        AppState.isRepeatOn = false;
        this.allAppsRecycler = new RecyclerView(context);
        // Reuses the same layout params object as hiddenAppsRecycler, so both take the weighted
        // space in turn.
        this.allAppsRecycler.setLayoutParams(layoutParams4);
        this.allAppsRecycler.setVisibility(View.GONE);
        linearLayout.addView(this.allAppsRecycler);
        // A GridLayoutManager with one span lays items out as a single vertical column.
        LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(context, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.allAppsRecycler.setLayoutManager(linearLayoutManager);
        // Added last so the overlay is the topmost child of the root, above the loading view.
        createMenuOverlay(relativeLayout);
    }

    /**
     * Adds the initially hidden overlay to the root; 0xBF alpha is about 75% black, and a tap on
     * the dark area outside the menu hides it again.
     */
    public void createMenuOverlay(RelativeLayout relativeLayout) {
        menuOverlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        menuOverlay.setLayoutParams(layoutParams);
        relativeLayout.addView(menuOverlay);
        menuOverlay.setVisibility(View.GONE);
        menuOverlay.setBackgroundColor(Color.parseColor("#BF000000"));
        menuOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuOverlay.setVisibility(View.GONE);
            }
        });
        menuOverlay.setVisibility(View.GONE);
    }
    private void initSettings() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        // Holds every setting read below plus the IS_CONFIGURATION_DONE flag that onCreate and
        // onActivityResult check.
        prefs = getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        margin = screenWidth / 60;
        themeColor = prefs.getString("THEME_COLOR", "000000");
        String string = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), string);
        iconShapeColor = prefs.getString("ICON_SHAPE_COLOR", "FF0000");
        fontSize = prefs.getInt("FONT_SIZE", 10);
        int defaultIconBaseWidthPer = prefs.getInt("ICON_BASE_WIDTH_PER", 100);
        int defaultIconBaseHeightPer = prefs.getInt("ICON_BASE_HEIGHT_PER", 100);
        int defaultIconShapeWidthPer = prefs.getInt("ICON_SHAPE_WIDTH_PER", 100);
        int defaultIconShapeHeightPer = prefs.getInt("ICON_SHAPE_HEIGHT_PER", 100);
        int defaultIconImgWidthPer = prefs.getInt("ICON_IMG_WIDTH_PER", 80);
        int defaultIconImgHeightPer = prefs.getInt("ICON_IMG_HEIGHT_PER", 80);
        // Worked example with width 1080 and default percentages 100, 100 and 80: base width 1080
        // * 100 / 100 = 1080, shape width 100 * 1080 / 100 = 1080, image width 1080 * 80 / 100 =
        // 864; integer division drops any remainder.
        int nIconBaseWidthPer = screenWidth * prefs.getInt("ICON_BASE_WIDTH_PER", defaultIconBaseWidthPer) / 100;
        int nIconBaseHeightPer = screenWidth * prefs.getInt("ICON_BASE_HEIGHT_PER", defaultIconBaseHeightPer) / 100;
        iconShapeWidth = prefs.getInt("ICON_SHAPE_WIDTH_PER", defaultIconShapeWidthPer) * nIconBaseWidthPer / 100;
        // Shape height and both image sizes are scaled from width values, so with the defaults the
        // shape is 1080 by 1080 and the image 864 by 864.
        iconShapeHeight = nIconBaseWidthPer * prefs.getInt("ICON_SHAPE_HEIGHT_PER", defaultIconShapeHeightPer) / 100;
        iconImageWidth = iconShapeWidth * prefs.getInt("ICON_IMG_WIDTH_PER", defaultIconImgWidthPer) / 100;
        iconImageHeight = iconShapeWidth * prefs.getInt("ICON_IMG_HEIGHT_PER", defaultIconImgHeightPer) / 100;
        iconShapeNumber = prefs.getInt("ICON_SHAPE_NUMBER", 1);
        // Colors are stored as six hex digits without '#'; every parse site adds the '#', and text
        // and icon colors are picked to contrast with the background.
        if (prefs.getBoolean(AppState.darkModeKey, false)) {
            this.backgroundColor = "000000";
            this.textColor = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.dividerColor = "282828";
            this.darkMode = true;
        } else {
            this.backgroundColor = "FFFFFF";
            this.textColor = "000000";
            this.iconColor = "000000";
            this.dividerColor = "E8E8E8";
            this.darkMode = false;
        }
        // On M and later the light-status-bar flag switches the bar icons to dark for the white
        // background; the navigation bar equivalent needs O, and the return skips the older window
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!this.darkMode) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));
            return;
        }
        Window window = activity.getWindow();
        // The system bar colors set on the next lines only take effect when the window draws the
        // bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.parseColor("#"+backgroundColor));
        window.setStatusBarColor(Color.parseColor("#"+backgroundColor));
    }
    /**
     * Appends a one-pixel full-width line in the theme divider color.
     */
    private void addDivider(LinearLayout linearLayout, Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        relativeLayout.setBackgroundColor(Color.parseColor("#"+dividerColor));
        linearLayout.addView(relativeLayout);
    }
    @Override
    public void onBackPressed() {
        RelativeLayout relativeLayout = menuOverlay;
        if (relativeLayout == null || relativeLayout.getVisibility() != View.VISIBLE) {
            if (this.allAppsRecycler.getVisibility() == View.VISIBLE) {
                // May finish and restart the activity; the two visibility changes after it still
                // run on this instance.
                applyHiddenSelection();
                this.allAppsRecycler.setVisibility(View.GONE);
                this.addButton.setVisibility(View.VISIBLE);
                return;
            }
            super.onBackPressed();
            return;
        }
        menuOverlay.setVisibility(View.GONE);
    }
    /**
     * Saves every item in allApps whose isLocked is set, replacing the stored hidden list as a
     * whole. Only app name, activity name and package name are copied into the saved items.
     */
    private void applyHiddenSelection() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.allApps.size(); i++) {
            if (this.allApps.get(i).isLocked()) {
                LockItem lockItem = new LockItem();
                lockItem.setAppName(this.allApps.get(i).getAppName());
                lockItem.setActivityName(this.allApps.get(i).getActivityName());
                lockItem.setPackageName(this.allApps.get(i).getPackageName());
                arrayList.add(lockItem);
            }
        }
        // With nothing locked the stored list is emptied and the label shown, with no restart; the
        // caller then hides the picker.
        if (arrayList.size() <= 0) {
            LauncherDatabase launcherDatabase = new LauncherDatabase(this.context);
            launcherDatabase.open();
            launcherDatabase.clearHiddenApps();
            launcherDatabase.close();
            // Set in both branches after the hidden list is written to storage.
            AppState.isShuffleOn = true;
            this.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        LauncherDatabase launcherDatabase2 = new LauncherDatabase(this.context);
        launcherDatabase2.open();
        // Clearing before saving makes the stored list match the current selection exactly, with
        // no leftover entries.
        launcherDatabase2.clearHiddenApps();
        launcherDatabase2.saveHiddenApps(arrayList);
        launcherDatabase2.close();
        AppState.isShuffleOn = true;
        Collections.sort(arrayList, ITEM_COMPARATOR);
        hiddenAppsAdapter.refresh();
        // Set before the restart so the new instance's onCreate skips the credential prompt and
        // reloads the grid from storage.
        AppState.isRepeatOn = true;
        finish();
        this.context.startActivity(new Intent(this.context, HiddenAppsActivity.class));
    }
    private void createHeader(final Context context, LinearLayout linearLayout) {
        // Header height and icon size are an eighth of the width, for example 1080 / 8 = 135 px;
        // padding of 135 / 4 = 33 px on each side leaves about 69 px for the icon image.
        int nNumberWidth = screenWidth / 8;
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, nNumberWidth));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.addView(headerLayout);
        int nNumberWidth2 = nNumberWidth / 4;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(nNumberWidth, nNumberWidth));
        imageView.setPadding(nNumberWidth2, nNumberWidth2, nNumberWidth2, nNumberWidth2);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setColorFilter(Color.parseColor("#"+iconColor));
        headerLayout.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same order as onBackPressed: overlay, then picker with save, then
                // finish.
                if (HiddenAppsActivity.menuOverlay != null && HiddenAppsActivity.menuOverlay.getVisibility() == View.VISIBLE) {
                    HiddenAppsActivity.menuOverlay.setVisibility(View.GONE);
                }else if (allAppsRecycler.getVisibility()==View.VISIBLE) {
                    applyHiddenSelection();
                    allAppsRecycler.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    activity.finish();
                    return;
                }
            }
        });
        TextView textView = new TextView(context);
        // Weight 1 lets the title take the space between the back icon and the two trailing icons;
        // the right margin keeps it clear of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, nNumberWidth,1);
        layoutParams.setMargins(0, 0, nNumberWidth, 0);
        textView.setLayoutParams(layoutParams);
        textView.setText(this.context.getResources().getString(R.string.hiddenApps));
        LauncherUtils.styleLabel(textView, 18, fontSize, textColor, typeface, android.graphics.Typeface.BOLD);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        headerLayout.addView(textView);
        this.addButton = new ImageView(context);
        this.addButton.setLayoutParams(new LinearLayout.LayoutParams(nNumberWidth, nNumberWidth));
        this.addButton.setPadding(nNumberWidth2, nNumberWidth2, nNumberWidth2, nNumberWidth2);
        this.addButton.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
        this.addButton.setColorFilter(Color.parseColor("#"+iconColor));
        headerLayout.addView(this.addButton);
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker: a new AppListAdapter is built on each tap over the same
                // allApps list that applyHiddenSelection later scans, and the grid, empty label
                // and add button are hidden until the picker is left.
                hiddenAppsRecycler.setVisibility(View.GONE);
                AppListAdapter appListAdapter = new AppListAdapter(context, activity, allApps, screenWidth, iconShapeWidth, iconShapeHeight, iconShapeNumber, margin, iconShapeColor, iconImageWidth, iconImageHeight, fontSize, typeface, textColor);
                allAppsRecycler.setAdapter(appListAdapter);
                allAppsRecycler.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
            }
        });
        ImageView imageView2 = new ImageView(context);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(nNumberWidth, nNumberWidth));
        imageView2.setPadding(nNumberWidth2, nNumberWidth2, nNumberWidth2, nNumberWidth2);
        imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.dots_vertical));
        imageView2.setColorFilter(Color.parseColor("#"+iconColor));
        headerLayout.addView(imageView2);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is placed at half the screen width across and a sixth of the width
                // down; removeAllViews first keeps repeated taps from stacking menus.
                LinearLayout create = AppPopupMenu.create(context,activity,screenWidth,prefs,typeface,themeColor,fontSize);
                create.setX((float) (screenWidth / 2));
                create.setY((float) (screenWidth / 6));
                menuOverlay.removeAllViews();
                menuOverlay.addView(create);
                menuOverlay.setVisibility(View.VISIBLE);
            }
        });
        addDivider(linearLayout, context);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful credential check marks configuration as done the first time, showing a
        // toast once.
        if (resultCode == RESULT_OK && requestCode == authRequestCode) {
            if (!this.prefs.getBoolean("IS_CONFIGURATION_DONE", false)) {
                Toast.makeText(this, this.context.getResources().getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                this.prefs.edit().putBoolean("IS_CONFIGURATION_DONE", true).apply();
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (intent != null) {
                String pkgName = intent.getStringExtra("pkgName");
                String activityName = intent.getStringExtra("activityName");
                LauncherUtils.launchApp(this.context,pkgName, activityName);
            }
        } else if (requestCode == 1003 && resultCode == 1001) {
            if (intent != null) {
                String pkgName = intent.getStringExtra("pkgName");
                String activityName = intent.getStringExtra("activityName");
                LauncherUtils.uninstallApp(this.context, this.activity,pkgName, activityName);
            }
        } else if (requestCode != 1002 && requestCode != 1003) {
            finish();
        }
    }

    /**
     * Runs in three steps: onPreExecute makes a fresh allApps on the UI thread, doInBackground
     * fills it, and onPostExecute shows the locked ones.
     */
    public class LoadAppsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPostExecute(String str) {
            loadingView.setVisibility(View.GONE);
            // Holds the same item objects as allApps rather than copies, in the order they were
            // loaded.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < allApps.size(); i++) {
                if (allApps.get(i).isLocked()) {
                    arrayList.add(allApps.get(i));
                }
            }
            // No locked apps shows the empty label in place of the grid.
            if (arrayList.size() == 0) {
                hiddenAppsRecycler.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                hiddenAppsRecycler.setVisibility(View.VISIBLE);
            }
            hiddenAppsAdapter = new AppGridAdapter(context, activity, arrayList, screenWidth, themeColor, prefs, typeface, "GRID_TYPE", iconShapeWidth, iconShapeHeight, iconShapeNumber, margin, iconShapeColor, iconImageWidth, iconImageHeight, fontSize, textColor, backgroundColor);
            // Four columns for the hidden-app grid, unlike the one-column picker.
            LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(context, 4);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            hiddenAppsRecycler.setLayoutManager(linearLayoutManager);
            hiddenAppsRecycler.setAdapter(hiddenAppsAdapter);
        }

        @Override
        protected void onPreExecute() {
            allApps = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strArr) {
            // Fills the list passed in; the returned null is ignored by onPostExecute.
            LauncherUtils.loadAppsWithHiddenFlag(context,allApps);
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the credential or other result
        // screens close.
        LauncherUtils.applyLanguage(activity,prefs);
    }
}
