/*
 * Fixes the circle colour and passes no custom colour, so the background always stays black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 123: a placeholder circle in its own colour. */
public class ViewStyle123 extends PlaceholderWallpaperView {
    public ViewStyle123(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "18B209");
    }
}
