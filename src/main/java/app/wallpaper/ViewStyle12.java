/*
 * Forwards the caller's custom colour; with palette index -1 and a non-null colour, that colour
 * fills the background.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 12: a placeholder circle in its own colour. */
public class ViewStyle12 extends PlaceholderWallpaperView {
    public ViewStyle12(Context context, int width, int height, int colorList, String customColor) {
        super(context, width, height, colorList, customColor, "B20942");
    }
}
