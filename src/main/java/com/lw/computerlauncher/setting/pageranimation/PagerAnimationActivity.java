/*
 * Builds in code a settings screen that previews and chooses the page-swipe transition. It has a
 * two-page pager preview in the upper area, a three-by-three grid of effect tiles in a bottom bar,
 * and a header with a back button. onCreate must call applyTheme first, because every builder
 * reads the screen size, colours, font and preferences that it stores in fields. Tapping a tile
 * calls selectAnimation, which saves the effect number 1 to 9 under PAGER_ANIMATION_NO, rebuilds
 * the pager, installs the matching transformer and recolours the tiles; startAutoSwipe then flips
 * the preview out and back. onResume repeats the selection from the stored number so the highlight
 * and transformer match the saved preference.
 */
package com.lw.computerlauncher.setting.pageranimation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lw.computerlauncher.R;

import app.common.AppState;
import app.common.LauncherUtils;
import app.launcher.ui.AltPatternFragment;
import app.launcher.ui.LinePatternView;
import app.launcher.ui.PagingViewPager;
import app.launcher.ui.ThemedPatternFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Most state sits in instance fields filled during onCreate, but pagerView, uiHandler and
 * tickCount are static, so they are shared by every instance of this screen and outlive any single
 * one.
 */
public class PagerAnimationActivity extends AppCompatActivity {




    //////////// Declare Global Values ////////////

    private SharedPreferences prefs;
    /**
     * Both appContext and activity are set to this instance in applyTheme, so builders and
     * anonymous listeners can reach the context and call finish.
     */
    private Context appContext;
    /**
     * gap is screenWidth / 40 and serves as the tile inner padding and part of the pager width; on
     * a 1080-pixel-wide screen it is 27.
     */
    private int gap, screenWidth, screenHeight;
    /**
     * The typeface is loaded once in applyTheme and handed to every styled label.
     */
    private Typeface typeface;
    private int fontSize;
    /**
     * Every colour is a six-digit hex string without the leading '#'; each use prefixes '#' before
     * Color.parseColor, so a value that already carries '#' or has the wrong length would make
     * parseColor throw.
     */
    private String backgroundColor, selectedColor, unselectedColor, themeColor;
    private Activity activity;
    /**
     * Created when the class initialises; startAutoSwipe posts page changes through it so the
     * ViewPager calls run on the handler's looper thread instead of the Timer's background thread.
     */
    private static Handler uiHandler = new Handler();


    /**
     * Kept in a field so resetAdapter can detach the pager and reattach this same adapter
     * instance.
     */
    private AnimationPagerAdapter adapter;
    /**
     * Static, so each onCreate replaces it with that instance's pager; selectAnimation,
     * resetAdapter and the auto-swipe runnable all read whichever pager was stored last.
     */
    private static PagingViewPager pagerView;
    final int initialPage = 1;
    /**
     * Starting value only; applyTheme overwrites it with the palette for the current mode before
     * addDivider reads it.
     */
    private String dividerColor = "E8E8E8";
    /**
     * Built at the end of onCreate and hidden immediately.
     */
    RelativeLayout loadingView;




    /**
     * Each effect number 1 to 9 has one label and one icon, assigned by addEffectOption and
     * recoloured by tintIcons and selectAnimation; they stay null until onCreate has built the
     * matching tile.
     */
    private TextView zoomLabel, gateLabel, depthLabel, popLabel, verticalFlipLabel, horizontalFlipLabel, fadeOutLabel, cubeLabel, noneLabel;
    private ImageView zoomIcon, gateIcon, depthIcon, popIcon, verticalFlipIcon, horizontalFlipIcon, fadeOutIcon, cubeIcon, noneIcon;



    ////////// Animation Pager Adapter ///////////

    public static class AnimationPagerAdapter extends FragmentStatePagerAdapter {


        /**
         * Private, so only onCreate creates the adapter, passing the support fragment manager.
         */
        private AnimationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 gets a ThemedPatternFragment and position 1 an AltPatternFragment; the
         * default branch would also give a ThemedPatternFragment, but with a count of 2 the pager
         * only asks for positions 0 and 1.
         */
        @Override
        public Fragment getItem(int i) {



            switch(i) {
                case 0:
                    return ThemedPatternFragment.newInstance(i);
                case 1:
                    return AltPatternFragment.newInstance(i);
                default:
                    return ThemedPatternFragment.newInstance(i);
            }
        }

