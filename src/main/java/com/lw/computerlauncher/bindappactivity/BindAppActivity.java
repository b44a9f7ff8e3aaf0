/*
 * Shows the installed apps in a RecyclerView with an alphabet side index and an in-page search
 * bar. onCreate reads sizing and style preferences, wires up the search views, touch handling and
 * a keyboard detector, and then starts AppLoadTask. AppLoadTask fills apps on a background thread.
 * Its onPostExecute calls applyLayoutType, which builds the adapter for a 4-column grid or a
 * single-column list and then builds the side index. Touches and drags update touchX/touchY and
 * call scrollToSection, which maps the vertical position to a section marker. Opening search
 * filters on every text change, and closeSearch restores the full list.
 */
package com.lw.computerlauncher.bindappactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.lock.model.LockItem;

import adapters.AppListAdapter;

public class BindAppActivity extends AppCompatActivity {

    private Activity activity;

    private Context context;
    private SharedPreferences prefs;

    /**
     * Colour values read from preferences in onCreate as hex strings with no leading '#'. They are
     * static, so every instance of the activity shares them.
     */
    private static String themeColor;
    private static String fontColor;
    private static String iconShapeColor;

    private static Typeface typeface;

    private WrapContentGridLayoutManager layoutManager;


    private AppListAdapter adapter;

    /**
     * Static and set in onCreate. spacingUnit is one sixtieth of the screen width and is the base
     * spacing for the search bar and adapter; for example, 1080 px gives 18.
     */
    private static int screenWidth, screenHeight, spacingUnit;

    private RecyclerView recyclerView;
    /**
     * Replaced with a new empty list in AppLoadTask.onPreExecute and filled in place on the
     * background thread.
     */
    private ArrayList<LockItem> apps;

    /**
     * These are the keys of each section marker map. scrollToSection reads the markers back with
     * literal strings that equal these two values.
     */
    private final String sectionIndexKey = "ALPHABET_SECTION_INDEX";
    private final String sectionAlphabetKey = "SECTION_ALPHABET";

    private LinearLayout sideIndexLayout;

    private TextView alphabetHint;

    /**
     * One map per distinct section label, in the order the labels first appear in the app list.
     * Each map holds that label and the list index of the first app carrying it.
     */
    private List<HashMap<String, Object>> sectionMarkers;

    /**
     * Insertion-ordered labels. Its size is the number of side-index rows and the divisor that
     * scrollToSection uses to slice the index height.
     */
    private Set<String> sectionKeys;

    private int fontSize;

    /**
     * Set directly from side-index touch events, and shifted by scroll deltas in the gesture
     * detector. Both feed scrollToSection.
     */
    private float touchX, touchY;

    private GestureDetector gestureDetector;

    //Search function declaration
    private EditText searchEditText;
    private RelativeLayout slidingLayout;
    private ImageView searchIcon, closeIcon;
    private InputMethodManager inputMethodManager;

    private TextWatcher searchWatcher;
    private TextView searchLabel;
    /**
     * A reused result buffer that filterApps clears and refills on each text change before handing
     * it to the adapter.
     */
    private ArrayList<LockItem> filteredApps = new ArrayList<>();

    /**
     * keyboardVisible is kept current by the global layout listener. searchActive is set when the
     * search bar is opened and cleared by closeSearch.
     */
    private boolean keyboardVisible = false, searchActive = false;

    /**
     * Pixel sizes derived from screen width and percentage preferences in onCreate, then passed to
     * AppListAdapter.
     */
    int iconShapeWidth, iconShapeHeight, iconImgWidth, iconImgHeight, iconShapeNumber;

