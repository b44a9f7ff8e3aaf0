/*
 * Resolves four standard intents to their default handlers and turns each resolved activity into
 * an AppEntry, in the order dial, messages, browser, camera.
 */
package taskbar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import app.common.AppState;
import app.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The taskbar apps used while TAB_APP_INFO holds none (HomeLayout's AppLoadTask): the device's
 * default phone, messages, browser and camera apps, each only when one is set.
 */
public class LaunchItemLoader {

    public List<AppEntry> loadDefaultApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent[] intents = {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)};
        List<AppEntry> apps = new ArrayList<>();
        for (Intent intent : intents) {
            // MATCH_DEFAULT_ONLY limits the match to activities that accept the DEFAULT category,
            // which are the ones a plain startActivity would reach.
            ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // With several apps and no default the intent resolves to the system chooser ("android").
            if (info != null && info.activityInfo != null && !"android".equals(info.activityInfo.packageName)) {
                // The index is the number of entries already added, so entries are numbered from 0
                // upward without gaps. Example: with no default browser, the camera gets 2.
                apps.add(new AppEntry(apps.size(), info.loadLabel(pm).toString(), info.activityInfo.packageName,
                        info.activityInfo.name, AppState.iconType, null, null));
            }
        }
        return apps;
    }
}
