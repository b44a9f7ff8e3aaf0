/*
 * Draws a frame in the given colour along the top and both sides of the view, open at the bottom,
 * and fills the area inside it light grey, both shapes with corners rounded by a CornerPathEffect.
 * Sizes come from the laid-out width, with unit a sixtieth of it.
 */
package ui.cornerframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class CornerFrameView extends RelativeLayout {

    Paint strokePaint;
    Path framePath;
    CornerPathEffect cornerEffect;

    String colorHex;

    Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerFrameView(Context ctx, String colorHex, int cornerSize) {
        super(ctx);
        this.colorHex = colorHex;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePath = new Path();
        // The corner radius is a tenth of cornerSize by integer division: 50 gives 5, and anything
        // below 10 gives 0, which leaves corners sharp.
        cornerEffect = new CornerPathEffect(cornerSize / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int unit = width / 60;
        // Skips drawing while the view has no size, as before its first layout.
        if (width == 0 || height == 0)
            return;

        // outer frame, open at the bottom
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        framePath.reset();
        strokePaint.setPathEffect(cornerEffect);
        // For width 600 and unit 10, a 30-wide stroke centred 20 in from the edges covers 5 to 35,
        // and the grey fill starting at 30 overlaps its inner 5.
        strokePaint.setStrokeWidth(unit * 3);
        float inset = unit * 2;
        framePath.moveTo(inset, height);
        framePath.lineTo(inset, inset);
        framePath.lineTo(width - inset, inset);
        framePath.lineTo(width - inset, height);
        canvas.drawPath(framePath, strokePaint);

        // filled inner area
        framePath.reset();
        framePath.moveTo(inset * 3 / 2, height);
        framePath.lineTo(inset * 3 / 2, inset * 3 / 2);
        framePath.lineTo(width - inset * 3 / 2, inset * 3 / 2);
        framePath.lineTo(width - inset * 3 / 2, height);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.LTGRAY);
        canvas.drawPath(framePath, strokePaint);

        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }
}
