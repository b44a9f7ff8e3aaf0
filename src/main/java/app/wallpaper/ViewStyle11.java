/*
 * Forwards the caller's custom colour, so palette index -1 with a non-null colour paints it behind
 * the circle.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 11: a placeholder circle in its own colour. */
public class ViewStyle11 extends PlaceholderWallpaperView {
    public ViewStyle11(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "4CB247");
    }
}
