/*
 * Builds a centred panel for renaming the first entry of FileBrowser.selectedPaths, with that
 * entry's current name as the field's hint. OK rejects an empty name with a toast. Otherwise it
 * builds the new path in the same parent folder, keeps a file's last extension, and hands both
 * paths to renameAndRefresh. That method calls tryRename and reloads FileBrowser.currentPath only
 * on success. Once a non-empty name is handled, the selection is cleared and
 * AppState.desktopLayout hidden when set. Cancel leaves the selection alone and only hides that
 * layout and resets the system bar colours.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.FileBrowser;

import com.lw.computerlauncher.R;

import java.io.File;

public class RenameDialog {
    /**
     * Precondition: FileBrowser.selectedPaths must hold at least one path when this is called,
     * since the hint reads its first entry during construction.
     */
    public static RelativeLayout createRenameDialog(Context context, Activity activity, int screenWidth, String themeColor, Typeface typeface,
                                                    int textSize) {
        // For screenWidth 1000 these are 25, 700 and 600 px, the same proportions as the
        // new-folder dialog.
        int dialogMargin = screenWidth / 40;
        int dialogWidth = screenWidth * 70 / 100;
        int dialogHeight = screenWidth * 60 / 100;

        RelativeLayout dialogContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogContainerLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogContainer.setLayoutParams(dialogContainerLayoutParams);
        dialogContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContainer.setBackgroundColor(Color.WHITE);
        dialogContainer.setClickable(true);
        // For screenWidth 1000 the sizes passed are 6 (25 / 4, truncated) and 25.
        LauncherUtils.setGroupRoundedBackground(dialogContainer, "ECEBEB", themeColor, dialogMargin / 4, dialogMargin);

        // Dialog title
        TextView dialogTitle = new TextView(context);
        RelativeLayout.LayoutParams dialogTitleLayoutParams = new RelativeLayout.LayoutParams(dialogWidth-dialogMargin*2, dialogHeight/7);
        dialogTitle.setLayoutParams(dialogTitleLayoutParams);
        dialogTitle.setText(context.getResources().getString(R.string.rename));
        dialogTitle.setX(dialogMargin*2);
        dialogTitle.setY(dialogHeight*15/100.0F);
        dialogTitle.setGravity(Gravity.START);
        dialogTitle.setMaxLines(2);
        dialogTitle.setPadding(10, 0, 10, 0);
        LauncherUtils.styleLabel(dialogTitle, 18, textSize, "000000", typeface, Typeface.BOLD);
        dialogContainer.addView(dialogTitle);

        EditText textFolderOrFileName = new EditText(context);
        // For that example the field is 630 x 120 px; it sits 5% in from the left at 40% of the
        // height.
        RelativeLayout.LayoutParams textFolderOrFileNameParam = new RelativeLayout.LayoutParams(dialogWidth*90/100, dialogHeight/5);
        textFolderOrFileName.setLayoutParams(textFolderOrFileNameParam);
        // This is only a hint, not text: pressing OK without typing gives an empty name and takes
        // the toast branch rather than keeping the old name.
        textFolderOrFileName.setHint(new File(FileBrowser.selectedPaths.get(0)).getName());
        textFolderOrFileName.setHintTextColor(Color.GRAY);
        textFolderOrFileName.setX(dialogWidth*5/100.0F);
        textFolderOrFileName.setY(dialogHeight*40/100.0F);
        textFolderOrFileName.setCursorVisible(true);
        textFolderOrFileName.setInputType(InputType.TYPE_CLASS_TEXT);
        LauncherUtils.styleLabel(textFolderOrFileName, 18, textSize, "FFFFFF", typeface, Typeface.BOLD);
        dialogContainer.addView(textFolderOrFileName);

        int corners = 25;
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#888888")); // Set the background color
        gd.setStroke(0, Color.parseColor("#00000000")); // Set the border color
        gd.setCornerRadius(corners); // Set the corner radius
        // Apply the GradientDrawable as the background for the textFolderOrFileName
        textFolderOrFileName.setBackground(gd);

        int dialogNavigationButtonWidth = (dialogWidth/2)-(dialogWidth/8);

        // Add Ok button
        RelativeLayout okButtonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams okButtonContainerLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        okButtonContainer.setLayoutParams(okButtonContainerLayoutParams);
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
                String folderOrFileName = textFolderOrFileName.getText().toString();
              // The text is raw and untrimmed, so a name of only spaces passes this check.
              if(!folderOrFileName.isEmpty()) {
                  if(FileBrowser.selectedPaths != null && !FileBrowser.selectedPaths.isEmpty()) {
                      File renameFile = new File(FileBrowser.selectedPaths.get(0));
                      // getParent drops the last path component, and the substring cuts at the
                      // last slash of the full path. For /sdcard/Docs/a.txt both give /sdcard/Docs
                      // (slash at index 12), so the new path stays in the same folder.
                      String parentPath = renameFile.getParent().substring(0, FileBrowser.selectedPaths.get(0).lastIndexOf('/'));
                      // A path that is neither a directory nor a file, for example one already
                      // gone, renames nothing, but the selection is still cleared below.
                      if (renameFile.isDirectory()) {
                          renameAndRefresh(context, activity, renameFile.getPath(), parentPath + "/" + folderOrFileName);
                      } else if (renameFile.isFile()) {
                          // Keep the file's extension, if it has one
                          String currentName = renameFile.getName();
                          // lastIndexOf keeps only the final extension: renaming report.tar.gz to
                          // notes gives notes.gz, and .bashrc, whose dot is at index 0, gives
                          // notes.bashrc.
                          int dotIndex = currentName.lastIndexOf('.');
                          if (dotIndex >= 0) {
                              String extn = currentName.substring(dotIndex + 1);
                              renameAndRefresh(context, activity, renameFile.getPath(), parentPath + "/" + folderOrFileName + "." + extn);
                          } else {
                              // With no dot, the typed name becomes the whole new name.
                              renameAndRefresh(context, activity, renameFile.getPath(), parentPath + "/" + folderOrFileName);
                          }
                      }
                  }
                  FileBrowser.selectedPaths.clear();
                  if(AppState.desktopLayout != null) {
                      AppState.desktopLayout.setVisibility(View.GONE);
                  }
              }else {
                  // Empty input leaves the dialog and the selection as they are.
                  Toast.makeText(context, context.getResources().getString(R.string.name_should_not_empty), Toast.LENGTH_SHORT).show();
              }
            }
        });

        // Add Cancel button
        RelativeLayout cancelButtonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams cancelButtonContainerLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        cancelButtonContainer.setLayoutParams(cancelButtonContainerLayoutParams);
        cancelButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cancelButtonContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Casting first makes the product floating point, so width 263 shifts Cancel by -289.3 px,
        // to the left of OK.
        cancelButtonContainer.setX((float) -dialogNavigationButtonWidth *110/100);
        cancelButtonContainer.setBackgroundColor(Color.TRANSPARENT);
        dialogContainer.addView(cancelButtonContainer);

        TextView cancelButton = new TextView(context);
        RelativeLayout.LayoutParams cancelButtonLayoutParams = new RelativeLayout.LayoutParams(dialogNavigationButtonWidth, dialogWidth/8);
        cancelButton.setLayoutParams(cancelButtonLayoutParams);
        cancelButton.setText(context.getResources().getString(R.string.cancel));
        cancelButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(cancelButton, 14, textSize, "000000", typeface, Typeface.BOLD);
        cancelButtonContainer.addView(cancelButton);
        // Attached to the container, so taps on the label, which has no listener, reach it as
        // well.
        cancelButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
            }
        });

        // Returned unattached for the caller to place.
        return dialogContainer;
    }

    /**
     * Reloads FileBrowser.currentPath, not the renamed item's folder, and only on success. A
     * failure is logged under the tag ContentValues, with no message to the user.
     */
    private static  void renameAndRefresh(Context context, Activity activity, String oldPath, String newPath){

         if (tryRename(new File(oldPath), new File(newPath))){
             FileBrowser.navigateTo(context, activity, FileBrowser.currentPath);
         }else {
             Log.i("ContentValues", "Fail");
         }
    }
    /**
     * The checks are evaluated left to right, so renameTo is attempted only when both the parent
     * and the source exist and the destination does not. renameTo reports failure by returning
     * false, not by throwing.
     */
    private static boolean tryRename(File sourceFile, File destFile){
        // Needs sourceFile to have a parent component, since getParentFile returns null for a bare
        // name. The destination check means an existing entry is never overwritten.
        return sourceFile.getParentFile().exists() && sourceFile.exists() && !destFile.exists() && sourceFile.renameTo(destFile);
    }
}
