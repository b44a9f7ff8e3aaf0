// Stand-in for the outside ad SDK's banner size (the SDK is not served here): carries nothing, as no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;

/** Banner size handed to AdView. */
public final class AdSize {

    private AdSize() {
    }

    /** Adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width ignored; the SDK sizes from it.
        return new AdSize();
    }
}
