/*
 * Fills its whole area with one colour on every draw.
 */
package tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * Drop highlight of a home grid cell (HomeLayout.buildTileGrid): a half-transparent square in the
 * theme colour, shown while a tile is dragged over the cell.
 */
public class TileView extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TileView(Context context, String themeColor) {
        super(context);
        // Layouts skip onDraw unless this is cleared.
        setWillNotDraw(false);
        // The 80 prefix sets alpha to 128 of 255, so themeColor must be six hex digits, or
        // parseColor throws.
        paint.setColor(Color.parseColor("#80" + themeColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
