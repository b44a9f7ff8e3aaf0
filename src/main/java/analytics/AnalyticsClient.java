/*
 * Wraps a zzee delegate and exposes its calls under readable method names. Each method passes its
 * arguments unchanged to one delegate method and returns that method's result where there is one.
 * create builds the wrapper through zzee.zzg(...).zzd(), while the constructor wraps a delegate
 * that already exists. The delegate is the only state kept here, so any required call order is
 * whatever the delegate itself demands.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;

import java.util.List;
import java.util.Map;

public class AnalyticsClient {

  /**
   * The only state; every method reads it, and because it is final none can replace it.
   */
  private final zzee client;
  
  /**
   * The chained zzd() call must return an AnalyticsClient for this to compile; the five arguments
   * pass straight through to zzg.
   */
  public static AnalyticsClient create(Context context, String appId, String userId, String appInstanceId, Bundle eventData) {
    return zzee.zzg(context, appId, userId, appInstanceId, eventData).zzd();
  }


  public AnalyticsClient(zzee delegate) {
    client = delegate;
  }

  public void setUserId(final String id) {
    client.zzu(id);
  }

  public void logEvent(String category, String action, Bundle extras) {
    client.zzv(category, action, extras);
  }

  public void clearCondition(String condition) {
    client.zzw(condition);
  }
  
  public long getSessionTime() {
    return client.zzb();
  }
  
  public String getAppInstanceId() {
    return client.zzj();
  }
  
  public String getCurrentScreenName() {
    return client.zzl();
  }

  public List<Bundle> getConditionalUserProperties(String packageName, String eventName) {
    return client.zzp(packageName, eventName);
  }

  public String getCurrentScreenClass() {
    return client.zzm();
  }

  public String getGmpAppId() {
    return client.zzn();
  }

  public String getAppVersionName() {
    return client.zzo();
  }
  
  public int getMaxUserProperties(String packageName) {
    return client.zza(packageName);
  }

  public Map<String, Object> getUserProperties(String packageName, String eventName, boolean proximity) {
    return client.zzq(packageName, eventName, proximity);
  }

  public void logConditional(String category, String action, Bundle extras) {
    client.zzy(category, action, extras);
  }

  /**
   * Passes false to the same zzc call that getConditionalProperty makes with true, and discards
   * its result.
   */
  public void setConditionalProperty(Bundle conditional) {
    client.zzc(conditional, false);
  }

  public Bundle getConditionalProperty(Bundle conditional) {
    return client.zzc(conditional, true);
  }

  public void registerTrigger(Bundle trigger) {
    client.zzD(trigger);
  }

  public void unregisterTrigger(Bundle trigger) {
    client.zzE(trigger);
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
    client.zzG(activity, screenName, screenClass);
  }

  public void setUserProperty(String packageName, String eventName, Object extras) {
    client.zzN(packageName, eventName, extras, true);
  }
}
