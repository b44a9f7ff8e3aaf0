/*
 * Paints a fixed arrangement of translucent circles over a black background, laid out from the
 * width and height passed to the constructor rather than from the view's measured size. The
 * constructor picks one three-color set from getPossibleColorList by index, precomputes every
 * fraction of the size that the layout uses, and builds one stroke paint and one fill paint.
 * onDraw redraws all circles on each call. Before each circle that needs them, it sets the color,
 * the stroke width and the shared radius field. It then logs how long the pass took.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class CircleWallpaper extends BaseWallpaperView {
    // Three circle colors, all with transparency
    String colors[];
     /**
      * Size fields are in pixels as given to the constructor; every derived field below is
      * computed once from them with integer division, so fractions truncate.
      */
     int width;
     int height;
     /**
      * unit is one sixtieth of the width and is the base step for small offsets and radii; for a
      * 1080 px width it is 18, so halfUnit is 9 and doubleUnit 36, while a 1000 px width truncates
      * to 16.
      */
     int unit;
     int halfWidth;
     int halfHeight;
     int quarterWidth;
     int tenthWidth;
     int sixthWidth;
     int eighthWidth;
     int twelfthWidth;
     int twentiethWidth;
     int quarterHeight;
     int sixthHeight;
     int eighthHeight;
     int twelfthHeight;
     int tenthHeight;
     /**
      * Computed as halfHeight*3/4; for a 1920 px height that is 960*3/4 = 720.
      */
     int threeEighthsHeight;
     int halfUnit;
     int doubleUnit;
     int quadrupleUnit;
     int tripleUnit;
     int fiveUnit;
     /**
      * Both paints are shared by every circle, and color and stroke width stay as last set, so
      * each draw relies on the setter calls just above it.
      */
     Paint fillPaint;
     Paint strokePaint;
     /**
      * Scratch radius, overwritten before the circles that use it in onDraw; circles that pass a
      * size field directly do not read it.
      */
     int radius;
     int fifthWidth;
     RectF circleOval;

    /**
     * Start time of the current frame, reset at the top of onDraw and read by the log at its end.
     */
    long lastFrameTime=System.currentTimeMillis();
    public CircleWallpaper(Context c, int w, int h, int colorNo){
        super(c);
        List<String[]> colorList = getPossibleColorList();
        // colorNo outside the list, including -1, falls back to the first set; there is no
        // separate custom-color branch here even though isCustomColorAllowed returns true.
        if (colorList != null && colorNo >= 0 && colorNo < colorList.size()) {
            colors = colorList.get(colorNo);
        } else {
            colors = colorList.get(0);
        }

         width=w;
         height=h;
         unit=w/60;
         halfWidth=width/2;
         halfHeight=height/2;
         quarterWidth=width/4;
         eighthWidth=width/8;
         sixthWidth=width/6;
         twelfthWidth=width/12;
         tenthWidth=width/10;
         twentiethWidth=width/20;
         quarterHeight=height/4;
         sixthHeight=height/6;
         eighthHeight=height/8;
         twelfthHeight=height/12;
         threeEighthsHeight=halfHeight*3/4;
         tenthHeight=height/10;
         halfUnit=unit/2;
         doubleUnit=unit*2;
         quadrupleUnit=unit*4;
         tripleUnit=unit*3;
         fiveUnit=unit*5;
         fifthWidth=width/5;

        // The first two colors are kept as strings and parsed on every use in onDraw; the third is
        // read from colors[2] directly.
        primaryColor = colors[0];
        secondaryColor = colors[1];
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);

        circleOval = new RectF();
        circleOval.set(halfWidth-radius, halfHeight-radius, halfWidth+radius, halfHeight+radius);
    }

    String primaryColor = "";
    String secondaryColor = "";



    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list=new LinkedList<String[]>();

        list.add(new String[]{"#3341B2A1","#33C850C1","#33FFFFFF"});
        list.add(new String[]{"#33e52165","#330d1137","#3341B2A1"});
        list.add(new String[]{"#33a2d5c6","#33077b8a","#335c3c92"});
        list.add(new String[]{"#33e2d810","#33d9138a","#3312a4d9"});
        list.add(new String[]{"#33e1dd72","#33a8c66c","#331b6535"});
        list.add(new String[]{"#3326495c","#33c4a35a","#33c66b3d"});
        list.add(new String[]{"#33d9a5b3","#331868ae","#33c6d7eb"});
        list.add(new String[]{"#33408ec6","#337a2048","#331e2761"});
        list.add(new String[]{"#331d3c45","#33d2601a","#33fff1e1"});
        list.add(new String[]{"#33e3b448","#33cbd18f","#333a6b35"});


        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recorded before any drawing so the log at the end measures only this pass.
        lastFrameTime=System.currentTimeMillis();
        fillPaint.setColor(Color.BLACK);

        radius=halfHeight+unit;

        // Clears the previous frame; every circle after it is layered in call order, so later
        // circles paint over earlier ones.
        canvas.drawColor(Color.BLACK);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        strokePaint.setStrokeWidth(2);
        radius=threeEighthsHeight;
        // The centre lies one fifth of the width beyond the right edge and its y equals the
        // radius, so only the left arc of a ring touching the top edge shows; at 1080 x 1920 the
        // centre is x 1296, the radius 720, and the visible arc starts at x 576.
        canvas.drawCircle(width+fifthWidth, radius, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
       radius=quarterHeight;
        //x, y
        canvas.drawCircle(width-fifthWidth, height-eighthHeight, radius, strokePaint);


        fillPaint.setColor(Color.parseColor(primaryColor));
        radius=sixthWidth;
        // x y
        canvas.drawCircle(quarterWidth, height-radius/2, radius, fillPaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        radius=tenthWidth;
        canvas.drawCircle(width-width/3, height-sixthWidth, radius, strokePaint);

        // halfUnit is zero for widths under 120 px, and Android then strokes a one pixel hairline
        // instead of nothing.
        strokePaint.setStrokeWidth(halfUnit);
        radius=twentiethWidth;
        // The centre sits three radii above the bottom edge; at 1080 px wide the radius is 54 and
        // the centre is 162 px up.
        canvas.drawCircle(width- twelfthWidth, height-radius*3, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        // Resets the thick stroke set for the previous ring, which this larger ring would
        // otherwise inherit.
        strokePaint.setStrokeWidth(1);
        radius=sixthWidth;
        //x y
        canvas.drawCircle(width- twelfthWidth, height-radius*7/2, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStrokeWidth(1);
        radius=eighthWidth;
        canvas.drawCircle(halfWidth+width/10, height-quarterHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        radius=twelfthWidth;
        canvas.drawCircle(width-width/8,height-eighthHeight-doubleUnit, radius, strokePaint);

        fillPaint.setColor(Color.parseColor(secondaryColor));
        radius=twentiethWidth;
        canvas.drawCircle(halfWidth+width/15, height - eighthWidth, radius, fillPaint);


        //Stroke size greater
        strokePaint.setColor(Color.parseColor(secondaryColor));
        strokePaint.setStrokeWidth(halfUnit);
        radius=halfWidth/8;
        canvas.drawCircle((width*3)/4-doubleUnit, height-sixthHeight-doubleUnit, radius, strokePaint);

        // Keeps the halfUnit stroke width from the ring above; only the color changes.
        strokePaint.setColor(Color.parseColor(primaryColor));
        // The radius is passed as doubleUnit directly, so the shared radius field keeps its
        // previous value.
        canvas.drawCircle(halfWidth+unit, height-quarterHeight+quadrupleUnit, doubleUnit, strokePaint);



        strokePaint.setColor(Color.parseColor(primaryColor));
        strokePaint.setStrokeWidth(1);
        canvas.drawCircle(halfWidth-doubleUnit, height-eighthHeight, doubleUnit, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStrokeWidth(1);
        radius=eighthWidth;
        canvas.drawCircle(quarterWidth, height-eighthHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        radius=eighthWidth;
        // Centred only doubleUnit from the left edge, so at 1080 px the 135 px ring spans x -99 to
        // 171 and its left part is clipped.
        canvas.drawCircle(doubleUnit, height-tenthHeight, radius, strokePaint);

        //Left side
        strokePaint.setColor(Color.parseColor(primaryColor));
        radius=twelfthWidth;
        // The centre is on the left edge, so only the right half of the ring is visible.
        canvas.drawCircle(0, height-quarterHeight-quadrupleUnit, radius, strokePaint);
        fillPaint.setColor(Color.parseColor(secondaryColor));
        canvas.drawCircle(tripleUnit, height-sixthHeight-quadrupleUnit, unit, fillPaint);

        strokePaint.setColor(Color.parseColor(colors[2]));
        // From here the stroke width is halfUnit for the next two rings.
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(eighthWidth, height-sixthHeight-unit*6, doubleUnit, strokePaint);

        canvas.drawCircle(quarterWidth, height-quarterHeight-doubleUnit, quadrupleUnit, strokePaint);
        fillPaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(tenthWidth, height-quarterHeight-eighthHeight, quadrupleUnit, fillPaint);


        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStrokeWidth(1);
        radius=quarterWidth+twentiethWidth;
        // The radius is a quarter plus a twentieth of the width, 270 + 54 = 324 at 1080 px,
        // centred on the left edge a little above the middle.
        canvas.drawCircle(0, halfHeight-twelfthHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        strokePaint.setStrokeWidth(halfUnit);
        // (cx, cy, radius, paint)
        canvas.drawCircle(twelfthWidth, halfHeight-doubleUnit, quadrupleUnit, strokePaint);

        fillPaint.setColor(Color.parseColor(colors[2]));
        // Same centre as the large ring above, so this small filled disc marks its midpoint.
        canvas.drawCircle(0, halfHeight-twelfthHeight, doubleUnit, fillPaint);

        canvas.drawCircle(0, eighthHeight, eighthWidth, fillPaint);

        fillPaint.setColor(Color.parseColor(secondaryColor));
        canvas.drawCircle(halfWidth-eighthWidth, twelfthWidth+doubleUnit, twelfthWidth, fillPaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(quarterWidth-quadrupleUnit, fiveUnit, unit, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(quarterWidth, eighthHeight+quadrupleUnit, unit*3/2, strokePaint);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        strokePaint.setStrokeWidth(1);
        canvas.drawCircle(quarterWidth +twentiethWidth, threeEighthsHeight-tripleUnit, sixthWidth, strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(halfWidth+twelfthWidth,threeEighthsHeight+unit*8, quarterWidth-unit, strokePaint);
        canvas.drawCircle(width-width/10, threeEighthsHeight+unit*8, tripleUnit, strokePaint);

        fillPaint.setColor(Color.parseColor(colors[2]));
        // The centre is on the right edge, so half of the disc is off screen.
        canvas.drawCircle(width, halfHeight+quadrupleUnit, quadrupleUnit, fillPaint);
        canvas.drawCircle(quarterWidth+eighthWidth, halfHeight+sixthHeight, doubleUnit, fillPaint);
        fillPaint.setColor(Color.parseColor(secondaryColor));
        canvas.drawCircle(width-fifthWidth, halfHeight+tenthHeight, unit, fillPaint);
        canvas.drawCircle(quarterWidth, halfHeight+quadrupleUnit, unit, fillPaint);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(halfWidth-twelfthWidth, halfHeight+eighthHeight-quadrupleUnit, unit, strokePaint);
        canvas.drawCircle(halfWidth+eighthWidth,halfHeight-tenthHeight, tripleUnit, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(width-sixthWidth+unit, quarterHeight+doubleUnit, sixthWidth, strokePaint);
        // halfHeight/8 is one sixteenth of the height, 120 at 1920 px, so this 180 px ring starts
        // 60 px above the top edge.
        canvas.drawCircle(halfWidth+sixthWidth, halfHeight/8, sixthWidth, strokePaint);
        strokePaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(halfWidth-sixthWidth, quarterHeight+halfHeight/12, eighthWidth, strokePaint);
        canvas.drawCircle(halfWidth+tenthWidth, quarterHeight+doubleUnit, unit, strokePaint);

        strokePaint.setColor(Color.parseColor(secondaryColor));
        canvas.drawCircle(width, eighthHeight, unit, strokePaint);
        // The centre is one tenth of the width past the right edge; at 1080 px it is x 1188, and
        // the 180 px radius still reaches 72 px onto the screen.
        canvas.drawCircle(width+tenthWidth, halfHeight+sixthHeight, sixthWidth, strokePaint);

        fillPaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(width-sixthWidth, eighthHeight, fiveUnit, fillPaint);
        fillPaint.setColor(Color.parseColor(secondaryColor));
        canvas.drawCircle(width-sixthWidth, halfHeight-tripleUnit, unit, fillPaint);




        // Logs the milliseconds spent in this onDraw, tagged with the class's simple name followed
        // by a dash and the duration.
        Log.d("wallpaperTime", getClass().getSimpleName() +"-"+ (System.currentTimeMillis() - lastFrameTime));
    }

    @Override
    public boolean isCustomColorAllowed() {
        return true;
    }


}
