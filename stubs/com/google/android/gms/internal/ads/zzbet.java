// Stand-in for the outside ad SDK's remote flag, under the minified name ads.loader.AdRequestLauncher uses (the SDK is not served here): always off.
package com.google.android.gms.internal.ads;

/** A remote flag of the ad SDK. */
public final class zzbet {

    public static final zzbet zzk = new zzbet();

    private zzbet() {
    }

    /** The flag's value: always off. */
    public Object zze() {
        return Boolean.FALSE;
    }
}
