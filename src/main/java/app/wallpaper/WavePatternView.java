/*
 * Paints a layered seascape: a flat background, a sun disc, two polygonal waves and four clouds
 * built from half-disc arcs, in one of six five-color palettes chosen by index. The constructor
 * resolves the palette and sets up a Path, a RectF and two fill paints. onDraw reuses these for
 * every shape, resetting the path and recoloring a paint before each layer. The cloud helpers
 * share shadowPaint with the small wave and leave it white, so the draw order and the per-layer
 * setColor calls decide the final colors.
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

public class WavePatternView extends BaseWallpaperView {
    String[] colors;
    int width, height, unit;
    Path path;
    Paint shadowPaint, highlightPaint;
    RectF bounds;

    public WavePatternView(Context context, int width, int height, int whichColor) {
        super(context);

        List<String[]> possibleColorList = getPossibleColorList();

        // An index outside 0..size-1 falls back to the first palette, so whichColor 6 with six
        // palettes selects palette 0.
        if (possibleColorList == null || !(whichColor >= 0 && whichColor < possibleColorList.size())) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(whichColor);
        }

        path = new Path();

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        // The corner radius is width/8 pixels (135 for a 1080 width), so sharp vertices of paths
        // drawn with this paint, such as the small wave, come out rounded.
        shadowPaint.setPathEffect(new CornerPathEffect(width / 8));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.WHITE);

        this.width = width;
        this.height = height;
        // Integer division: a 1080-pixel width gives a unit of 18.
        unit = width / 60;

        bounds = new RectF();
    }

    /**
     * Draws a five-lobe cloud as filled upper half discs that all sit on one baseline, centerY;
     * the float width parameter shadows the field. For width 360: smallr is 12 and halfWidth is
     * 180. The main lobe then has radius 72, is centered 72 right of topx, and the baseline is at
     * topy+168.
     */
    private void drawCloud(Canvas canvas, float topx, float topy, float width, Path path) {
        // This overrides the color onDraw set for the small wave; the small wave is drawn before
        // any cloud, so it keeps its own color within a frame.
        shadowPaint.setColor(Color.WHITE);

        float smallr = width / 30;
        float halfWidth = width / 2;
        float centerX = topx + width / 5;
        float centerY = topy + halfWidth - smallr;
        float arcRadius = halfWidth * 2 / 5;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // A start of 180 with a sweep of 180 runs clockwise from the left through the top, so with
        // FILL and no center the upper half disc is filled.
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);

        arcRadius = halfWidth / 4;
        float leftX = topx - smallr;
        bounds.set(leftX - arcRadius, centerY - arcRadius, leftX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);

        float rightX = topx + halfWidth - smallr * 2;
        float smallX = rightX + arcRadius;
        // These bounds span rightX-arcRadius to smallX, which is a circle of radius halfWidth/4
        // centered on rightX; for width 360 that is topx+156 with radius 45.
        bounds.set(rightX - arcRadius, centerY - arcRadius, smallX, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);

        // The two outer lobes use radius halfWidth/6 (30 for width 360), one centered at smallX
        // and one width/6 left of topx.
        arcRadius = halfWidth / 6;
        bounds.set(smallX - arcRadius, centerY - arcRadius, smallX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);
        float farLeftX = topx - width / 6;
        bounds.set(farLeftX - arcRadius, centerY - arcRadius, farLeftX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);
    }

    /**
     * Uses the same geometry as drawCloud's first three lobes, without the two small outer ones.
     */
    private void drawSmallCloud(Canvas canvas, float topx, float topy, float width, Path path) {
        shadowPaint.setColor(Color.WHITE);

        float smallr = width / 30;
        float halfWidth = width / 2;
        float centerX = topx + width / 5;
        float centerY = topy + halfWidth - smallr;
        float arcRadius = halfWidth * 2 / 5;
        bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);

        arcRadius = halfWidth / 4;
        float leftX = topx - smallr;
        bounds.set(leftX - arcRadius, centerY - arcRadius, leftX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);

        float rightX = topx + halfWidth - smallr * 2;
        bounds.set(rightX - arcRadius, centerY - arcRadius, rightX + arcRadius, centerY + arcRadius);
        canvas.drawArc(bounds, 180, 180, false, shadowPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{
                "#064b5e", "#E3DFB0", "#E66C57", "#617695", "#80ffffff"
        });

        list.add(new String[]{
                "#cf4444", "#E3DFB0", "#b34069", "#E3DFB0", "#80ffffff"
        });

        list.add(new String[]{
                "#064b5e", "#FFFFFF", "#ED8E96", "#80ffffff", "#80ffffff"
        });

        list.add(new String[]{
                "#bea644", "#ee5309", "#6CC870", "#617695", "#80ffffff"
        });

        list.add(new String[]{
                "#bf7451", "#E3DFB0", "#ED8E96", "#617695", "#80ffffff"
        });

        list.add(new String[]{
                "#064b5e", "#E3DFB0", "#ED8E96", "#00617695", "#80ffffff"
        });

        return list;
    }


    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int halfwidth = width / 3;
//        draw background
        highlightPaint.setColor(Color.parseColor(colors[0]));
        // reset clears the shapes left in the shared path by the previous frame before the
        // full-view rectangle is traced.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, highlightPaint);

//        draw sun
        highlightPaint.setColor(Color.parseColor(colors[1]));
        // The sun is centered horizontally at 70% of the height with radius a quarter of the
        // width; the waves drawn next overlap its lower part.
        canvas.drawCircle(width / 2, height * 70 / 100, width / 4, highlightPaint);

//        draw big wave
        path.reset();
        highlightPaint.setColor(Color.parseColor(colors[2]));
        // The big wave starts at 90% of the height on the left edge and rises to a peak near two
        // thirds down. It then falls to 5/6 of the height at the right edge and closes along the
        // bottom. With width 1080 (unit 18), the peak x is 360+81=441.
        path.moveTo(0, height - height / 10);
        path.lineTo(
                width / 3 + unit * 9 / 2, height - height / 3 + height / 60 + height / 150
        );
        path.lineTo(width / 2, height - height / 4);
        path.lineTo(width * 3 / 4, height - height / 5);
        path.lineTo(width, height - height / 6);
        path.lineTo(width, height);
        path.lineTo(0, height);
        canvas.drawPath(path, highlightPaint);

//        draw small wave
        path.reset();
        // This is set on every frame because the cloud helpers leave shadowPaint white.
        shadowPaint.setColor(Color.parseColor(colors[3]));
        // The small wave's outline folds back on itself: it peaks at width/3+7*unit, then returns
        // to width/4 and on to 3/5 of the width. The paint's corner effect rounds each of these
        // vertices.
        path.moveTo(0, height - height / 7);
        path.lineTo(
                width / 3 + unit * 7, height - height / 3
        );
        path.lineTo(width / 4, height - height / 5);
        path.lineTo(width * 3 / 5, height - height / 4);
        path.lineTo(0, height);
        canvas.drawPath(path, shadowPaint);

//        draw cloud
        drawCloud(canvas, width * 67 / 100, height * 2 / 5 - height / 60, width / 3, path);
        drawSmallCloud(canvas, width * 3 / 4, height * 2 / 5 + height / 15, width / 5, path);
        drawCloud(canvas, width * 3 / 4, height / 20 + height / 40, width / 5, path);
        drawCloud(canvas, width / 4, height / 5 + height / 60, width / 3, path);
    }
}
