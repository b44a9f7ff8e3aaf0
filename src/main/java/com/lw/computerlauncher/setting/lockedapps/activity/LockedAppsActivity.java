/*
 * Shows the locked-apps picker. onCreate first checks IS_APP_LOCK_DONE and sends the user to
 * set-up when it is missing. Otherwise it builds a header and a RecyclerView, may start the lock
 * screen for a result, and starts LoadAppsTask. The task fills allApps off the main thread and
 * then sets the adapter, and an adapter being set is the sign that the list may be saved. Leaving
 * through back or the header arrow saves the ticked apps. A lock screen that does not return 1001
 * calls finish() directly, which skips onBackPressed and so saves nothing.
 */
package com.lw.computerlauncher.setting.lockedapps.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.hiddenapps.activities.HiddenAppsActivity;

import java.util.ArrayList;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;
import launcher.storage.LauncherDatabase;
import ui.adapter.AppListAdapter;

/**
 * Settings screen that chooses the locked apps. Before the first set-up it opens
 * LockedAppConfigureActivity instead; later it asks for the unlock (LockScreenActivity) unless the
 * set-up has just ended (AppState.isTimerRunning). All apps are listed with a checkbox; leaving
 * saves the ticked ones as the locked set and makes it the launcher's (AppState.hiddenItems).
 */
public class LockedAppsActivity extends Activity {
    private SharedPreferences prefs;
    private RecyclerView appsRecycler;
    private ArrayList<LockItem> allApps;
    private int screenWidth, fontSize;
    private Typeface typeface;
    private String textColor;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = LauncherUtils.getPrefs(this);
        // Without a finished set-up this screen is never shown. The set-up opens, and this
        // instance finishes and returns before any field is set.
        if (!prefs.getBoolean("IS_APP_LOCK_DONE", false)) {
            startActivity(new Intent(this, LockedAppConfigureActivity.class));
            finish();
            return;
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        fontSize = prefs.getInt("FONT_SIZE", 10);
        typeface = Typeface.createFromAsset(getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
        boolean darkMode = prefs.getBoolean(AppState.darkModeKey, false);
        String backgroundColor = darkMode ? "000000" : "FFFFFF";
        textColor = darkMode ? "FFFFFF" : "000000";

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(layout);
        // The header height is an eighth of the width, 135 px at 1080 px, and the back icon is
        // inset by a quarter of that on every side.
        int headerHeight = screenWidth / 8;
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        ImageView backButton = new ImageView(this);
        backButton.setPadding(headerHeight / 4, headerHeight / 4, headerHeight / 4, headerHeight / 4);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + textColor));
        header.addView(backButton, new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView title = new TextView(this);
        title.setText(R.string.locked_apps_title);
        LauncherUtils.styleLabel(title, 18, fontSize, textColor, typeface, Typeface.BOLD);
        header.addView(title);
        appsRecycler = new RecyclerView(this);
        appsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A height of 0 with weight 1 lets the list take all the space under the header.
        layout.addView(appsRecycler, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // PasswordRecoveryFragment sets the flag as the set-up ends, so the screen it opens does
        // not ask at once; any later opening asks.
        if (!AppState.isTimerRunning) {
            startActivityForResult(new Intent(this, LockScreenActivity.class), HiddenAppsActivity.authRequestCode);
        }
        // The flag is cleared straight away, so only the opening that comes right after set-up
        // skips the lock screen.
        AppState.isTimerRunning = false;
        // Loading starts while the lock screen may still be on top. If the unlock fails, this
        // screen finishes regardless.
        new LoadAppsTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than 1001 closes the picker, including backing out of the lock screen.
        if (requestCode == HiddenAppsActivity.authRequestCode && resultCode != 1001) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a loaded list is saved, so leaving early keeps the stored set.
        if (appsRecycler.getAdapter() != null) {
            saveLockedApps();
        }
        super.onBackPressed();
    }

    /** Replaces the stored locked apps with the ticked ones and hands them to the launcher. */
    private void saveLockedApps() {
        // The picker changes isLocked on the shared allApps items, so the chosen set is read back
        // from those items.
        ArrayList<LockItem> lockedApps = new ArrayList<>();
        for (LockItem app : allApps) {
            if (app.isLocked()) {
                lockedApps.add(app);
            }
        }
        LauncherDatabase db = new LauncherDatabase(this);
        db.open();
        // The table is emptied first so that unticked apps drop out. With nothing ticked, the
        // table stays empty.
        db.clearLockedApps();
        if (!lockedApps.isEmpty()) {
            db.saveLockedApps(lockedApps);
        }
        // The set is read back from the database rather than reusing lockedApps, so the launcher
        // gets exactly what was stored.
        AppState.hiddenItems = db.loadLockedApps();
        db.close();
    }

    private class LoadAppsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // A fresh list is created on the main thread before loading begins. The adapter only
            // receives it in onPostExecute.
            allApps = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread and fills allApps in place. The list has no adapter yet, so
            // nothing reads it in the meantime.
            LauncherUtils.loadAppsWithLockFlag(LockedAppsActivity.this, allApps);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // loadAppsWithLockFlag marks the locked apps as selected; the picker ticks isLocked.
            for (LockItem app : allApps) {
                app.setLocked(app.isSelected());
            }
            // The margin is 1/60 and the icon 1/8 of the width, so 18 px and 135 px at 1080 px.
            // The icon image is drawn at 80% of that, 108 px. The shape falls back to 1 and the
            // colour to FF0000.
            int margin = screenWidth / 60, iconSize = screenWidth / 8;
            appsRecycler.setAdapter(new AppListAdapter(LockedAppsActivity.this, LockedAppsActivity.this, allApps, screenWidth,
                    iconSize, iconSize, prefs.getInt("ICON_SHAPE_NUMBER", 1), margin, prefs.getString("ICON_SHAPE_COLOR", "FF0000"),
                    iconSize * 80 / 100, iconSize * 80 / 100, fontSize, typeface, textColor));
        }
    }
}
