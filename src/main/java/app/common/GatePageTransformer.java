/*
 * Holds pages still against the scroll and swings them like gate doors. The left page turns about
 * its left edge and the right page about its right edge, reaching 90 degrees one page away.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GatePageTransformer implements ViewPager.PageTransformer {
    private String TAG = "GateAnimationn";

    @Override
    public void transformPage(View view, float position) {


        view.setTranslationX(view.getWidth() * -position);

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1);
            view.setPivotX(0);
            // At position -0.5 the page is turned 45 degrees about its left edge.
            view.setRotationY(90 * Math.abs(position));


        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);

            view.setPivotX(view.getWidth());
            view.setRotationY(-90 * Math.abs(position));


        } else { // (1,+Infinity]
            view.setAlpha(0);


        }

    }
}
