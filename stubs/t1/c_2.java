// Stand-in for the outside ad SDK's mediation ad configuration, under the minified name t1.j_2 extends (the SDK is not served here): keeps nothing, as no ad is loaded.
package t1;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Base of the banner mediation config t1.j_2. */
public class c_2 {

    public c_2(Context context, String contentUrl, Bundle serverParameters, Bundle extras, boolean isTesting, Location gpsLocation, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String mediationSessionId) {
    }
}
