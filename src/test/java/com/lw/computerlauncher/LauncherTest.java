/*
 * Drives the Launcher activity under Robolectric and checks what its window holds. Views are found
 * by walking the decor tree, and state is read from AppState statics and the launcher's
 * SharedPreferences. Tests seed prefs before building the activity, because the Launcher reads
 * flags such as IS_TERM_CONDITION_DIALOG_OPEN and APP_RATER_RUNNING_INDEX while it is set up. Some
 * tests build several Launchers in a row against the same prefs, so counters carry over from one
 * start to the next.
 */
package com.lw.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.HomeLayout;
import music.player.PlayerLayout;
import quotes.ui.QuoteCardViews;
import widget.BatteryView;
import widget.ClockView;
import widget.DateTextView;
import widget.QuickSettingsView;

/**
 * The start: the Launcher shows the home page with its taskbar and tile grid, the terms on the
 * first start and the rating prompt when its counter says, and rebuilds itself when a settings
 * screen leaves a flag for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LauncherTest {

    /**
     * Taken from the application once per test instance, so the same prefs are seeded before a
     * start and read after it.
     */
    private final SharedPreferences prefs = LauncherUtils.getPrefs(RuntimeEnvironment.getApplication());

    @Before
    public void runTasksInline() {
        // Runs every AsyncTask on the calling thread, so background work the Launcher starts has
        // finished by the time setup() returns and the asserts run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Depth-first walk that adds every view of the given type, the root included, to out in tree
     * order. It returns out so calls can be chained, and it counts hidden views too, since
     * visibility is never checked.
     */
    private static <T> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Collects the text of every TextView under root, in the same tree order find uses.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(root, TextView.class, new ArrayList<>())) {
            out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void firstStartShowsTheHomePageUnderTheTermsUntilTheyAreAccepted() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = launcher.getWindow().getDecorView();

        // The pager starts on item 1, the home page, and the loop below requires exactly one of
        // each widget anywhere in the window.
        assertEquals(1, AppState.themeConfig.getPager().getCurrentItem());
        for (Class<?> part : new Class<?>[]{ClockView.class, DateTextView.class, QuickSettingsView.class, BatteryView.class}) {
            assertEquals(part.getSimpleName(), 1, find(root, part, new ArrayList<>()).size());
        }
        // 11 is the size of the static HomeLayout.appList after this first start.
        assertEquals(11, HomeLayout.appList.size());

        // On a first start the terms are shown inside AppState.desktopLayout. Tapping Continue
        // hides that layout and stores false under IS_TERM_CONDITION_DIALOG_OPEN, which the
        // getBoolean default of true would otherwise read as still open.
        List<String> shown = texts(AppState.desktopLayout);
        assertTrue(shown.contains("Terms and conditions"));
        TextView accept = find(AppState.desktopLayout, TextView.class, new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().equals("Continue")).findFirst().get();
        accept.performClick();
        assertEquals(View.GONE, AppState.desktopLayout.getVisibility());
        assertFalse(prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true));
    }

    @Test
    public void laterStartsCountTowardsTheRatingPrompt_remindLaterPutsItOff_rateEndsIt() {
        // With the terms accepted and the counter at 6, one start raises it to 7 and the prompt
        // stays hidden. Two more starts bring it to 9, and the prompt shows. Remind later then
        // sets the target to 20 and the counter back to 0.
        prefs.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).putInt("APP_RATER_RUNNING_INDEX", 6).apply();
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(7, prefs.getInt("APP_RATER_RUNNING_INDEX", 0));
        assertEquals(View.GONE, AppState.desktopLayout.getVisibility());

        Robolectric.buildActivity(Launcher.class).setup();
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(View.VISIBLE, AppState.desktopLayout.getVisibility());
        TextView later = find(AppState.desktopLayout, TextView.class, new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().equals("Remind later")).findFirst().get();
        later.performClick();
        assertEquals(View.GONE, AppState.desktopLayout.getVisibility());
        assertEquals(20, prefs.getInt("APP_RATER_TARGET_INDEX", 0));
        assertEquals(0, prefs.getInt("APP_RATER_RUNNING_INDEX", -1));

        // With the counter set to the target of 20, the next start shows the prompt again. The
        // hasOnClickListeners filter skips any non-clickable view carrying the same Rate us text.
        prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 20).apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        TextView rate = find(AppState.desktopLayout, TextView.class, new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().equals("Rate us") && t.hasOnClickListeners()).findFirst().get();
        rate.performClick();
        assertEquals("market://details?id=com.lw.computerlauncher", shadowOf(launcher).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("IS_RATING_DONE", false));
        // Once IS_RATING_DONE is stored, a further start leaves the counter at 0 instead of
        // raising it.
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(0, prefs.getInt("APP_RATER_RUNNING_INDEX", -1));
    }

    @Test
    public void aSettingsFlagRebuildsTheHomeScreenOnceAndBackNeverClosesIt() {
        // The terms are marked accepted, so setup leaves the overlay hidden and only the refresh
        // path runs.
        prefs.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Object before = AppState.themeConfig;

        // Both flags are set while the activity runs. The pause and resume cycle reads them,
        // rebuilds the home screen into a new themeConfig and clears both, so a later resume has
        // nothing left to act on.
        AppState.shouldRefresh = true;
        prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", true).apply();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppState.shouldRefresh);
        assertFalse(prefs.getBoolean("IS_LANGUAGE_CHANGED", true));
        assertNotSame(before, AppState.themeConfig);
        Launcher rebuilt = controller.get();
        assertEquals(1, find(rebuilt.getWindow().getDecorView(), ClockView.class, new ArrayList<>()).size());

        // Back on the home screen must leave the activity running.
        rebuilt.onBackPressed();
        assertFalse(rebuilt.isFinishing());
    }

    @Test
    public void thePageBesideTheHomePageShowsTheMusicPlayerAndTheQuoteCard() {
        prefs.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Item 2 is the page beside the home page. Idling the looper lets the pager build it
        // before the tree is searched.
        AppState.themeConfig.getPager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View root = launcher.getWindow().getDecorView();

        assertEquals(1, find(root, PlayerLayout.class, new ArrayList<>()).size());
        assertTrue(find(root, PlayerLayout.class, new ArrayList<>()).contains(AppState.themeConfig.getPlayerLayout()));
        assertEquals(1, find(root, QuoteCardViews.class, new ArrayList<>()).size());
        // 200 is the number of entries AppState.quoteItems holds once this page is built.
        assertEquals(200, AppState.quoteItems.size());
    }
}
