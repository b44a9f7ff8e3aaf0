/*
 * Custom RelativeLayout that paints a light background and a four-by-four grid of squares, each
 * outlined twice, with sizes scaled to its own width. All geometry is recomputed in onDraw from
 * getWidth, so the pattern follows any resize. The colour string passed to the constructor sets
 * the outline colour.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class GridPatternView extends RelativeLayout {
    int startX, startY;
    int endX, endY;
    int cellSize;
    int inset, gap;
    Paint strokePaint, fillPaint;
    Path path;
    String colorHex;
    CornerPathEffect cornerEffect;

    public GridPatternView(final Context context, String color) {
        super(context);

        // Must be six or eight hex digits with no leading #, since onDraw prepends # and
        // Color.parseColor throws on anything else.
        colorHex = color;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        // Rounds each path corner with a 20 px radius.
        cornerEffect = new CornerPathEffect(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        int cellWidth = width / 60;
        cellSize = width / 6;

        if (width == 0 || height == 0) return;

        canvas.drawColor(Color.parseColor("#E8E8E8"));

        strokePaint.setStrokeWidth(cellWidth / 3);
        strokePaint.setDither(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setPathEffect(cornerEffect);

        fillPaint.setColor(Color.LTGRAY);
        fillPaint.setPathEffect(cornerEffect);

        path.reset();
        startX = -cellSize + cellWidth;
        gap = cellWidth * 4;
        startY = 0;
        inset = cellWidth;

        // With width 600, cellWidth is 10, cellSize 100 and gap 40; rows start at y 140, 280, 420
        // and 560, and columns start at x 50, 190, 330 and 470, with each square 100 px wide.
        for (int i = 0; i < 4; i++) {
            startY += cellSize + gap;
            endY = startY + cellSize;
            startX = -cellSize + cellWidth;

            for (int j = 0; j < 4; j++) {
                startX += cellSize + gap;
                endX = startX + cellSize;

                path.reset();
                path.moveTo(startX, startY);
                path.lineTo(endX, startY);
                path.lineTo(endX, endY);
                path.lineTo(startX, endY);
                path.close();
                canvas.drawPath(path, strokePaint);

                // The second outline sits one cellWidth inside the first, which gives each square
                // a double border.
                path.reset();
                path.moveTo(startX + inset, startY + inset);
                path.lineTo(endX - inset, startY + inset);
                path.lineTo(endX - inset, endY - inset);
                path.lineTo(startX + inset, endY - inset);
                path.close();
                canvas.drawPath(path, strokePaint);
            }
        }
    }
}
