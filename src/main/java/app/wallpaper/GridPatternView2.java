/*
 * Draws a pattern of straight-line fans over a black background. Lines run from evenly spaced
 * points on the top edge to four heights on the right edge, and from the same spaced points on the
 * bottom edge to four heights on the left edge. Small circles mark the spaced points at each
 * quarter height. The constructor picks a six-entry palette, either built from a caller's RGB hex
 * string or taken from getPossibleColorList, and derives a spacing unit of one thirtieth of the
 * width that onDraw reuses on each redraw.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class GridPatternView2 extends BaseWallpaperView {
    Paint dotPaint;
    Paint linePaint;
    Paint diagonalPaint;

    float gridWidth;
    float gridHeight;
    float halfWidth;
    float halfHeight;
    float centerX;
    float thirdWidth;

    /**
     * Spacing unit of one thirtieth of the width, e.g. 1080 px gives 36; the multiples below and
     * halfStep and quarterStep (18 and 9 for that width) are all derived from it in the
     * constructor.
     */
    float step;
    float twoSteps;
    float threeSteps;
    float fourSteps;
    float fiveSteps;
    float sixSteps;
    float sevenSteps;
    float eightSteps;
    float nineSteps;
    float tenSteps;
    float elevenSteps;
    float twelveSteps;

    float halfStep;
    float quarterStep;

    Path path;
    /**
     * Palette of six #AARRGGBB strings; entry 0 is the one applied to linePaint and diagonalPaint.
     */
    String[] colors;
    RectF bounds;

    public GridPatternView2(Context context, int w, int h, int colorId, String customColor) {
        super(context);

        // shouldAnimate in this class always returns true, so the custom branch is taken whenever
        // colorId is -1 and a customColor is given.
        if (shouldAnimate() && colorId == -1 && customColor != null) {
            // translucent shades of the custom RGB color
            String[] list = new String[6];
            // customColor has to be six hex digits (RRGGBB) so that '#' plus a two-digit alpha
            // prefix forms the #AARRGGBB text Color.parseColor accepts; the alpha order matches
            // the built-in palettes.
            list[0] = "#26"+customColor;
            list[1] = "#33"+customColor;
            list[2] = "#4D"+customColor;
            list[3] = "#66"+customColor;
            list[4] = "#40"+customColor;
            list[5] = "#80"+customColor;
            colors = list;
        } else {
            List<String[]> list = getPossibleColorList();
            // Any colorId outside 0 to size-1, including -1 without a customColor, falls back to
            // the first palette.
            if (list != null && colorId >= 0 && colorId < list.size()) {
                colors = list.get(colorId);
            } else {
                colors = list.get(0);
            }
        }

        gridWidth = w;
        gridHeight = h;
        halfWidth = gridWidth / 2;
        halfHeight = gridHeight / 2;
        centerX = halfWidth;
        thirdWidth = gridWidth / 3;
        step = gridWidth / 30;
        twoSteps = step * 2;
        threeSteps = step * 3;
        fourSteps = step * 4;
        fiveSteps = step * 5;
        sixSteps = step * 6;
        sevenSteps = step * 7;
        eightSteps = step * 8;
        nineSteps = step * 9;
        tenSteps = step * 10;
        elevenSteps = step * 11;
        twelveSteps = step * 12;

        halfStep = step / 2;
        quarterStep = step / 4;

        // No color is set on dotPaint, so the circles are stroked in the Paint's default color.
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setDither(true);
        dotPaint.setStrokeWidth(2.0f);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(2.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(100.0f));

        diagonalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        diagonalPaint.setDither(true);
        diagonalPaint.setColor(Color.parseColor(colors[0]));
        diagonalPaint.setStrokeWidth(2.0f);
        diagonalPaint.setStyle(Paint.Style.STROKE);
        diagonalPaint.setStrokeJoin(Paint.Join.ROUND);
        diagonalPaint.setStrokeCap(Paint.Cap.ROUND);
        diagonalPaint.setPathEffect(new CornerPathEffect(100.0f));

        path = new Path();
        bounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds one base color at six alpha levels, in the same alpha order the
        // constructor's custom branch builds.
        LinkedList<String[]> list = new LinkedList<String[]>();

        list.add(new String[] { "#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000" });
        list.add(new String[] { "#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02" });
        list.add(new String[] { "#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318" });
        list.add(new String[] { "#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA" });
        list.add(new String[] { "#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7" });
        list.add(new String[] { "#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55" });
        list.add(new String[] { "#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF" });
        list.add(new String[] { "#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000" });
        list.add(new String[] { "#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A" });
        list.add(new String[] { "#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000" });
        list.add(new String[] { "#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC" });
        list.add(new String[] { "#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A" });
        list.add(new String[] { "#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E" });
        list.add(new String[] { "#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073" });
        list.add(new String[] { "#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764" });
        list.add(new String[] { "#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C" });
        list.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long tm = System.currentTimeMillis();
        // Clears to opaque black on each draw, so the lines are painted over a fresh background
        // rather than over the previous frame.
        canvas.drawColor(0xFF000000);

        // Each of the first three passes draws a line from (a, 0) on the top edge to the right
        // edge at height h/4, h/2 or 3h/4, and circles (a, that height) with radius step/5. a
        // advances by step truncated to int, so for width 1000 step 33.33 becomes 33 and a takes
        // 0, 33, ..., 990, giving 31 lines per pass.
        int a = 0;
        while (a < gridWidth) {
            canvas.drawLine(a, 0, gridWidth, gridHeight/4, linePaint);
            canvas.drawCircle(a, gridHeight/4, step/5, dotPaint);
            a += (int) step;
        }

        a = 0;
        while (a < gridWidth) {
            canvas.drawLine(a, 0, gridWidth, gridHeight/2, linePaint);
            canvas.drawCircle(a, gridHeight/2, step/5, dotPaint);
            a += (int) step;
        }

        a = 0;
        while (a < gridWidth) {
            canvas.drawLine(a, 0, gridWidth, gridHeight*3/4, linePaint);
            canvas.drawCircle(a, gridHeight*3/4, step/5, dotPaint);
            a += (int) step;
        }

        // The fourth pass ends every line at the bottom-right corner and draws no circles.
        a = 0;
        while (a < gridWidth) {
            canvas.drawLine(a, 0, gridWidth, gridHeight, linePaint);
            a += (int) step;
        }


        // a0 counts down from the width by the truncated step while positive, so x = gridWidth -
        // a0 runs 0, 33, ..., 990 for width 1000, the same x values as the top-edge passes; each
        // line joins that bottom-edge point to the top-left corner.
        for (int a0 = (int) gridWidth; a0 > 0; a0 -= (int) step){
            canvas.drawLine(gridWidth - a0, gridHeight, 0, 0, linePaint);
        }
        // Same bottom-edge points, joined to the left edge at h/4 here, then at h/2 and 3h/4 in
        // the next two loops.
        for (int a0 = (int) gridWidth; a0 > 0; a0 -= (int) step){
            canvas.drawLine(gridWidth - a0, gridHeight, 0, gridHeight/4, linePaint);
        }
        for (int a0 = (int) gridWidth; a0 > 0; a0 -= (int) step){
            canvas.drawLine(gridWidth - a0, gridHeight, 0, gridHeight/2, linePaint);
        }
        for (int a0 = (int) gridWidth; a0 > 0; a0 -= (int) step){
            canvas.drawLine(gridWidth - a0, gridHeight, 0, gridHeight*3/4, linePaint);
        }
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }
}
