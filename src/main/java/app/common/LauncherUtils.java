/*
 * Static helpers for a home-screen launcher: they read device state (network, radios, battery,
 * storage access), open system settings pages, launch and uninstall apps behind an optional lock
 * screen, build icon cells, list the installed launcher activities, and keep theme and
 * rating-prompt preferences. Apps are identified by an "activity##package" key, which the lock
 * checks, the hidden and locked sets loaded from LauncherDatabase, and the selection marking all
 * compare against. Several methods read or clear shared static fields of AppState (hiddenItems,
 * currentView, desktopLayout), so those fields must be set before such a method is called.
 * populateIconLayout loads each drawable through loadAppIcon on a worker thread and hands it back
 * to the UI thread. The list loaders call loadAppIcon on the calling thread and sort by label with
 * a Collator.
 */
package app.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.folder.ui.AppInfo;
import folder.FolderOps;
import app.lock.model.LockItem;
import app.model.AppEntry;
import app.overlay.GridOverlayLayout;
import app.wallpaper.EffectFactory;
import launcher.icons.TileUtils;
import launcher.storage.LauncherDatabase;
import ui.dialog.RateDialog;

import com.google.android.material.snackbar.Snackbar;
import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.SettingActivity;
import com.lw.computerlauncher.setting.lockedapps.activity.LockScreenActivity;
import com.lw.computerlauncher.utils.CustomViewPager;

import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Utility methods for common UI operations
 */
public class LauncherUtils {

