/*
 * Passes its own colour string and no custom colour, so the circle always sits on black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 115: a placeholder circle in its own colour. */
public class ViewStyle115 extends PlaceholderWallpaperView {
    public ViewStyle115(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "0D5FFF");
    }
}
