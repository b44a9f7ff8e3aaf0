/*
 * Passes a fixed colour string and no custom colour, so its background stays black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 116: a placeholder circle in its own colour. */
public class ThemeConfig extends PlaceholderWallpaperView {
    public ThemeConfig(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "95D921");
    }
}
