// Stand-in for the outside ad SDK's banner view, under the minified name WallpaperActivity uses (the SDK is not served here): no ad ever loads, so it shows nothing.
package j1;

import android.content.Context;
import android.view.View;

/** Banner view of the wallpaper screen; stays hidden, as no ad is ever loaded into it. */
public class i_2 extends View {

    public i_2(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
    }

    /** Load: does nothing, no ad is requested and there is no callback to tell. */
    public void b(f_2 adRequest) {
    }
}
