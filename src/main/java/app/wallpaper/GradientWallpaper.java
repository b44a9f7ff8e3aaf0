/*
 * Fills the whole view with a vertical two-colour gradient picked from a fixed palette list by
 * position, falling back to the first entry. The constructor builds the gradient, bounds and paint
 * once from the given size. onDraw clears to black and then paints that rectangle with the
 * gradient.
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

public class GradientWallpaper extends BaseWallpaperView {
    @Override public boolean isAnimated() {
        return true;
    }

    long startTime;
    private final String[] colors;
    Path path;
    int width, height;

    RectF bounds;
    Paint paint;

    LinearGradient gradient;

    public GradientWallpaper(Context context, int width, int height, int currentPosition) {
        super(context);
        List<String[]> list = getPossibleColorList();
        if (list != null && currentPosition >= 0 && currentPosition < list.size()) {
            colors = list.get(currentPosition);
        } else {
            colors = list.get(0);
        }
        path = new Path();
        this.width = width;
        this.height = height;
        // The gradient starts height/10 above the top and reaches colors[1] halfway along its
        // span; for height 2000 it runs from y=-200 to 2000, so colors[1] is reached at y=900 and
        // CLAMP keeps it solid below that.
        gradient = new LinearGradient(width /2 , -height /10, width /2 , height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
                new float[]{0, 0.5f}, Shader.TileMode.CLAMP);

        bounds = new RectF(0,0,width,height);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1c5063", "#27667d"});
        list.add(new String[]{"#1f636e", "#2f8f9e"});
        list.add(new String[]{"#276652", "#83ccb4"});
        list.add(new String[]{"#85527a", "#ebabdd"});
        list.add(new String[]{"#aa2e2e", "#dd9f9f"});
        list.add(new String[]{"#73da2c", "#a4ec73"});
        list.add(new String[]{"#dd63e7", "#e9b5ed"});
        list.add(new String[]{"#c0eb26", "#c8dd7d"});

        return list;
    }

    @Override protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        startTime = System.currentTimeMillis();

        canvas.drawColor(0xff000000);

        // Bounds are reset to the stored size on each call before the gradient fill is drawn.
        bounds.set(0,0,width,height);
        paint.setShader(gradient);
        canvas.drawRect(bounds,paint);
    }



}
