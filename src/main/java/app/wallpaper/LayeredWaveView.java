/*
 * Paints a layered landscape wallpaper on each onDraw: a vertical gradient sky with randomly
 * placed star outlines, two concentric radial glows, four filled wave bands stacked from back to
 * front, and three filled leaf shapes near the bottom. The constructor fixes the sizes and picks
 * one palette, and every drawing method reads that palette's color strings by fixed index. The
 * draw methods run in the order onDraw calls them and share the path, strokePaint and fillPaint
 * fields. Each one resets or reconfigures those fields before drawing, and later steps paint over
 * earlier ones.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LayeredWaveView extends BaseWallpaperView {
    int width;
    int height;
    /**
     * Scale step equal to width / 60 in integer division, e.g. 18 for a 1080 pixel width; corner
     * radii and several offsets are multiples of it.
     */
    int unit;

    /**
     * Reused by drawWave and drawLeaf, each of which resets it before building a new outline.
     */
    Path path = new Path();
    /**
     * Shared by the stars, the top wave and the leaves; each user sets style and color again
     * because the previous user left its own settings on it.
     */
    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CornerPathEffect cornerEffect;
    /**
     * Points at whichever Paint the last drawing step assigned; drawUpperWave reconfigures it in
     * place instead of making a new one, so it must be non-null before the first frame, which the
     * constructor ensures.
     */
    Paint fillPaint;

    /**
     * Bottom centre of the view; every wave outline starts and closes here.
     */
    float startX;
    float startY;

    /**
     * Palette in use: 0 top wave and leaves, 1 to 4 sky gradient, 5 stars, 6 and 7 outer glow, 8
     * and 9 inner glow, 10 middle wave top, 11 upper wave top, with 8 also the bottom color of the
     * lower three bands and 4 the top color of the lower band.
     */
    String[] colors;

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * An index outside the list falls back to palette 0, e.g. index 5 with two palettes selects
     * palette 0.
     */
    public LayeredWaveView(Context context,int w, int h, int index, String id) {
        super(context);

        width = w;
        height = h;
        fillPaint = new Paint();

        startX = w / 2;
        startY = h ;

        // For width 1080 this gives unit 18 and a top-wave corner radius of 90.
        unit = w / 60;
        cornerEffect = new CornerPathEffect(unit * 5);

        List<String[]> possibleColor = getPossibleColorList();
        if(possibleColor != null && index>=0 && index < possibleColor.size()) {
            colors = possibleColor.get(index);
        }else {
            colors=possibleColor.get(0);
        }
    }

    /**
     * Fills the area below a polyline of heights spread evenly across the width: waves[0] sits at
     * x = 0, later entries at multiples of width / (waves.length - 1), and the last entry at x =
     * width. The outline detours width / 5 beyond each side edge, so the corners that a
     * CornerPathEffect on the paint rounds lie off screen, then it closes back through (x, y) at
     * the bottom.
     */
    private void drawWave(float x, float y, float[] waves, Canvas canvas, Paint paint) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(-width / 5, y);
        path.lineTo(-width / 5, waves[0]);
        path.lineTo(0, waves[0]);

        // draw curves
        float widthPerWave = width / (waves.length - 1);
        // With 16 heights and width 1080 the step is 72 after integer division, so the loop places
        // waves[1] to waves[14] at 72 to 1008 and the next line adds waves[15] at 1080; when width
        // is not a multiple of 15 the loop can also reach waves[15] before the right edge.
        float xAnchor = widthPerWave;
        int i;
        for (i = 1;      xAnchor < width;     i++,    xAnchor += widthPerWave) {
            path.lineTo(xAnchor, waves[i]);
        }

        path.lineTo(width, waves[waves.length - 1]);
        path.lineTo(width + width / 5, waves[waves.length - 1]);
        path.lineTo(width + width / 5, y);
        path.close();

        canvas.drawPath(path, paint);
    }


    // draw background color and stars
    private void drawBackground(Canvas canvas) {

        // 背景线性渐变填色
        Shader linearShader = new LinearGradient(
                width / 2, 0,   width / 2, height,
                new int[]{
                        Color.parseColor(colors[1]),
                        Color.parseColor(colors[2]),
                        Color.parseColor(colors[3]),
                        Color.parseColor(colors[4])
                },
                new float[] {
                        0.1f,
                        0.3f,
                        0.5f,
                        1.0f
                },
                Shader.TileMode.CLAMP
        );

        // The gradient built above runs top to bottom with stops at 10%, 30%, 50% and 100% of the
        // height, and CLAMP keeps the top tenth solid colors[1].
        Paint linearPaint = new Paint();
        fillPaint = linearPaint;
        linearPaint.setDither(true);
        linearPaint.setShader(linearShader);
        linearPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, linearPaint);

        // draw stroke star
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[5]));
        // Draws 100 stroke circles of radius 2 in the top third; randomX and randomY build a fresh
        // Random per call, so the stars land in new places on every redraw.
        for (int i = 0; i < 100; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height / 3), 2, strokePaint);
        }
    }

    /**
     * Two filled circles share one centre, width / 15 right of startX and at height / 2 + height /
     * 6. The outer one has radius width / 2 and fades colors[6] to colors[7] after the 0.2 stop;
     * the smaller one drawn over it has radius width / 4 + 4 * unit and fades colors[8] to
     * colors[9] after 0.6. For 1080 by 1920 the centre is (612, 1280) and the radii are 540 and
     * 342.
     */
    private void drawGlows(Canvas canvas, float startX, float startY, int unit) {
        Shader radialShader = new RadialGradient(startX + width / 15, height / 2 + height / 6, width / 2,
                new int[]{ Color.parseColor(colors[6]), Color.parseColor(colors[7])},
                new float[]{0.2f, 1f}, Shader.TileMode.CLAMP
        );
        Paint radialPaint = new Paint();
        fillPaint = radialPaint;
        radialPaint.setDither(true);
        radialPaint.setShader(radialShader);
        radialPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + width / 15, height / 2 + height / 6, width / 2, fillPaint);

        Shader radialShader2 = new RadialGradient(startX + width / 15, height / 2 + height / 6, width / 4 + unit * 4,
                new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[9])},
                new float[]{0.6f, 1f}, Shader.TileMode.CLAMP);

        Paint radialPaint2 = new Paint();
        fillPaint = radialPaint2;
        radialPaint2.setDither(true);
        radialPaint2.setShader(radialShader2);
        radialPaint2.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + width / 15, height / 2 + height / 6, width / 4 + unit * 4, fillPaint);
    }

    /**
     * Fills a figure inside a box unitLength wide and 2 * unitLength tall with its top-left corner
     * at (x, y): a base along the bottom and three upright stems, each capped by a quadratic bump,
     * measured in twentieths of unitLength. paint.reset() first clears the style, stroke width and
     * corner effect earlier steps left on strokePaint, so the fill has sharp corners. With
     * unitLength 180 the step is 9, the base spans x + 72 to x + 108 at y + 360, and the centre
     * stem's cap reaches y + 9.
     */
    private void drawLeaf(Canvas canvas, float x, float y, float unitLength, Path path, Paint paint, String color) {
        float unit = unitLength / 20;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        path.reset();
        // 起点
        path.moveTo(x + unitLength / 2 - 2 * unit, y + unitLength * 2);

        path.lineTo(x + unitLength / 2 - 2 * unit, y + unitLength + unit);

        path.quadTo(x + unitLength / 7, y + 2 * unit + unitLength, x + unit, y + unitLength - 2 * unit);

        // Left stem: up its outer edge to y + 4 * unit, capped by the bump below, then down the
        // inner edge.
        path.lineTo(x + unit, y + 4 * unit);

        path.quadTo(x + 2 * unit, y + 2 * unit, x + 3 * unit, y + 4 * unit);

        path.lineTo(x + 3 * unit, y + unitLength - 3 * unit);

        path.quadTo(x + unit + unitLength / 5, y + unitLength,
                x + unitLength / 2 - 2 * unit, y + unitLength - 2 * unit);

        path.lineTo(x + unitLength / 2 - 2 * unit, y + 3 * unit);

        path.quadTo(x + unitLength / 2, y + unit, x + unitLength / 2 + 2 * unit, y + 3 * unit);

        // Right side of the centre stem descends to 1.5 * unitLength (2 * unitLength minus ten
        // twentieths) before curving out to the right stem.
        path.lineTo(x + unitLength / 2 + 2 * unit, y + unitLength * 2 - unit * 10);

        path.quadTo(x + unitLength * 3 / 5 + unit * 3, y + unitLength * 2 - unit * 8,
                x + unitLength - unitLength / 5 + unit, y + unitLength * 2 - unit * 11);

        path.lineTo(x + unitLength - unitLength / 5 + unit, y + unitLength / 2);

        path.quadTo(x + unitLength - unitLength / 5 + unit * 2,
                y + unitLength / 2 - 2 * unit, x + unitLength - unitLength / 5 + unit * 3, y + unitLength / 2);

        path.lineTo(x + unitLength - unitLength / 5 + unit * 3, y + unitLength * 2 - unit * 10);

        path.quadTo(x + unitLength - unit * 3,
                y + unitLength * 3 / 2 + unit * 4, x + unitLength - unitLength / 2 + unit * 2, y + unitLength * 3 / 2 + unit * 3);

        path.lineTo(x + unitLength - unitLength / 2 + unit * 2, y + unitLength * 2);

        // Returns along the base to the start point; filling would close the outline anyway.
        path.lineTo(x + unitLength / 2 - 2 * unit, y + unitLength * 2);

        canvas.drawPath(path, paint);
    }

    /**
     * Nearest wave band, with its baseline height / 15 above the bottom, filled with colors[0]
     * through strokePaint switched to FILL with the 5 * unit corner effect. Offsets derive from
     * width / 35 in integer division, so width 1080 gives 30 and cWide 7.5, not multiples of
     * 30.86.
     */
    private void drawTopWave(Canvas canvas, float startX, float startY, int unit) {
        // 波3参数
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(cornerEffect);
        float waveY = startY - height / 15;
        float basis = width / 35;
        float doubleWide = width / 35 * 2;
        float triWide = width / 35 * 3;
        float cWide = width / 35 * 0.25f;
        float bigWide = width / 35 * 0.5f;
        float winkle = width / 35 * 2.5f;
        float winkle2 = width / 35 * 3.5f;
        // i is the baseline raised by one width / 35 step; it recurs as the first, third, tenth
        // and last heights.
        float i = waveY  - basis ;
        float[] wave3 = {i, waveY - basis - unit,i , waveY  - bigWide,
                waveY  - cWide , waveY + cWide,
                waveY , waveY , waveY ,i,
                waveY -  doubleWide, waveY  - winkle,waveY  - triWide,
                waveY  - winkle2 ,waveY  - winkle,i};
        drawWave(startX, startY, wave3, canvas, strokePaint);
    }

    /**
     * Band two fifteenths of the height above the bottom; drawn after drawMiddleWave, it reuses
     * the Paint left in fillPaint and replaces its shader and corner effect.
     */
    private void drawUpperWave(Canvas canvas, float startX, float startY, int unit) {
        float waveY = startY - height / 15 * 2;
        float basis = width / 35;
        float doubleWide = width / 35 * 2;
        float triWide = width / 35 * 3;
        float fiveWide = width / 35 * 5;
        float minBasis = width / 35 * 0.5f;
        float minCWide = width / 35 * 0.8f;
        float cBasis = width / 35 * 0.25f;
        float xBasis = width / 35 * 1.8f;
        float capCWide = width / 35 * 5.5f;
        float lowCWide = width / 35 * 2.5f;
        float sBigBasis = width / 35 * 4f;

        float[] wave1 = {waveY + basis, waveY +basis, waveY - doubleWide, waveY - xBasis, waveY - basis, waveY - cBasis,
                waveY,waveY - fiveWide, waveY - capCWide, waveY - sBigBasis,
                waveY +minBasis, waveY +minCWide ,waveY - triWide, waveY - doubleWide, waveY - lowCWide, waveY - doubleWide};

        // Gradient starts six width / 35 steps above the baseline, just above the wave's highest
        // point at 5.5 steps, holding colors[11] through 40% of the span before blending into
        // colors[8] at the bottom.
        LinearGradient waveShader = new LinearGradient(
                width / 2,  waveY-basis*6, width / 2,
                height,
                new int[]{
                        Color.parseColor(colors[11]),
                        Color.parseColor(colors[8])
                },
                new float[]{
                        0.4f,
                        1.0f
                },
                Shader.TileMode.CLAMP
        );
        fillPaint.setDither(true);
        fillPaint.setShader(waveShader);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(5 * unit));
        drawWave(startX, startY, wave1, canvas, fillPaint);
    }

    /**
     * Band three fifteenths of the height above the bottom, with a fresh Paint and a 3 * unit
     * corner radius; its gradient starts at the wave's highest point, six steps up, and holds
     * colors[10] through 25% before blending to colors[8].
     */
    private void drawMiddleWave(Canvas canvas, float startX, float startY, int unit) {
        float waveY = startY - height / 15 * 3;
        float bigBasis = width / 35 * 0.5f;
        float basis = width / 35;
        float doubleWide = width / 35 * 2;
        float triBasis = width / 35 * 3f;
        float minCBasis = width / 35 * 0.2f;
        float lowCBasis = width / 35 * 5.5f;
        float bigCBasis = width / 35 * 6;
        float sBigCBasis = width / 35 * 1.5f;

        float[] wave2 = {waveY + bigBasis, waveY +doubleWide,
                waveY - basis, waveY - 2 * basis, waveY - 4 * basis, waveY- lowCBasis, waveY - triBasis, waveY + doubleWide,
                waveY + doubleWide,waveY + sBigCBasis,waveY+bigBasis, waveY + minCBasis,
                waveY, waveY - 3 * basis, waveY - bigCBasis, waveY - basis};

        LinearGradient waveShader = new LinearGradient(
                width / 2,  waveY- bigCBasis, width / 2,
                height,
                new int[]{
                        Color.parseColor(colors[10]),
                        Color.parseColor(colors[8])
                },
                new float[]{
                        0.25f,
                        1.0f
                },
                Shader.TileMode.CLAMP
        );

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(waveShader);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(3 * unit));
        drawWave(startX, startY, wave2, canvas, fillPaint);
    }

    /**
     * Band a third of the height above the bottom, e.g. baseline 1280 for height 1920, drawn first
     * of the four so the nearer bands cover its lower part; it uses a 2 * unit corner radius.
     */
    private void drawLowerWave(Canvas canvas, float startX, float startY, int unit) {
        // 波1参数
        float waveY = startY - height / 15 * 5;
        float basis = width / 35;
        float doubleWide = width / 35 * 2f;
        float sBigCBasis = width / 35 * 1.5f;
        float lowCBasis = width / 35 * 2.5f;
        float lowCBasis2 = width / 35 * 5f;
        float minCBasis = width / 35 * 5.5f;
        float bigBasis = width / 35 * 6f;
        float minKap = width / 35 * 4.5f;

        float[] wave1 = {waveY - doubleWide, waveY, waveY - basis,
                waveY - doubleWide, waveY + doubleWide, waveY + sBigCBasis, waveY,
                waveY + basis, waveY + lowCBasis, waveY + lowCBasis2, waveY + minKap,
                waveY + minCBasis, waveY + lowCBasis, waveY, waveY - lowCBasis2, waveY - bigBasis};


        // Starts five steps above the baseline while the wave peaks at six, so CLAMP keeps the
        // tallest crest solid colors[4]; the blend to colors[8] begins halfway down.
        LinearGradient s1Shader = new LinearGradient(
                width / 2, waveY - lowCBasis2, width / 2,
                height,
                new int[]{
                        Color.parseColor(colors[4]),
                        Color.parseColor(colors[8])
                },
                new float[]{
                        0.5f,
                        1.0f
                },
                Shader.TileMode.CLAMP
        );

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(s1Shader);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(2 * unit));
        drawWave(startX, startY, wave1, canvas, fillPaint);
    }


    /**
     * Returns a uniform integer in [min, max); Random.nextInt throws IllegalArgumentException when
     * max - min is not positive, e.g. for a zero-width view.
     */
    public int randomX(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Same computation as randomX, used for the vertical range.
     */
    public int randomY(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Palettes by index; each must hold at least 12 strings, because indices up to 11 are read,
     * and each string must be in a form Color.parseColor accepts, #RRGGBB or #AARRGGBB.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<String[]>();


        String[] color0 = {

                "#2c0216", "#FF2d013d",
                "#FF500f3c", "#FF7F223e", "#FFc73041",
                "#b3FFFFFF", "#FFef865d", "#00ef865d",
                "#FFf96943", "#FFc9303a", "#FFa51f3c",
                "#FF790d27"
        };
        result.add(color0);

        String[] color1 = {
                "#2c0216",     // top wave and leaf color
                "#BF040C0E","#4D040C0E", "#FFBF9D7A", "#FFBF9D7A",  // background gradient
                "#b3FFFFFF", // star color
                "#FFeca55c",   "#00ef865d", // glowsColorCenter ;

                "#FFf96943",  "#FFfd9c5a",  // glowsColor 0 ;
                "#BF9D7A", "#FFBF9D7A", // waveColor 0;

        };
        result.add(color1);

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Back to front: sky and stars, then the glows, then the wave bands from the one highest
        // on screen to the one nearest the bottom, each covering the lower part of the one before,
        // and the leaves last.
        super.onDraw(canvas);
        drawBackground(canvas);

        drawGlows(canvas, startX, startY, unit);

        drawLowerWave(canvas, startX, startY, unit);

        drawMiddleWave(canvas, startX, startY, unit);

        drawUpperWave(canvas, startX, startY, unit);

        drawTopWave(canvas, startX, startY, unit);

        strokePaint.setStyle(Paint.Style.STROKE);
        // Three leaves of width / 6, width / 15 and width / 9 at the left, centre and right; for
        // 1080 by 1920 the first box spans y 1482 to 1842.
        drawLeaf(canvas, 2 * unit, height - height / 5 - unit * 3, width / 6, path, strokePaint,colors[0]);
        drawLeaf(canvas, width / 2, height - height / 10 - unit * 3, width / 15, path, strokePaint, colors[0]);
        drawLeaf(canvas, width - width / 5, height - height / 6 - unit * 5, width / 9, path, strokePaint, colors[0]);
    }
}
