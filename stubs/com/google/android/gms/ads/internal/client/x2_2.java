// Stand-in for the outside ad SDK's request data, under the minified name ads.loader uses (the SDK is not served here): a type only.
package com.google.android.gms.ads.internal.client;

/** Data an ad request sends. */
public interface x2_2 {
}
