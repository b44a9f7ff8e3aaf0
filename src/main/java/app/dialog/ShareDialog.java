/*
 * Builds a small floating box with a Share label that sends the given files to another app through
 * the system chooser. createShareLayout sizes everything from the screen width and returns the box
 * for the caller to attach. A tap on the label copies files into the static selectedFiles list; if
 * the list is not empty, shareFiles sends one ACTION_SEND_MULTIPLE intent with a FileProvider URI
 * for each path, and otherwise a toast is shown.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class ShareDialog {

    /**
     * Static and shared by every box; each tap clears and refills it, so it holds the files from
     * the latest tap.
     */
    static ArrayList<String> selectedFiles = new ArrayList<>();

    public static RelativeLayout createShareLayout(Context context, Activity activity, int screenWidth, String backgroundColor,
                                                   Typeface textFont, int textSize, ArrayList<String> files) {
        int padding = screenWidth / 40;
        // The box side is a quarter of the screen width; for 1080 px it is 270, placed 270 down
        // and moved 67.5 left from the right edge.
        int optionWidth = screenWidth * 25 / 100;

        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        // Main RelativeLayout
        RelativeLayout parent = new RelativeLayout(context);
        RelativeLayout.LayoutParams parentMainParams = new RelativeLayout.LayoutParams(optionWidth, optionWidth);
        parent.setLayoutParams(parentMainParams);
        // The box hangs from the right edge before the offsets apply.
        parentMainParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        //main layout color
        parent.setBackgroundColor(Color.WHITE);
        parent.setY(optionWidth * 100 / 100);
        parent.setX(-optionWidth * 25 / 100.0F);
        parent.setClickable(true);
        LauncherUtils.setGroupRoundedBackground(parent, "ECEBEB", backgroundColor, padding / 4, padding);

        TextView optionText = new TextView(context);
        // The label spans the full box width at a quarter of its height, 40% down; for a 270 px
        // box that is 67 tall at y 108.
        LinearLayout.LayoutParams optionTextParams = new LinearLayout.LayoutParams(optionWidth, optionWidth / 4);
        optionText.setLayoutParams(optionTextParams);
        optionText.setText(context.getResources().getString(R.string.share));
        optionText.setY(optionWidth * 40 / 100.0F);
        optionText.setTextColor(Color.WHITE);
        optionText.setGravity(Gravity.CENTER);
        optionText.setMaxLines(3);

        LauncherUtils.styleLabel(optionText, 14, textSize, "000000", textFont, Typeface.NORMAL);
        parent.addView(optionText);

        optionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFiles.clear();
                selectedFiles.addAll(files);

                // Emptiness decides the outcome: an empty list shows a toast instead of opening
                // the chooser.
                if (selectedFiles != null && !selectedFiles.isEmpty()) {
                    shareFiles(selectedFiles, context);

                } else {

                    Toast.makeText(context, "Please select any item to share", Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView copyText = new TextView(context);
        LinearLayout.LayoutParams copyTextParams = new LinearLayout.LayoutParams(optionWidth - padding * 4, optionWidth / 5);
        copyText.setLayoutParams(copyTextParams);
        copyText.setText(context.getResources().getString(R.string.select_All));

        copyText.setX(padding * 3);
        copyText.setY(optionWidth * 50 / 100.0F);

        copyText.setTextColor(Color.WHITE);
        copyText.setEllipsize(TextUtils.TruncateAt.END);
        copyText.setGravity(Gravity.START);
        copyText.setPadding(20, 15, 15, 15);

        LauncherUtils.styleLabel(copyText, 14, textSize, "000000", textFont, Typeface.NORMAL);

        return parent;

    }

    /**
     * The MIME type is guessed from the first file's name only and applied to the whole batch;
     * guessContentTypeFromName returns null for names it doesn't recognise. Each path becomes a
     * content URI from the app's FileProvider, and the read-grant flag lets the receiving app open
     * them.
     */
    private static void shareFiles(ArrayList<String> files, Context context) {
        // files must not be empty; the click handler checks this before calling.
        File file = new File(files.get(0));
        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_SEND_MULTIPLE);
        intentShareFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        intentShareFile.setType(URLConnection.guessContentTypeFromName(file.getName()));
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : files) {
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));

        }
        intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intentShareFile, "Share image using"));
    }

}
