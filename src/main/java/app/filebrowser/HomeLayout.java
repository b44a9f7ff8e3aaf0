/*
 * Builds a desktop-style home page as one RelativeLayout: a five-column grid of app tiles read
 * from the launcher database, a bottom bar with clock, date, quick-settings arrow, contacts and
 * start icons, and a stack of panels above it (start menu, contacts search, quick settings with a
 * battery footer, calendar, widgets, file browser). The toggle methods open and close those
 * panels. setState must run before buildOverlay, because nearly every builder reads the static
 * settings, and buildOverlay creates the panels in a fixed order before any toggle can act on
 * them. Most state is static so the static drag listener and widget callbacks can reach it. A tile
 * drop writes the new position to the database and rebuilds the grid, contacts load on an
 * AsyncTask, and a runnable refreshes the bar views every second.
 */
package app.filebrowser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AbstractSettings;
import app.common.AppState;
import app.common.LauncherUtils;
import app.common.PagerState;
import app.common.SwipeTouchListener;
import app.common.TextStyle;

import app.apps.AppAdapter;
import app.apps.AppInfo;
import app.drawer.AppDrawerController;
import app.lock.model.LockItem;
import app.panel.ContextMenuBuilder;
import app.panel.PanelFactory;
import launcher.grid.AppSection;
import launcher.grid.SectionAdapter;
import launcher.icons.TileUtils;
import launcher.storage.LauncherDatabase;
import music.player.MusicPlayer;
import quotes.ui.QuoteCardViews;
import quotes.ui.QuoteScreenController;
import ui.overlay.OverlayView;
import widget.BatteryView;
import widget.ClockView;
import widget.DateTextView;
import widget.QuickSettingsView;

import app.settings.ValueFormatter;
import settings.menu.SettingItem;
import app.settings.LayoutSettings;
import app.launcher.tile.TileAdapter;
import app.launcher.side.SideAdapter;
import app.launcher.start.StartAdapter;
import app.model.AppEntry;
import taskbar.LaunchItemLoader;
import tiles.AppIconView;
import tiles.TileView;
import widgets.WidgetAdapter;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Most overrides below return fixed values; the views are built in buildOverlay and in
 * buildBottomBar(RelativeLayout).
 */
public class HomeLayout extends AbstractSettings {

    /**
     * Context and activity are static so the static drag listener, widget callbacks and tile
     * builders can use them. Each new HomeLayout overwrites both, so the most recently constructed
     * instance decides which ones they use.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    /**
     * Set in the constructor and passed on to the widget, section, contact and menu adapters.
     */
    private static SharedPreferences prefs;
    /**
     * Pager state given through setState. Screen size, padding, colours, text size and typeface
     * all come from here, so it must be set before buildOverlay, buildTileGrid or buildSectionList
     * runs.
     */
    private static PagerState settings;

    /**
     * Bottom bar height, 14% of the screen width, set in buildOverlay. Panels are moved up by
     * -barHeight so they sit just above the bar; at 1080 wide it is 1080 * 14 / 100 = 151.
     */
    private static int barHeight;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout contentLayout;
    private RelativeLayout bottomBar;
    private RelativeLayout parentLayout;
    private int screenWidth;
    private int screenHeight;
    private int padding;
    private String themeColor;
    private Typeface typeface;
    /**
     * Shared by every panel and created in initAnimations, which buildOverlay runs before any
     * panel can be shown.
     */
    private static TranslateAnimation slideInAnim;
    private static TranslateAnimation slideOutAnim;

    /**
     * Bar and quick-settings views kept for the getters and for the one-second refresh runnable;
     * they stay null until buildOverlay has run buildBottomBar and buildQuickAppsPanel.
     */
    private StartAdapter startButtonView = null;
    private SideAdapter settingsButtonView = null;
    private OverlayView quickAppsView = null;
    private TileAdapter tileAdapterView = null;

    @SuppressLint("StaticFieldLeak")
    private static LinearLayout contactsPanel;
    @SuppressLint("StaticFieldLeak")
    private static RelativeLayout calendarPanel;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout menuPanel;
    @SuppressLint("StaticFieldLeak")
    private static RelativeLayout quickAppsPanel;
    public static LinearLayout settingsPanel;
    private RelativeLayout rootLayout;
    /**
     * Home-screen items read by loadTiles and read again after each drop. Each item's app position
     * string is parsed as an index into tileViews.
     */
    public static List<LockItem> appList;
    /**
     * Grid cells in build order, column by column, so a cell's index is column * rows + row. Every
     * buildTileGrid clears and refills it.
     */
    public static ArrayList<RelativeLayout> tileViews;
    @SuppressLint("StaticFieldLeak")
    public static AppDrawerController appMenu;
    /**
     * Width of the app list column in the start menu panel, 42% of the screen width.
     */
    public static int sidePanelWidth;
    public static AppWidgetManager appWidgetManager;
    public static AppWidgetHost appWidgetHost;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout menuInner;
    private RelativeLayout startMenu;
    @SuppressLint("StaticFieldLeak")
    static LinearLayout widgetsPanel;

    @SuppressLint("StaticFieldLeak")
    static TextView noWidgetText;


    /**
     * Replaced by ContactLoadTask before each read and by readContacts after it; the search filter
     * and toggleContactsPanel read it.
     */
    private ArrayList<AppInfo> contactItems;
    private AppAdapter contactAdapter;
    private RecyclerView contactList;

    @SuppressLint("StaticFieldLeak")
    static WidgetAdapter widgetAdapter;
    /**
     * Each load method assigns a new list before its section is built around it, so a section
     * built earlier keeps the list it was given.
     */
    private static List<LockItem> lifeItems = new ArrayList<>();
    private static List<LockItem> playItems = new ArrayList<>();
    private static List<LockItem> quickItems = new ArrayList<>();
    /**
     * In this class it is only read, by updateWidgetEmptyText, which shows the no-widget text when
     * the list is empty.
     */
    public static ArrayList<AppWidgetHostView> widgetViews = new ArrayList<>();
    /**
     * Replaced with a new list by every loadWidgets call, which hands the new list to
     * widgetAdapter.
     */
    public static ArrayList<Integer> widgetIds = new ArrayList<>();

    /**
     * Loaded in buildWidgetPanel; hideWidgetPanel plays the down animation.
     */
    Animation bottomUpAnim;
    static Animation bottomDownAnim;

    /**
     * One result list reused by every filterContacts call; it is cleared at the start of each call
     * and handed to the adapter.
     */
    private final ArrayList<AppInfo> filteredApps = new ArrayList<>();
    private EditText searchField;
    private ImageView clearIcon;

    /**
     * Only stores the context, activity and preferences. No view exists until setState and
     * buildOverlay have run.
     */
    public HomeLayout(Context context, Activity activity) {
        appContext = context;
        HomeLayout.activity = activity;
        prefs = LauncherUtils.getPrefs(context);
    }

    /**
     * Each time the calendar opens, the panel's content is replaced with a new CalendarView whose
     * weeks start on Monday. If the panel has not been built yet, the view is created but never
     * attached.
     */
    private void showCalendar() {

        int parentWidth;
        int parentHeight;
        parentHeight = this.screenWidth * 60 / 100;
        parentWidth = parentHeight * 100 / 100;

        CalendarView calendarView = new CalendarView(appContext);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarView.setLayoutParams(calendarParams);
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        if (HomeLayout.calendarPanel != null) {

            HomeLayout.calendarPanel.removeAllViews();
            HomeLayout.calendarPanel.addView(calendarView);

        }
        calendarView.setScaleX(1f);
        calendarView.setScaleY(1f);

    }

