/*
 * Forwards the caller's custom colour, so palette index -1 with a non-null colour fills the
 * background with it.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 10: a placeholder circle in its own colour. */
public class ViewStyle10 extends PlaceholderWallpaperView {
    public ViewStyle10(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "411BB2");
    }
}
