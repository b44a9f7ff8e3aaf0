/*
 * Paints a layered geometric wallpaper scaled to the screen size given to the constructor. The
 * constructor picks one palette by index and derives a size unit from the width. `onDraw` then
 * reuses one Path and one Paint to draw, back to front: a full-screen background, two offset
 * diagonal bands, a large disc with a ring, and three small circles. Each of the five palette
 * slots supplies at least one shape.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class GeometricWallpaper extends BaseWallpaperView{
    Path shapePath;
    RectF bounds;
    Paint fillPaint;
    int width;
    int height;
    Path altPath;
    String[] palette;
    int unit;

    public GeometricWallpaper(Context context, int widthScreen, int heightScreen, int p) {
        super(context);
        List<String[]> listColors = getPossibleColorList();
        // Any p outside 0..size-1 falls back to the first palette; with seven palettes, p=7 or
        // p=-1 both give palette 0.
        if( listColors !=null && p>=0 && p <listColors.size()){
            palette = listColors.get(p);
        }else{
            palette = listColors.get(0);
        }
        shapePath = new Path();
        altPath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(255, 255, 255, 255));
        width = widthScreen;
        height = heightScreen;
        // Integer division gives the size unit used for every offset. For example, width 1080
        // gives 18, while a width under 60 gives 0 and collapses those offsets.
        unit = width/60;
        bounds = new RectF();
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{
                "#252A5E", //azul fondo
                "#e6e6e6", // blanco de figura desplazada y anillo
                "#299CCE", // azul de figura diagonal
                "#DEB420", // amarillo de circulo mayor
                "#63BDBA",  // color de circulo inferior
        });

        colorList.add(new String[]{
                "#2a9d8f", "#f4a261", "#e9c46a", "#264653", "#e76f51"
        });

        colorList.add(new String[]{
                "#3c6e71", "#d9d9d9", "#ffffff", "#284b63", "#353535"
        });

        colorList.add(new String[]{
                "#00afb9", "#fed9b7", "#fdfcdc", "#f07167", "#0081a7"
        });

        colorList.add(new String[]{
                "#f5cb5c", "#333533", "#e8eddf", "#242423", "#e8eddf"
        });

        colorList.add(new String[]{
                "#6a994e", "#bc4749", "#f2e8cf", "#386641", "#a7c957"
        });

        colorList.add(new String[]{
                "#7209b7", "#4361ee", "#f72585", "#4cc9f0", "#3a0ca3"
        });

        return colorList;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shared fillPaint keeps its color and style between shapes and between calls, so each
        // shape sets its own color first.
        fillPaint.setColor(Color.parseColor(palette[0]));
        shapePath.reset();
        shapePath.moveTo(0, 0);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, 0);
        canvas.drawPath(shapePath, fillPaint);


        // The band runs from 4 units left of the top-right corner through three points on the
        // screen diagonal to 1 unit above the bottom-left. It closes along the bottom and right
        // edges; at 1080x1920 the points are (1008,0), (432,768), (540,960), (648,1152) and
        // (0,1902).
        fillPaint.setColor(Color.parseColor(palette[2]));
        shapePath.reset();
        shapePath.moveTo(width-unit*4, 0);
        shapePath.lineTo(width*2/5, height*2/5);
        shapePath.lineTo(width/2, height/2);
        shapePath.lineTo(width*3/5, height*3/5);
        shapePath.lineTo(0, height-unit);
        shapePath.lineTo(0, height-unit);
        shapePath.lineTo(width, height);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width-unit*4, 0);

        canvas.drawPath(shapePath, fillPaint);


        // This is the same outline shifted right by 4 units and drawn over the previous band. Only
        // a 4-unit-wide strip of palette[2] stays visible along its left edge.
        fillPaint.setColor(Color.parseColor(palette[1]));
        shapePath.reset();
        shapePath.moveTo(width, 0);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width*2/5 + unit*4, height*2/5);
        shapePath.lineTo(width/2 + unit*4, height/2);
        shapePath.lineTo(width*3/5 + unit*4, height*3/5);
        shapePath.lineTo(unit*4, height-unit);
        shapePath.lineTo(unit*4, height-unit);
        shapePath.lineTo(width+unit*4, height);
        shapePath.lineTo(width, 0);
        canvas.drawPath(shapePath, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[3]));
        canvas.drawCircle(width/2, height/2, width/3, fillPaint);//circulo mayor

        fillPaint.setColor(Color.parseColor(palette[1]));//circulo anillo
        // The ring needs STROKE, with a width of half a unit (9 px at width 1080) centered on a
        // radius 3 units inside the disc.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit/2);
        canvas.drawCircle(width/2, height/2, width/3-unit*3, fillPaint);//anillo

        // This restores FILL; otherwise the next shapes, and the next frame's background, would be
        // drawn as outlines only.
        fillPaint.setStyle(Paint.Style.FILL);
        // This still uses palette[1], the color set for the ring.
        canvas.drawCircle(width*2/5, height/7, width/35, fillPaint);//circulo pequeño

        fillPaint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(width/5, height/7, width/15, fillPaint);//circulo superior

        fillPaint.setColor(Color.parseColor(palette[4]));
        canvas.drawCircle(width-width/5, height-height/7, width/14, fillPaint);//circulo inferior

    }


    @Override
    public boolean isAnimated() {
        return true;
    }
}
