/*
 * Builds a rating prompt as a screen-wide white card with rounded corners and returns it for the
 * caller to attach. Every child is placed with absolute setX/setY offsets derived from
 * screenWidth. Building it darkens both system bars. Each of the two buttons hides the shared
 * AppState.desktopLayout view and restores transparent bar colors. The buttons record different
 * app-rater states in the given SharedPreferences, and the rate button records its state only once
 * the store activity has started.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

public class RateDialog {

    public static RelativeLayout createRateDialog(final Context context, final Activity activity, final SharedPreferences sp, final int screenWidth, String workingColor, final Typeface typeface, final int textSize) {
        // Worked example: a screenWidth of 1080 gives screenHalf 540, screenUnit 27, sw 864 (the
        // card height, 80% of the width) and screenEighth 135. Integer division drops any
        // remainder when the width is not a multiple of 40 or 8.
        int screenHalf = screenWidth / 2, screenUnit = screenWidth / 40, sw = (screenWidth * 80) / 100, screenEighth = screenWidth / 8;
        // Both system bars stay darkened while the card is up, and each button handler sets them
        // back.
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        RelativeLayout rateUsMainLay = new RelativeLayout(context);
        rateUsMainLay.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, sw));
        ((RelativeLayout.LayoutParams) rateUsMainLay.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        // Being clickable, the card consumes touches instead of letting them reach the views
        // underneath.
        rateUsMainLay.setClickable(true);
        LauncherUtils.setGroupRoundedBackground(rateUsMainLay, "FFFFFF", "00000000", 0, 25);

        TextView rateUsTitle = new TextView(context);
        // The title spans the width minus 8 units and a seventh of the card height. At 1080 it is
        // 864 by 123 px, placed at x 108 and y 78 (sw / 11).
        RelativeLayout.LayoutParams rateUsTitleParams = new RelativeLayout.LayoutParams(screenWidth - (screenUnit * 8), sw / 7);
        rateUsTitle.setLayoutParams(rateUsTitleParams);
        rateUsTitle.setText(context.getResources().getString(R.string.rateUs));
        rateUsTitle.setX(screenUnit * 4);
        rateUsTitle.setY(sw / 11);
        rateUsTitle.setGravity(Gravity.CENTER);
        rateUsTitle.setMaxLines(1);
        rateUsTitle.setPadding(10, 0, 10, 0);
        LauncherUtils.styleLabel(rateUsTitle, 18, textSize, "000000", typeface, Typeface.NORMAL);

        rateUsMainLay.addView(rateUsTitle);
        TextView rateUsDescription = new TextView(context);
        LinearLayout.LayoutParams rateUsDescriptionParams = new LinearLayout.LayoutParams(screenWidth - (screenUnit * 10), LinearLayout.LayoutParams.WRAP_CONTENT);
        rateUsDescription.setLayoutParams(rateUsDescriptionParams);
        rateUsDescription.setText(context.getResources().getString(R.string.rateOurApp));
        rateUsDescription.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        rateUsDescription.setX(screenUnit * 5);
        // Places the description block near the card's vertical middle: at 1080, 432 minus 148
        // gives y 284. Its width of 810 at x 135 leaves 5 units on each side.
        rateUsDescription.setY((sw / 2) - ((screenUnit * 11) / 2));
        rateUsDescription.setTextColor(Color.WHITE);
        rateUsDescription.setEllipsize(TextUtils.TruncateAt.END);
        rateUsDescription.setGravity(Gravity.START);
        rateUsDescription.setPadding(20, 15, 15, 15);
        LauncherUtils.styleLabel(rateUsDescription, 14, textSize, "000000", typeface, Typeface.NORMAL);
        // Text is capped at five lines, and the END ellipsize set above trims anything longer.
        rateUsDescription.setMaxLines(5);
        rateUsMainLay.addView(rateUsDescription);

        LinearLayout remindMeLaterLay = new LinearLayout(context);
        // Each button is half the width minus an eighth, which is 405 by 135 px at 1080.
        remindMeLaterLay.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 2) - (screenWidth / 8), screenEighth));
        remindMeLaterLay.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons share this top: the card height minus 1.5 button heights minus two units,
        // so 864 − 202.5 − 54 = 607.5 at 1080.
        remindMeLaterLay.setY((sw - (screenEighth * 1.5f)) - (screenUnit * 2));
        // The right edge lands one unit left of center. At 1080, x = 540 − 405 − 27 = 108, so the
        // button spans 108 to 513 and mirrors the rate button's 567 to 972.
        remindMeLaterLay.setX((screenHalf - (((screenWidth / 2) - (screenWidth / 8)) )) - screenUnit);
        remindMeLaterLay.setGravity(Gravity.CENTER_VERTICAL);
        remindMeLaterLay.setBackgroundColor(Color.TRANSPARENT);
        rateUsMainLay.addView(remindMeLaterLay);

        final TextView remindMeLaterTxt = new TextView(context);
        remindMeLaterTxt.setLayoutParams(new RelativeLayout.LayoutParams((screenWidth / 2) - (screenWidth / 8), screenEighth));
        remindMeLaterTxt.setText(context.getResources().getString(R.string.remindLater));
        remindMeLaterTxt.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(remindMeLaterTxt, 14, textSize, "000000", typeface, Typeface.NORMAL);
        remindMeLaterLay.addView(remindMeLaterTxt);
        remindMeLaterTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stores rater state 1 before hiding anything. The null check skips hiding when no
                // desktop layout has been set.
                LauncherUtils.setAppRaterState(0, 1, sp);
                if(AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

            }
        });

        LinearLayout rateNowLay = new LinearLayout(context);
        rateNowLay.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 2) - (screenWidth / 8), screenEighth));
        rateNowLay.setOrientation(LinearLayout.HORIZONTAL);
        rateNowLay.setY((sw - (screenEighth * 1.5f)) - (screenUnit * 2));
        // Starts one unit right of center, so the two buttons leave a two-unit gap around the
        // midline.
        rateNowLay.setX(screenHalf + screenUnit);
        rateNowLay.setGravity(Gravity.CENTER_VERTICAL);
        rateNowLay.setBackgroundColor(Color.TRANSPARENT);
        rateUsMainLay.addView(rateNowLay);

        TextView rateNowTxt = new TextView(context);
        rateNowTxt.setLayoutParams(new RelativeLayout.LayoutParams((screenWidth / 2) - (screenWidth / 8), screenEighth));
        rateNowTxt.setText(context.getResources().getString(R.string.rateUs));
        rateNowTxt.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(rateNowTxt, 14, textSize, "000000", typeface, Typeface.BOLD);
        rateNowLay.addView(rateNowTxt);
        rateNowTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Even if openPlayStore fails, the view is still hidden and the bar colors
                // restored.
                openPlayStore(context, sp);
                if(AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

            }
        });
        return rateUsMainLay;
    }
    /**
     * Fires an ACTION_VIEW intent for a market: details URI naming the app's package. State 3 is
     * written only after startActivity returns. If startActivity throws, for example when no
     * installed app handles market: links, the exception is printed and the stored rater state is
     * left unchanged.
     */
    private static void openPlayStore(final Context context, SharedPreferences sp) {
        try {
            context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.computerlauncher")));
            LauncherUtils.setAppRaterState(0, 3, sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
