/*
 * Forwards context, width, height and colorList to PlaceholderWallpaperView, with a null custom
 * colour and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 130: a placeholder circle in its own colour. */
public class ViewStyle130 extends PlaceholderWallpaperView {
    public ViewStyle130(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "A921D9");
    }
}
