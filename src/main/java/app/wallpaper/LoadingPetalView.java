/*
 * Paints a wallpaper. A vertical two-color gradient fills the frame, then rings of thin curved
 * petals, each tipped with a dot, fan out around three fixed centers. The constructor picks one
 * color scheme by index and derives every size and center from the given width and height, so it
 * must run before the first draw. Each draw recomputes petal tips and control points into shared
 * scratch fields, reusing one Path (reset per petal) and one Paint (recolored per fan). Nothing in
 * the drawing reads the clock, so every frame yields the same picture.
 */
package app.wallpaper;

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

public class LoadingPetalView extends BaseWallpaperView {

    Paint backgroundPaint;
    Paint strokePaint;

    float centerX1, centerY1;
    float centerX2, centerY2;
    float centerX3, centerY3;

    float radius;
    /**
     * Scratch values overwritten for every petal in onDraw; they carry no meaning between frames.
     */
    double angle;
    Path path;

    long lastFrameMillis;

    float width, height;
    float gap;
    float margin;
    float baseRadius;
    float radiusStep;
    float unit;
    float curveOffset;
    float dotRadius, dotRadiusBase, dotMargin, innerRadius;

    float tipX1, tipY1, midX1, midY1;
    float tipX2, tipY2, midX2, midY2;
    float tipX3, tipY3, midX3, midY3;

    /**
     * Four color strings: index 0 colors the first fan, index 1 the second and third fans, and
     * indexes 2 and 3 are the gradient's top and bottom colors.
     */
    String[] colorScheme;

    public LoadingPetalView(Context context, int width, int height, int index) {
        super(context);

        lastFrameMillis = System.currentTimeMillis();

        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first scheme.
        if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
            colorScheme = possibleColorList.get(index);
        } else {
            colorScheme = possibleColorList.get(0);
        }

        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        this.height = height;

        // Every size scales with width only; for a 1080-wide view unit is 18, radiusStep 108 and
        // baseRadius 270, so each petal is 378 long, the dot radius 9 and curveOffset 3.
        this.unit = width / 60f;

        this.radiusStep = width / 10f;
        this.gap = width / 20f;
        this.margin = width / 30f;
        this.baseRadius = width / 4f;
        this.innerRadius = width / 3f;

        this.dotRadiusBase = unit / 2f;
        this.dotMargin = unit / 4f;
        this.curveOffset = unit / 6;

        // Here width and height are the int parameters shadowing the float fields, so these
        // divisions truncate: 1080 by 1920 gives centers (720, 1536), (720, 320) and (-18, 960),
        // the last just past the left edge so only the right half of its fan shows.
        this.centerX1 = width * 2 / 3;
        this.centerY1 = height * 4 / 5;
        this.centerX2 = centerX1;
        this.centerY2 = height / 6;
        this.centerX3 = -unit;
        this.centerY3 = height / 2;

        // With FILL style, paths and circles are filled solid, so the stroke width and round cap
        // set below only take effect if the style becomes a stroke style.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(unit / 5);
        strokePaint.setColor(Color.parseColor(colorScheme[0]));

        // The gradient runs down the vertical midline: the top 30 percent stays the index 2 color,
        // then blends to index 3 at the bottom, and CLAMP holds the end colors outside those
        // stops.
        Shader linearGradient = new LinearGradient(width / 2, 0, width / 2, height, new int[]{Color.parseColor(colorScheme[2]), Color.parseColor(colorScheme[3])}, new float[]{0.3f, 1f}, Shader.TileMode.CLAMP);

