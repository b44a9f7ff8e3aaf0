/*
 * Paints a fixed layered scene: a three-stop vertical gradient background, five wave bands each
 * built from 11 heights spread across the width, and thirteen arrow markers in front. onDraw runs
 * drawBackground, then drawWaveLayer5 down to drawWaveLayer1, then drawMarker, so bands drawn
 * later cover earlier ones where they overlap. Every band goes through fillWaveArea, which turns
 * its heights into a closed polygon ending on the bottom edge. The shared Path and both Paint
 * fields carry state from one step to the next, so each helper sets the style, shader or path
 * effect it needs before drawing.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

/**
 * Layered gradient waves over a gradient background, with markers in front
 */
public class GradientWaveView extends BaseWallpaperView {

    /**
     * Palette chosen in the constructor; draw steps read it by fixed positions up to 13, so it
     * needs fourteen entries.
     */
    String colors[];

    /**
     * Used for the front band and the markers; each of those sets its own style and color before
     * drawing.
     */
    Paint paint;
    /**
     * Shader fill for the background and bands 2 to 5, each of which installs its own
     * LinearGradient first.
     */
    Paint gradientPaint;
    /**
     * Scratch path shared by fillWaveArea and drawMarker; both reset it before building, so no
     * shape carries over.
     */
    Path path = new Path();

    int width, height;

    public GradientWaveView(Context context, int width, int height, int colorList, String rndColor) {
        super(context);

        this.width = width;
        this.height = height;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint = new Paint();

        List<String[]> possibleColorList = getPossibleColorList();

        // An out-of-range colorList, such as -1, falls back to the first palette.
        if (possibleColorList != null && colorList >=0 && colorList <possibleColorList.size())
            colors = possibleColorList.get(colorList);
        else
            colors = possibleColorList.get(0);
    }

    /**
     * Four palettes of fourteen strings, each parsed by Color.parseColor. Positions have roles: 1
     * colors the markers, 2 to 4 the background, and 6 to 13 the bands as read in the layer
     * methods.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<String[]>();

        colors.add(new String[]{"#33FFFFFF", "#001117", "#FF362d6c", "#FFee987e", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF3e2b61", "#FFB06F73", "#FF5D3276", "#FF8D6F9F", "#001117"});
        colors.add(new String[]{"#33FFFFFF", "#001117", "#FF80ADD7", "#FFBF9D7A", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF525B56", "#FFB06F73", "#FF132226", "#FF8D6F9F", "#001117"});
        colors.add(new String[]{"#33FFFFFF", "#56ab2f", "#FF80ADD7", "#FF80ADD7", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF525B56", "#FFB06F73", "#FF132226", "#FF8D6F9F", "#97df9f"});
        colors.add(new String[]{"#33FFFFFF", "#001117", "#FFBF9D7A", "#FFBF9D7A", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF525B56", "#FFB06F73", "#FF132226", "#FF8D6F9F", "#001117"});

        return colors;
    }

    private void fillWaveArea(float startX, float startY, float arr[], Canvas c, Paint paint) {
        path.reset();

        // UL
        path.moveTo(startX, startY);
        // The outline starts on the bottom at startX and runs left to x = -width/5 before rising,
        // so the band's left edge and its rounded corner lie off-screen.
        path.lineTo(-width / 5, startY);
        path.lineTo(-width/5, arr[0]);
        path.lineTo(0f, arr[0]);

        // Integer division: with width 1080 and 11 heights the step is 108, so the loop puts
        // arr[1] to arr[9] at x = 108, 216 … 972 and stops at 1080; the last height is added at x
        // = width below.
        float increment = width / (arr.length - 1);
        int arrIndex = 1;
        for (int i = (int)increment; i < width; i += increment) {
            path.lineTo(i, arr[arrIndex]);
            arrIndex++;
        }

        // UR
        path.lineTo(width, arr[arr.length - 1]);
        // Mirrors the left side out to width + width/5; close() returns along y = startY to the
        // start point.
        path.lineTo(width+width/5, arr[arr.length - 1]);
        path.lineTo(width+width/5, startY);

        path.close();
        c.drawPath(path, paint);
    }

    private void drawBackground(Canvas c) {
        // Vertical gradient from y 0 to height; with CLAMP, for height 1920 colors[2] is solid
        // down to 240, colors[3] is reached at 960 and colors[4] is solid from 1248.
        LinearGradient lingrad2 = new LinearGradient((width/2), 0, (width/2), height,
                new int[] {Color.parseColor(colors[2]), Color.parseColor(colors[3]), Color.parseColor(colors[4])}, new float[] {0.125f, 0.5f, 0.65f}, Shader.TileMode.CLAMP);
        gradientPaint.setDither(true);
        gradientPaint.setShader(lingrad2);
        gradientPaint.setStyle(Paint.Style.FILL);
        c.drawRect(0, 0, width, height, gradientPaint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[5]));
    }

    /**
     * Fills an upward arrow whose tip is near top and whose stem foot is at top + 2 * size.
     */
    private void drawMarker(Canvas c, float left, float top, float size, Path p, Paint paint, String color) {
        // marker:
        float x = size/20;
        p.reset();
        p.moveTo(left, top);
        p.lineTo(left+size, top);
        p.lineTo(left+size, top + size * 2);
        p.lineTo(left, top + size * 2);
        p.lineTo(left, top);

        // reset() clears every earlier setting of the passed paint, path effect and stroke style
        // included, so the arrow is a plain anti-aliased fill.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        p.reset();
        p.moveTo(left + size/2 - 2*x, top + size * 2);
        p.moveTo(left + size/2 - 2*x, top + size * 2);
        p.lineTo(left + size/2 + 2*x, top + size * 2);
        p.lineTo(left + size/2 + 2*x, top + size * 3/2 + 3 * x);
        p.lineTo(left + size/2 + 10*x, top + size * 3/2 + 3*x);
        p.lineTo(left + size/2, top + 2*x);
        p.lineTo(left + size/2 - 10*x, top + size * 3/2 + 3*x);
        p.lineTo(left + size/2 - 2*x, top + size * 3/2 + 3*x);
        p.lineTo(left + size/2 - 2*x, top + size * 2);
        c.drawPath(p, paint);
    }

