/*
 * Passes its own colour string and no custom colour, so the circle always sits on black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 102: a placeholder circle in its own colour. */
public class ViewStyle102 extends PlaceholderWallpaperView {
    public ViewStyle102(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "B2A047");
    }
}
