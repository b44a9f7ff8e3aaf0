// Stand-in for the outside ad SDK's flag store, under the minified name ads.loader.AdRequestLauncher uses (the SDK is not served here): every flag is off.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbdc;

/** Reads the ad SDK's flags. */
public final class a0_2 {

    private static final a0_2 INSTANCE = new a0_2();

    private a0_2() {
    }

    public static a0_2 c() {
        return INSTANCE;
    }

    /** The flag's value: always off. */
    public Object zza(zzbdc flag) {
        return Boolean.FALSE;
    }
}
