/*
 * Paints a layered landscape onto a Canvas: a gradient sky with random dots, four filled hill
 * silhouettes, a two-part sun, and a row of small pointed stem shapes. The constructor fixes one
 * 16-colour palette and the wallpaper size, and onDraw calls the layer helpers in a fixed
 * back-to-front order, so each later layer paints over the earlier ones. Each hill helper turns 11
 * heights into a closed polygon through drawWave, which shares the single path field with
 * drawIcon. Each gradient layer replaces shaderPaint, while strokePaint is set up again by each
 * user because drawIcon resets it.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LandscapeWallpaper extends BaseWallpaperView {

    /**
     * Palette of 16 colour strings fixed at construction; indices 3 to 15 feed the back hill and
     * icons (3), stars (4), sky (5, 6), sun glow (7, 8), sun disk (9, 10), far hill (11), front
     * hill (12, 13) and mid hill (14, 15).
     */
    private final String[] colors;
    Paint strokePaint;
    /**
     * Each gradient layer assigns a fresh Paint here, so only the most recent shader survives
     * between helper calls.
     */
    Paint shaderPaint;
    /**
     * Shared by drawWave and drawIcon; each resets it before building a new outline.
     */
    Path path;
    int width;
    int height;

    public LandscapeWallpaper(Context context, int wallpaperWidth, int wallpaperHeight, int colorId) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // Any colorId outside the palette list, negative values included, falls back to the first
        // palette.
        if (colorList != null && colorId >= 0 &&  colorId < colorList.size()) {
            colors = colorList.get(colorId);
        } else {
            colors = colorList.get(0);
        }
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = wallpaperWidth;
        height = wallpaperHeight;
    }

    /**
     * Builds one closed hill polygon: from the ground point (poleBottom, skyline) it runs left
     * past the screen edge by width/5, climbs to hills[0], crosses the screen through the
     * remaining heights at equal spacing, extends past the right edge by width/5 and drops back to
     * the ground, so the filled shape leaves no gap at either side.
     */
    private void drawWave(float poleBottom, float skyline, float[] hills, Canvas canvas, Paint paint) {

        path.reset();
        path.moveTo(poleBottom,skyline);
        path.lineTo(-width/5,skyline);
        path.lineTo(-width/5, hills[0]);
        path.lineTo(0, hills[0]);

        // The division is done in integers before the float assignment: with 11 heights and width
        // 1080 the step is 108, the loop visits x = 108 to 972 for hills[1] to hills[9], and
        // hills[10] is placed exactly at width by the line after the loop.
        float step = width/(hills.length-1);
        int j=1;
        for ( float i = step; i<width;i+=step){
            path.lineTo(i,hills[j]);
            j++;
        }
        path.lineTo(width, hills[hills.length-1]);
        path.lineTo(width+width/5, hills[hills.length-1]);
        path.lineTo(width+width/5, skyline);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void drawSky(Canvas canvas) {
        // Colour 5 holds for the top tenth, blends to colour 6 by half height, and CLAMP keeps
        // colour 6 for everything below.
        LinearGradient gradient = new LinearGradient(width/2, 0, width/2, height,
                new int[]{Color.parseColor(colors[5]), Color.parseColor(colors[6])}, new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(gradient);
        shaderPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,0, width, height,shaderPaint);

        // Fifty outlined dots of radius 2 land at fresh random spots in the top third every time
        // this runs, so the pattern changes on each redraw.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[4]));
        for (int i=0;i<50;i++){
            canvas.drawCircle(randomX(0,width), randomY(0,height/3), 2,strokePaint);
        }
    }

    private void drawSun(Canvas canvas, float poleBottom, float skyline, int unit) {
        // With width 1080, height 1920 and poleBottom 540 the glow is centred at (630, 736) with
        // radius 1080, reaching past every screen edge; its inner fifth is colour 7, fading to
        // colour 8 at the rim.
        RadialGradient gradient = new RadialGradient(
                poleBottom + width/12, (height /3)+(height /20), width,
                new int[]{Color.parseColor(colors[7]), Color.parseColor(colors[8])}, new float[]{0.2f, 1f},
                Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(gradient);
        shaderPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(poleBottom+width/12, (height /3)+(height /20), width, shaderPaint);

        // The disk is drawn over the glow, 45 px further right at (675, 736) with radius 270;
        // colour 9 fills 60 percent of the radius before shading to colour 10 at the edge.
        RadialGradient gradient2 = new RadialGradient(
                poleBottom + width/8, (height/3) + (height /20), width/4,
                new int[]{Color.parseColor(colors[9]), Color.parseColor(colors[10])}, new float[]{0.6f, 1f},
                Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(gradient2);
        shaderPaint.setStyle(Paint.Style.FILL);
        
        canvas.drawCircle(poleBottom+width/8, (height /3)+(height /20) , width/4, shaderPaint);
    }

    /**
     * Fills a stem-and-triangle outline inside a box size wide and 2*size tall whose top left is
     * (xOffset, yOffset), measured in twentieths of size; it resets the passed paint and path, so
     * callers must configure the paint again before any other use.
     */
    private void drawIcon(Canvas canvas, float xOffset, float yOffset, float size, Path path, Paint paint, String color) {
        float unit = size/20f;

        path.reset();
        path.moveTo(xOffset, yOffset);
        path.lineTo(xOffset+size, yOffset);
        path.lineTo(xOffset+size, yOffset + (size*2));
        path.lineTo(xOffset, yOffset + (size*2));
        path.lineTo(xOffset, yOffset);

        // The reset clears the corner effect, stroke width and colour left by earlier layers, so
        // only anti-aliasing, fill style and the given colour apply.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        // With size 60 (unit 3) and yOffset 0, the stem is 12 px wide and runs from y 120 up to
        // 99, and the triangle spans 60 px at y 99 and peaks at y 6 on the centre line.
        path.reset();
        float fixX = (xOffset + size/2);
        path.moveTo(fixX - (2*unit), (yOffset + (size*2)));
        path.moveTo(fixX - (2*unit), (yOffset + (size*2)));
        path.lineTo(fixX + (2*unit), (yOffset + (size*2)));
        path.lineTo(fixX + (2*unit), (yOffset + (size*3)/2) + 3*unit);
        path.lineTo(fixX + (10*unit), (yOffset + (size*3)/2) + 3*unit);
        path.lineTo(fixX , (yOffset+2*unit));
        path.lineTo(fixX - (10*unit), (yOffset + (size*3)/2) + 3*unit);
        path.lineTo(fixX - (2*unit), (yOffset + (size*3)/2) + 3*unit);
        path.lineTo(fixX - (2*unit), (yOffset + (size*2)));
        canvas.drawPath(path,paint);

    }

    /**
     * onDraw passes the full height as skyline, so the ground is the bottom edge; with height 1920
     * and width 1080 the ridge line becomes 1920 - 192*5 = 960 (height/10 is integer division) and
     * period is 30, placing the 11 points between y 825 and 1035.
     */
    private void drawHillBack(Canvas canvas, float poleBottom, float skyline, int unit) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colors[3]));
        strokePaint.setPathEffect(new CornerPathEffect(unit));
        float ground = skyline;
        skyline = skyline - ((height /10)*5);
        int period = width/35;

        // Negative multiples lift a point above the ridge line and positive ones lower it, since
        // canvas y grows downward.
        float[] hills = new float[]{
                skyline-(4*period),
                skyline-(2*period),
                skyline-(2.5f*period),
                skyline,
                skyline+(2*period),
                skyline+(2.5f*period),
                skyline+(2.3f*period),
                skyline+(2.5f*period),
                skyline-(1*period),
                skyline-(1.5f*period),
                skyline-(4.5f*period)
        };
        drawWave(poleBottom,ground,hills,canvas,strokePaint);
    }

    /**
     * The ground is three quarters down; with height 1920 the ridge line is 1440 - 576 = 864 and
     * every point lies 2 to 6.5 periods above it.
     */
    private void drawHillMid(Canvas canvas, float poleBottom, float skyline, int unit) {
        float ground = skyline;
        skyline = skyline - ((height /10)*3);
        int period = width/35;
        float[] hills = new float[]{
                skyline-(3.5f*period),
                skyline-(4f*period),
                skyline-(2*period),
                skyline-(6.5f*period),
                skyline-(4.5f*period),
                skyline-(2*period),
                skyline-(6*period),
                skyline-(4.5f*period),
                skyline-(4.5f*period),
                skyline-(3f*period),
                skyline-(5.5f*period)
        };
        // The gradient starts five periods above the ridge line and reaches colour 15 at 30
        // percent of the distance to the bottom edge.
        LinearGradient gradient = new LinearGradient(width/2, skyline-(period*5), width/2, height,
                new int[]{Color.parseColor(colors[14]), Color.parseColor(colors[15])}, new float[]{0, 0.3f},
                Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(gradient);
        shaderPaint.setStyle(Paint.Style.FILL);
        // A corner radius of five units (90 px at width 1080) rounds the peaks much more than the
        // back hill's one unit.
        shaderPaint.setPathEffect(new CornerPathEffect(unit*5));
        drawWave(poleBottom,ground,hills,canvas,shaderPaint);
    }

    private void drawHillFront(Canvas canvas, float poleBottom, float skyline, int unit) {
        float ground = skyline;
        // The float factor keeps the fraction: 192 * 3.3 = 633.6, giving a ridge line at 806.4 for
        // height 1920, with points 3.5 to 7 periods above it.
        skyline = skyline - ((height /10)*3.3f);
        int period = width/35;

        float[] hills = new float[]{
                skyline-(5.5f*period),
                skyline-(4f*period),
                skyline-(6f*period),
                skyline-(4f*period),
                skyline-(7f*period),
                skyline-(6.5f*period),
                skyline-(3.5f*period),
                skyline-(5f*period),
                skyline-(4f*period),
                skyline-(6f*period),
                skyline-(4.5f*period)
        };
        LinearGradient gradient = new LinearGradient(width/2, skyline-(period*3), width/2, height,
                new int[]{Color.parseColor(colors[12]), Color.parseColor(colors[13])}, new float[]{0, 0.2f},
                Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(gradient);
        shaderPaint.setStyle(Paint.Style.FILL);
        shaderPaint.setPathEffect(new CornerPathEffect(unit*5));
        drawWave(poleBottom,ground,hills,canvas,shaderPaint);
    }

    /**
     * Solid colour 11 with a two-unit corner radius; for height 1920 and width 1080 the ridge line
     * is 1440 - 672 = 768, and the points rise to between y 588 and 738.
     */
    private void drawHillFar(Canvas canvas, float poleBottom, float skyline, int unit) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colors[11]));
        strokePaint.setPathEffect(new CornerPathEffect(unit*2));
        float ground = skyline;
        skyline = skyline - ((height /10)*3.5f);
        int period = width/35;
        float[] hills = new float[]{
                skyline-(3f*period),
                skyline-(1f*period),
                skyline-(2.0f*period),
                skyline-(4f*period),
                skyline-(5f*period),
                skyline-(3f*period),
                skyline-(5.5f*period),
                skyline-(4f*period),
                skyline-(5f*period),
                skyline-(6f*period),
                skyline-(5f*period)
        };
        drawWave(poleBottom,ground,hills,canvas,strokePaint);
    }

    /**
     * Returns a value in [min, max) from a new Random built on each call; max must exceed min,
     * because Random.nextInt rejects a bound of zero or less.
     */
    public int randomX(int min, int max) {
        Random rand = new Random();
        return rand.nextInt(max-min)+min;
    }

    /**
     * Follows the same rule as randomX; drawSky passes height/3 as max, so height must be at least
     * 3.
     */
    public int randomY(int min, int max) {
        Random rand = new Random();
        return rand.nextInt(max-min)+min;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{
                "#FF80d0c7","#80000000","#33FFFFFF",
                "#181b24","#FFFFFF","#FF5b2441","#FFd63759",
                "#FFef865d","#00ef865d","#FFf96943","#FFc9303a",
                "#e9bfb7","#FF70c6b9","#FF314966","#FF3aa19c","#FF324963"
        });
        colors.add(new String[]{
                "#33FFFFFF","#22160A","#FFFFFF","#54533C","#80000000","#FFAFB25D","#FF00FA13","#FF3CA55C",
                "#FFB5AC49","#FF6CFF00","#FFFFF000","#54533C","#FF348F50","#FF48A240","#FF0A8910","#FFEED316"
        });
        colors.add(new String[]{
                "#33FFFFFF","#22160A","#FFFFFF","#52615B","#80000000","#FFCBAED6","#FFB600FF","#FF81CDC2",
                "#FFCF95D5","#FF00F3FF","#FFE800FF","#e9bfb7","#FF49948B","#FFAF77B5","#FF6CDCCE","#FFBA4CC5"
        });
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // poleBottom is the horizontal centre and skyline the line three quarters down; both feed
        // the hill and sun helpers.
        float poleBottom = width/2;
        float skyline = height*3/4;
        int unit;
        canvas.drawColor(Color.BLACK);
        LinearGradient gradient = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0, 1}
                , Shader.TileMode.CLAMP);

        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(gradient);
        shaderPaint.setStyle(Paint.Style.FILL);

        // All spacing scales with unit = width/60, which is 18 px at width 1080.
        unit = width/60;
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStrokeWidth(3f);
        for (int i=0;i<=width;i+=width/10){
        }
        for (int i=0;i<=height;i+=height/10){
        }

        // Layers are painted back to front (sky, far hill, sun, front hill, mid hill, back hill),
        // so the sun covers the far hill and each later hill covers the ones before it.
        drawSky(canvas);

        drawHillFar(canvas,poleBottom, skyline, unit);
        drawSun(canvas, poleBottom, skyline, unit);
        drawHillFront(canvas,poleBottom, skyline, unit);
        drawHillMid(canvas,poleBottom, skyline, unit);
        // Passing height instead of skyline puts this hill's ground on the bottom edge.
        drawHillBack(canvas,poleBottom, height, unit);

        // Twelve icons in six pairs along a baseline at height/2 - height/40 (912 for height
        // 1920), each shifted up or down by whole units; the second of each pair is one unit
        // larger and four units further right. At width 1080, size is 60, so the first icon's box
        // spans y 804 to 924, and colour 3 matches the back hill, so the two merge where they
        // overlap.
        int size = width/18;
        drawIcon(canvas ,  unit                         , (height/2)-(height/40)-(6*unit) , size          , path , strokePaint,colors[3]);
        drawIcon(canvas ,  (unit*5)                     , (height/2)-(height/40)-(7*unit) , size+ unit     , path , strokePaint,colors[3]);

        drawIcon(canvas , (width/10)+3*unit , (height/2)-(height/40)- (5 * unit) , size          , path , strokePaint,colors[3]);
        drawIcon(canvas , (width/10)+7*unit , (height/2)-(height/40)- (5 * unit) , size+ unit     , path , strokePaint,colors[3]);

        drawIcon(canvas , (width/10)*2+3*unit , (height/2)-(height/40) - (3*unit) , size          , path , strokePaint,colors[3]);
        drawIcon(canvas , (width/10)*2+7*unit , (height/2)-(height/40) - (2*unit) , size+ unit     , path , strokePaint,colors[3]);

        drawIcon(canvas , (width/10)*4+3*unit , (height/2)-(height/40) + (2*unit) , size          , path , strokePaint,colors[3]);
        drawIcon(canvas , (width/10)*4+7*unit , (height/2)-(height/40)           , size+ unit     , path , strokePaint,colors[3]);

        drawIcon(canvas , (width/10)*6+3*unit , (height/2)-(height/40) + (2*unit) , size          , path , strokePaint,colors[3]);
        drawIcon(canvas , (width/10)*6+7*unit , (height/2)-(height/40) - (2*unit) , size+ unit     , path , strokePaint,colors[3]);

        drawIcon(canvas , (width/10)*8+3*unit , (height/2)-(height/40) - (4*unit) , size          , path , strokePaint,colors[3]);
        drawIcon(canvas , (width/10)*8+7*unit , (height/2)-(height/40) - (7*unit) , size+ unit     , path , strokePaint,colors[3]);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
