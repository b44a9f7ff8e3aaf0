/*
 * Fixes the circle colour and passes a null custom colour, so the background always stays black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 129: a placeholder circle in its own colour. */
public class ViewStyle129 extends PlaceholderWallpaperView {
    public ViewStyle129(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "F7FF0D");
    }
}
