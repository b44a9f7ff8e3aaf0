/*
 * Deprecated callback contract through which a native-ad mediation adapter reports load, failure,
 * click, impression, open and close events. Each callback passes the adapter itself, and
 * onAdLoaded also passes an x_2 object.
 */
package t1;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface r_2 {
    void onAdClicked(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, j1.a_2 adError);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdLoaded(MediationNativeAdapter adapter, x_2 nativeAdMapper);

    void onAdOpened(MediationNativeAdapter adapter);

    void zzc(MediationNativeAdapter adapter, m1.e_2 mediationListenerError);

    void zze(MediationNativeAdapter adapter, m1.e_2 mediationListenerError, String eventData);
}
