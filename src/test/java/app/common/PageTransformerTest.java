package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageTransformerTest {

    @Test
    public void scaleFadeShrinksAndFadesHalfTurnedPageAndHidesOffScreenOnes() {
        View page = new View(RuntimeEnvironment.getApplication());
        new ScaleFadePageTransformer().transformPage(page, 0.5f);
        assertEquals(0.65f, page.getScaleX(), 0.001f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        new ScaleFadePageTransformer().transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
    }
}
