/*
 * Fixes the circle colour and passes null for the custom colour, so the background stays black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 103: a placeholder circle in its own colour. */
public class ViewStyle103 extends PlaceholderWallpaperView {
    public ViewStyle103(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "6409B2");
    }
}
