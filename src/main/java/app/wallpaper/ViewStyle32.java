/*
 * Passes the caller's customColor through to PlaceholderWallpaperView along with context, size,
 * colorList and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 32: a placeholder circle in its own colour. */
public class ViewStyle32 extends PlaceholderWallpaperView {
    public ViewStyle32(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "09ACB2");
    }
}
