/*
 * Fills the view with a diagonal three-color linear gradient picked from a small preset list. The
 * constructor resolves the palette index once and stores the size; onDraw rebuilds the shader and
 * paint from those fields on every call, draws one full-size rectangle and logs how many
 * milliseconds that took.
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
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class GradientBackgroundView extends BaseWallpaperView {

    Paint basePaint;
    Paint gradientPaint;
    /**
     * Reset at the start of each onDraw and read only to time that draw for the log line.
     */
    long startTime;
    Path path;

    int width;
    int height;

    /**
     * Start, middle and end gradient colors in order, fixed at construction.
     */
    private final String[] colors;

    public GradientBackgroundView(Context context, int width, int height, int curId) {
        super(context);


        List<String[]> curList = getPossibleColorList();

        // Indexes 0 to 3 choose a preset; any other curId, including -1, falls back to preset 0.
        if (curList != null && curId >= 0 && curId < curList.size()) {
            this.colors = curList.get(curId);
        } else {
            this.colors = curList.get(0);
        }

        path = new Path();
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        this.height = height;

    }

    // list of arrays - each array has {gradient start color, middle color, end color}
    @Override
    public List<String[]> getPossibleColorList(){

        LinkedList<String[]> curList = new LinkedList<>();
        String[] curArray;

        curArray = new String[]{"#FF715c99", "#FFc09cbc", "#FF2a1f3b"};
        curList.add(curArray);

        curArray = new String[]{"#85527a", "#ebabdd", "#85527a"};
        curList.add(curArray);

        curArray = new String[]{"#276652", "#83ccb4", "#276652"};
        curList.add(curArray);

        curArray = new String[]{"#bf491f", "#f7a98d", "#bf491f"};
        curList.add(curArray);


        return curList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        startTime = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);


        // The gradient runs along the diagonal from (0, 0) to (width, height); with stops 0.2, 0.5
        // and 0.9 and CLAMP, the first 20% of the diagonal is solid colors[0] and the last 10%
        // solid colors[2]. Six-digit entries parse as opaque.
        Shader gradient = new LinearGradient(
                0, 0, width,
                height,

                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])},
                new float[]{0.2f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);

        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRect(rectF, gradientPaint);

        // Logs under tag wallpaperTime as class name, hyphen, elapsed milliseconds, for example
        // GradientBackgroundView-3.
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

}
