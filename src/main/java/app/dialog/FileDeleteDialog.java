/*
 * Builds the confirmation panel for deleting the file browser's selected paths, and deletes them
 * when the user confirms. createDeleteDialog lays out a centred panel with a heading, a message
 * and two transparent buttons, all sized from the screen width, and returns it unattached for the
 * caller to add. Pressing yes deletes each path in fileList with deleteRecursively, hides
 * AppState.desktopLayout and reloads FileBrowser.currentPath. Pressing no only hides that layout
 * and sets new system bar colours. deleteRecursively falls back to deleteFromMediaStore for any
 * entry that File.delete leaves behind.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.FileBrowser;

import com.lw.computerlauncher.R;

import java.io.File;
import java.util.ArrayList;

public class FileDeleteDialog {
    /**
     * Asks the media store to remove the row whose _data column equals the file's absolute path.
     * Success is judged by the file no longer existing on disk; the count returned by the content
     * resolver is ignored.
     */
    public static boolean deleteFromMediaStore(Context context, File file) {
        String[] fileToBeDeleted = {
                file.getAbsolutePath()
        };
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", fileToBeDeleted);
        return !file.exists();
    }

    /**
     * Works depth-first: children are removed before their directory, because File.delete fails on
     * a directory that still has entries. Any entry that is still present after File.delete gets a
     * media store delete as a second attempt.
     */
    static void deleteRecursively(Context context, File file) {
        if (file.isDirectory()) {
            // listFiles returns null for a directory that can't be read, which throws here; the
            // yes handler catches the exception and shows a toast.
            for (File child : file.listFiles()) {
                deleteRecursively(context, child);
            }
        }
        file.delete();
        if (file.exists()) {
            deleteFromMediaStore(context, file);
        }
    }

    public static RelativeLayout createDeleteDialog(Context context, Activity activity, int screenWidth, String backgroundColor,
                                                    Typeface textFont, int textSize, ArrayList<String> fileList) {
        // All sizes scale with the screen width; for 1080 px the padding is 27, the panel is 864
        // by 432, and each button is 324 by 108.
        int padding = screenWidth / 40;
        int dialogWidth = screenWidth * 80 / 100;
        int dialogHeight = screenWidth * 40 / 100;

        // Sets the system bar colours while the panel shows; the no handler sets other values when
        // it closes.
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        // Main RelativeLayout
        RelativeLayout parent = new RelativeLayout(context);
        //main layout size
        RelativeLayout.LayoutParams parentMainParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        parent.setLayoutParams(parentMainParams);

        // Centres the panel inside the RelativeLayout the caller adds it to.
        parentMainParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        //main layout color
        parent.setBackgroundColor(Color.WHITE);
        // Being clickable, the panel consumes touches on its empty areas, so they don't reach
        // views behind it.
        parent.setClickable(true);
        LauncherUtils.setGroupRoundedBackground(parent, "ECEBEB", backgroundColor, padding / 4, padding);

        TextView heading = new TextView(context);
        RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(dialogWidth - padding * 2, dialogHeight / 7);
        heading.setLayoutParams(headingParams);
        heading.setText(context.getResources().getString(R.string.delete));
        // The heading sits two paddings in from the left and 15% of the panel height down; the
        // message below is at 40% and indented one padding further.
        heading.setX(padding * 2);
        heading.setY(dialogHeight * 15 / 100);

        heading.setGravity(Gravity.START);
        heading.setMaxLines(2);
        heading.setPadding(10, 0, 10, 0);

        LauncherUtils.styleLabel(heading, 18, textSize, "000000", textFont, Typeface.BOLD);
        parent.addView(heading);

        TextView subheading = new TextView(context);
        RelativeLayout.LayoutParams subheadingParams = new RelativeLayout.LayoutParams(dialogWidth - padding * 2, dialogHeight / 7);
        subheading.setLayoutParams(subheadingParams);
        subheading.setText(context.getResources().getString(R.string.delete_file));
        subheading.setX(padding * 3);
        subheading.setY(dialogHeight * 40 / 100);


        subheading.setGravity(Gravity.START);
        subheading.setMaxLines(2);
        subheading.setPadding(10, 0, 10, 0);

        LauncherUtils.styleLabel(subheading, 14, textSize, "000000", textFont, Typeface.NORMAL);
        parent.addView(subheading);

        // Half the panel width minus an eighth of it, so two buttons fit with room to spare; for
        // an 864 px panel this is 432 - 108 = 324.
        int buttonWidth = dialogWidth / 2 - dialogWidth / 8;

        RelativeLayout no = new RelativeLayout(context);
        //main layout size
        RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(buttonWidth, dialogWidth / 8);
        no.setLayoutParams(noParams);

        // Puts "no" in the bottom-right corner.
        noParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        noParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        no.setBackgroundColor(Color.TRANSPARENT);

        parent.addView(no);

        TextView noText = new TextView(context);
        RelativeLayout.LayoutParams noTextParams = new RelativeLayout.LayoutParams(buttonWidth, dialogWidth / 8);

        noText.setLayoutParams(noTextParams);
        noText.setText(context.getResources().getString(R.string.no));


        noText.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(noText, 14, textSize, "000000", textFont, Typeface.BOLD);
        no.addView(noText);
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The null check covers the case where AppState.desktopLayout was never set; the
                // panel itself is not removed here.
                if (AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

            }
        });

        RelativeLayout yes = new RelativeLayout(context);
        //main layout size
        RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(buttonWidth, dialogWidth / 8);
        yes.setLayoutParams(yesParams);
        yesParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        yesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


        yes.setBackgroundColor(Color.TRANSPARENT);

        // yes shares the bottom-right anchor with no, then shifts left by 110% of a button width,
        // which leaves a gap of a tenth of a button between them; for a 324 px button the shift is
        // -356.
        yes.setX(-buttonWidth * 110 / 100);

        parent.addView(yes);

        TextView yesText = new TextView(context);
        RelativeLayout.LayoutParams yesTextParams = new RelativeLayout.LayoutParams(buttonWidth, dialogWidth / 8);

        yesText.setLayoutParams(yesTextParams);
        yesText.setText(context.getResources().getString(R.string.yes));


        yesText.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(yesText, 14, textSize, "000000", textFont, Typeface.BOLD);
        yes.addView(yesText);

        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Paths are deleted in turn; an exception from any of them ends the loop, so
                    // later paths are left in place, and a single toast is shown.
                    for (String selectedFile : fileList) {
                        File file = new File(selectedFile);
                        deleteRecursively(context, file);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.file_not_supported), Toast.LENGTH_SHORT).show();
                }

                // Runs whether or not the deletion succeeded; the browser then reloads the current
                // folder so removed entries drop out of the list.
                if (AppState.desktopLayout != null) {
                    AppState.desktopLayout.setVisibility(View.GONE);
                }

                // Refresh the current folder after deletion
                FileBrowser.navigateTo(context, activity, FileBrowser.currentPath);

            }
        });


        return parent;

    }
}
