/*
 * Helpers for building launcher tiles. loadIcon returns an icon for a package name: a set of
 * built-in names map to bundled drawables, and each of these also records a visibility flag in
 * preferences. Other names go through PackageManager, with the system default icon when lookup
 * fails. createTile builds the tile layout from a shape number, and applyTileTags and
 * applyTileNumber store metadata on it as view tags keyed by string resource ids.
 */
package launcher.icons;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.TextStyle;

import com.lw.computerlauncher.R;

import java.util.List;

public class TileUtils {

    public static Drawable loadIcon(Context context, String packName) {
        Drawable icon;
        // Preferences are fetched once and used only by the built-in branches.
        SharedPreferences pref = LauncherUtils.getPrefs(context);
        try {
            // Names match case-insensitively. Each built-in match sets its visibility key to true
            // every time the icon loads, with apply writing in the background.
            if ("com.lw.user".equalsIgnoreCase(packName)) {
                icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.win_user, context.getTheme());
                pref.edit().putBoolean(AppState.userWinVisibleKey, true).apply();
            } else if ("com.lw.desktop".equalsIgnoreCase(packName)) {
                icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.win_desktop, context.getTheme());
                pref.edit().putBoolean(AppState.pcWinVisibleKey, true).apply();
            } else if ("com.lw.recyclerbin".equalsIgnoreCase(packName)) {
                icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.win_recyclebin, context.getTheme());
                pref.edit().putBoolean(AppState.recycleBinWinVisibleKey, true).apply();
            } else if ("com.lw.theme".equalsIgnoreCase(packName)) {
                icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.win_theme, context.getTheme());
                pref.edit().putBoolean(AppState.themeWinVisibleKey, true).apply();
            } else if ("com.lw.launchersetting".equalsIgnoreCase(packName)) {
                icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.settings, context.getTheme());
                pref.edit().putBoolean(AppState.settingsWinVisibleKey, true).apply();
            } else if ("com.lw.network".equalsIgnoreCase(packName)) {
                icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.win_network, context.getTheme());
                pref.edit().putBoolean(AppState.networkWinVisibleKey, true).apply();
            } else {
                // Any other name is looked up as an installed application; an unknown package
                // throws NameNotFoundException.
                icon = context.getPackageManager().getApplicationIcon(packName);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // Only NameNotFoundException is handled here; the system default app icon stands in
            // for a missing package.
            icon = ResourcesCompat.getDrawable(context.getResources(), android.R.drawable.sym_def_app_icon, context.getTheme());
        }

        return icon;
    }

    public static RelativeLayout createTile(Context context ,
                                            int iconShapeNumber,
                                            int containerWidth,
                                            int containerHeight,
                                            int borderSize,
                                            String tileColor,
                                            String tileBorderColor){
        RelativeLayout tile;
        // Shapes 1 and 2 differ only in background color. Any other value gives a transparent
        // square tile with no container.
        switch (iconShapeNumber){
            case 1:
                tile = new RelativeLayout(context);
                tile.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, containerHeight));
                // Shape 1 passes fixed color strings, the border size and 0 to
                // setGroupRoundedBackground. The tileColor and tileBorderColor parameters do not
                // reach this call.
                LauncherUtils.setGroupRoundedBackground(tile, "80000000", "00000000", borderSize, 0);
                break;
            case 2:
                tile = new RelativeLayout(context);
                tile.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, containerHeight));
                LauncherUtils.setGroupRoundedBackground(tile, "444444", "00000000", borderSize, 0);
                break;
            //No container
            default:
                tile = new RelativeLayout(context);
                // Both dimensions use containerWidth, so a 120 by 150 request yields a 120 by 120
                // tile.
                tile.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, containerWidth));
                tile.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        return tile;
    }

    public static void applyTileTags(RelativeLayout tile,
                                     int tileNum,
                                     String appName,
                                     String appPackName,
                                     String className,
                                     int appIndex,
                                     String link,
                                     String path,
                                     List<app.model.AppEntry> entryList,
                                     TextStyle textStyle){
        // -1 means leave the tile number untagged, and null strings are skipped the same way.
        // Because each tag uses its own resource id key, the tags coexist on one view.
        if(-1 != tileNum){
            tile.setTag(R.string.TILE_NUM, tileNum);
        }

        if(appName != null){
            tile.setTag(R.string.TAG_APP_NAME, appName);
        }

        if(appPackName != null){
            tile.setTag(R.string.TAG_APP_PACKAGE_NAME, appPackName);
        }

        if(className != null){
            tile.setTag(R.string.TAG_APP_ACTIVITY_NAME, className);
        }

        // appIndex follows the same -1 rule and is stored under APP_POS.
        if(-1 != appIndex){
            tile.setTag(R.string.APP_POS, appIndex);
        }
    }

    public static void applyTileNumber(RelativeLayout tile, int tileNum){
        // Sets only the tile number, with the same -1 rule as applyTileTags.
        if(-1 != tileNum){
            tile.setTag(R.string.TILE_NUM, tileNum);
        }
    }
}