    /*
     * Get status bar height
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 for a missing resource, which is why the test is > 0; on a
        // platform that exposes no status_bar_height dimension, the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /*
     * Detect wifi is enabled or not
     */
    public static boolean isWifiEnabled(Context context) {
        boolean isWifiEnable = false;
        // Any failure, including a null WifiManager, is swallowed and leaves the result false.
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            //noinspection ConstantConditions
            int wifiState = wifiManager.getWifiState();
            // Only WIFI_STATE_ENABLED counts; the enabling, disabling and unknown states all
            // return false.
            if (WifiManager.WIFI_STATE_ENABLED == wifiState) {
                isWifiEnable = true;
            }
        } catch (Exception e) {

        }
        return isWifiEnable;
    }

    /*
     * Hide keyboard
     */
    public static void hideKeyboard(@NonNull Activity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        // A throwaway View stands in when nothing has focus, so getWindowToken has an object to
        // call on; an unattached view has no window token.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        //noinspection ConstantConditions
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /*
     * Save theme settings
     */
    public static void saveThemeSettings(Context context, Activity activity, AbstractSettings abstractSettings,
                                   SharedPreferences prefs) {
        // Each key gets its own edit and apply. Each apply updates the in-memory values at once
        // and writes to disk in the background, but the writes are separate rather than one batch.
        prefs.edit().putInt("ICON_BASE_WIDTH_PER", abstractSettings.iconBaseWidthPercent).apply();
        prefs.edit().putInt("ICON_BASE_HEIGHT_PER", abstractSettings.iconBaseHeightPercent).apply();
        prefs.edit().putString("ICON_DESIGN_TYPE", abstractSettings.iconDesignType).apply();
        prefs.edit().putInt("ICON_SHAPE_WIDTH_PER", abstractSettings.iconShapeWidthPercent).apply();
        prefs.edit().putInt("ICON_SHAPE_HEIGHT_PER", abstractSettings.iconShapeHeightPercent).apply();
        prefs.edit().putInt("ICON_IMG_WIDTH_PER", abstractSettings.iconImageWidthPercent).apply();
        prefs.edit().putInt("ICON_IMG_HEIGHT_PER", abstractSettings.iconImageHeightPercent).apply();
        prefs.edit().putInt("ICON_FOLDER_SIZE_PER", abstractSettings.iconFolderSizePercent).apply();
        prefs.edit().putInt("ICON_SHAPE_NUMBER", abstractSettings.index).apply();
        prefs.edit().putString("ICON_SHAPE_COLOR", abstractSettings.iconShapeColor).apply();
        prefs.edit().putString("ICON_PACKAGE", abstractSettings.iconPackage).apply();
        prefs.edit().putString("FONT_COLOR", abstractSettings.fontColor).apply();
        prefs.edit().putInt("FONT_SIZE", abstractSettings.fontSize).apply();
        prefs.edit().putString("SELECTED_TYPEFACE", abstractSettings.typefacePath).apply();
        // THEME_COLOR is filled from the label field, the same label that is passed to
        // EffectFactory.createEffect below.
        prefs.edit().putString("THEME_COLOR", abstractSettings.label).apply();
        prefs.edit().putInt("WALLPAPER_NUMBER", abstractSettings.wallpaperNumber).apply();
        prefs.edit().putInt("WALLPAPER_COLOR_INDEX", abstractSettings.wallpaperColorIndex).apply();
        prefs.edit().putString("THEME_NAME", abstractSettings.themeName).apply();

        // After saving, the chosen wallpaper effect is rendered into an off-screen view sized to
        // the physical display plus the status bar height, and that view is captured as the system
        // wallpaper.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Integer division: a portrait screen such as 1080 x 2400 gives prop 0, so panelWidth
            // stays 1080 while panelHeight becomes 2400 plus the status bar height; a landscape
            // 2400 x 1080 screen gives prop 2 and widens the panel by twice the status bar height.
            int prop = width / height;
            int panelHeight = height + getStatusBarHeight(context);
            int panelWidth = width + prop * getStatusBarHeight(context);

            // The effect index and colour index come from the saved settings. If building or
            // applying the effect throws, the catch block repeats the same steps with effect 1 and
            // colour index 0.
            final RelativeLayout bg = EffectFactory.createEffect(abstractSettings.wallpaperNumber, context,
                    panelWidth, panelHeight, abstractSettings.label, activity,
                    abstractSettings.wallpaperColorIndex);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            bg.setLayoutParams(params);
            bg.setBackgroundColor(Color.TRANSPARENT);

            setWallpaperFromLayout(bg, context, panelWidth, panelHeight);
        } catch (Exception e) {
            // Fallback path with identical sizing but fixed effect 1 and colour index 0; it has no
            // catch of its own, so an exception here reaches the caller.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int prop = width / height;
            int panelHeight = height + getStatusBarHeight(context);
            int panelWidth = width + prop * getStatusBarHeight(context);

            final RelativeLayout bg = EffectFactory.createEffect(1, context, panelWidth,
                    panelHeight, abstractSettings.label, activity, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            bg.setLayoutParams(params);
            bg.setBackgroundColor(Color.TRANSPARENT);

            setWallpaperFromLayout(bg, context, panelWidth, panelHeight);
        }
    }

    /*
     * Check mobile data is enabled or not
     */
    public static boolean isMobileDataEnabled(Context context) {
        boolean mobileDataEnabled = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Reads the hidden getMobileDataEnabled method of the concrete ConnectivityManager
            // class by reflection; any lookup, access or invoke failure leaves the result false.
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
        }
        return mobileDataEnabled;
    }

    /*
     * Detect network connection
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        try {
            // Any non-null active network counts as connected, and that network's detailed state
            // is not examined; a null service or any other exception yields false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //noinspection ConstantConditions
            if (connectivityManager.getActiveNetworkInfo() != null) {
                isConnected = true;
            }
        } catch (Exception e) {
        }
        return isConnected;
    }

    /*
     * Launch an application, asking for the unlock screen first if the app is locked
     */
    public static void launchAppWithLockCheck(Context context, Activity activity, String packageName, String activityName,
                                              CustomViewPager viewPager) {
        // An empty activity name is resolved first, so the activity##package key built below
        // matches the form the hidden set uses.
        activityName = resolveActivityName(context, packageName, activityName);
        // If the key is in AppState.hiddenItems, the lock screen is started for result with
        // request code 1002 and receives the package and activity as extras, and this method does
        // not launch the app in that branch. Otherwise the view pager is made visible and the app
        // starts right away.
        if (AppState.hiddenItems != null && AppState.hiddenItems.size() > 0) {
            if (AppState.hiddenItems.contains(activityName + "##" + packageName)) {
                Intent intent = new Intent(context, LockScreenActivity.class);
                intent.putExtra("pkgName", packageName);
                intent.putExtra("activityName", activityName);
                activity.startActivityForResult(intent, 1002);
            } else {
                if (null != viewPager) {
                    viewPager.setVisibility(View.VISIBLE);
                }
                launchApp(context, packageName, activityName);
            }
        } else {
            if (null != viewPager) {
                viewPager.setVisibility(View.VISIBLE);
            }
            launchApp(context, packageName, activityName);
        }
    }

    /*
     * The activity of the package's launch intent where none is given (home tiles store only the
     * package), so the "activity##package" lock check matches there too
     */
    private static String resolveActivityName(Context context, String packageName, String activityName) {
        // The lookup runs only for a null or empty name; a package with no launch intent keeps the
        // value it was given.
        if (TextUtils.isEmpty(activityName)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // The intent returned by getLaunchIntentForPackage names its resolved activity
                // explicitly, so the component's class name is the launcher activity.
                activityName = launchIntent.getComponent().getClassName();
            }
        }
        return activityName;
    }

    /*
     * Launch an application and record the launch
     */
    public static void launchApp(Context context, String packageName, String activityName) {
        // The launch is recorded before the activity starts; any exception in the first block,
        // including one thrown by recordLaunch, sends control to the package-launch-intent
        // fallback.
        boolean isSuccessful = false;

        try {
            recordLaunch(context, packageName, activityName);

            // This is an explicit MAIN/LAUNCHER intent for the exact component.
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, activityName);
            i.setComponent(cn);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            isSuccessful = true;
        } catch (Exception e) {
            // The fallback dereferences the launch intent directly, so a package with no launcher
            // entry throws here too and ends in the toast.
            try {
                // cannot start the app using its component,
                // so try the launch intent of the package
                Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
                //noinspection ConstantConditions
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                isSuccessful = true;
            } catch (Exception e1) {
                // App is not installed
                Toast.makeText(context, context.getResources().getString(R.string.app_not_installed),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // CAN_SHOW_ADS is set only after a successful start. When Launcher.preferences is null,
        // the same preference file that getPrefs opens is written instead.
        if (isSuccessful) {
            if (Launcher.preferences != null) {
                Launcher.preferences.edit().putBoolean("CAN_SHOW_ADS", true).apply();
            } else {
                context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE)
                        .edit().putBoolean("CAN_SHOW_ADS", true).apply();
            }
        }
    }

    /*
     * Format milli seconds as 00:00 format
     */
    public static String formatDuration(long duration) {
        // Example: 3,725,000 ms gives hour 1, remainder 125,000, minute 2 and second 5, so
        // "1:2:05". Under an hour the hour part is dropped, so 65,000 ms gives "1:05". Minutes are
        // never zero-padded, and leftover milliseconds are truncated.
        long hour = duration / (60 * 60 * 1000);
        long secondDuration = duration % (60 * 60 * 1000);
        long minute = secondDuration / (60 * 1000);
        long secondMinute = secondDuration % (60 * 1000);
        long second = secondMinute / (1000);
        return (hour > 0 ? (hour + ":") : "") + minute + ":" + (second < 10 ? ("0" + second) : (second + ""));
    }

    /*
     * Open app info activity using intent
     */
    public static void openAppDetailsSettings(Context context, String packageName) {
        // Opens the details page for the given package. Only ActivityNotFoundException switches to
        // the general application list; other failures propagate.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }

    /*
     * Open battery usage settings
     */
    public static void openBatteryUsageSettings(Context context) {
        Intent intent;
        // The resolveActivity check keeps a device without a power usage screen from throwing.
        // Unlike the other settings openers, this one has no try block.
        intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //noinspection ConstantConditions
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /*
     * Open bluetooth settings
     */
    public static void openBluetoothSettings(Context context) {
        // Same pattern as the other settings openers: NEW_TASK so that a non-Activity context
        // works, a resolveActivity check so that a missing screen is skipped, and any exception
        // swallowed.
        try {
            Intent intentOpenBluetoothSettings = new Intent();
            intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intentOpenBluetoothSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //noinspection ConstantConditions
            if (context.getPackageManager().resolveActivity(intentOpenBluetoothSettings, 0) != null) {
                context.startActivity(intentOpenBluetoothSettings);
            }
        } catch (Exception e) {

        }
    }

    /*
     * Open mobile network settings
     */
    public static void openNetworkOperatorSettings(Context context) {
        // Opens the operator selection screen; nothing happens when the device has no activity for
        // it.
        try {
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //noinspection ConstantConditions
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /*
     * Open date settings
     */
    public static void openDateSettings(Context context) {
        // Opens the date and time screen under the same resolve check and silent failure.
        try {
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //noinspection ConstantConditions
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /*
     * Adjust media volume on click
     */
    public static void adjustVolume(Context context, Activity activity) {
        // ADJUST_SAME with FLAG_SHOW_UI leaves the music volume unchanged and only shows the
        // system volume panel.
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            //noinspection ConstantConditions
            audio.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            // Reached only if that throws, for example with a null AudioManager. The sound
            // settings screen is then opened for result with request code 0, and a failure there
            // is ignored.
            try {
                activity.startActivityForResult(new Intent(
                        android.provider.Settings.ACTION_SOUND_SETTINGS), 0);
            } catch (Exception e1) {
                // Activity not found exception got thrown
            }
        }
    }

    /*
     * Open wi fi settings
     */
    public static void openWifiSettings(Context context) {
        // Opens the Wi-Fi list under the same resolve check and silent failure.
        try {
            Intent intentWifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intentWifiSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //noinspection ConstantConditions
            if (context.getPackageManager().resolveActivity(intentWifiSettings, 0) != null) {
                context.startActivity(intentWifiSettings);
            }
        } catch (Exception e) {

        }
    }

    /*
     * Record the launched app in the database
     */
    private static void recordLaunch(Context context, String packageName, String activityName) {
        // A database connection is opened and closed for each launch. The stored name is the
        // application label, or "Unknown" when getAppLabel cannot find the package.
        String displayName = getAppLabel(packageName, context);
        LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        db.addRecentUsed(context, displayName, packageName, activityName);
        db.close();
    }

    /*
     * Show storage permission dialog
     */
    public static void requestStoragePermission(Context context, Activity activity) {
        // On API 30 and above, the all-files-access page for this app's own package is opened,
        // because that access is granted there rather than through a runtime dialog. On API 23 to
        // 29 a runtime request is made with request code 23, and the answer arrives in the
        // activity's onRequestPermissionsResult. Below 23 nothing is requested, since manifest
        // permissions are granted at install.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", context.getPackageName())));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Storage permission
            activity.requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    23);
        }
    }

    /*
     * Update launcher icon while editing
     */
    public static void updateLauncherIcon(Context context, Activity activity, String packageName, String appName, String activityName) {
        // Acts on AppState.currentView, which must be a RelativeLayout carrying an Integer
        // TAG_ICON_NUM tag; a missing tag makes the unboxing throw.
        if (AppState.currentView != null) {
            int iconNum = ((Integer) (AppState.currentView).getTag(R.string.TAG_ICON_NUM));
            String fullName = appName;

            RelativeLayout iconLayout = ((RelativeLayout) AppState.currentView);

            // The image is replaced only when the first child is a RelativeLayout whose own first
            // child is an ImageView; otherwise only the tags and the database row change.
            if (iconLayout.getChildCount() > 0) {
                if (iconLayout.getChildAt(0) instanceof RelativeLayout) {
                    RelativeLayout frame = (RelativeLayout) iconLayout.getChildAt(0);

                    if (frame.getChildCount() > 0) {
                        if (frame.getChildAt(0) instanceof ImageView) {
                            ImageView img = (ImageView) frame.getChildAt(0);
                            // loadAppIcon runs on the calling thread here, unlike the background
                            // load in populateIconLayout.
                            img.setImageDrawable(loadAppIcon(context, activityName, packageName, null, null));
                        }
                    }
                }
            }

            iconLayout.setTag(R.string.TAG_APP_NAME, fullName);
            iconLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
            iconLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);

            // The database row is addressed by the icon number read from the view's tag.
            LauncherDatabase db = new LauncherDatabase(context);
            db.open();
            db.updateAppInfo(context, iconNum, fullName, packageName, activityName);
            db.close();
        }
        // Cleared on every call, even when it was already null, so a repeated call without a new
        // selection does nothing.
        AppState.currentView = null;
    }

    /*
     * Apply size, color, single line and typeface to a label
     */
    public static void styleLabel(TextView textView, int fontSize, int fontOffset, String fontColor, @Nullable Typeface typeface, int style) {
        // Null views are ignored. The size is fontSize + fontOffset in sp, so 9 + 2 gives 11sp.
        // fontColor is hex without the leading '#', which is added here, and Color.parseColor
        // throws IllegalArgumentException on anything it cannot parse.
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + fontOffset);
            textView.setTextColor(Color.parseColor("#" + fontColor));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            // The style argument is applied only together with a custom typeface; a null typeface
            // resets the view to the plain default.
            if (typeface != null) {
                textView.setTypeface(typeface, style);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Draws an oval filled with selectedThemeColor and outlined borderSize pixels wide in
     * selectedThemeBackColor; both colours are hex without '#'. An oval fills the view's bounds,
     * so a non-square layout gets an ellipse.
     */
    public static void setGroupBackground(ViewGroup layout, String selectedThemeColor, String selectedThemeBackColor,
                                          int borderSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + selectedThemeColor));
        gradientDrawable.setStroke(borderSize, Color.parseColor("#" + selectedThemeBackColor));
        layout.setBackground(gradientDrawable);
    }

    /*
     * Set text view background
     */
    public static void setTextViewBackground(TextView recentLabelText, String selectedThemeColor, String selectedThemeBackColor,
                                             int borderSize) {
        // Applies the same oval fill and stroke as setGroupBackground, on a TextView.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + selectedThemeColor));
        gradientDrawable.setStroke(borderSize, Color.parseColor("#" + selectedThemeBackColor));
        recentLabelText.setBackground(gradientDrawable);
    }

    /*
     * Apply preferred language
     */
    public static void applyLanguage(@NonNull Activity activity, SharedPreferences prefs) {
        // NOT_FOUND marks that no choice was saved, and in that case the configuration is left
        // alone; the preference is read a second time below.
        if (!"NOT_FOUND".equals(prefs.getString("LANGUAGE_CODE", "NOT_FOUND"))) {
            String selectedLanguage = prefs.getString("LANGUAGE_CODE", "NOT_FOUND");
            // Locale(String) takes a bare language code, so the resource-style tags zh-rTW and
            // zh-rCN are mapped to the matching predefined locales instead.
            Locale locale = new Locale(selectedLanguage);

            if (selectedLanguage != null) {
                if (selectedLanguage.equals("zh-rTW")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else if (selectedLanguage.equals("zh-rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
            // Both the default locale and this activity's resources are switched; text that views
            // already show is not refreshed by this call.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        }
    }

    /*
     * Set view background with given style
     */
    public static void setViewBackground(View recentItemView, String backgroundColor, String borderColor,
                                         int borderWidth, int corners) {
        // Draws a rectangle whose corner radius is given in pixels; both colours are hex without
        // '#'.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + backgroundColor));
        gradientDrawable.setStroke(borderWidth, Color.parseColor("#" + borderColor));
        gradientDrawable.setCornerRadius(corners);
        recentItemView.setBackground(gradientDrawable);
    }

    /**
     * captureViewBitmap draws the view onto a black bitmap of width x height, and
     * WallpaperManager.setBitmap makes that bitmap the system wallpaper. The bitmap is recycled
     * only after setBitmap returns. Setting a wallpaper needs the SET_WALLPAPER permission, and
     * any exception is caught and printed.
     */
    public static void setWallpaperFromLayout(RelativeLayout bg, Context context, int width, int height) {
        Bitmap bitmap = captureViewBitmap(bg, context, width, height);
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(context);
        try {
            myWallpaperManager.setBitmap(bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounded-rectangle variant of setGroupBackground; roundSize is the corner radius in pixels.
     */
    public static void setGroupRoundedBackground(ViewGroup layout, String selectedThemeColor, String selectedThemeBackColor,
                                                 int borderSize, int roundSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + selectedThemeColor));
        gradientDrawable.setStroke(borderSize, Color.parseColor("#" + selectedThemeBackColor));
        gradientDrawable.setCornerRadius(roundSize);
        layout.setBackground(gradientDrawable);
    }

    /********************************************************************************************
     * Other utilities
     ********************************************************************************************/

    /*
     * Check the app has storage read and write permission
     */
    public static boolean hasStoragePermission(Context context) {
        boolean hasStoragePermission;
        // From API 30 (R) on, access means being the external storage manager with all-files
        // access; earlier versions need both the READ and the WRITE runtime grants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasStoragePermission = Environment.isExternalStorageManager();
        } else {
            int readStorageCheckResult = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStorageCheckResult = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            hasStoragePermission = (readStorageCheckResult == PackageManager.PERMISSION_GRANTED
                    && writeStorageCheckResult == PackageManager.PERMISSION_GRANTED);
        }
        return hasStoragePermission;
    }

    /*
     * Set status / navigation bar colors
     */
    public static void setSystemBarColors(@NonNull Activity activity, String statusBarColor, String navigationBarColor) {
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the bar colours;
        // the colours are hex without '#'.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
    }

    /*
     * Set tags to the layout
     */
    public static void setIconTags(RelativeLayout iconLayout,
                                      String fullName,
                                      String packageName,
                                      String activityName,
                                      int iconNum, String iconType, String folderId,
                                   List<AppEntry> folderList, TextStyle style) {
        // Each tag is written only when its value is present: null strings, null lists, a null
        // style and an iconNum of -1 leave any earlier tag on the view in place, so a reused
        // layout can keep tags from a previous call.
        if (fullName != null)
            iconLayout.setTag(R.string.TAG_APP_NAME, fullName);

        if (packageName != null)
            iconLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);

        if (activityName != null)
            iconLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);

        if (-1 != iconNum)
            iconLayout.setTag(R.string.TAG_ICON_NUM, iconNum);

        if (iconType != null)
            iconLayout.setTag(R.string.TAG_ICON_TYPE, iconType);

        if (folderId != null)
            iconLayout.setTag(R.string.TAG_FOLDER_ID, folderId);

        if (folderList != null)
            iconLayout.setTag(R.string.TAG_FOLDER_LIST, folderList);

        if (style != null) {
            iconLayout.setTag(R.string.TAG_ICON_SPEC, style);
        }
    }

    /*
     * Load application icon
     */
    public static Drawable loadAppIcon(Context context, String activityName, String packageName,
                                       PackageManager mPackageManager, ResolveInfo resolveInfo) {
        Drawable defaultIcon;
        try {
            // Load app icon from icon pack by replacing with app default icon
            defaultIcon = IconPackLoader.IconPackResolver.getDrawable(context, packageName, activityName);

            // Icon pack didn't supply it, load default icon
            if (defaultIcon == null) {
                // A supplied PackageManager and ResolveInfo save a fresh lookup; the list loaders
                // pass both, while single-icon callers pass null.
                PackageManager packageManager;
                if (mPackageManager == null) {
                    packageManager = context.getPackageManager();
                } else {
                    packageManager = mPackageManager;
                }

                Drawable d;
                // Without a ResolveInfo the exact component is resolved. If it no longer exists,
                // resolveActivity returns null, the dereference throws, and the catch supplies the
                // system default app icon.
                if (resolveInfo == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, activityName));
                    @SuppressLint("QueryPermissionsNeeded")
                    ResolveInfo info = packageManager.resolveActivity(intent, 0);
                    d = info.activityInfo.loadIcon(packageManager);
                } else {
                    d = resolveInfo.activityInfo.loadIcon(packageManager);
                }
                defaultIcon = d;
            }
        } catch (Exception e) {
            // Any exception from the icon pack lookup, the package manager or the icon loading
            // ends here, so callers get the stock icon instead.
            defaultIcon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return defaultIcon;
    }

    /********************************************************************************************
     * App Rater
     ********************************************************************************************/

    /*
     * Display app rater dialog
     */
    public static void showAppRater(Context context, Activity activity, SharedPreferences prefs, int widthAdjust,
                                    String borderColor, Typeface typeface, int style) {
        // The running index starts at 1 and the target at 8. Each call below the target stores
        // index + 1. The call that finds index >= target resets the values to running 0 and target
        // 20 and shows the dialog. So the first prompt comes on the 8th call and later prompts on
        // every 21st call, unless IS_RATING_DONE is set or other actions change the values.
        if (!prefs.getBoolean("IS_RATING_DONE", false)) {
            int appRaterIndex = prefs.getInt("APP_RATER_RUNNING_INDEX", 1);
            //noinspection ConstantConditions
            int appRaterTargetIndex = prefs.getInt("APP_RATER_TARGET_INDEX", 8);

            if (appRaterIndex >= appRaterTargetIndex) {
                setAppRaterState(0, 4, prefs);
                // The dialog replaces everything in AppState.desktopLayout, which must already
                // exist, and the layout is then made visible.
                AppState.desktopLayout.removeAllViews();
                View rateDialog = RateDialog.createRateDialog(context, activity, prefs, widthAdjust, borderColor,
                        typeface, style);
                AppState.desktopLayout.addView(rateDialog);
                AppState.desktopLayout.setVisibility(View.VISIBLE);
            } else {
                appRaterIndex = appRaterIndex + 1;
                setAppRaterState(appRaterIndex, 0, prefs);
            }
        }
    }

    /*
     * Show snack bar
     */
    public static void showSnackbar(Context context, View view, String title, String borderColor) {
        // The background prepends alpha BF (about 75% opacity) to borderColor, so borderColor must
        // be six hex digits without '#'.
        final Snackbar snackbar = Snackbar.make(view, title, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.parseColor("#BF" + borderColor));
        // The action only dismisses the snackbar early; LENGTH_LONG still ends it on its own.
        snackbar.setAction(context.getResources().getString(R.string.dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /*
     * Load all apps that are not hidden
     */
    public static void loadAllApps(Context context, ArrayList<LockItem> lockItems) {
        // Results are written into the caller's list. A null argument is replaced by a local list
        // the caller never sees, so callers must pass an existing list.
        long prevTime = System.currentTimeMillis();
        if (lockItems == null) {
            lockItems = new ArrayList<>();
        } else {
            lockItems.clear();
        }

        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Every launcher activity is listed, so a package with several launcher entries yields
        // several items.
        @SuppressLint("QueryPermissionsNeeded") List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);

        LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        // Hidden apps are keyed activity##package, the same key that is built below for the check.
        HashSet<String> hiddenApps = db.loadHiddenApps();
        db.close();

        for (ResolveInfo appInfo : appList) {
            // Labels and icons load on the calling thread for each app; an exception for one app
            // skips only that app.
            try {
                String packageName = appInfo.activityInfo.packageName;
                String activityName = appInfo.activityInfo.name;

                if (hiddenApps != null && hiddenApps.contains(activityName + "##" + packageName)) {
                    continue;
                }

                String displayName = appInfo.activityInfo.loadLabel(packageManager).toString();
                if (displayName.isEmpty()) {
                    // A blank label is replaced by a long run of late-alphabet letters so that,
                    // under the collator sort at the end, such entries fall after normal labels.
                    displayName = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }

                LockItem item = new LockItem();
                item.setAppName(displayName);
                item.setPackageName(packageName);
                item.setActivityName(activityName);
                item.setIcon(loadAppIcon(context, activityName, packageName, packageManager, appInfo));
                lockItems.add(item);
            } catch (Exception e) {

            }
        }

        // Sorting uses a Collator, so the order follows the locale's rules rather than raw
        // character codes; the elapsed time is logged at debug level.
        Collections.sort(lockItems, appLabelComparator);
        Log.d("AllAppsLoadingTime", "" + (System.currentTimeMillis() - prevTime));
    }

    /*
     * Sort alphabetically based on display name
     */
    private static final Comparator<LockItem> appLabelComparator = new Comparator<LockItem>() {
        // Collator.getInstance() takes the default locale at the moment this class is initialised;
        // a later Locale.setDefault, such as the one in applyLanguage, does not change this
        // instance.
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(LockItem a1, LockItem a2) {
            return collator.compare(a1.getAppName(), a2.getAppName());
        }
    };

    /*
     * Display uninstall dialog
     */
    public static void requestUninstallApp(Context context, Activity activity,
                                           String packageName, String activityName) {
        // Mirrors launchAppWithLockCheck. A key in AppState.hiddenItems sends the user to the lock
        // screen with request code 1003, and uninstallApp is not called in that branch.
        activityName = resolveActivityName(context, packageName, activityName);
        if (AppState.hiddenItems != null && AppState.hiddenItems.size() > 0) {
            if (AppState.hiddenItems.contains(activityName + "##" + packageName)) {
                Intent intent = new Intent(context, LockScreenActivity.class);
                intent.putExtra("pkgName", packageName);
                intent.putExtra("activityName", activityName);
                activity.startActivityForResult(intent, 1003);
            } else {
                uninstallApp(context, activity, packageName, activityName);
            }
        } else {
            uninstallApp(context, activity, packageName, activityName);
        }
    }

    /*
     * Returns the display name of the app for the given package name
     */
    public static String getAppLabel(String packageName, Context context) {
        String displayName;
        try {
            PackageManager pm = context.getPackageManager();
            // Uses the application label, not the activity label that the list loaders show. Only
            // NameNotFoundException is caught, and it gives "Unknown".
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            displayName = pm.getApplicationLabel(ai).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            displayName = "Unknown";
        }
        return displayName;
    }

    /*
     * Uninstall app from device
     */
    public static void uninstallApp(Context context, Activity activity, String packageName, String activityName) {
        Uri packageUri = Uri.parse("package:" + packageName);
        // EXTRA_RETURN_RESULT makes the uninstaller report its outcome to onActivityResult under
        // request code 1004.
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("pkgName", packageName);
        uninstallIntent.putExtra("activityName", activityName);
        activity.startActivityForResult(uninstallIntent, 1004);
        // IS_PACKAGE_REMOVED is set as soon as the uninstaller starts, before the user confirms,
        // and the desktop layout is hidden if it exists.
        getPrefs(context).edit().putBoolean("IS_PACKAGE_REMOVED", true).apply();
        if (AppState.desktopLayout != null) {
            AppState.desktopLayout.setVisibility(View.GONE);
        }
    }

    /*
     * Load all the apps in the device
     */
    public static void loadAppsAndNames(Context context, ArrayList<LockItem> lockItems, HashSet<String> appNames) {
        // Both collections are filled in place and must be non-null for the caller to see the
        // results. appNames gets the key of every launcher activity, hidden ones included, while
        // lockItems holds only the visible apps.
        if (lockItems == null) {
            lockItems = new ArrayList<>();
        } else {
            lockItems.clear();
        }

        if (appNames == null) {
            appNames = new HashSet<>();
        } else {
            appNames.clear();
        }

        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        @SuppressLint("QueryPermissionsNeeded") List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);

        LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        HashSet<String> hiddenApps = db.loadHiddenApps();
        db.close();

        for (ResolveInfo appInfo : appList) {
            try {
                String packageName = appInfo.activityInfo.packageName;
                String activityName = appInfo.activityInfo.name;
                // Added before the hidden check, so appNames covers every launcher entry on the
                // device.
                appNames.add(activityName + "##" + packageName);

                if (hiddenApps != null && hiddenApps.contains(activityName + "##" + packageName)) {
                    continue;
                }

                String displayName = appInfo.activityInfo.loadLabel(packageManager).toString();
                if (displayName.isEmpty()) {
                    displayName = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }

                LockItem item = new LockItem();
                item.setAppName(displayName);
                item.setPackageName(packageName);
                item.setActivityName(activityName);
                item.setIcon(loadAppIcon(context, activityName, packageName, packageManager, appInfo));
                lockItems.add(item);
            } catch (Exception e) {

            }
        }

        Collections.sort(lockItems, appLabelComparator);
    }

    /*
     * Set app rater state to shared preferences
     */
    public static void setAppRaterState(int index, int action, SharedPreferences prefs) {
        // Action codes: 0 stores index as the running count; 1 and 4 both set target 20 and
        // running 0; 2 sets target 40 and running 0; 3 turns the prompt off permanently. Any other
        // action writes nothing, and index is used only by action 0.
        if (action == 0) { // Set running index
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", index).apply();
        } else if (action == 1) { // Reset the running and target index completely
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 20).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        } else if (action == 2) { // Set target index for reset
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 40).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        } else if (action == 3) { // Disable rating if user rates the app
            prefs.edit().putBoolean("IS_RATING_DONE", true).apply();
        } else if (action == 4) { // Reset the running index with a target index of 20
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 20).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        }
    }

    /*
     * Create a positioned icon layout for the given entry and style
     */
    public static RelativeLayout createIconLayout(Context context, Activity activity, AppEntry appEntry,
                                                  TextStyle style) {
        RelativeLayout iconLayout = new RelativeLayout(context);
        // Width and height come from the style. Each rule is added in its anchor-less form, which
        // suits parent-relative rules such as CENTER_IN_PARENT.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(style.getWidth(), style.getHeight());
        if (style.getLayoutRules() != null) {
            for (int i = 0; i < style.getLayoutRules().length; i++) {
                params.addRule(style.getLayoutRules()[i]);
            }
        }
        iconLayout.setLayoutParams(params);
        // setX and setY move the layout so that its position in the parent equals posX and posY,
        // whatever position the rules gave it.
        iconLayout.setX(style.getPosX());
        iconLayout.setY(style.getPosY());
        populateIconLayout(context, activity, appEntry, style, iconLayout);
        return iconLayout;
    }

    /*
     * Get battery percent remaining
     */
    public static float getBatteryPercent(@Nullable Context context) {
        // 50 is returned when there is no context, no sticky battery broadcast, a missing extra,
        // or an exception. Registering a null receiver only reads the sticky
        // ACTION_BATTERY_CHANGED intent. For example, level 45 on scale 100 gives 45.0, and level
        // 3 on scale 4 gives 75.0.
        float batteryPct = 50;
        if (context == null)
            return batteryPct;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    batteryPct = ((float) level / (float) scale) * 100.0f;
                }
            }
        } catch (Exception e) {

        }
        return batteryPct;
    }

    public static Bitmap captureViewBitmap(View view, Context context, int width, int height) {
        // ARGB_4444 takes two bytes per pixel, so a 1080 x 2520 capture uses about 5.4 MB. The
        // view is drawn as it stands and is not measured or laid out here. The black fill shows
        // wherever the view draws nothing or draws transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        view.draw(canvas);
        return bitmap;
    }

    /*
     * Detect bluetooth is enabled or not
     */
    public static boolean isBluetoothEnabled(Context context) {
        boolean isBluetoothEnable = false;
        // getDefaultAdapter returns null on hardware without Bluetooth, which reads as disabled;
        // the context argument is not used.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            isBluetoothEnable = false;
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                isBluetoothEnable = true;
            }
        }
        return isBluetoothEnable;
    }

    /*
     * Create a view for loading purpose
     */
    public static RelativeLayout createLoadingView(Context context, int width, int height,
                                                   String loadingText, String decorColor, String loadingTextColor) {
        // decorColor and loadingTextColor go to Color.parseColor unchanged, so unlike most helpers
        // here they must include the leading '#'. The clickable container keeps touches from
        // reaching views beneath it.
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        container.setBackgroundColor(Color.parseColor(decorColor));
        container.setClickable(true);

        ProgressBar progressBar = new ProgressBar(context);
        // The bar's side is a sixth of width, 120 px for width 720. setY is called before layout,
        // while the view's top is still 0, so it acts as a translation, and the bar ends up
        // width/12 (60 px) above centre.
        int progressBarSize = width / 6;
        RelativeLayout.LayoutParams chunksParam = new RelativeLayout.LayoutParams(
                progressBarSize, progressBarSize);
        chunksParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(loadingTextColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(chunksParam);
        progressBar.setY(-width / 12);
        container.addView(progressBar);

        TextView textViewTV = new TextView(context);
        RelativeLayout.LayoutParams imageParam1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParam1.addRule(RelativeLayout.CENTER_IN_PARENT);
        textViewTV.setLayoutParams(imageParam1);
        textViewTV.setText(loadingText);
        textViewTV.setTextColor(Color.parseColor(loadingTextColor));
        textViewTV.setGravity(Gravity.CENTER);
        textViewTV.setTextSize(16);
        // The same translation effect pushes the text height + width/12 below its centred
        // position, for example 1280 + 60 = 1340 px when width is 720 and height is 1280.
        textViewTV.setY(height + width / 12);
        container.addView(textViewTV);

        return container;
    }

    /*
     * Get current time as string
     */
    public static String formatCurrentTime(String format) {
        Date date = Calendar.getInstance().getTime();
        // format is a SimpleDateFormat pattern rendered in the default locale; an invalid pattern
        // throws IllegalArgumentException.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date.getTime());
    }

    /*
     * Convert bytes to KB, MB, GB and TB
     */
    public static String formatFileSize(long size) {
        String hrSize;
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the largest power of 1024 not above size. 1536 gives about 1.06, so group
        // 1, which yields "1.5 KB"; 1023 gives group 0 and "1023 B". The pattern keeps at most one
        // decimal digit.
        int digitGroups = (int) ((Math.log10(size) / Math.log10(1024)));
        hrSize = new DecimalFormat("###0.#").format((size / Math.pow(1024, digitGroups))) + " " + units[digitGroups];
        return hrSize;
    }

    /*
     * Load all apps and mark the ones already selected
     */
    public static void loadSelectableApps(Context context, List<AppInfo> appInfoList, List<AppEntry> selectedApps) {
        // appInfoList must be non-null for the caller to see results. selectedApps must be
        // non-null and non-empty, because its first entry supplies the folder id of every item.
        // With an empty list each iteration throws at get(0), is caught, and no apps are added.
        if (appInfoList == null) {
            appInfoList = new ArrayList<>();
        } else {
            appInfoList.clear();
        }

        // Holds the keys of the entries already chosen, which are compared with the
        // activity##package key built below to pre-check items.
        HashSet<String> selected = new HashSet<>();
        for (int i = 0; i < selectedApps.size(); i++) {
            selected.add(selectedApps.get(i).getKey());
        }

        PackageManager mPackageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        @SuppressLint("QueryPermissionsNeeded") List<ResolveInfo> appList = mPackageManager.queryIntentActivities(mainIntent, 0);

        for (ResolveInfo appInfo : appList) {
            try {
                String packageName = appInfo.activityInfo.packageName;
                String activityName = appInfo.activityInfo.name;
                String key = activityName + "##" + packageName;

                String displayName = appInfo.activityInfo.loadLabel(mPackageManager).toString();
                if (displayName.isEmpty()) {
                    displayName = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }

                AppInfo info = new AppInfo();
                info.setLabel(displayName);
                info.setPackageName(packageName);
                info.setActivityName(activityName);
                info.setFolderId(selectedApps.get(0).getFolderId());
                info.setIcon(loadAppIcon(context, activityName, packageName, mPackageManager, appInfo));
                if (selected.contains(key)) {
                    info.setChecked(true);
                } else {
                    info.setChecked(false);
                }
                appInfoList.add(info);
            } catch (Exception e) {

            }
        }

        // Hidden apps are not filtered out here, unlike in loadAllApps; the temporary key set is
        // emptied after sorting.
        Collections.sort(appInfoList, itemLabelComparator);
        selected.clear();
    }

    /*
     * Sort alphabetically based on display name
     */
    private static final Comparator<AppInfo> itemLabelComparator = new Comparator<AppInfo>() {
        // Uses the same collator ordering as appLabelComparator, applied to AppInfo labels.
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(AppInfo a1, AppInfo a2) {
            return collator.compare(a1.getLabel(), a2.getLabel());
        }
    };

    /*
     * Load all the apps in the device
     */
    public static void loadAppsWithHiddenFlag(Context context, ArrayList<LockItem> lockItems) {
        // Unlike loadAllApps, hidden apps stay in the list and are flagged with setLocked(true);
        // everything else matches, including the debug timing log.
        long prevTime = System.currentTimeMillis();
        if (lockItems == null) {
            lockItems = new ArrayList<>();
        } else {
            lockItems.clear();
        }

        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        @SuppressLint("QueryPermissionsNeeded") List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);

        LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        HashSet<String> hiddenApps = db.loadHiddenApps();
        db.close();

        for (ResolveInfo appInfo : appList) {
            try {
                String packageName = appInfo.activityInfo.packageName;
                String activityName = appInfo.activityInfo.name;
                String displayName = appInfo.activityInfo.loadLabel(packageManager).toString();
                if (displayName.isEmpty()) {
                    displayName = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }

                LockItem item = new LockItem();
                item.setAppName(displayName);
                item.setPackageName(packageName);
                item.setActivityName(activityName);
                item.setIcon(loadAppIcon(context, activityName, packageName, packageManager, appInfo));

                if (hiddenApps != null && hiddenApps.contains(activityName + "##" + packageName)) {
                    item.setLocked(true);
                } else {
                    item.setLocked(false);
                }

                lockItems.add(item);
            } catch (Exception e) {

            }
        }

        Collections.sort(lockItems, appLabelComparator);

        Log.d("AllAppsLoadingTime", "" + (System.currentTimeMillis() - prevTime));
    }

    /**
     * Builds one icon cell inside iconLayout. Two designs are handled, chosen by getIconDesign();
     * any other value leaves the layout empty and applies only the listeners and tags at the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void populateIconLayout(
            Context context,
            Activity activity,
            AppEntry appEntry,
            TextStyle style,
            RelativeLayout iconLayout
    ) {

        // Existing children are removed first, so the same layout can be rebuilt in place.
        iconLayout.removeAllViews();

        /* =====================================================
         * NORMAL STYLE
         * ===================================================== */
        if ("ICON_DESIGN_NORMAL_STYLE".equals(style.getIconDesign())) {

            // All sizes are percentages of getWidth(). Example: width 200 with iconWidthPercent 60
            // and iconHeightPercent 60 gives a 120 x 120 frame. An innerIconWidthPercent of 70 then
            // gives an 84-pixel-wide inner icon.
            int baseIconWidth = (style.getWidth() * style.getIconWidthPercent()) / 100;
            // The height also comes from getWidth rather than getHeight, so with equal percentages
            // the frame is square whatever the cell height.
            int baseIconHeight = style.getWidth() * style.getIconHeightPercent() / 100;
            int baseInnerWidth = style.getInnerIconWidthPercent() * baseIconWidth / 100;
            int baseInnerHeight = style.getInnerIconHeightPercent() * baseIconHeight / 100;

            RelativeLayout frameLayout = TileUtils.createTile(context
                    , style.getPadding(), baseIconWidth, baseIconHeight,
                    style.getTextColor(), style.getThemeColor(), style.getThemeColor());
            RelativeLayout.LayoutParams frameParams =
                    new RelativeLayout.LayoutParams(baseIconWidth, baseIconHeight);

            // When isShowLabel() is true, the frame is only centred horizontally so the label below
            // it has room. Otherwise the frame is centred both ways and no label is added.
            if (style.isShowLabel()) {
                frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

            frameLayout.setLayoutParams(frameParams);
            // The frame is added first and so becomes child 0 of iconLayout, the position
            // updateLauncherIcon inspects when it swaps an icon.
            iconLayout.addView(frameLayout);

            // Folders get their child icons laid out by FolderOps. Other entries get a
            // single ImageView.
            if (appEntry.getType().equals(AppState.folderType)) {
                FolderOps.layoutIcons(
                        context,
                        activity,
                        frameLayout,
                        appEntry.getFolderList(),
                        appEntry,
                        style
                );
            } else {
                ImageView icon = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                        baseInnerWidth, baseInnerHeight);
                iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                icon.setLayoutParams(iconParams);
                frameLayout.addView(icon);

                // The drawable is loaded on a new thread and posted back with runOnUiThread,
                // because views may only be changed on the UI thread. Until then the ImageView is
                // empty, and each icon starts its own thread.
                new Thread(() -> {
                    Drawable drawable =
                            loadAppIcon(context, appEntry.getActivityName(), appEntry.getPackageName(), null, null);

                    activity.runOnUiThread(() -> icon.setImageDrawable(drawable));
                }).start();

            }

            if (style.isShowLabel()) {
                TextView label = new TextView(context);
                RelativeLayout.LayoutParams labelParams =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                // The top margin is the frame width plus the value of getTextColor(), which puts
                // the label under a frame whose height equals its width; a 120 px frame with
                // getTextColor() 4 gives a 124 px margin.
                labelParams.setMargins(
                        0,
                        baseIconWidth + style.getTextColor(),
                        0,
                        0
                );
                label.setLayoutParams(labelParams);
                label.setText(appEntry.getLabel());
                label.setGravity(Gravity.CENTER);

                // Labels start at 9sp plus the style's size offset.
                styleLabel(
                        label,
                        9,
                        style.getLabelSizeOffset(),
                        style.getLabelColor(),
                        style.getTypeface(),
                        Typeface.NORMAL
                );

                iconLayout.addView(label);
            }
        }

        /* =====================================================
         * WINDOW STYLE
         * ===================================================== */
        else if ("ICON_DESIGN_WINDOW_STYLE".equals(style.getIconDesign())) {

            // In this design the frame height does come from getHeight. The inner icon is sized
            // from the shorter frame side so it fits: width 200, height 160 and 80% each give a
            // 160 x 128 frame, 128 is the shorter side, and inner percentages of 50 then give a 64
            // x 64 icon.
            int baseIconWidth = (style.getWidth() * style.getIconWidthPercent()) / 100;
            int baseIconHeight = (style.getHeight() * style.getIconHeightPercent()) / 100;
            int baseInnerWidth, baseInnerHeight;
            if (baseIconHeight <= baseIconWidth) {
                baseInnerWidth = style.getInnerIconWidthPercent() * baseIconHeight / 100;
                baseInnerHeight = style.getInnerIconHeightPercent() * baseIconHeight / 100;
            } else {
                baseInnerWidth = style.getInnerIconWidthPercent() * baseIconWidth / 100;
                baseInnerHeight = style.getInnerIconHeightPercent() * baseIconWidth / 100;
            }

            RelativeLayout frameLayout;
            if (appEntry.getType().equals(AppState.folderType)) {

                // GridOverlayLayout receives half of getWindowSize() and half of getTextColor();
                // the boolean argument is true for folders and false for single apps.
                frameLayout = new GridOverlayLayout(
                        context,
                        baseIconWidth,
                        baseIconHeight,
                        style.getWindowSize() / 2,
                        true,
                        style.getThemeColor(),
                        style.getTextColor() / 2, style.getGridType()
                );

                RelativeLayout.LayoutParams frameParams =
                        new RelativeLayout.LayoutParams(baseIconWidth, baseIconHeight);
                frameLayout.setLayoutParams(frameParams);
                // The rule is added after setLayoutParams, yet it still applies, because the view
                // keeps this same params object and reads its rules at layout time.
                frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                frameLayout.setBackgroundColor(Color.TRANSPARENT);

                // Folder contents are laid out into the grid frame just as in the normal design.
                FolderOps.layoutIcons(
                        context,
                        activity,
                        frameLayout,
                        appEntry.getFolderList(),
                        appEntry,
                        style
                );
            } else {
                frameLayout = new GridOverlayLayout(
                        context,
                        baseIconWidth,
                        baseIconHeight,
                        style.getWindowSize() / 2,
                        false,
                        style.getThemeColor(),
                        style.getTextColor() / 2, style.getGridType()
                );
                RelativeLayout.LayoutParams frameParams =
                        new RelativeLayout.LayoutParams(baseIconWidth, baseIconHeight);
                frameLayout.setLayoutParams(frameParams);
                frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                frameLayout.setBackgroundColor(Color.TRANSPARENT);

                ImageView icon = new ImageView(context);
                RelativeLayout.LayoutParams iconParams =
                        new RelativeLayout.LayoutParams(baseInnerWidth, baseInnerHeight);
                iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                icon.setLayoutParams(iconParams);
                frameLayout.addView(icon);

                // Uses the same background load and UI-thread handoff as the normal design.
                new Thread(() -> {
                    Drawable drawable =
                            loadAppIcon(context, appEntry.getActivityName(), appEntry.getPackageName(), null, null);

                    activity.runOnUiThread(() -> icon.setImageDrawable(drawable));
                }).start();
            }

            // The frame is added after its content was built, so the folder or icon is already in
            // place inside it.
            iconLayout.addView(frameLayout);

            if (style.isShowLabel()) {
                TextView label = new TextView(context);
                RelativeLayout.LayoutParams labelParams =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        );

                // In this design the label sits at the bottom of the cell with getTextColor() as
                // its bottom margin, rather than being offset from the frame's top.
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                labelParams.setMargins(
                        0,
                        0,
                        0,
                        style.getTextColor()
                );
                label.setLayoutParams(labelParams);
                label.setText(appEntry.getLabel());
                label.setGravity(Gravity.CENTER);
                styleLabel(
                        label,
                        9,
                        style.getLabelSizeOffset(),
                        style.getLabelColor(),
                        style.getTypeface(),
                        Typeface.NORMAL
                );
                iconLayout.addView(label);
            }
        }


        /* =====================================================
         * COMMON LISTENERS
         * ===================================================== */
        if (!style.isBold()) {
            // Click handling and tags are set only when isBold() is false; otherwise the layout
            // gets neither from this method. Clicks and long clicks each get a separate
            // IconClickListener instance.
            iconLayout.setOnClickListener(new IconClickListener(context, activity));
            iconLayout.setOnLongClickListener(new IconClickListener(context, activity));
            setIconTags(
                    iconLayout,
                    appEntry.getLabel(),
                    appEntry.getPackageName(),
                    appEntry.getActivityName(),
                    appEntry.getIconNum(),
                    appEntry.getType(),
                    appEntry.getFolderId(),
                    appEntry.getFolderList(),
                    style
            );

        }
    }

    /*
     * Load all the apps in the device with locked setting
     */
    public static void loadAppsWithLockFlag(Context context, ArrayList<LockItem> lockItems) {
        // The same listing as loadAppsWithHiddenFlag, except that entries in the locked-app set
        // are marked with setSelected; hidden apps are included and no timing is logged.
        if (lockItems == null) {
            lockItems = new ArrayList<>();
        } else {
            lockItems.clear();
        }

        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        @SuppressLint("QueryPermissionsNeeded") List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);

        LauncherDatabase db = new LauncherDatabase(context);
        db.open();
        // The locked set is separate from the hidden set, and in this class only this loader reads
        // it.
        HashSet<String> lockedApps = db.loadLockedApps();
        db.close();

        for (ResolveInfo appInfo : appList) {
            try {
                String packageName = appInfo.activityInfo.packageName;
                String activityName = appInfo.activityInfo.name;

                String displayName = appInfo.activityInfo.loadLabel(packageManager).toString();
                if (displayName.isEmpty()) {
                    displayName = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }

                LockItem item = new LockItem();
                item.setAppName(displayName);
                item.setPackageName(packageName);
                item.setActivityName(activityName);
                item.setIcon(loadAppIcon(context, activityName, packageName, packageManager, appInfo));

                if (lockedApps != null && lockedApps.contains(activityName + "##" + packageName)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }

                lockItems.add(item);
            } catch (Exception e) {

            }
        }

        Collections.sort(lockItems, appLabelComparator);
    }

    /*
     * Increase count by three plus a random number
     */
    public static int randomIncrease(int number) {
        // nextInt(6) yields 0 to 5, so the result lies between number + 3 and number + 8; 10
        // becomes 13 to 18. A new Random is created on each call.
        return number + 3 + new Random().nextInt(6);
    }

    /*
     * Decrease count by two plus a random number
     */
    public static int randomDecrease(int number) {
        // Subtracts 2 to 7, so 10 becomes 8 down to 3. No lower bound is applied, so the result
        // can go negative.
        return number - 2 - new Random().nextInt(6);
    }

    /**
     * Indexes 1 to 8 each select one transformer class. Any other index returns null, which leaves
     * ViewPager with its default page change when passed to it.
     */
    public static ViewPager.PageTransformer createPageTransformer(int index) {
        return switch (index) {
            case 1 -> new ScaleFadePageTransformer();
            case 2 -> new GatePageTransformer();
            case 3 -> new ScalePageTransformer();
            case 4 -> new ZoomPageTransformer();
            case 5 -> new DepthRotatePageTransformer();
            case 6 -> new RotateXPageTransformer();
            case 7 -> new FadePageTransformer();
            case 8 -> new RotateYPageTransformer();
            default -> null;
        };
    }

    /*
     * Percentage of current against max, both truncated to whole seconds
     */
    public static int computePercentage(long current, long max) {
        // Both values are truncated to whole seconds before dividing: 30,500 ms and 120,900 ms
        // become 30 and 120, which gives 25. The division is in double, so a max under 1,000 ms
        // divides by zero and yields Infinity or NaN, which intValue turns into Integer.MAX_VALUE
        // or 0.
        double per = (double) (int) (current / 1000L) / (int) (max / 1000L) * 100.0;
        return Double.valueOf(per).intValue();
    }

    public static int randomInt(int max) {
        // Returns 0 to max - 1. max must be positive, or Random.nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt(max);
    }

    public static int getScreenHeight(@NonNull Context context) {
        // Reads the resources' display metrics, which can be smaller than the real display size
        // used in saveThemeSettings when the system bars are excluded.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static SharedPreferences getPrefs(@NonNull Context context) {
        // The same file that launchApp writes to when Launcher.preferences is null.
        return context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
    }

    /**
     * Get application version code
     *
     * @return Application version code or 0
     */
    public static int getAppVersionCode(@NonNull Context context) {
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            // Looks up a fixed package name rather than context.getPackageName() and reads the int
            // versionCode field; 0 means the package was not found.
            packageInfo = context.getPackageManager().getPackageInfo("com.lw.computerlauncher", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Open settings
     */
    public static void openSettings(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so context is expected to be an Activity.
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static int computeScaledValue(int value, int scale) {
        // scale is divided by 1000 in integer arithmetic first, and the product is then truncated
        // and multiplied back by 1000. Value 500 with scale 2500 gives 2, then 500 / 100 * 2 = 10,
        // so 10,000. Any scale from -999 to 999 gives 0.
        return (int) ((double) value / 100 * (double) (scale / 1000)) * 1000;
    }

    public static int toFahrenheit(int celsius) {
        // Integer arithmetic truncates toward zero: 25 gives exactly 77, while 21 gives 189 / 5 =
        // 37, plus 32 is 69 instead of 69.8.
        return celsius * 9 / 5 + 32;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Any nonzero stored value means on; a missing setting reads as the default 0, which means
        // off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
