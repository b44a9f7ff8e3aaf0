/*
 * Runs the app drawer panel found inside rootLayout. initialize looks up the views, wires the
 * search bar and starts LoadAppsTask. That task fills the shared apps list off the main thread,
 * then groups it by first letter into sections for a single-column SectionAdapter. Tapping the
 * search bar swaps in an AppGridAdapter that filters apps on each keystroke, and closeSearch puts
 * the section list back. ReloadAppsTask reloads apps and falls back to the default icon pack when
 * the saved one is gone. It rewrites tiles and folder entries whose apps were not found,
 * recreating the activity when it saved changes. initialize must run before the other public
 * methods, which use the views and prefs it sets.
 */
package app.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.IconPackLoader;
import app.common.LauncherUtils;

import app.lock.model.LockItem;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.storage.LauncherDatabase;

import app.model.AppEntry;

public class AppDrawerController {


    private RelativeLayout rootLayout;
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * Replaced whenever the list switches between one column and the four-column grid; the last
     * one created is the one attached.
     */
    private WrapContentGridLayoutManager layoutManager;
    /**
     * One map per first-letter group, built by groupAppsByLetter and handed to SectionAdapter;
     * rebuilt from scratch on each setupRecycler.
     */
    private List<HashMap<String, Object>> sections;
    /**
     * The sectioned list adapter that closeSearch re-attaches; null until the first setupRecycler.
     */
    private SectionAdapter adapter;
    private RelativeLayout loadingLayout;
    private LinearLayout searchBar;
    private EditText searchEdit;
    private ImageView searchIcon, clearIcon;
    private Typeface appFont;
    private TextView searchLabel;
    /**
     * The watcher added by the latest search-bar tap, kept so closeSearch can remove it.
     */
    private TextWatcher textWatcher;
    /**
     * Set in initialize; the search bar and ReloadAppsTask read it, so neither works before
     * initialize.
     */
    private SharedPreferences prefs;


    /**
     * Only stores references and reads the typeface, so AppState.themeConfig must already be set;
     * apps stays empty until a load task fills it.
     */
    public AppDrawerController(RelativeLayout rootLayout, Context context, Activity mActivity) {
        this.rootLayout = rootLayout;
        this.context = context;
        this.activity = mActivity;
        appFont = AppState.themeConfig.getTypeface();
        apps = new ArrayList<>();

    }

    /**
     * Created on each search-bar tap with the mode chosen in prefs; filterApps attaches it in
     * place of the section adapter.
     */
    private AppGridAdapter gridAdapter;
    /**
     * Shared list filled by the load tasks and read by grouping and filtering; LoadAppsTask
     * appends to it, while ReloadAppsTask replaces its contents.
     */
    private ArrayList<LockItem> apps;
    /**
     * One list object reused for every filter; filterApps clears and refills it, and gridAdapter
     * is pointed at it.
     */
    private ArrayList<LockItem> filteredApps = new ArrayList<>();

