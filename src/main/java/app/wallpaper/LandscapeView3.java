/*
 * Paints a scene: a dark grey background, three layered hill bands across the lower half, then a
 * white disc with a pointed tail and two small rectangles beneath it. The constructor picks a
 * four-colour palette by colorIndex and falls back to the first; onDraw uses slots 3, 1 and 2 for
 * the back, middle and front hills. Shapes are built one at a time in the shared path and drawn
 * with shared paints, so each step resets the path and sets colour and style first. Coordinates
 * use integer division of width, height and unit (width/60).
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

public class LandscapeView3 extends BaseWallpaperView {

    Path path;
    int width, height,unit;
    Paint blackPaint, whitePaint, overlayPaint, outlinePaint;
    String[] colors;
    RectF bounds;

    public LandscapeView3(Context context,int width,int height,int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();

        // Any colorIndex outside the list, including negative values, takes the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            // default fallback
            colors = colorList.get(0);
        }
        this.path = new Path();

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);


        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(Color.parseColor("#26ffffff"));

        // unit is still 0 here, so the stroke width stays 0
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setColor(Color.parseColor("#000000"));
        // The corner radius uses the width parameter, because the field is assigned below.
        outlinePaint.setPathEffect(new CornerPathEffect(width / 6));




        this.width = width;
        this.height = height;
        unit = width / 60;

        bounds = new RectF();

    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#df945d", "#fcdb89", "#239a8e", "#fcbb65"});

        list.add(new String[]{"#26000000","#54CD9B","#02FC96","#174231"});

        list.add(new String[]{"#26000000","#8ABC7D","#36FF00","#204217"});

        list.add(new String[]{"#26000000","#A1C4DD","#0093FF","#243C4D"});




        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int halfWidth = width / 3;

        canvas.drawColor(Color.parseColor("#434345"));


        //region Hills

        whitePaint.setColor(Color.parseColor(colors[3]));
        whitePaint.setStyle(Paint.Style.FILL);
        path.reset();

        // Back hill

        path.moveTo(0, height / 2);
        path.quadTo(unit * 3, (height / 2) + height / 60, unit * 6, height / 2);
        path.quadTo(unit * 20, (height / 2) + height / 60, unit * 25, height / 2);
        path.lineTo(3 * width / 5, height / 2);
        path.quadTo(3 * width / 4 + width / 8, (height / 2) + height / 20, width - (unit * 6), (height / 2) + height / 25);
        path.lineTo(width, (height / 2) + height / 25);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, whitePaint);


        blackPaint.setColor(Color.parseColor(colors[1]));
        blackPaint.setStyle(Paint.Style.FILL);
        path.reset();




        path.reset();

        // The middle band starts at h/2 + h/25, level with the back hill's right end. It dips
        // slightly in its right half before rejoining that height.
        path.moveTo(0, (height/2) + height / 25);
        path.quadTo(width / 4, (height / 2) + height / 25, width / 2, (height / 2) + height / 25);
        path.quadTo(width / 2 + width / 4, (height / 2) + height / 30 + height / 20, width - (unit * 2), (height / 2) + height / 25);
        path.lineTo(width, (height / 2) + height / 25);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height/2) + height / 25);
        canvas.drawPath(path, blackPaint);


        path.reset();
        blackPaint.setColor(Color.parseColor(colors[2]));
        blackPaint.setStyle(Paint.Style.FILL);


        path.reset();


        // The front band starts lower, at h/2 + h/15, and its right end falls a further h/60.
        path.moveTo(0, (height/2) + height / 15);
        path.quadTo(width / 4, (height / 2) + height / 20, width / 2, (height / 2) + height / 15);
        path.quadTo(width - (width / 5), (height / 2) + height / 15 + height / 30, width, (height / 2) + height / 15 + height / 60);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height/2) + height / 25);

        canvas.drawPath(path, blackPaint);

        //endregion

        blackPaint.setColor(Color.parseColor("#ffffff"));
        blackPaint.setStyle(Paint.Style.FILL);

        path.reset();

        // Disc at (3w/5, h/4) with radius w/13; for a width of 1080 that is centre x 648 and
        // radius 83.
        canvas.drawCircle(3 * width / 5, height / 4, width / 13, blackPaint);

        // Tail curving from the disc's left edge down to a point w/13 + h/50 below the centre,
        // then back up to the right edge, giving a teardrop outline.
        path.moveTo((3 * width / 5) - (width / 13), (height / 4));
        path.quadTo((3 * width / 5) - (width / 11) + (width / 60), (height / 4) + (width / 13), (3 * width / 5), (height / 4) + (width / 13) + height / 50);
        path.quadTo((3 * width / 5) + width / 13, (height / 4) + (width / 13), (3 * width / 5) + width / 13, (height / 4));
        canvas.drawPath(path, blackPaint);

        blackPaint.setColor(Color.parseColor("#ffffff"));
        blackPaint.setStyle(Paint.Style.STROKE);
        // Stroke width unit/5 is 3 for a width of 1080 through integer division. It stays on the
        // paint for the filled block below.
        blackPaint.setStrokeWidth(unit/5);
        path.reset();


        // Three-sided outline two units wide, open at the top. It runs from the level of the
        // disc's lower edge down to h/60 below the tail tip.
        path.moveTo((3 * width / 5) - unit, (height / 4) + (width / 13));
        path.lineTo((3 * width / 5) - unit, (height / 4) + (width / 13) + height / 50 + height/60);
        path.lineTo((3 * width / 5) + unit, (height / 4) + (width / 13) + height / 50 + height/60);
        path.lineTo((3 * width / 5) + unit, (height / 4) + (width / 13));
        canvas.drawPath(path, blackPaint);

        // With FILL_AND_STROKE and the width set above, the block extends half the stroke width
        // past its outline on each side.
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        path.reset();
        // Closed block h/80 tall directly under the outline's bottom edge.
        path.moveTo((3 * width / 5) - unit, (height / 4) + (width / 13) + (height / 50) + height/60);
        path.lineTo((3 * width / 5) - unit, (height / 4) + (width / 13) + (height / 50) + height/60 + height/80);
        path.lineTo((3 * width / 5) + unit, (height / 4) + (width / 13) + (height / 50) + height/60 + height/80);
        path.lineTo((3 * width / 5) + unit, (height / 4) + (width / 13) + (height / 50) + height/60);
        path.lineTo((3 * width / 5) - unit, (height / 4) + (width / 13) + (height / 50) + height/60);
        canvas.drawPath(path, blackPaint);



        Log.d("onDraw","Complete");
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

}
