// Stand-in for the outside ad SDK's banner size, under the name adview.AdContainer uses (the SDK is not served here): a type with the two sizes it reads.
package ads;

import android.content.Context;

/** Banner size of an adview.AdContainer. */
public interface FolderPageFactory {
    /** Width in pixels. */
    int e(Context context);

    /** Height in pixels. */
    int c(Context context);
}
