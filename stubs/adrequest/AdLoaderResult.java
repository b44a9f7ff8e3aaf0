// Stand-in for the outside ad SDK's ad request holder, under the name ads.loader uses (the SDK is not served here): a type with the one member read.
package adrequest;

import com.google.android.gms.ads.internal.client.x2_2;

/** Request whose data an ad load sends. */
public interface AdLoaderResult {
    x2_2 getRequestData();
}
