// Stand-in for the outside ad SDK's flag set, under the minified name ads.loader.AdRequestLauncher uses (the SDK is not served here): flags are off, nothing to set up.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A flag of the ad SDK, and its set-up. */
public final class zzbdc {

    /** The flag for loading on a background executor. */
    public static final zzbdc zzkt = new zzbdc();

    private zzbdc() {
    }

    /** Sets up the flags: nothing to do. */
    public static void zza(Context context) {
    }
}