    /**
     * While search is open, back closes the search instead of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (searchActive) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing search first removes the text watcher and hides the keyboard if it is showing.
        if (searchActive) {
            closeSearch();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (searchActive) {
            closeSearch();
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bindapp);

        slidingLayout = findViewById(R.id.slidingLayoutAllApps);

        context = this;

        activity = this;
        prefs = LauncherUtils.getPrefs(this);
        prefs = getSharedPreferences("com.lw.computerlauncher", MODE_PRIVATE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // The values that follow must be read before initSearchViews and the AsyncTask run,
        // because both use them.
        spacingUnit = (screenWidth/60);

        themeColor = prefs.getString("THEME_COLOR","000000");
        String selectedTypeface = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(activity.getAssets(), selectedTypeface);

        iconShapeColor  = prefs.getString("ICON_SHAPE_COLOR","FF0000");
        fontColor  = prefs.getString("FONT_COLOR","000000");
        fontSize = prefs.getInt("FONT_SIZE",10);

        int iconBaseWidth = prefs.getInt("ICON_BASE_WIDTH_PER",100);
        int iconBaseHeight = prefs.getInt("ICON_BASE_HEIGHT_PER",100);
        int iconShapeW = prefs.getInt("ICON_SHAPE_WIDTH_PER",100);
        int iconShapeH = prefs.getInt("ICON_SHAPE_HEIGHT_PER",100);
        int iconImgW = prefs.getInt("ICON_IMG_WIDTH_PER",80);
        int iconImgH = prefs.getInt("ICON_IMG_HEIGHT_PER",80);

        // Calculate widths
        int defaultBaseWidth = screenWidth * prefs.getInt("ICON_BASE_WIDTH_PER", iconBaseWidth) / 100;
        int baseIconWidth = screenWidth * prefs.getInt("ICON_BASE_HEIGHT_PER", iconBaseHeight) / 100;
        // With the defaults on a 1080 px wide screen: defaultBaseWidth = 1080*100/100 = 1080,
        // iconShapeWidth = 100*1080/100 = 1080 and iconShapeHeight = 1080. Each product is formed
        // before dividing by 100, so integer division does not drop a percentage to zero.
        iconShapeWidth = prefs.getInt("ICON_SHAPE_WIDTH_PER", iconShapeW) * defaultBaseWidth / 100;
        iconShapeHeight = defaultBaseWidth * prefs.getInt("ICON_SHAPE_HEIGHT_PER", iconShapeH) / 100;

        // Both image dimensions are percentages of iconShapeWidth. With the default 80, a 1080 px
        // shape gives 864.
        iconImgWidth = iconShapeWidth * prefs.getInt("ICON_IMG_WIDTH_PER", iconImgW) / 100;
        iconImgHeight = iconShapeWidth * prefs.getInt("ICON_IMG_HEIGHT_PER", iconImgH) / 100;

        iconShapeNumber = prefs.getInt("ICON_SHAPE_NUMBER",1);

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The same bar colours are restored in onPostExecute, after onPreExecute has darkened the
        // bars during loading.
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so keyboardVisible follows the keyboard as it opens
                // and closes.
                Rect r = new Rect();
                slidingLayout.getWindowVisibleDisplayFrame(r); // Get the visible frame of the window

                // This local screenHeight hides the static field of the same name, so the static
                // value is not changed here.
                int screenHeight = slidingLayout.getRootView().getHeight(); // Get full screen height

                // Determine if the keyboard is visible
                if (screenHeight - r.bottom > screenHeight * 0.15) { // If keypad height is greater than 15% of the screen height
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                    }
                } else if (keyboardVisible) {
                    keyboardVisible = false;
                }
            }
        });

        sideIndexLayout = findViewById(R.id.sideIndex);

        alphabetHint = findViewById(R.id.alphabet_search);
        //For transparent alpha text view

        alphabetHint.setBackgroundColor(Color.parseColor("#00000000"));

        recyclerView = findViewById(R.id.app_list_recycler_view);
        // Without an item animator, swapping lists on each search keystroke redraws the list
        // without change animations.
        recyclerView.setItemAnimator(null);

        // initSearchViews uses screenWidth, spacingUnit and typeface, so it must run after they
        // are set above.
        initSearchViews();


        // setupTouchHandling needs slidingLayout and alphabetHint, which are looked up earlier.
        setupTouchHandling();

        LauncherUtils.applyLanguage(activity,prefs);

        // Hide the alphabet hint and the keyboard when the list starts being dragged
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (alphabetHint != null) {
                        alphabetHint.setVisibility(View.INVISIBLE);
                    }

                    // Hide keyboard during scrolling
                    if (keyboardVisible && inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    }
                }
            }
        });

        // Started last, because onPostExecute uses recyclerView, sideIndexLayout and the sizes
        // computed above.
        new AppLoadTask().execute();

    }

    /**
     * Builds the side index from the app list. Each app's label is the upper-cased first character
     * of its name, a single digit becomes "#", and an empty name becomes ".". Only the first app
     * with a new label records a marker. For example, the names "2048", "Alarm", "Apps", "" give
     * #→0, A→1, .→3. It then adds one white TextView row per marker and attaches a touch listener
     * that scrolls the list to the touched section.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void buildSectionIndex(List<LockItem> appsList) {

        sectionKeys = new LinkedHashSet();
        sectionMarkers = new LinkedList();
        Pattern numberPattern = Pattern.compile("[0-9]");

        int positionIndexer = 0;
        if (appsList != null) {
            for (int i = 0; i < appsList.size(); i++) {

                LockItem app = appsList.get(i);
                String indexValue = "";

                //To make empty values fall into '.' category
                if (!app.getAppName().isEmpty()) {
                    indexValue = app.getAppName().substring(0, 1).toUpperCase();
                } else {
                    indexValue = ".";
                }


                //To make numeric values fall into '#' category
                Matcher numberMatcher = numberPattern.matcher(indexValue);
                if (numberMatcher.matches()) {
                    indexValue = "#";
                }

                // add returns false for a label that is already in the set, so later apps with the
                // same label record no marker.
                if (sectionKeys.add(indexValue)) {
                    HashMap<String, Object> data = new HashMap();
                    data.put(sectionIndexKey, i);
                    data.put(sectionAlphabetKey, indexValue);
                    // positionIndexer always equals the list size here, so this appends.
                    sectionMarkers.add(positionIndexer, data);
                    positionIndexer++;
                }
            }
        }

        // Remove any existing views from the layout before adding new ones
        sideIndexLayout.removeAllViews();


        for (int i = 0; i < sectionMarkers.size(); i++) {

            TextView tvNew = new TextView(context);
            tvNew.setText(String.valueOf(sectionMarkers.get(i).get(sectionAlphabetKey)));
            tvNew.setGravity(Gravity.CENTER);

            LauncherUtils.styleLabel(tvNew,11,fontSize,fontColor,typeface,Typeface.NORMAL);
            // Set after styleLabel, so the index letters end up white whatever fontColor holds.
            tvNew.setTextColor(Color.parseColor("#FFFFFF"));
            tvNew.setClickable(false);

            // The equal weight of 1 gives every row the same share of the layout. This matches the
            // equal slices that scrollToSection computes.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            tvNew.setLayoutParams(layoutParams);

            sideIndexLayout.addView(tvNew);
        }

        // Handle touch events to scroll the RecyclerView
        sideIndexLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These coordinates are in the side index's own frame. The gesture detector later
                // moves the same fields by scroll deltas.
                touchX = event.getX();
                touchY = event.getY();
                scrollToSection();
                return false;
            }
        });
    }

    /**
     * Shows the alphabet hint while a finger is down on slidingLayout and hides it when the finger
     * lifts. All of its touches go to a gesture detector that moves touchX/touchY with the drag
     * and scrolls to the matching section.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchHandling() {

        if (alphabetHint != null) {
            alphabetHint.setVisibility(View.INVISIBLE);
        }

        // Handles touch and drag gestures
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distance is the previous position minus the current one, so
                // subtracting moves the point with the finger. For example, touchY 300 with
                // distanceY -20 becomes 320.
                touchX -= distanceX;
                touchY -= distanceY;

                // Detect the touch for the alphabet
                if (touchX >= 0 && touchY >= 0) {
                    scrollToSection();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onDown(MotionEvent e1) {
                // Returning true from onDown is needed for GestureDetector to deliver the later
                // onScroll calls of the gesture.
                return true;
            }
        });

        slidingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                // The hint shows while a finger is down and hides when it lifts.
                if(MotionEvent.ACTION_UP == e.getAction() && alphabetHint != null) {
                    alphabetHint.setVisibility(View.INVISIBLE);
                }

                if(e.getAction() == MotionEvent.ACTION_DOWN && alphabetHint != null) {
                    alphabetHint.setVisibility(View.VISIBLE);
                }

                if(MotionEvent.ACTION_POINTER_UP==e.getAction() && alphabetHint != null) {
                    alphabetHint.setVisibility(View.INVISIBLE);
                }

                gestureDetector.onTouchEvent(e);
                // Consumes every event, so the detector sees the whole gesture from down to up.
                return true;
            }
        });

    }


    /**
     * Sizes the search bar from the screen width, hides the edit text behind a label, and routes
     * the back key to this activity through BindAppSearchLayout. It wires three clicks: the bar
     * opens search, the search icon closes it, and the close icon clears the text. On a 1080 px
     * screen, the bar is 135 high, its back panel is 900-72 = 828 by 108, each icon is 121 square,
     * and the padding is 36.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initSearchViews() {

        LinearLayout searchLayout = findViewById(R.id.allAppsSearchLay);
        searchLayout.getLayoutParams().height = screenWidth/8;
        searchLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout searchViewBack = findViewById(R.id.searchViewBack);
        searchViewBack.getLayoutParams().width = (screenWidth*5/6)-(spacingUnit*4);

        searchViewBack.getLayoutParams().height = screenWidth/10;

        LauncherUtils.setGroupRoundedBackground(searchViewBack,"4DFFFFFF","FFFFFF",spacingUnit/5,50);

        searchIcon = findViewById(R.id.searchIv);
        searchIcon.getLayoutParams().width = (screenWidth/8)*90/100;
        searchIcon.getLayoutParams().height = (screenWidth/8)*90/100;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));

        // Computed once from the search icon's width and reused for the close icon, since both
        // have the same size.
        int padding = (searchIcon.getLayoutParams().width*30/100);
        searchIcon.setPadding(padding,padding,padding,padding);

        closeIcon = findViewById(R.id.imageViewClose);
        closeIcon.getLayoutParams().width = (screenWidth/8)*90/100;
        closeIcon.getLayoutParams().height = (screenWidth/8)*90/100;
        closeIcon.setPadding(padding,padding,padding,padding);
        closeIcon.setColorFilter(Color.parseColor("#FFFFFF"));

        searchEditText = findViewById(R.id.appsearchEt);

        searchEditText.setVisibility(View.GONE);

        searchEditText.setTypeface(typeface);

        searchLabel = findViewById(R.id.appsearchTV);
        searchLabel.setTypeface(typeface);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Consumed so the keyboard's search key has no further effect, since filtering
               // already runs on every change.
               if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });

        // Lets BindAppSearchLayout send the back key to onBackPressed, which closes an open search
        // before the keyboard handles back.
        BindAppSearchLayout.setSearchActivity(activity);

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs even when search is not open; closeSearch then just resets the same views
                // again.
                closeSearch();
            }
        });

        searchViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the side index and hint while searching, because their markers point into
                // the full list, not the filtered one.
                sideIndexLayout.setVisibility(View.GONE);
                alphabetHint.setVisibility(View.GONE);

                searchEditText = v.findViewById(R.id.appsearchEt);
                searchEditText.setVisibility(View.VISIBLE);
                // A new watcher is built on each opening and kept in searchWatcher so closeSearch
                // can remove it.
                searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (s != null && (!s.toString().isEmpty() || !s.toString().equals(""))) {
                            closeIcon.setVisibility(View.VISIBLE);
                        } else {
                            closeIcon.setVisibility(View.GONE);
                        }


                        // Before AppLoadTask finishes, the adapter is null, so typing does nothing
                        // until the list has loaded.
                        if (s != null && recyclerView.getAdapter() != null) {
                            if (apps != null && apps.size() > 0) {
                                filterApps(s.toString(),filteredApps, recyclerView, adapter);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                searchEditText.addTextChangedListener(searchWatcher);
                searchLabel.setVisibility(View.GONE);
                // Clearing after the watcher is attached fires onTextChanged with empty text. This
                // hides the close icon and, once apps are loaded, filterApps shows an empty result
                // until something is typed.
                searchEditText.setText("");
                searchEditText.requestFocus();
                searchIcon.setImageResource(R.drawable.arrow_back); //This is to change search icon to back icon/cancel icon item
                if(inputMethodManager!= null) {
                    // SHOW_FORCED opens the keyboard immediately for the edit text that just took
                    // focus.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                searchActive = true;
            }

        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Through the watcher, clearing empties the results and hides the close icon.
                // Focus stays on the field so typing can continue.
                searchEditText.setText("");
                searchEditText.requestFocus();
            }
        });

    }

    /**
     * The stored LIST_SELECTED_TYPE chooses 4 grid columns or 1 list column. Any other value
     * creates neither a layout manager nor an adapter, but the section index is still built from
     * apps.
     */
    private void applyLayoutType() {

        if (prefs.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("GRID_TYPE")) {

            layoutManager = new WrapContentGridLayoutManager(context, 4);

            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new AppListAdapter(context, activity, apps, screenWidth, "GRID_TYPE",
                    iconShapeWidth, iconShapeHeight, iconShapeNumber, spacingUnit, iconShapeColor,
                    iconImgWidth, iconImgHeight, fontSize, typeface);
            recyclerView.setAdapter(adapter);

        } else if (prefs.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("LIST_TYPE")){
            layoutManager = new WrapContentGridLayoutManager(context, 1);

            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new AppListAdapter(context, activity, apps, screenWidth, "LIST_TYPE",
                    iconShapeWidth, iconShapeHeight, iconShapeNumber, spacingUnit, iconShapeColor,
                    iconImgWidth, iconImgHeight, fontSize, typeface);
            recyclerView.setAdapter(adapter);
        }

        if (alphabetHint != null) {
            alphabetHint.setVisibility(View.INVISIBLE);
        }

        buildSectionIndex(apps);

    }