    /**
     * Front band, a solid fill of colors[13]. height/10 is divided before doubling, so for height
     * 1920 fromY is 1536; with unitBB 30 (width 1080) heights run from 1446 at the left edge down
     * to 1581 near the middle.
     */
    private void drawWaveLayer1(Canvas c, float startX, float startY, int unit) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[13]));

        paint.setPathEffect(new CornerPathEffect(5 * unit));
        float fromX = startX, fromY = startY - height/10*2;

        float arr2[] = new float[11];

        int unitBB = width/35;
        int atTime = 0;
        arr2[atTime++] = fromY - unitBB * 3;
        arr2[atTime++] = fromY - unitBB * 2;
        arr2[atTime++] = fromY - unitBB;
        arr2[atTime++] = fromY;
        arr2[atTime++] = fromY + unitBB;
        arr2[atTime++] = fromY + 1.5f*unitBB;
        arr2[atTime++] = fromY + 1.5f*unitBB;
        arr2[atTime++] = fromY + unitBB;
        arr2[atTime++] = fromY;
        arr2[atTime++] = fromY - unitBB;
        arr2[atTime++] = fromY - unitBB * 2;

        fillWaveArea(fromX, startY, arr2, c, paint);
    }


    /**
     * Each height is above the front band's height at the same index, so a strip of this band
     * shows over the front band across the whole width.
     */
    private void drawWaveLayer2(Canvas c, float startX, float startY, int unit) {
        float fromX = startX, fromY = startY - height/10*2;

        float arr1[] = new float[11];

        int unitBB = width/35;
        int atTime = 0;
        arr1[atTime++] = fromY - unitBB * 4;
        arr1[atTime++] = fromY - unitBB * 3;
        arr1[atTime++] = fromY - 3.5f*unitBB;
        arr1[atTime++] = fromY - 3.8f*unitBB;
        arr1[atTime++] = fromY - 3.2f*unitBB;
        arr1[atTime++] = fromY - 3.0f*unitBB;
        arr1[atTime++] = fromY - 2*unitBB;
        arr1[atTime++] = fromY - unitBB;
        arr1[atTime++] = fromY - 1.2f*unitBB;
        arr1[atTime++] = fromY - 2.0f*unitBB;
        arr1[atTime++] = fromY - 3.0f*unitBB;

        // Runs from the band's topmost height, fromY - 4 * unitBB, to the bottom edge, keeping the
        // whole blend inside the band.
        LinearGradient gradHor2 = new LinearGradient((width/2), fromY - 4*unitBB, (width/2), height,
                new int[] {Color.parseColor(colors[11]), Color.parseColor(colors[12])}, new float[] {0, 1}, Shader.TileMode.CLAMP);
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradHor2);
        gradientPaint.setStyle(Paint.Style.FILL);

        gradientPaint.setPathEffect(new CornerPathEffect(5 * unit));
        fillWaveArea(fromX, startY, arr1, c, gradientPaint);
    }

    /**
     * fromY is height/10*3 above the bottom, higher than the front bands; the peak at arr[9], 7
     * unitBB up, is the highest point of any band.
     */
    private void drawWaveLayer3(Canvas c, float startX, float startY, int unit) {
        float fromX = startX, fromY = startY - height/10*3;

        float arr[] = new float[11];
        int unitBB = width/35;
        int atTime = 0;
        arr[atTime++] = fromY;
        arr[atTime++] = fromY - 1*unitBB;
        arr[atTime++] = fromY - 2*unitBB;
        arr[atTime++] = fromY - 3.5f*unitBB;
        arr[atTime++] = fromY - 4.5f*unitBB;

        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 4.2f*unitBB;
        arr[atTime++] = fromY - 4.4f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 7.0f*unitBB;
        arr[atTime++] = fromY - 4.5f*unitBB;

        // gradient begins at the highest point
        LinearGradient gradHor3 = new LinearGradient((width/2), arr[9], (width/2), height,
                new int[] {Color.parseColor(colors[9]), Color.parseColor(colors[10])}, new float[] {0.15f, 0.8f}, Shader.TileMode.CLAMP);
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradHor3);
        gradientPaint.setStyle(Paint.Style.FILL);

        gradientPaint.setPathEffect(new CornerPathEffect(3 * unit));
        fillWaveArea(fromX, startY, arr, c, gradientPaint);
    }

    private void drawWaveLayer4(Canvas c, float startX, float startY, int unit) {
        float fromX = startX, fromY = startY - height/10*3;
        float arr[] = new float[11];
        int unitBB = width/35;
        int atTime = 0;
        arr[atTime++] = fromY - 4.0f*unitBB;
        arr[atTime++] = fromY - 4.5f*unitBB;
        arr[atTime++] = fromY - 5.0f*unitBB;
        arr[atTime++] = fromY - 5.7f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;

        arr[atTime++] = fromY - 5.9f*unitBB;
        arr[atTime++] = fromY - 5.0f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;

        // gradient begin
        LinearGradient gradHor4 = new LinearGradient((width/2), arr[2], (width/2), height,
                new int[] {Color.parseColor(colors[8]), Color.parseColor(colors[7])}, new float[] {0.5f, 1}, Shader.TileMode.CLAMP);
        // The gradient above starts at arr[2], 5 unitBB above fromY; with stops 0.5 and 1 under
        // CLAMP, colors[8] stays solid over the upper half of that span.
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradHor4);
        gradientPaint.setStyle(Paint.Style.FILL);

        gradientPaint.setPathEffect(new CornerPathEffect(unit/2));
        fillWaveArea(fromX, startY, arr, c, gradientPaint);
    }

    /**
     * Rearmost band; from index 3 on its heights equal band 4's, so it shows mainly over the left
     * fifth, where it rises to 6.2 unitBB.
     */
    private void drawWaveLayer5(Canvas c, float startX, float startY, int unit) {
        float fromX = startX, fromY = startY - height/10*3;

        float arr[] = new float[11];
        int unitBB = width/35;
        int atTime = 0;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.8f*unitBB;
        arr[atTime++] = fromY - 6.2f*unitBB;
        arr[atTime++] = fromY - 5.7f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;

        arr[atTime++] = fromY - 5.9f*unitBB;
        arr[atTime++] = fromY - 5.0f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;
        arr[atTime++] = fromY - 5.5f*unitBB;

        // gradient begin
        LinearGradient gradHor5 = new LinearGradient((width/2), arr[6], (width/2), height,
                new int[] {Color.parseColor(colors[6]), Color.parseColor(colors[7])}, new float[] {0.5f, 1}, Shader.TileMode.CLAMP);
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradHor5);
        gradientPaint.setStyle(Paint.Style.FILL);

        // A fixed 5 px radius, the only band radius not derived from unit.
        gradientPaint.setPathEffect(new CornerPathEffect(5));
        fillWaveArea(fromX, startY, arr, c, gradientPaint);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        // unit is width/60 (18 at width 1080) and scales the corner radii and marker offsets.
        float startX = width/2, startY = height;
        int unit = width / 60;

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);

        drawBackground(c);

        drawWaveLayer5(c, startX, startY, unit);
        drawWaveLayer4(c, startX, startY, unit);
        drawWaveLayer3(c, startX, startY, unit);
        drawWaveLayer2(c, startX, startY, unit);
        drawWaveLayer1(c, startX, startY, unit);

        paint.setStyle(Paint.Style.STROKE);

        // Sizes are 60 and 72 at width 1080; markers sit around the row height - height/4, offset
        // by multiples of unit.
        int markerSize1 = width/18;
        int markerSize2 = width/15;

        drawMarker(c, 2*unit, height - height/4 - unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width/10, height - height/4 - unit, markerSize2, path, paint, colors[1]);
        drawMarker(c, width/4, height - height/4 + unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width/4 + 3*unit, height - height/4 + unit, markerSize2, path, paint, colors[1]);
        drawMarker(c, width/3, height - height/4 + unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width/2, height - height/4 + 3*unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width/2 + width/6, height - height/4 + 2*unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width/2 + width/3, height - height/4 + unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width - 2*unit, height - height/4 - 2*unit, markerSize1, path, paint, colors[1]);
        drawMarker(c, width/2 + 3*unit, height - height/4 + 4*unit, markerSize2, path, paint, colors[1]);
        drawMarker(c, width/2 - 3*unit, height - height/4 + 4*unit, markerSize2, path, paint, colors[1]);
        drawMarker(c, width/2 + width/6 + 3*unit, height - height/4 + 4*unit, markerSize2, path, paint, colors[1]);
        drawMarker(c, width/2 + width/3 + 3*unit, height - height/4 - unit, markerSize2, path, paint, colors[1]);
    }

    @Override
    public boolean supportsRandomColor() { return true; }
}
