/*
 * Deprecated e_2 extension that exposes native-ad request options, a unified-request flag and a
 * map.
 */
package t1;

import java.util.Map;

@Deprecated
public interface u_2 extends e_2 {
    boolean zzb();

    @Deprecated
    m1.d_2 getNativeAdOptions();

    boolean isUnifiedNativeAdRequested();

    com.google.android.gms.ads.nativead.d_2 getNativeAdRequestOptions();

    Map zza();
}
