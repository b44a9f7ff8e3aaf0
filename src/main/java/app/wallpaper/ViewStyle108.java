/*
 * Passes a fixed colour string and no custom colour, so its circle always sits on black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 108: a placeholder circle in its own colour. */
public class ViewStyle108 extends PlaceholderWallpaperView {
    public ViewStyle108(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "26FF5B");
    }
}
