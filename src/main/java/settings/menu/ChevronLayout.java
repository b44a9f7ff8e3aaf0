/*
 * Precomputes stroke paints and two paths from the given width and height, then strokes the
 * divider path and the chevron path on every draw; the shapes land as intended only when the row
 * is laid out at that same size.
 */
package settings.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

// Row container that draws an optional bottom divider line and a chevron near its right edge.
public class ChevronLayout extends LinearLayout {
    Paint linePaint;

    Paint chevronPaint;
    Path linePath;
    Path chevronPath;

    boolean showLine;

    public ChevronLayout(Context context, int width, int height, String strokeColorHex, String tintColorHex, boolean showLine) {
        super(context);
        // Stroke widths use integer maths on a sixtieth of the width: width 600 gives factor 10, a
        // 1-pixel divider (10/6) and a 4-pixel chevron (450/100).
        int factor = width / 60;
        this.showLine = showLine;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(factor / 6);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(Color.parseColor("#" + strokeColorHex));

        this.chevronPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.chevronPaint.setStrokeWidth((factor * 45) / 100);
        this.chevronPaint.setStyle(Paint.Style.STROKE);
        // The 80 prefix makes eight-digit ARGB, drawing the chevron at about half opacity.
        this.chevronPaint.setColor(Color.parseColor("#" + "80" + tintColorHex));
        this.linePath = new Path();

        // With showLine false the path stays empty and its stroke draws nothing.
        if (showLine) {
            this.linePath.moveTo(factor, height);
            this.linePath.lineTo(width - factor, height);
            this.linePath.close();
        }


        this.chevronPath = new Path();

        // For width 600 and height 100 the points run (558,38), (570,50), (558,62), pointing
        // right.
        this.chevronPath.moveTo((width * 93) / 100, (height * 38) / 100);
        this.chevronPath.lineTo((width * 95) / 100, (height * 50) / 100);
        this.chevronPath.lineTo((width * 93) / 100, (height * 62) / 100);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(linePath, linePaint);
        canvas.drawPath(chevronPath, chevronPaint);
    }


}
