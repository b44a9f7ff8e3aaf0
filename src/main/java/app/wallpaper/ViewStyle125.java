/*
 * Gives its own circle colour and null for the custom colour, so the background is black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 125: a placeholder circle in its own colour. */
public class ViewStyle125 extends PlaceholderWallpaperView {
    public ViewStyle125(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "FF2679");
    }
}
