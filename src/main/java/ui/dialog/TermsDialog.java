/*
 * Builds a terms-acceptance sheet: a screen-wide, transparent, touch-absorbing container with a
 * white vertical panel pinned to its bottom. The panel holds the app name, a title, a description,
 * two link rows and a continue button. Building it darkens both system bars. The two links open
 * external terms and privacy pages through ACTION_VIEW intents and leave the sheet in place. Only
 * continue dismisses it, by hiding the shared AppState.desktopLayout, storing
 * IS_TERM_CONDITION_DIALOG_OPEN as false and restoring transparent bar colors.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

public class TermsDialog {

    public static RelativeLayout createTermsDialog(final Context context, final Activity activity, final SharedPreferences sp, int screenWidth, Typeface typeface, String themeColor, final int textSize) {
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        // Every inset and margin below is a multiple of unit, a fortieth of screenWidth (27 px at
        // 1080, truncated by integer division).
        int unit = screenWidth / 40;

        RelativeLayout termsMainLay = new RelativeLayout(context);
        // With MATCH_PARENT height the outer layer covers its parent, and BOTTOM gravity drops the
        // wrap-content panel to its lower edge.
        termsMainLay.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, WindowManager.LayoutParams.MATCH_PARENT));
        termsMainLay.setGravity(Gravity.BOTTOM);
        // Being clickable with a transparent background, the layer swallows taps above the panel
        // rather than passing them to views behind the sheet.
        termsMainLay.setClickable(true);
        termsMainLay.setBackgroundColor(Color.parseColor("#00000000"));

        // The color is fixed to white, so the themeColor argument has no effect on the panel
        // background.
        int themeColorInt = Color.parseColor("#FFFFFF");
        LinearLayout termsDialogMainLay = new LinearLayout(context);
        termsDialogMainLay.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        termsDialogMainLay.setOrientation(LinearLayout.VERTICAL);
        termsDialogMainLay.setGravity(Gravity.CENTER_VERTICAL);
        termsDialogMainLay.setBackgroundColor(themeColorInt);
        termsMainLay.addView(termsDialogMainLay);

        TextView appNameTxt = new TextView(context);
        LinearLayout.LayoutParams appNameParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        appNameTxt.setLayoutParams(appNameParam);
        // Margins are set on the params object after it is attached. This still takes effect
        // because the view holds that same object and reads it at layout time.
        appNameParam.setMargins(0, unit * 3, 0, 0);
        appNameTxt.setText(context.getResources().getString(R.string.app_name));
        LauncherUtils.styleLabel(appNameTxt, 18, textSize, "000000", typeface, Typeface.BOLD);
        appNameTxt.setPadding(unit * 2, 0, unit * 2, 0);
        termsDialogMainLay.addView(appNameTxt);

        TextView termsConditionTitleTxt = new TextView(context);
        LinearLayout.LayoutParams termsConditionTitleParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        termsConditionTitleTxt.setLayoutParams(termsConditionTitleParam);
        termsConditionTitleParam.setMargins(0, unit / 2, 0, unit * 2);
        termsConditionTitleTxt.setText(context.getResources().getString(R.string.terms_and_conditions));
        LauncherUtils.styleLabel(termsConditionTitleTxt, 15, textSize, "000000", typeface, Typeface.NORMAL);
        termsConditionTitleTxt.setPadding(unit * 2, 0, unit * 2, 0);
        termsDialogMainLay.addView(termsConditionTitleTxt);

        TextView termsDescriptionTxt = new TextView(context);
        LinearLayout.LayoutParams termsDescriptionParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        termsDescriptionTxt.setLayoutParams(termsDescriptionParam);
        termsDescriptionParam.setMargins(0, unit * 2, 0, 0);
        // Joins the app name and the contacts statement with a single space.
        termsDescriptionTxt.setText(context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.do_not_fetch_any_contacts));
        // Adds 10 dp of extra line spacing, converted to pixels with the display density, and
        // scales the line height by 0.8.
        termsDescriptionTxt.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        LauncherUtils.styleLabel(termsDescriptionTxt, 14, textSize, "000000", typeface, Typeface.NORMAL);
        termsDescriptionTxt.setPadding(unit * 2, 0, unit * 2, 0);
        // With no line cap the full statement always shows, and the wrap-content panel grows to
        // fit it.
        termsDescriptionTxt.setMaxLines(Integer.MAX_VALUE);
        termsDialogMainLay.addView(termsDescriptionTxt);

        // A horizontal row keeps the lead-in sentence and the link on one line. The left 2-unit
        // inset comes from termsTxt1 and the right one from the link.
        LinearLayout termsLay = new LinearLayout(context);
        LinearLayout.LayoutParams termsLayParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        termsLay.setLayoutParams(termsLayParam);
        termsLayParam.setMargins(0, unit * 2, 0, 0);
        termsLay.setOrientation(LinearLayout.HORIZONTAL);
        termsDialogMainLay.addView(termsLay);

        TextView termsTxt1 = new TextView(context);
        termsTxt1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        termsTxt1.setPadding(unit * 2, 0, 0, 0);
        LauncherUtils.styleLabel(termsTxt1, 14, textSize, "000000", typeface, Typeface.NORMAL);
        termsTxt1.setText(context.getResources().getString(R.string.by_continuing_you_agree));
        termsLay.addView(termsTxt1);

        TextView termsConditionTxt = new TextView(context);
        termsConditionTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The leading space separates the link from the preceding sentence, since the two are
        // separate TextViews with no gap between them.
        termsConditionTxt.setText(" " + context.getResources().getString(R.string.terms_and_conditions));
        LauncherUtils.styleLabel(termsConditionTxt, 14, textSize, "000000", typeface, Typeface.NORMAL);
        termsConditionTxt.setPadding(0, 0, unit * 2, 0);
        // The accent color marks the text as a link and is applied after styleLabel, so it
        // replaces the black passed there.
        termsConditionTxt.setTextColor(Color.parseColor("#FE4D00"));
        termsLay.addView(termsConditionTxt);
        termsConditionTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the terms page. A failure such as no app able to view the URI is only
                // printed, and the sheet stays up.
                try {
                    context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://legal.example/terms-conditions")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout privacyPolicyLay = new LinearLayout(context);
        privacyPolicyLay.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        privacyPolicyLay.setOrientation(LinearLayout.HORIZONTAL);
        termsDialogMainLay.addView(privacyPolicyLay);

        TextView andTxt = new TextView(context);
        andTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        andTxt.setPadding(unit * 2, 0, 0, 0);
        // The trailing space does for this row what the leading space does on the terms link.
        andTxt.setText(context.getResources().getString(R.string.and) + " ");
        LauncherUtils.styleLabel(andTxt, 14, textSize, "000000", typeface, Typeface.NORMAL);
        privacyPolicyLay.addView(andTxt);

        TextView privacyPolicyTxt = new TextView(context);
        privacyPolicyTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        privacyPolicyTxt.setText(context.getResources().getString(R.string.privacy_policy));
        LauncherUtils.styleLabel(privacyPolicyTxt, 14, textSize, "000000", typeface, Typeface.NORMAL);
        privacyPolicyTxt.setPadding(0, 0, unit * 2, 0);
        privacyPolicyTxt.setTextColor(Color.parseColor("#FE4D00"));
        privacyPolicyLay.addView(privacyPolicyTxt);
        privacyPolicyTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Handles failure the same way as the terms link: the exception is printed and
                    // the sheet remains.
                    context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://legal.example/privacy-policy")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout continueLay = new LinearLayout(context);
        // The row is screenWidth minus 4 units wide, with a 2-unit right margin and END gravity.
        // At 1080 this puts the button's right edge at x 972, 108 px from the screen edge.
        LinearLayout.LayoutParams continueLayParam = new LinearLayout.LayoutParams(screenWidth - (unit * 4), LinearLayout.LayoutParams.WRAP_CONTENT);
        continueLay.setLayoutParams(continueLayParam);
        continueLayParam.setMargins(0, unit * 2, unit * 2, unit * 4);
        continueLay.setGravity(Gravity.END);
        continueLay.setBackgroundColor(Color.TRANSPARENT);
        termsDialogMainLay.addView(continueLay);

        TextView continueTxt = new TextView(context);
        continueTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        continueTxt.setText(context.getResources().getString(R.string.continu));
        continueTxt.setPadding(unit * 3, 0, unit * 3, 0);
        // themeColor is used only here in the whole dialog, as the color handed to styleLabel for
        // the continue label.
        LauncherUtils.styleLabel(continueTxt, 14, textSize, themeColor, typeface, Typeface.NORMAL);

        continueTxt.setBackgroundColor(Color.parseColor("#FE4D00"));

        // Set after styleLabel, so white wins over any text color it derived from themeColor.
        continueTxt.setTextColor(Color.WHITE);
        // This later call replaces the unit * 3 horizontal padding set above, leaving unit on all
        // four sides.
        continueTxt.setPadding(unit, unit, unit, unit);
        continueTxt.setGravity(Gravity.CENTER);
        continueLay.addView(continueTxt);

        continueTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the rate dialog's handlers, this one dereferences desktopLayout without a
                // null check, so the shared view must be set before continue is tapped.
                AppState.desktopLayout.setVisibility(View.GONE);
                // apply() updates the in-memory preferences immediately and writes them to disk in
                // the background.
                sp.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

            }
        });
        return termsMainLay;
    }

}
