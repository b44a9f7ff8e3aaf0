/*
 * Forwards context, width, height and colorList to PlaceholderWallpaperView, with a null custom
 * colour and this style's fixed hex string.
 */
package app.wallpaper;

import android.content.Context;

/** Wallpaper style 85: a placeholder circle in its own colour. */
public class ViewStyle85 extends PlaceholderWallpaperView {
    public ViewStyle85(Context context, int width, int height, int colorList) {
        super(context, width, height, colorList, null, "4782B2");
    }
}
