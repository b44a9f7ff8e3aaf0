/*
 * A ViewPager whose swiping can be switched off at run time. While pagingEnabled is false, both
 * touch handlers return false without calling the superclass, so the pager neither intercepts nor
 * consumes touches. An IllegalArgumentException from the superclass's touch handling is printed,
 * and the touch is reported as not handled.
 */
package com.lw.computerlauncher.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so a new pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled=true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(event);
            }
        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }

        return false;
    }
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

}
