/*
 * Exercises the hidden-apps, locked-apps, lock-screen and bind-app screens under Robolectric with
 * fake launchable apps. Each screen is driven by clicking views found by their shown text and by
 * following the intents each activity starts. Apps are registered in the shadow package manager
 * with a MAIN/LAUNCHER filter, so LauncherUtils.loadAllApps and the screens can list them. Some
 * AppState statics are reset before each test so that values from an earlier test do not carry
 * over. AsyncTasks run inline, so lists are filled before the asserts.
 */
package com.lw.computerlauncher.hiddenapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.lw.computerlauncher.bindappactivity.BindAppActivity;
import com.lw.computerlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.computerlauncher.setting.lockedapps.activity.LockScreenActivity;
import com.lw.computerlauncher.setting.lockedapps.activity.LockedAppConfigureActivity;
import com.lw.computerlauncher.setting.lockedapps.activity.LockedAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;

/** Hidden apps, locked apps and the bind-app list, as a user works them. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAndLockedAppsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppState.hiddenItems = null;
        AppState.currentView = null;
        AppState.isTimerRunning = AppState.isRepeatOn = AppState.isShuffleOn = false;
        // AsyncTasks run on the calling thread, so app lists loaded in the background are ready
        // when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Package names sort the other way round from the app names.
        install("Calculator", "z.calc");
        install("Music", "a.music");
    }

    /**
     * Registers pkg/pkg.Main as an activity labelled with the given name and gives it a MAIN
     * action with the LAUNCHER category, which is what launcher queries match. addOrUpdateActivity
     * writes the changed label back.
     */
    private void install(String name, String pkg) {
        ActivityInfo info = shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, pkg + ".Main"));
        info.nonLocalizedLabel = name;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), filter);
        } catch (Exception e) {
            // addIntentFilterForActivity declares a checked exception; it is rethrown as an
            // assertion failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Lays the screen out and returns the view showing the text, or null. */
    private static TextView find(Activity activity, String text) {
        // Idles the main looper so posted updates have run, then measures and lays out the decor
        // view at exactly 1080 by 1920. A RecyclerView creates its item views only during layout,
        // so without this pass the list rows would not be in the tree.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    /**
     * Depth-first and first match wins. A view is returned only if it is shown (visible along with
     * all its parents) and its whole text equals the given text; null when none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the names of the apps LauncherUtils.loadAllApps puts in the list, in the order it
     * adds them, as the drawer's contents.
     */
    private static ArrayList<String> drawerNames(Context context) {
        ArrayList<LockItem> apps = new ArrayList<>();
        LauncherUtils.loadAllApps(context, apps);
        ArrayList<String> names = new ArrayList<>();
        for (LockItem app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    @Test
    public void hidingAnAppInThePickerTakesItOutOfTheDrawer() {
        HiddenAppsActivity activity = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        // With nothing hidden yet, the empty-list message is shown.
        assertNotNull(find(activity, context.getString(R.string.noHiddenApp)));
        // "+" is the third icon of the header.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        ((View) find(activity, "Calculator").getParent()).performClick();
        // After back, the drawer check below finds Calculator gone while Music stays.
        activity.onBackPressed();

        assertTrue(drawerNames(context).contains("Music"));
        assertFalse(drawerNames(context).contains("Calculator"));
        // The screen starts again, showing the hidden app without asking for the password.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        HiddenAppsActivity again = Robolectric.buildActivity(HiddenAppsActivity.class, restart).setup().get();
        assertNotNull(find(again, "Calculator"));
        // Only hidden apps are listed there, so Music is absent.
        assertEquals(null, find(again, "Music"));
    }

    @Test
    public void aLockedAppOpensOnlyAfterTheLockScreen() {
        // Gmail has a tile on the home grid from the start.
        install("Gmail", "com.google.android.gm");
        // First set-up: the recovery answer, then the locked-apps list it opens.
        LockedAppConfigureActivity configure = Robolectric.buildActivity(LockedAppConfigureActivity.class).setup().get();
        TextView done = find(configure, context.getString(R.string.done));
        // findEdit takes the first EditText in tree order, so the answer goes to the first field
        // on the screen.
        findEdit(configure.getWindow().getDecorView()).setText("7");
        done.performClick();
        assertTrue(configure.isFinishing());
        // Done with an answer closes the set-up screen and starts LockedAppsActivity.
        Intent next = shadowOf(configure).getNextStartedActivity();
        assertEquals(LockedAppsActivity.class.getName(), next.getComponent().getClassName());
        LockedAppsActivity lockedApps = Robolectric.buildActivity(LockedAppsActivity.class, next).setup().get();
        // Built from the set-up intent, the list opens directly and starts no lock screen.
        assertEquals(null, shadowOf(lockedApps).getNextStartedActivity());
        ((View) find(lockedApps, "Music").getParent()).performClick();
        ((View) find(lockedApps, "Gmail").getParent()).performClick();
        // The lock checks below show that tapping the Music row and the row of the app installed
        // above locked both of them.
        lockedApps.onBackPressed();
        // Opened again later, the list first asks for the unlock.
        LockedAppsActivity later = Robolectric.buildActivity(LockedAppsActivity.class).setup().get();
        // A fresh LockedAppsActivity, not built from the set-up intent, at once starts
        // LockScreenActivity for a result.
        assertEquals(LockScreenActivity.class.getName(), shadowOf(later).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Given the package and activity of a locked app, the launcher does not start the app; it
        // starts the lock screen for a result with request code 1002.
        LauncherUtils.launchAppWithLockCheck(launcher, launcher, "a.music", "a.music.Main", null);
        ShadowActivity.IntentForResult lock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(LockScreenActivity.class.getName(), lock.intent.getComponent().getClassName());
        assertEquals(1002, lock.requestCode);
        // The lock screen is built from that intent and given the answer 7 typed at set-up; Unlock
        // then sets result code 1001.
        LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class, lock.intent).setup().get();
        findEdit(lockScreen.getWindow().getDecorView()).setText("7");
        find(lockScreen, context.getString(R.string.unlock)).performClick();
        assertEquals(1001, shadowOf(lockScreen).getResultCode());

        // Handing that result back to the launcher under the intent it came from makes the
        // launcher start the app, here a.music/a.music.Main.
        shadowOf(launcher).receiveResult(lock.intent, 1001, shadowOf(lockScreen).getResultIntent());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("a.music", "a.music.Main"), started.getComponent());
        // An app that is not locked opens at once.
        LauncherUtils.launchAppWithLockCheck(launcher, launcher, "z.calc", "z.calc.Main", null);
        assertEquals("z.calc", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // The home tile stores no activity name; it asks for the answer too.
        ((View) find(launcher, "Gmail").getParent()).performClick();
        // The tile carries only a package, yet the lock intent gets the .Main activity that the
        // install helper registered for that package.
        lock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1002, lock.requestCode);
        assertEquals("com.google.android.gm.Main", lock.intent.getStringExtra("activityName"));
    }

    /**
     * Depth-first search returning the first EditText, shown or not; null when the tree has none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWrongAnswerKeepsTheAppLocked() {
        // The stored answer is seeded directly, so no set-up screen is needed; the intent passes
        // the package and activity names as extras.
        LauncherUtils.getPrefs(context).edit().putString("SAVED_SECURITY_ANS", "7").apply();
        Intent intent = new Intent(context, LockScreenActivity.class).putExtra("pkgName", "a.music").putExtra("activityName", "a.music.Main");
        LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        findEdit(lockScreen.getWindow().getDecorView()).setText("8");
        find(lockScreen, context.getString(R.string.unlock)).performClick();
        // A wrong answer leaves the screen open and sets no result, which reads as
        // RESULT_CANCELED.
        assertFalse(lockScreen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lockScreen).getResultCode());
    }

    @Test
    public void bindAppSearchFindsAppsByName() {
        BindAppActivity activity = Robolectric.buildActivity(BindAppActivity.class).setup().get();
        // The side index is built from the names: C and M, not the packages' a and z.
        LinearLayout index = activity.findViewById(R.id.sideIndex);
        // The index letters follow the labels: Calculator gives C before Music's M, even though
        // its package z.calc sorts after a.music.
        assertEquals("C", ((TextView) index.getChildAt(0)).getText().toString());
        assertEquals("M", ((TextView) index.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.searchViewBack).performClick();
        ((EditText) activity.findViewById(R.id.appsearchEt)).setText("calcu");
        RecyclerView list = activity.findViewById(R.id.app_list_recycler_view);
        // Typing the lower-case calcu leaves one item, so the match ignores case.
        assertEquals(1, list.getAdapter().getItemCount());
        ((View) find(activity, "Calculator").getParent()).performClick();
        // Picking an app finishes the bind screen without starting any activity.
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