    /**
     * Empty custom-info and custom-extras lists give the system widget picker no extra entries to
     * add beside the installed providers.
     */
    private static void addWidgetExtras(Intent intent) {
        intent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, new ArrayList<>());
        intent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, new ArrayList<>());
    }


    /**
     * The field is cleared only when it has text, and the clear icon is hidden only when it is
     * showing. The soft keyboard is toggled only while AppState.isSongPlaying is set.
     */
    private void clearSearch() {
        if (this.searchField.length() > 0)
            this.searchField.getText().clear();
        if (this.clearIcon != null && this.clearIcon.getVisibility() == View.VISIBLE)
            this.clearIcon.setVisibility(View.GONE);
        if (AppState.isSongPlaying) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }


    /**
     * Case-insensitive substring match on each contact's label or on its package name, which
     * readContacts fills with the phone number. For example, the word "OF" matches the label
     * "Office". A null or empty word leaves the result empty, so the list shows nothing until
     * something is typed.
     */
    private void filterContacts(String searchWord, ArrayList<AppInfo> cachedApps, RecyclerView appsList, AppAdapter localItemAdapter) {
        cachedApps.clear();
        if (searchWord != null && !searchWord.isEmpty()) {

            int count = this.contactItems.size();

            for (int i = 0; i < count; ++i) {

                AppInfo applicationInfo = this.contactItems.get(i);
                if (applicationInfo.getLabel().toLowerCase().contains(searchWord.toLowerCase()) || applicationInfo.getPackageName().toLowerCase().contains(searchWord.toLowerCase())) {

                    cachedApps.add(applicationInfo);

                }
            }
        }
        // The adapter gets the filtered list even when it is empty, and setting it on the list
        // again makes the list rebind.
        localItemAdapter.setApps(cachedApps);
        appsList.setAdapter(localItemAdapter);
    }

    /**
     * Handles the picker result: it reads the chosen widget id (-1 when the extra is absent),
     * stores it in the database, reloads the id list into the adapter and updates the empty-widget
     * text. widgetAdapter must already exist, so buildWidgetPanel has to run first.
     */
    public static void onWidgetBound(Intent cat) {

        int appWidgetId = cat.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

        LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
        launcherDatabase.open();
        launcherDatabase.insertWidgetId(appWidgetId);
        loadWidgets();
        launcherDatabase.close();
        updateWidgetEmptyText();
        widgetAdapter.notifyDataSetChanged();

    }

    /**
     * Places the taskbar app tiles in the bottom bar. If AppState.widgetList is null or empty,
     * AppLoadTask loads or seeds it in the background and places the tiles when it finishes.
     * Otherwise the cached list is placed at once.
     */
    private void loadContacts() {

        if (AppState.widgetList == null || AppState.widgetList.size() == 0) {
            AppLoadTask appLoadTask = new AppLoadTask();
            appLoadTask.execute();
        } else {
            this.addContactTiles(AppState.widgetList);
        }
    }

    /**
     * Places the first four entries (or fewer, when the list is shorter) side by side at
     * x = iconWidth * 1..4. At 1080 wide: padding 54, 1080 - 378 = 702, 702 / 6 = 117, so tiles are
     * 117 square at x 117, 234, 351 and 468.
     */
    private void addContactTiles(List<AppEntry> appList) {
        int iconHeight;
        int iconWidth;
        TextStyle textStyle;
        int padding = settings.getScreenWidth() * 5 / 100;
        iconHeight = settings.getScreenWidth() - padding * 7;
        iconWidth = iconHeight / 6;
        iconHeight = iconWidth * 100 / 100;

        // Every tile is centred vertically in the bar, so only its x position differs.
        int layoutRules[] = new int[]{RelativeLayout.CENTER_VERTICAL};

        RelativeLayout tile;

        // Each tile gets tint -1 and a 70% inner icon. bottomBar must already exist, which is why
        // buildOverlay calls loadContacts only after buildBottomBar.
        for (int i = 0; i < Math.min(4, appList.size()); i++) {
            textStyle = this.createIconParams(iconWidth, iconHeight, iconWidth * (i + 1), 0, layoutRules, -1, 70);
            tile = LauncherUtils.createIconLayout(appContext, activity, appList.get(i), textStyle);
            bottomBar.addView(tile);
        }

    }

    /**
     * Builds the home grid from scratch. The usable height is the screen height minus half the
     * bar; each cell is a fifth of the screen width wide and 135% of that tall; the row count is
     * the number of whole cells that fit in that height.
     */
    public static RelativeLayout buildTileGrid() {
        int iconWidth;
        int totalHeight;
        totalHeight = settings.getScreenHeight() - barHeight / 2;
        RelativeLayout mainLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams mainParam = new RelativeLayout.LayoutParams(
                settings.getScreenWidth(), totalHeight);
        mainLayout.setLayoutParams(mainParam);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);


        int tilesPerRow;
        tilesPerRow = 5;
        iconWidth = settings.getScreenWidth() / tilesPerRow;

        int count;
        int sX;
        int sY;
        int tileIndex;
        tileIndex = 0;
        // tileViews must already exist, and loadTiles creates it. Clearing drops the previous
        // grid's cells so indices start again at 0.
        tileViews.clear();
        // At 1080 x 1920 with a 151 bar: height 1920 - 75 = 1845, cells 216 x 291, rows 1845 / 291
        // = 6, so 30 cells.
        sY = iconWidth * 135 / 100;
        totalHeight = totalHeight / sY;
        // The outer loop is the column, so numbering runs down each column first. With 6 rows,
        // index 6 is the top cell of the second column.
        for (sX = 0; sX < tilesPerRow; sX++) {
            for (count = 0; count < totalHeight; count++) {
                RelativeLayout tileLayout = new RelativeLayout(appContext);
                RelativeLayout.LayoutParams tileParam = new RelativeLayout.LayoutParams(
                        iconWidth, sY);
                tileLayout.setLayoutParams(tileParam);
                tileLayout.setX(sX * iconWidth);
                tileLayout.setY(count * sY);
                tileLayout.setGravity(Gravity.CENTER);
                tileLayout.setBackgroundColor(Color.TRANSPARENT);
                mainLayout.addView(tileLayout);
                // Every cell shares the one static dragListener.
                tileLayout.setOnDragListener(dragListener);

                //drop highlight, shown while a tile is dragged over this cell
                RelativeLayout tileBg = new TileView(appContext, settings.getThemeColor());
                RelativeLayout.LayoutParams tileBgParam = new RelativeLayout.LayoutParams(
                        iconWidth, iconWidth);

                tileBg.setLayoutParams(tileBgParam);
                tileBg.setBackgroundColor(Color.TRANSPARENT);
                // The highlight sits at child index 0 and a placed tile at index 1. The drag
                // listener relies on this order: it shows child 0 while a drag hovers and treats a
                // cell with no child 1 as empty.
                tileLayout.addView(tileBg, 0);
                tileBg.setVisibility(View.INVISIBLE);
                TileUtils.applyTileNumber(tileLayout, tileIndex);
                tileViews.add(tileLayout);
                tileIndex++;

            }
        }
        //load tiles
        try {
            // For each item, every cell is scanned for the one whose index equals the stored
            // position. A position beyond the cell count places nothing. A non-numeric position
            // throws NumberFormatException, which the catch logs, and items after it in the list
            // are then not placed.
            for (int i = 0; i < appList.size(); i++) {
                for (int j = 0; j < tileViews.size(); j++) {
                    if (j == Integer.parseInt(appList.get(i).getAppPos())) {

                                addTileView(appContext, tileViews.get(j),appList.get(i),activity);

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainLayout;
    }

    /**
     * Builds a right-aligned widget list: parentHeight is used as the width (half the screen
     * width) and parentWidth as the height (screen height minus the bar). It also creates the
     * widget manager and host, the empty-widget text and the static widgetAdapter. loadWidgets and
     * onWidgetBound both need widgetAdapter, so the adapter is assigned before loadWidgets runs at
     * the end.
     */
    private RelativeLayout buildWidgetPanel() {
        int parentHeight = this.screenWidth * 50 / 100;
        int parentWidth = this.screenHeight - barHeight;
        RelativeLayout parentLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(parentHeight, parentWidth);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parentLayout.setLayoutParams(parentParams);
        parentLayout.setBackgroundColor(Color.TRANSPARENT);
        bottomUpAnim = AnimationUtils.loadAnimation(appContext, R.anim.bottom_up);
        bottomDownAnim = AnimationUtils.loadAnimation(appContext, R.anim.bottom_down);
        appWidgetManager = AppWidgetManager.getInstance(appContext);
        // The host id given here groups the widget ids that addWidget later allocates from this
        // host.
        appWidgetHost = new AppWidgetHost(appContext, 111);
        noWidgetText = new TextView(appContext);
        noWidgetText.setText(appContext.getResources().getString(R.string.no_widget));
        LauncherUtils.styleLabel(noWidgetText, 12, settings.getTextSize(), "000000", settings.getTypeface(), Typeface.NORMAL);
        HomeLayout.updateWidgetEmptyText();
        RecyclerView widgetsList = new RecyclerView(appContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(parentHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        widgetsList.setLayoutParams(params2);
        // The list starts 7% of the screen height down and keeps the same bottom margin; at 1920
        // high that is 134.4 for y and 134 for the margin.
        widgetsList.setY(settings.getScreenHeight() * 7 / 100.0F);
        params2.setMargins(0, 0, 0, settings.getScreenHeight() * 7 / 100);
        widgetsList.setBackgroundColor(Color.TRANSPARENT);
        parentLayout.addView(widgetsList);
        // One span with vertical orientation, so widgets stack in a single column.
        RecyclerView.LayoutManager rvLayoutManager = new WrapContentGridLayoutManager(appContext, 1);
        ((LinearLayoutManager) rvLayoutManager).setOrientation(RecyclerView.VERTICAL);
        widgetsList.setLayoutManager(rvLayoutManager);
        widgetAdapter = new WidgetAdapter(appContext, HomeLayout.widgetIds, parentHeight, activity, prefs);
        widgetsList.setAdapter(widgetAdapter);
        loadWidgets();
        return parentLayout;
    }

    /**
     * Returns three sections with ids 1 to 3, each around a freshly loaded list. Each load opens
     * and closes its own database connection.
     */
    private static List<AppSection> buildLifeSections() {
        List<AppSection> appSections = new ArrayList<>();
        loadLifeItems();
        appSections.add(new AppSection(1, appContext.getResources().getString(R.string.life_at_glance), lifeItems));
        loadPlayItems();
        appSections.add(new AppSection(2, appContext.getResources().getString(R.string.play_and_explore), playItems));
        loadQuickItems();
        appSections.add(new AppSection(3, appContext.getResources().getString(R.string.quick_apps), quickItems));
        return appSections;
    }


    /**
     * Closes only the first visible panel in this order: quick apps, calendar, contacts, start
     * menu panel, file browser. It always resets the system bar colours. Unlike the toggles,
     * closing the file browser here leaves FileBrowser.selectedPaths as it is.
     */
    public static void hideAllPanels(){
        if (HomeLayout.quickAppsPanel != null && HomeLayout.quickAppsPanel.getVisibility() == View.VISIBLE) {
            HomeLayout.quickAppsPanel.setVisibility(View.GONE);
            HomeLayout.quickAppsPanel.startAnimation(slideOutAnim);
        } else if (HomeLayout.calendarPanel != null && HomeLayout.calendarPanel.getVisibility() == View.VISIBLE) {
            HomeLayout.calendarPanel.setVisibility(View.GONE);
            HomeLayout.calendarPanel.startAnimation(slideOutAnim);
        } else if (HomeLayout.contactsPanel != null && HomeLayout.contactsPanel.getVisibility() == View.VISIBLE) {
            HomeLayout.contactsPanel.setVisibility(View.GONE);
            HomeLayout.contactsPanel.startAnimation(slideOutAnim);
        } else if (HomeLayout.menuPanel != null && HomeLayout.menuPanel.getVisibility() == View.VISIBLE) {
            HomeLayout.menuPanel.setVisibility(View.GONE);
            HomeLayout.menuPanel.startAnimation(slideOutAnim);
        } else if (HomeLayout.settingsPanel != null && HomeLayout.settingsPanel.getVisibility() == View.VISIBLE) {
            HomeLayout.settingsPanel.setVisibility(View.GONE);
            HomeLayout.settingsPanel.startAnimation(slideOutAnim);
        }
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
    /**
     * Plays the down animation and hides the widget panel only when it is showing; the
     * empty-widget text is updated either way.
     */
    private static void hideWidgetPanel() {
        if (HomeLayout.widgetsPanel != null && HomeLayout.widgetsPanel.getVisibility() == View.VISIBLE) {
            HomeLayout.widgetsPanel.startAnimation(bottomDownAnim);
            HomeLayout.widgetsPanel.setVisibility(View.GONE);
        }
        updateWidgetEmptyText();
    }

    /**
     * Creates the contact search bar, with a text field for searching contacts and a clear button
     */

    private LinearLayout buildSearchHeader() {
        int templateBarSize;
        // Sized from AppState.themeConfig rather than settings. At 1080 wide: bar 135, clear icon
        // 121 with padding 36, search icon 74.
        templateBarSize = AppState.themeConfig.getScreenWidth() / 8;
        int iconSize;
        iconSize = templateBarSize * 90 / 100;
        int templateIconPadding;
        templateIconPadding = iconSize * 30 / 100;

        LinearLayout linearLayout = new LinearLayout(appContext);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, templateBarSize);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setWeightSum(3);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView searchIconImageView = new ImageView(appContext);
        LinearLayout.LayoutParams searchIconParams;
        int searchIconSize = templateBarSize * 55 / 100;
        searchIconParams = new LinearLayout.LayoutParams(searchIconSize, searchIconSize, 0);
        searchIconImageView.setLayoutParams(searchIconParams);
        searchIconImageView.setImageResource(R.drawable.search);
        searchIconImageView.setColorFilter(Color.BLACK);
        searchIconImageView.setX(this.padding * 2);
        linearLayout.addView(searchIconImageView);
        this.searchField = new EditText(appContext);
        LinearLayout.LayoutParams searchFieldParams;
        searchFieldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3);
        searchFieldParams.setMargins(templateBarSize * 40 / 100, 0, screenHeight / 20, 0);
        this.searchField.setLayoutParams(searchFieldParams);
        this.searchField.setBackgroundColor(Color.TRANSPARENT);
        this.searchField.setHint(appContext.getResources().getString(R.string.search));
        this.searchField.setHintTextColor(Color.DKGRAY);
        LauncherUtils.styleLabel(this.searchField, 14, settings.getTextSize(), "000000", this.typeface, Typeface.NORMAL);
        this.searchField.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        linearLayout.addView(this.searchField);
        this.searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.searchField.requestFocus();

        // Returning true for the search action consumes it, so the keyboard action does nothing
        // further. Filtering is driven by text changes, not by this action.
        this.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView paramAnonymousTextView, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent) {


                return paramAnonymousInt == EditorInfo.IME_ACTION_SEARCH;
            }
        });
        this.clearIcon = new ImageView(appContext);
        LinearLayout.LayoutParams clearIconParams;
        clearIconParams = new LinearLayout.LayoutParams(iconSize, iconSize, 0);
        this.clearIcon.setLayoutParams(clearIconParams);
        this.clearIcon.setPadding(templateIconPadding, templateIconPadding, templateIconPadding, templateIconPadding);
        this.clearIcon.setImageResource(R.drawable.cancel);
        this.clearIcon.setColorFilter(Color.BLACK);
        this.clearIcon.setVisibility(View.GONE);
        linearLayout.addView(this.clearIcon);

        searchIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchField.requestFocus();
            }
        });
        TextWatcher searchFilter = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Non-empty text shows the clear icon. Empty text hides it and starts a full contact
            // reload. Filtering runs only once the list has an adapter and contacts are loaded, so
            // typing before ContactLoadTask finishes changes nothing.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


                if (charSequence != null && (!charSequence.toString().isEmpty() || !charSequence.toString().equals(""))) {

                    clearIcon.setVisibility(View.VISIBLE);


                } else {
                    // onPreExecute empties contactItems at once, so the size check below skips
                    // filtering on this pass.
                    ContactLoadTask appLoadTask = new ContactLoadTask();
                    appLoadTask.execute();

                    clearIcon.setVisibility(View.GONE);

                }

                if (charSequence != null) {

                    if (contactList.getAdapter() != null) {
                    if (contactItems != null && contactItems.size() > 0) {
                        filterContacts(charSequence.toString(),  filteredApps, contactList, contactAdapter);
                    }
                    }

                }


            }
        };
        this.searchField.addTextChangedListener(searchFilter);
        // Runs after the watcher is attached, so the field starts empty.
        this.searchField.setText("");

        // setText("") goes through the watcher, which reloads the contacts and hides the icon;
        // clearSearch then handles the keyboard.
        this.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {


                searchField.setText("");

                clearSearch();

            }
        });
        return linearLayout;
    }

    /**
     * Builds a panel half the screen width wide and 60% of the height tall, at the bottom right,
     * raised above the bar and hidden at first; at 1080 x 1920 it is 540 x 1152. Colours are built
     * as "#" plus a two-digit alpha plus themeColor, so themeColor must be six hex digits without
     * "#", or parseColor throws IllegalArgumentException.
     */
    private LinearLayout buildContactsPanel() {

        int parentWidth;
        int parentHeight;
        parentWidth = this.screenWidth / 2;
        parentHeight = this.screenHeight * 60 / 100;

        contactsPanel = new LinearLayout(appContext);

        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        contactsPanel.setLayoutParams(parentParams);
        // The rules are added after setLayoutParams, which still takes effect because it is the
        // same params object, read when the panel is laid out.
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contactsPanel.setX(0);
        contactsPanel.setY(-barHeight);
        contactsPanel.setVisibility(View.GONE);
        contactsPanel.setBackgroundColor(Color.parseColor("#B3000000"));

        contactsPanel.setOrientation(LinearLayout.VERTICAL);

        LinearLayout panelBox = new LinearLayout(appContext);
        RelativeLayout.LayoutParams boxParams1 = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        panelBox.setLayoutParams(boxParams1);
        panelBox.setBackgroundColor(Color.parseColor("#26" + this.themeColor));
        panelBox.setOrientation(LinearLayout.VERTICAL);
        contactsPanel.addView(panelBox);

        contactList = new RecyclerView(appContext);
        // Height 0 with weight 2 lets the list take the height left under the fixed-height search
        // header.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params2.weight = 2;
        contactList.setLayoutParams(params2);
        contactList.setBackgroundColor(Color.TRANSPARENT);
        // The header's text watcher reads contactList, so the list is created before the header is
        // built.
        panelBox.addView(buildSearchHeader());
        panelBox.addView(contactList);

        return contactsPanel;

    }

    /**
     * Builds the full-screen file browser panel, hidden at first: top bar, divider, toolbar,
     * divider, main area, then an empty box one bar tall so the last content is not covered by the
     * bottom bar. It uses this.rootLayout, so initRootLayout must run first.
     */
    private LinearLayout buildSettingsPanel(Context context, Activity activity, int screenWidth) {


        settingsPanel = new LinearLayout(context);
        LinearLayout.LayoutParams parentParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        settingsPanel.setLayoutParams(parentParams1);
        settingsPanel.setBackgroundColor(Color.TRANSPARENT);
        settingsPanel.setVisibility(View.GONE);
        settingsPanel.setOrientation(LinearLayout.VERTICAL);

        settingsPanel.addView(FileBrowser.buildTopBar(context, screenWidth, barHeight, this.padding));
        settingsPanel.addView(FileBrowser.buildDivider(context, 2, 0));

        int marginPanelHeight;
        // Toolbar height is 6/5 of the bar; with a 151 bar that is 181.
        marginPanelHeight = barHeight*6/5;

        settingsPanel.addView(FileBrowser.buildToolbar(context,activity,screenWidth,marginPanelHeight, this.rootLayout));
        settingsPanel.addView(FileBrowser.buildDivider(context, 2, 0));

        settingsPanel.addView(FileBrowser.buildMainLayout(context,activity,screenWidth,this.padding));

        LinearLayout marginBox = new LinearLayout(context);
        LinearLayout.LayoutParams boxParams1 = new LinearLayout.LayoutParams(screenWidth, barHeight);
        marginBox.setLayoutParams(boxParams1);
        marginBox.setBackgroundColor(Color.TRANSPARENT);

        settingsPanel.addView(marginBox);

        return settingsPanel;
    }


    @SuppressLint("ClickableViewAccessibility")
    public static void addTileView(Context context, RelativeLayout tileLayout, LockItem lockItem, Activity activity) {
        int parentWidth;
        int parentHeight;
        int iconSize;
        int iconMargin;

        parentWidth = AppState.themeConfig.getScreenWidth() / 5;
        parentHeight = parentWidth * 135 / 100;
        iconSize = parentWidth * 60 / 100;
        iconMargin = parentWidth * 5 / 100;

        RelativeLayout parentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        parentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.setLayoutParams(parentParams);
        parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLayout.setX(0);
        parentLayout.setY(iconMargin * 6);
        // Added at index 1, above the cell's highlight at index 0; the drop handler treats a cell
        // with this child as occupied.
        tileLayout.addView(parentLayout, 1);


        ImageView iconView = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconView.setLayoutParams(iconParams);
        parentLayout.addView(iconView);

        int textHeight = (parentWidth * 35 / 100);
        TextView lockTitle = new TextView(context);
        RelativeLayout.LayoutParams lockTitleParams = new RelativeLayout.LayoutParams(parentWidth, textHeight);
        lockTitle.setLayoutParams(lockTitleParams);
        lockTitle.setY(iconSize + iconMargin * 2);
        lockTitle.setText(lockItem.getAppName());
        lockTitle.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(lockTitle, 12, HomeLayout.settings.getTextSize(), "FFFFFF", HomeLayout.settings.getTypeface(), Typeface.BOLD);
        lockTitle.setPadding(iconMargin, 0, iconMargin, 0);
        lockTitle.setMinLines(2);
        parentLayout.addView(lockTitle);



        // The icon loads off the UI thread and is set through runOnUiThread, so the tile shows its
        // label without an icon until the load finishes.
        new Thread(new Runnable() {
            public void run() {
                final Drawable icon = TileUtils.loadIcon(context, lockItem.getPackageName());

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        iconView.setImageDrawable(icon);
                    }
                });

            }
        }).start();


        // Click and long click each get their own PlayerLayout instance, built from the same
        // context and activity.
        parentLayout.setOnClickListener(new PlayerLayout(context, activity));
        parentLayout.setOnLongClickListener(new PlayerLayout(context, activity));
        // The tile number tag is the item's tile number, which is what the drag listener reads as
        // the tile's old position. The parsed app position goes under the APP_POS tag.
        TileUtils.applyTileTags(parentLayout, lockItem.getTileNo(), lockItem.getAppName(), lockItem.getPackageName(), lockItem.getActivityName(), Integer.parseInt(lockItem.getAppPos()), null, null, null, null);

    }

    /**
     * The label is hidden. The same iconPercent is the inner icon's width and height percent and a
     * folder cell's percent.
     */
    private TextStyle createIconParams(int width, int height, int sx, int sy, int[] layoutRules, int textColor, int iconPercent) {
        // Only the size, position, tint, inner icon percent and layout rules come from the caller;
        // every other value comes from settings or is fixed.
        TextStyle textStyle = new TextStyle();
        textStyle.setWidth(width);
        textStyle.setHeight(height);
        textStyle.setIconDesign("ICON_DESIGN_NORMAL_STYLE");
        textStyle.setPadding(settings.getPadding());
        textStyle.setIconWidthPercent(100);
        textStyle.setIconHeightPercent(100);
        textStyle.setInnerIconHeightPercent(iconPercent);
        textStyle.setInnerIconWidthPercent(iconPercent);
        textStyle.setLabelSizeOffset(settings.getTextSize());
        textStyle.setLabelColor("FFFFFF");
        textStyle.setTypeface(settings.getTypeface());
        textStyle.setTintColor(textColor);
        textStyle.setThemeColor(settings.getThemeColor());
        textStyle.setIconPack(settings.getIconPack());
        textStyle.setShowLabel(false);
        textStyle.setPosX(sx);
        textStyle.setPosY(sy);
        textStyle.setFolderCellPercent(iconPercent);
        textStyle.setLayoutRules(layoutRules);
        return textStyle;
    }

    /**
     * Builds the start menu panel with the app list, the start menu entries, the side menu and the app sections
     */

    private RelativeLayout buildAppsPanel() {
        int strokeHeight;
        int strokeWidth;
        // At 1080 x 1920: panel 1036 x 1536, side strip 129 wide, app list column 453 wide.
        strokeWidth = this.screenWidth * 96 / 100;
        strokeHeight = this.screenHeight * 80 / 100;
        int strokeBoxWidth;
        strokeBoxWidth = this.screenWidth * 12/100;
        sidePanelWidth = this.screenWidth * 42/100;
        menuPanel = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams panelParams1 = new RelativeLayout.LayoutParams(strokeWidth, strokeHeight);
        menuPanel.setLayoutParams(panelParams1);
        panelParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Raised by the bar height so the panel's bottom edge meets the top of the bar.
        menuPanel.setY(-barHeight);
        menuPanel.setVisibility(View.GONE);
        menuPanel.setBackgroundColor(Color.parseColor("#f2000000"));

        menuInner = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams strokeParams = new RelativeLayout.LayoutParams(strokeWidth, strokeHeight);
        menuInner.setLayoutParams(strokeParams);
        strokeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuInner.setClickable(true);
        menuInner.setBackgroundColor(Color.parseColor("#26"+this.themeColor));
        menuPanel.addView(menuInner);
        // Order sets the drawing order. The start panel is added after the app list so it covers
        // the list when shown, and the side menu is added after that so its icons stay on top of
        // the start panel. The section list is inserted at index 0, at x = box width + list width,
        // which is 582 at 1080 wide.
        menuInner.addView(this.buildAppMenu(strokeBoxWidth, sidePanelWidth));
        menuInner.addView(this.buildStartPanel(strokeBoxWidth, sidePanelWidth));
        menuInner.addView(this.buildSideMenu(strokeBoxWidth));
        menuInner.addView(HomeLayout.buildSectionList(strokeBoxWidth,sidePanelWidth),0);

        return menuPanel;
    }

    /**
     * Builds the left strip. The dot button at the top toggles the start panel. Four buttons are
     * stacked from the bottom by negative multiples of their size (contacts -3, files -2, settings
     * -1, restart 0), and all four share one LayoutParams. With a 129 strip each button is 116
     * square with padding 28.
     */
    private RelativeLayout buildSideMenu(int boxWidth) {
        RelativeLayout sideLayout = new RelativeLayout(appContext);
        sideLayout.setLayoutParams(new RelativeLayout.LayoutParams(boxWidth, ViewGroup.LayoutParams.MATCH_PARENT));


            int settingSize;
            settingSize = boxWidth*90/100;
            int settingMargin;
            settingMargin = boxWidth*22/100;
            ImageView startMenuImg = new ImageView(appContext);
            RelativeLayout.LayoutParams startMenuParam = new RelativeLayout.LayoutParams(settingSize, settingSize);
            startMenuImg.setLayoutParams(startMenuParam);
            startMenuParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startMenuImg.setImageResource(R.drawable.setting_dot);
            startMenuImg.setPadding(settingMargin,settingMargin,settingMargin,settingMargin);
            sideLayout.addView(startMenuImg);
            startMenuImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // startMenu is built before this strip in buildAppsPanel, so it exists by the
                    // time the button can be tapped. Visibilities other than VISIBLE and GONE are
                    // left unchanged.
                    if (startMenu != null && startMenu.getVisibility() == View.VISIBLE) {
                        startMenu.setVisibility(View.GONE);
                    } else if (startMenu != null && startMenu.getVisibility() == View.GONE) {
                        startMenu.setVisibility(View.VISIBLE);
                    }

                }
            });

        RelativeLayout.LayoutParams uLayoutParam = new RelativeLayout.LayoutParams(settingSize, settingSize);
        uLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        uLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ImageView userImg = new ImageView(appContext);
            userImg.setLayoutParams(uLayoutParam);
            userImg.setImageResource(R.drawable.contacts);
            userImg.setColorFilter(Color.DKGRAY);
            userImg.setPadding(settingMargin,settingMargin,settingMargin,settingMargin);
            userImg.setY(-settingSize*3);
            sideLayout.addView(userImg);
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContextMenuBuilder.openStorageRoot(appContext, activity);
                }
            });

            ImageView fileImg = new ImageView(appContext);
            fileImg.setLayoutParams(uLayoutParam);
            fileImg.setImageResource(R.drawable.file_manager);
            fileImg.setPadding(settingMargin,settingMargin,settingMargin,settingMargin);
            fileImg.setY(-settingSize*2);
            sideLayout.addView(fileImg);
            fileImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From API 23 storage is a runtime permission. Without it only the request is
                    // made and the panel stays closed, so the user taps again after granting.
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean permissionCheck = LauncherUtils.hasStoragePermission(appContext);

                        if (!permissionCheck) {

                            LauncherUtils.requestStoragePermission(appContext, activity);

                        } else {
                            toggleSettingsPanel();
                        }


                    } else {
                            toggleSettingsPanel();
                    }

                }
            });

            ImageView settingImg = new ImageView(appContext);
            settingImg.setLayoutParams(uLayoutParam);
            settingImg.setImageResource(R.drawable.settings);
            settingImg.setPadding(settingMargin,settingMargin,settingMargin,settingMargin);
            settingImg.setY(-settingSize);
            sideLayout.addView(settingImg);
            settingImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LauncherUtils.openSettings(appContext);

                }
            });

            ImageView powerImg = new ImageView(appContext);
            powerImg.setLayoutParams(uLayoutParam);
            powerImg.setImageResource(R.drawable.restart);
            powerImg.setPadding(settingMargin,settingMargin,settingMargin,settingMargin);
            powerImg.setY(0);
            sideLayout.addView(powerImg);
            powerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.recreate();

                }
            });

        return sideLayout;
    }

    /**
     * Builds the start panel. Its labels line up with the side strip's buttons: each label row is
     * the same height as a button (90% of the strip width) and uses the same negative y steps. The
     * panel is as wide as the strip plus the list column, and the labels start at a left padding
     * of strip width minus 5% of the column; with 129 and 453 that is 129 - 22 = 107.
     */
    private RelativeLayout buildStartPanel(int boxWidth, int menuWidth) {
        int startTextHeight;

        int startTextMarginLeft;

        startMenu = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams startLayoutParams = new RelativeLayout.LayoutParams((menuWidth + boxWidth), ViewGroup.LayoutParams.MATCH_PARENT);
        startMenu.setLayoutParams(startLayoutParams);
        startMenu.setVisibility(View.GONE);
        startMenu.setClickable(true);
        startMenu.setBackgroundColor(Color.parseColor("#f2"+this.themeColor));

                startTextHeight = boxWidth*90/100;

                startTextMarginLeft = (boxWidth)- menuWidth*5/100;

                TextView startMenuText = new TextView(appContext);
                RelativeLayout.LayoutParams startMenuTextParam = new RelativeLayout.LayoutParams(menuWidth, startTextHeight);
                startMenuText.setLayoutParams(startMenuTextParam);
                startMenuTextParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                startMenuText.setGravity(Gravity.CENTER_VERTICAL);
                startMenuText.setText(appContext.getResources().getString(R.string.start));
                LauncherUtils.styleLabel(startMenuText,16, settings.getTextSize()-3, "FFFFFF", typeface, Typeface.NORMAL);
                startMenuText.setPadding(startTextMarginLeft,0,0,0);
                startMenuText.setMaxLines(Integer.MAX_VALUE);
                startMenu.addView(startMenuText);
                startMenuText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Closes the first visible panel in hideAllPanels' order. When nothing
                        // earlier in that order is open, that is the start menu panel itself.
                        hideAllPanels();

                    }
                });

        // One LayoutParams object is shared by the four lower labels; only their y differs.
        RelativeLayout.LayoutParams itemLayoutParam = new RelativeLayout.LayoutParams(menuWidth, startTextHeight);
        itemLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        TextView userText = new TextView(appContext);
        userText.setLayoutParams(itemLayoutParam);
        userText.setGravity(Gravity.CENTER_VERTICAL);
        userText.setText(appContext.getResources().getString(R.string.user));
        LauncherUtils.styleLabel(userText,16, settings.getTextSize()-6, "FFFFFF", typeface, Typeface.NORMAL);
        userText.setPadding(startTextMarginLeft,0,0,0);
        userText.setMaxLines(Integer.MAX_VALUE);
        userText.setY(-startTextHeight*3);
        startMenu.addView(userText);
        userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextMenuBuilder.openStorageRoot(appContext, activity);
            }
        });

        TextView expText = new TextView(appContext);
        expText.setLayoutParams(itemLayoutParam);
        expText.setGravity(Gravity.CENTER_VERTICAL);
        expText.setText(appContext.getResources().getString(R.string.file_explorer));
        LauncherUtils.styleLabel(expText,16, settings.getTextSize()-6, "FFFFFF", typeface, Typeface.NORMAL);
        expText.setPadding(startTextMarginLeft,0,0,0);
        expText.setMaxLines(Integer.MAX_VALUE);
        expText.setY(-startTextHeight*2);
        startMenu.addView(expText);
        // Shows the file browser directly, without the slide animation and without going through
        // toggleSettingsPanel, so the start menu panel stays visible behind it.
        expText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean permissionCheck = LauncherUtils.hasStoragePermission(appContext);

                    if (!permissionCheck) {

                        LauncherUtils.requestStoragePermission(appContext, activity);

                    } else {
                        settingsPanel.setVisibility(View.VISIBLE);
                    }


                } else {
                    settingsPanel.setVisibility(View.VISIBLE);
                }



            }
        });

        TextView settingText = new TextView(appContext);
        settingText.setLayoutParams(itemLayoutParam);
        settingText.setGravity(Gravity.CENTER_VERTICAL);
        settingText.setText(appContext.getResources().getString(R.string.settings));
        LauncherUtils.styleLabel(settingText,16, settings.getTextSize()-6, "FFFFFF", typeface, Typeface.NORMAL);
        settingText.setPadding(startTextMarginLeft,0,0,0);
        settingText.setMaxLines(Integer.MAX_VALUE);
        settingText.setY(-startTextHeight);
        startMenu.addView(settingText);
        settingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherUtils.openSettings(appContext);

            }
        });

        TextView resetText = new TextView(appContext);
        resetText.setLayoutParams(itemLayoutParam);
        resetText.setGravity(Gravity.CENTER_VERTICAL);
        resetText.setText(appContext.getResources().getString(R.string.restart));
        LauncherUtils.styleLabel(resetText,16, settings.getTextSize()-6, "FFFFFF", typeface, Typeface.NORMAL);
        resetText.setPadding(startTextMarginLeft,0,0,0);
        resetText.setMaxLines(Integer.MAX_VALUE);
        resetText.setY(0);
        startMenu.addView(resetText);
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.recreate();

            }
        });

        return startMenu;

    }

    /**
     * The list column sits right of the side strip and is one padding narrower than
     * sidePanelWidth. The inflated root is cast to RelativeLayout, so the layout's root must be
     * one. The controller's initialize runs after construction and before the layout is returned.
     */
    private RelativeLayout buildAppMenu(int boxWidth, int menuWidth) {
        RelativeLayout appLayout = new RelativeLayout(appContext);
        appLayout.setLayoutParams(new RelativeLayout.LayoutParams((menuWidth - settings.getPadding()), ViewGroup.LayoutParams.MATCH_PARENT));
        appLayout.setX(boxWidth);
        appLayout.setBackgroundColor(Color.TRANSPARENT);
        // Append the app list view
        LayoutInflater inflater = (LayoutInflater)
                appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = null;
        if(inflater != null){
            menuView = inflater.inflate(R.layout.app_list_layout_menu, null);
        }
        appLayout.addView(menuView);
        appMenu = new AppDrawerController((RelativeLayout) menuView, appContext, activity);
        appMenu.initialize();
        return appLayout;
    }

    /**
     * Must run before buildTileGrid, which reads appList and clears tileViews. Each call also
     * replaces tileViews with a new empty list.
     */
    private void loadTiles() {
        LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
        launcherDatabase.open();
        appList = launcherDatabase.loadHomescreenApps();
        launcherDatabase.close();
        tileViews = new ArrayList<>();
    }

    /**
     * Builds an empty, wrap-content, semi-transparent panel at the bottom right, raised above the
     * bar. showCalendar fills it each time toggleAppsPanel opens it.
     */
    private RelativeLayout buildCalendarPanel() {
        calendarPanel = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarPanel.setLayoutParams(parentParams);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        calendarPanel.setX(0);
        calendarPanel.setY(-barHeight);
        calendarPanel.setVisibility(View.GONE);
        calendarPanel.setBackgroundColor(Color.parseColor("#B3" + this.themeColor));
        return calendarPanel;
    }


    /**
     * parentWidth is used only in the x offset. parentHeight is both the column width and the rest
     * of that offset, so buildAppsPanel passes the strip width and the list column width and the
     * sections land right of the app list. The list is a quarter padding narrower than the column,
     * and the adapter gets the column minus half a padding.
     */
    public static LinearLayout buildSectionList(int parentWidth, int parentHeight) {
        LinearLayout linearLayout = new LinearLayout(appContext);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(parentHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(parentWidth+parentHeight);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        RecyclerView appsList = new RecyclerView(appContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((parentHeight - settings.getPadding()/4), ViewGroup.LayoutParams.WRAP_CONTENT);
        appsList.setLayoutParams(params2);
        appsList.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.addView(appsList);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(appContext);
        appsList.setLayoutManager(rvLayoutManager);
        SectionAdapter sectionsAdapter = new SectionAdapter(buildLifeSections(), parentHeight - (settings.getPadding()/2), appContext, activity, settings.getScreenWidth(), settings.getScreenHeight(), settings.getThemeColor(), prefs, settings.getTypeface(), settings.getTextColor(), settings.getTextSize(),
                settings.getIconWidth(), settings.getIconHeight(), settings.getPadding(), settings.getGridColumns(), settings.getGridRows(), settings.getPadding());
        appsList.setAdapter(sectionsAdapter);

        return linearLayout;
    }

    /**
     * Builds and returns the quick settings panel shown above the taskbar
     */
    private RelativeLayout buildQuickAppsPanel() {
        int parentWidth;
        int parentHeight;
        // At 1080 x 1920 the panel is 270 wide and 270 + 128 = 398 tall, and it is shifted left by
        // a fifth of the width (216). Quick settings fill the top 398 - 99 = 299, and the battery
        // footer, 99 tall, starts at y 298.5.
        parentWidth = this.screenWidth/4;
        parentHeight = (this.screenWidth/ 4) + (this.screenHeight / 15);
        quickAppsPanel = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        quickAppsPanel.setLayoutParams(parentParams);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        quickAppsPanel.setX(-this.screenWidth / 5.0F);
        quickAppsPanel.setY(-barHeight);
        quickAppsPanel.setVisibility(View.GONE);
        quickAppsPanel.setBackgroundColor(Color.parseColor("#B3000000"));
        RelativeLayout appsBox = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        appsBox.setLayoutParams(boxParams);
        appsBox.setBackgroundColor(Color.parseColor("#26" + this.themeColor));
        quickAppsPanel.addView(appsBox);

        this.tileAdapterView = new QuickSettingsView(appContext, activity, parentWidth, parentHeight);
        RelativeLayout.LayoutParams appsParams = new RelativeLayout.LayoutParams(parentWidth, parentHeight - parentHeight/4);
        this.tileAdapterView.setLayoutParams(appsParams);
        this.tileAdapterView.setBackgroundColor(Color.TRANSPARENT);
        appsBox.addView(this.tileAdapterView);

        this.quickAppsView = new BatteryView(appContext, parentWidth, parentHeight / 4, this.typeface);
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(parentWidth, parentHeight / 4);
        this.quickAppsView.setLayoutParams(footerParams);
        float panelHeight = parentHeight;
        this.quickAppsView.setY(panelHeight - panelHeight / 4.0F);
        this.quickAppsView.setBackgroundColor(Color.TRANSPARENT);
        appsBox.addView(this.quickAppsView);
        return quickAppsPanel;
    }
    /**
     * Builds the full-width bar, barHeight tall, with a centred inner layout 99% of the width and
     * 11% of it tall. At 1080 wide: bar 151, inner 1069 x 118, clock and date each 216 x 59.
     */
    private RelativeLayout buildBottomBar() {
        this.bottomBar = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        this.bottomBar.setLayoutParams(relativeParams);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.bottomBar.setBackgroundColor(Color.parseColor("#CC" + this.themeColor));
        int barInnerWidth;
        int barInnerHeight;
        barInnerWidth = this.screenWidth*99/100;
        barInnerHeight = this.screenWidth*11/100;

        RelativeLayout barInnerLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams barInnerParam = new RelativeLayout.LayoutParams(barInnerWidth, barInnerHeight);
        barInnerLayout.setLayoutParams(barInnerParam);
        barInnerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.bottomBar.addView(barInnerLayout);

        int clockWidth;
        int clockHeight;
        clockWidth = this.screenWidth / 5;
        clockHeight = barInnerHeight / 2;
        this.startButtonView = new ClockView(appContext, clockWidth, clockHeight, this.themeColor, this.typeface);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        this.startButtonView.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Clock and date share the bottom-right corner; the clock is raised by half the inner
        // height so it sits above the date. A tap on either calls toggleAppsPanel, which opens the
        // calendar when no other panel is open.
        this.startButtonView.setY(-barInnerHeight / 2.0F);
        this.startButtonView.setBackgroundColor(Color.TRANSPARENT);
        barInnerLayout.addView(this.startButtonView);
        this.startButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAppsPanel();
            }
        });

        this.settingsButtonView = new DateTextView(appContext,clockWidth,clockHeight, this.themeColor, this.typeface, activity);
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        this.settingsButtonView.setLayoutParams(settingsParams);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.settingsButtonView.setBackgroundColor(Color.TRANSPARENT);
        barInnerLayout.addView(this.settingsButtonView);
        this.settingsButtonView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                toggleAppsPanel();

            }
        });

        ImageView quickImage = new ImageView(appContext);
        RelativeLayout.LayoutParams quickParams = new RelativeLayout.LayoutParams((clockHeight), barInnerHeight);
        quickImage.setLayoutParams(quickParams);
        quickParams.addRule(RelativeLayout.CENTER_VERTICAL);
        quickParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The arrow is half the inner height wide and is moved left by one clock width, so it sits
        // just left of the clock and date column.
        quickImage.setX(-clockWidth);
        quickImage.setImageResource(R.drawable.arrow_up);
        barInnerLayout.addView(quickImage);

        quickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toggleQuickAppsPanel();

            }
        });

        //contacts
        int contactsSize;
        // Same sizing as addContactTiles: at 1080 wide the icon is 117 square with padding 17,
        // moved 216 + 59 = 275 left from the right edge.
        contactsSize = settings.getScreenWidth() * 5 / 100;
        int iconWidth;
        iconWidth = settings.getScreenWidth() - contactsSize * 7;
        iconWidth = iconWidth / 6;
        int iconHeight;
        iconHeight = iconWidth * 100 / 100;
        int padding;
        padding = iconWidth * 15 / 100;

        ImageView contactsImg = new ImageView(appContext);
        RelativeLayout.LayoutParams contactsParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        contactsImg.setLayoutParams(contactsParams);
        contactsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contactsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contactsImg.setX(-clockWidth - barInnerHeight / 2.0F);
        contactsImg.setPadding(padding,padding,padding,padding);
        contactsImg.setImageResource(R.drawable.contacts);
        barInnerLayout.addView(contactsImg);

        contactsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 23) {


                    boolean permissionCheck = (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);

                    if (!permissionCheck) {

                        // Asks with request code 23 here; toggleContactsPanel asks with 1006.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 23);

                    } else {
                        toggleContactsPanel();
                    }


                } else {
                    toggleContactsPanel();}

            }
        });

        int iconSize;
        // The start icon is 80% of the inner height and sits at 5% of it from the left; at 118
        // that is 94 square at x 5.9.
        iconSize = barInnerHeight*80/100;
        AppIconView searchIcon = new AppIconView(appContext,iconSize,iconSize,this.themeColor);
        RelativeLayout.LayoutParams searchIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        searchIcon.setLayoutParams(searchIconParams);
        searchIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchIcon.setBackgroundColor(Color.TRANSPARENT);
        searchIcon.setX(barInnerHeight*5/100.0F);
        searchIcon.setPadding(padding,padding,padding,padding);
        barInnerLayout.addView(searchIcon);

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the first visible panel in this order: quick apps, calendar, contacts,
                // start menu panel, file browser. The menu opens only when none of those is
                // showing, and the start panel inside it is hidden first so the menu opens on the
                // app list.
                if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.VISIBLE) {
                    quickAppsPanel.startAnimation(slideOutAnim);
                    quickAppsPanel.setVisibility(View.GONE);

                } else if (calendarPanel != null && calendarPanel.getVisibility() == View.VISIBLE) {
                    calendarPanel.startAnimation(slideOutAnim);
                    calendarPanel.setVisibility(View.GONE);

                } else if (contactsPanel != null && contactsPanel.getVisibility() == View.VISIBLE) {
                    contactsPanel.startAnimation(slideOutAnim);
                    contactsPanel.setVisibility(View.GONE);

                } else if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
                    menuPanel.startAnimation(slideOutAnim);
                    menuPanel.setVisibility(View.GONE);
                } else if (settingsPanel != null && settingsPanel.getVisibility() == View.VISIBLE) {
                    settingsPanel.setVisibility(View.GONE);
                    // Closing the file browser from here also clears its selection; hideAllPanels
                    // does not.
                    FileBrowser.selectedPaths.clear();
                } else if (menuPanel!=null && menuPanel.getVisibility() == View.GONE) {
                    if (startMenu!=null && startMenu.getVisibility() == View.VISIBLE){
                        startMenu.setVisibility(View.GONE);
                    }
                    menuPanel.setVisibility(View.VISIBLE);
                    menuPanel.startAnimation(slideInAnim);

                }
            }
        });

        return this.bottomBar;

    }

    /**
     * The root is as wide as the screen and fills the height. parent is stored only when it is not
     * null, so a null parent keeps the earlier value; the root is not added to parent here.
     */
    private void initRootLayout(RelativeLayout parent) {
        this.rootLayout = new RelativeLayout(appContext);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            this.parentLayout = parent;
        }
    }
    /**
     * Slide-in moves a panel up from one of its own heights below to its place in 150 ms.
     * Slide-out has no movement and lasts 50 ms, so closing looks instant.
     */
    private void initAnimations() {
        slideInAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,TranslateAnimation.RELATIVE_TO_SELF,
                1.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f);
        slideInAnim.setDuration(150);
        slideInAnim.setRepeatCount(0);
        slideInAnim.setRepeatMode(0);

        slideOutAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f);
        slideOutAnim.setDuration(50);
        slideOutAnim.setRepeatCount(0);
        slideOutAnim.setRepeatMode(0);
    }


    /**
     * An empty list shows the no-widget text. A null list goes to the else branch and hides it,
     * the same as a list with widgets.
     */
    public static void updateWidgetEmptyText() {
        if(widgetViews != null && widgetViews.size() < 1) {
            if (noWidgetText != null && noWidgetText.getVisibility() == View.GONE) {
                noWidgetText.setVisibility(View.VISIBLE);
            }
        } else {
            if (noWidgetText != null && noWidgetText.getVisibility() == View.VISIBLE) {
                noWidgetText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the first visible panel in this order: start menu panel, contacts, quick apps,
     * calendar, file browser (clearing its selection). Only when none is open does it open the
     * calendar, refilled by showCalendar. Each tap changes at most one panel.
     */
    private void toggleAppsPanel() {
        if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
            menuPanel.setVisibility(View.GONE);
            menuPanel.startAnimation(slideOutAnim);


        } else if (contactsPanel != null && contactsPanel.getVisibility() == View.VISIBLE) {
            contactsPanel.setVisibility(View.GONE);
            contactsPanel.startAnimation(slideOutAnim);

        } else if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.VISIBLE) {
            quickAppsPanel.setVisibility(View.GONE);
            quickAppsPanel.startAnimation(slideOutAnim);

        } else if (calendarPanel != null && calendarPanel.getVisibility() == View.VISIBLE){
            calendarPanel.setVisibility(View.GONE);
            calendarPanel.startAnimation(slideOutAnim);
        }else if (settingsPanel != null && settingsPanel.getVisibility() == View.VISIBLE){
            settingsPanel.setVisibility(View.GONE);
            FileBrowser.selectedPaths.clear();
        } else if (calendarPanel != null && calendarPanel.getVisibility() == View.GONE) {
            showCalendar();
            calendarPanel.setVisibility(View.VISIBLE);
            calendarPanel.startAnimation(slideInAnim);
        }
    }

    /**
     * Opening needs READ_CONTACTS; without it only the request is made. Contacts reload only when
     * contactItems is non-null and empty, so a null list skips the load and the panel opens on
     * whatever the list already shows.
     */
    private void toggleContactsPanel() {
        if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
            menuPanel.setVisibility(View.GONE);
            menuPanel.startAnimation(slideOutAnim);


        } else if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.VISIBLE) {
            quickAppsPanel.setVisibility(View.GONE);
            quickAppsPanel.startAnimation(slideOutAnim);

        } else if (calendarPanel != null && calendarPanel.getVisibility() == View.VISIBLE){
            calendarPanel.setVisibility(View.GONE);
            calendarPanel.startAnimation(slideOutAnim);
        } else if (contactsPanel != null && contactsPanel.getVisibility() == View.VISIBLE) {
            contactsPanel.setVisibility(View.GONE);
            contactsPanel.startAnimation(slideOutAnim);

        }else if (settingsPanel != null && settingsPanel.getVisibility() == View.VISIBLE){
            settingsPanel.setVisibility(View.GONE);
            FileBrowser.selectedPaths.clear();
        } else if (contactsPanel != null && contactsPanel.getVisibility() == View.GONE) {


            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                // While a load is running onPreExecute has left contactItems empty, so opening
                // again during a load starts another task.
                if (contactItems!=null && contactItems.size() == 0){
                    ContactLoadTask appLoadTask = new ContactLoadTask();
                    appLoadTask.execute();
                }
                contactsPanel.setVisibility(View.VISIBLE);
                contactsPanel.startAnimation(slideInAnim);


            } else{
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 1006);}
        }
    }

    /**
     * First closes the first visible panel among start menu panel, contacts, calendar and quick
     * apps. The check below is separate, so a single tap can close one of those and also open the
     * file browser; a visible file browser stays open.
     */
    private void toggleSettingsPanel() {
        if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
            menuPanel.setVisibility(View.GONE);
            menuPanel.startAnimation(slideOutAnim);


        } else if (contactsPanel != null && contactsPanel.getVisibility() == View.VISIBLE) {
            contactsPanel.setVisibility(View.GONE);
            contactsPanel.startAnimation(slideOutAnim);

        } else if (calendarPanel != null && calendarPanel.getVisibility() == View.VISIBLE){
            calendarPanel.setVisibility(View.GONE);
            calendarPanel.startAnimation(slideOutAnim);
        } else if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.VISIBLE) {
            quickAppsPanel.setVisibility(View.GONE);
            quickAppsPanel.startAnimation(slideOutAnim);

        } else if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.VISIBLE) {
            quickAppsPanel.setVisibility(View.VISIBLE);
            quickAppsPanel.startAnimation(slideInAnim);
        }
        if (settingsPanel != null && settingsPanel.getVisibility() == View.GONE) {
            settingsPanel.setVisibility(View.VISIBLE);
            settingsPanel.startAnimation(slideInAnim);
        }
    }

    /**
     * Same close-first order as toggleAppsPanel, except that the file browser is closed with the
     * slide-out animation and its selection is kept. Quick apps open only when every other panel
     * was closed.
     */
    private void toggleQuickAppsPanel() {
        if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
            menuPanel.setVisibility(View.GONE);
            menuPanel.startAnimation(slideOutAnim);

        } else if (contactsPanel != null && contactsPanel.getVisibility() == View.VISIBLE) {
            contactsPanel.setVisibility(View.GONE);
            contactsPanel.startAnimation(slideOutAnim);

        } else if (calendarPanel != null && calendarPanel.getVisibility() == View.VISIBLE){
            calendarPanel.setVisibility(View.GONE);
            calendarPanel.startAnimation(slideOutAnim);
        } else if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.VISIBLE) {
            quickAppsPanel.setVisibility(View.GONE);
            quickAppsPanel.startAnimation(slideOutAnim);

        } else if (settingsPanel != null && settingsPanel.getVisibility() == View.VISIBLE){
            settingsPanel.setVisibility(View.GONE);
            settingsPanel.startAnimation(slideOutAnim);
        } else if (quickAppsPanel != null && quickAppsPanel.getVisibility() == View.GONE) {
            quickAppsPanel.setVisibility(View.VISIBLE);
            quickAppsPanel.startAnimation(slideInAnim);
        }
    }

    /**
     * appWidgetHost must exist, so buildWidgetPanel has to run first. The allocated id is sent to
     * the picker, which is started with request code 222; onWidgetBound reads the id back from the
     * result intent.
     */
    public static void addWidget() {
        /*-- hide widget panel --*/
        hideWidgetPanel();
        /*-- Call the widget library to allocate a unique widget id --*/
        int appWidgetId = appWidgetHost.allocateAppWidgetId();
        /*-- Intent fire to open widget picker --*/
        Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
        pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        addWidgetExtras(pickIntent);
        activity.startActivityForResult(pickIntent, 222);
    }

    /**
     * Each call replaces lifeItems with a new list that the database fills; loadPlayItems and
     * loadQuickItems do the same for their lists.
     */
    private static void loadLifeItems() {
        lifeItems = new ArrayList<>();
        LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
        launcherDatabase.open();
        launcherDatabase.loadLifeAtGlanceApps(appContext, lifeItems);
        launcherDatabase.close();
    }

    private static void loadPlayItems() {
        playItems = new ArrayList<>();
        LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
        launcherDatabase.open();
        launcherDatabase.loadPlayAndExploreApps(appContext, playItems);
        launcherDatabase.close();
    }

    private static void loadQuickItems() {
        quickItems = new ArrayList<>();
        LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
        launcherDatabase.open();
        launcherDatabase.loadQuickApps(appContext, quickItems);
        launcherDatabase.close();
    }


    /**
     * The adapter is given the new list through setWidgetIds, because the list passed to its
     * constructor was the previous one. widgetAdapter must not be null, so this runs only after
     * buildWidgetPanel has assigned it.
     */
    private static void loadWidgets() {
        widgetIds = new ArrayList<>();
        LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
        launcherDatabase.open();
        launcherDatabase.loadWidgetIds(widgetIds);
        launcherDatabase.close();
        widgetAdapter.setWidgetIds(widgetIds);
    }

    /**
     * Closes the drawer's search first, then the first visible panel.
     */
    @Override
    public void refresh() {
        if (HomeLayout.appMenu != null) {
            HomeLayout.appMenu.closeSearch();
        }
        hideAllPanels();


    }

    /**
     * drag listener for drag events occurring on view
     */
    static View.OnDragListener dragListener = new View.OnDragListener() {
        // Every grid cell shares this listener. The local state is the dragged tile view, child 1
        // of its own cell; events without it are ignored, but the method still returns true so the
        // cell keeps receiving the drag.
        @Override
        public boolean onDrag(View view, DragEvent event) {
            View v = (View) event.getLocalState();
            if (v != null) {
                RelativeLayout parent = (RelativeLayout) v.getParent();

                RelativeLayout target = (RelativeLayout) view;
                String value;


                switch (event.getAction()) {

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Shows the target cell's highlight while the drag is over it.
                        target.getChildAt(0).setVisibility(View.VISIBLE);
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        // Leaving a cell also hides AppState.desktopLayout, the layer the
                        // long-press menu is shown in.
                        AppState.desktopLayout.setVisibility(View.GONE);
                        target.getChildAt(0).setVisibility(View.INVISIBLE);
                        break;

                    case DragEvent.ACTION_DROP:
                        // Dropped, reassign View to ViewGroup
                        if (target != null && target.getChildAt(1) == null) {
                            parent.removeView(v);
                            target.addView(v, 1);
                            v.setVisibility(View.VISIBLE);
                            // The new position is the target cell's TILE_NUM tag. The old position
                            // is the dragged view's own TILE_NUM tag, which addTileView set from
                            // the item's tile number.
                            value = String.valueOf(view.getTag(R.string.TILE_NUM));
                            int fromPos = (int) v.getTag(R.string.TILE_NUM);

                            LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
                            launcherDatabase.open();
                            // Example: dragging from cell 3 to cell 8 writes fromPos 3 with value
                            // "8". appList is then read again and the whole grid is rebuilt at
                            // child 0, so every tile's position and tags come fresh from the
                            // database.
                            launcherDatabase.updateHomescreenAppPos(fromPos, value);
                            Log.d("tileNo", value + "--" + fromPos);
                            appList.clear();
                            appList = launcherDatabase.loadHomescreenApps();
                            launcherDatabase.close();
                            if (contentLayout!=null) {
                                if (contentLayout.getChildAt(0) != null) {
                                    contentLayout.removeViewAt(0);
                                    contentLayout.addView(buildTileGrid(), 0);

                                }
                            }
                        } else if (parent != null) {
                            // The dragged tile is still child 1 of its old cell; it is removed and
                            // added back at the same index and made visible again.
                            parent.removeViewAt(1);
                            parent.addView(v, 1);
                            v.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Every cell that received the drag gets this event and hides its highlight.
                    // When the drop failed, the tile is put back in its own cell the same way as a
                    // drop on an occupied cell.
                    case DragEvent.ACTION_DRAG_ENDED:
                        target.getChildAt(0).setVisibility(View.INVISIBLE);
                        if (!event.getResult()) {
                            parent.removeViewAt(1);
                            parent.addView(v, 1);
                            v.setVisibility(View.VISIBLE);

                        }
                        break;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        break;

                    default:
                        break;
                }
            }
            return true;
        }
    };

    /**
     * From here to isVisible each override returns a fixed value that does not depend on the
     * page's state.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getLabel() {
        return "000000";
    }

    @Override
    public String getIconShapeColor() {
        return null;
    }

    @Override
    public int getWallpaperNumber() {
        return 114;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public int getMargin() {
        return 1;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconBaseHeightPercent() {
        return 20;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public int getAppListPage() {
        return 0;
    }

    @Override
    public int getIconFolderSizePercent() {
        return 55;
    }

    @Override
    public int getFontSize() {
        return 0;
    }

    @Override
    public String getThemeName() {
        return "";
    }

    /**
     * Returns the label, so both give "000000".
     */
    @Override
    public String getIconPackage() {
        return getLabel();
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 100;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 100;
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public int getIconImageHeightPercent() {
        return 55;
    }

    @Override
    public int getIconImageWidthPercent() {
        return 100;
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public List<SettingItem> getItems() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public RelativeLayout buildOverlay(RelativeLayout parent) {
        screenWidth = settings.getScreenWidth();
        screenHeight = settings.getScreenHeight();
        padding = settings.getPadding();
        // At 1080 wide the bar is 151 tall.
        barHeight = screenWidth * 14 / 100;
        themeColor = settings.getThemeColor();
        typeface = settings.getTypeface();
        // New empty selection, cut and copy lists. The toggles and the start icon clear
        // selectedPaths, so it must exist before any panel can open.
        FileBrowser.selectedPaths = new ArrayList<>();
        FileBrowser.cutPaths = new ArrayList<>();
        FileBrowser.copyPaths = new ArrayList<>();
        initRootLayout(parent);
        initAnimations();

        // The soft keyboard is toggled only while AppState.isSongPlaying is set, the same check
        // clearSearch makes.
        if (AppState.isSongPlaying) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        contentLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(contentLayout);

        //panels
        loadTiles();
        // The grid goes in at index 0; the drag listener replaces exactly that child after a drop.
        contentLayout.addView(buildTileGrid(),0);
        contentLayout.addView(buildWidgetPanel());
        contentLayout.addView(buildAppsPanel());
        contentLayout.addView(buildContactsPanel());
        contentLayout.addView(buildQuickAppsPanel());
        contentLayout.addView(buildCalendarPanel());
        contentLayout.addView(buildSettingsPanel(appContext, activity, screenWidth));
        contentLayout.addView(buildBottomBar());
        //taskbar apps
        loadContacts();
        // Any touch on the root closes the first visible panel. Returning false leaves the touch
        // unconsumed, so the root's long click can still fire.
        rootLayout.setOnTouchListener(new SwipeTouchListener(appContext) {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                HomeLayout.hideAllPanels();
                return false;
            }
        });

        // Fills the desktop layer with a new menu each time, anchored at 0, 0. Returning false
        // means the long click is not reported as consumed.
        rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.addView(
                        PanelFactory.createMenu(appContext, activity, screenWidth, screenHeight, themeColor, prefs, typeface,
                                settings.getTextSize(), 0, 0));
                AppState.desktopLayout.setVisibility(View.VISIBLE);

                return false;
            }
        });

        // The clock, date, battery and quick settings are brought up to date every second while
        // this page is attached; a detached view holds its posted runnable until it is attached
        // again.
        final RelativeLayout root = rootLayout;
        final StartAdapter clock = startButtonView;
        final SideAdapter date = settingsButtonView;
        final OverlayView battery = quickAppsView;
        final TileAdapter quickSettings = tileAdapterView;
        root.post(new Runnable() {
            @Override
            public void run() {
                clock.refresh();
                date.refresh();
                battery.refresh();
                quickSettings.setWifiEnabled(LauncherUtils.isWifiEnabled(appContext));
                quickSettings.setBluetoothEnabled(LauncherUtils.isBluetoothEnabled(appContext));
                // Reposting itself at the end of each run keeps the loop going, one second after
                // each run.
                root.postDelayed(this, 1000);
            }
        });

        // All panels were created GONE, so this call mostly resets the system bar colours.
        this.hideAllPanels();
        return rootLayout;
    }

    @Override
    public int getIconBaseWidthPercent() {
        return 15;
    }

    @Override
    public ValueFormatter getFormatter() {
        return null;
    }

    /**
     * These getters return the views built by buildOverlay and stay null until it has run.
     */
    @Override
    public StartAdapter getPainter() {
        return this.startButtonView;
    }

    @Override
    public SideAdapter getStyle() {
        return this.settingsButtonView;
    }

    @Override
    public TileAdapter getBackground() {
        return tileAdapterView;
    }

    @Override
    public OverlayView getDataProvider() {
        return this.quickAppsView;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void setPageIndex(int pageIndex) {
    }

    @Override
    public void reset() {
        this.hideAllPanels();
    }

    /**
     * Must be called before buildOverlay and buildBottomBar(RelativeLayout), which both read these
     * settings.
     */
    @Override
    public void setState(PagerState connector) {
        settings = connector;
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    @Override
    public LayoutSettings getSettings() {
        return null;
    }

    @Override
    public String getTypefacePath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public RelativeLayout buildTopBar(RelativeLayout parent) {
        return null;
    }

    /**
     * The page beside the home page: the music player above the quote card, each set on the
     * pager state the Launcher gave.
     */
    @Override
    public RelativeLayout buildBottomBar(RelativeLayout parent) {
        int pageWidth = settings.getScreenWidth();
        // Each half is half the screen height: the player fills the top and the card box starts at
        // y = half, 960 on a 1920-high screen. parent is not used.
        int half = settings.getScreenHeight() / 2;
        RelativeLayout page = new RelativeLayout(appContext);
        music.player.PlayerLayout player = new music.player.PlayerLayout(appContext, pageWidth, half);
        page.addView(player);
        settings.setPlayerLayout(player);
        // The player and the quote card are handed to the pager state, so it keeps a reference to
        // each of them. The MusicPlayer is bound to the player and not kept here.
        new MusicPlayer(appContext, activity, prefs, settings.getThemeColor(), pageWidth, half, true,
                settings.getTypeface()).bindLayout(player);
        RelativeLayout cardBox = new RelativeLayout(appContext);
        cardBox.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, half));
        cardBox.setY(half);
        QuoteCardViews card = new QuoteCardViews(appContext);
        cardBox.addView(card);
        page.addView(cardBox);
        settings.setQuoteCardLayout(card);
        new QuoteScreenController(appContext, activity, prefs, "", 20, 14, settings.getTypeface()).populate(card);
        return page;
    }

    @Override
    public RelativeLayout buildCenterPanel(RelativeLayout parent) {
        return null;
    }

    /**
     * Runs on the background thread of ContactLoadTask and fills a list of its own, which is handed
     * to contactItems on the UI thread before onPostExecute runs. Contacts come sorted by display
     * name, and only those with a phone number are kept, each with its first number.
     */
    private void readContacts(){
        final ArrayList<AppInfo> items = new ArrayList<>();
        //only when the contacts permission is granted
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            ContentResolver contentResolver = appContext.getContentResolver();
            Cursor cursor = contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null,
                    null,
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");

            // A null cursor counts as zero rows, so neither the loop nor the cursor's getCount
            // runs on null.
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME));

                    // The contact id is read as a string and parsed into a long to build the
                    // contact's URI.
                    Uri person = ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI, new Long(id).longValue());
                    // A photo is read for every contact, including those dropped later for having
                    // no phone number.
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, person);

                    Bitmap photo = null;
                    if (input != null) {
                        photo = BitmapFactory.decodeStream(input);
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Contacts without a phone number are skipped; for the rest only the first
                    // number row is used.
                    if (cursor.getInt(cursor.getColumnIndex(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        Cursor pCur = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        if(pCur!=null) {
                            if (pCur.moveToNext()) {
                                String phoneNo = pCur.getString(pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                                AppInfo cEntry = new AppInfo();
                                cEntry.setLabel(name);
                                cEntry.setPackageName(phoneNo);
                                // When the contact has no photo, photo is still null here and is
                                // passed on as is.
                                RoundedBitmapDrawable draw = RoundedBitmapDrawableFactory.
                                        create(appContext.getResources(), photo);
                                draw.setCircular(true);
                                cEntry.setIcon(draw);
                                items.add(cEntry);
                            }
                            pCur.close();
                        }
                    }
                }
            }
            if(cursor!=null) {
                cursor.close();
            }
        }
        // Posting the assignment means the field is written only on the UI thread, where the text
        // watcher and toggleContactsPanel read it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                contactItems = items;
            }
        });

    }

    /**
     * onPreExecute replaces contactItems on the UI thread before reading starts. onPostExecute
     * then builds a new adapter over the list that readContacts handed over, each time.
     */
    private class ContactLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {
                // The task's result is always null, and onPostExecute ignores it.
                readContacts();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A new adapter and layout manager are built on every load. Icons are 80% of the
            // settings icon width in both directions, in a single vertical column.
            contactAdapter = new AppAdapter(appContext, activity, contactItems, screenWidth, themeColor, prefs, typeface, settings.getIconWidth()* 80 / 100, settings.getIconWidth()*80/100, padding, settings.getTextSize(), settings.getTextColor(), themeColor);
            RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(appContext, 1);
            ((LinearLayoutManager) layoutManager2).setOrientation(RecyclerView.VERTICAL);
            contactList.setLayoutManager(layoutManager2);
            contactList.setAdapter(contactAdapter);
        }

        @Override
        protected void onPreExecute() {
            // While a load is running contactItems is empty, so the search filter does nothing.
            contactItems = new ArrayList<>();
        }

    }

    /**
     * Loads taskbar apps from the database and falls back to the default set when none are stored;
     * the default set is then stored, so folder changes find their tiles' rows. addContactTiles
     * then runs on the UI thread.
     */
    private final class AppLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            // The database is read on the background thread. AppState.widgetList is written there
            // and read on the UI thread in onPostExecute, after doInBackground has returned.
            LauncherDatabase launcherDatabase = new LauncherDatabase(appContext);
            launcherDatabase.open();
            AppState.widgetList = launcherDatabase.loadAppInfo(appContext);
            if (AppState.widgetList == null || AppState.widgetList.size() <= 0) {
                LaunchItemLoader sl = new LaunchItemLoader();
                AppState.widgetList = sl.loadDefaultApps(appContext);
                launcherDatabase.replaceAppInfo(AppState.widgetList);
            }
            launcherDatabase.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // bottomBar must already exist; buildOverlay builds it before calling loadContacts,
            // which starts this task.
            addContactTiles(AppState.widgetList);

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
        }

    }
}
