/*
 * Passes the caller's customColor through to PlaceholderWallpaperView along with context, size,
 * colorList and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 38: a placeholder circle in its own colour. */
public class ViewStyle38 extends PlaceholderWallpaperView {
    public ViewStyle38(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "0DFF34");
    }
}
