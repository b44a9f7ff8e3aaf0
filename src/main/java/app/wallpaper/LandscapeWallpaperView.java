/*
 * Draws a flat, static scene on a solid background using one of seven fixed four-colour palettes.
 * It lays two horizontal bands along the bottom, then accent-coloured shapes built from
 * overlapping circles, a triangular slope and small path outlines near the centre. All geometry is
 * recomputed in onDraw from the width and height given to the constructor, so the scene scales
 * with those values. A single Path and shapePaint serve every shape, so the path is reset before
 * each path figure and the paint colour is set before each colour group.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class LandscapeWallpaperView extends BaseWallpaperView {
    Paint shapePaint, bgPaint, shadowPaint;
    Path path;
    RectF bounds;
    int width, height;
    String[] colors;
    int strokeWidth;
    Paint highlightPaint;


    public LandscapeWallpaperView(Context context, int width, int height, int colorIndex) {
        super(context);

        // Any index outside the palette list falls back to the first palette.
        List<String[]> colorslist = getPossibleColorList();
        if (colorslist != null && colorIndex >= 0 && colorIndex < colorslist.size())
            colors = getPossibleColorList().get(colorIndex);

        else
            colors = getPossibleColorList().get(0);

        path = new Path();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.BLACK);

        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(Color.WHITE);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(strokeWidth);
        shadowPaint.setColor(Color.parseColor("#000000"));
        shadowPaint.setPathEffect(new CornerPathEffect(width / 6));

        this.width = width;
        this.height = height;


        strokeWidth = width / 60;

        bounds = new RectF();
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();


        // onDraw reads each palette by position: [0] is the background, [1] the accent for every
        // foreground shape, [2] the upper band and [3] the lowest band.
        list.add(new String[]{"#1b273f", "#ffffff", "#19233c", "#1c1d39"});
        list.add(new String[]{"#1b273f", "#54CD9B", "#19233c", "#1c1d39"});
        list.add(new String[]{"#1b273f", "#8ABC7D", "#19233c", "#1c1d39"});
        list.add(new String[]{"#1b273f", "#A1C4DD", "#19233c", "#1c1d39"});
        list.add(new String[]{"#790e09", "#ffffff", "#7e110c", "#9e0c05"});
        list.add(new String[]{"#790e09", "#54CD9B", "#7e110c", "#9e0c05"});
        list.add(new String[]{"#790e09", "#8ABC7D", "#7e110c", "#9e0c05"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int quarter = width / 3;

        // Drawing order matters: each later fill paints over earlier ones, so the background comes
        // first, then the bands, then the accent shapes.
        canvas.drawColor(Color.parseColor(colors[0]));

        shapePaint.setColor(Color.parseColor(colors[3]));
        shapePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // The bottom band covers the last sixth of the height; for height 1920 that is y 1600 to
        // 1920, and the next band spans 1280 to 1600.
        path.moveTo(0, height);
        path.lineTo((width), height);
        path.lineTo(width, height - height / 6);
        path.lineTo(0, height - height / 6);
        path.lineTo(0, height);
        canvas.drawPath(path, shapePaint);

        shapePaint.setColor(Color.parseColor(colors[2]));
        shapePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, height - height / 6);
        path.lineTo(width, height - height / 6);
        path.lineTo(width, height - height / 6 - height / 6);
        path.lineTo(0, height - height / 6 - height / 6);
        path.lineTo(0, height - height / 6);
        canvas.drawPath(path, shapePaint);

        shapePaint.setColor(Color.parseColor(colors[1]));
        shapePaint.setStyle(Paint.Style.FILL);
        path.reset();

        // This cluster of overlapping circles centres around (width/4, height/4) and spreads left
        // to x=0, where circles are partly clipped by the canvas edge. For 1080x1920 the main
        // circle sits at (270, 480) with radius 108.
        canvas.drawCircle(width / 4, height / 4, width / 10, shapePaint);
        canvas.drawCircle((width / 4) - width / 10, height / 4, width / 10, shapePaint);
        canvas.drawCircle((width / 4) - width / 10 - width / 15, height / 4, width / 10, shapePaint);
        canvas.drawCircle((width / 4) - width / 10 - width / 15 - width / 15, height / 4, width / 10, shapePaint);

        canvas.drawCircle((width / 4) - width / 30, (height / 4) - height / 20, width / 15, shapePaint);
        canvas.drawCircle((width / 4) - width / 8, (height / 4) - height / 15, width / 15, shapePaint);
        canvas.drawCircle(0, (height / 4) - height / 13, width / 10, shapePaint);

        canvas.drawCircle((width / 4) - width / 30, (height / 4) + height / 35, width / 15, shapePaint);
        canvas.drawCircle((width / 4) - width / 10, (height / 4) + height / 15, width / 15, shapePaint);
        canvas.drawCircle(width / 20, (height / 4) + height / 13, width / 10, shapePaint);

        path.reset();
        // The triangle runs from the bottom middle up to the right edge at two thirds of the
        // height, for 1080x1920 from (540, 1920) to (1080, 1280). The circles below round off its
        // top and sides.
        path.moveTo(width / 2, height);
        path.lineTo(width, height - height / 3);
        path.lineTo(width, height);
        path.lineTo(width / 2, height);
        canvas.drawPath(path, shapePaint);

        canvas.drawCircle(width, height - (height / 3), width / 10, shapePaint);
        canvas.drawCircle((width - width / 10), (height - height / 3 + width / 20), width / 9, shapePaint);
        canvas.drawCircle((width - width * 3 / 10), (height - height / 3 + height / 10), width / 10, shapePaint);
        canvas.drawCircle(((width - width * 3 / 10) - strokeWidth), (height - height / 3 + height / 10 + width / 8), width / 10, shapePaint);
        canvas.drawCircle((width - width / 6), (height - height / 3 + height / 12), width / 10, shapePaint);
        canvas.drawCircle((width - width / 6), (height - height / 3 + height / 9), width / 10, shapePaint);

        // These circles along the bottom edge are centred at y=height or just above it, so their
        // lower halves fall outside the canvas.
        canvas.drawCircle(width / 2, height, width / 13, shapePaint);
        canvas.drawCircle((width / 2 + width / 10), height - height / 30, width / 13, shapePaint);
        canvas.drawCircle(((width / 2 + width / 10) + width / 20), (height - height / 15), width / 13, shapePaint);
        canvas.drawCircle(((width / 2 + width / 10) + width / 8), (height - height / 10), width / 10, shapePaint);
        canvas.drawCircle(((width / 2 + width / 10) + width / 8), height, width / 10, shapePaint);
        canvas.drawCircle(((width / 2 + width / 5) + width / 8), height, width / 10, shapePaint);

        path.reset();
        // This narrow vertical lens is centred on the screen. Two quadratic curves run from
        // height/15 above centre to height/15 below, bulging 2*strokeWidth to each side; for
        // 1080x1920 that is y 832 to 1088, with control points at x 504 and 576.
        path.moveTo(width / 2, height / 2 - height / 15);
        path.quadTo((width / 2) - (2 * strokeWidth), height / 2, width / 2, height / 2 + height / 15);
        path.quadTo((width / 2) + (2 * strokeWidth), height / 2, width / 2, height / 2 - height / 15);
        canvas.drawPath(path, shapePaint);

        path.reset();

        // A flat trapezoid bar sits height/30 above centre. It has a straight top edge width/4
        // wide and short vertical sides height/90 tall, then a bottom edge narrowed to width/15
        // each side at depth height/70. For 1080x1920 the top runs from x 405 to 675 at y 896.
        path.moveTo(width / 2 - width / 8, height / 2 - height / 30);
        path.lineTo(width / 2 + width / 8, height / 2 - height / 30);
        path.lineTo(width / 2 + width / 8, height / 2 - height / 30 + height / 90);
        path.lineTo(width / 2 + width / 15, height / 2 - height / 30 + height / 70);
        path.lineTo(width / 2 - width / 15, height / 2 - height / 30 + height / 70);
        path.lineTo(width / 2 - width / 8, height / 2 - height / 30 + height / 90);
        path.lineTo(width / 2 - width / 8, height / 2 - height / 30);
        canvas.drawPath(path, shapePaint);

        path.reset();

        // The same outline is mirrored below centre at y = height/2 + height/30, but narrower,
        // with half-widths of width/15 and width/20.
        path.moveTo(width / 2 - width / 15, height / 2 + height / 30);
        path.lineTo(width / 2 + width / 15, height / 2 + height / 30);
        path.lineTo(width / 2 + width / 15, height / 2 + height / 30 + height / 90);
        path.lineTo(width / 2 + width / 20, height / 2 + height / 30 + height / 70);
        path.lineTo(width / 2 - width / 20, height / 2 + height / 30 + height / 70);
        path.lineTo(width / 2 - width / 15, height / 2 + height / 30 + height / 90);

        path.lineTo(width / 2 - width / 15, height / 2 + height / 30);
        canvas.drawPath(path, shapePaint);

        path.reset();
        // A thin lens caps the tip of the vertical shape, spanning width/15 either side and
        // bulging strokeWidth/2 up and down (9 px at width 1080).
        path.moveTo(width / 2 - width / 15, height / 2 - height / 15);
        path.quadTo((width / 2), height / 2 - height / 15 - (strokeWidth / 2), ((width / 2) + width / 15), height / 2 - height / 15);
        path.quadTo((width / 2), height / 2 - height / 15 + (strokeWidth / 2), ((width / 2) - width / 15), height / 2 - height / 15);
        canvas.drawPath(path, shapePaint);

        Log.d("onDraw", "Complete");
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
