/*
 * Draws a fixed circuit-like pattern in one translucent color over black. The constructor picks
 * the color, derives integer positions from width, height and unit = width/35, and builds one Path
 * of stepped polylines and straight strokes a single time. onDraw only paints: black, the path
 * twice (a wide glow, then the thin line), and eleven filled dots on the inner line ends. Every
 * coordinate is fixed at construction.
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

/**
 * Circuit-like line pattern with dots at the line ends
 */
public class GridPatternView extends BaseWallpaperView {

    /**
     * strokePaint draws the thin line, glowPaint a wider copy under it, dotPaint the end dots; all
     * use colors[0].
     */
    Paint strokePaint, glowPaint, dotPaint;
    int width;
    /**
     * unit is width/35 and the rest are its multiples, so every jog scales with width: 30, 60, 90
     * and 120 px at width 1080.
     */
    int unit, doubleUnit, tripleUnit, quadUnit;
    // Horizontal positions
    int halfWidth, thirdWidth, fifthWidth, sixthWidth, eighthWidth, fourFifthsWidth, fiveSixthsWidth, sevenEighthsWidth;
    // Vertical positions
    int halfHeight, twoThirdsHeight, thirdHeight, fifthHeight, eighthHeight, sevenEighthsHeight;
    Path path;
    String colors[];
    long startTime = System.currentTimeMillis();

    public GridPatternView(Context context, int width, int height, int colorList, String rndColor) {
        super(context);

        // rndColor is taken only when colorList is -1 and it is non-null; it gets the same two
        // leading digits every palette entry has, so it must be six hex digits for
        // Color.parseColor to accept it.
        if (supportsRandomColor() && colorList == -1 && rndColor != null) {
            colors = new String[]{"#26" + rndColor};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any other index outside the list, including -1 without rndColor, falls back to the
            // first palette.
            if (possibleColorList != null && colorList>=0 && colorList<possibleColorList.size())
                colors = possibleColorList.get(colorList);
            else
                colors = possibleColorList.get(0);
        }

        this.width = width;
        unit = width/35;
        doubleUnit = unit * 2;
        tripleUnit = unit * 3;
        quadUnit = unit * 4;
        int fiveUnit = unit * 5;
        int sixUnit = unit * 6;
        int sevenUnit = unit * 7;
        int tenUnit = unit * 10;


        halfWidth = width/2;
        thirdWidth = width/3;
        fifthWidth = width/5;
        sixthWidth = width/6;
        eighthWidth = width/8;
        fourFifthsWidth = width*4/5;
        fiveSixthsWidth = width*5/6;
        sevenEighthsWidth = width*7/8;

        halfHeight = height/2;
        twoThirdsHeight = height*2/3;
        thirdHeight = height/3;
        fifthHeight = height/5;
        eighthHeight = height/8;
        sevenEighthsHeight = height*7/8;
        int quarterHeight = height/4;
        // The cast truncates, so for non-negative height this equals height/11; 1920 gives 174.
        int elevenHeight = (int)(height/11.0);
        int thirteenHeight = (int)(height/13.0);
        int threeQuartersHeight = height*3/4;
        int tenElevenHeight = height*10/11;
        int sixthHeight = height/6;
        int fourFifthsHeight = height*4/5;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Corners are rounded with a fixed 30 px radius, not scaled by unit.
        strokePaint.setPathEffect(new CornerPathEffect(30));
        strokePaint.setAntiAlias(true);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set() copies every attribute of strokePaint, cap, join and path effect included, so the
        // glow differs only in its 10 px width.
        glowPaint.set(strokePaint);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(10);

        // Each moveTo below starts an unconnected polyline on a screen edge; onDraw never rebuilds
        // this path.
        path = new Path();

        // left
        path.moveTo(sixthWidth, 0f);
        path.lineTo(sixthWidth, thirteenHeight);
        path.lineTo(sixthWidth + tripleUnit, thirteenHeight);
        path.lineTo(sixthWidth + tripleUnit, sixthHeight);
        path.lineTo(sixthWidth + fiveUnit, sixthHeight);

        path.lineTo(sixthWidth + fiveUnit, quarterHeight + doubleUnit);
        path.lineTo(sixthWidth + doubleUnit, quarterHeight + doubleUnit);
        path.lineTo(sixthWidth + doubleUnit, quarterHeight + sevenUnit);
        path.lineTo(sixthWidth - unit, quarterHeight + sevenUnit);
        path.lineTo(sixthWidth - unit, halfHeight - quadUnit);
        path.lineTo(sixthWidth + unit, halfHeight - quadUnit);
        path.lineTo(sixthWidth + unit, twoThirdsHeight - quadUnit);

        // middle
        path.moveTo(halfWidth, 0f);
        path.lineTo(halfWidth, elevenHeight);
        path.lineTo(halfWidth + fiveUnit, elevenHeight);
        path.lineTo(halfWidth + fiveUnit, quarterHeight);
        path.lineTo(halfWidth + doubleUnit, quarterHeight);
        path.lineTo(halfWidth + doubleUnit, quarterHeight + sevenUnit);
        path.lineTo(halfWidth, quarterHeight + sevenUnit);
        path.lineTo(halfWidth, halfHeight - quadUnit);
        path.lineTo(halfWidth, halfHeight + unit);

        // right
        path.moveTo(width - tripleUnit, 0);
        path.lineTo(width - tripleUnit, elevenHeight);
        path.lineTo(width - unit, elevenHeight);
        path.lineTo(width - unit, quarterHeight - quadUnit);
        path.lineTo(width - quadUnit, quarterHeight - quadUnit);
        path.lineTo(width - quadUnit, quarterHeight);
        path.lineTo(width - sevenUnit, quarterHeight);
        path.lineTo(width - sevenUnit, quarterHeight + sixUnit);
        path.lineTo(width - unit * 5, quarterHeight + sixUnit);
        path.lineTo(width - unit * 5, quarterHeight + tenUnit);
        path.lineTo(width - tripleUnit, quarterHeight + tenUnit);
        path.lineTo(width - tripleUnit, twoThirdsHeight);

        // very right
        path.moveTo(fiveSixthsWidth, height);
        path.lineTo(fiveSixthsWidth, height - tripleUnit);
        path.lineTo(fiveSixthsWidth - quadUnit, height - tripleUnit);
        path.lineTo(fiveSixthsWidth - quadUnit, fourFifthsHeight);
        path.lineTo(fiveSixthsWidth - doubleUnit, fourFifthsHeight);
        // height*4/6 equals twoThirdsHeight, so this point and the next form a horizontal step on
        // that row.
        path.lineTo(fiveSixthsWidth - doubleUnit, height*4/6);

        path.lineTo(fiveSixthsWidth, twoThirdsHeight);
        path.lineTo(fiveSixthsWidth, halfHeight);

        // one more middle
        path.moveTo(halfWidth - tripleUnit, height);
        path.lineTo(halfWidth - tripleUnit, tenElevenHeight);
        path.lineTo(halfWidth - unit, tenElevenHeight);
        path.lineTo(halfWidth - unit, threeQuartersHeight + quadUnit);
        path.lineTo(halfWidth - quadUnit, threeQuartersHeight + quadUnit);
        path.lineTo(halfWidth - quadUnit, threeQuartersHeight);
        path.lineTo(halfWidth - sevenUnit, threeQuartersHeight);
        path.lineTo(halfWidth - sevenUnit, threeQuartersHeight - sixUnit);
        path.lineTo(halfWidth - fiveUnit, threeQuartersHeight - sixUnit);
        path.lineTo(halfWidth - fiveUnit, threeQuartersHeight - tenUnit);
        path.lineTo(halfWidth - tripleUnit, threeQuartersHeight - tenUnit);
        path.lineTo(halfWidth - tripleUnit, thirdHeight);

        // a few separate lines
        path.moveTo(0, fifthHeight);
        // Six straight strokes, each running inward from an edge; their inner ends get the
        // remaining dots.
        path.lineTo(fifthWidth, fifthHeight);
        path.moveTo(width, sevenEighthsHeight);
        path.lineTo(fourFifthsWidth, sevenEighthsHeight);
        path.moveTo(eighthWidth, height);
        path.lineTo(eighthWidth, halfHeight + unit);
        path.moveTo(width, thirdHeight - doubleUnit);
        path.lineTo(sevenEighthsWidth, thirdHeight - doubleUnit);
        path.moveTo(0, sevenEighthsHeight);
        path.lineTo(thirdWidth, sevenEighthsHeight);
        path.moveTo(fourFifthsWidth, 0);
        path.lineTo(fourFifthsWidth, eighthHeight);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(4);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(30));
        dotPaint.setAntiAlias(true);
        // FILL_AND_STROKE replaces the STROKE style set above, so dots are solid and the 4 px
        // stroke adds 2 px to their radius.
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Twenty one-color palettes, each a single string parsed by Color.parseColor.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;

    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        c.drawColor(Color.BLACK);

