/*
 * Paints a layered header graphic: a full-size rectangle in the accent color, then slanted bands,
 * a large ring centred off the left edge and a downward-pointing triangle. Each shape is drawn
 * over the previous ones, so later layers cover earlier ones. Outlines come from painting a shape
 * in one color and then a slightly inset copy in another, leaving a thin strip of the first. The
 * constructor picks a four-color palette by index and stores the size; onDraw rebuilds the shared
 * Path for each shape and recolors one Paint before each fill.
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

public class WaveHeaderView extends BaseWallpaperView {
    Paint backgroundPaint;
    Paint fillPaint;
    Paint highlightPaint;
    Paint outlinePaint;

    int width;
    int height;
    Path path;
    /**
     * Palette of four colors: index 0 is the accent fill, 1 to 3 are the darker band shades.
     */
    String[] colors;
    RectF bounds;

    int strokeWidth;

    public WaveHeaderView(Context context, int w, int h, int colorIndex) {
        super(context);

        // This local shadows the field; an index outside 0 to size-1 falls back to the first
        // palette.
        List<String[]> colors = getPossibleColorList();
        if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
            this.colors = colors.get(colorIndex);
        } else {
            this.colors = colors.get(0);
        }

        path = new Path();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.BLACK);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setColor(Color.parseColor("#000000"));
        outlinePaint.setPathEffect(new CornerPathEffect(w / 6));

        width = w;
        height = h;

        // Thickness of the ring and triangle outlines drawn in onDraw, e.g. width 1080 gives 18
        // px; it is derived from width, so it is computed after width is assigned.
        strokeWidth = width / 60;

        bounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<String[]>();

        // Only the first entry differs between palettes; the three dark shades are the same in
        // each.
        list.add(new String[] { "#f99300", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#12EAD9", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#CC3939", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#54CD9B", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#8ABC7D", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#A1C4DD", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#4065A5", "#29383b", "#182626", "#314249" });
        list.add(new String[] { "#A540A3", "#29383b", "#182626", "#314249" });

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int gridStep = width/3;

        // The whole view is filled with the accent first; it stays visible below the lowest band.
        fillPaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);


        // A colors[2] band is drawn, then a colors[1] band whose lower edge sits height/80 higher,
        // leaving a colors[2] strip as its border. With height 1920 the edge runs from 480 at the
        // left to 640 at the right, and the inner edge from 456 to 616, all with integer division.
        fillPaint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height / 3);
        path.lineTo(0, height / 4);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height / 3 - height / 80);
        path.lineTo(0, height / 4 - height / 80);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);

        // The circle is centred half a width left of the view with radius equal to the width, so
        // only its right part shows, reaching x = width/2. The inner circle is smaller by two
        // strokeWidths, which leaves a ring 36 px wide at width 1080.
        int size = width;
        int centerX = -width/2;
        int centerY = height/3;
        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(centerX, centerY, size, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(centerX, centerY, size - strokeWidth * 2, fillPaint);


        // Drawn after the ring, so this band covers its top; the colors[3] copy insets it by
        // height/80, e.g. 480/320 down to 456/296 at height 1920, leaving an accent strip.
        fillPaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height/4);
        path.lineTo(0, height/6);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height / 4 - height / 80);
        path.lineTo(0, height / 6 - height / 80);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);


        // Triangle from both top corners down to (width/2, 27% of height), which is 518 px at
        // height 1920; the accent triangle, inset by strokeWidth at the top corners and at the
        // apex, leaves a colors[2] border.
        fillPaint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width/2, height*27/100);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(strokeWidth, 0);
        path.lineTo(width-strokeWidth, 0);
        path.lineTo(width/2, height*27/100-strokeWidth);
        path.lineTo(strokeWidth, 0);
        canvas.drawPath(path, fillPaint);

    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }
}
