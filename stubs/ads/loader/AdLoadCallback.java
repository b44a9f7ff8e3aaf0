// Stand-in for the outside ad SDK's load callback (the SDK is not served here): no ad ever loads, so only onAdFailedToLoad is ever called.
package ads.loader;

import ads.LoadAdError;

/** Told the outcome of an ad load. */
public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
