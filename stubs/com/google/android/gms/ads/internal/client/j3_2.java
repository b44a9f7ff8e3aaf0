// Stand-in for the outside ad SDK's loaded-ad core, under the minified name ads.loader.AdRequestLauncher uses (the SDK is not served here): a type with the one member read.
package com.google.android.gms.ads.internal.client;

/** Core of a loaded ad. */
public interface j3_2 {
    /** The ad's id. */
    String a();
}
