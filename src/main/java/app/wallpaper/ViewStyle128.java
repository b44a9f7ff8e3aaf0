/*
 * Passes a fixed colour string and no custom colour, so the circle always sits on black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 128: a placeholder circle in its own colour. */
public class ViewStyle128 extends PlaceholderWallpaperView {
    public ViewStyle128(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "66CDFF");
    }
}
