/*
 * Lets pages scroll normally while turning them about the Y axis like cube faces. The left page
 * pivots on its right edge and the right page on its left edge, reaching 90 degrees one page away.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateYPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        page.setCameraDistance(20000);
        if (position < -1) { // ]-Infinity,-1[
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            page.setAlpha(1);
            page.setPivotX(pageWidth);
            // At position -0.5 the page is turned 45 degrees about its right edge.
            page.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) { // (0,1]
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(-90 * Math.abs(position));


        } else {
            page.setAlpha(0);

        }
    }
}
