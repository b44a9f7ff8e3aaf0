/*
 * A layout that intercepts the back key before the soft keyboard handles it and sends it to the
 * registered activity. BindAppActivity registers itself, so a back press inside the search bar
 * goes to its onBackPressed, which closes an open search. The first, non-repeated press starts
 * tracking and the matching uncancelled release triggers the call. Every other case uses the
 * default dispatch.
 */
package com.lw.computerlauncher.bindappactivity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class BindAppSearchLayout extends RelativeLayout {

    /**
     * Static, so it is shared by all instances. It stays null until setSearchActivity runs, and
     * while null, back keys are not intercepted.
     */
    private static Activity searchActivity;

    // Consume the back key before the IME sees it and forward it to the search activity.
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        Log.d("SearchLayout", "dispatchKeyEventPreIme(" + event + ")");
        if (searchActivity != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();

                if (state != null) {
                    // Repeats from a held key are not tracked and fall through to the default
                    // dispatch.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        state.startTracking(event, this);
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP
                            && !event.isCanceled() && state.isTracking(event)) {
                        searchActivity.onBackPressed();
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public BindAppSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSearchActivity(Activity searchActivity) {
        BindAppSearchLayout.searchActivity = searchActivity;
    }
}
