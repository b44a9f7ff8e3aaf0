// Stand-in for the outside ad SDK's banner size (the SDK is not served here): carries nothing, as no ad is shown.
package j1;

import android.content.Context;

/** Banner size handed to AdView. */
public final class AdSize {

    private AdSize() {
    }

    /** Adaptive banner size for a width in dp. */
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
