/*
 * A GridLayoutManager whose int constructor argument is passed on as the span count. It lays out
 * children as usual, but it logs and drops any IndexOutOfBoundsException thrown during layout
 * instead of letting it propagate.
 */
package com.lw.computerlauncher.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int i) {
        super(context, i);
    }

    // Swallows the index inconsistency RecyclerView can raise while laying out children
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler , RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
