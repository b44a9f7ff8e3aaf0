/*
 * Passes the caller's customColor through to PlaceholderWallpaperView along with context, size,
 * colorList and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 6: a placeholder circle in its own colour. */
public class ViewStyle6 extends PlaceholderWallpaperView {
    public ViewStyle6(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "D921C2");
    }
}