    /**
     * Recreates the activity 5 ms later through a Handler bound to the calling thread's looper; it
     * is called from onPostExecute, so that is the main thread.
     */
    private void restartActivityDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }
        },5);
    }


    /**
     * Regroups apps and attaches a new one-column SectionAdapter. It runs on the main thread from
     * the load tasks' onPostExecute, after apps is filled.
     */
    private void setupRecycler() {
        groupAppsByLetter(apps);
        // Layout is suppressed while the manager and adapter are swapped, so no layout pass runs
        // with one changed and not the other, until it is released at the end of the method.
        recyclerView.suppressLayout(true);
        layoutManager = new WrapContentGridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SectionAdapter(context, activity, sections,
                AppState.themeConfig.getScreenWidth(), AppState.themeConfig.getScreenHeight(), AppState.themeConfig.getThemeColor(), prefs, AppState.themeConfig.getTypeface(), "LIST_TYPE",
                AppState.themeConfig.getCellWidth(), AppState.themeConfig.getTextSize(), AppState.themeConfig.getCellHeight(), AppState.themeConfig.getIconShapeNumber(), AppState.themeConfig.getPadding(),
                AppState.themeConfig.getThemeColor(), AppState.themeConfig.getIconWidth(), AppState.themeConfig.getIconHeight());
        recyclerView.setAdapter(adapter);
        recyclerView.suppressLayout(false);
    }

    // An empty query lists every app.
    private void filterApps(String text, ArrayList<LockItem> filteredApps, RecyclerView recyclerView, AppGridAdapter gridAdapter) {
        // The list is cleared first, so a null query leaves it empty. Matching ignores case on the
        // app name, e.g. "ma" matches both "Maps" and "Gmail".
        filteredApps.clear();
        // A non-empty query keeps the apps whose name contains it, in the order of apps.
        if (text != null && !text.isEmpty()) {
            for (int i = 0; i < apps.size(); i++) {
                LockItem item = apps.get(i);
                if (item.getAppName().toLowerCase().contains(text.toLowerCase())) {
                    filteredApps.add(item);
                }
            }
        }
        // Every name contains the empty string, so this loop copies all apps.
        if (text != null && text.isEmpty()) {
            for (int i = 0; i < apps.size(); i++) {
                LockItem item = apps.get(i);
                if (item.getAppName().toLowerCase().contains(text.toLowerCase())) {
                    filteredApps.add(item);
                }
            }
        }

        // Setting the adapter again makes the RecyclerView rebind from scratch, and it replaces
        // the section adapter while search is open.
        gridAdapter.setApps(filteredApps);
        recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Letters already given a section, in the order first seen; the result of add decides when a
     * new section starts.
     */
    private Set<String> sectionLetters;
    /**
     * Map keys for each section: the apps index where the section starts, its letter, and its list
     * of apps.
     */
    private final String alphabetIndexKey = "ALPHABET_SECTION_INDEX";
    private final String alphabetKey = "SECTION_ALPHABET";
    private final String sectionListKey = "SECTION_LIST";

    /**
     * Walks appList once and opens a new section each time a letter is seen for the first time.
     * Each app joins the list of the latest opened section, so consecutive apps sharing a letter
     * end up in one section.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void groupAppsByLetter(List<LockItem> appList) {
        sectionLetters = new LinkedHashSet<String>();
        sections = new LinkedList<HashMap<String, Object>>();
        String letter;
        List<LockItem> appsAlphabet = null;
        // Matches a single digit, which is all the one-character letter can hold; "." and
        // upper-case letters pass unchanged.
        Pattern pattern = Pattern.compile("[0-9]");
        int region = 0;

        if (appList != null) {
            for (int i = 0; i < appList.size(); i++) {
                LockItem info = appList.get(i);
                if (!info.getAppName().isEmpty()) {
                    // An empty app name goes under "." and a leading digit goes under "#". For
                    // example, "7-Zip" gives "#" and "maps" gives "M".
                    letter = info.getAppName().substring(0, 1).toUpperCase();
                } else {
                    letter = ".";
                }
                Matcher matcher = pattern.matcher(letter);
                if (matcher.matches()) {
                    letter = "#";
                }
                // add returns false for a letter already present, so only the first app of each
                // letter creates a map.
                if (sectionLetters.add(letter)) {
                    appsAlphabet = new ArrayList<LockItem>();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // The apps index of the section's first app, e.g. if "Maps" is the third app
                    // and the first starting with M, the M section stores 2.
                    map.put(alphabetIndexKey, i);
                    map.put(alphabetKey, letter);
                    map.put(sectionListKey, appsAlphabet);
                    // region counts the sections added so far, so inserting at it appends to the
                    // end.
                    sections.add(region, map);
                    region++;
                }
                if (appsAlphabet != null) {
                    appsAlphabet.add(info);
                }

            }
        }
    }

    /**
     * Sizes the search row from the screen width, styles it, and wires its listeners; rootLayout
     * must already hold the search views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupSearchBar() {
        LinearLayout container = rootLayout.findViewById(R.id.allAppsSearchLay);
        // Row height is an eighth of the screen width, e.g. 1080 gives 135.
        int searchBtnHeight = AppState.themeConfig.getScreenWidth() / 8;
        container.getLayoutParams().height = searchBtnHeight;
        searchBar = rootLayout.findViewById(R.id.searchViewBack);
        // 95% of its parent, the drawer column: the whole screen on the side page, about 40% of
        // it in the start menu.
        container.setWeightSum(100);
        searchBar.getLayoutParams().width = 0;
        ((LinearLayout.LayoutParams) searchBar.getLayoutParams()).weight = 95;
        // The bar itself is a tenth of the width, 108 on a 1080 screen, so it is shorter than its
        // row.
        searchBar.getLayoutParams().height = AppState.themeConfig.getScreenWidth() / 10;
        searchBar.setBackgroundColor(Color.WHITE);
        LauncherUtils.setGroupRoundedBackground(searchBar, "80FFFFFF", AppState.themeConfig.getThemeColor(), 0, 5);
        searchIcon = rootLayout.findViewById(R.id.searchIv);
        // Icons are 90% of the row height and padded by 30% of that on each side, e.g. 135 gives
        // 121 with 36 padding.
        searchIcon.getLayoutParams().width = (searchBtnHeight * 90) / 100;
        searchIcon.getLayoutParams().height = (searchBtnHeight * 90) / 100;
        searchIcon.setColorFilter(Color.parseColor("#000000"));
        searchIcon.setPadding(((searchBtnHeight * 90) / 100) * 30 / 100, ((searchBtnHeight * 90) / 100) * 30 / 100,
                ((searchBtnHeight * 90) / 100) * 30 / 100, ((searchBtnHeight * 90) / 100) * 30 / 100);

        clearIcon = rootLayout.findViewById(R.id.imageViewClose);
        clearIcon.getLayoutParams().width = (searchBtnHeight * 90) / 100;
        clearIcon.getLayoutParams().height = (searchBtnHeight * 90) / 100;
        clearIcon.setPadding(((searchBtnHeight * 90) / 100) * 30 / 100, ((searchBtnHeight * 90) / 100) * 30 / 100,
                ((searchBtnHeight * 90) / 100) * 30 / 100, ((searchBtnHeight * 90) / 100) * 30 / 100);
        clearIcon.setColorFilter(Color.parseColor("#000000"));
        searchEdit = rootLayout.findViewById(R.id.appsearchEt);
        // The edit field stays hidden, with the label shown instead, until the bar is tapped.
        searchEdit.setVisibility(View.GONE);
        searchEdit.setTypeface(appFont);
        searchLabel = rootLayout.findViewById(R.id.appsearchTV);
        searchLabel.setTypeface(appFont);
        // Returning true for the search key consumes it, so that key does nothing more; other
        // actions get the default handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        AppSearchLayout.setSearchActivity(activity);
        // The search icon ends the search rather than starting one.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        // Opens search. It reveals the edit field and picks grid or list from the
        // LIST_SELECTED_TYPE preference, building gridAdapter over apps. It then adds a filtering
        // watcher and shows the keyboard.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit = v.findViewById(R.id.appsearchEt);
                searchEdit.setVisibility(View.VISIBLE);
                // GRID_TYPE gives four columns and LIST_TYPE one; any other stored value leaves
                // layoutManager and gridAdapter as they were.
                if (prefs.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("GRID_TYPE")) {
                    layoutManager = new WrapContentGridLayoutManager(context, 4);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    gridAdapter = new AppGridAdapter(context, activity, apps,
                            AppState.themeConfig.getScreenWidth(), AppState.themeConfig.getScreenHeight(), AppState.themeConfig.getThemeColor(), prefs, AppState.themeConfig.getTypeface(), "GRID_TYPE",
                            AppState.themeConfig.getCellWidth(), AppState.themeConfig.getTextSize(), AppState.themeConfig.getCellHeight(), AppState.themeConfig.getIconShapeNumber(), AppState.themeConfig.getPadding(),
                            AppState.themeConfig.getThemeColor(), AppState.themeConfig.getIconWidth(), AppState.themeConfig.getIconHeight());
                } else if (prefs.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("LIST_TYPE")) {
                    layoutManager = new WrapContentGridLayoutManager(context, 1);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    gridAdapter = new AppGridAdapter(context, activity, apps,
                            AppState.themeConfig.getScreenWidth(), AppState.themeConfig.getScreenHeight(), AppState.themeConfig.getThemeColor(), prefs, AppState.themeConfig.getTypeface(), "LIST_TYPE",
                            AppState.themeConfig.getCellWidth(), AppState.themeConfig.getTextSize(), AppState.themeConfig.getCellHeight(), AppState.themeConfig.getIconShapeNumber(), AppState.themeConfig.getPadding(),
                            AppState.themeConfig.getThemeColor(), AppState.themeConfig.getIconWidth(), AppState.themeConfig.getIconHeight());
                }

                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The clear icon shows only while there is text.
                        if (s != null && (!s.toString().isEmpty() || !s.toString().equals(""))) {
                            clearIcon.setVisibility(View.VISIBLE);
                        } else {
                            clearIcon.setVisibility(View.GONE);
                        }
                        // Filtering runs only when some adapter is attached and apps has entries,
                        // so typing before the first load finishes changes nothing.
                        if (s != null && recyclerView.getAdapter() != null && apps != null && apps.size() > 0) {
                            filterApps(s.toString(), filteredApps, recyclerView, gridAdapter);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                // closeSearch removes the watcher kept in textWatcher.
                searchEdit.addTextChangedListener(textWatcher);
                searchLabel.setVisibility(View.GONE);
                // Empties any text left from an earlier search before focusing the field.
                searchEdit.setText("");
                searchEdit.requestFocus();
                InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr != null) {
                    // SHOW_FORCED opens the soft keyboard for the focused field.
                    inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                // This flag is set while search is open and cleared by closeSearch.
                AppState.isSongCompleted = true;
            }
        });
        // Clearing the text runs the watcher with an empty query, which lists every app, and keeps
        // focus in the field.
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                searchEdit.requestFocus();
            }
        });
    }


    /**
     * Starts ReloadAppsTask; forceReload makes it check tiles and folder entries even when the
     * icon pack is still found.
     */
    public void reloadApps(boolean forceReload) {
        AppState.isShuffleOn = false;
        new ReloadAppsTask(forceReload).execute();
    }

    /**
     * Starts a plain load that appends to apps and rebuilds the section list, with no loading
     * overlay and no tile checks.
     */
    public void loadApps() {
        AppState.isShuffleOn = false;
        new LoadAppsTask().execute();
    }


    /**
     * Leaves search and returns to the sectioned list. It needs the views from setupSearchBar and
     * reuses adapter, so it should follow a completed load.
     */
    public void closeSearch() {
        // The watcher goes first, so clearing the text below does not run filterApps again.
        if (textWatcher != null) {
            searchEdit.removeTextChangedListener(textWatcher);
        }
        if (searchEdit.length() > 0) {
            searchEdit.getText().clear();
        }
        if (searchEdit.length() > 0) {
            TextKeyListener.clear(searchEdit.getText());
        }
        searchEdit.clearFocus();
        searchEdit.setVisibility(View.GONE);
        searchLabel.setVisibility(View.VISIBLE);
        searchIcon.setImageResource(R.drawable.search);
        clearIcon.setVisibility(View.GONE);
        // The keyboard is hidden here only while AppState.isSongPlaying is true.
        if (AppState.isSongPlaying) {
            InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr != null) {
                inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
        // Restores a one-column layout and the section adapter, whichever mode search used.
        layoutManager = new WrapContentGridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        AppState.isSongCompleted = false;
    }

    /**
     * Order matters: prefs come before the search bar and tasks that read them. The overlay comes
     * before any reload shows it, and the recycler before the load task's onPostExecute uses it.
     */
    public void initialize() {
        prefs = LauncherUtils.getPrefs(context);
        loadingLayout = LauncherUtils.createLoadingView(context,AppState.themeConfig.getScreenWidth(),AppState.themeConfig.getPadding(),
                context.getResources().getString(R.string.please_wait),"#80000000","#FFFFFF");
        // The overlay is added to rootLayout once and only toggled afterwards.
        rootLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        setupSearchBar();
        recyclerView = rootLayout.findViewById(R.id.app_list_recycler_view);
        // No item animator, so adapter swaps redraw at once without animation.
        recyclerView.setItemAnimator(null);
        setupTouchListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag hides the keyboard, but only while AppState.isSongPlaying is true.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && AppState.isSongPlaying) {
                    InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMgr != null) {
                        inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    }
                }
            }
        });
        new LoadAppsTask().execute();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        // Returning false leaves every touch on rootLayout unconsumed, so it passes on as if no
        // listener were set.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Fills apps on a background thread, then builds the section list back on the main thread.
     */
    private class LoadAppsTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            LauncherUtils.setSystemBarColors(activity,"80000000","80000000");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread and appends to the shared apps list, which is not cleared
            // first.
            LauncherUtils.loadAllApps(context, apps);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Back on the main thread, after doInBackground has filled apps, the section list is
            // built.
            setupRecycler();
        }
    }

    /**
     * Reloads apps behind the loading overlay. In the background it may reset the icon pack and
     * rewrite tiles and folder entries whose apps were not found, saving them to the database.
     * Afterwards it either recreates the activity, when something was saved, or rebuilds the list.
     */
    private class ReloadAppsTask extends AsyncTask<String, Void, String> {

        /**
         * Set in doInBackground and read in onPostExecute to choose between restarting and
         * rebuilding.
         */
        boolean updated = false;
        boolean forceReload;
        /**
         * Collected separately and copied into apps only on the main thread.
         */
        ArrayList<LockItem> loadedApps = new ArrayList<>();

        ReloadAppsTask(boolean forceReload) {
            this.forceReload = forceReload;
        }

        @Override
        protected void onPreExecute() {
            loadingLayout.setVisibility(View.VISIBLE);
            // Layout is held off until onPostExecute lets it go.
            recyclerView.suppressLayout(true);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The launcher's own package name is the default pack; it and "SYSTEM" never trigger
            // the check below.
            String iconThemePackageName = prefs.getString("ICON_PACKAGE", "com.lw.computerlauncher");
            HashMap<String, IconPackLoader.IconPackResolver> themes = new IconPackLoader().getThemes(context, true);
            boolean themeFound = false;
            boolean clearCache = false;
            // A saved icon pack that is no longer among the loaded themes falls back to the default one.
            if (!iconThemePackageName.equals("com.lw.computerlauncher")
                    && !"SYSTEM".equals(iconThemePackageName)) {
                if (themes.size() != 0) {
                    Iterator<Map.Entry<String, IconPackLoader.IconPackResolver>> iterator = themes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Theme keys are compared on the part before "##", ignoring case, e.g.
                        // "a.b.icons##Label" matches a saved "A.B.Icons".
                        if (iterator.next().getKey().split("##", 2)[0].toLowerCase().
                                equals(iconThemePackageName.toLowerCase())) {
                            themeFound = true;
                            break;
                        }
                    }
                }
                clearCache = !themeFound;
            }
            if (clearCache) {
                // The resolver's loaded flag is reset and the default pack is saved in prefs.
                IconPackLoader.IconPackResolver.isLoaded = false;
                prefs.edit().putString("ICON_PACKAGE", "com.lw.computerlauncher").apply();
            }

            // Filled with the keys of the loaded apps, in the form tiles and folder entries use,
            // so membership tells whether an app still exists.
            HashSet<String> storedPackageNames = new HashSet<>();
            LauncherUtils.loadAppsAndNames(
                    context,
                    loadedApps,
                    storedPackageNames
            );
            // Nothing is replaced when no apps loaded, since replacements take loadedApps.get(0).
            if (loadedApps.size() > 0) {
                // Tiles are checked only on a forced reload or when the icon pack fell back.
                if (forceReload || clearCache) {
                    // Collect tiles and folder entries whose "activity##package" key is not in the
                    // loaded set.
                    List<HashMap<String, String>> appsToUpdate = new ArrayList<HashMap<String, String>>();
                    for (int widgetIndex = 0; widgetIndex < AppState.widgetList.size(); widgetIndex++) {
                        // An icon tile whose key is missing from the loaded set is queued with its
                        // position as both index and tile number.
                        if (AppState.widgetList.get(widgetIndex).getType().equals(AppState.iconType)
                                && !storedPackageNames.contains(
                                AppState.widgetList.get(widgetIndex).getKey()
                        )) {
                            HashMap<String, String> appToUpdate = new HashMap<>();
                            appToUpdate.put("ICON_TYPE", AppState.iconType);
                            appToUpdate.put("INDEX", String.valueOf(widgetIndex));
                            appToUpdate.put("TILE_NO", String.valueOf(widgetIndex));
                            appsToUpdate.add(appToUpdate);
                        } else if (AppState.widgetList.get(widgetIndex).getType().equals(AppState.folderType)) {
                            List<AppEntry> folderApps = AppState.widgetList.get(widgetIndex).getEntries();
                            for (int app = 0; app < folderApps.size(); app++) {
                                if ("ADD".equals(folderApps.get(app).getType())) {
                                    // ADD entries are removed and app steps back, so the entry
                                    // shifted into this slot is not skipped. Queued indices thus
                                    // refer to the list after removals, e.g. in [A, ADD, B] a
                                    // missing B is queued at 1.
                                    folderApps.remove(app--);
                                }else if (!storedPackageNames.contains(folderApps.get(app).getKey())) {
                                    HashMap<String, String> appToUpdate = new HashMap<>();
                                    appToUpdate.put("ICON_TYPE", AppState.folderType);
                                    appToUpdate.put("INDEX", String.valueOf(app));
                                    appToUpdate.put("TILE_NO", String.valueOf(widgetIndex));
                                    appsToUpdate.add(appToUpdate);
                                }
                            }
                        }
                    }
                    // Only a lookup set; cleared once the scan is done.
                    storedPackageNames.clear();
                    // A fallen-back icon pack saves and restarts even when nothing was queued.
                    if (appsToUpdate.size() > 0 || clearCache) {

                        // Collected entries are replaced by the first loaded app.
                        String tempAppName = loadedApps.get(0).getAppName();
                        String tempPackageName = loadedApps.get(0).getPackageName();
                        String tempClassName = loadedApps.get(0).getActivityName();
                        for (int index = 0; index < appsToUpdate.size(); index++) {

                            HashMap<String, String> appToUpdate = appsToUpdate.get(index);
                            // TILE_NO is the position in AppState.widgetList for both kinds of
                            // entry.
                            int tileIndex = Integer.parseInt(appToUpdate.get("TILE_NO"));
                            if (AppState.iconType.equals(appToUpdate.get("ICON_TYPE"))) {
                                AppEntry widget = new AppEntry(tileIndex, tempAppName, tempPackageName, tempClassName,
                                        AppState.iconType, "", null);
                                // The icon tile is replaced in place at the same position.
                                AppState.widgetList.set(tileIndex, widget);
                            } else if(AppState.folderType.equals(appToUpdate.get("ICON_TYPE"))) {
                                // Replacement folder entries are typed as icons and keep the
                                // folder's id, under which saveFolderContents stores them.
                                AppEntry folderApp = new AppEntry(Integer.parseInt(appToUpdate.get("INDEX")),
                                        tempAppName, tempPackageName, tempClassName,
                                        AppState.iconType, AppState.widgetList.get(tileIndex).getFolderId(), null);
                                // Uses INDEX as recorded after ADD removals, so it lands on the
                                // missing entry.
                                AppState.widgetList.get(tileIndex).getEntries().set(Integer.parseInt(appToUpdate.get("INDEX")), folderApp);
                            }
                        }
                        // The whole AppState.widgetList is passed to replaceAppInfo, with the
                        // handler opened before and closed after.
                        LauncherDatabase dbHandler = new LauncherDatabase(context);
                        dbHandler.open();
                        dbHandler.replaceAppInfo(AppState.widgetList);
                        dbHandler.close();
                        updated = true;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread; apps takes the loaded contents even when the list came back
            // empty.
            apps.clear();
            apps.addAll(loadedApps);
            // Saved changes restart the activity, so the list is not rebuilt on that path.
            if (updated) {
                updated = false;
                loadingLayout.setVisibility(View.GONE);
                restartActivityDelayed();
            } else {
                setupRecycler();
                loadingLayout.setVisibility(View.GONE);
            }
            // Releases the suppression from onPreExecute on both paths.
            recyclerView.suppressLayout(false);
        }
    }
}
