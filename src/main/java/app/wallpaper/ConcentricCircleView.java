/*
 * Fills the view with concentric discs centred above the top edge. The largest is painted first
 * and each smaller one over it, so the colours show as arc-shaped bands. The constructor picks a
 * palette of fourteen hex shades, stored without a leading '#', by colorIndex and falls back to
 * the first. onDraw walks that palette from index 0 as the radius shrinks, then logs how many
 * milliseconds the draw took.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class ConcentricCircleView extends BaseWallpaperView {

    long drawStartTime;
    private final String[] colors;
    int width, height;
    Paint paint;

    public ConcentricCircleView(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();

        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            // default fallback
            colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;

        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every palette holds exactly 14 shades, ordered dark to light, so the outermost band gets
        // the darkest shade; the draw loop indexes them in order.
        List<String[]> list = new LinkedList<>();

        // Warm reds/oranges
        list.add(new String[]{
                "82321c",
                "983b21",
                "ae4326",
                "c34c2a",
                "d9542f",
                "dd6544",
                "e17659",
                "e4876d",
                "e89882",
                "ecaa97",
                "f0bbac",
                "f4ccc1",
                "f7ddd5",
                "fbeeea"
        });

        // Reds
        list.add(new String[]{
                "400000",
                "660000",
                "890000",
                "B30000",
                "CE0000",
                "E80404",
                "EB1212",
                "F04343",
                "FF6C6C",
                "F98585",
                "FFA1A1",
                "FFB9B9",
                "FAD1D1",
                "FFE4E4"
        });

        // Teal gradient
        list.add(new String[]{
                "006666",
                "008080",
                "008E8E",
                "009B9B",
                "00AEAE",
                "00B9B9",
                "00C9C9",
                "00D5D5",
                "00E2E2",
                "00EFEF",
                "00FAFA",
                "33FFFF",
                "70FFFF",
                "B6FFFF"
        });

        // Dark to light gray gradient
        list.add(new String[]{
                "202020", "404040", "505050", "616161", "696969",
                "7A7A7A", "909090", "A5A5A5", "B2B2B2", "C1C1C1",
                "D0D0D0", "E1E1E1", "EEEEEE", "FDFDFD"
        });

        return list;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStartTime = System.currentTimeMillis();
        int unit = width/60;

        int l = (width) / 2;
        int t = -height / 8;
        // The start radius reaches past the bottom edge by six units; for 1080 x 2340 it is 108 +
        // 2340 + 292 = 2740.
        int b = unit * 6 + height + height / 8;
        int index=0;

        // circles centred above the top edge, shrinking outward-in
        while (b > 0) {
            // The palette entries lack the '#' that parseColor needs, so it is prepended here.
            paint.setColor(Color.parseColor("#" + colors[index]));
            canvas.drawCircle(l, t, b, paint);
            b = b - height / 9;
            index++;
        }

        Log.d("wallpaperTime",this.getClass().getSimpleName()+"-"+(System.currentTimeMillis()-drawStartTime));
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
