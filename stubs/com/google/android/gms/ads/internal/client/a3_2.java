// Stand-in for the outside ad SDK's banner manager, under the minified name adview.AdContainer uses (the SDK is not served here): a type with the members it calls.
package com.google.android.gms.ads.internal.client;

import ads.AdListener;
import ads.FolderPageFactory;

/** Holds a banner's listener, sizes and unit id. */
public interface a3_2 {
    AdListener d();

    FolderPageFactory e();

    String m();

    void t(AdListener adListener);

    void u(FolderPageFactory[] adSizes);

    void w(String adUnitId);
}
