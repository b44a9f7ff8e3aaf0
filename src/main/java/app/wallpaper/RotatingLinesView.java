/*
 * Draws a striped pattern of slanted lines over a vertical gradient, repeated at several rotations
 * and pivots. The constructor picks a four-color palette and calls configure, which derives
 * lengths from unit = width/120 and builds two stroke paints and a gradient paint. onDraw fills
 * the view with the gradient, then for each of five angles calls drawSpokes six times under
 * different canvas rotations. Each call strokes interleaved lines in the palette's first two
 * colors.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class RotatingLinesView extends BaseWallpaperView {

    int width;
    int height;
    Paint strokePaintA;
    Paint strokePaintB;
    Paint gradientPaint;
    Path spokePath;
    String colors[];
    int unit;
    int centerX;
    int centerY;
    int offsetRight;
    int offsetLeft;
    int offsetSixteen;
    int offsetTwentyFour;
    int offsetEight;
    int smallOffset;

    public RotatingLinesView(Context context, int w, int h, int idx, String setPalette) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (list != null && idx >= 0 && idx < list.size()) {
            colors= list.get(idx);
        } else {
            colors=list.get(0);
        }

        configure(w,h);
    }

    private void drawSpokes(Canvas canvas) {

        // Each step i adds three parallel lines, each shifted w/4 leftward from top to bottom:
        // offsetRight→centerX, centerX→0 and offsetLeft→-offsetLeft, all moved right by unit*i.
        // For w=1080 and i=1 they run 819→549, 549→9 and 279→-261.
        spokePath.reset();

        // Odd i from 1 to 13 gives seven lines per set in colors[0], and the second loop's even i
        // from 0 to 14 gives eight in colors[1], so the two colors alternate one unit apart.
        for (int i = 1; i < 15; i += 2) {
            spokePath.moveTo(offsetRight + (unit * i), 0f);
            spokePath.lineTo(centerX + (unit * i), height);

            spokePath.moveTo(centerX + (unit * i), 0f);
            spokePath.lineTo(unit * i, height);

            spokePath.moveTo(offsetLeft + (unit * i), 0f);
            spokePath.lineTo(-offsetLeft + (unit * i), height);
        }
        canvas.drawPath(spokePath, strokePaintA);

        spokePath.reset();
        for (int i = 0; i < 15; i += 2) {
            spokePath.moveTo(offsetRight + (unit * i), 0f);
            spokePath.lineTo(centerX + (unit * i), height);

            spokePath.moveTo(centerX + (unit * i), 0f);
            spokePath.lineTo(unit * i, height);

            spokePath.moveTo(offsetLeft + (unit * i), 0f);
            spokePath.lineTo(-offsetLeft + (unit * i), height);
        }
        canvas.drawPath(spokePath, strokePaintB);
    }

    void configure(int w, int h) {
        // With both dimensions zero nothing is built, and the paints, path and gradient stay null
        // until a later call with a real size.
        if (w == 0 && h == 0) {
            return;
        }

        width = w;
        height = h;

        // w=1080 gives unit 9, offsetEight 72, offsetTwentyFour 216, offsetSixteen 144,
        // smallOffset 90, centerX 540, offsetRight 810 and offsetLeft 270. Widths under 120 make
        // unit and both stroke widths 0.
        unit = w / 120;
        offsetEight = unit * 8;
        offsetTwentyFour = unit * 24;
        offsetSixteen = unit * 16;
        smallOffset = unit * 10;
        centerX = w / 2;
        centerY = h / 2;
        offsetRight = w * 3 / 4;
        offsetLeft = w / 4;

        strokePaintA = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaintA.setStyle(Paint.Style.STROKE);
        strokePaintA.setColor(Color.parseColor(colors[0]));
        strokePaintA.setStrokeWidth(unit);
        strokePaintB = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaintB.setStyle(Paint.Style.STROKE);
        strokePaintB.setColor(Color.parseColor(colors[1]));
        strokePaintB.setStrokeWidth(unit);

        spokePath = new Path();

        // Vertical gradient from colors[2] at y=0 to colors[3] at y=h; CLAMP holds the end colors
        // beyond that range. It is fixed here, so it matches only the size passed to configure.
        Shader gradient = new LinearGradient(
                centerX, 0f,
                centerX, h,
                new int[]{
                        Color.parseColor(colors[2]),
                        Color.parseColor(colors[3])
                },
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        //グラデーション
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(gradient);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette holds four strings: indices 0 and 1 color the two stroke paints, 2 and 3
        // the gradient's top and bottom.
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#FFff0084","#FF33001b"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF","#ed4264","#ffedbc"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF","#13547a","#80d0c7"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF","#c79081","#dfa579"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF","#96deda","#50c9c3"});
        list.add(new String[]{"#80E3CB00", "#809400E3","#FFff0084","#FF33001b"});
        list.add(new String[]{"#4DE3CB00", "#4D487D8E", "#185a9d", "#6dd5ed"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#29323c", "#485563"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF","#ee9ca7","#ffdde1"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF","#1e3c72","#2a5298"});
        return list;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        strokePaintB.setStyle(Paint.Style.FILL);
        strokePaintB.setStyle(Paint.Style.STROKE);
        // A new RectF each frame covers the full configured size, which is why the DrawAllocation
        // lint warning is suppressed.
        RectF clipBounds = new RectF(0, 0, width, height);
        canvas.drawRect(clipBounds, gradientPaint);

        // i takes 60, 120, 180, 240 and 300, giving 30 drawSpokes calls per frame; no unrotated
        // copy is drawn. Each save/restore pair undoes its rotation, so every copy starts from the
        // unrotated canvas instead of compounding angles.
        for (int i = 60; i < 360; i += 60) {
            canvas.save();
            // Negative angles turn counterclockwise on screen. This copy pivots smallOffset up and
            // left of center; the others pivot on the horizontal center line at offsets of 0, ±16,
            // +24 and +8 units.
            canvas.rotate(-i, centerX - smallOffset, centerY - smallOffset);
            drawSpokes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX, centerY);
            drawSpokes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX + offsetSixteen, centerY);
            drawSpokes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX - offsetSixteen, centerY);
            drawSpokes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX + offsetTwentyFour, centerY);
            drawSpokes(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(-i, centerX + offsetEight, centerY);
            drawSpokes(canvas);
            canvas.restore();
        }

    }

    @Override
    public boolean hasColorPalette() {
        return true;
    }
}
