/*
 * Starts an ad load either on a background executor or on the calling thread, chosen by two
 * boolean flags that are read after zzbdc.zza(context) runs. Both paths build a zzbug from the
 * context, the params, the result's request data and a host string, then hand the callback to its
 * zzb method. AdRequestTask is the Runnable that carries those values for the executor path.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.ads.internal.client.a0_2;
import com.google.android.gms.ads.internal.client.j3_2;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzcbc;

import adrequest.AdLoaderResult;
import adrequest.AdRequestParams;

public class AdRequestLauncher {
    private final j3_2 adCore;

    private static void loadAdInternal(Context context, AdRequestParams params, AdLoaderResult loaderResult, String adHost, AdLoadCallback callback) {
        zzbdc.zza(context);
        if (((Boolean) zzbet.zzk.zze()).booleanValue() && ((Boolean) a0_2.c().zza(zzbdc.zzkt)).booleanValue()) {
            zzcbc.zzb.execute(new AdRequestTask(context, params, loaderResult, adHost, callback));
        } else {
            // Does the same work as AdRequestTask.run, but on the current thread; a null
            // loaderResult becomes null request data.
            new zzbug(context, params, loaderResult == null ? null : loaderResult.getRequestData(), adHost).zzb(callback);
        }
    }

    public AdRequestLauncher(j3_2 ad) {
        this.adCore = ad;
    }

    public static void load(Context context, AdRequestParams params, AdLoaderResult loaderResult, AdLoadCallback callback) {
        loadAdInternal(context, params, loaderResult, null, callback);
    }

    public String getAdId() {
        return this.adCore.a();
    }
}
