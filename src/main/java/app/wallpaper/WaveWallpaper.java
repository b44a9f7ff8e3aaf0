/*
 * Paints a vertical two-colour gradient and overlays rows of filled four-pointed star shapes that
 * grow toward mid-screen and shrink below it. onDraw recomputes all spacing from the view size on
 * each call, walks the rows from top to bottom, staggers alternate rows by half a period, and
 * reuses one path per shape. The drawing time is logged when the frame is done.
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
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class WaveWallpaper extends BaseWallpaperView {

    private String[] colors;

    Path wavePath;
    Paint strokePaint;
    Paint fillPaint;
    float width, height;
    long startTime;
    float stepSize;
    float period;
    float halfStep;

    float waveSpeed,  x, y, control, amplitude;
    float phase, lastPeak, phaseStep;

    public WaveWallpaper(Context context,int wallpaperWidth, int wallpaperHeight, int colorId, String startUpColor) {
        super(context);

        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && colorId >= 0 &&  colorId < colorList.size()) {
            colors = colorList.get(colorId);
        } else {
            colors = colorList.get(0);
        }
        wavePath = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = wallpaperWidth;
        height = wallpaperHeight;
        LinearGradient gradient = new LinearGradient(wallpaperWidth/2, 0, wallpaperWidth/2, wallpaperHeight,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0, 1},
                Shader.TileMode.CLAMP);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#FF00bf8f", "#FF001510","#33000000"});
        colors.add(new String[]{"#F9D423", "#1D2B64","#33000000"});
        colors.add(new String[]{"#43cea2", "#FF4E50","#33000000"});
        colors.add(new String[]{"#FF2476", "#FF512F","#33000000"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        stepSize = width/60;
        // Ten half-steps: the amplitude from which rows below the mid-screen peak count down.
        float halfComplementStep = stepSize * 5;

        canvas.drawRect(new RectF(0,0, width, height), fillPaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        //Draw wave here
        wavePath.reset();
        period = width/5;
        // waveSpeed acts only as a small constant y offset, 0.192 px for height 1920.
        waveSpeed = height/10000f;
        phaseStep = stepSize/1000f;
        lastPeak = 0f;
        control = phase = 0f;
        halfStep = stepSize/2f;

        // With width 1080 and height 1920, rows are 108 px apart and amplitude grows 9 px per row,
        // reaching 81 at row 8 (y about 864), the last row at or above half height; after that it
        // shrinks from 90 by 9 per row past that peak, down to 0 at row 18 (y about 1944), which
        // is still drawn because the loop tests y only after drawing the row.
        do{
            y = waveSpeed + period/2f * phase;
            if(y <= height/2f){
                amplitude = halfStep + halfStep * phase;
                lastPeak = phase;
            }else{
                amplitude = halfComplementStep - halfStep * (phase - lastPeak);
            }
            control = amplitude/10f;
            for (int fixX = 0; ;fixX++){
                // Even rows centre shapes at period/2 + k*period and odd rows near k*period, which
                // offsets alternate rows by half a period.
                if (phase%2 == 0){
                    x = period/2 + period * fixX;
                }else{
                    x = stepSize/1000f + period * fixX;
                }
                wavePath.reset();
                wavePath.moveTo(x-amplitude , y);
                // The control points sit only amplitude/10 from the centre, so the four curves bow
                // inward and form a four-pointed star.
                wavePath.quadTo(x-control , y-control, x, y-amplitude);
                wavePath.quadTo(x+control , y-control, x+amplitude, y);
                wavePath.quadTo(x+control , y+control, x, y+amplitude);
                wavePath.quadTo(x-control , y+control, x-amplitude, y);
                canvas.drawPath(wavePath, strokePaint);

                // The break comes after drawing, so the first shape whose centre passes width is
                // still painted and covers the right edge.
                if(x > width){
                    break;
                }
            }
            phase+=1;
        } while (y <= height);
        // Logs the frame's drawing time in milliseconds under the tag wallpaperTime.
        Log.d("wallpaperTime",this.getClass().getSimpleName()+"-"+(System.currentTimeMillis()-startTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
