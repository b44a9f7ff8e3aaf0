/*
 * Passes the caller's customColor through to PlaceholderWallpaperView along with context, size,
 * colorList and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 53: a placeholder circle in its own colour. */
public class ViewStyle53 extends PlaceholderWallpaperView {
    public ViewStyle53(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "B24F09");
    }
}
