/*
 * Passes its own colour string and a null custom colour, so its circle sits on black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 122: a placeholder circle in its own colour. */
public class ViewStyle122 extends PlaceholderWallpaperView {
    public ViewStyle122(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "5D47B2");
    }
}
