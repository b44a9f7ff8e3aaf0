/*
 * Sizes the grid from the width and height given at construction, not from the measured size, less
 * the padding.
 */
package tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * The start button at the left of the taskbar (HomeLayout.buildBottomBar): four squares in a 2x2
 * grid inside the padding, white on the theme-coloured bar.
 */
public class AppIconView extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int viewWidth;
    private final int viewHeight;

    public AppIconView(Context context, int width, int height, String themeColor) {
        super(context);
        viewWidth = width;
        viewHeight = height;
        // Layouts skip onDraw unless this is cleared.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 100, height 60 and padding 10 all round give side 40, gap about 3.3 and
        // squares about 18.3, with the grid starting at x 30, y 10.
        float side = Math.min(viewWidth - getPaddingLeft() - getPaddingRight(), viewHeight - getPaddingTop() - getPaddingBottom());
        float gap = side / 12;
        float square = (side - gap) / 2;
        float left = (viewWidth - side) / 2;
        float top = (viewHeight - side) / 2;
        for (int i = 0; i < 4; i++) {
            float x = left + (i % 2) * (square + gap);
            float y = top + (i / 2) * (square + gap);
            canvas.drawRect(x, y, x + square, y + square, paint);
        }
    }
}
