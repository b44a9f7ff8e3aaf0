/*
 * Paints a fixed stack of horizontal colour bands down the view, with a partly covered circle
 * among them, using colours from one of five palettes. The constructor picks the palette by a
 * position index and stores the width and height it is given. onDraw reads those stored values on
 * every frame, not the view's measured size. It rebuilds one shared Path and recolours one shared
 * Paint for each shape in turn, so the drawing order decides what covers what.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class WaveView extends BaseWallpaperView{

    Paint wavePaint, highlightPaint, blackPaint, strokePaint;
    /**
     * Reusable scratch path: onDraw resets it before each band, otherwise every earlier rectangle
     * would stay in the path and be filled again in the next band's colour.
     */
    Path wavePath = null;
    int width, height;
    RectF bounds;

    /**
     * Eleven colour strings that onDraw reads by position: indices 0 to 5 are the upper bands, 6
     * is the circle, and 7 to 10 are the lower bands.
     */
    String[] palette;
    int strokeWidth = 0;
    public WaveView(Context context, int width, int height, int part_position) {
        super(context);

        // An index outside the list, such as a negative position or one of 5 or more, falls back
        // to the first palette instead of throwing.
        List<String[]> palette_list = getPossibleColorList();
        if(palette_list != null && part_position >= 0 && part_position < palette_list.size()) {
            palette = palette_list.get(part_position);
        }
        else {
            palette = palette_list.get(0);
        }

        wavePath = new Path();

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.WHITE);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#000000"));

        // The corner radius comes from the constructor argument, not the field, so a width of 1080
        // gives a radius of 180.
        strokePaint.setPathEffect(new CornerPathEffect(width / 6));

        // These stored sizes fix the whole layout; if the view is later laid out at another size,
        // onDraw still uses them.
        this.width = width;
        this.height = height;
        strokeWidth = width / 60;

        bounds = new RectF();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#e24000" , "#DC5322", "#df663b", "#dd7a55", "#dc8c6e", "#a67b68", "#e8cc07", "#034956", "#046072", "#028dac", "#07b9dd"});
        list.add(new String[]{"#e24000" , "#DC5322", "#df663b", "#dd7a55", "#dc8c6e", "#a67b68", "#FDAA8E", "#7e388a", "#4a2251", "#330E42", "#270831"});
        list.add(new String[]{"#e24000" , "#DC5322", "#df663b", "#dd7a55", "#dc8c6e", "#a67b68", "#FDAA8E", "#034956", "#046072", "#028dac", "#07b9dd"});
        list.add(new String[]{"#e24000" , "#DC5322", "#df663b", "#dd7a55", "#dc8c6e", "#a67b68", "#e8cc07", "#7e388a", "#4a2251", "#330E42", "#270831"});
        list.add(new String[]{"#1ac7bc" , "#22aca3", "#2e958e", "#3f817c", "#357d7b", "#3d6362", "#dd7a55", "#7e388a", "#4a2251", "#330E42", "#270831"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas){
        // Each band starts at the running sum of the earlier bands' heights, and every term is its
        // own integer division. For a height of 1920 the band heights are 480, 240, 147, 106, 83,
        // 71, 71, 128 and 192, so the first nine bands end at y = 1518. The last band fills the
        // remaining 402 pixels to the bottom, which makes the stack cover the full height whatever
        // rounding does.
        super.onDraw(canvas);

            int half_width = width / 3;


            //wave 1
            wavePaint.setColor(Color.parseColor(palette[0]));
            // Each rectangle is traced clockwise back to its start; the FILL style fills it
            // without an explicit close().
            wavePath.reset();
            wavePath.moveTo(0, 0);
            wavePath.lineTo(width, 0);
            wavePath.lineTo(width, height / 4);
            wavePath.lineTo(0, height / 4);
            wavePath.lineTo(0, 0);
            canvas.drawPath(wavePath, wavePaint);


            //wave 2
            wavePaint.setColor(Color.parseColor(palette[1]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4);
            wavePath.lineTo(width, height / 4);
            wavePath.lineTo(width, height / 4 + height / 8);
            wavePath.lineTo(0, height / 4 + height / 8);
            wavePath.lineTo(0, height / 4);
            canvas.drawPath(wavePath, wavePaint);

            //wave 3
            wavePaint.setColor(Color.parseColor(palette[2]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8);
            wavePath.lineTo(width, height / 4 + height / 8);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13);
            wavePath.lineTo(0, height / 4 + height / 8);
            canvas.drawPath(wavePath, wavePaint);

            //wave 4
            wavePaint.setColor(Color.parseColor(palette[3]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13);
            canvas.drawPath(wavePath, wavePaint);

            //wave 5
            wavePaint.setColor(Color.parseColor(palette[4]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13 + height / 18);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18);
            canvas.drawPath(wavePath, wavePaint);

            //wave 6
            wavePaint.setColor(Color.parseColor(palette[5]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23);
            canvas.drawPath(wavePath, wavePaint);



            //sun
            wavePaint.setColor(Color.parseColor(palette[6]));
            // The circle is centred on the top edge of band 6 and drawn after that band but before
            // bands 7 to 10, so those later bands hide its lower part. With width 1080 and height
            // 1920 it has radius 270 and centre y 1056, spanning y 786 to 1326. Band 7 starts at
            // 1127, so only the part from 786 to 1127 stays visible, lying over bands 4 to 6.
            canvas.drawCircle(
                    width / 2,
                    height / 4 + height / 8 + height / 13 + height / 18 + height / 23,
                    width / 4, wavePaint);

            //wave 7
            wavePaint.setColor(Color.parseColor(palette[7]));
            // Band 7 reuses height / 27, the same height as band 6; it starts where band 6 ends.
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27);
            canvas.drawPath(wavePath, wavePaint);

            //wave 8
            wavePaint.setColor(Color.parseColor(palette[8]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27);
            canvas.drawPath(wavePath, wavePaint);


            //wave 9
            wavePaint.setColor(Color.parseColor(palette[9]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15 + height / 10);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15 + height / 10);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15);
            canvas.drawPath(wavePath, wavePaint);


            //wave 10
            wavePaint.setColor(Color.parseColor(palette[10]));
            wavePath.reset();
            wavePath.moveTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15 + height / 10);
            wavePath.lineTo(width, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15 + height / 10);
            // Running to the full height, not to a further fraction, absorbs the pixels lost to
            // integer division in the terms above.
            wavePath.lineTo(width, height);
            wavePath.lineTo(0, height);
            wavePath.lineTo(0, height / 4 + height / 8 + height / 13 + height / 18 + height / 23 + height / 27 + height / 27 + height / 15 + height / 10);
            canvas.drawPath(wavePath, wavePaint);


        // Logs on every frame once all eleven shapes are drawn.
        Log.d("onDraw", "Complete");
    }

    @Override
    public boolean isWaveEnabled(){
        return true;
    }
}
