// Stand-in for the outside ad SDK's interstitial load callback (the SDK is not served here): only its failure is ever reported.
package interstitial;

import ads.loader.AdLoadCallback;

/** Told the outcome of InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
