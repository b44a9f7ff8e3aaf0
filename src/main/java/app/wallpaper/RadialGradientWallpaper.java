/*
 * Paints a radial gradient disc centred on the screen over black, then tiles the screen with 45
 * identical three-part filled shapes in 15 staggered rows of 3. The constructor picks a palette
 * entry by index and builds the gradient once from its first two colors. onDraw reuses that
 * gradient on every frame and rebuilds one shared Path for each shape from offsets scaled to the
 * width.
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

public class RadialGradientWallpaper extends BaseWallpaperView {
    //Gradient
    RadialGradient gradient;
    /**
     * Receives the prebuilt gradient as its shader on each draw.
     */
    Paint gradientPaint;

    //Size
    float width;
    /**
     * Size fields are floats, so the layout math in onDraw keeps fractions; the constructor
     * parameters of the same names are ints and shadow them.
     */
    float height;

    //Color
    String colors[];

    //Triangles
    Path path=new Path();
    //Paint
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    long lastFrameTime;

    float step;

    public RadialGradientWallpaper(Context c, int width, int height, int colorNo, String defaultTransparency){
        super(c);
        this.width=width;
        this.height=height;

        List<String[]> colorList = getPossibleColorList();
        // Out-of-range indices, including -1, fall back to the first entry; this constructor has
        // no custom-color branch.
        if (colorList != null && colorNo >= 0 && colorNo < colorList.size()) {
            colors = colorList.get(colorNo);
        } else {
            colors = colorList.get(0);
        }

        // Uses the int parameters, so halves truncate; for a 1920 px height the radius is 960 +
        // 192 = 1152, running from colors[0] at the centre to colors[1] at that radius, with CLAMP
        // holding colors[1] beyond it.
        gradient=new RadialGradient(width / 2, height / 2 , height/2 + height/10,
                Color.parseColor(colors[0]), Color.parseColor(colors[1]),
                Shader.TileMode.CLAMP);

        gradientPaint=new Paint();
    }



    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list=new LinkedList<String[]>();

        // Entries are centre color, edge color and shape fill; the third has no alpha byte, so
        // parseColor makes it opaque.
        list.add(new String[]{"#59EF3B36","#80000000","#101010"});
        list.add(new String[]{"#5902aab0","#80000000","#101010"});
        list.add(new String[]{"#59a8e063","#80000000","#101010"});
        list.add(new String[]{"#59F8D90F","#80000000","#101010"});
        list.add(new String[]{"#59dd2476","#80000000","#101010"});
        list.add(new String[]{"#5914d40d","#80000000","#101010"});
        list.add(new String[]{"#595e03fc","#80000000","#101010"});
        list.add(new String[]{"#590345fc","#80000000","#101010"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameTime=System.currentTimeMillis();

        // One sixtieth of the width, the base for every spacing below; 18 at 1080 px.
        step=width/60;

        //Draw background black
        canvas.drawColor(Color.BLACK);

        //Gradient
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        // Same centre and radius as the gradient, so the disc's rim meets the edge color.
        canvas.drawCircle(width/2, height/2, height/2 + height/10, gradientPaint);

        // At 1080 px wide, next1Step is 531, the horizontal gap between the three shapes of a row.
        // next2Step is 216 - 54 - 12 = 150, the row spacing. next3Step is 45 and sizes the parts
        // of each shape. triangleRadios is 158.4.
        float next1Step=width/2-step/2;
        float next2Step=width/5-step*3-step*2/3;
        float next3Step=step*3-step/2;
        float triangleRadios=(width/3-width/25)/2;

        for(int j=0;j<15;j++){
            //Draw background triangles
            paint.setColor(Color.parseColor(colors[2]));
            paint.setStyle(Paint.Style.STROKE);
            for(int i=0;i<3;i++) {
                float centerX;
                float centerY=-height/9 + next2Step*j+triangleRadios;
                // Odd rows start at width/9 and even rows at -width/7 + step/2, staggering
                // neighbouring rows; at 1080 px the first centres are about 278.4 and 13.1.
                if(j%2!=0){
                    centerX=width/9 + next1Step*i+triangleRadios;
                } else {
                    centerX=-width/7 + step/2 + next1Step*i+triangleRadios;
                }
                // When filling, Android closes each open contour, so both side outlines render as
                // closed shapes even though only the last contour calls close.
                paint.setStyle(Paint.Style.FILL);

                // The single Path is reused, and without reset every earlier shape would be
                // refilled on each draw.
                path.reset();
                // Right part, seven points offset to the right of centerX.
                path.moveTo(centerX + next3Step/2,centerY-triangleRadios+next3Step/4);
                path.lineTo(centerX + next3Step + next3Step/2, centerY-triangleRadios + next3Step*2/3);
                path.lineTo(centerX + next3Step + next3Step/2,centerY-next3Step/2);
                path.lineTo(centerX+triangleRadios,centerY + next3Step - next3Step*3/7);
                path.lineTo(centerX+triangleRadios,centerY + next3Step + next3Step*3/4);
                path.lineTo(centerX + next3Step/2,centerY + next3Step*1/6);
                path.lineTo(centerX + next3Step/2,centerY-triangleRadios);

                // Left part, mirroring the right one about centerX.
                path.moveTo(centerX - next3Step/2,centerY-triangleRadios+next3Step/4);

                path.lineTo(centerX - next3Step - next3Step/2,centerY-triangleRadios+next3Step*2/3);
                path.lineTo(centerX - next3Step - next3Step/2,centerY-next3Step/2);
                path.lineTo(centerX-triangleRadios,centerY + next3Step - next3Step*3/7);
                path.lineTo(centerX-triangleRadios,centerY + next3Step + next3Step*3/4);
                path.lineTo(centerX - next3Step/2,centerY + next3Step*1/6);
                path.lineTo(centerX - next3Step/2,centerY-triangleRadios);

                // Bottom part below the centre, closed explicitly.
                path.moveTo(centerX - triangleRadios + next3Step/3,centerY + next3Step*5/2);
                path.lineTo(centerX,centerY + next3Step - next3Step/20);
                path.lineTo(centerX + triangleRadios - next3Step/4,centerY + next3Step*5/2);
                path.lineTo(centerX + triangleRadios - next3Step - next3Step*2/5,centerY + next3Step*3 + next3Step/8);
                path.lineTo(centerX,centerY + next3Step*2 + next3Step/12);
                path.lineTo(centerX - triangleRadios + next3Step + next3Step*2/5,centerY + next3Step*3 + next3Step/8);
                path.close();

                canvas.drawPath(path, paint);

            }
        }
    }

    @Override
    public boolean isCustomColorAllowed() {
        return true;
    }
}
