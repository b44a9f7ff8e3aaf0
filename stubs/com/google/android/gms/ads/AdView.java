// Stand-in for the outside ad SDK's banner view (the SDK is not served here): no ad ever loads, so it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Banner view of the settings and wallpaper screens; stays hidden, as no ad is ever loaded into it. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
        // Starts GONE; the SDK's AdView starts visible.
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Does nothing: no ad is requested and there is no callback to tell. */
    public void loadAd(AdRequest adRequest) {
    }
}
