/*
 * ViewPager that can ignore touch, so pages change only from code, and whose scroll animation
 * speed can be scaled. The constructor swaps the pager's internal scroller for a DurationScroller
 * through reflection. setScrollDurationFactor forwards its factor to that scroller.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class PagingViewPager extends ViewPager {
    private DurationScroller scroller = null;
    private boolean pagingEnabled = true;

    public PagingViewPager(Context context){
        super(context);
        initScroller();
    }

    /**
     * Runs after the ViewPager constructor, so the scroller that constructor built is replaced.
     * The static interpolator is read with get(null), so the new scroller animates with the same
     * curve.
     */
    private void initScroller() {
        try{
            // Use reflection to reach in and edit the Scroller field
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            scroller = new DurationScroller(this.getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        }
        catch(Exception e){

        }
    }

    /**
     * When paging is off, returning false here and in onTouchEvent leaves events to child views
     * and keeps swipes from turning pages.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setScrollDurationFactor(double scrollFactor){
        scroller.setScrollFactor(scrollFactor);
    }
}
