/*
 * Paints a solid background and a lattice of thin outlined ellipses, each turned 45 or -45 degrees
 * so they read as diamonds. The constructor passes its arguments to setup, which picks a two-color
 * pair and derives every size from the view width. onDraw then walks two offset grids and calls
 * drawDiamond for each cell, reusing the bounds rectangle and stroke paint built in setup.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

// Diamond grid wallpaper class.
// Draws a checkerboard of diamonds (rotated rings).
public class DiamondGridView extends BaseWallpaperView {
    /**
     * Index 0 fills the background and index 1 strokes the ellipses; setup takes the pair from
     * getPossibleColorList.
     */
    private String[] colors;

    int width;
    int height;
    int unit;
    int offsetX;
    int offsetY;
    int cellSize;

    Paint strokePaint;
    RectF bounds;
    long startTime;

    public DiamondGridView(Context context, int width, int height, int colorIndex) {
        super(context);
        setup(width, height, colorIndex);
    }

    void setup(int width, int height, int colorIndex) {
        // Runs only when at least one dimension is nonzero; otherwise colors, paints and bounds
        // stay unset, so onDraw relies on a real size having been passed.
        if (width != 0 || height != 0) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
            this.width = width;
            this.height = height;
            unit = width / 60;
            offsetX = 0;
            offsetY = 0;
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStrokeWidth(unit);
            strokePaint.setColor(Color.parseColor(colors[1]));
            strokePaint.setStyle(Paint.Style.STROKE);
            cellSize = width / 6;
            bounds = new RectF();
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#FF000000", "#1DFFFFFF"});
        possibleColorList.add(new String[]{"#dedede", "#80000000"});
        possibleColorList.add(new String[]{"#71bda9", "#f7bf92"});
        possibleColorList.add(new String[]{"#ff666b", "#f1b8ff"});
        possibleColorList.add(new String[]{"#a342c7", "#fcff69"});

        return possibleColorList;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        // Draw full-screen solid color in first color of array.
            canvas.drawColor((Color.parseColor(colors[0])));

            // Draw rows of ring-style diamond shapes rotated by 45 degrees.
            int radius = cellSize / 2;
            // Rows repeat every 4 * (radius + unit), which is 432 at width 1080 (unit 18, cellSize
            // 180, radius 90), starting at y = 90, with columns at odd multiples of cellSize: 180,
            // 540, 900.
            for (int y = radius; y <= height; y += 2 * (radius + unit) * 2) {
                int centerY = y + offsetY;
                for (int x = cellSize; x <= width; x += cellSize * 2) {
                    int centerX = x + offsetX;

                    // save and restore undo each rotation, so the next cell is not drawn at an
                    // accumulated angle.
                    canvas.save();
                    canvas.rotate(45, centerX, centerY);

                    drawDiamond(canvas, centerX, centerY, cellSize, radius);

                    canvas.restore();
                }
            }

            // Draw rows of ring-style diamond shapes rotated by -45 degrees.
            for (int y = -radius - 2 * unit; y <= height; y += 2 * (radius + unit) * 2) {
                // This pass starts at -radius - 2 * unit (-126 at width 1080), half a row step
                // from the first pass, and at even multiples of cellSize (0, 360, 720, 1080), so
                // its oppositely turned ellipses fall between the first pass's.
                int centerY = y + offsetY;
                for (int x = 0; x <= width; x += cellSize * 2) {
                    int centerX = x + offsetX;

                    canvas.save();
                    canvas.rotate(-45, centerX, centerY);

                    drawDiamond(canvas, centerX, centerY, cellSize, radius);

                    canvas.restore();
                }
            }

        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Draws a full oval whose bounds are the half-extents shrunk by 2 * unit across and unit down;
     * cellSize 180 and radius 90 at unit 18 give a 288 by 144 ellipse, tilted by the caller's
     * rotation.
     */
    void drawDiamond(Canvas canvas, int centerX, int centerY, int halfWidth, int halfHeight) {
            bounds.set(
                    centerX - halfWidth + 2 * unit,
                    centerY - halfHeight + unit,
                    centerX + halfWidth - 2 * unit,
                    centerY + halfHeight - unit
            );
            canvas.drawArc(bounds, 0, 360, false, strokePaint);
    }
}
