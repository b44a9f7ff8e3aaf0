/*
 * Draws one circle over a flat background, sized from the width and height given at construction
 * rather than from the measured view. The constructor works out the circle and background colours
 * once, and onDraw only paints them.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in picture for a wallpaper style that has no drawing of its own: one filled circle in the
 * style's own colour, on black, or on the custom colour (RRGGBB) when the palette index is -1, so
 * the style stays recognisable in any theme colour.
 */
public class PlaceholderWallpaperView extends BaseWallpaperView {

    private final String ownColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height, backgroundColor;

    public PlaceholderWallpaperView(Context context, int width, int height, int colorList, String customColor, String ownColor) {
        super(context);
        this.ownColor = ownColor;
        this.width = width;
        this.height = height;
        // ownColor must be assigned above because getPossibleColorList reads it. The list holds a
        // single palette, so every index other than 0, such as 3 or -1, ends up at that palette.
        List<String[]> list = getPossibleColorList();
        // An out-of-range palette index falls back to the first palette.
        paint.setColor(Color.parseColor(list.get(colorList >= 0 && colorList < list.size() ? colorList : 0)[0]));
        if (supportsCustomColor() && colorList == -1 && customColor != null) {
            // customColor has to be six or eight hex digits without the '#', otherwise
            // Color.parseColor throws.
            backgroundColor = Color.parseColor("#" + customColor);
        } else {
            backgroundColor = Color.BLACK;
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        return Collections.singletonList(new String[]{"#" + ownColor});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
        // The radius is a third of the shorter side: 1080 by 1920 gives a circle of radius 360
        // centred at (540, 960).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
