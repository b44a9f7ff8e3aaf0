package ui.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Paints box shadows.
 */
public class ShadowPainter {

    /**
     * {@link android.graphics.Paint} used to draw any shadow.
     * Its color is set from the color passed to {@link #ShadowPainter(int)}
     * or {@link #setShadowColor(int)}, with the strongest gradient alpha applied.
     */
    private final Paint shadowPaint;

    /**
     * {@link android.graphics.Paint} used to draw corners and edges.
     */
    private final Paint cornerPaint;
    private final Paint edgePaint;

    /**
     * {@link android.graphics.Path} used to clip the inner part of a corner.
     */
    private final Path path = new Path();

    /**
     * Same RGB with alpha 0x00, 0x14 and 0x44; colorEnd is the strongest. Only setShadowColor sets
     * them.
     */
    private int colorStart;
    private int colorMid;
    private int colorEnd;

    private final Paint clearPaint;

    /**
     * Construct a ShadowPainter with the default black shadow color
     */
    public ShadowPainter() {
        this(0xFF000000);
    }

    /**
     * Construct a ShadowPainter for the given shadow color
     * @param color base (main) shadow color, ARGB
     */
    public ShadowPainter(final int color) {
        shadowPaint = new Paint();
        // shadowPaint must exist first, since setShadowColor writes its color.
        setShadowColor(color);
        clearPaint = new Paint();
        clearPaint.setColor(0x00000000);
        // Dithering softens banding in the low-alpha gradients.
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Copies cornerPaint's flags and fill style, and stays a separate object so each paint
        // keeps its own shader.
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Static, so every instance shares these; colors and stops 1 and 2 are rewritten just before
     * each gradient is built.
     */
    private static final int[] radialColors = new int[4];
    private static final float[] radialStops = new float[]{0f, 0f, 0.5f, 1f};

    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[]{0f, 0.5f, 1f};

    public Paint getShadowPaint(){
        return shadowPaint;
    }

    /**
     * Draw a single corner shadow
     * @param canvas the Canvas to draw into
     * @param transformation the Matrix applied to the Canvas
     * @param outerBounds bounds of the corner arc; grown by size unless the sweep is negative
     * @param size the shadow thickness
     * @param startAngle arc start angle
     * @param sweepAngle arc sweep
     */
    public void drawCorner(final Canvas canvas, final Matrix transformation, final RectF outerBounds, final int size, final float startAngle, final float sweepAngle) {
        // A negative sweep keeps the bounds and reverses the colors; otherwise the inner wedge is
        // cut out and the shadow grows outward.
        final boolean inverse = sweepAngle < 0;

        if (inverse) {
            radialColors[0] = 0;
            radialColors[1] = colorStart;
            radialColors[2] = colorMid;
            radialColors[3] = colorEnd;
        } else {
            // The wedge is taken from the bounds before they grow, so it marks the inner area that
            // gets no shadow.
            path.rewind();
            path.moveTo(outerBounds.centerX(), outerBounds.centerY());
            path.arcTo(outerBounds, startAngle, sweepAngle);
            path.close();

            // Mutates the caller's rect: it grows by size on every side, and stays grown even if
            // the method returns early below.
            outerBounds.inset(-size, -size);

            radialColors[0] = 0;
            radialColors[1] = colorEnd;
            radialColors[2] = colorMid;
            radialColors[3] = colorStart;
        }

        final float radius = outerBounds.width() / 2;

        if (radius <= 0) {
            return;
        }

        // the gradient starts where the shadow thickness begins
        final float radiusRatio = 1f - ((float)size / radius);
        // Example: radius 20 and size 8 give stops 0, 0.6, 0.8 and 1.
        radialStops[1] = radiusRatio;
        radialStops[2] = radiusRatio + ((1f - radiusRatio) / 2f);

        final RadialGradient gradient = new RadialGradient(outerBounds.centerX(), outerBounds.centerY(), radius, radialColors, radialStops, Shader.TileMode.CLAMP);
        cornerPaint.setShader(gradient);

        canvas.save();
        canvas.concat(transformation);
        // Scales y by height/width so the circle sized from the width covers the height; a square
        // gives a factor of 1.
        canvas.scale(1, outerBounds.height() / outerBounds.width());
        if (!inverse) {
            // Excludes the inner wedge so only the ring outside it is painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clearPaint);
        }
        canvas.drawArc(outerBounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    /**
     * Draw an horizontal shadow edge
     * @param canvas the Canvas to draw into
     * @param transformation the Matrix applied to the Canvas
     * @param outerBounds bounds of the outer rect
     * @param size the edge thickness
     */
    public void drawEdge(final Canvas canvas, final Matrix transformation, final RectF outerBounds, final int size) {
        // move the top edge up by size, keeping the bottom in place
        outerBounds.bottom += size;
        // Example: top 100, bottom 110, size 8 ends as top 92, bottom 110. The caller's rect is
        // changed.
        outerBounds.offset(0, -size);

        // The top of the rect is transparent and the bottom has the strongest alpha.
        linearColors[0] = colorStart;
        linearColors[1] = colorMid;
        linearColors[2] = colorEnd;

        final Shader gradient = new LinearGradient(outerBounds.left, outerBounds.top, outerBounds.left, outerBounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
        edgePaint.setShader(gradient);

        canvas.save();
        canvas.concat(transformation);
        canvas.drawRect(outerBounds, edgePaint);
        canvas.restore();
    }

    /**
     * Pre-compute colors for gradients with given solid shadow color
     * @param color ARGB shadow color
     */
    public void setShadowColor(final int color) {
        // Any alpha already in color is replaced; 0x44 is about 27% opacity.
        colorEnd = ColorUtils.setAlphaComponent(color, 0x44);
        colorMid = ColorUtils.setAlphaComponent(color, 0x14);
        colorStart = ColorUtils.setAlphaComponent(color, 0x00);
        shadowPaint.setColor(colorEnd);
    }
}
