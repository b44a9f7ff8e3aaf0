/*
 * Draws a flat two-colour figure on every onDraw call. The canvas is filled with colors[0]; a
 * tapered column and a circle above it are drawn in colors[1]; then a curved shape in colors[0] is
 * laid over the circle. The constructor picks the palette entry and sets unit from the height, and
 * onDraw resets and rebuilds the shared Path each time. All coordinates are integer percentages of
 * width and height, with each product computed before the division.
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

public class SunWallpaper extends BaseWallpaperView {

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#012535", "#F0D931"});
        colorList.add(new String[]{"#1c5063", "#27667d"});
        colorList.add(new String[]{"#26C6DA", "#FF7043"});
        colorList.add(new String[]{"#276652", "#83ccb4"});
        colorList.add(new String[]{"#9E9E9E", "#ebabdd"});
        return colorList;
    }

    private final String[] colors;
    int width;
    int height;
    int unit;
    LinearGradient gradient;
    RectF bounds;
    Path path = new Path();
    Paint shapePaint;
    Paint paint;

    long lastDrawTime;

    public SunWallpaper(Context context, int width,
                        int height, int colorIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An in-range colorIndex picks that entry, and anything else falls back to the first
        // entry. unit below is a fortieth of the height, for example 48 for a height of 1920.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        unit = height / 40;
        gradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0f, 0.5f}, Shader.TileMode.CLAMP);
        bounds = new RectF(0, 0, width, height);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long drawTime = System.currentTimeMillis();

        lastDrawTime = drawTime;
        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        // With FILL_AND_STROKE the stroke widens each shape by half its width on every side. For a
        // width of 1080 the stroke is 90, so the outline grows by 45 pixels.
        paint.setStrokeWidth(width / 12);

        path.reset();
        // The column is a trapezoid, narrow at the bottom and wide at 35% of the height. For 1080
        // by 1920 it runs from x 486–594 at y 1920 up to x 324–756 at y 672. The circle is centred
        // at (540, 576) with radius 230, since 1920*12/100 truncates.
        path.moveTo(width * 45 / 100, height);
        path.lineTo(width * 55 / 100, height);
        path.lineTo(width * 70 / 100, height * 35 / 100);
        path.lineTo(width * 30 / 100, height * 35 / 100);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(width / 2, height * 30 / 100, height * 12 / 100, paint);

        // Every x in the second shape is shifted right by 60% of unit, which is 28 for a unit of
        // 48. Because it is painted in the background colour, it reads as a cut-out across the
        // circle, spanning 25% to 32% of the height.
        int mouseOffset = unit * 60 / 100;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(width / 160);
        path.reset();
        path.moveTo(width * 30 / 100 + mouseOffset, height * 25 / 100);
        path.lineTo(width * 42 / 100 + mouseOffset, height * 25 / 100);
        path.quadTo(width * 42 / 100 + mouseOffset, height * 26 / 100, width * 46 / 100 + mouseOffset, height * 27 / 100);
        path.lineTo(width * 46 / 100 + mouseOffset, height * 25 / 100);
        path.lineTo(width * 46 / 100 + mouseOffset, height * 25 / 100 + unit / 2);
        path.lineTo(width * 48 / 100 + mouseOffset, height * 25 / 100 + unit / 2);
        path.lineTo(width * 48 / 100 + mouseOffset, height * 25 / 100);
        path.lineTo(width * 48 / 100 + mouseOffset, height * 27 / 100);
        path.quadTo(width * 48 / 100 + mouseOffset, height * 28 / 100, width * 52 / 100 + mouseOffset, height * 25 / 100);
        path.lineTo(width * 64 / 100 + mouseOffset, height * 25 / 100);
        path.quadTo(width * 55 / 100 + mouseOffset, height * 27 / 100, width * 57 / 100 + mouseOffset, height * 30 / 100);
        path.quadTo(width * 50 / 100 + mouseOffset, height * 29 / 100, width * 48 / 100 + mouseOffset, height * 32 / 100);
        path.quadTo(width * 46 / 100 + mouseOffset, height * 29 / 100, width * 40 / 100 + mouseOffset, height * 30 / 100);
        path.quadTo(width * 40 / 100 + mouseOffset, height * 27 / 100, width * 30 / 100 + mouseOffset, height * 25 / 100);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isCustomColorSupported() {
        return true;
    }
}
