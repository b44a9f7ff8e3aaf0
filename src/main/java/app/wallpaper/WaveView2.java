/*
 * Paints a static two-color scene: a background fill, a wedge rising from 70% of height on the
 * left to 50% on the right, and three parallel diagonal strokes above it in the wedge color. The
 * constructor picks a color pair by index, falling back to the first pair; onDraw reads only those
 * colors and the stored width and height.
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

public class WaveView2 extends BaseWallpaperView {


    private final String[] colors;
    Paint bgPaint, wavePaint;
    int width, height;
    LinearGradient waveGradient;
    RectF bounds;
    Path wavePath = new Path();
    long lastDrawTime;


    public WaveView2(Context context, int width, int height, int index) {
        super(context);

        List<String[]> list = getPossibleColorList();

        // Six pairs exist, so any index outside 0..5 selects the first pair.
        if (list != null && index >= 0 && index < list.size()) {
            colors = list.get(index);
        } else {
            colors = list.get(0);
        }

        this.width = width;
        this.height = height;

        waveGradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1])
                }, new float[]{0, 0.5f}, Shader.TileMode.CLAMP);

        bounds = new RectF(0, 0, width, height);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // background color, wave color
        list.add(new String[]{"#a1a1a1", "#000000"});
        list.add(new String[]{"#1f636e", "#2f8f9e"});
        list.add(new String[]{"#276652", "#83ccb4"});
        list.add(new String[]{"#85527a", "#ebabdd"});
        list.add(new String[]{"#A3586D", "#5C4A72"});
        list.add(new String[]{"#F4874B", "#F3B05A"});
        return list;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        lastDrawTime = System.currentTimeMillis();
        canvas.drawColor(Color.parseColor(colors[0]));

        // Stroke width is not reset before this fill, so from the second frame on the outline uses
        // the width/30 left by the last line, widening the wedge slightly.
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wavePaint.setColor(Color.parseColor(colors[1]));

        wavePath.reset();
        // Wedge top edge falls 20% of height across the width; for 1080x1920 it runs from y 1344
        // to 960.
        wavePath.moveTo(0, height * 70 / 100);
        wavePath.lineTo(0, height);
        wavePath.lineTo(width, height);
        wavePath.lineTo(width, height * 50 / 100);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);

        // Each line drops 24% of height over 120% of width, the same slope as the wedge edge, so
        // they run parallel to it, and extending past both sides keeps the stroke ends off-screen.
        // Widths width/10, width/15 and width/30 give 108, 72 and 36 for width 1080.
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(width / 10);
        canvas.drawLine(-width / 10, height * 68 / 100, width * 110 / 100, height * 44 / 100, wavePaint);

        wavePaint.setStrokeWidth(width / 15);
        canvas.drawLine(-width / 10, height * 62 / 100, width * 110 / 100, height * 38 / 100, wavePaint);

        wavePaint.setStrokeWidth(width / 30);
        canvas.drawLine(-width / 10, height * 58 / 100, width * 110 / 100, height * 34 / 100, wavePaint);

    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
