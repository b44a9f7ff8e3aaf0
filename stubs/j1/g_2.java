// Stand-in for the outside ad SDK's banner size, under the minified name the code uses (the SDK is not served here): carries nothing.
package j1;

import android.content.Context;

/** Banner size handed to i_2 (and to the t1.j_2 mediation config). */
public final class g_2 {

    private g_2() {
    }

    /** Adaptive banner size for a width in dp. */
    public static g_2 a(Context context, int width) {
        return new g_2();
    }
}
