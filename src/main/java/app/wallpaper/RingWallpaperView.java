/*
 * Fills the view with a vertical two-color gradient, then strokes several families of seven
 * concentric circles in a faint color: some from the loops in onDraw and five small bullseyes
 * through drawRings. setup, called once from the constructor, selects a four-color set and turns
 * the width into a base unit from which every stroke width, radius and centre is derived. All
 * circles share one stroke paint and one bounds rectangle, and the stroke width is set before each
 * ring, so an earlier setting never carries into the next.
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
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

// Circle wallpaper class.
// Draws multiple sets of concentric circles to create a ring effect.
public class RingWallpaperView extends BaseWallpaperView {
    private String[] colors;

    int width;
    int height;
    int thickStroke;
    int mediumStroke;
    int ringWidth;
    int smallStep;
    int wideStroke;
    int centerX;
    int centerY;
    int offsetX;
    int bottomY;
    int radiusStep;
    int rightX;
    int halfRadius;
    int unit;

    int arcCenterX;
    int arcCenterY;
    RectF arcBounds;
    Path path;
    Paint strokePaint;
    Paint fillPaint;
    Paint gradientPaint;
    private float radius;
    long startTime;

    int colorIndex;

    public RingWallpaperView(Context context, int width, int height, int colorIndex, String solidColorHex) {
        super(context);
        this.width = width;
        this.height = height;
        // colorIndex must be stored before setup runs, because setup reads the field rather than a
        // parameter.
        this.colorIndex = colorIndex;
        setup(width, height);
    }


    void setup(int width, int height) {
        // Both dimensions must be nonzero; otherwise colors, paints and bounds are left unset.
        if (width != 0)
        if (height != 0) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
            this.width = width;
            this.height = height;
            // At width 1080, unit is 18, giving thickStroke 54, mediumStroke 36, ringWidth 13,
            // smallStep 3 and wideStroke 27; radiusStep is 270, halfRadius 135 and offsetX 405.
            unit = width / 60;
            thickStroke = unit * 3;
            mediumStroke = unit * 2;
            ringWidth = unit * 3 / 4;
            smallStep = unit / 6;
            wideStroke = unit * 3 / 2;
            centerX = width / 2;
            centerY = height / 2;
            rightX = width * 3 / 4;
            radiusStep = width / 4;
            halfRadius = radiusStep / 2;
            offsetX = radiusStep * 3 / 2;
            bottomY = height * 3 / 4;

            arcBounds = new RectF();
            path = new Path();

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            // colors[0] strokes every circle; each set needs four entries because indices 2 and 3
            // feed the gradient.
            strokePaint.setColor(Color.parseColor(colors[0]));

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor(colors[1]));

            // The gradient runs straight down from colors[2] at the top to colors[3] at the
            // bottom, and CLAMP holds the end colors beyond that range.
            LinearGradient gradient = new LinearGradient(
                    centerX, 0,
                    centerX, height,
                    new int[]{
                            Color.parseColor(colors[2]),
                            Color.parseColor(colors[3])
                    },
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP
            );

            gradientPaint = new Paint();
            gradientPaint.setDither(true);
            gradientPaint.setStyle(Paint.Style.FILL);
            gradientPaint.setShader(gradient);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        // Each set is ordered stroke color, fill color, gradient top, gradient bottom.
        possibleColorList.add(new String[]{"#0DFFFFFF", "#0066cc", "#FFe74c3c", "#FF000000"});
        possibleColorList.add(new String[]{"#0DFFFFFF", "#0066cc", "#734b6d", "#42275a"});
        possibleColorList.add(new String[]{"#0DFFFFFF", "#0066cc", "#536976", "#292E49"});
        possibleColorList.add(new String[]{"#0DFFFFFF", "#0066cc", "#237A57", "#093028"});

        return possibleColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        // Draw full-screen linear gradient.
            canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);

            // Draw right ring-style circle.
            int dx = thickStroke;
            arcCenterX = rightX - mediumStroke;
            arcCenterY = centerY - unit * 8;
            // radius is a float, so growth keeps fractions: at width 1080 it starts at 540 - 18 =
            // 522, becomes 522 + 43.5 + 18 = 583.5 after the first ring, then grows by a tenth per
            // ring.
            radius = radiusStep * 2 - unit;
            for (int i = 0; i < 7; i++) {
                strokePaint.setStrokeWidth(dx);
                arcBounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
                // The stroke loses a fifth each ring by integer division, so the seven widths
                // drawn are 54, 44, 36, 29, 24, 20 and 16.
                dx -= dx / 5;
                if (i < 1) {
                    radius += radius / 12 + unit;
                } else {
                    radius += radius / 10;
                }
            }

            // Draw top ring-style circle.
            dx = unit;
            arcCenterX = centerX + unit * 8;
            // Centred on the top edge, so only the lower half of these rings is on screen; the
            // first step grows radius and stroke by a fifteenth and a seventh, gentler than the
            // later eighth and fifth.
            arcCenterY = 0;
            radius = halfRadius + unit;
            for (int i = 0; i < 7; i++) {
                strokePaint.setStrokeWidth(dx);
                arcBounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
                if (i < 1) {
                    radius += radius / 15;
                    dx -= dx / 7;
                } else {
                    radius += radius / 8;
                    dx -= dx / 5;
                }
            }

            // Draw left ring-style circle.
            dx = wideStroke;
            // Centred a third of the way across and down, (342, 640) at 1080 by 1920, starting at
            // radius radiusStep.
            arcCenterX = width / 3 - unit;
            arcCenterY = height / 3;
            radius = radiusStep;
            for (int i = 0; i < 7; i++) {
                strokePaint.setStrokeWidth(dx);
                arcBounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
                dx -= dx / 5;
                if (i < 1) {
                    radius += radius / 8 + unit / 3;
                } else {
                    radius += radius / 8;
                }
            }

            // Draw bottom ring-style circle.
            dx = unit;
            // Centred 5 units in from the bottom-right corner, so mostly the upper-left part of
            // these rings shows.
            arcCenterX = width - unit * 5;
            arcCenterY = height - unit * 5;
            radius = radiusStep;
            for (int i = 0; i < 7; i++) {
                strokePaint.setStrokeWidth(dx);
                arcBounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
                if (i < 1) {
                    radius += radius / 15;
                    dx -= dx / 7;
                } else {
                    radius += radius / 8;
                    dx -= dx / 5;
                }
            }

            // Second right ring set: bounds are computed but nothing is drawn.
            dx = mediumStroke;
            arcCenterX = width * 5 / 4;
            arcCenterY = bottomY + height / 8;
            radius = offsetX + thickStroke;
            for (int i = 0; i < 7; i++) {
                strokePaint.setStrokeWidth(dx);
                arcBounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
                dx -= dx / 3;
                if (i < 1) {
                    radius += radius / 8;
                } else {
                    radius += radius / 7;
                }
            }

            // Draw second left ring-style circle.
            dx = thickStroke;
            // The centre lies off the left edge (36 - 540 = -504 at width 1080), so radii 405, 432
            // and 486 end at x = -99, -72 and -18 and stay hidden; only the fourth ring, at
            // 546.75, reaches the screen.
            arcCenterX = mediumStroke - centerX;
            arcCenterY = bottomY;
            radius = offsetX;
            for (int i = 0; i < 7; i++) {
                strokePaint.setStrokeWidth(dx);
                arcBounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius);
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
                if (i < 1) {
                    radius += radius / 15;
                    dx -= dx / 7;
                } else {
                    radius += radius / 8;
                    dx -= dx / 5;
                }
            }

            // Draw bullseye graphics at mark points.
            drawRings(canvas, -thickStroke, height / 12, halfRadius, ringWidth, ringWidth - smallStep);
            drawRings(canvas, -unit * 3, centerY + thickStroke, radiusStep / 3, ringWidth, ringWidth - smallStep);
            drawRings(canvas, width / 5, centerY, halfRadius + mediumStroke, wideStroke, unit / 2);
            drawRings(canvas, width - unit, centerY - mediumStroke, halfRadius, unit * 5 / 4, ringWidth - smallStep);
            drawRings(canvas, centerX - mediumStroke, bottomY + unit * 8, halfRadius, unit, ringWidth);

                // Logs how many milliseconds the frame took since the start of onDraw.
                Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Draws seven rings outward from outerRadius with int arithmetic: the stroke loses a fifth
     * each ring, and the radius gains an eighth, plus strokeDelta only after the first ring. For
     * the first call at width 1080, outerRadius 135 and strokeDelta 10 give radii 135, 161, 181,
     * 203 and strokes 13, 11, 9, 8.
     */
    private void drawRings(Canvas canvas, int centerX, int centerY, int outerRadius, int strokeWidth, int strokeDelta) {
        int radius = outerRadius;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            strokeWidth -= strokeWidth / 5;
            if (i < 1) {
                radius += radius / 8 + strokeDelta;
            } else {
                radius += radius / 8;
            }
        }
    }
}
