/*
 * Draws a black screen with a centred radial glow and a grid of small four-vertex tiles, all
 * filled in one colour. The constructor picks a three-colour palette (glow centre, glow rim, tile
 * fill), or builds one from a start-up colour, and prepares the gradient and fill paints once.
 * onDraw resets the shared path, has drawPolygon append one closed contour per tile row by row
 * until both far edges are passed, then fills the whole path in a single draw call.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class RadialStarWallpaper extends BaseWallpaperView {

    String[] colors;

    /**
     * Angle in degrees between consecutive polygon vertices.
     */
    double angleStep;
    float margin;
    int width;
    int height;
    Path path;
    Paint fillPaint;
    RadialGradient gradient;
    Paint gradientPaint;

    public RadialStarWallpaper(Context context, int wallpaperWidth, int wallpaperHeight, int colorId, String startUpColor) {
        super(context);
        // isAnimated always returns true here, so a colorId of -1 with a start-up colour builds
        // the palette from that colour; it must be six hex digits, because parseColor accepts only
        // #RRGGBB or #AARRGGBB and "#80" already supplies the alpha.
        if (isAnimated() && colorId == -1 && startUpColor != null) {
            colors = new String[]{"#80" + startUpColor,"#FF000000","#101010"};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorId >= 0 &&  colorId < colorList.size()) {
                colors = colorList.get(colorId);
            } else {
                colors = colorList.get(0);
            }
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = wallpaperWidth;
        height = wallpaperHeight;
        // The radius height/2 matches the circle drawn in onDraw, so colour 1 is reached only at
        // the circle's rim.
        gradient = new RadialGradient(
                wallpaperWidth/2, wallpaperHeight/2, wallpaperHeight/2,
                Color.parseColor(colors[0]),Color.parseColor(colors[1]),Shader.TileMode.CLAMP
        );

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);

        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);

        angleStep = 60;
    }

    /**
     * Appends one closed contour to the shared path without drawing it: vertex i sits at
     * angleStep*i degrees for i = 1..corners. With angleStep 60, 4 corners and sizeIn 40 at (0, 0)
     * the vertices are (20, 34.6), (-20, 34.6), (-40, 0) and (-20, -34.6).
     */
    private void drawPolygon(float x, float y, Canvas canvas, float sizeIn, int corners, boolean rotate){
        int i = 1;
        while (i<=corners){
            double cx = x + ( sizeIn * Math.cos(angleStep*i*Math.PI/180.0));
            double cy = y + ( sizeIn * Math.sin(angleStep*i*Math.PI/180.0));
            if (i==1){
                path.moveTo((float)cx,(float)cy);
            }else{
                path.lineTo((float)cx,(float)cy);
            }
            i++;
        }
        path.close();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#8000FFFF","#FF000000","#101010"});
        colors.add(new String[]{"#80f0f00a","#FF000000","#101010"});
        colors.add(new String[]{"#808acf40","#FF000000","#101010"});
        colors.add(new String[]{"#802bbf28","#FF000000","#101010"});
        colors.add(new String[]{"#8020ace3","#FF000000","#101010"});
        colors.add(new String[]{"#800d58d1","#FF000000","#101010"});
        colors.add(new String[]{"#808359f0","#FF000000","#101010"});
        colors.add(new String[]{"#80ab04ba","#FF000000","#101010"});
        colors.add(new String[]{"#80d90f60","#FF000000","#101010"});
        colors.add(new String[]{"#80cc0e18","#FF000000","#101010"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        // Integer division: width 1080 gives sizeIn 43.
        float sizeIn = width /25;
        margin = 4f;

        canvas.drawColor(Color.BLACK);
        canvas.drawCircle(width/2,height/2,height/2,gradientPaint);

        float y = 0;
        double xFix;
        do {
            float x = 0;
            do {
                drawPolygon(x,y,canvas,sizeIn,4,true);
                xFix = (float) (x + ( sizeIn * Math.cos(0)));
                float fixY = (float) (y + ( sizeIn * Math.sin(0)));
                // This tile is offset to (x + 1.5*sizeIn + margin, y + 0.866*sizeIn + margin),
                // about (x + 68.5, y + 41.2) for sizeIn 43, so it interleaves with the row.
                drawPolygon(
                        (float) (xFix+( sizeIn * Math.cos(Math.PI/3)))+margin,
                        (float) (fixY+( sizeIn * Math.sin(Math.PI/3)))+margin,
                        canvas,sizeIn,4,true);
                drawPolygon(x,y,canvas,sizeIn,4,true);
                // Columns advance 3*sizeIn + 2*margin (137 px for sizeIn 43) until x passes width
                // + sizeIn, so partial tiles cover the right edge.
                x = x + (3*sizeIn)+margin*2;
            } while(x <= width+sizeIn);
            // The sin(0) term adds nothing; in total each row moves down sizeIn*√3 + 1.5*margin,
            // about 80.5 px for sizeIn 43.
            y = (float) (y + ( sizeIn * Math.sin(0)));
            y = (float) (y + ( sizeIn * Math.sin(Math.PI/3)));
            y = (float) (y + margin + ( sizeIn * Math.sin(Math.PI*2/3)));
            y += margin/2;
        } while (y <= height+sizeIn);

        // Every contour added since the reset at the start of onDraw is filled by this one call.
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
