/*
 * Leaves the current page and pages on the left at full size. A page arriving from the right is
 * held against the scroll while it grows and fades in.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            // This reset undoes the shrink and offset the page had while it was on the right.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            // At 0.25 the page is shown at 75% scale and alpha, pinned in place by the opposite
            // translation.
            float oneMinus = 1.0f - Math.abs(position);
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(oneMinus);
            page.setScaleX(oneMinus);
            page.setScaleY(oneMinus);
        } else {
            page.setAlpha(0);
        }
    }
}
