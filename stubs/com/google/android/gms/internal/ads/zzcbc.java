// Stand-in for the outside ad SDK's background executor, under the minified name ads.loader.AdRequestLauncher uses (the SDK is not served here).
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Executor ad loads may run on. */
public final class zzcbc {

    public static final Executor zzb = AsyncTask.THREAD_POOL_EXECUTOR;

    private zzcbc() {
    }
}
