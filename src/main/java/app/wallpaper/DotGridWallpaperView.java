/*
 * Paints a black background covered by a regular grid of translucent filled dots in one colour,
 * taken either from a fixed preset list or from a caller-supplied custom hex value. The
 * constructor resolves the colour and builds the paints once. onDraw then reads only the stored
 * width and height, so the sizes passed in must be the view's drawing size for the grid to fill
 * it.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.common.LauncherUtils;

public class DotGridWallpaperView extends BaseWallpaperView {
    private Paint strokePaint, fillPaint;
    private Path path;
    long startTime = System.currentTimeMillis();
    SharedPreferences prefs;
    String[] colors;
    Context context;
    int width, height;

    public DotGridWallpaperView(Context context, int width, int height, int colorIndex,String customColor) {
        super(context);

        // A colour index of -1 selects the custom colour, drawn at the same translucency as the presets
        if (supportsCustomColor() && colorIndex==-1 && customColor!=null) {
            // customColor is expected as six hex digits without a leading '#', so prefixing "#26"
            // yields an #AARRGGBB string that Color.parseColor accepts; any other form makes
            // parseColor throw when the paints are built below.
            colors = new String[]{"#26"+customColor};
        } else {
            List<String[]> colorlist = getPossibleColorList();
            // Any index outside the list, including -1 when no custom colour applies, falls back
            // to the first preset instead of failing.
            if (colorlist != null && colorIndex >= 0 && colorIndex < colorlist.size())
                colors = getPossibleColorList().get(colorIndex);

            else
                colors = getPossibleColorList().get(0);
        }

        this.context = context;
        prefs = LauncherUtils.getPrefs(context);

        this.width = width;
        this.height = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        int strokeWidth2 = (width / 60);

        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(30));

    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});

        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});

        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});

        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // The steps are height/30 and width/15, so the loops advance only if height is at least 30
        // and width at least 15. For 1080x1920 the rows run 0, 64, ..., 1856 (30 rows) and the
        // columns 0, 72, ..., 1080 (16 columns; the <= keeps the right edge). Radius 36 makes
        // horizontal neighbours touch while rows overlap, and the 0x26 alpha makes the overlaps
        // look denser.
        for (int i = 0; i < height; i += height / 30) {
            for (int j = 0; j <= width; j += width / 15) {
                canvas.drawCircle(j, i, width / 30, fillPaint);
            }

        }
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
