// Stand-in for the outside ad SDK's native mediation adapter (the SDK is not served here): a type only.
package com.google.android.gms.ads.mediation;

/** Adapter named by the t1.r_2 listener callbacks. */
public interface MediationNativeAdapter {
}
