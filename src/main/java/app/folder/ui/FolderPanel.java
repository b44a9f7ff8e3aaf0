/*
 * Shows a full-screen picker for choosing which apps belong to the current folder, and saves that
 * choice. createView builds the list, an update button and a loading overlay, reads the folder's
 * entries from AppState.currentView, and starts FolderLoadTask. That task fills folderItems off
 * the UI thread and then attaches an AppListAdapter over it. saveFolder turns the checked items
 * into entries for the folder and hands them to FolderOps. With none checked, it calls
 * FolderOps.refreshIconsQuad with the first entry and closes the folder popup. All state lives in
 * static fields, so only the panel built last is tracked.
 */
package app.folder.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.model.AppEntry;
import folder.FolderOps;

public class FolderPanel {

    /**
     * Holds the entries of the folder being edited, taken from the folder-list tag on
     * AppState.currentView. createView keeps the previous value when currentView is null.
     */
    private static List<AppEntry> apps;
    private static RecyclerView recycler;
    /**
     * Filled in the background by FolderLoadTask and read by the adapter and by saveFolder.
     * onPreExecute replaces it with a new list on each load, so a reload never appends to the old
     * one.
     */
    private static List<AppInfo> folderItems = new ArrayList<>();
    private static RelativeLayout loadingView;
    private static RoundedBorderLayout updateButton;

    public static RelativeLayout createView(Context context, Activity activity) {
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
        //  Main layout
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams1);

        //  Recycler
        recycler = new RecyclerView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recycler.setLayoutParams(layoutParams2);
        recycler.setY(0);

        // The bottom padding equals the update button's height, 16% of the screen width (172 px on
        // a 1080 px screen). setClipToPadding(false) lets rows scroll through that area while the
        // last row can still rest above the button.
        int y = (AppState.themeConfig).getScreenWidth() * 16 / 100;
        recycler.setPadding(0, 0, 0, y);
        recycler.setBackgroundColor(Color.parseColor("#00000000"));
        recycler.setClipToPadding(false);
        layout.addView(recycler);

        //  Get list of apps in folder
        if(AppState.currentView != null)
            apps = (List<AppEntry>) AppState.currentView.getTag(R.string.TAG_FOLDER_LIST);

        //  Update button
        layout.addView(createUpdateButton(context, activity));

        //  Loading view
        loadingView = LauncherUtils.createLoadingView(context, (AppState.themeConfig).getScreenWidth(), (AppState.themeConfig).getPadding(), context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        // updateButton and loadingView must both be assigned before the task starts. execute()
        // runs onPreExecute immediately on this thread, and onPreExecute touches both.
        loadingView.setVisibility(View.GONE);
        layout.addView(loadingView);

        //  Task to load list of apps
        new FolderLoadTask(context, activity).execute();

        //  Return layout
        return layout;
    }

    private static class FolderLoadTask extends AsyncTask<String, Void, String> {
        Context context;
        Activity activity;

        FolderLoadTask(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        /**
         * Runs on the UI thread after the background load. It swaps the loading overlay for the
         * update button and binds folderItems to a new AppListAdapter.
         */
        @Override
        protected void onPostExecute(String s) {
            loadingView.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
            LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
            LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(context, 1);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler.setLayoutManager(linearLayoutManager);
            AppListAdapter adapter = new AppListAdapter(context, activity, folderItems, (AppState.themeConfig).getScreenWidth(), (AppState.themeConfig).getCellWidth(), (AppState.themeConfig).getCellHeight(),
                    (AppState.themeConfig).getIconShapeNumber(), (AppState.themeConfig).getPadding(), (AppState.themeConfig).getTileColor(), (AppState.themeConfig).getIconWidth(), (AppState.themeConfig).getIconHeight(),
                    (AppState.themeConfig).getTextSize(), (AppState.themeConfig).getTypeface());
            recycler.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            updateButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            folderItems = new ArrayList<>();
            LauncherUtils.setSystemBarColors(activity, "80000000", "80000000");
        }

        @Override
        protected String doInBackground(String... strings) {
            LauncherUtils.loadSelectableApps(context, folderItems, apps);
            return null;
        }
    }

    private static RelativeLayout createUpdateButton(Context context, Activity activity) {
        // The button is 90% of the screen width and 16% of it tall, e.g. 972 by 172 on a 1080 px
        // screen. Its title fills the same box and centres the label.
        int width = (AppState.themeConfig).getScreenWidth() * 90 / 100;
        int height = (AppState.themeConfig).getScreenWidth() * 16 / 100;

        updateButton = new RoundedBorderLayout(context, (AppState.themeConfig).getThemeColor());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        updateButton.setLayoutParams(layoutParams1);
        updateButton.setGravity(Gravity.CENTER_VERTICAL);
        updateButton.setBackgroundColor(Color.parseColor("#00000000"));

        // update title
        TextView title = new TextView(context);
        title.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        title.setText(context.getResources().getString(R.string.update));
        title.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(title, 16, (AppState.themeConfig).getTextSize(), "FFFFFF", (AppState.themeConfig).getTypeface(), Typeface.BOLD);
        updateButton.addView(title);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFolder(context, activity);
            }
        });

        return updateButton;
    }

    public static void saveFolder(Context context, Activity activity) {
        // The folder id and name come from tags on AppState.currentView. The name tag is the one
        // that the header's rename writes.
        String folderId = (String) AppState.currentView.getTag(R.string.TAG_FOLDER_ID);
        String folderName = (String) AppState.currentView.getTag(R.string.TAG_APP_NAME);

        AppState.isSearchActive = false;

        List<AppInfo> tempList1 = new ArrayList<>();

        // Only checked items are kept. Each is copied into a new AppInfo that carries just the
        // folder id, label, package and activity.
        for (int i = 0; i < folderItems.size(); i++) {
            if (folderItems.get(i).isChecked()) {
                AppInfo info = new AppInfo();
                info.setFolderId(folderId);
                info.setLabel(folderItems.get(i).getLabel());
                info.setPackageName(folderItems.get(i).getPackageName());
                info.setActivityName(folderItems.get(i).getActivityName());
                tempList1.add(info);
            }
        }

        // With at least one pick, the picks go to FolderOps.openFolderIcons with the folder id and
        // name. With none, the first current entry goes to refreshIconsQuad, so apps must not be
        // empty here; then the list is cleared and the folder popup and desktop overlay are
        // hidden.
        if (tempList1.size() > 0) {
            FolderOps.openFolderIcons(context, activity, tempList1, folderId, folderName);
        } else {
            FolderOps.refreshIconsQuad(context, activity, apps.get(0).getLabel(), apps.get(0).getPackageName(), apps.get(0).getActivityName(), folderId);

            apps.clear();
            AppState.folderContainer.setVisibility(View.GONE);

            if ((AppState.desktopLayout) != null) {
                (AppState.desktopLayout).removeAllViews();
                (AppState.desktopLayout).setVisibility(View.GONE);
                (AppState.desktopLayout).setBackgroundColor(Color.parseColor("#00000000"));
            }

        }

    }
}
