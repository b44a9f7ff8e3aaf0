// Stand-in for the outside ad SDK's interstitial ad (the SDK is not served here): no ad ever loads; load reports a failure to its callback.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.LoadAdError;

/** Full-screen ad of ApplyWallpaperActivity; never made, since none loads. */
public abstract class InterstitialAd {

    /** Reports at once that no ad was loaded. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Fails before load returns; the SDK reports the outcome later.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
