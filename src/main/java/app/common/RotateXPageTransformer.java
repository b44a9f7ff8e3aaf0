/*
 * Holds each page in place against the scroll and flips it about its horizontal axis. Only the
 * page within half a page of the centre is shown, and a far camera distance limits perspective
 * distortion.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateXPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setCameraDistance(20000);
        if(position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        if (position < -1) { // ]-Infinity,-1[
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            page.setAlpha(1);
            // (2 - |position|) * 180 gives 360 at position 0 and 270 at -0.5, so the visible page
            // turns from edge-on to face-on.
            page.setRotationX((1 - Math.abs(position) + 1) * 180);

        } else if (position <= 1) { // (0,1]
            page.setAlpha(1);
            page.setRotationX((1 - Math.abs(position) + 1) * (-180));

        } else { // ]1,+Infinity]
            page.setAlpha(0);

        }
    }
}
