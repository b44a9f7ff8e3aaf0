package t1;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Takes the same arguments as c_2 plus an AdSize, which it keeps in j; everything else
 * goes to super.
 */
public class j_2 extends c_2 {
    private final com.google.android.gms.ads.AdSize j;

    public j_2(Context context, String contentUrl, Bundle serverParameters, Bundle extras, boolean isTesting, Location gpsLocation, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, com.google.android.gms.ads.AdSize adSize, String mediationSessionId) {
        super(context, contentUrl, serverParameters, extras, isTesting, gpsLocation, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, mediationSessionId);
        this.j = adSize;
    }
}
