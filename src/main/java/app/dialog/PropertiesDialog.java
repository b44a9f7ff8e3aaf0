/*
 * Builds a read-only centred panel with a title carrying the property name, then path,
 * last-modified and size rows, and a single OK button, all sized from screenWidth. The four values
 * arrive as ready-made strings and are shown after their localized labels, with no file access
 * here. Building the panel darkens the system bars at once. OK resets them and hides
 * AppState.desktopLayout when it is set.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

public class PropertiesDialog {
    /**
     * Property strings are concatenated verbatim, so a null argument would show as the text null.
     */
    public static RelativeLayout createPropertiesDialog(Context context, Activity activity, int screenWidth, String themeColor, Typeface typeface, int textSize,
                                                        String propertyName, String propertyPath, String propertyLastModified,
                                                        String propertyContentsSize) {
        // For screenWidth 1000 this gives dialogMargin 25 and an 800 x 800 dialog.
        int dialogMargin = screenWidth / 40;
        int dialogWidth = screenWidth * 80 / 100;
        int dialogHeight = screenWidth * 80 / 100;

        // Runs during construction, before the panel is attached anywhere, so the bars change as
        // soon as this method is called.
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");

        RelativeLayout dialogContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogContainerLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogContainer.setLayoutParams(dialogContainerLayoutParams);
        dialogContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContainer.setBackgroundColor(Color.WHITE);
        // Clickable so that taps inside the panel are consumed rather than passed to views behind
        // it.
        dialogContainer.setClickable(true);
        LauncherUtils.setGroupRoundedBackground(dialogContainer, "ECEBEB", themeColor, dialogMargin / 4, dialogMargin);

        // Property Title
        TextView propertyTitle = new TextView(context);
        RelativeLayout.LayoutParams propertyTitleLayoutParams = new RelativeLayout.LayoutParams(dialogWidth-dialogMargin*2, dialogHeight/7);
        propertyTitle.setLayoutParams(propertyTitleLayoutParams);
        // Long names wrap to at most two lines of the 750 x 114 px title box (screenWidth 1000).
        propertyTitle.setText(context.getResources().getString(R.string.properties) + ": " +propertyName);
        propertyTitle.setX(dialogMargin*2);
        propertyTitle.setY(dialogHeight*15/100.0F);
        propertyTitle.setGravity(Gravity.START);
        propertyTitle.setMaxLines(2);
        propertyTitle.setPadding(10, 0, 10, 0);
        LauncherUtils.styleLabel(propertyTitle, 18, textSize, "000000", typeface, Typeface.BOLD);
        dialogContainer.addView(propertyTitle);

        TextView propertyPathText = new TextView(context);
        // These LinearLayout params go to a RelativeLayout child, so only width and height carry
        // over, and position comes from setX and setY. Width is 800 - 100 = 700 px for screenWidth
        // 1000.
        LinearLayout.LayoutParams propertyPathTextLayoutParams = new LinearLayout.LayoutParams(dialogWidth - dialogMargin*4, ViewGroup.LayoutParams.WRAP_CONTENT);
        propertyPathText.setLayoutParams(propertyPathTextLayoutParams);
        propertyPathText.setText(context.getResources().getString(R.string.path) + ": " + propertyPath);
        propertyPathText.setX(dialogMargin*3);
        // Rows sit at fixed fractions of the height: path at 240.0, last modified at 400.0 and
        // size at 480.0 px for an 800 px dialog.
        propertyPathText.setY(dialogHeight*30/100.0F);
        propertyPathText.setTextColor(Color.WHITE);
        propertyPathText.setGravity(Gravity.START);
        propertyPathText.setPadding(20, 15, 15, 15);
        LauncherUtils.styleLabel(propertyPathText, 14, textSize, "000000", typeface, Typeface.NORMAL);
        // Unlimited lines with a wrap_content height let a long path wrap in full instead of being
        // cut.
        propertyPathText.setMaxLines(Integer.MAX_VALUE);
        dialogContainer.addView(propertyPathText);

        TextView propertyLastModifiedText = new TextView(context);
        LinearLayout.LayoutParams propertyLastModifiedTextLayoutParams = new LinearLayout.LayoutParams(dialogWidth - dialogMargin*4, ViewGroup.LayoutParams.WRAP_CONTENT);
        propertyLastModifiedText.setLayoutParams(propertyLastModifiedTextLayoutParams);
        propertyLastModifiedText.setText(context.getResources().getString(R.string.last_modified) + ": " + propertyLastModified);
        propertyLastModifiedText.setX(dialogMargin*3);
        propertyLastModifiedText.setY(dialogHeight*50/100.0F);
        propertyLastModifiedText.setTextColor(Color.WHITE);
        // At most two lines, with an ellipsis at the end when the text is longer.
        propertyLastModifiedText.setEllipsize(TextUtils.TruncateAt.END);
        propertyLastModifiedText.setGravity(Gravity.START);
        propertyLastModifiedText.setPadding(20, 15, 15, 15);
        LauncherUtils.styleLabel(propertyLastModifiedText, 14, textSize, "000000", typeface, Typeface.NORMAL);
        propertyLastModifiedText.setMaxLines(2);
        dialogContainer.addView(propertyLastModifiedText);

        TextView propertyContentSizeText = new TextView(context);
        // Unlike the other rows, this one has a fixed height of 800 / 7 = 114 px, with overflow
        // ellipsized at the end.
        LinearLayout.LayoutParams propertyContentSizeTextLayoutParams = new LinearLayout.LayoutParams(dialogWidth - dialogMargin*4, dialogHeight/7);
        propertyContentSizeText.setLayoutParams(propertyContentSizeTextLayoutParams);
        propertyContentSizeText.setText(context.getResources().getString(R.string.size) + ": " + propertyContentsSize);
        propertyContentSizeText.setX(dialogMargin*3);
        propertyContentSizeText.setY(dialogHeight*60/100.0F);
        propertyContentSizeText.setTextColor(Color.WHITE);
        propertyContentSizeText.setEllipsize(TextUtils.TruncateAt.END);
        propertyContentSizeText.setGravity(Gravity.START);
        propertyContentSizeText.setPadding(20, 15, 15, 15);
        LauncherUtils.styleLabel(propertyContentSizeText, 14, textSize, "000000", typeface, Typeface.NORMAL);
        dialogContainer.addView(propertyContentSizeText);

        // For width 800 each button is 400 - 100 = 300 px wide and 100 px tall.
        int dialogNavigationButtonWidth = (dialogWidth/2)-(dialogWidth/8);

        // Add Ok button
        RelativeLayout okButtonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams okButtonContainerLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        okButtonContainer.setLayoutParams(okButtonContainerLayoutParams);
        okButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Anchored bottom-right; there is no Cancel, so OK is the only button.
        okButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        okButtonContainer.setBackgroundColor(Color.TRANSPARENT);
        dialogContainer.addView(okButtonContainer);

        TextView okButton = new TextView(context);
        RelativeLayout.LayoutParams okButtonLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        okButton.setLayoutParams(okButtonLayoutParams);
        okButton.setText(context.getResources().getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(okButton, 14, textSize, "000000", typeface, Typeface.BOLD);
        okButtonContainer.addView(okButton);
        // The listener sits on the label, which is the same size as its container, so taps
        // anywhere on the button area reach it.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                // Undoes the darker bar colours applied when the panel was built.
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
            }
        });

        // Returned unattached; the caller places it.
        return dialogContainer;
    }
}
