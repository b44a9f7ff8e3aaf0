/*
 * Hands context, width, height and colorList on to PlaceholderWallpaperView, together with a null
 * custom colour and this style's own fixed hex string.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;

/** Wallpaper style 77: a placeholder circle in its own colour. */
public class ViewStyle77 extends PlaceholderWallpaperView {
    public ViewStyle77(Context context, int width, int height, int colorList, Activity activity) {
        super(context, width, height, colorList, null, "FF66E0");
    }
}
