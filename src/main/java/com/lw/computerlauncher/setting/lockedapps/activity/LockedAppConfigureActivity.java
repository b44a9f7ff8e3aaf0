/*
 * Hosts the recovery-answer set-up page as the activity's whole content, and publishes itself in a
 * static field so that page can close it.
 */
package com.lw.computerlauncher.setting.lockedapps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.ui.PasswordRecoveryFragment;

/**
 * First-time set-up of the app lock: hosts PasswordRecoveryFragment, which stores the recovery
 * answer, sets IS_APP_LOCK_DONE, finishes this screen through the static instance and opens
 * LockedAppsActivity.
 */
public class LockedAppConfigureActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static LockedAppConfigureActivity instance;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before the fragment is added, so the fragment can always reach and finish this
        // screen through instance.
        instance = this;
        if (bundle == null) {
            // The page is added only on first creation. After a re-creation the fragment manager
            // restores it itself, and adding it again would stack a second copy.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, PasswordRecoveryFragment.newInstance(0)).commit();
        }
    }
}