    /**
     * Its steps run in a fixed order. onPreExecute on the UI thread creates apps and darkens the
     * bars, doInBackground fills apps through LauncherUtils.loadAllApps, and onPostExecute back on
     * the UI thread restores the bars and builds the list.
     */
    private class AppLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String result) {

            LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
            applyLayoutType();

        }

        @Override
        protected void onPreExecute() {

            // Created before the background step starts, so apps is never null while loading and
            // applyLayoutType always receives a list.
            apps = new ArrayList<>();

            LauncherUtils.setSystemBarColors(activity, "80000000", "80000000");

        }

        @Override
        protected String doInBackground(String... strings) {
            LauncherUtils.loadAllApps(context,apps);
            return null;
        }
    }

    /**
     * Case-insensitive substring match on the app name. Empty or null text yields an empty result.
     */
    private void filterApps(String searchText, ArrayList<LockItem> filteredApps, RecyclerView recyclerView, AppListAdapter adapter){
        // For example, "ca" matches "Camera" and "Calculator", because both sides are lower-cased
        // before contains. The same buffer is refilled each time, and setting the adapter again
        // makes the RecyclerView redraw from the new contents.
        filteredApps.clear();
        if (searchText != null && !searchText.isEmpty()) {
            for (int i = 0; i < apps.size(); i++) {
                LockItem app = apps.get(i);
                if (app.getAppName().toLowerCase().contains(searchText.toLowerCase())){
                    filteredApps.add(app);
                }
            }

        }
        adapter.updateApps(filteredApps);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Restores the full list, the side index and the search label, puts the search icon back,
     * removes the text watcher and hides the keyboard if it is showing. It can be called whether
     * or not search is open, because each step only resets view state.
     */
    public void closeSearch() {

        // The adapter is null until loading finishes, so the full list is put back only when there
        // is one to show.
        if (adapter != null && apps != null && recyclerView != null) {
            adapter.updateApps(apps);
            recyclerView.setAdapter(adapter);
        }

        sideIndexLayout.setVisibility(View.VISIBLE);

        searchEditText.setVisibility(View.GONE);

        searchLabel.setVisibility(View.VISIBLE);

        searchEditText.clearFocus();

        searchIcon.setImageResource(R.drawable.search);

        closeIcon.setVisibility(View.GONE);

        // Removing the watcher keeps later setText calls from running the filter while search is
        // closed.
        if (searchWatcher != null) {
            searchEditText.removeTextChangedListener(searchWatcher);
        }
        if (keyboardVisible && inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
        searchActive = false;
    }



    /**
     * Splits the side index height into equal slices, one per section, and scrolls to the slice
     * under touchY. For example, 1300 px with 26 sections gives 50 px slices, so touchY 260 picks
     * index 5, the sixth marker. With no sections, the division by zero gives Infinity as a
     * double, the position becomes 0, and the bounds check rejects it.
     */
    private void scrollToSection() {

        int sideIndexHeight = sideIndexLayout.getHeight();
        if (sectionKeys != null) {

            // Determine the height of a section in the side index
            double sectionHeight = 1 * sideIndexHeight / (double) sectionKeys.size();

            // Calculate the section position based on touchY
            int scrollPosition = (int) (touchY / sectionHeight);

            // Ensure scroll position stays within bounds
            if (scrollPosition >= 0 && scrollPosition < sectionKeys.size()) {

                // Retrieve the marker data for the corresponding scroll position
                HashMap<String, Object> selectedSection = sectionMarkers.get(scrollPosition);
                // These literal keys equal sectionIndexKey and sectionAlphabetKey, which
                // buildSectionIndex used to store the values.
                int alphabetIndex = (int) selectedSection.get("ALPHABET_SECTION_INDEX");
                String alphabetLabel = (String) selectedSection.get("SECTION_ALPHABET");

                // Update our alphabet hint label with the corresponding alphabet for this section
                alphabetHint.setText(alphabetLabel);

                // Scroll the RecyclerView to the corresponding section in the list of apps
                layoutManager.scrollToPositionWithOffset(alphabetIndex, 8);


            }
        }
    }

}
