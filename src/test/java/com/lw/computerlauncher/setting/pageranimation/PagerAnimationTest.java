/*
 * Drives the home launcher and the pager animation settings screen together under Robolectric to
 * check that a chosen transition reaches the preferences, the preview pager and the home pager.
 * The launcher is built first so AppState.themeConfig holds its pager. It is then paused while the
 * settings screen is built, and a view-tree walk collects that screen's clickable tiles and
 * preview pager. Private ViewPager fields are read by reflection so the installed transformer and
 * scroller types can be checked directly. Resuming home and idling the main looper is the step
 * after which the home pager must carry the saved effect.
 */
package com.lw.computerlauncher.setting.pageranimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lw.computerlauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.ScalePageTransformer;
import app.launcher.ui.DurationScroller;
import app.launcher.ui.PagingViewPager;

/** Settings → Pager animation: the chosen effect is saved, previewed, and the home pager takes it. */
@RunWith(RobolectricTestRunner.class)
public class PagerAnimationTest {

    /**
     * Depth-first walk that puts every PagingViewPager in pagers and every clickable
     * RelativeLayout in tiles. It never descends into a ViewPager, so views inside a pager's pages
     * are neither counted as tiles nor searched.
     */
    private static void collect(View v, List<View> tiles, List<PagingViewPager> pagers) {
        if (v instanceof PagingViewPager) {
            pagers.add((PagingViewPager) v);
        } else if (v instanceof RelativeLayout && v.hasOnClickListeners()) {
            tiles.add(v);
        }
        if (v instanceof ViewGroup && !(v instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), tiles, pagers);
            }
        }
    }

    /**
     * Looks the field up on ViewPager itself rather than on the owner's runtime class, so it also
     * works for PagingViewPager subclasses. getDeclaredField throws NoSuchFieldException if the
     * name is absent.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = ViewPager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void choosingAnEffectSavesAndPreviewsItAndTheHomePagerTakesIt() throws Exception {
        // The flag is written to the launcher preferences before buildActivity, so the launcher
        // reads this stored value during setup.
        LauncherUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // Baseline: the home pager has no transformer before any effect is chosen, so the final
        // assertion can only pass through the settings change.
        assertEquals(null, field(AppState.themeConfig.getPager(), "mPageTransformer"));

        // Pausing home stands for leaving it to open settings; the later resume is the step
        // expected to pick up the saved effect.
        home.pause();
        PagerAnimationActivity screen = Robolectric.buildActivity(PagerAnimationActivity.class).setup().get();
        List<View> tiles = new ArrayList<>();
        List<PagingViewPager> pagers = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), tiles, pagers);
        assertEquals(9, tiles.size());
        // Clicks the third tile (index 2); the assertions below expect it to store 3 and to
        // install a ScalePageTransformer on the preview pager.
        tiles.get(2).performClick();
        // Advances the main looper by three seconds of fake time so posted and delayed work from
        // the click runs before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(3, LauncherUtils.getPrefs(screen).getInt("PAGER_ANIMATION_NO", 0));
        assertTrue(field(pagers.get(0), "mPageTransformer") instanceof ScalePageTransformer);
        assertTrue(field(pagers.get(0), "mScroller") instanceof DurationScroller);

        // Resume plus idle runs the home activity's resume path and its queued callbacks, after
        // which its pager must hold a ScalePageTransformer.
        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field(AppState.themeConfig.getPager(), "mPageTransformer") instanceof ScalePageTransformer);
    }
}
