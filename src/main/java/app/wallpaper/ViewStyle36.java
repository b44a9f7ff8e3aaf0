/*
 * Passes the caller's customColor through to PlaceholderWallpaperView along with context, size,
 * colorList and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 36: a placeholder circle in its own colour. */
public class ViewStyle36 extends PlaceholderWallpaperView {
    public ViewStyle36(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "AC66FF");
    }
}
