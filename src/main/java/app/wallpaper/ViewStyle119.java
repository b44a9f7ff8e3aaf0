/*
 * Gives a fixed circle colour and no custom colour, so the background is always black.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 119: a placeholder circle in its own colour. */
public class ViewStyle119 extends PlaceholderWallpaperView {
    public ViewStyle119(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "B2651B");
    }
}
