// Stand-in for the outside ad SDK's native-ad request options, under the minified name t1.u_2 uses (the SDK is not served here): a type only.
package com.google.android.gms.ads.nativead;

/** Options of a native-ad request. */
public interface d_2 {
}
