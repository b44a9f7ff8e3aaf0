// Stand-in for the outside ad SDK's video controller, under the minified name t1.y_2 uses (the SDK is not served here): a type only.
package com.google.android.gms.ads.internal.client;

/** Video controller of an ad. */
public interface r2_2 {
}
