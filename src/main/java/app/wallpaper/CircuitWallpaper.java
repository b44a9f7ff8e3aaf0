/*
 * Draws a static circuit-board pattern of glowing right-angled traces on black. The constructor
 * picks one translucent colour, sets up a blurred stroke paint and builds every trace into a
 * single Path scaled from the given width and height. onDraw only clears to black and strokes that
 * prebuilt path, so no geometry is rebuilt per frame. All trace coordinates come from a unit of
 * width/35 and from integer fractions of width and height, so the layout stretches with the
 * screen. The path is never rebuilt after construction, so it keeps the size passed to the
 * constructor.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public class CircuitWallpaper extends BaseWallpaperView {
    Context context;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#400BD318"});
        colorList.add(new String[]{"#40FFCD02"});
        colorList.add(new String[]{"#40FF0000"});
        colorList.add(new String[]{"#4087CEFA"});
        colorList.add(new String[]{"#4001FDD7"});

        colorList.add(new String[]{"#40FF2D55"});
        colorList.add(new String[]{"#40C86EDF"});
        colorList.add(new String[]{"#40808000"});
        colorList.add(new String[]{"#40F0A30A"});
        colorList.add(new String[]{"#40A04000"});
        colorList.add(new String[]{"#40CCCCCC"});
        colorList.add(new String[]{"#4076608A"});
        colorList.add(new String[]{"#4087794E"});
        colorList.add(new String[]{"#40D80073"});
        colorList.add(new String[]{"#406D8764"});

        colorList.add(new String[]{"#40825A2C"});
        colorList.add(new String[]{"#404d79ff"});
        colorList.add(new String[]{"#40ff6600"});
        colorList.add(new String[]{"#406A00FF"});
        colorList.add(new String[]{"#401BA1E2"});
        return colorList;
    }

    private final String[] colors;
    int width;
    int height;
    private Paint paint;
    private Path path;
    long startTime = System.currentTimeMillis();

    SharedPreferences prefs;

    public CircuitWallpaper(Context context, int width, int height, int colorIndex,
                            String primaryColor) {
        super(context);
        // A custom colour is used only when colorIndex is -1 and primaryColor is non-null; "#40"
        // is prepended, so primaryColor must be six hex digits, e.g. "00FF00" gives "#4000FF00".
        // An invalid string makes Color.parseColor throw IllegalArgumentException when the paint
        // is set up below. Any other colorIndex that is in range picks that palette entry, and any
        // out-of-range index, such as 99, falls back to the first entry.
        if (isCustomColorSupported() && colorIndex == -1 && primaryColor != null) {
            colors = new String[]{"#40" + primaryColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }
        this.context = context;
        prefs = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Integer division sets the step size for every jog in the traces; for a width of 1080,
        // unit is 30, so _3unit is 90 and _10unit is 300. A width below 35 gives a unit of 0,
        // which collapses every offset onto the fraction lines.
        int unit = width / 35;
        int _2unit = unit * 2;
        int _3unit = unit * 3;
        int _4unit = unit * 4;
        int _5unit = unit * 5;
        int _6unit = unit * 6;
        int _7unit = unit * 7;
        int _10unit = unit * 10;
        // The anchor lines are integer fractions, and the products multiply before they divide so
        // they round only once. For 1080 by 1920: _1Sixth is 180, horizontalCenter is 540, _5_6 is
        // 900, _1_13Height is 147 (1920/13 is about 147.7, truncated), and verticalCenter is 960.
        int horizontalCenter = width / 2;
        int _1Third = width / 3;
        int _1Fifth = width / 5;
        int _1Sixth = width / 6;
        int _1_8 = width / 8;
        int _4_5 = width * 4 / 5;
        int _5_6 = width * 5 / 6;
        int _7_8 = width * 7 / 8;
        int verticalCenter = height / 2;
        int _2ThirdsHeight = height * 2 / 3;
        int _1ThirdHeight = height / 3;
        int _1QuarterHeight = height / 4;
        int _1FifthHeight = height / 5;
        int _1SixthHeight = height / 6;
        int _1EighthHeight = height / 8;
        int _1_11Height = height / 11;
        int _1_13Height = height / 13;
        int _3QuartersHeight = height * 3 / 4;
        int _4_5Height = height * 4 / 5;
        int _7_8Height = height * 7 / 8;
        int _10_11Height = height * 10 / 11;

        // Round joins and caps soften the 90-degree corners. The OUTER blur draws a 5-pixel fuzzy
        // halo outside the stroke and nothing inside it, which gives the traces their glow.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        MaskFilter mMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER);
        paint.setMaskFilter(mMaskFilter);

        path = new Path();
        // The first trace enters from the top edge at one sixth of the width and steps downward in
        // alternating horizontal and vertical segments. For 1080 by 1920 it starts (180,0) →
        // (180,147) → (270,147) → (270,320) and so on.
        path.moveTo(_1Sixth, 0);
        path.lineTo(_1Sixth, _1_13Height);
        path.lineTo(_1Sixth + _3unit, _1_13Height);
        path.lineTo(_1Sixth + _3unit, _1SixthHeight);
        path.lineTo(_1Sixth + _5unit, _1SixthHeight);
        path.lineTo(_1Sixth + _5unit, _1QuarterHeight + _2unit);
        path.lineTo(_1Sixth + _2unit, _1QuarterHeight + _2unit);
        path.lineTo(_1Sixth + _2unit, _1QuarterHeight + _7unit);
        path.lineTo(_1Sixth - unit, _1QuarterHeight + _7unit);
        path.lineTo(_1Sixth - unit, verticalCenter - _4unit);
        path.lineTo(_1Sixth + unit, verticalCenter - _4unit);
        path.lineTo(_1Sixth + unit, _2ThirdsHeight - _4unit);

        // The second trace starts at the top centre and ends just below the vertical centre. Its
        // last two points lie on the same vertical line, so they extend one straight segment.
        path.moveTo(horizontalCenter, 0);
        path.lineTo(horizontalCenter, _1_11Height);
        path.lineTo(horizontalCenter + _5unit, _1_11Height);
        path.lineTo(horizontalCenter + _5unit, _1QuarterHeight);
        path.lineTo(horizontalCenter + _2unit, _1QuarterHeight);
        path.lineTo(horizontalCenter + _2unit, _1QuarterHeight + _7unit);
        path.lineTo(horizontalCenter, _1QuarterHeight + _7unit);
        path.lineTo(horizontalCenter, verticalCenter - _4unit);
        path.lineTo(horizontalCenter, verticalCenter + unit);

        // The third trace hugs the right edge, jogging between 1 and 7 units in from it, and ends
        // at two thirds of the height.
        path.moveTo(width - _3unit, 0);
        path.lineTo(width - _3unit, _1_11Height);
        path.lineTo(width - unit, _1_11Height);
        path.lineTo(width - unit, _1QuarterHeight - _4unit);
        path.lineTo(width - _4unit, _1QuarterHeight - _4unit);
        path.lineTo(width - _4unit, _1QuarterHeight);
        path.lineTo(width - _7unit, _1QuarterHeight);
        path.lineTo(width - _7unit, _1QuarterHeight + _6unit);
        path.lineTo(width - _5unit, _1QuarterHeight + _6unit);
        path.lineTo(width - _5unit, _1QuarterHeight + _10unit);
        path.lineTo(width - _3unit, _1QuarterHeight + _10unit);
        path.lineTo(width - _3unit, _2ThirdsHeight);

        // The fourth trace rises from the bottom edge at five sixths of the width and ends at the
        // vertical centre.
        path.moveTo(_5_6, height);
        path.lineTo(_5_6, height - _3unit);
        path.lineTo(_5_6 - _4unit, height - _3unit);
        path.lineTo(_5_6 - _4unit, _4_5Height);
        path.lineTo(_5_6 - _2unit, _4_5Height);
        path.lineTo(_5_6 - _2unit, _2ThirdsHeight);
        path.lineTo(_5_6, _2ThirdsHeight);
        path.lineTo(_5_6, verticalCenter);

        // The fifth trace copies the third trace's x offsets (3, 1, 4, 7, 5, 3 units), now
        // measured left from the centre instead of from the right edge. Its y offsets are flipped
        // around three quarters of the height, so it climbs from the bottom edge and ends at one
        // third of the height.
        path.moveTo(horizontalCenter - _3unit, height);
        path.lineTo(horizontalCenter - _3unit, _10_11Height);
        path.lineTo(horizontalCenter - unit, _10_11Height);
        path.lineTo(horizontalCenter - unit, _3QuartersHeight + _4unit);
        path.lineTo(horizontalCenter - _4unit, _3QuartersHeight + _4unit);
        path.lineTo(horizontalCenter - _4unit, _3QuartersHeight);
        path.lineTo(horizontalCenter - _7unit, _3QuartersHeight);
        path.lineTo(horizontalCenter - _7unit, _3QuartersHeight - _6unit);
        path.lineTo(horizontalCenter - _5unit, _3QuartersHeight - _6unit);
        path.lineTo(horizontalCenter - _5unit, _3QuartersHeight - _10unit);
        path.lineTo(horizontalCenter - _3unit, _3QuartersHeight - _10unit);
        path.lineTo(horizontalCenter - _3unit, _1ThirdHeight);

        // Length of the connected traces only, measured before the short lines below are added
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // PathMeasure.getLength returns the length of the contour it is positioned on. Right after
        // construction that is the first contour, the trace begun by the first moveTo.
        pathLength = pathMeasure.getLength();

        // Each moveTo here starts a separate straight stub that is not joined to any trace. For
        // example, the stub at 182 runs from the right edge in to four fifths of the width at
        // seven eighths of the height.
        path.moveTo(0, _1FifthHeight);
        path.lineTo(_1Fifth, _1FifthHeight);

        path.moveTo(width, _7_8Height);
        path.lineTo(_4_5, _7_8Height);

        path.moveTo(_1_8, height);
        path.lineTo(_1_8, verticalCenter + unit);

        path.moveTo(width, _1ThirdHeight - _2unit);
        path.lineTo(_7_8, _1ThirdHeight - _2unit);

        path.moveTo(0, _7_8Height);
        path.lineTo(_1Third, _7_8Height);

        path.moveTo(_4_5, 0);
        path.lineTo(_4_5, _1EighthHeight);

    }

    float pathLength;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper18(canvas);
    }

    private void setWallPaper18(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isCustomColorSupported() {
        return true;
    }
}
