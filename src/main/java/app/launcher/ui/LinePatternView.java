/*
 * Custom RelativeLayout that strokes a thick bracket: a line along the top, inside a margin, that
 * turns down both sides to the bottom edge. It uses the colour and corner rounding passed to the
 * constructor.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class LinePatternView extends RelativeLayout {
    Paint paint;
    Path path;
    String colorHex;
    CornerPathEffect cornerEffect;
    Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePatternView(final Context context, String color, int size) {
        super(context);

        colorHex = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        // The corner radius is size / 10 with integer division, so any size below 10 gives a
        // radius of 0 and no rounding.
        cornerEffect = new CornerPathEffect(size / 10);

        paint.setPathEffect(cornerEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        int cellWidth = width / 60;

        if (width == 0 || height == 0) return;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));

        path.reset();

        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(cellWidth * 3);

        int margin = cellWidth * 2;

        // Both halves start at the top centre; with width 600, the margin is 20 and the stroke 30,
        // so the lines run to (580, 20) and (20, 20) and then down to the bottom.
        path.moveTo(width / 2, margin);
        path.lineTo(width - margin, margin);
        path.lineTo(width - margin, height);

        path.moveTo(width / 2, margin);
        path.lineTo(margin, margin);
        path.lineTo(margin, height);

        canvas.drawPath(path, paint);
        // The round cap set after drawing takes effect from the next onDraw.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
}
