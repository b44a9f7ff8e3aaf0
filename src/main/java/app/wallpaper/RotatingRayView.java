/*
 * Draws a sun-ray wallpaper: a solid background, a large radial-gradient disc centred on the view,
 * and 24 open two-segment rays fanning out from the centre in fifteen-degree steps. The
 * constructor picks one of ten four-color palettes and calls setSize, which derives the geometry
 * from the width and height and creates the path and paints that onDraw uses. onDraw recomputes
 * every ray from angle 0 each time and logs how many milliseconds the frame took.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class RotatingRayView extends BaseWallpaperView {
    Paint rayPaint;
    Paint backgroundPaint;
    Paint sunPaint;

    int width;
    int height;
    int unit;
    int centerX;
    int centerY;

    int rayLength;
    int radius;
    int spacing;
    int offset;
    int halfUnit;
    int threeQuarterUnit;
    Path path;

    /**
     * Ray angle in radians, measured from the downward vertical: x uses sine and y uses cosine, so
     * angle 0 points straight down on screen.
     */
    private double angle;
    private double angleStep;
    private float rayStartX;
    private float rayStartY;
    private float rayEndX;
    private float rayEndY;
    private float tailX;
    private float tailY;

    String[] colors;

    @Override
    public boolean isAnimated() {
        return true;
    }


    /**
     * An index outside the list falls back to palette 0; colors must be set before setSize, which
     * reads it to build the paints.
     */
    public RotatingRayView (Context context, int w, int h, int index) {
        super(context);

        List<String[]> possibleColor = getPossibleColorList();
        if(possibleColor != null && index>=0 && index < possibleColor.size()) {
            colors = possibleColor.get(index);
        }else {
            colors=possibleColor.get(0);
        }

        width = w;
        height = h;
        setSize(w, h);
    }

    /**
     * Strokes an open polyline from the start to the end point and on to the tail point; the path
     * is not closed, so no segment joins the tail back to the start.
     */
    private void drawRay(Canvas canvas, float startX, float startY, float endX, float endY, float midX, float midY) {
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        path.lineTo(midX, midY);
        canvas.drawPath(path, rayPaint);
    }


    /**
     * Reset at the start of each onDraw so the closing log line reports that frame's draw time.
     */
    long lastFrameTime = System.currentTimeMillis();

    /**
     * Does nothing if either size is zero, which leaves the path and paints as they were, null
     * before the first successful call. For 1080 by 1920: unit 18, spacing 36, halfUnit 9, radius
     * 531 from the smaller width, centre (540, 960), rayLength 398.
     */
    void setSize(int width, int height) {
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.unit = width / 60;
            this.spacing = 2 * unit;
            offset = 5 * unit;
            halfUnit = unit / 2;
            threeQuarterUnit = 3 * unit / 4;
            if (height < width) {
                radius = height / 2 - halfUnit;
            }else{
                radius = width / 2 - halfUnit;
            }
            centerX = width / 2;
            centerY = height / 2;
            rayLength = 3 * radius / 4;

            path = new Path();
            rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rayPaint.setStyle(Paint.Style.STROKE);
            // unit / 4 in integer division, i.e. 4 pixels at unit 18.
            rayPaint.setStrokeWidth(unit / 4);
            rayPaint.setColor(Color.parseColor(colors[0]));

            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(Color.parseColor(colors[2]));

            sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sunPaint.setStyle(Paint.Style.FILL);
            sunPaint.setColor(Color.BLACK);
            sunPaint.setStrokeWidth(unit);
            // The shader supplies the fill color instead of the black set above, fading colors[1]
            // at the centre to colors[3] at height / 2, the same radius onDraw uses for the disc.
            sunPaint.setShader(new RadialGradient(this.centerX, centerY, height / 2,
                    Color.parseColor(colors[1]), Color.parseColor(colors[3]), Shader.TileMode.CLAMP)); //初始化太阳颜色
        }

    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<String[]>();

        String[] color0 = {
                "#1AFFFFFF","#80FFFFFF", "#0066cc", "#330066cc"
        };
        result.add(color0);


        String[] color1 = {
                "#1AFFFFFF","#80FFFFFF", "#AF0000", "#33AF0000"
        };
        result.add(color1);

        String[] color2 = {
                "#1AFFFFFF","#80FFFFFF", "#2B3856", "#332B3856"
        };
        result.add(color2);

        String[] color3 = {
                "#1AFFFFFF","#80FFFFFF", "#ff6e7f", "#33ff6e7f"
        };
        result.add(color3);

        String[] color4 = {
                "#1AFFFFFF","#80FFFFFF", "#4E5A43", "#334E5A43"
        };
        result.add(color4);

        String[] color5 = {
                "#1AFFFFFF","#80FFFFFF", "#254117", "#33254117"
        };
        result.add(color5);

        String[] color6 = {
                "#1AFFFFFF","#80FFFFFF", "#7F462C", "#337F462C"
        };
        result.add(color6);

        String[] color7 = {
                "#1AFFFFFF","#80FFFFFF", "#28bd61", "#3328bd61"
        };
        result.add(color7);

        String[] color8 = {
                "#1AFFFFFF","#80FFFFFF", "#FFFF00", "#33FFFF00"
        };
        result.add(color8);

        String[] color9 = {
                "#1AFFFFFF","#80FFFFFF", "#50c9c3", "#3350c9c3"
        };
        result.add(color9);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameTime = System.currentTimeMillis();
        // 背景
        path.reset();
        // Rectangle covering the whole view, filled with colors[2].
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, backgroundPaint);

        // draw sun
        canvas.drawCircle(centerX, centerY, height / 2, sunPaint);

        // Restarting at 0 each call and adding PI / 12 24 times covers one full turn, so every
        // frame draws the same fan.
        angle = 0;
        angleStep = Math.PI / 9;    // TWO_PI / 18;
        for (int i = 0; i < 24; i += 1) {
            rayStartX = (float) (centerX+ 0 * Math.sin(angle));
            rayStartY = (float) (centerY + 0 * Math.cos(angle));
            // The end uses rayLength - spacing horizontally but rayLength - halfUnit vertically,
            // so the ends lie on a slightly flattened ellipse, 362 by 389 pixels in the 1080 by
            // 1920 example.
            rayEndX = (float) (centerX + (rayLength - spacing) * Math.sin(angle));
            rayEndY = (float) (centerY + (rayLength - halfUnit) * Math.cos(angle));
            // The tail lies height * 3 / 4 from the centre, 1440 pixels for height 1920, at
            // angleStep (20 degrees) behind the ray's angle.
            tailX = (float) (centerX + height * 3 / 4 * Math
                    .sin(angle - angleStep));
            tailY = (float) (centerY + height * 3 / 4 * Math
                    .cos(angle - angleStep));

            drawRay(canvas, rayStartX, rayStartY, rayEndX, rayEndY, tailX, tailY);

            angle += Math.PI / 12;     // TWO_PI / 24;
        }


        // Logs the milliseconds elapsed since lastFrameTime under the tag wallpaperTime.
        Log.d("wallpaperTime", getClass().getSimpleName() + "-"+(System.currentTimeMillis() - lastFrameTime));
    }
}
