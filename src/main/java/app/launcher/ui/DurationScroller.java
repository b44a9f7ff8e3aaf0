/*
 * Scroller whose startScroll stretches or shrinks each requested animation duration by a settable
 * factor, so a ViewPager's page-change speed can be tuned.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private double scrollFactor = 1;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double scrollFactor){
        this.scrollFactor = scrollFactor;
    }

    /**
     * The product is truncated to int, e.g. 250 ms with factor 1.5 gives 375; the default factor
     * of 1 leaves durations unchanged.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration){
        super.startScroll(
                startX,
                startY,
                dx,
                dy,
                (int) (duration * scrollFactor));
    }
}