        this.backgroundPaint = new Paint();
        // Dithering softens visible banding in the smooth gradient.
        this.backgroundPaint.setDither(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setShader(linearGradient);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call; every scheme shares the same two eight-digit
        // (alpha-bearing) petal colors and differs only in its gradient pair.
        List<String[]> possible = new LinkedList<>();
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#041432", "#096098"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#104C50", "#1C8A91"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#125437", "#1E8A5B"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#379683", "#8EE4AF"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#0B320D", "#239F2A"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#2E320B", "#859121"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#3E1D0E", "#92431F"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#300A1A", "#901D4D"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#2A0A30", "#7C1F8D"});
        possible.add(new String[]{"#4dF6358A", "#4d80E0FF", "#46462E", "#909050"});

        return possible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        lastFrameMillis = System.currentTimeMillis();

        // The frame uses the size given at construction, not the canvas size.
        RectF frameRectF = new RectF(0, 0, width, height);

        canvas.drawRect(frameRectF, backgroundPaint);

        // Petals fanned around each center in 12 degree steps
        for (int i = 0; i < 30; ++i) {
            radius = baseRadius + radiusStep;
            // With sin on x and cos on y, i = 0 points straight down (canvas y grows downward), i
            // = 15 points straight up, and rising i turns counterclockwise on screen.
            angle = i * 12 * Math.PI / 180;
            // Tips sit at full radius and mid points at half radius on the same ray; for i = 0 in
            // the 1080 by 1920 example, the first fan's tip is (720, 1914) and its mid point (720,
            // 1725).
            tipX1 = (float) (centerX1 + radius * Math.sin(angle));
            tipY1 = (float) (centerY1 + radius * Math.cos(angle));
            tipX2 = (float) (centerX2 + radius * Math.sin(angle));
            tipY2 = (float) (centerY2 + radius * Math.cos(angle));
            tipX3 = (float) (centerX3 + radius * Math.sin(angle));
            tipY3 = (float) (centerY3 + radius * Math.cos(angle));
            midX1 = (float) (centerX1 + radius / 2 * Math.sin(angle));
            midY1 = (float) (centerY1 + radius / 2 * Math.cos(angle));
            midX2 = (float) (centerX2 + radius / 2 * Math.sin(angle));
            midY2 = (float) (centerY2 + radius / 2 * Math.cos(angle));
            midX3 = (float) (centerX3 + radius / 2 * Math.sin(angle));
            midY3 = (float) (centerY3 + radius / 2 * Math.cos(angle));

            dotRadius = dotRadiusBase;

            // Control points at mid plus (-offset, +offset) going out and mid plus (+offset,
            // -offset) coming back are mirrored about the mid point, so the closed path encloses a
            // sliver that is widest where that diagonal is perpendicular to the ray and vanishes
            // where it lies along it.
            if (i >= 0 & i <= 15) {
                // The color must be set again because the previous iteration left the shared paint
                // on the index 1 color.
                strokePaint.setColor(Color.parseColor(colorScheme[0]));
                path.reset();
                path.moveTo(centerX1, centerY1);
                path.quadTo(midX1 - curveOffset, midY1 + curveOffset, tipX1, tipY1);
                path.quadTo(midX1 + curveOffset, midY1 - curveOffset, centerX1, centerY1);
                canvas.drawPath(path, strokePaint);
                // The dot centered on the tip gives each petal a round head half a unit in radius.
                canvas.drawCircle(tipX1, tipY1, dotRadius, strokePaint);

                // No color change comes between the second and third fans, so the third fan also
                // draws in index 1.
                strokePaint.setColor(Color.parseColor(colorScheme[1]));
                path.reset();
                path.moveTo(centerX2, centerY2);
                path.quadTo(midX2 - curveOffset, midY2 + curveOffset, tipX2, tipY2);
                path.quadTo(midX2 + curveOffset, midY2 - curveOffset, centerX2, centerY2);
                canvas.drawCircle(tipX2, tipY2, dotRadius, strokePaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(centerX3, centerY3);
                path.quadTo(midX3 - curveOffset, midY3 + curveOffset, tipX3, tipY3);
                path.quadTo(midX3 + curveOffset, midY3 - curveOffset, centerX3, centerY3);
                canvas.drawCircle(tipX3, tipY3, dotRadius, strokePaint);
                canvas.drawPath(path, strokePaint);
            } else if (i > 15 & i <= 30) {
                // Same three-fan drawing for angles 192 to 348 degrees, with the control points
                // switched to the (-offset, -offset) and (+offset, +offset) diagonal.
                strokePaint.setColor(Color.parseColor(colorScheme[0]));
                path.reset();
                path.moveTo(centerX1, centerY1);
                path.quadTo(midX1 - curveOffset, midY1 - curveOffset, tipX1, tipY1);
                path.quadTo(midX1 + curveOffset, midY1 + curveOffset, centerX1, centerY1);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(tipX1, tipY1, dotRadius, strokePaint);

                strokePaint.setColor(Color.parseColor(colorScheme[1]));
                path.reset();
                path.moveTo(centerX2, centerY2);
                path.quadTo(midX2 - curveOffset, midY2 - curveOffset, tipX2, tipY2);
                path.quadTo(midX2 + curveOffset, midY2 + curveOffset, centerX2, centerY2);
                canvas.drawCircle(tipX2, tipY2, dotRadius, strokePaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(centerX3, centerY3);
                path.quadTo(midX3 - curveOffset, midY3 - curveOffset, tipX3, tipY3);
                path.quadTo(midX3 + curveOffset, midY3 + curveOffset, centerX3, centerY3);
                canvas.drawCircle(tipX3, tipY3, dotRadius, strokePaint);
                canvas.drawPath(path, strokePaint);
            } else if (i > 30 & i <= 45) {
                strokePaint.setColor(Color.parseColor(colorScheme[0]));
                path.reset();
                path.moveTo(centerX1, centerY1);
                lastFrameMillis = System.currentTimeMillis();
                path.quadTo(midX1 + curveOffset, midY1 - curveOffset, tipX1, tipY1);
                path.quadTo(midX1 - curveOffset, midY1 + curveOffset, centerX1, centerY1);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(tipX1, tipY1, dotRadius, strokePaint);

                strokePaint.setColor(Color.parseColor(colorScheme[1]));
                path.reset();
                path.moveTo(centerX2, centerY2);
                path.quadTo(midX2 + curveOffset, midY2 - curveOffset, tipX2, tipY2);
                path.quadTo(midX2 - curveOffset, midY2 + curveOffset, centerX2, centerY2);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(tipX2, tipY2, dotRadius, strokePaint);
            } else if (i > 45 & i < 60) {
                strokePaint.setColor(Color.parseColor(colorScheme[0]));
                path.reset();
                path.moveTo(centerX1, centerY1);
                path.quadTo(midX1 + curveOffset, midY1 + curveOffset, tipX1, tipY1);
                path.quadTo(midX1 - curveOffset, midY1 - curveOffset, centerX1, centerY1);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(tipX1, tipY1, dotRadius, strokePaint);

                strokePaint.setColor(Color.parseColor(colorScheme[1]));
                path.reset();
                path.moveTo(centerX2, centerY2);
                path.quadTo(midX2 + curveOffset, midY2 + curveOffset, tipX2, tipY2);
                path.quadTo(midX2 - curveOffset, midY2 - curveOffset, centerX2, centerY2);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(tipX2, tipY2, dotRadius, strokePaint);
            }

        }
    }

    /**
     * Reports the view as animated for every instance, even though each redraw repeats the same
     * image.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
