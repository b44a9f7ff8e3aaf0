/*
 * Draws a static wallpaper: a spiral built from alternating upper and lower semicircles around the
 * view's center, stroked in one translucent color over black. The constructor picks the color,
 * configures the paints and builds both arc paths once from the width and height it is given.
 * onDraw only clears to black and strokes those precomputed paths. A dash helper can attach a
 * phase-shifted dash pattern to three of the paints.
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
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class ArcWallpaperView extends BaseWallpaperView {

    private Path leftPath, rightPath;

    private Paint outerPaint, innerPaint, glowPaint, haloPaint;

    int width, height;

    String[] colors;

    SharedPreferences prefs;

    Context context;

    float centerY;

    RectF arcRect;

    public ArcWallpaperView(Context context, int width, int height, int customColorIndex, String customColor) {
        super(context);
        // Since isCustomColor returns true here, this branch runs whenever the index is -1 and a
        // color string is supplied. "#33" is prepended as the alpha byte, so customColor must be
        // six hex digits for Color.parseColor to accept the #AARRGGBB result.
        if (isCustomColor() && customColorIndex == -1 && customColor != null) {
            colors = new String[] { "#33" + customColor };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the list falls back to the first entry. Each entry holds one color,
            // and only colors[0] is ever read.
            if (possibleColorList != null && customColorIndex >= 0
                    && customColorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(customColorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.context = context;
        prefs = context.getSharedPreferences("com.lw.computerlauncher",
                Context.MODE_PRIVATE);
        this.width = width;
        this.height = height;
        int x = width / 2;
        int y = height / 2;
        centerY = y;
        arcRect = new RectF();
        glowPaint = new Paint();
        innerPaint = new Paint();
        outerPaint = new Paint();
        haloPaint = new Paint();
        leftPath = new Path();
        rightPath = new Path();
        glowPaint.setStrokeWidth(4);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        // Stroke width scales with the view width, so an 800 px wide view gives 10 px strokes and
        // a 5 px halo.
        innerPaint.setStrokeWidth(width / 80f);
        innerPaint.setColor(Color.parseColor(colors[0]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setMaskFilter(new BlurMaskFilter(4,
                BlurMaskFilter.Blur.INNER));
        outerPaint.setStrokeWidth(width / 80f);
        outerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        haloPaint.setStrokeWidth(width / 160f);
        haloPaint.setColor(Color.parseColor(colors[0]));
        haloPaint.setStyle(Paint.Style.STROKE);
        haloPaint.setDither(true);
        haloPaint.setStrokeJoin(Paint.Join.ROUND);
        haloPaint.setStrokeCap(Paint.Cap.ROUND);
        haloPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        // Example with width 800: x is 400 and radius is 10. On the first pass the upper arc is
        // centered at 410 with radius 10, spanning 400 to 420. The lower arc has radius 20 around
        // 400, so its right end meets the upper arc at 420.
        int radius = x / 40;
        int step = radius;
        for (int i = 0; i <= 21; i++) {
            // upper arcs: circles shifted right of the center
            int newX = (i == 0) ? x + radius : x + radius * 2;
            arcRect.set(newX - step, y - step, newX + step, y + step);
            // Sweeping half a degree past 180 makes consecutive arcs overlap slightly where they
            // join.
            leftPath.addArc(arcRect, 180, 180.5f);
            // lower arcs: concentric circles around the center
            int newStep = (i == 0) ? step + radius : step + radius * 2;
            arcRect.set(x - newStep, y - newStep, x + newStep, y + newStep);
            rightPath.addArc(arcRect, 0, 180.5f);
            // Step grows by 4*radius per pass, so each half-turn widens the spiral by 2*radius.
            // Each upper arc's left end meets the previous lower arc's left end. After 22 passes
            // the last lower arc has radius 86*radius.
            step = newStep + radius * 2;
        }
    }

    private static PathEffect createDashEffect(float spacing, float amplitude,
            float progress) {
        // Each dash is 1 px on and spacing px off. The phase is amplitude*progress, clamped so it
        // never goes negative.
        return new DashPathEffect(
                new float[] { 1f, spacing }, Math.max(amplitude * progress, 0));
    }

    private void setDashPhase(float progress) {
        // For example, with centerY 600 and progress 0.5, the gap is 300 and the phase is 300.
        float headerHeight = centerY;
        PathEffect firstEffect = createDashEffect(headerHeight / 2f,
                headerHeight, progress);
        PathEffect corner = new CornerPathEffect(30);
        // ComposePathEffect applies the corner rounding first and then dashes the rounded path.
        ComposePathEffect composed = new ComposePathEffect(firstEffect, corner);
        innerPaint.setPathEffect(composed);
        outerPaint.setPathEffect(composed);
        haloPaint.setPathEffect(composed);
    }

    private void drawWallpaper(Canvas c) {

        // The blurred glow is drawn first so the inner stroke sits on top of it. Each path is
        // stroked with both paints.
        c.drawPath(leftPath, glowPaint);
        c.drawPath(rightPath, glowPaint);
        c.drawPath(leftPath, innerPaint);
        c.drawPath(rightPath, innerPaint);
    }

    @SuppressWarnings("unused")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        long millis = System.currentTimeMillis();
        // The paint colors are translucent, so filling with opaque black first keeps earlier
        // frames from showing through.
        canvas.drawColor(Color.BLACK);
        drawWallpaper(canvas);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color entries share the same "#33" alpha prefix. The constructor indexes
        // into this list by position.
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[] { "#33FF0000" });
        colorList.add(new String[] { "#33FFCD02" });
        colorList.add(new String[] { "#330BD318" });
        colorList.add(new String[] { "#3387CEFA" });
        colorList.add(new String[] { "#3301FDD7" });
        colorList.add(new String[] { "#33FF2D55" });
        colorList.add(new String[] { "#33C86EDF" });
        colorList.add(new String[] { "#33808000" });
        colorList.add(new String[] { "#33F0A30A" });
        colorList.add(new String[] { "#33A04000" });
        colorList.add(new String[] { "#33CCCCCC" });
        colorList.add(new String[] { "#3376608A" });
        colorList.add(new String[] { "#3387794E" });
        colorList.add(new String[] { "#33D80073" });
        colorList.add(new String[] { "#336D8764" });
        colorList.add(new String[] { "#33825A2C" });
        colorList.add(new String[] { "#334d79ff" });
        colorList.add(new String[] { "#33ff6600" });
        colorList.add(new String[] { "#336A00FF" });
        colorList.add(new String[] { "#331BA1E2" });
        return colorList;
    }
    
    @Override
    public boolean isCustomColor() {
        return true;
    }
}
