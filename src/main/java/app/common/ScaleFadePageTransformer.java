package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleFadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Scale never drops below 0.65 and alpha never below 0.3 within one page: at 0.5,
            // scale is 0.65 and alpha 0.5.
            page.setScaleX(Math.max(.65f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(.65f, 1 - Math.abs(position)));
            page.setAlpha(Math.max(.3f, 1 - Math.abs(position)));


        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
