/*
 * Passes a fixed colour string and no custom colour, so its circle always sits on black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 117: a placeholder circle in its own colour. */
public class LauncherPrefs extends PlaceholderWallpaperView {
    public LauncherPrefs(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "D957CF");
    }
}
