/*
 * Draws a fixed line-art scene: a background colour, twelve straight lines fanning from the left
 * and top edges to the right edge, and a filled seven-point shape near the top right. The
 * constructor picks a palette row by position, falling back to the first row, then builds the
 * gradient and paints once. onDraw redraws everything on each call, reusing path. Entry 0 of a row
 * is the background colour and entry 1 fills the shape.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class LinesWallpaper extends BaseWallpaperView {
    @Override public boolean isAnimated() {
        return true;
    }

    String[] colors;
    int width, height;
    int spacing;
    Paint linePaint;
    Path path;
    Paint fillPaint;
    private Rect clipBounds;
    private final LinearGradient gradient;
    public LinesWallpaper(Context context, int width, int height, int currentPosition) {
        super(context);
        this.width = width;
        this.height = height;
        // Integer step used to inset two corners of the shape; width 1080 gives 18.
        spacing = width / 60;
        List<String[]> list = getPossibleColorList();
        if (list != null && currentPosition >= 0 && currentPosition < list.size()) {
            colors = list.get(currentPosition);
        } else {
            colors = list.get(0);
        }
        clipBounds = new Rect();
        path = new Path();

        // Horizontal gradient from x=width/10 to width: black up to 20% of that span, white at the
        // middle, and black again from 80%. With width 1000 that is black until x=280, white at
        // 550 and black from 820.
        gradient = new LinearGradient(width / 10, height / 2, width, height / 2,
                new int[]{0xFF000000, 0xFFFFFFFF, 0xFF000000},
                new float[]{0.2f, 0.5f, 0.8f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[1]));
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#010101", "#BC0013"});
        list.add(new String[]{"#171518", "#0B3CEB"});
        list.add(new String[]{"#171518", "#5FFBF1"});
        list.add(new String[]{"#171518", "#7282EB"});
        list.add(new String[]{"#171518", "#ED8E96"});
        list.add(new String[]{"#171518", "#6CC870"});
        list.add(new String[]{"#171518", "#C9AD79"});
        list.add(new String[]{"#171518", "#ED8EAB"});
        list.add(new String[]{"#171518", "#8E9AED"});
        list.add(new String[]{"#171518", "#EDBB8E"});
        return list;
    }

    @Override protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        //初始化画布
        canvas.drawColor(Color.parseColor(colors[0]));

        // The lines take the gradient shader, and no stroke width is set, so they are drawn at the
        // paint's default width.
        fillPaint.setShader(gradient);

        // Each line ends on the right edge, and both ends rise from one line to the next; after
        // the line from the corner (0,0), the starts move right along the top edge.
        canvas.drawLine(0, height / 4, width, height, fillPaint);
        canvas.drawLine(0, height / 5, width, height - height / 6, fillPaint);
        canvas.drawLine(0, height / 6, width, height - height / 3, fillPaint);
        canvas.drawLine(0, height / 7, width, height - height / 2 + height / 30, fillPaint);
        canvas.drawLine(0, height / 10, width, height - height / 2 - height / 30, fillPaint);
        canvas.drawLine(0, height / 50, width, height - height / 2 - height / 8, fillPaint);
        canvas.drawLine(0, 0, width, height - height / 2 - height / 6, fillPaint);
        canvas.drawLine(width / 10, 0, width, height - height / 2 - height / 5, fillPaint);
        canvas.drawLine(width / 5, 0, width, height - height / 2 - height / 4, fillPaint);
        canvas.drawLine(width / 4, 0, width, height / 5, fillPaint);
        canvas.drawLine(width / 3, 0, width, height / 6, fillPaint);
        canvas.drawLine(width / 2, 0, width, height / 7, fillPaint);

        // The path is cleared first because the same path is kept between calls. With a 1080x1920
        // view and spacing 18 the shape runs (432,0), (1008,832), (1080,640), (1080,400),
        // (1008,544), (648,0), (540,0), and filling closes it back to the start.
        path.reset();
        path.moveTo(width * 2 / 5,  0);
        path.lineTo(width - spacing * 4, height /3+height/10);
        path.lineTo(width, height / 3);
        path.lineTo(width, height / 3- height / 8);
        path.lineTo(width - spacing * 4, height /3- height/20);
        path.lineTo(width * 3 / 5, 0);
        path.lineTo(width / 2, 0);
        canvas.drawPath(path,linePaint);
    }
}
