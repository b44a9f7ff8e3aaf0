/*
 * Paints a layered landscape within the cell size given at construction. A vertical gradient fills
 * the top three quarters as sky. Flat and sloping bands are stacked toward the bottom, followed by
 * a small structure near the lower left and six small outlined shapes in the upper area. Every
 * colour comes from one palette chosen by index in the constructor. onDraw reuses the same Path
 * and strokePaint for every shape, changing the paint's colour, style and width as it goes, so the
 * order of the steps decides what each shape looks like.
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

import java.util.List;

public class LandscapeView2 extends BaseWallpaperView {
    Paint fillPaint;
    RectF rect;
    /**
     * Built once from palette entries 0 and 1 and set again on fillPaint at each draw. Changing
     * the palette after construction would not change the sky.
     */
    private final LinearGradient gradient;
    Paint strokePaint;
    String[] palette;
    /**
     * One sixtieth of the cell width, rounded down. For example, a width of 1080 gives 18. Offsets
     * and stroke widths are expressed in these units, so the drawing scales with the cell width.
     */
    int unit;
    int width;
    int height;
    Path path;
    private RectF bounds;

    /**
     * The index picks one of the four palettes from getPossibleColorList. Values outside 0 to 3
     * fall back to palette 0. Each palette has eleven entries, and onDraw reads entries 0 to 6 of
     * it.
     */
    public LandscapeView2(Context context, int cellWidth, int cellHeight, int index) {
        super(context);
        this.width = cellWidth;
        this.height = cellHeight;
        this.unit = cellWidth / 60;
        List<String[]> colorsList = getPossibleColorList();
        if (colorsList != null && index >= 0 && index < colorsList.size()) {
            this.palette = colorsList.get(index);
        } else {
            this.palette = colorsList.get(0);
        }
        path = new Path();
        bounds = new RectF();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(unit);
        this.strokePaint.setColor(Color.BLACK);

        // The gradient runs vertically from one tenth of the height above the top down to the
        // bottom edge. Colour stops at 0.2 and 0.5, together with CLAMP, keep solid palette[0]
        // above 20% of that span and solid palette[1] below 50%. For a height of 1920, the span
        // runs from y -192 to 1920, so the blend lies between y 230 and y 864.
        gradient = new LinearGradient(cellWidth / 2, -cellHeight / 10, cellWidth / 2, cellHeight,
                new int[]{Color.parseColor(this.palette[0]), Color.parseColor(this.palette[1])},
                new float[]{0.2f, 0.5f}, Shader.TileMode.CLAMP);

        // This paint has no anti-alias flag. It only fills axis-aligned rectangles, which have no
        // edges that need smoothing.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);
        rect = new RectF();
    }

    /**
     * Builds a small closed outline with its top-left corner at (x, y), 2 units wide and 1 unit
     * tall, and draws it with strokePaint. Whatever style and colour strokePaint has at call time
     * are used, so callers set FILL and a colour first. The path is passed in and reset here, so
     * the caller's path contents are overwritten.
     */
    private void drawShape(Canvas canvas, float x, float y, float unit, Path path) {
        float spiralWidth = 2 * unit;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + spiralWidth / 4, y + 3 * unit / 4);
        path.lineTo(x + spiralWidth / 4, y + 3 * unit / 4);
        path.lineTo(x + 3 * spiralWidth / 10, y + unit);
        path.lineTo(x + 7 * spiralWidth / 20, y + 3 * unit / 4);
        path.lineTo(x + spiralWidth, y);
        path.lineTo(x + 3 * spiralWidth / 10, y + unit / 2);
        path.lineTo(x, y);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new java.util.LinkedList<>();
        list.add(new String[]{  // 0
                "#FC7252", // 0
                "#FC5353", // 1
                "#556187", // 2
                "#364469", // 3
                "#252D54", // 4
                "#0c142b", // 5
                "#565674", // 6
                "#B8254B", // 7
                "#4a2251", // 8
                "#330E42", // 9
                "#270831" // 10
        });
        list.add(new String[]{  // 1
                "#FC7252", // 0
                "#BCC43B", // 1
                "#605D59", // 2
                "#5D6564", // 3
                "#909B7B", // 4
                "#0c142b", // 5
                "#D78E3E", // 6
                "#00B8254B", // 7
                "#004a2251", // 8
                "#00330E42", // 9
                "#00270831" // 10
        });
        list.add(new String[]{  // 2
                "#FF888888", // 0
                "#FFFFFFC2", // 1
                "#556187", // 2
                "#364469", // 3
                "#252D54", // 4
                "#0c142b", // 5
                "#7E697E", // 6
                "#00B8254B", // 7
                "#004a2251", // 8
                "#00330E42", // 9
                "#00270831" // 10
        });
        list.add(new String[]{  // 3
                "#8F5B21", // 0
                "#E16B54", // 1
                "#A8E6CE", // 2
                "#DCEDC2", // 3
                "#FFD3B5", // 4
                "#FFAAA6", // 5
                "#2F524A", // 6
                "#00B8254B", // 7
                "#004a2251", // 8
                "#00330E42", // 9
                "#00270831" // 10
        });
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sky rectangle covers the full width and the top three quarters. The bands drawn next
        // start higher than that, at two fifths of the height, so they paint over the lower part
        // of the sky.
        this.bounds.set((float) 0, (float) 0, (float) width, (float) (height * 3 / 4));
        this.fillPaint.setShader(this.gradient);
        canvas.drawRect(this.bounds, this.fillPaint);
        //**************第一个
        strokePaint.setColor(Color.parseColor(palette[2]));
        // FILL stays set on strokePaint through all the following shapes until the stroked line
        // further down. Each later path is drawn over the earlier ones, so the painting order sets
        // the depth.
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, height * 2 / 5);
        // The quadratic control point sits h/20 above the baseline, so the curve's midpoint rises
        // only half that, h/40. For a height of 1920, the ends are at y 768, the control point at
        // 672 and the peak at 720.
        path.quadTo(width / 2, height * 2 / 5 - height / 20, width, height * 2 / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 2 / 5);
        // 绘制平滑曲线层
        canvas.drawPath(path, strokePaint);
        // 绘制长方形图像
        //**************第二个
        strokePaint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // A flat band from half the height to the bottom. It covers the lower part of the first
        // curved layer and leaves only its arched top visible.
        path.moveTo(0, height / 2);
        path.lineTo(width, height / 2);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, strokePaint);
        //**************第三个
        strokePaint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // Slopes upward from left to right. For a height of 1920 it starts at y 1088 on the left
        // and reaches y 854 on the right, so it closes at the same corner it started from.
        path.moveTo(0, height / 2 + height / 15);
        path.lineTo(width, height / 2 - height / 18);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2 + height / 15);
        canvas.drawPath(path, strokePaint);

        //**************第四个
        strokePaint.setColor(Color.parseColor(palette[5]));
        path.reset();
        // The nearest ground band. It is h/20 below the three-quarter line on the left and h/20
        // above it on the right: for a height of 1920, y 1536 and y 1344.
        path.moveTo(0, height - height / 4 + height / 20);
        path.lineTo(width, height - height / 4 - height / 20);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height - height / 4 + height / 20);
        canvas.drawPath(path, strokePaint);
        //**************第五个
        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        // A five-sided shape between h-h/3 and h-h/6, wider at its lower right. The fill closes it
        // from the last point back to the start.
        path.moveTo(width / 5, height - height / 5);
        path.lineTo(width / 3, height - height / 3);
        path.lineTo(width * 2 / 3, height - height / 3);
        path.lineTo(width * 3 / 4, height - height / 6);
        path.lineTo(width / 3, height - height / 6);
        path.lineTo(width / 5, height - height / 5);
        canvas.drawPath(path, strokePaint);
        //**************第六个露出的一块
        strokePaint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // An open three-point path. Filling joins the last point back to the first, so it draws as
        // a triangle in the same colour as the third band, showing through the shape above.
        path.moveTo(width / 5 + unit / 2, height - height / 5 + height / 200);
        path.lineTo(width / 3, height - height / 3 + height / 60);
        path.lineTo(width / 3, height - height / 6);
        canvas.drawPath(path, strokePaint);
        //**************第六个
        strokePaint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // Offset by 2 units instead of half a unit and trimmed by h/60 at the bottom. This makes
        // the palette[1] triangle narrower, so a strip of the previous triangle stays visible
        // beside it.
        path.moveTo(width / 5 + unit * 2, height - height / 5);
        path.lineTo(width / 3, height - height / 3 + height / 60);
        path.lineTo(width / 3, height - height / 6 - height / 60);
        canvas.drawPath(path, strokePaint);

        //**************第七个（黑色）
        strokePaint.setColor(Color.BLACK);
        // Solid black, starting at the same point as the previous triangle. The quadTo makes a
        // small bump about h/30 above the base line before the shape closes back to its start.
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width / 5 + unit * 2, height - height / 5);
        path.lineTo(width / 5 + unit * 4, height - height / 5);
        path.lineTo(width / 5 + unit * 4, height - height / 5 - height / 80);
        path.quadTo(width / 5 + unit * 6, height - height / 5 - height / 30, width / 5 + unit * 8, height - height / 5 - height / 150);
        path.lineTo(width / 3, height - height / 6 - height / 60);
        path.lineTo(width / 5 + unit * 2, height - height / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Switches to a thin stroke for the single line below. Integer division gives 4 when the
        // unit is 18. This width stays on the paint into the next frame, but there only this line
        // is stroked again.
        strokePaint.setStrokeWidth(unit / 4);
        strokePaint.setColor(Color.parseColor(palette[4]));
        canvas.drawLine(width / 3, height - height / 4, width / 5 + unit * 7, height - height / 6 - height / 60, strokePaint);
        //************重复绘制小图形
        strokePaint.setStyle(Paint.Style.FILL);
        // Back to FILL, because drawShape draws with strokePaint as it finds it. Without this
        // switch the six small shapes would be drawn as thin outlines in the width set above.
        strokePaint.setColor(Color.parseColor(palette[2]));
        // Each shape uses width/20 as its unit, so for a width of 1080 each one is 108 wide and 54
        // tall. This first one's y mixes height and width. For a 1080x1920 cell it works out to
        // 768 - 360 + 32 = 440.
        drawShape(canvas, width / 5, height * 2 / 5 - width / 3 + height / 60, width / 20, path);
        drawShape(canvas, width / 5 + width / 15, height / 5 + height / 50, width / 20, path);
        drawShape(canvas, width / 5 - height / 15, height / 7 + height / 50, width / 20, path);
        drawShape(canvas, width / 5, height / 7 + height / 40, width / 20, path);
        drawShape(canvas, width / 5, height / 10 + height / 50, width / 20, path);
        drawShape(canvas, width / 5 + width / 15, height / 10 + height / 40, width / 20, path);

    }
}
