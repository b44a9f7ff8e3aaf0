/*
 * Contract for objects that hand out a video controller through getVideoController, typed as r2_2.
 */
package t1;

import com.google.android.gms.ads.internal.client.r2_2;

public interface y_2 {
    r2_2 getVideoController();
}
