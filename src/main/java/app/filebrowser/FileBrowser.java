/*
 * Builds an explorer-style file browser entirely in code: a title bar, a body with a navigation
 * column on the left and a content area on the right, and a toolbar of file actions. All state is
 * static and shared. The builders assign the view fields that the navigation and toolbar code
 * write into later, so buildMainLayout has to run before any folder is opened. Navigation goes
 * through navigateTo and openFolder, which list a folder into entryNames and entryPaths and
 * replace the adapter; showThisPc switches back to the tiles page. Back and Up push onto
 * forwardPaths and Forward pops from it. Cut and Copy fill a clipboard list that Paste applies to
 * currentPath, while the other actions open dialogs in AppState.desktopLayout.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;

import app.dialog.FileDeleteDialog;
import app.dialog.FileListAdapter;
import app.dialog.NewFolderDialog;
import app.dialog.PropertiesDialog;
import app.dialog.RenameDialog;
import app.dialog.ShareDialog;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

import launcher.icons.Constants;

public class FileBrowser {

    /**
     * Shared storage root, read once when the class loads. Back and Up treat it as the top folder.
     * The quick access rows and tiles build their targets by appending a folder name to it, for
     * example storageRoot + "/Download".
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * The This PC page of four folder tiles, assigned in buildContentArea. showThisPc shows it and
     * showFileList hides it. Back and Up check whether it is GONE to tell if the listing is still
     * on screen.
     */
    public static RelativeLayout tilesContainer;
    /**
     * A white, clickable layer added last to the content frame. It starts hidden, and both
     * showFileList and showThisPc set it to GONE.
     */
    public static RelativeLayout secondaryContainer;
    /**
     * Text above the content area: the open folder's path, or the This PC string. It is assigned
     * in buildPathBar, so buildMainLayout must run before openFolder or showThisPc write to it.
     */
    public static TextView pathLabel;
    /**
     * Kept in a field so the header's click listener can give it new LayoutParams after
     * buildQuickAccess has returned.
     */
    private static LinearLayout quickAccessPanel;
    /**
     * Folder shown by the last openFolder call. It is set even when that folder cannot be listed,
     * stays null until the first folder is opened, and showThisPc leaves it unchanged. Paste and
     * New folder target it, and Back and Up take its parent.
     */
    public static String currentPath;
    public static String fileName, fileSize, fileDate, fileType;
    /**
     * Names of the current listing's rows: folders first, then files, each group in sorted order,
     * with names starting with a dot left out. Each openFolder call builds a new list and hands it
     * to the new adapter. entryPaths is built in the same order, so index i of both lists
     * describes one row.
     */
    public static ArrayList<String> entryNames = null;
    public static ArrayList<String> entryPaths = null;
    /**
     * Scratch lists. openFolder puts plain files here while folders go straight into entryNames,
     * then appends these to the end of entryNames and entryPaths.
     */
    public static ArrayList<String> fileNames = null;
    public static ArrayList<String> filePaths = null;
    public static RecyclerView fileList;
    public static FileListAdapter fileAdapter;
    /**
     * Paths selected in the current listing. It starts as null. showThisPc, the Back and Up
     * listeners and the Delete handler call methods on it without a null check, so it must be
     * assigned before they run. openFolder empties it, so it never carries paths from a previous
     * folder.
     */
    public static ArrayList<String> selectedPaths = null;
    /**
     * Clipboard for a pending move. Cut adds the selection and empties copyPaths, so after either
     * Cut or Copy only one of the two lists holds paths. Paste checks this list first, moves each
     * entry into currentPath, then empties it. Cut does not clear the list before adding, so
     * several cuts before one paste are gathered together.
     */
    public static ArrayList<String> cutPaths = null;
    /**
     * Clipboard for a pending copy, the counterpart of cutPaths. Copy adds the selection and
     * empties cutPaths. Paste copies each entry into currentPath with copyRecursive and then
     * empties it.
     */
    public static ArrayList<String> copyPaths = null;
    /**
     * List handed to the delete dialog. The Delete handler refills it from selectedPaths on every
     * click, so it holds the selection at the moment the button was pressed.
     */
    public static ArrayList<String> deletePaths = new ArrayList<String>();
    public static ArrayList<String> pendingPaths = new ArrayList<String>();
    /**
     * The folders Back and Up left, the last one on top. Forward reopens the top one, and opening
     * any other folder through navigateTo empties the list.
     */
    public static ArrayList<String> forwardPaths = new ArrayList<String>();

    /**
     * Set when any part of a paste copy fails. The paste handler resets it before copying.
     */
    private static boolean copyFailed = false;

    /**
     * Builds the collapsible quick access section. Its height starts at one itemHeight, which
     * leaves room only for the header row. The header's listener switches it to five item heights,
     * enough for the header and the four folder rows below it; for example, itemHeight 100 gives
     * 100 collapsed and 500 expanded.
     */
    private static LinearLayout buildQuickAccess(Context context, Activity activity, int screenWidth, int itemHeight, int margin) {
        quickAccessPanel = new LinearLayout(context);
        LinearLayout.LayoutParams panelLayoutParams = new LinearLayout.LayoutParams(screenWidth, itemHeight);
        quickAccessPanel.setLayoutParams(panelLayoutParams);
        quickAccessPanel.setOrientation(LinearLayout.VERTICAL);
        quickAccessPanel.setBackgroundColor(Color.TRANSPARENT);
        quickAccessPanel.addView(buildQuickAccessHeader(context, screenWidth, itemHeight, margin));
        quickAccessPanel.addView(FileBrowser.buildDesktopItem(context, screenWidth, itemHeight, margin));
        quickAccessPanel.addView(FileBrowser.buildDownloadsItem(context, activity, screenWidth, itemHeight, margin));
        quickAccessPanel.addView(FileBrowser.buildDocumentsItem(context, activity, screenWidth, itemHeight, margin));
        quickAccessPanel.addView(FileBrowser.buildPicturesItem(context, activity, screenWidth, itemHeight, margin));
        return quickAccessPanel;
    }

    /**
     * Moves one entry into targetPath by renaming it, with fileName as the new last part of the
     * path: sourcePath "/a/b.txt" with targetPath "/c" gives "/c/b.txt". renameTo reports failure
     * by returning false rather than throwing, so the message is picked from that result.
     * targetPath is reloaded after every call, so a paste of several entries shows a message and
     * rebuilds the listing once per entry.
     */
    public static void moveFile(Context context, Activity activity, String sourcePath, String fileName, String targetPath, RelativeLayout mainLayout) {

        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath + "/" + fileName);
        boolean moved = sourceFile.renameTo(targetFile);

        String movedIntimation = moved ? context.getResources().getString(R.string.moved) : "Unable to move " + fileName;
        // API 22 and later show a snackbar attached to mainLayout; older versions fall back to a
        // toast. Every message in the toolbar uses the same split.
        if (Build.VERSION.SDK_INT >= 22)
            LauncherUtils.showSnackbar(context, mainLayout, movedIntimation, "000000");
        else
            Toast.makeText(context, movedIntimation, Toast.LENGTH_SHORT).show();

        navigateTo(context, activity, targetPath);
    }

    /**
     * Makes the file list the only visible layer of the content frame. Callers set the listing and
     * the path label; this method only switches visibility.
     */
    private static void showFileList() {
        secondaryContainer.setVisibility(View.GONE);
        tilesContainer.setVisibility(View.GONE);
        fileList.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the content frame to the tiles page and labels it This PC. currentPath is not
     * changed, so Paste and New folder still target the last opened folder, and Back and Up still
     * see that folder as current. selectedPaths must not be null here, because it is cleared
     * without a check.
     */
    public static void showThisPc(Context context) {
        fileList.setVisibility(View.GONE);
        secondaryContainer.setVisibility(View.GONE);
        tilesContainer.setVisibility(View.VISIBLE);
        pathLabel.setText(context.getResources().getString(R.string.this_pc));
        selectedPaths.clear();
    }

    /**
     * Builds the Desktop row of quick access. Unlike the other rows, it opens no folder: a click
     * only hides HomeLayout.settingsPanel when that panel is showing. The icon gets an inner
     * padding of screenWidth / 60, for example 5 for a width of 300.
     */
    private static LinearLayout buildDesktopItem(final Context context, int screenWidth, int itemHeight, int margin) {

        LinearLayout desktopItem = new LinearLayout(context);
        RelativeLayout.LayoutParams desktopItemLayoutParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        desktopItem.setLayoutParams(desktopItemLayoutParams);
        desktopItem.setOrientation(LinearLayout.HORIZONTAL);
        desktopItem.setBackgroundColor(Color.TRANSPARENT);

        int iconSize = itemHeight / 2;
        int iconMargin = screenWidth / 60;
        ImageView desktopIcon = new ImageView(context);
        RelativeLayout.LayoutParams desktopIconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        desktopIcon.setLayoutParams(desktopIconLayoutParams);
        desktopIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        desktopIcon.setImageResource(R.drawable.desktop_icon);
        desktopIcon.setX(1 * margin * 2);
        desktopIcon.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        desktopItem.addView(desktopIcon);

        int textSize = 11;
        TextView desktopLabel = new TextView(context);
        // The label's width leaves room for the icon and three margins, and setX places it at
        // three margins. For example, screenWidth 300, itemHeight 100 and margin 10 give a
        // 50-pixel icon at x = 20 and a 220-pixel label at x = 30.
        RelativeLayout.LayoutParams desktopLabelLayoutParams = new RelativeLayout.LayoutParams(screenWidth - iconSize - (margin * 3), iconSize);
        desktopLabel.setLayoutParams(desktopLabelLayoutParams);
        desktopLabelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        desktopLabel.setGravity(Gravity.CENTER_VERTICAL);
        desktopLabel.setX(margin * 3);
        desktopLabel.setText(context.getResources().getString(R.string.desktop));
        desktopItem.addView(desktopLabel);
        LauncherUtils.styleLabel(desktopLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        desktopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeLayout.settingsPanel != null && HomeLayout.settingsPanel.getVisibility() == View.VISIBLE)
                    HomeLayout.settingsPanel.setVisibility(View.GONE);
            }
        });

        return desktopItem;
    }

    /**
     * Builds the Documents row of quick access. It is the only row that checks its folder exists
     * before opening it. The check is done against the root listing, not by testing the path
     * directly.
     */
    private static LinearLayout buildDocumentsItem(final Context context, final Activity activity, int screenWidth, int itemHeight, int margin) {

        LinearLayout documentsItem = new LinearLayout(context);
        RelativeLayout.LayoutParams documentsLayoutParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        documentsItem.setLayoutParams(documentsLayoutParams);
        documentsItem.setOrientation(LinearLayout.HORIZONTAL);
        documentsItem.setBackgroundColor(Color.parseColor("#FFFFFF"));

        int iconSize = itemHeight / 2;
        ImageView documentsIcon = new ImageView(context);
        RelativeLayout.LayoutParams documentsLayoutParams2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        documentsIcon.setLayoutParams(documentsLayoutParams2);
        documentsLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        documentsIcon.setImageResource(R.drawable.document_icon);
        documentsIcon.setX(1 * margin * 2);
        documentsItem.addView(documentsIcon);

        int textSize = 11;
        TextView documentsLabel = new TextView(context);
        RelativeLayout.LayoutParams documentsLabelLayoutParams = new RelativeLayout.LayoutParams(screenWidth - iconSize - (margin * 3), iconSize);
        documentsLabel.setLayoutParams(documentsLabelLayoutParams);
        documentsLabelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        documentsLabel.setGravity(Gravity.CENTER_VERTICAL);
        documentsLabel.setX(margin * 3);
        documentsLabel.setText(context.getResources().getString(R.string.document));
        LauncherUtils.styleLabel(documentsLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        documentsItem.addView(documentsLabel);

        documentsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // storageRoot is opened first so that entryNames holds the root's listing for the
                // search below. If another folder was open, this navigateTo also empties
                // forwardPaths. The match ignores case and counts files as well as folders,
                // because entryNames holds both.
                navigateTo(context, activity, storageRoot);
                boolean exists = false;
                for (String name : entryNames) {
                    if (name.equalsIgnoreCase("Documents")) {
                        exists = true;
                        break;
                    }
                }
                if (exists) {
                    // On a match, the path is always built with the spelling "Documents", whatever
                    // the case of the name that matched.
                    String downloadsPath = storageRoot + "/Documents";
                    navigateTo(context, activity, downloadsPath);
                } else {
                    // With no match, the root is reopened after the toast. The path equals
                    // currentPath at that point, so navigateTo leaves forwardPaths as it is.
                    Toast.makeText(context, context.getResources().getString(R.string.directory_not_present), Toast.LENGTH_SHORT).show();
                    navigateTo(context, activity, storageRoot);
                }
            }
        });

        return documentsItem;
    }

    /**
     * Builds the top-left tile of the This PC page: a folder picture with a smaller document
     * picture over it, and a label along the bottom. buildContentArea passes half the content
     * width as screenWidth, so the tile is a square of that size. textHeight sizes both icons,
     * height pads the folder icon, width pads the overlay, and the overlay is placed at x and y of
     * margin * 4 inside the tile.
     */
    private static RelativeLayout buildDocumentsTile(final Context context, final Activity activity, int margin, int screenWidth, int textHeight, int width, int height) {

        RelativeLayout documentsTail = new RelativeLayout(context);
        RelativeLayout.LayoutParams documentsTailLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        documentsTail.setLayoutParams(documentsTailLayoutParams);
        documentsTail.setBackgroundColor(Color.TRANSPARENT);

        ImageView folderIcon = new ImageView(context);
        RelativeLayout.LayoutParams folderIconLayoutParams = new RelativeLayout.LayoutParams(textHeight, textHeight);
        folderIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folderIcon.setImageResource(R.drawable.folder_color);
        folderIcon.setPadding(height, height, height, height);
        documentsTail.addView(folderIcon);

        ImageView documentsIcon = new ImageView(context);
        // The overlay reuses folderIconLayoutParams, so both icons share one size and one set of
        // rules, and any later change to that object affects both.
        documentsIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        documentsIcon.setImageResource(R.drawable.document_icon);
        documentsIcon.setX(margin * 4);
        documentsIcon.setY(margin * 4);
        documentsIcon.setPadding(width, width, width, width);
        documentsTail.addView(documentsIcon);

        int textSize = 14;
        TextView folderLabel = new TextView(context);
        // The label is a third of textHeight tall and pinned to the tile's bottom edge. For
        // example, an icon size of 199 gives a 66-pixel label.
        RelativeLayout.LayoutParams folderLabelLayoutParams = new RelativeLayout.LayoutParams(screenWidth, textHeight / 3);
        folderLabel.setLayoutParams(folderLabelLayoutParams);
        folderLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        folderLabel.setGravity(Gravity.CENTER);
        folderLabel.setText(context.getResources().getString(R.string.document));
        documentsTail.addView(folderLabel);
        LauncherUtils.styleLabel(folderLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        documentsTail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same existence check as the Documents row. Here, though, a missing folder leaves
                // on screen the root listing that was opened for the check.
                navigateTo(context, activity, storageRoot);
                boolean exists = false;
                for (String name : entryNames) {
                    if (name.equalsIgnoreCase("Documents")) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    Toast.makeText(context, context.getResources().getString(R.string.directory_not_present), Toast.LENGTH_SHORT).show();
                } else {
                    String downloadsPath = storageRoot + "/Documents";
                    navigateTo(context, activity, downloadsPath);
                }
            }
        });

        return documentsTail;
    }

    /**
     * Builds the Downloads row. It opens storageRoot + "/Download" without checking that the
     * folder exists; openFolder then shows an empty listing for a path it cannot list.
     */
    private static LinearLayout buildDownloadsItem(final Context context, final Activity activity, int screenWidth, int itemHeight, int margin) {

        LinearLayout downloadsItem = new LinearLayout(context);
        RelativeLayout.LayoutParams downloadsItemLayoutParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        downloadsItem.setLayoutParams(downloadsItemLayoutParams);
        downloadsItem.setOrientation(LinearLayout.HORIZONTAL);
        downloadsItem.setBackgroundColor(Color.parseColor("#FFFFFF"));

        int iconSize = itemHeight / 2;
        ImageView downloadsIcon = new ImageView(context);
        RelativeLayout.LayoutParams downloadsIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        downloadsIcon.setLayoutParams(downloadsIconParams);
        downloadsIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadsIcon.setImageResource(R.drawable.downloads);
        downloadsIcon.setColorFilter(Color.BLACK);
        downloadsIcon.setX(1 * margin * 2);
        downloadsItem.addView(downloadsIcon);

        int textSize = 11;
        TextView downloadLabel = new TextView(context);
        RelativeLayout.LayoutParams downloadLabelParams = new RelativeLayout.LayoutParams(screenWidth - iconSize - (margin * 3), iconSize);
        downloadLabel.setLayoutParams(downloadLabelParams);
        downloadLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadLabel.setGravity(Gravity.CENTER_VERTICAL);
        downloadLabel.setX(margin * 3);
        downloadLabel.setText(context.getResources().getString(R.string.download));
        downloadsItem.addView(downloadLabel);
        LauncherUtils.styleLabel(downloadLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        downloadsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String downloadsPath = storageRoot + "/Download";
                navigateTo(context, activity, downloadsPath);
            }
        });

        return downloadsItem;
    }

    /**
     * Builds the top-right tile. buildContentArea passes half the content width as margin, which
     * sets both the tile's size and its x position. height receives the layout margin and radius
     * receives the small icon padding. For example, with a half width of 299 the tile is 299 by
     * 299 and sits at x = 299, beside the Documents tile.
     */
    private static RelativeLayout buildDownloadsTile(final Context context, final Activity activity, int margin, int textHeight, int width, int height, int radius) {

        RelativeLayout downloadsTail = new RelativeLayout(context);
        RelativeLayout.LayoutParams downloadsTailLayoutParams = new RelativeLayout.LayoutParams(margin, margin);
        downloadsTail.setLayoutParams(downloadsTailLayoutParams);
        downloadsTail.setBackgroundColor(Color.parseColor("#00FF00FF"));
        // setX sets the tile's position within its parent, so moving it by one tile width puts it
        // in the right column of the 2 by 2 grid.
        downloadsTail.setX(1 * margin);

        downloadsTail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Download folder directly, with no existence check, the same as the
                // quick access row.
                String downloadsPath = storageRoot + "/Download";
                navigateTo(context, activity, downloadsPath);
            }
        });

        ImageView folderIcon = new ImageView(context);
        RelativeLayout.LayoutParams folderIconLayoutParams = new RelativeLayout.LayoutParams(textHeight, textHeight);
        folderIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folderIcon.setImageResource(R.drawable.folder_color);
        folderIcon.setPadding(radius, radius, radius, radius);
        downloadsTail.addView(folderIcon);

        ImageView downloadsIcon = new ImageView(context);
        // The overlay shares the folder icon's LayoutParams, so both icons are textHeight square.
        downloadsIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        downloadsIcon.setImageResource(R.drawable.downloads);
        // height * 4 is the caller's margin times four, the same overlay position the Documents
        // tile uses.
        downloadsIcon.setX(height * 4);
        downloadsIcon.setY(height * 4);
        downloadsIcon.setColorFilter(Color.BLUE);
        downloadsIcon.setPadding(width, width, width, width);
        downloadsTail.addView(downloadsIcon);

        int textSize = 14;
        TextView downloadLabel = new TextView(context);
        // The label is as wide as the tile and a third of the icon size tall, pinned to the
        // bottom.
        RelativeLayout.LayoutParams downloadLabelLayoutParams = new RelativeLayout.LayoutParams(margin, textHeight / 3);
        downloadLabel.setLayoutParams(downloadLabelLayoutParams);
        downloadLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        downloadLabel.setGravity(Gravity.CENTER);
        downloadLabel.setText(context.getResources().getString(R.string.download));
        downloadsTail.addView(downloadLabel);
        LauncherUtils.styleLabel(downloadLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        return downloadsTail;
    }

    /**
     * Builds the left column: the Back, Forward and Up row on top and the navigation list beneath
     * it. screenWidth is the column's own width, a third of the window as buildMainLayout passes
     * it.
     */
    private static LinearLayout buildLeftPanel(final Context context, Activity activity, int screenWidth, int margin) {

        LinearLayout leftPanel = new LinearLayout(context);
        LinearLayout.LayoutParams leftPanelLayoutParams = new LinearLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        leftPanel.setLayoutParams(leftPanelLayoutParams);
        leftPanel.setOrientation(LinearLayout.VERTICAL);
        leftPanel.setBackgroundColor(Color.TRANSPARENT);
        leftPanel.addView(buildNavButtons(context, activity, screenWidth));
        leftPanel.addView(buildNavigationColumn(context, activity, screenWidth, margin));
        return leftPanel;
    }

    /**
     * Builds the Local disk row. It opens storageRoot through navigateTo, so forwardPaths is
     * emptied unless the root is already open.
     */
    private static LinearLayout buildDiskItem(Context context, Activity activity, int screenWidth, int itemHeight, int margin) {

        LinearLayout diskItem = new LinearLayout(context);
        LinearLayout.LayoutParams diskItemLayoutParams = new LinearLayout.LayoutParams(screenWidth, itemHeight);
        diskItem.setLayoutParams(diskItemLayoutParams);
        diskItem.setOrientation(LinearLayout.HORIZONTAL);
        diskItem.setBackgroundColor(Color.TRANSPARENT);

        int iconSize = itemHeight / 2;
        ImageView diskIcon = new ImageView(context);
        RelativeLayout.LayoutParams diskIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        diskIcon.setLayoutParams(diskIconParams);
        diskIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        diskIcon.setImageResource(R.drawable.disk_icon);
        diskIcon.setX(1 * margin);
        diskItem.addView(diskIcon);

        int textSize = 12;
        TextView diskLabel = new TextView(context);
        RelativeLayout.LayoutParams diskLabelParams = new RelativeLayout.LayoutParams(screenWidth - iconSize, iconSize);
        diskLabel.setLayoutParams(diskLabelParams);
        diskLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        diskLabel.setGravity(Gravity.CENTER_VERTICAL);
        // setX sets absolute positions within the row: with iconSize 50 and margin 10, the icon
        // sits at x = 10 and the label at x = 45.
        diskLabel.setX(iconSize - (1 * margin) / 2.0f);
        diskLabel.setText(context.getResources().getString(R.string.local_disk));
        diskItem.addView(diskLabel);
        LauncherUtils.styleLabel(diskLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        diskItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the root from here always shows the listing, even when the tiles were on
                // screen.
                navigateTo(context, activity, storageRoot);
            }
        });

        return diskItem;
    }

    /**
     * Builds the Pictures row. Like Downloads, it opens its folder under storageRoot without
     * checking that the folder exists. The icon gets an inner padding of screenWidth / 40, for
     * example 7 for a width of 300.
     */
    private static LinearLayout buildPicturesItem(final Context context, final Activity activity, int screenWidth, int itemHeight, int margin) {

        LinearLayout picturesItem = new LinearLayout(context);
        RelativeLayout.LayoutParams pictruesLayoutParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        picturesItem.setLayoutParams(pictruesLayoutParams);
        picturesItem.setOrientation(LinearLayout.HORIZONTAL);
        picturesItem.setBackgroundColor(Color.parseColor("#FFFFFF"));

        int iconSize = itemHeight / 2;
        ImageView picturesIcon = new ImageView(context);
        RelativeLayout.LayoutParams picturesIconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        picturesIcon.setLayoutParams(picturesIconLayoutParams);
        picturesIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        picturesIcon.setX(1 * margin * 2);
        picturesIcon.setImageResource(R.drawable.pictures);
        picturesIcon.setPadding(screenWidth / 40, screenWidth / 40, screenWidth / 40, screenWidth / 40);
        picturesItem.addView(picturesIcon);

        int textSize = 11;
        TextView picturesLabel = new TextView(context);
        RelativeLayout.LayoutParams picturesLabelLayoutParams = new RelativeLayout.LayoutParams(screenWidth - iconSize - (margin * 3), iconSize);
        picturesLabel.setLayoutParams(picturesLabelLayoutParams);
        picturesLabelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        picturesLabel.setGravity(Gravity.CENTER_VERTICAL);
        picturesLabel.setX(margin * 3);
        picturesLabel.setText(context.getResources().getString(R.string.picture));
        picturesItem.addView(picturesLabel);
        LauncherUtils.styleLabel(picturesLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        picturesItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String downloadsPath = storageRoot + "/Pictures";
                navigateTo(context, activity, downloadsPath);
            }
        });

        return picturesItem;
    }

    /**
     * Builds the bottom-left tile. As with the Downloads tile, margin carries half the content
     * width: it sets the square's size and, through setY, moves the tile down one row below the
     * Documents tile.
     */
    private static RelativeLayout buildPicturesTile(final Context context, final Activity activity, int margin, int textHeight, int width, int height, int radius) {

        RelativeLayout picturesTail = new RelativeLayout(context);
        RelativeLayout.LayoutParams picturesTailParams = new RelativeLayout.LayoutParams(margin, margin);
        picturesTail.setLayoutParams(picturesTailParams);
        picturesTail.setBackgroundColor(Color.parseColor("#00FF00FF"));
        picturesTail.setY(1 * margin);

        picturesTail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens storageRoot + "/Pictures" with no existence check.
                String downloadsPath = storageRoot + "/Pictures";
                navigateTo(context, activity, downloadsPath);
            }
        });

        ImageView folderIcon = new ImageView(context);
        RelativeLayout.LayoutParams folderIconLayoutParams = new RelativeLayout.LayoutParams(textHeight, textHeight);
        folderIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folderIcon.setImageResource(R.drawable.folder_color);
        folderIcon.setPadding(radius, radius, radius, radius);
        picturesTail.addView(folderIcon);

        ImageView picturesIcon = new ImageView(context);
        picturesIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        picturesIcon.setImageResource(R.drawable.pictures);
        // The overlay is placed at x and y of four layout margins, matching the other tiles.
        picturesIcon.setX(height * 4);
        picturesIcon.setY(height * 4);
        picturesIcon.setPadding(width, width, width, width);
        picturesTail.addView(picturesIcon);

        int textSize = 14;
        TextView pictureLabel = new TextView(context);
        RelativeLayout.LayoutParams essesntialsLabelParams = new RelativeLayout.LayoutParams(margin, textHeight / 3);
        pictureLabel.setLayoutParams(essesntialsLabelParams);
        essesntialsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pictureLabel.setGravity(Gravity.CENTER);
        pictureLabel.setText(context.getResources().getString(R.string.picture));
        picturesTail.addView(pictureLabel);
        LauncherUtils.styleLabel(pictureLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        return picturesTail;
    }


    /**
     * Builds the header row that expands and collapses quick access. The arrow is a square a fifth
     * of screenWidth wide and is rotated 180 degrees while collapsed. The star is two thirds of
     * the arrow's size, and the label takes what is left after two icon widths. For example,
     * screenWidth 300 gives a 60-pixel arrow, a 40-pixel star, 12 pixels of padding and a
     * 180-pixel label.
     */
    private static LinearLayout buildQuickAccessHeader(Context context, int screenWidth, int itemHeight, int margin) {
        LinearLayout quickAccessHeader = new LinearLayout(context);
        LinearLayout.LayoutParams quickAccessHeaderLayoutParams = new LinearLayout.LayoutParams(screenWidth, itemHeight);
        quickAccessHeader.setLayoutParams(quickAccessHeaderLayoutParams);
        quickAccessHeader.setOrientation(LinearLayout.HORIZONTAL);
        quickAccessHeader.setBackgroundColor(Color.TRANSPARENT);

        int iconSize = screenWidth / 5;
        int iconPadding = (screenWidth * 4) / 100;

        ImageView arrow = new ImageView(context);
        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        arrow.setLayoutParams(arrowLayoutParams);
        arrowLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrow.setImageResource(R.drawable.arrow_back);
        arrow.setColorFilter(Color.BLACK);
        arrow.setRotation(180);
        arrow.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        quickAccessHeader.addView(arrow);

        ImageView quickAccessIcon = new ImageView(context);
        RelativeLayout.LayoutParams quickAccessIconParams = new RelativeLayout.LayoutParams(iconSize * 2 / 3, iconSize * 2 / 3);
        quickAccessIcon.setLayoutParams(quickAccessIconParams);
        quickAccessIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        quickAccessIcon.setImageResource(R.drawable.set_star_rate);
        quickAccessIcon.setColorFilter(Color.BLUE);
        // The star is pushed down by half a margin, for example 5 pixels when margin is 10.
        quickAccessIcon.setY(margin / 2.0f);
        quickAccessIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        quickAccessHeader.addView(quickAccessIcon);

        int textSize = 11;
        TextView quickAccessLabel = new TextView(context);
        RelativeLayout.LayoutParams quickAccessLabelLayoutParams = new RelativeLayout.LayoutParams(screenWidth - (iconSize * 2), iconSize);
        quickAccessLabel.setLayoutParams(quickAccessLabelLayoutParams);
        quickAccessLabelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        quickAccessLabel.setGravity(Gravity.CENTER_VERTICAL);
        quickAccessLabel.setText(context.getResources().getString(R.string.quick_access));
        quickAccessHeader.addView(quickAccessLabel);
        LauncherUtils.styleLabel(quickAccessLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        // Toggles the quick access panel between collapsed and expanded height
        quickAccessHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constants.appsListEnabled acts as the expanded flag. It is a static field
                // outside this class, so the direction of a click is decided by its value when the
                // listener runs, not by the panel's current height. The panel is always built
                // collapsed.
                if (Constants.appsListEnabled) {
                    LinearLayout.LayoutParams appDrawerPanelLayoutParams = new LinearLayout.LayoutParams(screenWidth, itemHeight);
                    quickAccessPanel.setLayoutParams(appDrawerPanelLayoutParams);
                    Constants.appsListEnabled = Boolean.FALSE;
                    arrow.setRotation(180);
                } else {
                    // Five item heights hold the header and the four folder rows. The arrow turns
                    // to 270 degrees in this state and back to 180 when collapsed.
                    LinearLayout.LayoutParams appDrawerPanelLayoutParams = new LinearLayout.LayoutParams(screenWidth, itemHeight * 5);
                    quickAccessPanel.setLayoutParams(appDrawerPanelLayoutParams);
                    Constants.appsListEnabled = Boolean.TRUE;
                    arrow.setRotation(270);
                }
            }
        });

        return quickAccessHeader;
    }

    /**
     * Builds the right column: the path bar, a 2-pixel divider and the content area that fills the
     * rest. The path bar is a tenth of the column width tall, for example 59 pixels for a
     * 598-pixel column.
     */
    private static LinearLayout buildSidebar(final Context context, Activity activity, int screenWidth, int margin) {

        LinearLayout rightPanelColumn = new LinearLayout(context);
        LinearLayout.LayoutParams rightPanelColumnLayoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        rightPanelColumn.setLayoutParams(rightPanelColumnLayoutParams);
        rightPanelColumn.setOrientation(LinearLayout.VERTICAL);
        rightPanelColumn.setBackgroundColor(Color.TRANSPARENT);

        rightPanelColumn.addView(buildPathBar(context, screenWidth, screenWidth / 10));
        rightPanelColumn.addView(buildDivider(context, 2, 0));
        rightPanelColumn.addView(buildContentArea(context, activity, screenWidth, margin));
        return rightPanelColumn;
    }

    /**
     * Builds the This PC row. A click switches the content area back to the tiles without changing
     * currentPath or forwardPaths.
     */
    private static LinearLayout buildThisPcItem(final Context context, int screenWidth, int itemHeight, int margin) {

        LinearLayout thisPcColumn = new LinearLayout(context);
        LinearLayout.LayoutParams thisPcColumnLayoutParams = new LinearLayout.LayoutParams(screenWidth, itemHeight);
        thisPcColumn.setLayoutParams(thisPcColumnLayoutParams);
        thisPcColumn.setOrientation(LinearLayout.HORIZONTAL);
        thisPcColumn.setBackgroundColor(Color.TRANSPARENT);

        int iconSize = itemHeight / 2;
        ImageView thisPcIcon = new ImageView(context);
        RelativeLayout.LayoutParams thisPcIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        thisPcIcon.setLayoutParams(thisPcIconParams);
        thisPcIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        thisPcIcon.setImageResource(R.drawable.this_pc);
        thisPcIcon.setX(1 * margin);
        thisPcColumn.addView(thisPcIcon);

        int textSize = 12;
        TextView thisPcLabel = new TextView(context);
        RelativeLayout.LayoutParams thisPcLabelParams = new RelativeLayout.LayoutParams(screenWidth - iconSize, iconSize);
        thisPcLabel.setLayoutParams(thisPcLabelParams);
        thisPcLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        thisPcLabel.setGravity(Gravity.CENTER_VERTICAL);
        // As in the disk row, setX gives the label an absolute position half a margin left of the
        // icon size.
        thisPcLabel.setX(iconSize - (1 * margin) / 2.0f);
        thisPcLabel.setText(context.getResources().getString(R.string.this_pc));
        thisPcColumn.addView(thisPcLabel);
        LauncherUtils.styleLabel(thisPcLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        thisPcColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showThisPc(context);
            }
        });

        return thisPcColumn;
    }

    /**
     * Builds the bottom-right tile. margin carries half the content width, and the tile is placed
     * one tile width across and one down. A click opens storageRoot + "/DCIM" with no existence
     * check.
     */
    private static RelativeLayout buildVideosTile(final Context context, final Activity activity, int margin, int textHeight, int width, int height, int radius) {

        RelativeLayout videosTile = new RelativeLayout(context);
        RelativeLayout.LayoutParams videosTileLayoutParams = new RelativeLayout.LayoutParams(margin, margin);
        videosTile.setLayoutParams(videosTileLayoutParams);
        videosTile.setBackgroundColor(Color.parseColor("#00FF00FF"));
        videosTile.setY(1 * margin);
        videosTile.setX(1 * margin);

        videosTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String downloadsPath = storageRoot + "/DCIM";
                navigateTo(context, activity, downloadsPath);
            }
        });

        ImageView folderIcon = new ImageView(context);
        RelativeLayout.LayoutParams folderIconLayoutParams = new RelativeLayout.LayoutParams(textHeight, textHeight);
        folderIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folderIcon.setImageResource(R.drawable.folder_color);
        folderIcon.setPadding(radius, radius, radius, radius);
        videosTile.addView(folderIcon);

        ImageView videosIcon = new ImageView(context);
        videosIcon.setLayoutParams(folderIconLayoutParams);
        folderIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        videosIcon.setImageResource(R.drawable.videoplayer);
        // The overlay sits at x and y of four layout margins, the same as on the other three
        // tiles.
        videosIcon.setX(height * 4);
        videosIcon.setY(height * 4);
        videosIcon.setPadding(width, width, width, width);
        videosTile.addView(videosIcon);

        int textSize = 14;
        TextView videosLabel = new TextView(context);
        RelativeLayout.LayoutParams videosLabelLayoutParams = new RelativeLayout.LayoutParams(margin, textHeight / 3);
        videosLabel.setLayoutParams(videosLabelLayoutParams);
        videosLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videosLabel.setGravity(Gravity.CENTER);
        videosLabel.setText(context.getResources().getString(R.string.videos));
        videosTile.addView(videosLabel);
        LauncherUtils.styleLabel(videosLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        return videosTile;
    }

    /**
     * Empties the selection if there is one. Unlike showThisPc and the navigation listeners, it
     * accepts a null selectedPaths, so openFolder can call it before the selection list has been
     * assigned.
     */
    private static void clearSelection() {
        if (selectedPaths == null)
            return;
        if (!selectedPaths.isEmpty()) {
            selectedPaths.clear();
        }
    }

    /**
     * Copies one file's bytes to targetFile, first creating the parent folders and the file if
     * they are missing. FileChannel.transferFrom copies the source's full size starting at
     * position 0. A failure while opening the channels or transferring is recorded in copyFailed
     * and handled here. An IOException from creating the file or closing a channel goes up to
     * copyRecursive, which records it there.
     */
    private static void copyFile(File sourceFile, File targetFile) throws IOException {

        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        if (!targetFile.exists()) {
            targetFile.createNewFile();
        }

        FileChannel channel1 = null;
        FileChannel channel2 = null;
        try {
            channel1 = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream replaces any existing content, so copying onto an existing name
            // overwrites that file.
            channel2 = new FileOutputStream(targetFile).getChannel();
            channel2.transferFrom(channel1, 0, channel1.size());
        } catch (Exception e) {
            copyFailed = true;
            e.printStackTrace();
        } finally {
            // Both channels are closed in finally, whether or not the transfer worked.
            if (channel1 != null) channel1.close();
            if (channel2 != null) channel2.close();
        }
    }

    /**
     * Copies path into the folder targetPath under its own name. A folder is mirrored by recursing
     * into each child with the new folder as the target, so "/a/x" copied to "/b" becomes "/b/x".
     * Each folder is created before its children are copied, so empty folders arrive too.
     */
    public static void copyRecursive(String path, String targetPath) {

        try {
            File sourceFile = new File(path);
            File targetFile = new File(targetPath, sourceFile.getName());
            // Pasted into the folder it came from: the copy would be the source itself.
            if (targetFile.equals(sourceFile)) return;
            if (sourceFile.isDirectory()) {
                // Listed before the copy is made, so a folder pasted into itself does not copy
                // its own copy.
                String[] children = sourceFile.list();
                // mkdirs returns false when the folder already exists, and its result is not
                // checked. Pasting a folder onto an existing folder of the same name therefore
                // merges into it, and files with matching names inside are overwritten.
                targetFile.mkdirs();
                // list() returns null when the folder cannot be read. The resulting exception is
                // caught below, so that folder's contents are skipped and the copy of its
                // siblings goes on.
                for (String child : children) {
                    copyRecursive(new File(sourceFile, child).getPath(), targetFile.getPath());
                }
            } else {
                // Plain files go to copyFile, and any exception it throws is caught below.
                copyFile(sourceFile, targetFile);
            }
        } catch (Exception ex) {
            // A failure within this entry sets copyFailed for the paste message, but the paste
            // loop still goes on to the next entry.
            copyFailed = true;
            ex.printStackTrace();
        }
    }

    /**
     * Stacks quick access, This PC and Local disk under the navigation buttons. All rows share
     * itemHeight, a third of the column width: 100 for a 300-pixel column.
     */
    private static LinearLayout buildNavigationColumn(final Context context, Activity activity, int screenWidth, int margin) {
        LinearLayout navigationColumn = new LinearLayout(context);
        LinearLayout.LayoutParams navigationColumnLayoutParams = new LinearLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        navigationColumn.setLayoutParams(navigationColumnLayoutParams);
        navigationColumn.setOrientation(LinearLayout.VERTICAL);
        navigationColumn.setBackgroundColor(Color.TRANSPARENT);

        int itemHeight = screenWidth / 3;
        navigationColumn.addView(buildQuickAccess(context, activity, screenWidth, itemHeight, margin));
        navigationColumn.addView(buildThisPcItem(context, screenWidth, itemHeight, margin));
        navigationColumn.addView(buildDiskItem(context, activity, screenWidth, itemHeight, margin));

        return navigationColumn;
    }

    /**
     * Builds the Back, Forward and Up row. buttonSize is the left column's width. The row is a
     * third of that tall, and each button is a square of the row's height, so three buttons fill
     * the row exactly: a 300-wide column gives 100-pixel buttons with 30 pixels of padding.
     */
    private static LinearLayout buildNavButtons(final Context context, final Activity activity, final int buttonSize) {

        int navHeight = buttonSize / 3; // height of navigation row (33% of total)
        LinearLayout navButtonsRow = new LinearLayout(context);
        LinearLayout.LayoutParams navButtonsRowLayoutParams = new LinearLayout.LayoutParams(buttonSize, navHeight);
        navButtonsRow.setLayoutParams(navButtonsRowLayoutParams);
        navButtonsRow.setOrientation(LinearLayout.HORIZONTAL);
        navButtonsRow.setBackgroundColor(Color.TRANSPARENT);
        int navPadding = (buttonSize * 10) / 100;

        ImageView backButton = new ImageView(context);
        RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(navHeight, navHeight);
        backButton.setLayoutParams(backButtonParams);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backButton.setImageResource(R.drawable.arrow_max);
        backButton.setColorFilter(Color.DKGRAY);
        backButton.setRotation(-90);
        backButton.setPadding(navPadding, navPadding, navPadding, navPadding);
        navButtonsRow.addView(backButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back moves to the parent of currentPath by cutting the text from the last slash:
                // storageRoot + "/Download/a" becomes storageRoot + "/Download". The folder being
                // left is pushed onto forwardPaths. openFolder is called instead of navigateTo so
                // that the push is not wiped.
                String path = currentPath;
                // equalsIgnoreCase returns false for a null path. Before any folder is opened, the
                // inner check therefore skips the step and only the selection is cleared.
                if (!storageRoot.equalsIgnoreCase(path)) {
                    if (path != null && !path.equals("")) {
                        path = path.substring(0, path.lastIndexOf("/"));
                        forwardPaths.add(currentPath);
                        openFolder(context, activity, path);
                    }
                } else {
                    // At the root, Back leaves the listing for the tiles and pushes the root so
                    // that Forward can reopen it. If the tiles are already showing, it does
                    // nothing more.
                    if (tilesContainer.getVisibility() == View.GONE) {
                        forwardPaths.add(currentPath);
                        showThisPc(context);
                        pathLabel.setText(context.getResources().getString(R.string.this_pc));
                    }
                }
                // This runs on every branch, so selectedPaths must be assigned even when nothing
                // else happens.
                selectedPaths.clear();
            }
        });

        // The forward button reuses the back button's LayoutParams.
        ImageView forwardButton = new ImageView(context);
        forwardButton.setLayoutParams(backButtonParams);
        // The shared params already carry this rule, so adding it again changes nothing.
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        forwardButton.setImageResource(R.drawable.arrow_max);
        forwardButton.setColorFilter(Color.DKGRAY);
        forwardButton.setRotation(90);
        forwardButton.setPadding(navPadding, navPadding, navPadding, navPadding);
        navButtonsRow.addView(forwardButton);

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward pops the most recent entry and reopens it through openFolder, which
                // keeps the rest of the stack for further presses. After Back from "/r/a/b" to
                // "/r/a", the stack holds "/r/a/b"; Forward reopens that folder and leaves the
                // stack empty.
                if (!forwardPaths.isEmpty())
                    openFolder(context, activity, forwardPaths.remove(forwardPaths.size() - 1));
            }
        });

        ImageView upButton = new ImageView(context);
        upButton.setLayoutParams(backButtonParams);
        backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        upButton.setImageResource(R.drawable.arrow_max);
        upButton.setColorFilter(Color.DKGRAY);
        upButton.setPadding(navPadding, navPadding, navPadding, navPadding);
        navButtonsRow.addView(upButton);

        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Up repeats Back's logic exactly: the same parent computation, the same push onto
                // forwardPaths and the same stop at storageRoot.
                String path = currentPath;
                if (!storageRoot.equalsIgnoreCase(path)) {
                    if (path != null && !path.equals("")) {
                        path = path.substring(0, path.lastIndexOf("/"));
                        forwardPaths.add(currentPath);
                        openFolder(context, activity, path);
                    }
                } else {
                    if (tilesContainer.getVisibility() == View.GONE) {
                        forwardPaths.add(currentPath);
                        showThisPc(context);
                        pathLabel.setText(context.getResources().getString(R.string.this_pc));
                    }
                }
                selectedPaths.clear();
            }
        });

        return navButtonsRow;

    }

    /**
     * Builds the bar that holds pathLabel and assigns that static field. It starts with the This
     * PC text, matching the tiles that are visible at first. The left padding is 2 percent of the
     * width, for example 11 pixels for 598.
     */
    private static RelativeLayout buildPathBar(final Context context, int screenWidth, int itemHeight) {

        RelativeLayout pathBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams pathBarParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        pathBar.setLayoutParams(pathBarParams);

        int textSize = 14;
        int padding = (screenWidth * 2) / 100;

        pathLabel = new TextView(context);
        RelativeLayout.LayoutParams pathLabelParams = new RelativeLayout.LayoutParams(screenWidth, itemHeight);
        pathLabel.setLayoutParams(pathLabelParams);
        pathLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        pathLabel.setGravity(Gravity.CENTER_VERTICAL);
        pathLabel.setText(context.getResources().getString(R.string.this_pc));
        LauncherUtils.styleLabel(pathLabel, textSize, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        pathLabel.setPadding(padding, 0, 0, 0);
        pathBar.addView(pathLabel);

        return pathBar;
    }

    /**
     * Opens path. Opening a folder other than the current one empties forwardPaths; reloading the
     * current one keeps them.
     */
    public static void navigateTo(Context context, Activity activity, String path) {
        // path must not be null, because equals is called on it.
        if (!path.equals(currentPath))
            forwardPaths.clear();
        openFolder(context, activity, path);
    }

    /**
     * Shows the listing for path and makes path the current folder. It switches to the list layer,
     * rebuilds entryNames and entryPaths, replaces the adapter with one over the new lists, and
     * empties the selection. Unlike navigateTo, it never changes forwardPaths, which is why Back,
     * Up and Forward call it directly.
     */
    private static void openFolder(Context context, Activity activity, String path) {
        showFileList();
        pathLabel.setText(path);
        // New lists are created on every call rather than cleared, and the adapter built below
        // receives the new ones.
        entryNames = new ArrayList<>();
        entryPaths = new ArrayList<>();
        fileNames = new ArrayList<>();
        filePaths = new ArrayList<>();
        File parentDir = new File(path);
        // listFiles returns null when path is missing, is not a folder or cannot be read. The
        // listing then stays empty, but currentPath and the path label still take path.
        File[] files = parentDir.listFiles();
        currentPath = path;
        if (files != null) {
            // File.compareTo orders by the path text, and case matters on Android, so a folder "B"
            // sorts before "a".
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().startsWith(".") == true)
                    continue;
                if (files[i].isDirectory()) {
                    entryNames.add(files[i].getName());
                    entryPaths.add(files[i].getPath());
                } else {
                    fileNames.add(files[i].getName());
                    filePaths.add(files[i].getPath());
                }
            }
            // Files are appended after all folders, so folders always come first. For example,
            // folders "A" and "c", a file "b.txt" and a hidden ".x" give entryNames [A, c, b.txt].
            entryNames.addAll(fileNames);
            entryPaths.addAll(filePaths);
        }

        // A fresh layout manager, built like the one in buildContentArea, is set on every open.
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileList.setLayoutManager(gridLayoutManager);
        // The size argument is derived from getScreenWidth(): for example 300 gives 300 * 2 / 3 - 2 =
        // 198.
        fileAdapter = new FileListAdapter(context, activity, (AppState.themeConfig.getScreenWidth() * 2) / 3 - 2, AppState.themeConfig.getTypeface(), AppState.themeConfig.getTextSize(), AppState.themeConfig.getThemeColor(), entryNames, entryPaths);
        fileList.setAdapter(fileAdapter);
        // Clearing last makes every selected path a row of the listing just built. The Properties
        // handler relies on this when it looks the path up in entryPaths.
        clearSelection();
    }

    /**
     * Builds the title bar: the app icon and title on the left, and three buttons aligned to the
     * right edge. The icon is half of titleHeight and each button 30 percent of it; titleHeight
     * 100 gives a 50-pixel icon and 30-pixel buttons.
     */
    public static RelativeLayout buildTopBar(final Context context, int screenWidth, int titleHeight, int margin) {

        RelativeLayout titleBar = new RelativeLayout(context);
        LinearLayout.LayoutParams titleBarLayoutParams = new LinearLayout.LayoutParams(screenWidth, titleHeight);
        titleBar.setLayoutParams(titleBarLayoutParams);
        titleBar.setBackgroundColor(Color.WHITE);

        int imageSize = (titleHeight * 50) / 100;

        ImageView fileManagerIcon = new ImageView(context);
        RelativeLayout.LayoutParams fileManagerIconLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        fileManagerIcon.setLayoutParams(fileManagerIconLayoutParams);
        fileManagerIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        fileManagerIcon.setImageResource(R.drawable.file_manager_yellow);
        fileManagerIcon.setX(1 * margin);
        titleBar.addView(fileManagerIcon);

        TextView fileManagerLabel = new TextView(context);
        RelativeLayout.LayoutParams fileManagerLabelLayoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, imageSize);
        fileManagerLabel.setLayoutParams(fileManagerLabelLayoutParams);
        fileManagerLabelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        fileManagerLabel.setGravity(Gravity.CENTER_VERTICAL);
        // The title starts two margins past the icon's width, for example at x = 70 for a 50-pixel
        // icon and margin 10.
        fileManagerLabel.setX(imageSize + margin * 2);
        fileManagerLabel.setText(context.getResources().getString(R.string.file_explorer));
        titleBar.addView(fileManagerLabel);
        LauncherUtils.styleLabel(fileManagerLabel, 16, AppState.themeConfig.getTextSize(), "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        int icSize = (titleHeight * 30) / 100;

        ImageView closeButton = new ImageView(context);
        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(icSize, icSize);
        closeButton.setLayoutParams(closeButtonLayoutParams);
        closeButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setX(-icSize * 2 - (3 * margin));
        closeButton.setImageResource(R.drawable.minus_white);
        closeButton.setColorFilter(Color.BLACK);
        titleBar.addView(closeButton);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button and the next only hide HomeLayout.settingsPanel when it is showing;
                // neither changes the browser's state.
                if (HomeLayout.settingsPanel != null && HomeLayout.settingsPanel.getVisibility() == View.VISIBLE)
                    HomeLayout.settingsPanel.setVisibility(View.GONE);

            }
        });

        ImageView maximizeButton = new ImageView(context);
        RelativeLayout.LayoutParams maximizeButtonLayoutParams = new RelativeLayout.LayoutParams(icSize, icSize);
        maximizeButton.setLayoutParams(maximizeButtonLayoutParams);
        maximizeButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        maximizeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        maximizeButton.setX(-icSize - (margin * 2));
        maximizeButton.setImageResource(R.drawable.minimize);
        maximizeButton.setColorFilter(Color.BLACK);
        titleBar.addView(maximizeButton);
        maximizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeLayout.settingsPanel != null && HomeLayout.settingsPanel.getVisibility() == View.VISIBLE)
                    HomeLayout.settingsPanel.setVisibility(View.GONE);
            }
        });


        ImageView minimizeButton = new ImageView(context);
        RelativeLayout.LayoutParams minimizeButtonLayoutParams = new RelativeLayout.LayoutParams(icSize, icSize);
        minimizeButton.setLayoutParams(minimizeButtonLayoutParams);
        minimizeButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        minimizeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        minimizeButton.setImageResource(R.drawable.cancel);
        minimizeButton.setColorFilter(Color.BLACK);
        minimizeButton.setX(-margin);
        titleBar.addView(minimizeButton);
        minimizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button also switches the content area back to the tiles, and only when
                // the settings panel was showing.
                if (HomeLayout.settingsPanel != null && HomeLayout.settingsPanel.getVisibility() == View.VISIBLE) {
                    HomeLayout.settingsPanel.setVisibility(View.GONE);
                    showThisPc(context);
                }
            }
        });
        return titleBar;
    }


    /**
     * Builds the body between the title bar and the toolbar: the left panel, a 2-pixel black
     * divider and the right column. In a vertical LinearLayout parent, height 0 with weight 1
     * makes it take the leftover space. The right column gets what the left third and the divider
     * leave: for screenWidth 900, that is 300 and 598. Building it assigns the static views that
     * navigation and the toolbar depend on.
     */
    public static LinearLayout buildMainLayout(final Context context, Activity activity, int screenWidth, int margin) {

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, 0, 1.0f));
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setBackgroundColor(Color.WHITE);
        int leftPanelWidth = screenWidth / 3;
        mainLayout.addView(buildLeftPanel(context, activity, leftPanelWidth, margin));
        LinearLayout verticalDivider = new LinearLayout(context);
        verticalDivider.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
        verticalDivider.setBackgroundColor(Color.BLACK);
        mainLayout.addView(verticalDivider);
        int rightPanelWidth = screenWidth - leftPanelWidth - 2;
        mainLayout.addView(buildSidebar(context, activity, rightPanelWidth, margin));
        return mainLayout;
    }

    /**
     * Builds a row of eight file actions. Each button is a square an eighth of screenWidth wide,
     * with an icon two thirds of that size and a label at the bottom; screenWidth 800 gives
     * 100-pixel buttons and 66-pixel icons. All buttons share cutButtonLayoutParams, all icons
     * share cutIconLayoutParams and all labels share cutLabelLayoutParams, so changing one of
     * those objects changes every button.
     */
    public static LinearLayout buildToolbar(final Context context, final Activity activity, int screenWidth, int toolbarHeight, final RelativeLayout mainLayout) {

        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, toolbarHeight));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(Color.WHITE);

        int buttonWidth = screenWidth / 8;
        int iconSize = (buttonWidth * 2) / 3;

        RelativeLayout cutButton = new RelativeLayout(context);
        RelativeLayout.LayoutParams cutButtonLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonWidth);
        cutButton.setLayoutParams(cutButtonLayoutParams);
        cutButton.setBackgroundColor(Color.TRANSPARENT);
        toolbar.addView(cutButton);

        int iconPadding = (screenWidth * 2) / 100;

        ImageView cutIconA = new ImageView(context);
        RelativeLayout.LayoutParams cutIconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        cutIconA.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cutIconA.setImageResource(R.drawable.cut);
        cutIconA.setColorFilter(Color.BLACK);
        cutIconA.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        cutButton.addView(cutIconA);
        TextView cutLabel = new TextView(context);
        RelativeLayout.LayoutParams cutLabelLayoutParams = new RelativeLayout.LayoutParams(
                buttonWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        cutLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cutLabel.setGravity(Gravity.CENTER);
        cutLabel.setText(context.getResources().getString(R.string.cut));
        cutButton.addView(cutLabel);
        LauncherUtils.styleLabel(cutLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cut needs a selection. copyPaths is emptied so that Paste, which checks cutPaths
                // first, performs a move. cutPaths itself must already be assigned.
                if (selectedPaths == null || selectedPaths.isEmpty()) {
                    Toast.makeText(context, "Please select any item", Toast.LENGTH_SHORT).show();
                } else {
                    copyPaths.clear();
                    cutPaths.addAll(selectedPaths);
                    selectedPaths.clear();
                    Toast.makeText(context, "Ready to move file", Toast.LENGTH_SHORT).show();
                }
            }
        });

        RelativeLayout copyButton = new RelativeLayout(context);
        copyButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(copyButton);

        ImageView iconCopy = new ImageView(context);
        iconCopy.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconCopy.setImageResource(R.drawable.copy);
        iconCopy.setColorFilter(Color.BLACK);
        iconCopy.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        copyButton.addView(iconCopy);
        int colorCode = Color.parseColor("#B4CCDB");
        // This second filter replaces the black one set above, so the copy icon is drawn in the
        // lighter tint.
        iconCopy.setColorFilter(colorCode);

        TextView copyLabe = new TextView(context);
        copyLabe.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        copyLabe.setGravity(Gravity.CENTER);
        copyLabe.setText(context.getResources().getString(R.string.copy));
        LauncherUtils.styleLabel(copyLabe, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        copyButton.addView(copyLabe);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPaths == null || selectedPaths.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, "Please select any item", "000000");
                    else
                        Toast.makeText(context, "Please select any item", Toast.LENGTH_SHORT).show();
                } else {
                    // Copy mirrors Cut: cutPaths is emptied so that Paste takes the copy branch,
                    // and the selection is cleared.
                    cutPaths.clear();
                    copyPaths.addAll(selectedPaths);
                    selectedPaths.clear();
                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, "File Copied", "000000");
                    else
                        Toast.makeText(context, "File Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        RelativeLayout pasteButton = new RelativeLayout(context);
        pasteButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(pasteButton);
        // Paste uses a wider side padding, 3 percent of the width, and no top or bottom padding.
        int iconPasdding = (screenWidth * 3) / 100;
        ImageView iconPaste = new ImageView(context);
        iconPaste.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconPaste.setImageResource(R.drawable.paste_icon);
        iconPaste.setPadding(iconPasdding, 0, iconPasdding, 0);
        pasteButton.addView(iconPaste);

        TextView pasteLabel = new TextView(context);
        pasteLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pasteLabel.setGravity(Gravity.CENTER);
        pasteLabel.setText(context.getResources().getString(R.string.paste));
        LauncherUtils.styleLabel(pasteLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        pasteButton.addView(pasteLabel);
        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pending move takes priority over a pending copy. Cut and Copy each empty the
                // other list, so normally only one of them is filled.
                if (cutPaths != null && !cutPaths.isEmpty()) {
                    for (String path : cutPaths) {
                        // The name is the text after the last '/', for example "z.txt" from
                        // "/x/y/z.txt". moveFile reloads the target after each entry, and the
                        // navigateTo below reloads it once more after cutPaths is emptied.
                        String filename = path.substring(path.lastIndexOf('/') + 1);
                        moveFile(context, activity, path, filename, currentPath, mainLayout);
                    }
                    cutPaths.clear();
                    navigateTo(context, activity, currentPath);
                } else if (copyPaths != null && !copyPaths.isEmpty()) {
                    // Reset before the loop so that the message reflects only this paste.
                    copyFailed = false;
                    for (String path : copyPaths) {
                        // Each copied entry keeps its own name inside currentPath. Failures are
                        // recorded, so the message reports whether everything was copied.
                        copyRecursive(path, currentPath);
                    }
                    String copyResult = copyFailed ? "Some files could not be copied" : "Copied successfully";
                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, copyResult, "000000");
                    else
                        Toast.makeText(context, copyResult, Toast.LENGTH_SHORT).show();
                    // Both clipboard lists are empty after a paste, so pasting again reports "No
                    // files found" until the next Cut or Copy.
                    copyPaths.clear();
                    navigateTo(context, activity, currentPath);
                } else {
                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, "No files found", "000000");
                    else
                        Toast.makeText(context, "No files found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        RelativeLayout deleteButton = new RelativeLayout(context);
        deleteButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(deleteButton);
        ImageView iconDelete = new ImageView(context);
        iconDelete.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconDelete.setImageResource(R.drawable.ic_delete);
        iconDelete.setPadding(iconPadding, 0, iconPadding, 0);
        deleteButton.addView(iconDelete);
        iconDelete.setColorFilter(colorCode);
        TextView deleteLabel = new TextView(context);
        deleteLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        deleteLabel.setGravity(Gravity.CENTER);
        deleteLabel.setText(context.getResources().getString(R.string.delete));
        LauncherUtils.styleLabel(deleteLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        deleteButton.addView(deleteLabel);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deletePaths is refilled from the selection, so it is empty exactly when
                // selectedPaths is, and in that case the first message is shown. Delete accepts
                // any number of selected paths, unlike Rename and Properties.
                deletePaths.clear();
                deletePaths.addAll(selectedPaths);
                if (deletePaths == null || deletePaths.isEmpty()) {
                    String alertMessage;
                    if (selectedPaths != null && selectedPaths.isEmpty())
                        alertMessage = "Select atleast one file";
                    else
                        alertMessage = "Do not select more then one file";

                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, alertMessage, "000000");
                    else
                        Toast.makeText(context, alertMessage, Toast.LENGTH_SHORT).show();

                } else {
                    // The dialog replaces whatever desktopLayout held, so only one dialog shows
                    // there at a time, and desktopLayout is then made visible.
                    AppState.desktopLayout.removeAllViews();
                    AppState.desktopLayout.addView(FileDeleteDialog.createDeleteDialog(
                            context,
                            activity,
                            AppState.themeConfig.getScreenWidth(),
                            AppState.themeConfig.getThemeColor(),
                            AppState.themeConfig.getTypeface(),
                            AppState.themeConfig.getTextSize(),
                            deletePaths));
                    AppState.desktopLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        RelativeLayout renameButton = new RelativeLayout(context);
        renameButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(renameButton);
        ImageView renameIcon = new ImageView(context);
        renameIcon.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        renameIcon.setImageResource(R.drawable.rename_icon);
        renameIcon.setPadding(iconPadding, 0, iconPadding, 0);
        renameButton.addView(renameIcon);
        TextView renameLabel = new TextView(context);
        renameLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        renameLabel.setGravity(Gravity.CENTER);
        renameLabel.setText(context.getResources().getString(R.string.rename));
        LauncherUtils.styleLabel(renameLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        renameButton.addView(renameLabel);
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rename runs only when exactly one path is selected. The dialog is built with no
                // path argument.
                if (selectedPaths != null && selectedPaths.size() == 1) {
                    AppState.desktopLayout.removeAllViews();
                    AppState.desktopLayout.addView(RenameDialog.createRenameDialog(
                            context,
                            activity,
                            AppState.themeConfig.getScreenWidth(),
                            AppState.themeConfig.getThemeColor(),
                            AppState.themeConfig.getTypeface(),
                            AppState.themeConfig.getTextSize()));
                    AppState.desktopLayout.setVisibility(View.VISIBLE);
                } else {
                    String alertMessage;
                    // An empty selection gets the first message; more than one selected path, or a
                    // null list, gets the other.
                    if (selectedPaths != null && selectedPaths.isEmpty())
                        alertMessage = "Select atleast one file";
                    else
                        alertMessage = "Do not select more then one file";

                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, alertMessage, "000000");
                    else
                        Toast.makeText(context, alertMessage, Toast.LENGTH_SHORT).show();
                }

            }
        });

        RelativeLayout propertiesButton = new RelativeLayout(context);
        propertiesButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(propertiesButton);

        ImageView propertiesIcon = new ImageView(context);
        propertiesIcon.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        propertiesIcon.setImageResource(R.drawable.properties_icon);
        propertiesIcon.setPadding(iconPadding, 0, iconPadding, 0);
        propertiesButton.addView(propertiesIcon);

        TextView propertiesLabel = new TextView(context);
        propertiesLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        propertiesLabel.setGravity(Gravity.CENTER);
        propertiesLabel.setText(context.getResources().getString(R.string.properties));
        LauncherUtils.styleLabel(propertiesLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        propertiesButton.addView(propertiesLabel);
        propertiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as rename. The dialog shows the name, path, date and size of the one
                // selected path, which is always a row of the current listing.
                if (selectedPaths != null && selectedPaths.size() == 1) {
                    // The date comes from the adapter, found by the path's row index in
                    // entryPaths. File.length gives a file's size in bytes; for a folder, the
                    // value is not the total size of its contents.
                    File selected = new File(selectedPaths.get(0));
                    AppState.desktopLayout.removeAllViews();
                    AppState.desktopLayout.addView(PropertiesDialog.createPropertiesDialog(
                            context,
                            activity,
                            AppState.themeConfig.getScreenWidth(),
                            AppState.themeConfig.getThemeColor(),
                            AppState.themeConfig.getTypeface(),
                            AppState.themeConfig.getTextSize(),
                            selected.getName(),
                            selected.getPath(),
                            fileAdapter.getFormattedDate(entryPaths.indexOf(selected.getPath())),
                            LauncherUtils.formatFileSize(selected.length())));
                    AppState.desktopLayout.setVisibility(View.VISIBLE);

                } else {
                    String alertMessage;
                    if (selectedPaths != null && selectedPaths.isEmpty())
                        alertMessage = "Select atleast one file";
                    else
                        alertMessage = "Do not select more then one file";

                    if (Build.VERSION.SDK_INT >= 22)
                        LauncherUtils.showSnackbar(context, mainLayout, alertMessage, "000000");
                    else
                        Toast.makeText(context, alertMessage, Toast.LENGTH_SHORT).show();
                }

            }
        });

        RelativeLayout createFolderButton = new RelativeLayout(context);
        createFolderButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(createFolderButton);

        ImageView createFolderIcon = new ImageView(context);
        createFolderIcon.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        createFolderIcon.setImageResource(R.drawable.createfolder);
        createFolderIcon.setPadding(iconPadding, 0, iconPadding, 0);
        createFolderButton.addView(createFolderIcon);

        TextView createFolderLabel = new TextView(context);
        createFolderLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        createFolderLabel.setGravity(Gravity.CENTER);
        createFolderLabel.setText(context.getResources().getString(R.string.new_folder));
        LauncherUtils.styleLabel(createFolderLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        createFolderLabel.setPadding(iconPadding, 0, iconPadding, 0);
        createFolderButton.addView(createFolderLabel);
        createFolderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New folder needs no selection. It targets currentPath, or storageRoot while no
                // folder has been opened yet.
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.addView(NewFolderDialog.createNewFolderDialog(
                        context,
                        activity,
                        AppState.themeConfig.getScreenWidth(),
                        AppState.themeConfig.getThemeColor(),
                        AppState.themeConfig.getTypeface(),
                        AppState.themeConfig.getTextSize(),
                        1,
                        currentPath != null ? currentPath : storageRoot));
                AppState.desktopLayout.setVisibility(View.VISIBLE);
            }
        });

        RelativeLayout moreButton = new RelativeLayout(context);
        moreButton.setLayoutParams(cutButtonLayoutParams);
        toolbar.addView(moreButton);
        ImageView moreIcon = new ImageView(context);
        moreIcon.setLayoutParams(cutIconLayoutParams);
        cutIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        moreIcon.setImageResource(R.drawable.dots_vertical);
        moreIcon.setColorFilter(Color.BLACK);
        moreIcon.setPadding(iconPadding, 0, iconPadding, 0);
        moreButton.addView(moreIcon);
        int moreIconBg = Color.parseColor("#B4CCDB");
        moreIcon.setColorFilter(moreIconBg);
        TextView moreLabel = new TextView(context);
        moreLabel.setLayoutParams(cutLabelLayoutParams);
        cutLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        moreLabel.setGravity(Gravity.CENTER);
        moreLabel.setText(context.getResources().getString(R.string.more));
        LauncherUtils.styleLabel(moreLabel, 14, AppState.themeConfig.getTextSize() - 2, "000000", AppState.themeConfig.getTypeface(), Typeface.NORMAL);
        moreLabel.setPadding(iconPadding, 0, 0, 0);
        moreButton.addView(moreLabel);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // More opens the share layout with the live selectedPaths list, which can be
                // empty, since no selection check is made here.
                AppState.desktopLayout.removeAllViews();
                AppState.desktopLayout.addView(ShareDialog.createShareLayout(
                        context,
                        activity,
                        AppState.themeConfig.getScreenWidth(),
                        AppState.themeConfig.getThemeColor(),
                        AppState.themeConfig.getTypeface(),
                        AppState.themeConfig.getTextSize(),
                        selectedPaths));
                AppState.desktopLayout.setVisibility(View.VISIBLE);
            }
        });

        return toolbar;
    }

    /**
     * Builds a black bar thickness pixels tall that spans the parent's width, inset by padding on
     * both sides. buildSidebar uses 2 and 0.
     */
    public static LinearLayout buildDivider(Context context, int thickness, int padding) {

        LinearLayout dividerRow = new LinearLayout(context);
        LinearLayout.LayoutParams dividerRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, thickness);
        dividerRowLayoutParams.setMargins(padding, 0, padding, 0);
        dividerRow.setLayoutParams(dividerRowLayoutParams);
        dividerRow.setBackgroundColor(Color.BLACK);
        return dividerRow;

    }

    /**
     * Builds the content frame and assigns fileList, tilesContainer and secondaryContainer. All
     * three are stacked at full size in one RelativeLayout, and showFileList and showThisPc choose
     * which one shows by changing visibility. Height 0 with weight 1 lets the frame fill the
     * column below the path bar.
     */
    private static LinearLayout buildContentArea(final Context context, final Activity activity, int screenWidth, int margin) {

        LinearLayout contentWrapper = new LinearLayout(context);
        contentWrapper.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth, 0, 1));
        contentWrapper.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout pageFrame = new RelativeLayout(context);
        pageFrame.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        pageFrame.setBackgroundColor(Color.TRANSPARENT);
        contentWrapper.addView(pageFrame);

        fileList = new RecyclerView(context);
        LinearLayout.LayoutParams fileListLayoutParams = new LinearLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        fileList.setLayoutParams(fileListLayoutParams);
        pageFrame.addView(fileList);
        fileList.setBackgroundColor(Color.TRANSPARENT);
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileList.setLayoutManager(gridLayoutManager);


        // The tiles start visible, matching the This PC text the path bar starts with.
        tilesContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams tilesContainerLayoutParams = new RelativeLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        tilesContainer.setLayoutParams(tilesContainerLayoutParams);
        tilesContainer.setBackgroundColor(Color.TRANSPARENT);
        tilesContainer.setVisibility(View.VISIBLE);
        tilesContainer.setClickable(true);
        pageFrame.addView(tilesContainer);

        // Tile geometry comes from the column width: 598 gives tiles of 299, icons of 199, a small
        // padding of 11 and an overlay padding of 71.
        int quarterWidth = screenWidth / 2;
        int iconSize = (quarterWidth * 2) / 3;
        int smallIconPadding = (screenWidth * 2) / 100;
        int padding = (screenWidth * 12) / 100;

        // The tile builders take these values in different parameter orders, so each argument list
        // must follow its own builder's signature rather than the calls next to it.
        tilesContainer.addView(buildDocumentsTile(context, activity, margin, quarterWidth, iconSize, padding, smallIconPadding));
        tilesContainer.addView(buildDownloadsTile(context, activity, quarterWidth, iconSize, padding, margin, smallIconPadding));
        tilesContainer.addView(buildPicturesTile(context, activity, quarterWidth, iconSize, padding, margin, smallIconPadding));
        tilesContainer.addView(buildVideosTile(context, activity, quarterWidth, iconSize, padding, margin, smallIconPadding));

        // Added last, this layer sits above the list and the tiles whenever it is visible, and
        // because it is clickable it takes the touches meant for them.
        secondaryContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams secondaryContainerLayParams = new RelativeLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        secondaryContainer.setLayoutParams(secondaryContainerLayParams);
        secondaryContainer.setBackgroundColor(Color.WHITE);
        secondaryContainer.setVisibility(View.GONE);
        secondaryContainer.setClickable(true);
        pageFrame.addView(secondaryContainer);

        return contentWrapper;
    }
}
