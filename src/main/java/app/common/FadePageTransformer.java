/*
 * Holds each page in place against the scroll and fades it by its distance from the centre, for
 * example to alpha 0.75 at ±0.25.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(view.getWidth() * -position);
        float alpha = 1 - Math.abs(position);

        view.setAlpha(alpha);
    }
}
