// Stand-in for the outside ad SDK's logger, under the minified name adview.AdContainer uses (the SDK is not served here): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs the ad SDK's errors. */
public final class zzcbn {

    private zzcbn() {
    }

    public static void zzh(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
