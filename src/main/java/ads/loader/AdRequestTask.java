/*
 * Holds the arguments of one ad load so AdRequestLauncher can pass it to an executor; run turns a
 * null wrapper into null request data and builds a zzbug whose zzb method receives the listener.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.ads.internal.client.x2_2;
import com.google.android.gms.internal.ads.zzbug;

import adrequest.AdLoaderResult;
import adrequest.AdRequestParams;

public final class AdRequestTask implements Runnable {
    public final Context context;
    public final AdRequestParams request;
    public final AdLoaderResult wrapper;
    /**
     * Null when the load comes through AdRequestLauncher.load, which passes no host.
     */
    public final String adUnitId;
    public final AdLoadCallback listener;

    public AdRequestTask(Context context, AdRequestParams request, AdLoaderResult wrapper, String adUnitId, AdLoadCallback listener) {
        this.context = context;
        this.request = request;
        this.wrapper = wrapper;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdLoaderResult adLoaderResult = this.wrapper;
        x2_2 requestData = adLoaderResult == null ? null : adLoaderResult.getRequestData();
        AdLoadCallback adLoadCallback = this.listener;
        String adString = this.adUnitId;
        AdRequestParams adRequestParams = this.request;
        Context context = this.context;
        new zzbug(context, adRequestParams, requestData, adString).zzb(adLoadCallback);
    }
}
