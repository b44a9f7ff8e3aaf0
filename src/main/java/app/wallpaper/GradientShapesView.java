/*
 * Paints a full-screen horizontal three-stop gradient with three translucent white triangles over
 * it: one hangs from the top-right corner, and two overlap in the bottom-left. The constructor
 * resolves the colour set and builds the gradient, the two Paints and the bounds rectangle once.
 * onDraw reuses those together with a single Path that it resets before each triangle.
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

public class GradientShapesView extends BaseWallpaperView {
    private final String[] colors;
    Paint gradientPaint;
    LinearGradient gradient;
    Paint shapePaint;
    RectF bounds;
    int width;
    int height;
    Path path = new Path();
    long lastDrawTime;

    public GradientShapesView(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> possibleColorList = this.getPossibleColorList();
        // An index outside the seven entries falls back to the first one.
        if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(colorIndex);
        }

        this.width = width;
        this.height = height;

        // The gradient runs along the middle row from x 0 to width. At 1080 px the stops fall at
        // 0, 432 and 972, and CLAMP holds the third colour over the remaining 108 px.
        gradient = new LinearGradient(0, height / 2, width, height / 2,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])},
                new float[]{0f, 0.4f, 0.9f},
                Shader.TileMode.CLAMP
        );

        bounds = new RectF(0, 0, width, height);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> strings = new LinkedList<>();
        strings.add(new String[]{"#9A8290", "#A29284", "#3E3839"});
        strings.add(new String[]{"#f57e7e", "#efb5a3", "#3E3839"});
        strings.add(new String[]{"#A43820", "#BA5526", "#3E3839"});
        strings.add(new String[]{"#66A5AD", "#C4DFE6", "#3E3839"});
        strings.add(new String[]{"#486B00", "#A2C523", "#3E3839"});
        strings.add(new String[]{"#5BC8AC", "#98DBC6", "#3E3839"});
        strings.add(new String[]{"#5D535E", "#9A9EAB", "#3E3839"});
        return strings;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        // The rectangle is reset from the stored size on every draw, so it always covers the full
        // width by height area.
        bounds.set(0, 0, width, height);

        gradientPaint.setShader(gradient);
        canvas.drawRect(bounds, gradientPaint);

        // FILL_AND_STROKE with the default stroke width fills each triangle and traces its edge in
        // the same translucent colour.
        shapePaint.setColor(Color.parseColor("#4DFFFFFF"));
        shapePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Multiplying before dividing keeps the integer percentages from truncating to zero. At
        // 1080 by 1920 this triangle runs from (216,0) to (1080,921) to (1080,0).
        path.reset();
        path.moveTo(20 * width / 100, 0);
        path.lineTo(width, 48 * height / 100);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, shapePaint);

        shapePaint.setColor(Color.parseColor("#1AFFFFFF"));
        path.reset();
        // The two bottom-left triangles overlap, so their shared area gets both alphas; at 1080 by
        // 1920 they start at y 998 and y 1305 and reach x 864 and x 594.
        path.moveTo(0, 52 * height / 100);
        path.lineTo(0, 100 * height / 100);
        path.lineTo(80 * width / 100, 100 * height / 100);
        path.close();
        canvas.drawPath(path, shapePaint);

        shapePaint.setColor(Color.parseColor("#26FFFFFF"));
        path.reset();
        path.moveTo(0, 68 * height / 100);
        path.lineTo(0, 100 * height / 100);
        path.lineTo(55 * width / 100, 100 * height / 100);
        path.close();
        canvas.drawPath(path, shapePaint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }

}
