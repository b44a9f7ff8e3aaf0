/*
 * Builds a wallpaper view from one of six three-color palettes chosen by index, and at draw time
 * fills the whole canvas with a single fixed gray after the base class has drawn. The constructor
 * resolves the palette and sets a unit of one sixtieth of the width. It also prepares a vertical
 * gradient from the palette's second color to its first, a dithering paint and an anti-aliased
 * fill paint.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class GradientPatternView extends BaseWallpaperView {
    String[] colors;

    int width, height, unit;
    private final LinearGradient gradient;
    private Rect bounds;
    Path path;
    Paint fillPaint, ditherPaint;

    public GradientPatternView(Context context, int width, int height, int whichColor) {
        super(context);
        this.width = width;
        this.height = height;
        // Integer division: a 1080-pixel width gives a unit of 18, and any width under 60 gives 0.
        this.unit = width / 60;

        List<String[]> possibleColorList = getPossibleColorList();

        // An index outside 0..size-1 falls back to the first palette, so whichColor 6 with six
        // palettes selects palette 0.
        if (possibleColorList == null || !(whichColor >= 0 && whichColor < possibleColorList.size())) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(whichColor);
        }

        bounds = new Rect();
        path = new Path();
        ditherPaint = new Paint();
        ditherPaint.setDither(true);
        ditherPaint.setStyle(Paint.Style.FILL);

        // The gradient runs straight down the horizontal center, from a tenth of the height above
        // the top to the bottom. The second color holds until 5% of that span and blends into the
        // first by 40%. CLAMP then extends the first color to the bottom.
        gradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[0])},
                new float[]{.05f, .4f}, Shader.TileMode.CLAMP);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{
                "#262626", "#b1afad", "#ca163c",
        });

        list.add(new String[]{
                "#EAA852", "#D88C8C", "#96BFC1",
        });

        list.add(new String[]{
                "#e75874", "#fbcbc9", "#be1558",
        });

        list.add(new String[]{
                "#c66b3d", "#c4a35a", "#26495c",
        });

        list.add(new String[]{
                "#1868ae", "#c6d7eb", "#d9a5b3",
        });

        list.add(new String[]{
                "#da68a0", "#77c593", "#ed3572",
        });


        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the entire clip with one opaque gray whichever palette was selected.
        canvas.drawColor(Color.parseColor("#b1afad"));
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
