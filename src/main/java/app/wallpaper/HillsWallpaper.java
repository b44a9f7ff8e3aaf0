/*
 * Paints a fixed hillside scene: a flat background, four ridge silhouettes and five small filled
 * figures. The constructor fixes the palette and pixel size, and onDraw calls the helpers back to
 * front, so each fill covers the ones before it. All helpers share one Path and one Paint. The
 * ridge helpers leave a CornerPathEffect on that paint, and the figure helpers call reset() to
 * clear it. Each ridge passes an eleven-point height profile to drawRidgePath, which turns it into
 * a closed polygon.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class HillsWallpaper extends BaseWallpaperView {


    /**
     * Palette roles: index 0 fills the background, 1 to 4 fill the ridges from drawRidgeTop to
     * drawRidgeDeep, and 4 also fills every figure.
     */
    String[] colors;
    Path path;
    Paint paint;
    int width;
    int height;

    public HillsWallpaper(Context context, int width,int height,int colorIndex, String templateId) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
    }

    /**
     * Closes a polygon whose top edge follows peak. It runs from the start point left to x =
     * -width/5, up to peak[0], across the canvas at evenly spaced x, out to x = width + width/5 at
     * the last height, and back down to startY. The vertices beyond both edges keep the corners
     * that the CornerPathEffect rounds outside the canvas.
     */
    private void drawRidgePath(float startOffsetX,float startY,float[] peak,Canvas canvas,Paint paint){
        path.reset();
        path.moveTo(startOffsetX, startY);
        path.lineTo(-width/5, startY);
        path.lineTo(-width/5, peak[0]);
        path.lineTo(0, peak[0]);
        float step = width / (peak.length - 1);
        for (int i=1,x = (int) step;x<width;i++,x += step){
            float y = peak[i];
            path.lineTo(x, y);
        }
        path.lineTo(width, peak[peak.length-1]);
        path.lineTo(width+width/5,peak[peak.length-1]);
        path.lineTo(width+width/5,startY);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBackground(Canvas canvas){
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(0,0,width,height,paint);
    }

    /**
     * The height argument shadows the field of that name and scales the whole outline through
     * space = height/20. The outline reaches from offsetY + space down to offsetY + 2*height, and
     * it ends where it began. Callers pass the shared path and paint, so whatever those held
     * before is discarded.
     */
    private void drawLeaf(Canvas canvas,float offsetX,float offsetY,float height,Path path,Paint paint,String color){
        float space = height/20f;

        // Resetting drops the ridge's CornerPathEffect and the constructor's anti-alias flag,
        // which is why the flag is set again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        path.reset();

        path.moveTo(offsetX + height/2 - space*2,offsetY+height*2);
        path.lineTo(offsetX + height/2 - space*2,offsetY+height + space);
        path.quadTo(offsetX + height/7,offsetY+height + space*2,offsetX + space,offsetY+height - space*2);
        path.lineTo(offsetX + space,offsetY+space*4);
        path.quadTo(offsetX + space*2,offsetY+space*2,offsetX + space*3,offsetY+space*4);
        path.lineTo(offsetX + space*3,offsetY+height - space*3);
        path.quadTo(offsetX + height/5 + space,offsetY+height,offsetX + height/2 - space*2,offsetY+height - space*2);
        path.lineTo(offsetX + height/2 - space*2,offsetY+space*3);
        path.quadTo(offsetX + height/2,offsetY+space*1,offsetX + height/2 + space*2,offsetY+space*3);
        path.lineTo(offsetX + height/2 + space*2,offsetY+height*2 - space*10);
        path.quadTo(offsetX + height*3/5 + space*3,offsetY+height*2 - space*8,offsetX + height - height/5 + space,offsetY+height*2-space*11);
        path.lineTo(offsetX + height - height/5 + space,offsetY+height/2);
        path.quadTo(offsetX + height - height/5 + space*2,offsetY+height/2 - space*2,offsetX + height - height/5 + space*3,offsetY+height/2);
        path.lineTo(offsetX + height - height/5 + space*3,offsetY+height*2 - space*10);
        path.quadTo(offsetX + height - space*3,offsetY + height*3/2 + space*4,offsetX + height - height/2 + space*2,offsetY+height*3/2+space*3);
        path.lineTo(offsetX + height - height/2 + space*2,offsetY+height*2);
        path.lineTo(offsetX + height/2 - space*2,offsetY+height*2);
        canvas.drawPath(path, paint);
    }

    /**
     * Apex at offsetY + 2*space, base at offsetY + 1.5*height + 3*space spanning 10*space on each
     * side of centre, and a stem 4*space wide down to offsetY + 2*height. For height 60, space is
     * 3: the base runs from offsetX to offsetX + 60 and the stem ends at offsetY + 120.
     */
    private void drawTent(Canvas canvas,float offsetX,float offsetY,float height,Path path,Paint paint,String color){

        float space = height/20f;

        path.reset();
        path.moveTo(offsetX, offsetY);
        path.lineTo(offsetX+height, offsetY);
        path.lineTo(offsetX+height, offsetY+height*2);
        path.lineTo(offsetX, offsetY+height*2);
        path.lineTo(offsetX, offsetY);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        path.reset();
        path.moveTo(offsetX + height/2 - space*2, offsetY + height*2);
        path.moveTo(offsetX + height/2 - space*2,offsetY+height*2);
        path.lineTo(offsetX + height/2 + space*2,offsetY+height*2);
        path.lineTo(offsetX + height/2 + space*2,offsetY+height*3/2 + space*3);
        path.lineTo(offsetX + height/2 + space*10,offsetY+height*3/2 + space*3);
        path.lineTo(offsetX + height/2 ,offsetY+space*2);
        path.lineTo(offsetX + height/2 - space*10,offsetY+height*3/2 + space*3);
        path.lineTo(offsetX + height/2 - space*2,offsetY+height*3/2 + space*3);
        path.lineTo(offsetX + height/2 - space*2,offsetY+height*2);
        canvas.drawPath(path, paint);
    }

    /**
     * Frontmost ridge. height/10 is truncated before scaling, so height 1920 gives topY = offsetY
     * - 384. With width 1080 the step is 30, and the profile climbs from topY + 30 on the left to
     * topY - 375 on the right.
     */
    private void drawRidgeDeep(Canvas canvas,float offsetX,float offsetY,int space){
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[4]));
        paint.setPathEffect(new CornerPathEffect(space*3));

        float topY = offsetY - height/10*2;
        int step = width/35;

        float[] peak = new float[11];
        peak[0] = topY+step;
        peak[1] = topY-step;
        peak[2] = topY-step*2;
        peak[3] = topY-step*5f;
        peak[4] = topY-step*5.2f;
        peak[5] = topY-step*6f;
        peak[6] = topY-step*8.2f;
        peak[7] = topY-step*8.2f;
        peak[8] = topY-step*9.2f;
        peak[9] = topY-step*10f;
        peak[10] = topY-step*12.5f;

        drawRidgePath(offsetX, offsetY, peak, canvas, paint);
    }

    /**
     * Shares the deep ridge's base, but it is highest on the left (topY - 6*step) and low on the
     * right. The deep ridge drawn after it therefore hides its right side.
     */
    private void drawRidgeMid(Canvas canvas,float offsetX,float offsetY,int space){
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[3]));
        paint.setPathEffect(new CornerPathEffect(space));

        float topY = offsetY - height/10*2;
        int step = width/35;

        float[] peak = new float[11];
        peak[0] = topY-step*6;
        peak[1] = topY-step*4;
        peak[2] = topY-step*4.2f;
        peak[3] = topY-step*3.8f;
        peak[4] = topY-step*3.2f;
        peak[5] = topY-step*3f;
        peak[6] = topY-step*2;
        peak[7] = topY-step*1;
        peak[8] = topY-step*1.2f;
        peak[9] = topY-step*2;
        peak[10] = topY-step*3;

        drawRidgePath(offsetX, offsetY, peak, canvas, paint);
    }

    /**
     * Sits on a higher base, offsetY - height/10*3.5. The reused entries peak[3] = peak[1] and
     * peak[9] = peak[7] make those vertices level.
     */
    private void drawRidgeHigh(Canvas canvas,float offsetX,float offsetY,int space){
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setPathEffect(new CornerPathEffect(space*3));

        float topY = offsetY - height/10*3.5f;
        int step = width/35;

        float[] peak = new float[11];
        peak[0] = topY-step;
        peak[1] = topY-step*1.5f;
        peak[2] = topY-step*3;
        peak[3] = peak[1];
        peak[4] = topY-step*2f;
        peak[5] = topY-step*3.5f;
        peak[6] = topY-step*4.5f;
        peak[7] = topY-step*2.5f;
        peak[8] = topY-step*3f;
        peak[9] = peak[7];
        peak[10] = topY-step*5;

        drawRidgePath(offsetX, offsetY, peak, canvas, paint);
    }

    /**
     * Drawn first on the same base as drawRidgeHigh. It stays visible only where its heights, up
     * to 6*step, rise above that ridge's outline.
     */
    private void drawRidgeTop(Canvas canvas,float offsetX,float offsetY,int space){
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setPathEffect(new CornerPathEffect(space*2));

        float topY = offsetY - height/10*3.5f;
        int step = width/35;

        float[] peak = new float[11];
        peak[0] = topY-step*3f;
        peak[1] = topY-step*1f;
        peak[2] = topY-step*2f;
        peak[3] = topY-step*4f;
        peak[4] = topY-step*5f;
        peak[5] = topY-step*3f;
        peak[6] = topY-step*5.5f;
        peak[7] = peak[3];
        peak[8] = peak[4];
        peak[9] = topY-step*6f;
        peak[10] = peak[4];

        drawRidgePath(offsetX, offsetY, peak, canvas, paint);
    }

    /**
     * Eight-digit entries use Color.parseColor's #AARRGGBB form, so those ridges carry alpha and
     * blend over the layers behind them.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#80c3ba", "#e9bfb7", "#f09e77", "#433443", "#342934"});
        list.add(new String[]{"#CC94DF", "#ffffff", "#B89F91", "#433443", "#0C0602"});
        list.add(new String[]{"#8197DD", "#80D5E375", "#80A05426", "#433443", "#321B0D"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float offSetX = width/2;
        float offSetY = height;
        int space = width / 60;

        drawBackground(canvas);

        drawRidgeTop(canvas, offSetX, offSetY,space);
        drawRidgeHigh(canvas, offSetX, offSetY,space);
        drawRidgeMid(canvas, offSetX, offSetY,space);
        drawRidgeDeep(canvas, offSetX, offSetY,space);

        int leafHeight = width/18;
        // The outline is scaled by width/4; leafHeight only sizes the triangles.
        drawLeaf(canvas, width/2-2*space, height-height/2-3*space, width/4, path, paint,colors[4]);

        drawTent(canvas, width/4+3*space, height-height/3+4*space, leafHeight, path, paint,colors[4]);
        drawTent(canvas, width/4+7*space, height-height/3+2*space, leafHeight+space, path, paint,colors[4]);

        drawTent(canvas, width/2+width/8+6*space, height-height/3-3*space, leafHeight, path, paint,colors[4]);
        drawTent(canvas, width/2+width/8+10*space, height-height/3-6*space, leafHeight+space, path, paint,colors[4]);
    }

    @Override
    public boolean isAnimating() {
        return true;
    }
}
