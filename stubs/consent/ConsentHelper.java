// Stand-in for the outside consent SDK's privacy-options form (the SDK is not served here): consent is not required, so no form is shown and the listener is told at once.
package consent;

import android.app.Activity;

/** Shows the privacy options of the ad consent service. */
public final class ConsentHelper {

    private ConsentHelper() {
    }

    /** Told when the privacy options are closed. */
    public interface Listener {
        void onResult(ConsentInfo consentInfo);
    }

    public static void showPrivacyOptions(Activity activity, Listener listener) {
        listener.onResult(new ConsentInfo());
    }
}
