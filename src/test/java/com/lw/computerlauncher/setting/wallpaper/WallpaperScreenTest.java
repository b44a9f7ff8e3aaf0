/*
 * Opens the wallpaper grid, taps a thumbnail, follows the started intent into the apply screen and
 * checks what Apply does. openSecondWallpaper links the two activities: it captures the intent the
 * grid starts and builds ApplyWallpaperActivity from it, so both tests begin from the same chosen
 * wallpaper. findText locates controls by their visible text, and the grandparent of the Apply
 * label is clicked as the touch target. Native graphics mode runs bitmap work on real native
 * graphics, so the shadow WallpaperManager receives an actual system bitmap.
 */
package com.lw.computerlauncher.setting.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.common.AppState;
import app.common.LauncherUtils;

/** Choosing a wallpaper in the grid and applying it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperScreenTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if no view matches. contentEquals compares directly against the
     * CharSequence returned by getText.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ApplyWallpaperActivity openSecondWallpaper() {
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // The RecyclerView is taken as the first child of the view with id base. Child index 1 is
        // the second laid-out thumbnail, which exists only because setup has already laid out the
        // list.
        RecyclerView list = (RecyclerView) ((ViewGroup) grid.findViewById(com.lw.computerlauncher.R.id.base)).getChildAt(0);
        list.getChildAt(1).performClick();
        // Robolectric records the started intent instead of launching it. It is read back here,
        // checked to carry wallpaperNumber 42, and reused to build the apply screen.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(42, intent.getIntExtra("wallpaperNumber", 0));
        return Robolectric.buildActivity(ApplyWallpaperActivity.class, intent).setup().get();
    }

    /** Tapping the second thumbnail and Apply stores wallpaper 42 and sets it as the system wallpaper. */
    @Test
    public void applyStoresAndSetsTheWallpaper() throws Exception {
        ApplyWallpaperActivity apply = openSecondWallpaper();
        SharedPreferences prefs = LauncherUtils.getPrefs(apply);
        View root = apply.getWindow().getDecorView();
        ((View) findText(root, "Apply").getParent().getParent()).performClick();
        // Polls up to 100 times, 100 ms apart (about ten seconds of real time), because the apply
        // work completes outside the main looper. Each idle runs the main-looper callbacks that
        // post the confirmation text.
        for (int i = 0; i < 100 && findText(root, "Wallpaper applied") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(findText(root, "Wallpaper applied"));
        assertEquals(42, prefs.getInt("WALLPAPER_NUMBER", 0));
        assertTrue(AppState.shouldRefresh);
        // A non-null system bitmap in the shadow wallpaper manager shows the image was actually
        // set, not merely recorded in preferences.
        assertNotNull(shadowOf(WallpaperManager.getInstance(apply)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** Apply on the wallpaper already in use says so and sets nothing. */
    @Test
    public void applyingTheCurrentWallpaperSaysAlreadyApplied() {
        ApplyWallpaperActivity apply = openSecondWallpaper();
        // Pre-storing 42 makes the chosen wallpaper the current one, which selects the
        // already-applied branch instead of setting it.
        LauncherUtils.getPrefs(apply).edit().putInt("WALLPAPER_NUMBER", 42).apply();
        View root = apply.getWindow().getDecorView();
        ((View) findText(root, "Apply").getParent().getParent()).performClick();
        // A single idle is enough here because the test expects no background work before the
        // message appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(root, "This wallpaper is already applied"));
        // A null system bitmap confirms WallpaperManager was never given an image.
        assertNull(shadowOf(WallpaperManager.getInstance(apply)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
