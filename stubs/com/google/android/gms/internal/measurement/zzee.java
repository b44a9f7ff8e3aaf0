// Stand-in for the outside measurement SDK's client, under the minified name analytics.AnalyticsClient uses (the SDK is not served here): measures and sends nothing; reads give nothing.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsClient;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Client behind analytics.AnalyticsClient. */
public final class zzee {

    private zzee() {
    }

    /**
     * Every argument is ignored and each call builds a new client, unlike the measurement SDK,
     * which keeps one shared client.
     */
    public static zzee zzg(Context context, String appId, String userId, String appInstanceId, Bundle eventData) {
        return new zzee();
    }

    public AnalyticsClient zzd() {
        return new AnalyticsClient(this);
    }

    public void zzu(String id) {
    }

    public void zzv(String category, String action, Bundle extras) {
    }

    public void zzw(String condition) {
    }

    public long zzb() {
        return 0;
    }

    public String zzj() {
        return null;
    }

    public String zzl() {
        return null;
    }

    public List<Bundle> zzp(String packageName, String eventName) {
        return Collections.emptyList();
    }

    public String zzm() {
        return null;
    }

    public String zzn() {
        return null;
    }

    public String zzo() {
        return null;
    }

    public int zza(String packageName) {
        return 0;
    }

    public Map<String, Object> zzq(String packageName, String eventName, boolean proximity) {
        return Collections.emptyMap();
    }

    public void zzy(String category, String action, Bundle extras) {
    }

    public Bundle zzc(Bundle conditional, boolean read) {
        return null;
    }

    public void zzD(Bundle trigger) {
    }

    public void zzE(Bundle trigger) {
    }

    public void zzG(Activity activity, String screenName, String screenClass) {
    }

    public void zzN(String packageName, String eventName, Object extras, boolean set) {
    }
}
