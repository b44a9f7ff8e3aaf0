/*
 * Passes the caller's customColor through to PlaceholderWallpaperView along with context, size,
 * colorList and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 16: a placeholder circle in its own colour. */
public class ViewStyle16 extends PlaceholderWallpaperView {
    public ViewStyle16(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "CC0DFF");
    }
}