        // The glow goes down first and the thin line over it; both are translucent, so the line's
        // center blends twice and comes out stronger.
        c.drawPath(path, glowPaint);
        c.drawPath(path, strokePaint);

        // Each dot sits on the inner end of one of the eleven lines built in the constructor; the
        // 20 px radius does not scale with width.
        c.drawCircle(sixthWidth + unit, twoThirdsHeight-quadUnit, 20.0f, dotPaint);
        c.drawCircle(halfWidth, halfHeight + unit, 20.0f, dotPaint);
        c.drawCircle(width-tripleUnit, twoThirdsHeight, 20.0f, dotPaint);
        c.drawCircle(fiveSixthsWidth, halfHeight, 20.0f, dotPaint);
        c.drawCircle(halfWidth-tripleUnit, thirdHeight, 20.0f, dotPaint);
        c.drawCircle(thirdWidth, sevenEighthsHeight, 20.0f, dotPaint);
        c.drawCircle(sevenEighthsWidth, thirdHeight-doubleUnit, 20.0f, dotPaint);
        c.drawCircle(fifthWidth, fifthHeight, 20.0f, dotPaint);
        c.drawCircle(fourFifthsWidth, sevenEighthsHeight, 20.0f, dotPaint);
        c.drawCircle(eighthWidth, halfHeight + unit, 20.0f, dotPaint);
        c.drawCircle(fourFifthsWidth, eighthHeight, 20.0f, dotPaint);
    }

    @Override
    public boolean supportsRandomColor() { return true; }
}