        /**
         * Fixed at two pages, which is exactly the pair the auto-swipe runnable toggles between.
         */
        @Override
        public int getCount() {

            return 2;
        }

        /**
         * Returning POSITION_NONE marks every existing fragment as stale, so when the pager
         * refreshes it destroys and recreates both pages instead of reusing them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


    }


    ///////////// Apply Theme ////////////

    boolean darkTheme;
    /**
     * Fills the context, screen size, colour, font and preference fields that every later builder
     * depends on, then colours the system bars; onCreate calls it before building any view.
     */
    private void applyTheme() {

        // set the context, screen width and height, padding and theme color
        appContext = this;
        activity = this;
        // The same preferences file holds the theme, font, dark mode and PAGER_ANIMATION_NO keys,
        // so choices made here are read by the rest of the launcher through these keys.
        prefs = getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // With a 1080-pixel-wide screen, gap = 1080 / 40 = 27.
        gap = screenWidth / 40;
        themeColor = prefs.getString("THEME_COLOR", "000000");
        // The stored value is a path inside the app's assets folder, and createFromAsset fails if
        // no file exists at that path.
        String selectedTypeface = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(activity.getAssets(), selectedTypeface);
        // fontSize is not applied directly; it is passed with a base size to
        // LauncherUtils.styleLabel for each label.
        fontSize = prefs.getInt("FONT_SIZE", 10);



        // Set background color, selected color, and unselected color

        if (prefs.getBoolean(AppState.darkModeKey, false)) {
            backgroundColor = "000000";
            selectedColor = "FFFFFF";
            unselectedColor = "909090";
            dividerColor = "282828";
            darkTheme = true;


        } else {
            backgroundColor = "FFFFFF";
            selectedColor = "000000";
            unselectedColor = "909090";
            dividerColor = "E8E8E8";
            darkTheme = false;
        }



        // Runs before onCreate reads any string resource, such as the header title and the loading
        // message.
        LauncherUtils.applyLanguage(activity, prefs);



        // Set the navigation bar and status bar color based on the Android version

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current flags are read and extended with OR so that flags already set on the
            // decor view are kept.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility(); // get current flag
            // On a light background the light-status-bar flag makes the system draw dark icons;
            // the matching navigation-bar flag exists only from Android O, hence the nested check.
            if (!darkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // add SYSTEM_UI_FLAG_LIGHT_STATUS_BAR to flag

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }

            // Both bars take the background colour so they blend with the root layout painted in
            // onCreate.
            activity.getWindow().getDecorView().setSystemUiVisibility(flags); // set system bars icon color
            activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));
        } else {
            // Below Android M the light-icon flags do not exist, so only the bar colours are set;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint those colours
            // itself.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#"+backgroundColor));
            window.setStatusBarColor(Color.parseColor("#"+backgroundColor));
        }
    }



    ///////////// Add Divider ////////////

    private void addDivider(RelativeLayout mainLayout, Context context) {

        // A one-pixel-high strip spanning the parent width serves as the line under the header.
        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1); // Set the divider's height to 1 pixel and match the parent's width
        divider.setLayoutParams(dividerParams);
        // screenWidth / 8 equals the header height used by addHeader, so the line sits just under
        // it; on a 1080-pixel-wide screen both are 135.
        divider.setY(screenWidth/8);
        divider.setBackgroundColor(Color.parseColor("#"+dividerColor));
        mainLayout.addView(divider);
    }



    ////////// Tint Effect Icons ///////////

    private void tintIcons() {


        // Resets all nine tiles to the unselected colour so selectAnimation can then highlight
        // exactly one; every icon and label must already exist, so this only works after onCreate
        // has built the whole grid.
        zoomIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        zoomLabel.setTextColor(Color.parseColor("#"+unselectedColor));

        gateIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        gateLabel.setTextColor(Color.parseColor("#"+unselectedColor));

        depthIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        depthLabel.setTextColor(Color.parseColor("#"+unselectedColor));


        popIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        popLabel.setTextColor(Color.parseColor("#"+unselectedColor));

        verticalFlipIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        verticalFlipLabel.setTextColor(Color.parseColor("#"+unselectedColor));

        horizontalFlipIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        horizontalFlipLabel.setTextColor(Color.parseColor("#"+unselectedColor));


        fadeOutIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        fadeOutLabel.setTextColor(Color.parseColor("#"+unselectedColor));

        cubeIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        cubeLabel.setTextColor(Color.parseColor("#"+unselectedColor));


        noneIcon.setColorFilter(Color.parseColor("#"+unselectedColor));
        noneLabel.setTextColor(Color.parseColor("#"+unselectedColor));


    }



    ////////// Add Header /////////////

    private void addHeader(Context context,RelativeLayout mainLayout) {

        // declare the size and padding of the back button, set the layout and add the view to the layout

        int padding = screenWidth / 32;

        // backSize is both the header height and the side of the square back button; on a
        // 1080-pixel-wide screen it is 135, with padding 1080 / 32 = 33.
        int backSize = screenWidth / 8;

        LinearLayout headerContainer = new LinearLayout(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, backSize);
        headerContainer.setLayoutParams(headerParams);
        headerContainer.setOrientation(LinearLayout.HORIZONTAL);
        headerContainer.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(headerContainer);



        // Set the back button

        ImageView backView = new ImageView(context);
        // The back button is a square of backSize, with its image inset by the padding on every
        // side.
        backView.setLayoutParams(new LinearLayout.LayoutParams(backSize, backSize));
        backView.setPadding(padding, padding, padding, padding);
        backView.setImageResource(R.drawable.ic_back);
        // The back arrow always uses the unselected colour, in both themes.
        backView.setColorFilter(Color.parseColor("#" + unselectedColor));

        headerContainer.addView(backView);


        // On back button click listener, finish the activity

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen needs no save step, because each tap already stored its
                // choice in preferences.
                activity.finish();
            }
        });



        /////////// ACTIONBAR TITLE LAYOUT //////////


        // Set the title layout and add it to the header layout


        TextView actionName = new TextView(context);
        // Weight 1 lets the title take the space left after the back button.
        LinearLayout.LayoutParams actionNameParams = new LinearLayout.LayoutParams(screenWidth, backSize,1);
        // A right margin equal to the back button width balances the button on the left, so the
        // centred text lands near the middle of the screen.
        actionNameParams.setMargins(0,0,backSize,0);
        actionName.setLayoutParams(actionNameParams);
        actionName.setText(context.getResources().getString(R.string.pager_animation));
        // The title is bold and uses base size 18 with the user's font size and typeface, in the
        // selected colour.
        LauncherUtils.styleLabel(actionName, 18, fontSize, selectedColor, typeface, Typeface.BOLD);
        actionName.setGravity(Gravity.CENTER);
        headerContainer.addView(actionName);




        ////// Add Divider /////////

        addDivider(mainLayout, context);


    }



    ////////// Method to add the different animation options to create a page transformer effect /////////

    private void addEffectOption(Context context, int cellWidth, int padding, int animation, int itemHeight, RelativeLayout animationItem, RelativeLayout animationIcon) {

        // Builds the icon into animationIcon and the label into animationItem for one effect
        // number and stores both in that number's fields; numbers outside 1 to 9 create nothing.
        // Every branch builds the same shapes and differs only in the fields it fills and the
        // label text.
        if (animation == 1) {

            zoomIcon = new ImageView(context);
            // The icon is cellWidth / 3 wide and cellWidth / 2 high, centred in its container;
            // with cellWidth 360 that is 120 by 180, with 13 pixels of padding from a gap of 27.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(layoutParams);
            zoomIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            // Light grey is only a placeholder; the first selectAnimation call runs tintIcons and
            // replaces it with the theme colours.
            zoomIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(zoomIcon);

            zoomLabel = new TextView(context);
            // The label spans the full cell width at itemHeight, the label height from
            // createEffectCell.
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            zoomLabel.setLayoutParams(animLabelParams);
            // The rule is added after setLayoutParams but still applies, because the view keeps
            // this same params object and reads its rules when laid out.
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            zoomLabel.setTextColor(Color.LTGRAY);
            zoomLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            zoomLabel.setGravity(Gravity.CENTER);
            // styleLabel is given a fixed text colour here, but tintIcons overwrites it on the
            // first selection, so the visible colour follows the theme.
            LauncherUtils.styleLabel(zoomLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(zoomLabel);
            // The label text is a literal string, not a string resource, so it stays the same
            // whatever language applyTheme selected.
            zoomLabel.setText("Zoom Effect");
        }
        else if (animation == 2) {

            // Number 2 follows the zoom branch step for step and fills gateIcon and gateLabel,
            // which the switch in selectAnimation highlights for case 2.
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(layoutParams);
            gateIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(gateIcon);

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            gateLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            gateLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(gateLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(gateLabel);
            gateLabel.setText("Gate Effect");
        }
        else if (animation == 3) {


            // Number 3 follows the same steps and fills depthIcon and depthLabel.
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(layoutParams);
            depthIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(depthIcon);

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            depthLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            depthLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(depthLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(depthLabel);

            depthLabel.setText("Depth Effect");
        }
        else if (animation == 4) {

            // Number 4 follows the same steps and fills popIcon and popLabel, the first tile of
            // the middle row.
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(layoutParams);
            popIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(popIcon);

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            popLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            popLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(popLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(popLabel);

            popLabel.setText("Pop Effect");
        }
        else if (animation == 5) {
            // Number 5 follows the same steps and fills verticalFlipIcon and verticalFlipLabel.
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(layoutParams);
            verticalFlipIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            verticalFlipLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(verticalFlipLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(verticalFlipLabel);

            verticalFlipLabel.setText("Vertical Flip Effect");
        }
        else if (animation == 6) {

            // Number 6 follows the same steps and fills horizontalFlipIcon and
            // horizontalFlipLabel.
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(layoutParams);
            horizontalFlipIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            horizontalFlipLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(horizontalFlipLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(horizontalFlipLabel);

            horizontalFlipLabel.setText("Horizontal Flip Effect");
        }
        else if (animation == 7) {

            // Number 7 follows the same steps and fills fadeOutIcon and fadeOutLabel, the first
            // tile of the bottom row.
            fadeOutIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            fadeOutIcon.setLayoutParams(layoutParams);
            fadeOutIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            fadeOutIcon.setBackgroundColor(Color.TRANSPARENT);
            fadeOutIcon.setImageResource(R.drawable.ic_icon_pack);
            fadeOutIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(fadeOutIcon);

            fadeOutLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            fadeOutLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            fadeOutLabel.setTextColor(Color.LTGRAY);
            fadeOutLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            fadeOutLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(fadeOutLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(fadeOutLabel);

            fadeOutLabel.setText("Fade Out Effect");
        }
        else if (animation == 8) {
            // Number 8 follows the same steps and fills cubeIcon and cubeLabel.
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(layoutParams);
            cubeIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(cubeIcon);

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            cubeLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(cubeLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(cubeLabel);

            cubeLabel.setText("Cube Effect");


        }
        else if (animation == 9) {

            // Number 9 is the tile whose number matches the default of 9 read from
            // PAGER_ANIMATION_NO, so on first launch it is the one highlighted.
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth/3, cellWidth/2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(layoutParams);
            noneIcon.setPadding(padding/2,padding/2,padding/2,padding/2);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);

            animationIcon.addView(noneIcon);

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams animLabelParams = new RelativeLayout.LayoutParams(cellWidth, itemHeight);
            noneLabel.setLayoutParams(animLabelParams);
            animLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(padding/2,padding/2,padding/2,padding/2);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleLabel(noneLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            animationItem.addView(noneLabel);

            noneLabel.setText("None");
        }


    }



    /**
     * Returns one grid cell: an outer layout placed at cellX, cellY, a full-size tile that holds
     * the label and takes clicks, and an inner area above the label that holds the icon.
     */
    private RelativeLayout createEffectCell(
            Context context,
            int cellWidth,
            int cellHeight,
            int cellX,
            int cellY,
            int innerPadding,
            int animation) {

        RelativeLayout cellLayout = new RelativeLayout(context);
        cellLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                cellWidth,
                cellHeight));
        cellLayout.setBackgroundColor(
                Color.TRANSPARENT);
        // setX places the cell within its row; onCreate passes 0, cellWidth or cellWidth * 2, so
        // three cells fill the screen width.
        cellLayout.setX(cellX);
        cellLayout.setY(cellY);

        // This value only feeds labelHeight below.
        int effectTileHeight =
                cellHeight / 3;

        // With cellHeight 192: effectTileHeight is 64, labelHeight is 19 + 64 = 83, and the icon
        // area below gets 192 - 83 = 109.
        int labelHeight =
                (cellHeight / 10) +
                        effectTileHeight;

        // The tile fills the whole cell, so a tap anywhere in the cell, on the icon or on the
        // label, reaches its click listener.
        RelativeLayout effectTile =
                new RelativeLayout(context);
        effectTile.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        cellWidth,
                        cellHeight));
        cellLayout.addView(effectTile);

        // The icon area is the cell height minus the label height, and it is laid at the top of
        // the tile.
        RelativeLayout innerLayout =
                new RelativeLayout(context);
        innerLayout.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        cellWidth,
                        cellHeight - labelHeight));
        innerLayout.setBackgroundColor(
                Color.TRANSPARENT);
        effectTile.addView(innerLayout);

        // Argument order matters: labelHeight is passed as itemHeight, the tile as animationItem
        // (it receives the label) and the inner area as animationIcon (it receives the icon).
        addEffectOption(
                context,
                cellWidth,
                innerPadding,
                animation,
                labelHeight,
                effectTile,
                innerLayout);

        // Selection must come before the auto-swipe so the preview flips with the pages already
        // rebuilt and the new transformer installed.
        effectTile.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {

                        // The effect number is captured from this call, so each tile always
                        // selects the number it was built with.
                        selectAnimation(
                                animation);

                        startAutoSwipe();
                    }
                });

        return cellLayout;
    }





    /////////// Method to update the animation used

    private void resetAdapter() {

        // Skips the rebuild when no pager has been stored yet; paired with POSITION_NONE in the
        // adapter, reattaching makes the pager drop its fragments and create both pages again.
        if (pagerView != null) { // reattach the adapter so the pages are recreated
            pagerView.setAdapter(null);
            pagerView.setAdapter(adapter);
        }

    }

    
    
    ///////// Method to select animation /////////
    private void selectAnimation(int animation) {

        // The shared AppState flag is set to true on every selection, including the one from
        // onResume.
        AppState.isBottomBarVisible = true;
        

        // apply() writes to disk in the background but updates the in-memory values at once, so
        // the getInt two lines down already returns the new number.
        prefs.edit().putInt("PAGER_ANIMATION_NO", animation).apply();
        // The pages are rebuilt before the transformer is installed, so the fresh pages pick up
        // the new transition.
        resetAdapter();
        // Passing true makes the pager draw pages in reverse order; the transformer comes from
        // LauncherUtils, keyed by the stored number, whose default of 9 matches the None tile.
        pagerView.setPageTransformer(true, LauncherUtils.createPageTransformer(prefs.getInt("PAGER_ANIMATION_NO", 9)));
        // After all tiles are reset, the switch highlights only the chosen one; a stored number
        // outside 1 to 9 leaves every tile in the unselected colour.
        tintIcons();

        switch(animation) {

            case(1):
                zoomIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                zoomLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
            case(2):
                gateIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                gateLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
            case(3):
                depthIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                depthLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
            case(4):
                popIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                popLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;

            case(5):
                verticalFlipIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                verticalFlipLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
            case(6):
                horizontalFlipIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                horizontalFlipLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
            case(7):
                fadeOutIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                fadeOutLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;

            case(8):
                cubeIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                cubeLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
            case(9):
                noneIcon.setColorFilter(Color.parseColor("#"+selectedColor));
                noneLabel.setTextColor(Color.parseColor("#"+selectedColor));
                break;
        }

    }





    ////////// Method to auto swipe ////////////


    public static int tickCount = 0;
    /**
     * Gives a short preview of the transition: a Timer fires first after 200 ms and then every
     * 1000 ms, and after the second tick it cancels itself. Starting on page 0, the preview moves
     * to page 1 at about 200 ms and returns to page 0 at about 1200 ms.
     */
    private void startAutoSwipe() {


        // Because tickCount is static, this reset is seen by any timer still running from an
        // earlier tap.
        tickCount = 0;




        // The runnable reads the current page when it actually runs, and toggles 0 to 1 or 1 to 0;
        // any other position is left unchanged.
        Runnable mode1 = new Runnable() {
            @Override
            public void run() {
                if (pagerView.getCurrentItem() == 0) {
                    pagerView.setCurrentItem(1, true);

                }
                 else if (pagerView.getCurrentItem() == 1) {
                    pagerView.setCurrentItem(0,true);

                }
            }
        };

        // Each call creates its own Timer, and with it its own background thread, which ends when
        // the Timer is cancelled.
        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                tickCount += 1;
                // The page change is not made here, on the Timer thread; it is handed to
                // uiHandler, which runs it on its looper thread.
                uiHandler.post(mode1);

                // Cancelling stops further ticks only; the runnable posted just before still runs,
                // so the second flip still happens.
                if (tickCount >= 2) {
                    swipeTimer.cancel();
                }


            }
        }, 200, 1000);



    }






    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This request has to come before setContentView, which is why it sits ahead of applyTheme
        // and the view building.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        // applied theme in relation to the set launcher theme

        applyTheme();


        // get the size of pager view

        int pagerWidth = (screenWidth *2/3) + (gap*3/2) + (gap/3);
        int pagerHeight = (screenHeight * 70/100);
        // With a 1080 by 1920 screen: gap 27, pagerWidth 720 + 40 + 9 = 769, bottomBarHeight 576,
        // cellWidth 360, cellHeight 192, viewPagerHeight 1113.
        int bottomBarHeight = (screenHeight * 30/100);
        int cellWidth = screenWidth / 3;
        // Three rows of cellHeight fill the bottom bar; integer division can leave up to two
        // pixels unused, for example 577 / 3 = 192, which covers only 576.
        int cellHeight = bottomBarHeight / 3;
        // viewPagerHeight is the height of the line pattern view below.
        int viewPagerHeight = (screenHeight * 58/100);



        /////////////// ROOT LAYOUT ////////////////
        // Create the main application layout
        // The root layout is the top-most container for all UI elements
        // Set its size to match the parent and define the layout parameters

        RelativeLayout rootLayout = new RelativeLayout(appContext);
        // The root fills the window in both directions, and every other layout in this screen is
        // added to it.
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        // The root background uses the same colour as the system bars set in applyTheme.
        rootLayout.setBackgroundColor(Color.parseColor("#"+backgroundColor));

        setContentView(rootLayout); // Set this layout as the main content view for the activity



        ///////////////// PAGER LAYOUT ///////////////////
        // Create the pager layout that holds the ViewPager
        // This layout has a fixed height and is laid out relative to the parent

        RelativeLayout pagerLayout = new RelativeLayout(appContext);
        // The pager area is 58 percent of the screen height, centred horizontally and anchored to
        // the bottom before its Y position is set.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(pagerWidth*110, (screenHeight * 58/100));
        pagerLayout.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pagerLayout.setY(-bottomBarHeight);
        pagerLayout.setBackgroundColor(Color.TRANSPARENT);

        rootLayout.addView(pagerLayout); // Add the pager layout to the root layout



        ///////////////// PAGER VIEW ///////////////////
        // Create the container for the ViewPager, then the ViewPager itself

        RelativeLayout pagerView1 = new RelativeLayout(appContext);
        // The pager's container is 70 percent of the screen height and centred in the pager area.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(pagerWidth*110, (screenHeight * 70/100));
        pagerView1.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);

        pagerLayout.addView(pagerView1); // Add the container to the pager layout

        // A new pager is made on every onCreate and replaces the static field, so later selections
        // act on this instance's pager.
        pagerView = new PagingViewPager(appContext);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(pagerWidth, (screenHeight * 70/100));
        pagerView.setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The pager is moved down by screenHeight / 50, which is 38 pixels on a 1920-pixel-high
        // screen.
        pagerView.setY(screenHeight/50);

        // FragmentStatePagerAdapter places its fragments in the container with the pager's id, so
        // the pager needs a real id before the adapter is set.
        pagerView.setId(View.generateViewId()); // Generate a unique ID for the ViewPager
        pagerView.setScrollDurationFactor(6.0);



        pagerView1.addView(pagerView); // Add the ViewPager to its container


        // The adapter uses the support fragment manager, which the FragmentStatePagerAdapter base
        // class requires.
        adapter = new AnimationPagerAdapter(getSupportFragmentManager()); // define the fragment adapter
        pagerView.setAdapter(adapter); // set the fragment adapter to the pager


        /////////// LINE PATTERN ////////////

        LinePatternView linePatternView = new LinePatternView(appContext, selectedColor, (pagerWidth*110)/100);

        // The line pattern is 10 percent wider than the pager, so 769 gives 845, and it is as tall
        // as viewPagerHeight; added after the pager container, it draws on top of it.
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams((pagerWidth*110)/100, viewPagerHeight);
        linePatternView.setLayoutParams(layoutParams5);
        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        linePatternView.setBackgroundColor(Color.TRANSPARENT);

        pagerLayout.addView(linePatternView); // Add the line pattern to the pager layout



        /////////////// BOTTOM BAR LAYOUT ///////////////////

        RelativeLayout viewPagerBottomBar = new RelativeLayout(appContext);
        // The bottom bar spans the full width at bottomBarHeight along the bottom edge, and its
        // opaque background hides whatever lies beneath it.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bottomBarHeight);
        viewPagerBottomBar.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewPagerBottomBar.setBackgroundColor( Color.parseColor("#"+backgroundColor));
        viewPagerBottomBar.setGravity(Gravity.CENTER);

        rootLayout.addView(viewPagerBottomBar);




        // The first row keeps the default position at the top of the bottom bar.
        RelativeLayout bottomBar1 = new RelativeLayout(appContext);
        bottomBar1.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, cellHeight));
        viewPagerBottomBar.addView(bottomBar1);


        RelativeLayout bottomBar2 = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams parentParams2 = new RelativeLayout.LayoutParams(screenWidth, cellHeight);
        // The second row is centred vertically, so it sits between the top and bottom rows.
        parentParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomBar2.setLayoutParams(parentParams2);
        viewPagerBottomBar.addView(bottomBar2);
        bottomBar2.setBackgroundColor(Color.TRANSPARENT);


        RelativeLayout bottomBar3 = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams parentParams3 = new RelativeLayout.LayoutParams(screenWidth, cellHeight);
        // The third row is aligned to the bottom, completing the three stacked rows.
        parentParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar3.setLayoutParams(parentParams3);
        viewPagerBottomBar.addView(bottomBar3);
        bottomBar3.setBackgroundColor(Color.TRANSPARENT);





        // Tiles are numbered across the rows: top row 1 to 3, middle row 4 to 6, bottom row 7 to
        // 9, at x offsets 0, cellWidth and cellWidth * 2; these numbers must match the branches in
        // addEffectOption and the cases in selectAnimation.
        bottomBar1.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        0,
                        0,
                        gap,
                        1));

        bottomBar1.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        cellWidth,
                        0,
                        gap,
                        2));

        bottomBar1.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        cellWidth * 2,
                        0,
                        gap,
                        3));

        bottomBar2.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        0,
                        0,
                        gap,
                        4));

        bottomBar2.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        cellWidth,
                        0,
                        gap,
                        5));

        bottomBar2.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        cellWidth * 2,
                        0,
                        gap,
                        6));

        bottomBar3.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        0,
                        0,
                        gap,
                        7));

        bottomBar3.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        cellWidth,
                        0,
                        gap,
                        8));

        bottomBar3.addView(
                createEffectCell(
                        appContext,
                        cellWidth,
                        cellHeight,
                        cellWidth * 2,
                        0,
                        gap,
                        9));







        ////////// HEADER /////////////////
        // Add the header layout

        addHeader(appContext, rootLayout);



        //////////// LOADER LAYOUT //////////
        // Add the loader layout in which the loader will be added

        loadingView = LauncherUtils.createLoadingView(
                appContext,
                screenWidth,
                gap,
                appContext.getResources().getString(R.string.please_wait),
                "#BFFFFFFF",
                "#000000");
        // The loading view is added last so that, when shown, it covers every other view; it
        // starts hidden.
        rootLayout.addView(loadingView);
        loadingView.setVisibility(View.GONE);






    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after onCreate has built all nine tiles, so the switch and tintIcons have views
        // to colour; it restores the saved highlight and transformer, with 9 when nothing is
        // stored, and does not start the auto-swipe.
        selectAnimation(prefs.getInt("PAGER_ANIMATION_NO", 9));
    }
}
