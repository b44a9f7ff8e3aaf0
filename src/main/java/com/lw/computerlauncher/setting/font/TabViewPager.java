/*
 * Extends ViewPager with a switch that, when off, ignores all touch events so swiping cannot
 * change pages, while page changes made in code still work.
 */
package com.lw.computerlauncher.setting.font;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TabViewPager extends ViewPager {
    /**
     * Starts true; while false, both touch handlers return false without passing the event on.
     */
    private boolean enabled;

    public TabViewPager(Context context, AttributeSet attrs) {
        super (context, attrs);
        this.enabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
