/*
 * Gives its own circle colour and a null custom colour, so the background is always black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 109: a placeholder circle in its own colour. */
public class ViewStyle109 extends PlaceholderWallpaperView {
    public ViewStyle109(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "FF666D");
    }
}
