/*
 * Builds a centred, clickable rounded panel with a title, one text field and OK and Cancel
 * buttons, all sized in pixels from screenWidth, and returns it unattached for the caller to
 * place. OK reads the typed name and, depending on modeDialog, creates a directory or an empty
 * file under folderPath, then reloads the file browser at folderPath. Both listeners hide
 * AppState.desktopLayout when it is set and reset the system bar colours. Neither listener removes
 * the returned panel itself.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.FileBrowser;

import com.lw.computerlauncher.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewFolderDialog {
    /**
     * screenWidth is the base size for the whole layout. modeDialog 1 creates a folder, and any other
     * value creates an empty file inside folderPath.
     */
    public static RelativeLayout createNewFolderDialog(Context context, Activity activity, int screenWidth, String themeColor, Typeface typeface,
                                                       int textSize, int modeDialog, String folderPath) {
        // Integer sizes derived from screenWidth; for screenWidth 1000 this gives dialogMargin 25, width 700
        // and height 600.
        int dialogMargin = screenWidth / 40;
        int dialogWidth = screenWidth * 70 / 100;
        int dialogHeight = screenWidth * 60 / 100;

        RelativeLayout dialogContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogContainerLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogContainer.setLayoutParams(dialogContainerLayoutParams);
        // The rule is added to params already set on the view, and it still takes effect because
        // the same object is read at layout time. It centres the panel only when the parent is a
        // RelativeLayout.
        dialogContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContainer.setBackgroundColor(Color.WHITE);
        // A clickable view consumes its touches, so taps on empty parts of the panel do not reach
        // views behind it.
        dialogContainer.setClickable(true);
        // For screenWidth 1000 the two sizes passed are 6 (25 / 4, truncated) and 25.
        LauncherUtils.setGroupRoundedBackground(dialogContainer, "ECEBEB", themeColor, dialogMargin / 4, dialogMargin);

        // Dialog title
        TextView dialogTitle = new TextView(context);
        // With the 700 x 600 example the title is 650 px wide and 85 px tall (600 / 7, truncated).
        RelativeLayout.LayoutParams dialogTitleLayoutParams = new RelativeLayout.LayoutParams(dialogWidth-dialogMargin*2, dialogHeight/7);
        dialogTitle.setLayoutParams(dialogTitleLayoutParams);
        dialogTitle.setText(context.getResources().getString(R.string.new_folder));
        dialogTitle.setX(dialogMargin*2);
        // Dividing by 100.0F keeps the fraction: 600 * 15 / 100.0 gives a top offset of 90.0 px.
        dialogTitle.setY(dialogHeight*15/100.0F);
        dialogTitle.setGravity(Gravity.START);
        dialogTitle.setMaxLines(2);
        dialogTitle.setPadding(10, 0, 10, 0);
        LauncherUtils.styleLabel(dialogTitle, 18, textSize, "000000", typeface, Typeface.BOLD);
        dialogContainer.addView(dialogTitle);

        EditText textFolderOrFileName = new EditText(context);
        // The field is 90% wide and shifted right by 5%, so it has equal side gaps; for 700 x 600
        // it is 630 x 132 at x 35.0, y 240.0.
        RelativeLayout.LayoutParams textFolderOrFileNameParam = new RelativeLayout.LayoutParams(dialogWidth*90/100, dialogHeight*22/100);
        textFolderOrFileName.setLayoutParams(textFolderOrFileNameParam);
        textFolderOrFileName.setHint("Enter Folder Name");
        textFolderOrFileName.setHintTextColor(Color.LTGRAY);
        textFolderOrFileName.setX(dialogWidth*5/100.0F);
        textFolderOrFileName.setY(dialogHeight*40/100.0F);
        textFolderOrFileName.setCursorVisible(true);
        textFolderOrFileName.setInputType(InputType.TYPE_CLASS_TEXT);
        LauncherUtils.styleLabel(textFolderOrFileName, 18, textSize, "FFFFFF", typeface, Typeface.BOLD);
        dialogContainer.addView(textFolderOrFileName);

        // The radius is a fixed 25 px and is not scaled from screenWidth; the zero stroke width
        // means no border is drawn.
        int corners = 25;
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#888888")); // Set the background color
        gd.setStroke(0, Color.parseColor("#00000000")); // Set the border color
        gd.setCornerRadius(corners); // Set the corner radius
        // Apply the GradientDrawable as the background for the textFolderOrFileName
        textFolderOrFileName.setBackground(gd);

        // Half the width minus an eighth lets two buttons and a gap fit on one row; for width 700
        // this is 350 - 87 = 263 px, and the buttons are 87 px tall.
        int dialogNavigationButtonWidth = (dialogWidth/2)-(dialogWidth/8);

        // Add Ok button
        RelativeLayout okButtonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams okButtonContainerLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        okButtonContainer.setLayoutParams(okButtonContainerLayoutParams);
        // Anchored to the bottom-right corner; Cancel below uses the same anchors and is then
        // shifted left.
        okButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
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

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is used exactly as typed, with no trimming.
                String folderOrFileName = textFolderOrFileName.getText().toString();
                // Mode 1 creates a folder, any other mode an empty file
                if(modeDialog == 1) {
                    File newFolder = new File(folderPath, folderOrFileName);
                    // An existing file or folder of that name is left untouched.
                    if (!newFolder.exists()) {
                        // mkdirs also creates any missing intermediate directories, so a name
                        // containing separators yields nested folders.
                        newFolder.mkdirs();
                    }
                }else{
                    // Opening and at once closing the stream is what creates the zero-byte file.
                    // Errors such as a missing folder are only printed, and the listener still
                    // goes on to refresh.
                    try {
                        // append=true means an existing file of the same name keeps its
                        // contents.
                        FileOutputStream outputStream = new FileOutputStream(folderPath+File.separator+folderOrFileName, true);
                        outputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs whether or not creation succeeded, so the listing of folderPath is reloaded
                // either way.
                FileBrowser.navigateTo(context, activity, folderPath);
                // desktopLayout is shared static state and may be unset, hence the null check.
                if(AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
            }
        });

        // Add Cancel button
        RelativeLayout cancelButtonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams cancelButtonContainerLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        cancelButtonContainer.setLayoutParams(cancelButtonContainerLayoutParams);
        cancelButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cancelButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Both containers align to the bottom-right, so this translation moves Cancel left. With
        // width 263, -263 * 110 / 100 is -289 in integer math, so Cancel's right edge ends 26 px
        // before OK's left edge.
        cancelButtonContainer.setX(-dialogNavigationButtonWidth*110/100);
        cancelButtonContainer.setBackgroundColor(Color.TRANSPARENT);
        dialogContainer.addView(cancelButtonContainer);

        TextView cancelButton = new TextView(context);
        RelativeLayout.LayoutParams cancelButtonLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        cancelButton.setLayoutParams(cancelButtonLayoutParams);
        cancelButton.setText(context.getResources().getString(R.string.cancel));
        cancelButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(cancelButton, 14, textSize, "000000", typeface, Typeface.BOLD);
        cancelButtonContainer.addView(cancelButton);
        // The listener is on the container, so taps on the label, which has no listener of its
        // own, reach it too. Cancel creates nothing.
        cancelButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
            }
        });

        // The panel is not added to any parent here; the caller must attach it.
        return dialogContainer;
    }
}
