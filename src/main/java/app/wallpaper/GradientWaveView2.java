/*
 * Fills the canvas with white, then paints two solid regions split by a slightly slanted line
 * across the upper part of the screen. The top region uses the first color of the chosen pair and
 * the bottom region uses the second. The constructor picks the pair by index from four options,
 * falling back to the first one. It also builds a vertical gradient from the same two colors, plus
 * a bounds rectangle and paints, and it stores the size that onDraw uses for the shapes.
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

public class GradientWaveView2 extends BaseWallpaperView {

    private final String[] colors;

    public GradientWaveView2(Context context, int width, int height, int colorNum) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the range 0 to 3 selects the first pair.
        if (possibleColorList == null || colorNum < 0 || colorNum >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(colorNum);
        }

        this.width = width;
        this.height = height;
        // The gradient runs straight down from y = -height/10 to height. For height 1920, that is
        // from -192 to 1920. The second color is reached halfway, at y 864, and CLAMP holds it
        // from there to the end.
        gradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1]),
                },
                new float[]{0.0f, 0.5f},
                Shader.TileMode.CLAMP
        );
        bounds = new RectF(0, 0, width, height);
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#E53B00", "#009FBC"});
        possibleColorList.add(new String[]{"#C2185B", "#26A69A"});
        possibleColorList.add(new String[]{"#276652", "#83ccb4"});
        possibleColorList.add(new String[]{"#85527a", "#ebabdd"});
        return possibleColorList;
    }

    Paint basePaint, colorPaint;
    RectF bounds;
    Path path = new Path();

    int width, height;
    LinearGradient gradient;

    long lastDrawTime;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This stamps each draw with the current wall-clock time in milliseconds.
        lastDrawTime = System.currentTimeMillis();

        canvas.drawColor(Color.WHITE);

        colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        colorPaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        // The boundary between the regions falls from 35 percent of the height at the left edge to
        // 30 percent at the right. For height 1920, that is y 672 on the left and y 576 on the
        // right.
        path.moveTo(0, height * 35 / 100);
        path.lineTo(width, height * 30 / 100);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, colorPaint);

        colorPaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // The bottom region reuses the same two boundary points, so the regions meet without a gap
        // and together cover the whole canvas.
        path.moveTo(0, height * 35 / 100);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height * 30 / 100);
        path.close();
        canvas.drawPath(path, colorPaint);
    }

    @Override
    public boolean isAnimating() {
        return true;
    }
}
