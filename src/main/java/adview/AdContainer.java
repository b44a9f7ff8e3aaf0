/*
 * Hosts one ad view and centers it inside its own bounds. Measuring uses the child's measured size
 * when a visible child exists; otherwise it falls back to the size object returned by getAdSize.
 * Every ad getter and setter forwards to the adManager field, so that field must be set before any
 * of them is called.
 */
package adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.a3_2;
import com.google.android.gms.internal.ads.zzcbn;

import ads.AdListener;
import ads.FolderPageFactory;

public final class AdContainer extends ViewGroup {

    /**
     * Target of every ad getter and setter in this class; each of them dereferences it without a
     * null check.
     */
    private a3_2 adManager;

    protected AdContainer() {
        super(null);
    }

    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        View childAt = getChildAt(0);
        // A gone child is neither positioned nor measured.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centers the child on both axes using the space this view was given. For example, a
            // width of 300 and a child 250 wide gives a left offset of (300 - 250) / 2 = 25. The
            // coordinates are relative to this view.
            int i5 = i3 - i;
            int i6 = (i5 - measuredWidth) / 2;
            int i7 = i4 - i2;
            int i8 = (i7 - measuredHeight) / 2;
            childAt.layout(i6, i8, measuredWidth + i6, measuredHeight + i8);
        }
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        int i3;
        int measuredHeight;
        View childAt = getChildAt(0);
        // With no visible child, the reported size comes from the ad size object instead of a
        // measured view. That keeps the space reserved while the ad view is missing or gone.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            FolderPageFactory folderPageFactory = null;
            try {
                folderPageFactory = getAdSize();
            } catch (NullPointerException e) {
                zzcbn.zzh("Unable to retrieve ad size.", e);
            }
            if (folderPageFactory != null) {
                Context context = getContext();
                i3 = folderPageFactory.e(context);
                measuredHeight = folderPageFactory.c(context);
            } else {
                i3 = 0;
                measuredHeight = 0;
            }
        } else {
            measureChild(childAt, i, i2);
            i3 = childAt.getMeasuredWidth();
            measuredHeight = childAt.getMeasuredHeight();
        }
        // Suggested minimums raise the size first, then resolveSize fits it to the parent's spec.
        // For example, a desired width of 320 under AT_MOST 300 resolves to 300, and under
        // UNSPECIFIED it stays 320.
        int max = Math.max(i3, getSuggestedMinimumWidth());
        int max2 = Math.max(measuredHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(max, i), View.resolveSize(max2, i2));
    }

    public final AdListener getAdListener() {
        return this.adManager.d();
    }

    public final FolderPageFactory getAdSize() {
        return this.adManager.e();
    }

    public final String getAdUnitId() {
        return this.adManager.m();
    }

    public final void setAdListener(AdListener adListener) {
        this.adManager.t(adListener);
    }

    public final void setAdSize(FolderPageFactory folderPageFactory) {
        // A single size is passed as a one-element array.
        this.adManager.u(new FolderPageFactory[]{folderPageFactory});
    }

    public final void setAdUnitId(String str) {
        this.adManager.w(str);
    }
}
