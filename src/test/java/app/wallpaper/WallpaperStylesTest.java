/*
 * Renders each wallpaper style id from 1 to 141 through IconLoadTask into the shared BitmapCache.
 * It then checks that the cache holds a bitmap under the key id + "_wallpaper" and that its inner
 * area has at least one non-zero pixel. The main looper is idled after each task, so work posted
 * back to the main thread finishes before the cache is read.
 */
package app.wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.common.BitmapCache;
import app.common.IconLoadTask;

/** Wallpaper styles as the wallpaper grid loads their thumbnails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStylesTest {

    /** Every style id 1..141 renders into a cached thumbnail that shows a picture. */
    @Test
    public void everyStyleDrawsAThumbnail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapCache cache = BitmapCache.getInstance();
        // initCache runs once before the loop; every style's bitmap is then read back from the
        // same singleton cache by its key.
        cache.initCache();
        for (int id = 1; id <= 141; id++) {
            new IconLoadTask(null, 60, 100, activity, activity, "3366FF").execute(id + "_wallpaper").get();
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap bitmap = cache.getBitmap(id + "_wallpaper");
            assertNotNull("style " + id + " failed to render", bitmap);
            boolean drawn = false;
            // x runs 3..56 and y runs 3..96, just inside the 60 and 100 passed to the task.
            // getPixel returns 0 only for a fully transparent black pixel, so any other value
            // counts as drawn, and both loops stop at the first such pixel.
            for (int x = 3; x < 57 && !drawn; x++) {
                for (int y = 3; y < 97 && !drawn; y++) {
                    drawn = bitmap.getPixel(x, y) != 0;
                }
            }
            assertTrue("style " + id + " draws nothing", drawn);
        }
    }
}
