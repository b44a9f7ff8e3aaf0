// Stand-in for the outside ad SDK's ad request (the SDK is not served here): carries nothing, as no ad is requested.
package com.google.android.gms.ads;

/** Request handed to AdView.loadAd. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an empty request. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
