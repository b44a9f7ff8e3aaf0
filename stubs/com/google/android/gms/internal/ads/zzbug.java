// Stand-in for the outside ad SDK's ad loader, under the minified name ads.loader uses (the SDK is not served here): no ad ever loads; it reports a failure to its callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.x2_2;

import adrequest.AdRequestParams;

import ads.LoadAdError;
import ads.loader.AdLoadCallback;

/** Loads one ad for a request. */
public final class zzbug {

    public zzbug(Context context, AdRequestParams params, x2_2 requestData, String adString) {
    }

    /** Reports at once that no ad was loaded. */
    public void zzb(AdLoadCallback callback) {
        // Fails before zzb returns; the SDK's load reports back later.
        callback.onAdFailedToLoad(new LoadAdError());
    }
}
