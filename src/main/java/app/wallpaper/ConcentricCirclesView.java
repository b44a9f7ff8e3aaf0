/*
 * Paints four nested discs over a flat background. The discs are centred half a view-width past
 * the right edge, so only their left arcs show. The constructor picks a palette and records the
 * size. onDraw fills the background with colors[0], then calls drawBubble from the largest radius
 * to the smallest so each smaller disc lands on top.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class ConcentricCirclesView extends BaseWallpaperView {
    String[] colors;
    int width, height, unit, currentY, offsetX, offsetY;
    Paint strokePaint, fillPaint;
    Path path;
    RectF bounds;

    public ConcentricCirclesView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range colorIndex falls back to the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        unit = width / 60;
        offsetX = 0;
        offsetY = 0;
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        // The corner radius is two and a half units: width 1080 gives unit 18 and a radius of 45.
        strokePaint.setPathEffect(new CornerPathEffect((unit * 5) / 2));
        currentY = width / 6;
        bounds = new RectF();
        bounds.set(0.0f, 0.0f, width, height);
    }

    // Draws a circle with a dark rim, centred beyond the right edge.
    private void drawBubble(Canvas canvas, int radius, String fillColor) {
        // Draws a full-radius disc in the rim colour, then the fill colour at a radius smaller by
        // 0.5% of the height, leaving a ring. Height 1920 gives 1094 - 9.6, truncated to 1084. The
        // centre x, 150% of the width, is 1620 for width 1080.
        fillPaint.setColor(Color.parseColor("#4D000000"));
        canvas.drawCircle((this.width * 150) / 100, this.height / 2, radius, fillPaint);
        int innerRadius = (int) (radius - ((this.height * 0.5f) / 100f));
        fillPaint.setColor(Color.parseColor(fillColor));
        canvas.drawCircle((this.width * 150) / 100, this.height / 2, innerRadius, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26001b", "#800037", "#9e0000", "#ad5100", "#bf9300", "#141313", "#bd9202"});
        list.add(new String[]{"#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"});
        list.add(new String[]{"#D8BFD8", "#DDA0DD", "#EE82EE", "#DA70D6", "#FF00FF", "#FF00FF", "#BA55D3"});
        list.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"});
        list.add(new String[]{"#f94144", "#f3722c", "#f8961e", "#f9c74f", "#90be6d", "#43aa8b", "#577590"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(bounds, fillPaint);
        // Radii start at 57% of the height and shrink by 6% of it at each step; height 1920 gives
        // 1094, 979, 864 and 749.
        currentY = (height * 57) / 100;
        drawBubble(canvas, currentY, colors[1]);
        currentY -= (height * 6) / 100;
        drawBubble(canvas, currentY, colors[2]);
        currentY -= (height * 6) / 100;
        drawBubble(canvas, currentY, colors[3]);
        currentY -= (height * 6) / 100;
        drawBubble(canvas, currentY, colors[4]);
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
