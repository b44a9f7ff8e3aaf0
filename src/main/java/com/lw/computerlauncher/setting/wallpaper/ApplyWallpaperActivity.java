/*
 * Shows a preview of one numbered wallpaper effect and lets the user apply it as the device
 * wallpaper, storing the choice in the launcher's shared preferences. onCreate first calls
 * applyWindowTheme, which fills the shared sizes, colours, typeface and prefs that every builder
 * method reads, then assembles the screen in code. Pressing the apply button either shows an
 * "already applied" message or runs WallpaperApplyTask, which saves the choice and renders the
 * full-screen wallpaper off the UI thread. The task then shows a message dialog on the full-screen
 * overlay, and its OK button may show an interstitial ad every fifth visit before the activity
 * finishes.
 */
package com.lw.computerlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lw.computerlauncher.R;

import app.common.AppState;
import app.common.BubbleView;
import app.common.LauncherUtils;

import app.wallpaper.BaseWallpaperView;
import app.wallpaper.EffectFactory;

import ads.AdRequest;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public class ApplyWallpaperActivity extends AppCompatActivity {

    /**
     * Same object as context; kept as an Activity for window, finish and ad calls.
     */
    private Activity activity;

    /**
     * Set only by the load callback in onCreate, so it stays null until an ad has finished loading
     * and is null again after a failed load.
     */
    private InterstitialAd interstitialAd;

    /**
     * True from onPreExecute until the message dialog's OK is pressed; while true the back key
     * does nothing, so the progress overlay can't be dismissed mid-apply.
     */
    boolean isApplying=false;

    /**
     * overlayLayout is a full-screen tinted, clickable layer above everything and hosts one dialog
     * at a time; previewLayout holds the rounded wallpaper preview.
     */
    private RelativeLayout previewLayout,overlayLayout;
    /**
     * Also assigned inside createApplyButton before addCheckRow runs, because addCheckRow appends
     * to this field rather than to a parameter.
     */
    private LinearLayout applyButton;

    private Typeface typeface;
    private Context context;
    private SharedPreferences prefs;


    /**
     * unitSize is screenWidth/60 and scales most margins and sizes; for a 1080-pixel-wide screen
     * it is 18.
     */
    private int screenWidth, screenHeight,unitSize,savedWallpaperNumber, savedColorIndex,previewWidth,previewHeight,wallpaperNumber,fontSize;
    /**
     * Effect number used when no "wallpaperNumber" extra is passed and when rendering the chosen
     * effect throws.
     */
    final int defaultWallpaper =1;
    /**
     * Only decides whether the ad-loading branch in onCreate runs.
     */
    private boolean wallpaperLocked;
    private String heading;
    /**
     * Read from preferences in onCreate, passed to the preview and saved unchanged on apply.
     */
    private int colorIndex=0;
    String wallpaperColor;
    /**
     * Records the preview effect's isReady() result.
     */
    boolean previewReady =false;
    private String backgroundColor,textColor,accentColor,dividerColor,themeColor;
    private boolean isDarkTheme;
    /**
     * Visits counted toward showing an interstitial; loaded from preferences in onCreate only when
     * ads are enabled and the wallpaper is not locked, otherwise it starts at 0.
     */
    boolean adShown=false;
    int adsVisitCount=0;
    /**
     * While applying, back is ignored. If a dialog is on the overlay, back closes it and resets
     * the bars to white; if a wallpaper has been saved (AppState.shouldRefresh), it also leaves
     * the screen. Otherwise it does the normal back action.
     */
    @Override
    public void onBackPressed() {
        if(!isApplying) {
            if(overlayLayout!=null && overlayLayout.getVisibility()==View.VISIBLE) {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);
                LauncherUtils.setSystemBarColors(activity, "FFFFFF","FFFFFF");
                if(AppState.shouldRefresh){
                    activity.finish();
                }
            }else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Builds the screen top to bottom: background, overlay, header, then a scrolling column with
     * preview, a row holding the wallpaper name and apply button, and a divider.
     */
    @Override
    public void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);

        // Both must be set before applyWindowTheme, which reads activity's assets and window.
        context=this;
        activity=this;

        // Has to run before prefs is read below and before setContentView, since it requests a
        // window feature and initialises prefs and the sizes.
        applyWindowTheme();

        heading = getIntent().getStringExtra("heading");
        wallpaperNumber=getIntent().getIntExtra("wallpaperNumber",defaultWallpaper);
        String lockTxt= getIntent().getStringExtra("isWallpaperLocked");
        AppState.isSettingsOpen=false;

        if("YES".equals(lockTxt)){
            wallpaperLocked=true;
        }else {
            wallpaperLocked=false;
            // Ads load only for unlocked wallpapers and when the SHOW_ADDS preference is on;
            // loading happens early so the ad may be ready by the time OK is pressed.
            if (prefs.getBoolean("SHOW_ADDS", false)) {

                //Apps visit count
                adsVisitCount = prefs.getInt("SHOW_ADS_OTH_ACT_VISI", 0);
                // Example: a stored count of 3 skips loading here and becomes 4 when OK is
                // pressed; on the next visit 4 passes this check and an ad is requested.
                if (adsVisitCount >= 4) {
                    if (interstitialAd == null) {
                        String adUnitId = "";
                        // The test ad unit id is chosen when the SHOW_TEST_ADDS preference is on.
                        if (prefs.getBoolean("SHOW_TEST_ADDS", false)) {
                            adUnitId = activity.getResources().getString(R.string.ads_interstitial_id_test);
                        } else {
                            adUnitId = activity.getResources().getString(R.string.ads_interstitial_id);
                        }
                        Log.d("Checkads", "Loading ads request send. ads will load in some time");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAdload) {
                                interstitialAd = interstitialAdload;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                                interstitialAd = null;
                            }
                        });
                    }

                }
            }
        }

        // Local value from preferences that shadows the themeColor field; it is the colour passed
        // to the preview and the default for WALLPAPER_COLOR.
        String themeColor= prefs.getString("THEME_COLOR", "000000");
        // Must be read before createApplyButton, which compares it with wallpaperNumber to label
        // the button "applied" or "apply"; 4 is used when nothing is stored.
        savedWallpaperNumber=prefs.getInt("WALLPAPER_NUMBER",4);
        colorIndex=prefs.getInt("WALLPAPER_COLOR_INDEX", 0);
        savedColorIndex =prefs.getInt("WALLPAPER_COLOR_INDEX", 0);
        wallpaperColor=prefs.getString("WALLPAPER_COLOR",themeColor);

        //Root layout
        RelativeLayout parentView = new RelativeLayout(context);
        parentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(parentView);

        //Main background layout
        LinearLayout background = new LinearLayout(context);
        background.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        background.setOrientation(LinearLayout.VERTICAL);
        background.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        parentView.addView(background);

        //Create overlay view
        overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(overlayParms);
        // Semi-transparent black; the same value is later given to the system bars when a dialog
        // is shown so they blend with this layer.
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setClickable(true);
        parentView.addView(overlayLayout);//add to main view
        // Kept last in parentView's children so, once visible, it draws over the whole screen and
        // its clickable flag swallows touches aimed at the content beneath.
        overlayLayout.setVisibility(View.GONE);//initially it is hide, later made visible for showing dialogs on it.

        //Header add to background
        addHeader(context, background);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        background.addView(scrollView);


        LinearLayout secondaryBackground = new LinearLayout(context);
        secondaryBackground.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        secondaryBackground.setOrientation(LinearLayout.VERTICAL);
        secondaryBackground.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(secondaryBackground);

        // Example with a 1080x2160 screen and an 80-pixel status bar: width 1080*55/100 = 594 and
        // height (2160 + 120)*55/100 = 1254.
        previewWidth = screenWidth * 55 / 100;
        previewHeight = (screenHeight + LauncherUtils.getStatusBarHeight(context) * 3 / 2) * 55 / 100;
        previewLayout = new RelativeLayout(context);
        // The holder spans the full screen width at the preview height, so the darker band runs
        // edge to edge with the 594-wide preview centred in it.
        RelativeLayout.LayoutParams preParams = new RelativeLayout.LayoutParams(screenWidth, previewHeight);
        previewLayout.setLayoutParams(preParams);
        previewLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        secondaryBackground.addView(previewLayout);

        //add wallpaper preview
        addWallpaperPreview(themeColor,previewLayout,previewWidth,previewHeight,colorIndex);

        LinearLayout dynamicView = new LinearLayout(context);
        // Row height is eleven units, 198 pixels when unitSize is 18.
        LinearLayout.LayoutParams dynamicLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize * 11);
        dynamicView.setLayoutParams(dynamicLp);
        dynamicView.setOrientation(LinearLayout.HORIZONTAL);
        dynamicView.setGravity(Gravity.CENTER_VERTICAL);
        secondaryBackground.addView(dynamicView);

        //static name
        TextView wallpaperNameTxt = new TextView(context);
        // Weight 1 lets the name take all width the fixed-size apply button leaves.
        LinearLayout.LayoutParams wallTxtsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        wallTxtsParams.setMargins(unitSize * 2, unitSize, unitSize, unitSize);
        wallpaperNameTxt.setLayoutParams(wallTxtsParams);
        LauncherUtils.styleLabel(wallpaperNameTxt, 17, fontSize, textColor, typeface, Typeface.BOLD);
        wallpaperNameTxt.setPadding(unitSize, unitSize, unitSize, unitSize);
        wallpaperNameTxt.setGravity(Gravity.CENTER_VERTICAL);
        wallpaperNameTxt.setText(context.getResources().getString(R.string.wallpaper) + " " + wallpaperNumber);
        dynamicView.addView(wallpaperNameTxt);

        //Apply wallpaper button
        applyButton = createApplyButton(context, typeface, unitSize, screenWidth, screenWidth / 3, unitSize * 6);
        dynamicView.addView(applyButton);

        addDivider(secondaryBackground, context);

    }

    //Apply wallpaper button
    private LinearLayout createApplyButton(Context context, Typeface typeface, int unitSize, int screenWidth, int btnW, int btnH) {
        // Field assignment must come before the addCheckRow calls below, which add their row to
        // this field.
        applyButton = new LinearLayout(context);
        LinearLayout.LayoutParams lr = new LinearLayout.LayoutParams(btnW, btnH);
        lr.setMargins(unitSize, unitSize, unitSize * 2, unitSize);
        applyButton.setLayoutParams(lr);
        applyButton.setGravity(Gravity.CENTER);
        applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read on each click because an apply in this session has already written new
                // values to preferences.
                savedWallpaperNumber=prefs.getInt("WALLPAPER_NUMBER",4);
                savedColorIndex= prefs.getInt("WALLPAPER_COLOR_INDEX", 0);
                // Re-applying the stored wallpaper only shows a message; no rendering or saving
                // happens.
                if(savedWallpaperNumber==wallpaperNumber) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.VISIBLE);
                    overlayLayout.addView(createMessageDialog(context.getResources().getString(R.string.already_applied_wall)));
                }else {//Apply the wall paper.
                    new WallpaperApplyTask().execute();
                }

            }
        });

        // Chooses the initial label from the value onCreate read; after a successful apply
        // onPostExecute swaps in the "applied" row.
        if(savedWallpaperNumber==wallpaperNumber){
            addCheckRow(context,typeface, unitSize, R.drawable.right_check,context.getResources().getString(R.string.applied));
        }else {
            addCheckRow(context,typeface, unitSize, R.drawable.right_check,context.getResources().getString(R.string.apply));
        }
        return applyButton;
    }

    /**
     * Builds the bottom-anchored card shown while the wallpaper is being applied: an indeterminate
     * spinner above a status message.
     */
    private RelativeLayout createProgressOverlay() {
        // Tints the status and navigation bars to the overlay colour so the dimmed screen reaches
        // the edges.
        LauncherUtils.setSystemBarColors(activity, "D9000000","D9000000");

        // Width loses four margins of screenWidth/40; on a 1080 screen 1080 - 27*4 = 972, and
        // height is 972/5 + 972/2 = 194 + 486 = 680.
        int dialogWidth=screenWidth-((screenWidth/40)*4);
        int dialogHeight=(dialogWidth/5)+(dialogWidth/2);

        RelativeLayout dialogLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogLayoutLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialogLayout.setLayoutParams(dialogLayoutLayoutParams);
        dialogLayout.setClickable(true);
        dialogLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setGroupRoundedBackground(dialogLayout,backgroundColor,"ffffff",unitSize/5,0);

        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(screenWidth / 6,screenWidth / 6);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY with the text colour darkens the spinner to black in the light theme and keeps
        // it as drawn in the dark theme.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + textColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progressBarParams);
        // Spinner is centred then lifted by screenWidth/12 (90 pixels on a 1080 screen), while the
        // text below is pushed down by unitSize plus the same amount, so the two sit apart around
        // the card's centre.
        progressBar.setY(-(screenWidth / 12));
        dialogLayout.addView(progressBar);

        TextView loadingText = new TextView(context);
        RelativeLayout.LayoutParams  loadingTextParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingText.setLayoutParams(loadingTextParams);
        loadingText.setText(context.getResources().getString(R.string.applying_wallpaper));
        LauncherUtils.styleLabel(loadingText, 16, fontSize, textColor, typeface, Typeface.BOLD);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setY( unitSize+(screenWidth/12));
        dialogLayout.addView(loadingText);

        return  dialogLayout;
    }

    /**
     * Runs one apply: UI setup in onPreExecute, saving and rendering in doInBackground, and the
     * result dialog in onPostExecute.
     */
    private class WallpaperApplyTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears any earlier dialog so the overlay holds only the progress card.
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.addView(createProgressOverlay());
            // Blocks onBackPressed until OK is pressed on the result dialog.
            isApplying=true;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            //Apply after some time
            try {
                // Runs on the background thread, so the preference writes and the full-size render
                // happen off the UI thread.
                saveAndRenderWallpaper(context);
                // Sleep for 3 seconds
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // Only the sleep can raise this exception; it is logged and the task still
                // completes normally.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            overlayLayout.removeAllViews();
            // Overlay stays visible because the result dialog replaces the progress card on it.
            overlayLayout.setVisibility(View.VISIBLE);

            // Removing the old row first keeps exactly one label inside the button.
            applyButton.removeAllViews();// remove apply and then add applied msg
            addCheckRow(context,typeface, unitSize, R.drawable.right_check,context.getResources().getString(R.string.applied));
            overlayLayout.addView(createMessageDialog(context.getResources().getString(R.string.wallpaper_applied)));
        }

    }

    /**
     * Loads preferences and derives the shared screen sizes, typeface, font size, language and
     * theme colours, then colours the system bars to match.
     */
    private void applyWindowTheme() {
        // Android requires window features to be requested before content is set, which is why
        // onCreate calls this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Get launcher settings preference
        prefs = getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unitSize=screenWidth/60;
        themeColor=prefs.getString("THEME_COLOR", "000000");
        //Typeface
        String selectedTypeface = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // The font path comes from preferences and is loaded from the app's assets; a missing
        // asset would make this throw during onCreate.
        typeface = Typeface.createFromAsset(activity.getAssets(), selectedTypeface);

        //font size
        fontSize = prefs.getInt("FONT_SIZE", 10);

        LauncherUtils.applyLanguage(activity,prefs);

        // Every colour is a six-digit hex string without "#"; callers prepend "#" before
        // Color.parseColor.
        if (prefs.getBoolean(AppState.darkModeKey,false)) {//dark theme
            backgroundColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        } else {//Light theme
            backgroundColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }

        //Status bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // In the light theme the light-bar flags switch the bar icons to dark so they stay
            // visible on white; the navigation-bar flag exists only from API 26.
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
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
            window.setNavigationBarColor(Color.parseColor("#" +backgroundColor ));
            window.setStatusBarColor(Color.parseColor("#"+backgroundColor));
        }
    }

    /**
     * Adds a row with a back icon and centred title, then a divider beneath it.
     */
    private void addHeader(Context context, LinearLayout addLayout ) {
        // Header is screenWidth/8 tall (135 on a 1080 screen) and the back icon is a square of
        // that size padded by a quarter.
        int headerHeight=screenWidth/8;
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        addLayout.addView(headerLayout);

        int backIconPadding=headerHeight/4;
        ImageView backIcon = new ImageView(context);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backIcon.setPadding(backIconPadding,backIconPadding,backIconPadding,backIconPadding);
        backIcon.setImageResource(R.drawable.ic_back);
        headerLayout.addView(backIcon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves directly, without the applying and overlay checks that onBackPressed
                // makes.
                activity.finish();
            }
        });

        TextView headerText = new TextView(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1.0f);
        // Right margin equal to the icon width balances the left icon, so the title is centred on
        // the screen rather than in the leftover space.
        headerParams.setMargins(0, 0, headerHeight, 0);
        headerText.setLayoutParams(headerParams);
        headerText.setText(heading);
        LauncherUtils.styleLabel(headerText, 18, fontSize, textColor, typeface, Typeface.BOLD);
        headerText.setGravity(Gravity.CENTER);
        headerLayout.addView(headerText);


        addDivider(addLayout,context);

    }

    /**
     * Appends a one-pixel line in the theme's divider colour.
     */
    private void addDivider(LinearLayout addLayout,Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        addLayout.addView(divider);

    }

    /**
     * Adds an icon and label to applyButton; the label is always white so it reads on the green
     * button in both themes.
     */
    private void addCheckRow(Context context,Typeface typeface, int unitSize, int iconResId, String headingText) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        applyButton.addView(linearLayout);

        ImageView arrowIcon = new ImageView(context);
        // Icon is three units square, 54 pixels when unitSize is 18.
        RelativeLayout.LayoutParams arrLp = new RelativeLayout.LayoutParams(unitSize * 3, unitSize * 3);
        arrLp.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowIcon.setLayoutParams(arrLp);
        arrowIcon.setImageResource(iconResId);
        linearLayout.addView(arrowIcon);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpp.setMargins(unitSize / 2, 0, 0, 0);
        textView.setLayoutParams(lpp);
        textView.setText(headingText);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherUtils.styleLabel(textView, 12, fontSize, "FFFFFF", typeface, Typeface.BOLD);
        linearLayout.addView(textView);

    }

    /**
     * Builds the chosen effect at preview size, turns it into a rounded bitmap and shows that
     * bitmap through a BubbleView centred in previewLayout.
     */
    private void addWallpaperPreview(String themeColor,RelativeLayout previewLayout,int previewWidth,int previewHeight,int colorIndex) {

        BaseWallpaperView wallpaper = EffectFactory.createEffect(wallpaperNumber, context,previewWidth,previewHeight,themeColor,activity,colorIndex);
        previewReady =wallpaper.isReady();
        wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth,previewHeight));
        wallpaper.setBackgroundColor(Color.TRANSPARENT);
        // The effect view itself is never added to the screen; only its rendered bitmap is.
        Bitmap bitmap=createRoundedBitmap(wallpaper,previewWidth,previewHeight);
        BubbleView bubbleView = new BubbleView(context,previewWidth,previewHeight,"#FF00FF",bitmap);
        RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(previewWidth,previewHeight);
        bubbleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bubbleView.setLayoutParams(bubbleParams);
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        previewLayout.addView(bubbleView);
    }

    /**
     * Renders the layout offscreen into a bitmap of the given size with rounded corners.
     */
    private Bitmap createRoundedBitmap(RelativeLayout relativeLayout, int layoutWidth,int layoutHeight) {
        Bitmap bItmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_4444);
        Canvas cacheCanvas = new Canvas(bItmap);
        // Layout is not attached to a window, so it is measured and laid out by hand at exactly
        // the bitmap size; without this it would have zero size and an empty drawing cache.
        relativeLayout.setDrawingCacheEnabled(true);
        //MeasureSpec help us to measure view on the basis of provided parametes.
        relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(cacheCanvas.getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                cacheCanvas.getHeight(), View.MeasureSpec.EXACTLY));

        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(),
                relativeLayout.getMeasuredHeight());
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, layoutWidth, layoutHeight);
        RectF rectF = new RectF(rect);
        // Integer division happens before the float conversion, so a width of 594 gives a corner
        // radius of 29, not 29.7.
        float roundFrac= layoutWidth/20;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // Draws the rounded mask; only its alpha matters because SRC_IN keeps the source colours.
        cacheCanvas.drawRoundRect(rectF, roundFrac, roundFrac, paint);
        // SRC_IN draws the layout's pixels only where the mask is opaque, which cuts off the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        cacheCanvas.drawBitmap(relativeLayout.getDrawingCache(), rect, rect, paint);
        return bItmap;
    }

    /**
     * Stores the chosen wallpaper and colour index, marks the launcher for refresh, then renders
     * the effect at full screen size and sets it as the device wallpaper.
     */
    private void saveAndRenderWallpaper(Context context) {
        // Save wallpaper and color index in SharedPreferences
        prefs.edit().putInt("WALLPAPER_NUMBER", wallpaperNumber).apply();
        prefs.edit().putInt("WALLPAPER_COLOR_INDEX", colorIndex).apply();
        // Also makes onBackPressed leave the screen after the result dialog is dismissed.
        AppState.shouldRefresh=true;
        //Render the current wallpaper
        String themeColor = prefs.getString("THEME_COLOR", "000000");
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bar areas, unlike the display metrics used for layout
        // sizes.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int currentScreenWidth = metrics.widthPixels;
        int currentScreenHeight = metrics.heightPixels;
        // Integer division: in portrait width/height is 0, so the width gets nothing extra; in
        // landscape, e.g. 2400/1080 = 2, the width gains two status bar heights.
        int differenceWidth = currentScreenWidth / currentScreenHeight;
        // Height always gains one status bar height, e.g. 2400 + 80 = 2480.
        currentScreenHeight = currentScreenHeight + LauncherUtils.getStatusBarHeight(context);
        currentScreenWidth = currentScreenWidth + (differenceWidth * (LauncherUtils.getStatusBarHeight(context)));

        try {
            RelativeLayout wallpaper = EffectFactory.createEffect(wallpaperNumber, context, currentScreenWidth, currentScreenHeight, themeColor, activity, colorIndex);
            wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(currentScreenWidth, currentScreenHeight));
            wallpaper.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setWallpaperFromLayout(wallpaper, context, currentScreenWidth, currentScreenHeight);
        } catch (Exception e) {// fall back to the default wallpaper
            RelativeLayout wallpaper = EffectFactory.createEffect(defaultWallpaper, context, currentScreenWidth, currentScreenHeight, themeColor, activity, colorIndex);
            wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(currentScreenWidth, currentScreenHeight));
            wallpaper.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setWallpaperFromLayout(wallpaper, context, currentScreenWidth, currentScreenHeight);
        }

    }

    /**
     * Builds a bottom-anchored card with a message and an OK button; OK closes the overlay, may
     * show an interstitial, and then leaves the screen.
     */
    private RelativeLayout createMessageDialog(String msg) {
        LauncherUtils.setSystemBarColors(activity, "D9000000","D9000000");

        // On a 1080 screen: margin 27, width 972, height 486, button 121 tall and 486 - 121 = 365
        // wide.
        int margin=screenWidth/40;
        int dialogWidth=screenWidth-(margin*4);
        int dialogHeight=dialogWidth/2;
        int btnHeight=dialogWidth/8;
        int btnWidth=dialogHeight-btnHeight;

        RelativeLayout dialogLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogLayoutLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialogLayout.setLayoutParams(dialogLayoutLayoutParams);
        dialogLayout.setClickable(true);
        dialogLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setGroupRoundedBackground(dialogLayout,backgroundColor,"ffffff",unitSize/5,0);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin*2,margin*4, margin*2, margin);
        textView.setLayoutParams(lp);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(textView, 16, fontSize, textColor, typeface, Typeface.BOLD);
        // No line limit, so long messages wrap instead of being cut off.
        textView.setMaxLines(Integer.MAX_VALUE);//make multiline
        dialogLayout.addView(textView);

        TextView okBtn = new TextView(context);
        RelativeLayout.LayoutParams okBtnLayoutParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        okBtn.setLayoutParams(okBtnLayoutParams);
        okBtn.setText(context.getResources().getString(R.string.ok));
        okBtn.setGravity(Gravity.CENTER);
        okBtn.setBackgroundResource(R.drawable.rounded_corner_green);
        // Positioned by offsets rather than layout rules; with the example sizes y = 365 - 81 =
        // 284.
        okBtn.setY(btnWidth-(margin*3));
        // Because dialogHeight is half dialogWidth, this equals dialogWidth/2 - btnWidth/2 and
        // centres the button: 486 - 182 = 304.
        okBtn.setX(dialogHeight-(btnWidth/2));
        LauncherUtils.styleLabel(okBtn, 15, fontSize, textColor, typeface, Typeface.BOLD);
        dialogLayout.addView(okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-enables the back key before leaving.
                isApplying=false;
                if(overlayLayout!=null) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.GONE);
                    // Restores white bars that the dialog had tinted.
                    LauncherUtils.setSystemBarColors(activity, "FFFFFF","FFFFFF");
                }

                // Count 4 or more shows the ad only if it has loaded; the count resets to 0 only
                // when an ad is shown, so a count of 4 with no ad loaded is kept for the next
                // visit.
                if(adsVisitCount>=4) {
                    // Only when interstitial ads not null, fire show method
                    if (interstitialAd!=null) {
                        interstitialAd.show(activity);
                        prefs.edit().putInt("SHOW_ADS_OTH_ACT_VISI",0).apply();
                    }
                }else {
                    // Below 4 the count is raised and stored, e.g. 2 becomes 3; with ads disabled
                    // the count starts at 0 on each visit, so 1 is stored.
                    adsVisitCount+=1;
                    prefs.edit().putInt("SHOW_ADS_OTH_ACT_VISI",adsVisitCount).apply();
                }

                // Leaves after every OK, whether the message was "applied" or "already applied".
                activity.finish();

            }
        });
        return  dialogLayout;
    }
}
