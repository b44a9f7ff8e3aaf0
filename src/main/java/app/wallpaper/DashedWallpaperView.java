/*
 * Draws a wallpaper of dashed and dotted vertical strokes, soft circles and a glowing horizon line
 * on black. The constructor picks a three-colour set, either from a caller-supplied hex base or
 * from a built-in palette, and sets up eight Paints that each use one of those colours. It builds
 * eight Paths once, six of them from random vertical segments, and setPhase_22 then attaches dash
 * and corner effects to the stroke paints. onDraw only replays the prebuilt paths with their
 * paints, so the random layout stays fixed for the life of the instance.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DashedWallpaperView extends BaseWallpaperView {
    String[] colors;
    private Paint glowPaint, fineLinePaint, wavePaint, highlightPaint, thinLinePaint, boldLinePaint, hairlinePaint, fillPaint;
    private Path rodPath, sparkPath, beamPath, ripplePath, streakPath, dropPath, horizonPath, circlesPath;
    int width, height;
    float baseLength;

    SharedPreferences prefs;
    Context context;

    public DashedWallpaperView(Context context, int width, int height, int colorIndex, String colorBase) {
        super(context);

        // A custom colour is used only when colorIndex is -1 and colorBase is non-null; isAnimated
        // always returns true here, so those two inputs alone decide. Prefixing 1A, 26 and 4d
        // gives Color.parseColor an #AARRGGBB string, so colorBase must be six hex digits. The
        // three entries then share one hue at rising opacity.
        boolean canBeModified = isAnimated() && colorIndex == -1 && colorBase != null;
        if (canBeModified) {
            colors = new String[3];
            colors[0] = "#1A" + colorBase;
            colors[1] = "#26" + colorBase;
            colors[2] = "#4d" + colorBase;
        } else {
            List<String[]> possibleColorList = this.getPossibleColorList();
            // Any index outside the palette falls back to the first entry, so colorIndex 25, or -3
            // without a colorBase, both give the first colour set.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorIndex);
            }
        }

        this.context = context;
        prefs = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);

        this.width = width;
        this.height = height;
        // setPhase_22 reads baseLength as the dash gap source and the phase scale, so dash spacing
        // follows the screen height.
        this.baseLength = height;

        glowPaint = new Paint();
        fineLinePaint = new Paint();
        wavePaint = new Paint();
        highlightPaint = new Paint();
        thinLinePaint = new Paint();
        boldLinePaint = new Paint();
        hairlinePaint = new Paint();
        fillPaint = new Paint();

        rodPath = new Path();
        sparkPath = new Path();
        beamPath = new Path();
        ripplePath = new Path();
        streakPath = new Path();
        dropPath = new Path();
        horizonPath = new Path();
        circlesPath = new Path();

        // For a 1080 by 1920 surface these come to mid 540/960, width5 108, width4 270, width3
        // 360, height11 174, height6 240, height4 480 and height3 640; integer division truncates
        // each one.
        int mid_x = width / 2;
        int mid_y = height / 2;
        int width5 = width / 10;
        int width4 = width / 4;
        int width3 = width / 3;

        int height11 = height / 11;
        int height6 = height / 8;
        int height4 = height / 4;
        int height3 = height / 3;

        // Unlike the other strokes this width is a fixed 20 px, not scaled by width. The SOLID
        // blur keeps the stroke opaque and adds a 100 px halo outside it.
        glowPaint.setStrokeWidth(20);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));

        // Stroke widths below scale with screen width; at 1080 px, the divisors 280, 60, 30, 260,
        // 80 and 140 give about 3.9, 18, 36, 4.2, 13.5 and 7.7 px.
        fineLinePaint.setStrokeWidth((float) width / 280);
        fineLinePaint.setColor(Color.parseColor(colors[0]));
        fineLinePaint.setStyle(Paint.Style.STROKE);
        fineLinePaint.setDither(true);
        fineLinePaint.setStrokeJoin(Paint.Join.ROUND);
        fineLinePaint.setStrokeCap(Paint.Cap.ROUND);
        fineLinePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        wavePaint.setStrokeWidth((float) width / 60);
        wavePaint.setColor(Color.parseColor(colors[0]));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setDither(true);
        wavePaint.setStrokeJoin(Paint.Join.ROUND);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

        highlightPaint.setStrokeWidth((float) width / 30);
        highlightPaint.setColor(Color.parseColor(colors[1]));
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setDither(true);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        // NORMAL blurs both inside and outside the stroke, so this layer looks softer than the
        // SOLID-blurred ones.
        highlightPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        thinLinePaint.setStrokeWidth((float) width / 260);
        thinLinePaint.setColor(Color.parseColor(colors[2]));
        thinLinePaint.setStyle(Paint.Style.STROKE);
        thinLinePaint.setDither(true);
        thinLinePaint.setStrokeJoin(Paint.Join.ROUND);
        thinLinePaint.setStrokeCap(Paint.Cap.ROUND);
        thinLinePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        boldLinePaint.setStrokeWidth((float) width / 80);
        boldLinePaint.setColor(Color.parseColor(colors[1]));
        boldLinePaint.setStyle(Paint.Style.STROKE);
        boldLinePaint.setDither(true);
        boldLinePaint.setStrokeJoin(Paint.Join.ROUND);
        boldLinePaint.setStrokeCap(Paint.Cap.ROUND);
        boldLinePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

        hairlinePaint.setStrokeWidth((float) width / 140);
        hairlinePaint.setColor(Color.parseColor(colors[1]));
        hairlinePaint.setStyle(Paint.Style.STROKE);
        hairlinePaint.setDither(true);
        hairlinePaint.setStrokeJoin(Paint.Join.ROUND);
        hairlinePaint.setStrokeCap(Paint.Cap.ROUND);

        // INNER blur softens only the inside edge of the filled shapes and draws nothing outside
        // them.
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));

        // A single horizontal line one-thirtieth of the height above the bottom, at y 1856 on a
        // 1920 px screen.
        horizonPath.moveTo(0f, height - height / 30);
        horizonPath.lineTo(width, height - height / 30);

        // Five filled circles; at 1080 by 1920 they sit at (540,960) r108, (270,640) r54,
        // (810,174) r54, (720,1680) r72 and (360,1440) r72.
        circlesPath.addCircle(mid_x, mid_y, width5, Path.Direction.CW);
        circlesPath.addCircle(width4, height3, width / 20, Path.Direction.CW);
        circlesPath.addCircle(width - width4, height11, width / 20, Path.Direction.CW);
        circlesPath.addCircle(width - width3, height - height6, width / 15, Path.Direction.CW);
        circlesPath.addCircle(width3, height - height4, width / 15, Path.Direction.CW);

        // Each segment has a random x in [0,width), a start y in [0,height) and an end y in
        // [0,height/4), so it can run up or down. For example, start 1500 and end 300 give a 1200
        // px vertical line. randomInt needs height4 of at least 1, so heights under 4 make nextInt
        // throw.
        int noOfLines = 11;
        for (int i = 0; i < noOfLines; i++) {
            int start_x = randomInt(width);
            int start_y = randomInt(height);
            sparkPath.moveTo(start_x, start_y);
            sparkPath.lineTo(start_x, randomInt(height4));
        }

        // Built the same way, with 20, 8, 10, 10 and 20 segments for the streak, drop, beam, rod
        // and ripple paths; each path later gets one paint, so the count sets that layer's
        // density.
        for (int i = 0; i < 20; i++) {
            int start_x = randomInt(width);
            int start_y = randomInt(height);
            streakPath.moveTo(start_x, start_y);
            streakPath.lineTo(start_x, randomInt(height4));
        }

        for (int i = 0; i < 8; i++) {
            int start_x = randomInt(width);
            int start_y = randomInt(height);
            dropPath.moveTo(start_x, start_y);
            dropPath.lineTo(start_x, randomInt(height4));
        }

        for (int i = 0; i < 10; i++) {
            int start_x = randomInt(width);
            int start_y = randomInt(height);
            beamPath.moveTo(start_x, start_y);
            beamPath.lineTo(start_x, randomInt(height4));
        }

        for (int i = 0; i < 10; i++) {
            int start_x = randomInt(width);
            int start_y = randomInt(height);
            rodPath.moveTo(start_x, start_y);
            rodPath.lineTo(start_x, randomInt(height4));
        }

        for (int i = 0; i < 20; i++) {
            int start_x = randomInt(width);
            int start_y = randomInt(height);
            ripplePath.moveTo(start_x, start_y);
            ripplePath.lineTo(start_x, randomInt(height4));
        }

        // This must run after the paints exist; without it the stroke paints draw solid lines with
        // no dashes.
        setPhase_22(0f);
    }


    /**
     * phase is a fraction of height, and linearPhase is an absolute pixel offset; the larger one
     * is used. With phase 0.5, height 1920 and linearPhase 0, the offset is 960.
     */
    private static PathEffect createDashEffect(float dashLength, float gapLength, float height, float phase, float linearPhase) {
        float[] dashes = new float[]{dashLength, gapLength};
        float scaledPhase = Math.max(phase * height, linearPhase);
        return new DashPathEffect(dashes, scaledPhase);
    }

    /**
     * A new Random is created per call. The result lies in [0,max), and a max of zero or less
     * throws IllegalArgumentException.
     */
    public static int randomInt(int max) {
        Random random = new Random();
        return random.nextInt(max);
    }

    /**
     * At height 1920, the first effect gives 400 px dashes separated by 960 px gaps. The others
     * use 1 px dashes, which the round caps turn into dots as wide as each paint's stroke.
     */
    private void setPhase_22(float phase) {
        float dashLength = 400;
        float gapLength = baseLength / 2;
        PathEffect dashEffect = createDashEffect(dashLength, gapLength, baseLength, phase, 0.0f);
        CornerPathEffect cornerEffect = new CornerPathEffect(30);
        // ComposePathEffect applies the inner corner effect first and then dashes the result.
        PathEffect composedEffect = new ComposePathEffect(dashEffect, cornerEffect);

        // One effect instance is shared by three paints, so they all dash with the same pattern
        // and offset.
        fineLinePaint.setPathEffect(composedEffect);
        thinLinePaint.setPathEffect(composedEffect);
        boldLinePaint.setPathEffect(composedEffect);

        PathEffect dashEffect2 = createDashEffect(1.0f, baseLength / 2, baseLength, phase, 0.0f);
        PathEffect composedEffect2 = new ComposePathEffect(dashEffect2, cornerEffect);

        wavePaint.setPathEffect(composedEffect2);
        highlightPaint.setPathEffect(composedEffect2);

        PathEffect dashEffect3 = createDashEffect(1.0f, baseLength / 2, baseLength, phase, 0.0f);
        PathEffect composedEffect3 = new ComposePathEffect(dashEffect3, cornerEffect);

        // The hairline layer gets its own effect object, built with the same dot parameters as the
        // wave and highlight layers.
        hairlinePaint.setPathEffect(composedEffect3);
    }

    /**
     * Draw order runs back to front: horizon glow, filled circles, then the six stroke layers,
     * each painting over the earlier ones.
     */
    private void setWallPaper22(Canvas canvas) {
        canvas.drawPath(horizonPath, glowPaint);
        canvas.drawPath(circlesPath, fillPaint);
        canvas.drawPath(sparkPath, fineLinePaint);
        canvas.drawPath(streakPath, thinLinePaint);
        canvas.drawPath(dropPath, boldLinePaint);
        canvas.drawPath(beamPath, wavePaint);
        canvas.drawPath(ripplePath, highlightPaint);
        canvas.drawPath(rodPath, hairlinePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty sets of three strings; each set repeats one hue with the 1A, 26 and 4d alpha
        // prefixes, and its position is the colorIndex that selects it.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#1AFFCD02", "#26FFCD02", "#4dFFCD02"});
        colors.add(new String[]{"#1AFF0000", "#26FF0000", "#4dFF0000"});
        colors.add(new String[]{"#1A0BD318", "#260BD318", "#4d0BD318"});
        colors.add(new String[]{"#1A87CEFA", "#2687CEFA", "#4d87CEFA"});
        colors.add(new String[]{"#1A01FDD7", "#2601FDD7", "#4d01FDD7"});
        colors.add(new String[]{"#1AFF2D55", "#26FF2D55", "#4dFF2D55"});
        colors.add(new String[]{"#1AC86EDF", "#26C86EDF", "#4dC86EDF"});
        colors.add(new String[]{"#1A808000", "#26808000", "#4d808000"});
        colors.add(new String[]{"#1AF0A30A", "#26F0A30A", "#4dF0A30A"});
        colors.add(new String[]{"#1AA04000", "#26A04000", "#4dA04000"});
        colors.add(new String[]{"#1ACCCCCC", "#26CCCCCC", "#4dCCCCCC"});
        colors.add(new String[]{"#1A76608A", "#2676608A", "#4d76608A"});
        colors.add(new String[]{"#1A87794E", "#2687794E", "#4d87794E"});
        colors.add(new String[]{"#1AD80073", "#26D80073", "#4dD80073"});
        colors.add(new String[]{"#1A6D8764", "#266D8764", "#4d6D8764"});
        colors.add(new String[]{"#1A825A2C", "#26825A2C", "#4d825A2C"});
        colors.add(new String[]{"#1A4d79ff", "#264d79ff", "#4d4d79ff"});
        colors.add(new String[]{"#1Aff6600", "#26ff6600", "#4dff6600"});
        colors.add(new String[]{"#1A6A00FF", "#266A00FF", "#4d6A00FF"});
        colors.add(new String[]{"#1A1BA1E2", "#261BA1E2", "#4d1BA1E2"});
        return colors;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The opaque black fill goes first so the low-opacity layers blend against black.
        canvas.drawColor(Color.BLACK);
        setWallPaper22(canvas);

    }

    /**
     * Returning true also enables the custom colorBase branch in the constructor.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

}
