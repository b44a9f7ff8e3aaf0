/*
 * Holds pages in place against the scroll and shrinks the centred page as it moves away, hiding
 * pages more than half a page from the centre.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        if(Math.abs(position) < 0.5) {
            page.setVisibility(View.VISIBLE);
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else if(Math.abs(position) > 0.5) {
            page.setVisibility(View.GONE);

        }
    }
}
