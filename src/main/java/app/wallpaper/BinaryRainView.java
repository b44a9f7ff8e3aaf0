/*
 * Draws a static scene of curved shapes and rounded rectangles over a solid background, then
 * covers the whole canvas with columns of random 0 and 1 digits. The constructor picks one
 * three-color palette by index, derives every layout measure from the view width and height, and
 * builds all paints once. onDraw only reads those fields, except that it replaces the shared path
 * and draws new digits from the shared Random. Because the digits are chosen again on every draw,
 * each redraw shows a different pattern while the shapes stay put.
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
import java.util.Random;

public class BinaryRainView extends BaseWallpaperView {

    long startTime = System.currentTimeMillis();
    /**
     * The palette chosen in the constructor. Index 0 colors the highlight and digit paints, index
     * 1 the background, corner and accent paints, and index 2 the dim, alternate-corner and line
     * paints.
     */
    private final String[] colors;

    /**
     * The colors are resolved and every paint is built here, so onDraw does no color parsing
     * except for the background.
     */
    public BinaryRainView(Context context, int width, int height, int colorNum) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette. For example, colorNum 22 or
        // -1 both give the first entry, because the list holds 22 entries (indexes 0 to 21).
        if (possibleColorList == null || colorNum < 0 || colorNum >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(colorNum);
        }

        this.width = width;
        this.height = height;

        // All layout units use integer division, so they are truncated. For width 1080: unit is
        // 30, unitDouble 60, unitTriple 90, unitQuad 120, unitHalf 15 and unitQuarter 7.
        unit = width / 35;
        unitDouble = 2 * unit;
        unitTriple = 3 * unit;
        unitQuad = 4 * unit;
        unitHalf = unit / 2;
        unitQuarter = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        sixthWidth = width / 6;
        eighthWidth = width / 8;
        // Multiplying before dividing keeps the fraction exact up to the final truncation. For
        // width 1080, width * 4 / 5 gives 864.
        fourFifthsWidth = width * 4 / 5;
        fiveSixthsWidth = width * 5 / 6;
        sevenEighthsWidth = width * 7 / 8;
        halfHeight = height / 2;
        twoThirdsHeight = height * 2 / 3;
        thirdHeight = height / 3;
        fifthHeight = height / 5;
        eighthHeight = height / 8;
        sevenEighthsHeight = height * 7 / 8;

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // palette entry must be a valid color string.
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setDither(true);
        dimPaint.setColor(Color.parseColor(colors[2]));
        dimPaint.setStrokeWidth(4f);
        dimPaint.setStyle(Paint.Style.FILL);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setDither(true);
        cornerPaint.setColor(Color.parseColor(colors[1]));
        cornerPaint.setStrokeWidth(4f);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The corner effect rounds each sharp joint of a path with a 15-pixel radius, which turns
        // the closed rectangles drawn later into rounded ones.
        cornerPaint.setPathEffect(new CornerPathEffect(15));

        cornerPaintAlt = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaintAlt.setDither(true);
        cornerPaintAlt.setColor(Color.parseColor(colors[2]));
        cornerPaintAlt.setStrokeWidth(4f);
        cornerPaintAlt.setStyle(Paint.Style.FILL);
        cornerPaintAlt.setPathEffect(new CornerPathEffect(15));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This copies every setting of cornerPaint, including its corner effect, and then
        // overrides only the color and stroke width. It must therefore run after cornerPaint is
        // fully configured.
        highlightPaint.set(cornerPaint);
        highlightPaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setStrokeWidth(10f);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[2]));
        linePaint.setStrokeWidth(4f);
        linePaint.setStyle(Paint.Style.FILL);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colors[1]));
        accentPaint.setStrokeWidth(4f);
        accentPaint.setStyle(Paint.Style.FILL);

        labelPaintLarge = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaintLarge.setStyle(Paint.Style.FILL);
        labelPaintLarge.setColor(Color.parseColor(colors[0]));
        // The large digits are as tall as the vertical step between rows (unitDouble), so
        // neighbouring rows nearly touch. The small digits are half that size.
        labelPaintLarge.setTextSize(unitDouble);

        labelPaintSmall = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaintSmall.setStyle(Paint.Style.FILL);
        labelPaintSmall.setColor(Color.parseColor(colors[0]));
        labelPaintSmall.setTextSize(unit);

        // One generator serves every frame. Each onDraw draws new values from it, so the digits
        // change on every redraw.
        random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#33000000", "#FFFFFF", "#000000"});
        possibleColorList.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        possibleColorList.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        possibleColorList.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        possibleColorList.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        possibleColorList.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        possibleColorList.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        possibleColorList.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
        possibleColorList.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        possibleColorList.add(new String[]{"#33808000", "#33808000", "#33A04000"});
        possibleColorList.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
        possibleColorList.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        possibleColorList.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
        possibleColorList.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        possibleColorList.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        possibleColorList.add(new String[]{"#33D80073", "#000000", "#33D80073"});
        possibleColorList.add(new String[]{"#336D8764", "#000000", "#336D8764"});
        possibleColorList.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});
        possibleColorList.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});
        possibleColorList.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
        possibleColorList.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});
        possibleColorList.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});
        return possibleColorList;
    }

    /**
     * All paints are built in the constructor, and onDraw only reads them.
     */
    Paint dimPaint, cornerPaint, cornerPaintAlt, highlightPaint, linePaint, accentPaint;
    Paint labelPaintLarge, labelPaintSmall;
    /**
     * onDraw replaces this with a new Path for each of the first three shapes and then resets and
     * reuses it for the rest.
     */
    Path path;
    Random random;

    /**
     * These hold the view size passed to the constructor, not the measured view size.
     */
    int width, height;
    int unit, unitDouble, unitTriple, unitQuad, unitHalf, unitQuarter;
    int halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
    int sixthWidth, eighthWidth, fourFifthsWidth, fiveSixthsWidth, sevenEighthsWidth;
    int halfHeight, twoThirdsHeight, thirdHeight, fifthHeight, eighthHeight, sevenEighthsHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Filling the whole canvas first erases the previous frame before anything else is drawn.
        canvas.drawColor(Color.parseColor(colors[1]));

        // Lines
        path = new Path();
        // Three quadratic curves run from the centre up to the left, across the top and back to
        // the centre, which closes a loop that is then filled.
        path.moveTo(width / 2, height / 2);
        path.quadTo(width * 34 / 100, height * 42 / 100, width / 4 + unit, height / 3);
        path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - unitTriple, height / 3);
        path.quadTo(width - width * 34 / 100, height * 40 / 100, width / 2, height / 2);
        canvas.drawPath(path, linePaint);

        // A smaller loop, moved up by height/40 and inset by a unit, is filled over the first one
        // in the accent color.
        path = new Path();
        path.moveTo(width / 2, height / 2 - height / 40);
        path.quadTo(width * 37 / 100, height * 42 / 100, width / 4 + unit * 2, height / 3);
        path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - unitQuad, height / 3);
        path.quadTo(width - width * 34 / 100 - unit, height * 40 / 100, width / 2, height / 2 - height / 40);
        canvas.drawPath(path, accentPaint);

        path = new Path();
        // A straight top edge and one curve back to the start form a bowl shape above the centre.
        // For width 1080, height 1920 and unit 30, the top edge runs from x 387 to 648 at y 640.
        path.moveTo(width * 2 / 5 - unit * 3 / 2, height / 2 - height / 6);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20, width * 2 / 5 - unit * 3 / 2, height / 2 - height / 6);
        canvas.drawPath(path, linePaint);

        // Tails
        path.reset();
        // The right tail mirrors this one about the vertical centre. Each tail's bottom edge is at
        // 67 percent of the height and ends at the centre line.
        path.moveTo(width / 2 - unit, height / 2);
        path.quadTo(width * 36 / 100 - unit, height * 45 / 100, width * 28 / 100, height * 38 / 100);
        path.quadTo(width * 5 / 100 - unit, height * 50 / 100, unit, height * 67 / 100);
        path.lineTo(width / 2, height * 67 / 100);
        canvas.drawPath(path, dimPaint);

        path.reset();
        path.moveTo(width - width / 2 + unit / 2, height / 2);
        path.quadTo(width - width * 36 / 100 + unit / 2, height * 45 / 100, width - width * 32 / 100, height * 38 / 100);
        path.quadTo(width - width * 5 / 100 + unit / 2, height * 50 / 100, width - unit, height * 67 / 100);
        path.lineTo(width - width / 2, height * 67 / 100);
        canvas.drawPath(path, dimPaint);

        // Rounded Rectangles
        path.reset();
        // Each rounded rectangle is an outer shape in cornerPaint with an inner shape inset by
        // unit in cornerPaintAlt, which leaves a unit-wide border. For 1080 by 1920, the outer box
        // spans x 216 to 864 and y 864 to 1248.
        path.moveTo(width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height * 65 / 100);
        path.lineTo(width / 5, height * 65 / 100);
        path.lineTo(width / 5, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.lineTo(width - width / 5 - unit, height / 2 - height / 20 + unit);
        path.lineTo(width - width / 5 - unit, height * 65 / 100 - unit);
        path.lineTo(width / 5 + unit, height * 65 / 100 - unit);
        path.lineTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.close();
        canvas.drawPath(path, cornerPaintAlt);


        // Rounded Rectangle Headers
        path.reset();
        // The header band is wider than the box above it (a sixth of the width in from each side)
        // and is drawn after it, so it covers the box's lower edge.
        path.moveTo(width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 65 / 100 - height / 50);
        path.close();
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(width / 6 + unit, height * 65 / 100 + unit - height / 50);
        path.lineTo(width - width / 6 - unit, height * 65 / 100 + unit - height / 50);
        path.lineTo(width - width / 6 - unit, height * 70 / 100 - unit - height / 50);
        path.lineTo(width / 6 + unit, height * 70 / 100 - unit - height / 50);
        path.lineTo(width / 6 + unit, height * 65 / 100 + unit - height / 50);
        path.close();
        canvas.drawPath(path, cornerPaintAlt);

        // Inset Rectangles
        path.reset();
        // These two small boxes are mirror images, each 6 units wide, and sit inside the lower
        // part of the large rectangle. Their inner shapes are inset by half a unit instead of a
        // full unit.
        path.moveTo(width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + unit * 6, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + unit * 6, height * 65 / 100);
        path.lineTo(width / 4, height * 65 / 100);
        path.lineTo(width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(width / 4 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + unit * 5 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + unit * 5 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, cornerPaintAlt);

        path.reset();
        path.moveTo(width - width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - unit * 6, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - unit * 6, height * 65 / 100);
        path.lineTo(width - width / 4, height * 65 / 100);
        path.lineTo(width - width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, cornerPaint);

        path.reset();
        path.moveTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - unit * 6 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - unit * 6 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, cornerPaintAlt);

        // Code Lines
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", 0, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", fifteenthWidth, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", seventhWidth, i, labelPaintSmall);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", fifthWidth - unitQuarter, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", quarterWidth + unitHalf, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", thirdWidth, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", thirdWidth + unitDouble, i, labelPaintSmall);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", thirdWidth + unit * 4, i, labelPaintSmall);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", halfWidth, i, labelPaintSmall);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", halfWidth + unitDouble - unitHalf, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            // From here on, the columns mostly mirror the left-hand ones by measuring from the
            // right edge. The last column, at width - fifteenthWidth, mirrors the one at
            // fifteenthWidth.
            canvas.drawText(random.nextInt(2) + "", width - thirdWidth - unitDouble, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", width - thirdWidth + unitHalf, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", width - quarterWidth, i, labelPaintSmall);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", width - seventhWidth - unit - unitHalf, i, labelPaintSmall);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", width - seventhWidth + unitHalf, i, labelPaintLarge);
        }
        for (int i = 0; i < height; i += unitDouble) {
            canvas.drawText(random.nextInt(2) + "", width - fifteenthWidth, i, labelPaintLarge);
        }
    }

    /**
     * This returns true unconditionally.
     */
    @Override
    public boolean isAnimating() {
        return true;
    }
}
