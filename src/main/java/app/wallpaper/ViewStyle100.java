/*
 * Gives a fixed circle colour and a null custom colour, so the background always stays black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 100: a placeholder circle in its own colour. */
public class ViewStyle100 extends PlaceholderWallpaperView {
    public ViewStyle100(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "1BA1B2");
    }
}
