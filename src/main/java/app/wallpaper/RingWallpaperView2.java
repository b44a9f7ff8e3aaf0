/*
 * Fills the view with a vertical two-colour gradient and overlays two staggered grids of
 * concentric ring sets, drawn in palette colour [0], which is nearly transparent black in every
 * preset, so overlapping rings darken where they cross. setupLayout derives every size and paint
 * from the width, height and stored palette index. onDraw only walks the grids using those values,
 * driving its loops through the startX and startY fields, which are reset at the start of each
 * pass.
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

public class RingWallpaperView2 extends BaseWallpaperView {
    int dotSize;
    int spacing;
    int rowGap, colGap;
    int startX, startY;
    Paint ringPaint, fillPaint, gradientPaint;
    Path path;
    long startTime;
    private String[] colors;
    int width, height, colorIndex;


    public RingWallpaperView2(Context context, int width, int height, int colorIndex) {
        super(context);
        this.colorIndex=colorIndex;
        this.width = width;
        this.height = height;
        setupLayout(width, height);


    }

    // Draws five concentric rings around the given centre, each one spacing wider than the last
    private void drawRings(Canvas canvas, int centerX, int centerY, int space) {

        // Radii grow from the given space by the spacing field, so with spacing 36 the rings are
        // 36, 72, 108, 144 and 180; the change to the parameter stays local.
        for (int i = 0; i < 5; i++) {
            canvas.drawCircle(centerX, centerY, space, ringPaint);
            space += spacing;
        }

    }

    void setupLayout(int width, int height) {

        // With a zero size nothing is built, so the colours, path and paints stay unassigned until
        // a call with non-zero sizes.
        if (width == 0 || height == 0) return;

        List<String[]> colorlist = getPossibleColorList();
        if (colorlist != null && this.colorIndex >= 0 && this.colorIndex < colorlist.size())
            colors = getPossibleColorList().get(this.colorIndex);

        else
            colors = getPossibleColorList().get(0);

        this.width=width;
        this.height=height;

        // For 1080x1920 this gives dotSize 18, spacing 36, ring stroke 13, rowGap 384-36-4 = 344
        // and colGap 360.
        dotSize = width / 60;
        spacing = dotSize * 2;
        rowGap = (height / 5 - spacing - dotSize / 4);
        colGap = width / 3;




        path = new Path();
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);

        ringPaint.setStrokeWidth(dotSize * 3 / 4);
        ringPaint.setColor(Color.parseColor(colors[0]));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));

        // The gradient runs top to bottom from palette [2] to [3], and CLAMP keeps the end colours
        // beyond the line.
        LinearGradient gradient = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(gradient);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#0D000000", "#FFFFFF", "#FFff4b1f", "#FF1fddff"});
        list.add(new String[]{"#0D000000", "#FFFFFF", "#f7ff00", "#db36a4"});
        list.add(new String[]{"#0D000000", "#FFFFFF", "#2F7336", "#AA3A38"});
        list.add(new String[]{"#0D000000", "#FFFFFF", "#b92b27", "#1565C0"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();


        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);

        // The first grid has 3 columns from width/6 and 5 rows from height/8; for 1080x1920 the
        // centres are at x 180, 540, 900 and y 240, 584, 928, 1272, 1616.
        startX = width / 6;
        for (int k = 0; k < 3; k++) {
            startY = height / 8;
            for (int i = 0; i < 5; i++) {
                drawRings(canvas, startX, startY, spacing);
                startY += rowGap;
            }
            startX += colGap;
        }

        // The second grid is offset from the first by half a column and half a row. It has 4
        // columns from x 0 to width and 6 rows from height/28, which for 1080x1920 gives x 0, 360,
        // 720, 1080 and y 68 to 1788.
        startX = 0;
        for (int k = 0; k < 4; k++) {
            startY = height / 28;
            for (int i = 0; i < 6; i++) {
                drawRings(canvas, startX, startY, spacing);
                startY += rowGap;
            }
            startX += colGap;
        }
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - startTime));

    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
