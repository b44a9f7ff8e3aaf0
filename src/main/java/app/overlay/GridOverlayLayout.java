/*
 * Draws a solid rectangle of the given color, inset by the stroke width from the constructor's
 * width and height, optionally with semi-transparent white grid lines on top. Grid type 1 draws a
 * single cross through originX. Types 2 and 3 space lines a third or a sixth of the inner width
 * apart in both directions, and other types draw no lines. Sizes come from the constructor, not
 * from the view's measured bounds.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

public class GridOverlayLayout extends RelativeLayout {
    Paint p;
    int originX;
    int width=0;
    int height=0;
    boolean showGrid;
    String colorHex;
    int strokeWidth;
    int gridType;

    /**
     * colorHex is passed without the leading #, for example "FF2196F3"; if it is not a valid hex
     * color, Color.parseColor throws IllegalArgumentException on every draw.
     */
    public GridOverlayLayout(Context context, int w, int h, int ox, boolean showGrid, String colorHex, int strokeWidth, int gridType) {
        super(context);

        originX =ox;
        this.gridType = gridType;
        this.width = w;
        this.height = h;
        this.showGrid  =showGrid;
        this.colorHex = colorHex;
        this.strokeWidth = strokeWidth;
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        /*** Draw Border */

        int x1 = 0;
        int y1 = 0;
        int x2 = x1+ width;
        int y2 = y1 + height;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        // The border is stroked in a fully transparent color, so the strokeWidth band around the
        // fill stays see-through.
        p.setColor(Color.parseColor("#00000000"));
        canvas.drawRect(x1, y1, x2, y2, p);

        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor("#"+colorHex));
        // Example: a width of 300 and strokeWidth 5 fill from x 5 to 295.
        int sw2 = strokeWidth*2;
        x1=strokeWidth;
        y1=strokeWidth;
        x2 = x1 + width -sw2;
        y2 = y1+ height-sw2;
        canvas.drawRect(x1, y1, x2, y2, p);

        if(showGrid) {
            /*** Draw Grid Lines */
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(3);
            p.setColor(Color.parseColor("#80FFFFFF"));

            int innerWidth = width - sw2;
            int innerHeight = height - sw2;

            if(gridType==1){
                canvas.drawLine(originX, strokeWidth, originX, strokeWidth+innerHeight, p);
                // The horizontal line reuses originX as its y, so the cross meets at (originX,
                // originX).
                canvas.drawLine(strokeWidth,originX, strokeWidth+innerWidth, originX, p);
            }

            if(gridType==2) {

                // Both directions use the step taken from the width.
                int w = innerWidth / 3;
                // Example: an inner width of 290 and strokeWidth 5 give a step of 96 and vertical
                // lines at x 101 and 197; an inner height of 400 gives horizontal lines at y 101,
                // 197, 293 and 389.
                int x = strokeWidth + w;
                while (x < innerWidth) {
                    canvas.drawLine((float) x, strokeWidth, (float) x, strokeWidth + innerHeight, p);
                    x = x + w;
                }

                int y = strokeWidth + w;
                while (y < innerHeight) {
                    canvas.drawLine(strokeWidth, (float) y, strokeWidth+innerWidth, (float) y, p);
                    y = y + w;
                }
            }
            if(gridType==3) {

                // Both directions use the step taken from the width.
                int w = innerWidth / 6;
                int x = strokeWidth + w;
                while (x < innerWidth) {
                    canvas.drawLine((float) x, strokeWidth, (float) x, strokeWidth + innerHeight, p);
                    x = x + w;
                }

                int y = strokeWidth + w;
                while (y < innerHeight) {
                    canvas.drawLine(strokeWidth, (float) y, strokeWidth + innerWidth, (float) y, p);
                    y = y + w;
                }
            }
        }
    }
}
