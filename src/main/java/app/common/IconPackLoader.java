/*
 * Finds installed icon-pack apps and resolves per-app icons from the chosen pack. getThemes
 * queries three launcher theme intent actions and maps each "package##activity" pair to a resolver
 * that holds only that pack's label. The nested resolver keeps everything else in static fields.
 * loadAppFilter reads the pack package and filter name from the launcher preferences and parses
 * the pack's filter XML into a component map and a package map. getDrawable then consults those
 * maps and the pack's resources. getDrawable loads the filter on its first call, and again on each
 * call until a load completes.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackLoader {


    private HashMap<String, IconPackResolver> themeMap = null;

    /**
     * Returns the map built by an earlier call unless reload is true. An activity listed under
     * more than one action yields the same key, and the later entry replaces the earlier one;
     * packages that cannot be looked up are skipped.
     */
    public HashMap<String, IconPackResolver> getThemes(Context ctx, boolean reload) {

        if (themeMap == null || reload) {

            themeMap = new HashMap<String, IconPackResolver>();
            List<ResolveInfo> launcherWorldThemes = ctx.getPackageManager().queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
            List<ResolveInfo> goThemes = ctx.getPackageManager().queryIntentActivities(new Intent("com.gau.go.launcherex.themeObject"), PackageManager.GET_META_DATA);
            List<ResolveInfo> teslaThemes = ctx.getPackageManager().queryIntentActivities(new Intent("com.teslacoilsw.launcher.THEME"), PackageManager.GET_META_DATA);

            List<ResolveInfo> mResolveInfos = new ArrayList<ResolveInfo>(launcherWorldThemes);
            mResolveInfos.addAll(goThemes);
            mResolveInfos.addAll(teslaThemes);

            for (ResolveInfo ri : mResolveInfos) {

                IconPackResolver resolver = new IconPackResolver();
                try {
                    ApplicationInfo packInfo = ctx.getPackageManager().getApplicationInfo(ri.activityInfo.packageName, PackageManager.GET_META_DATA);
                    // Each resolver holds its own pack's label.
                    resolver.appLabel = ctx.getPackageManager().getApplicationLabel(packInfo).toString();
                    // For example, package com.example.pack with activity com.example.pack.Main
                    // gives the key "com.example.pack##com.example.pack.Main".
                    String key = ri.activityInfo.packageName+"##"+ri.activityInfo.name;
                    themeMap.put(key, resolver);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return themeMap;
    }



    /**
     * Only appLabel belongs to an instance; the maps, resources and flags are static, so all
     * resolvers share them and each loadAppFilter call replaces them for all.
     */
    public static class IconPackResolver {

        public String appLabel;
        public static String packageName;
        private static HashMap<String, String> componentToDrawable;
        private static HashMap<String, String> packageToDrawable;
        static PackageManager packageManager;
        static Resources iconResources;
        public static boolean isLoaded;
        static String xmlName;


        public static Drawable getDrawable(Context ctx, String pkgName, String activityName) {

            if (!isLoaded) {
                Log.d("ICON_PACK","Going to load :"+pkgName+" , activityName:"+activityName);
                loadAppFilter(ctx);
            }
            // Matches the text of ComponentName.toString: package com.example.app with activity
            // com.example.app.Main gives "ComponentInfo{com.example.app/com.example.app.Main}".
            String component = "ComponentInfo{"+pkgName+"/"+activityName+"}";

            // An exact component match is tried first; failing that, the first drawable listed for
            // the package is tried, and a lookup that throws gives null.
            String drawableName = componentToDrawable.get(component);

            if (drawableName!= null) {

                try {
                    return loadDrawable(drawableName);
                } catch (Exception e) {
                    return null;
                }
            }

            drawableName = packageToDrawable.get(pkgName);

            if (drawableName != null) {
                try {
                    return loadDrawable(drawableName);
                } catch (Exception e) {
                    return null;
                }
            }

            return null;
        }

        /**
         * Resets both maps first, so after any failure they are empty rather than stale. A package
         * value of "SYSTEM" skips parsing and leaves the maps empty, so getDrawable returns null
         * for every app.
         */
        public static void loadAppFilter(Context context) {

            try {
                componentToDrawable = new HashMap<String, String>();
                packageToDrawable = new HashMap<String, String>();

                SharedPreferences prefs = LauncherUtils.getPrefs(context);
                packageManager = context.getPackageManager();

                xmlName = prefs.getString("XML_NAME", "appfilter");
                packageName  = prefs.getString("ICON_PACKAGE", "com.lw.computerlauncher");

                XmlPullParser xml = null;

                if(!"SYSTEM".equals(packageName)) {

                    iconResources = packageManager.getResourcesForApplication(packageName);
                    // getIdentifier returns 0 when the named XML resource is absent. The fallback
                    // then opens appfilter.xml from the pack's assets under that fixed name, not
                    // under xmlName.
                    int resId = iconResources.getIdentifier(xmlName, "xml", packageName);
                    if (resId > 0) {
                        xml = iconResources.getXml(resId);
                    }
                    else {
                        try {
                            InputStream inputStream = iconResources.getAssets().open("appfilter.xml");
                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            factory.setNamespaceAware(true);
                            xml = factory.newPullParser();
                            xml.setInput(inputStream, "utf-8");
                        }
                        catch(IOException e){
                            //No appfilter.xml found;
                        }


                    }


                }

                if (xml != null) {
                    int eventType = xml.getEventType();

                    // Walks every parser event, but reads only item start tags; their component
                    // and drawable attributes may appear in any order.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {


                            if (xml.getName().equals("item")) {

                                String componentName = null;
                                String drawableName = null;
                                for (int i = 0; i < xml.getAttributeCount(); i++) {

                                    if (xml.getAttributeName(i).equals("component"))
                                        componentName = xml.getAttributeValue(i);
                                    else if (xml.getAttributeName(i).equals("drawable"))
                                        drawableName = xml.getAttributeValue(i);

                                    }

                                // The first item for a component wins. An item with no component
                                // attribute is stored under a null key, which HashMap allows.
                                if (!componentToDrawable.containsKey(componentName))
                                    componentToDrawable.put(componentName, drawableName);
                                try {
                                    if (componentName != null && componentName.contains("{") && componentName.contains("/")) {
                                        // For "ComponentInfo{com.a/com.a.Main}", start lands just
                                        // after the brace and end at the slash, giving "com.a" as
                                        // the package.
                                        int start = componentName.indexOf("{") + 1;
                                        int end = componentName.indexOf("/", start);

                                        // Rejects an empty package name, and also the case where
                                        // no slash follows the brace and indexOf returns -1.
                                        if (end > start) {
                                            String packageNam = componentName.substring(start, end);
                                            if (!packageToDrawable.containsKey(packageNam))
                                                packageToDrawable.put(packageNam, drawableName);
                                        }
                                    }
                                } catch (Exception e){
                                    //Swallow
                                }
                            }
                        }
                        eventType = xml.next();
                    }

                }

                // Set only after parsing finishes without throwing, so a failed load is retried on
                // the next getDrawable.
                isLoaded = true;

            } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {
                // The pack stays unloaded.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks the name up as a drawable in the pack loaded last; a name that pack does not
         * define gives id 0 and a null result.
         */
        private static Drawable loadDrawable(String drawableName) {

            int id = iconResources.getIdentifier(drawableName, "drawable", packageName);

            if (id > 0) {
                return iconResources.getDrawable(id);
            }

            return null;
        }
    }
}
