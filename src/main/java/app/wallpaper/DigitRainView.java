/*
 * Paints a fixed scene of layered filled shapes over a solid background, then overlays sixteen
 * vertical columns of randomly chosen 0 and 1 characters. The constructor picks a three-color
 * palette, derives integer fractions of the given width and height, and builds paints that share
 * that palette. onDraw reads those fields and paints back to front, so each later shape covers the
 * ones before it. Digits get fresh random values on every onDraw call, so the columns change with
 * each redraw while the shapes stay put.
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

public class DigitRainView extends BaseWallpaperView {


    /**
     * Pixel size passed to the constructor; every coordinate in onDraw is computed from these two
     * values, not from the canvas size.
     */
    int width;
    int height;


    /**
     * Palette roles: bodyPaint, midPaint and the background use colors[1]; shadowPaint, hairPaint
     * and lightPaint use colors[2]; outlinePaint and both text paints use colors[0].
     */
    Paint bodyPaint;
    Paint shadowPaint;
    Paint hairPaint;
    Paint outlinePaint;
    Paint lightPaint;
    Paint midPaint;
    Paint largeTextPaint;
    Paint smallTextPaint;

    long startTime = System.currentTimeMillis();
    /**
     * Three color strings in the order described above getPossibleColorList, parsed with
     * Color.parseColor, so each entry must be in #RRGGBB or #AARRGGBB form.
     */
    String[] colors;

    /**
     * Reused for every shape in onDraw; its contents only describe the shape currently being
     * drawn.
     */
    Path path;
    /**
     * unit is one thirty-fifth of the width and is the basic step for insets, text sizes and digit
     * rows; the fields below are integer fractions of width or height, truncated by integer
     * division.
     */
    int unit;
    int doubleUnit;
    int tripleUnit;
    int quadrupleUnit;
    int halfUnit;
    int quarterUnit;
    int halfWidth;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int sixthWidth;
    int seventhWidth;
    int eighthWidth;
    int fifteenthWidth;
    int fourFifthsWidth;
    int fiveSixthsWidth;
    int sevenEighthsWidth;

    int halfHeight;
    int thirdHeight;
    int twoThirdsHeight;
    int fifthHeight;
    int eighthHeight;
    int sevenEighthsHeight;

    /**
     * Created once, so successive draws keep drawing from one random sequence.
     */
    Random random;

    /**
     * curId selects a preset palette by index; -1 together with a non-null color asks for a custom
     * palette built from color, which must be six hex digits for the prefixed string to parse.
     */
    public DigitRainView(Context context, int width, int height, int curId, String color) {
        super(context);

        List<String[]> curList = getPossibleColorList();

        // Custom palette: the digit and accent colors become color with alpha byte 33 in front,
        // and the background is #000000.
        if (supportsCustomColor() && curId == -1 && color != null) {
            this.colors = new String[]{"#33" + color, "#000000", "#33" + color};
        } else if (curList != null && curId >= 0 && curId < curList.size()) {
            // Any in-range index picks that preset; with the 22 presets, curId 5 gives the sixth
            // entry.
            this.colors = curList.get(curId);
        } else {
            // Out-of-range ids, and -1 without a color, fall back to the first preset; for example
            // curId 30 yields entry 0.
            this.colors = curList.get(0);
        }

        this.width = width;
        this.height = height;


        // Integer division throughout: width 1080 gives unit 30, doubleUnit 60, tripleUnit 90,
        // quadrupleUnit 120, halfUnit 15 and quarterUnit 7, since 30 / 4 truncates.
        unit = width / 35;
        doubleUnit = unit * 2;
        tripleUnit = unit * 3;
        quadrupleUnit = unit * 4;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;

        halfWidth = width / 2;
        thirdWidth = width / 3;
        fifthWidth = width / 5;
        sixthWidth = width / 6;
        eighthWidth = width / 8;
        // Multiplying before dividing limits truncation: for width 1080, width * 4 / 5 is 864,
        // matching width - width / 5 as used in onDraw.
        fourFifthsWidth = width * 4 / 5;
        fiveSixthsWidth = width * 5 / 6;
        sevenEighthsWidth = width * 7 / 8;

        // For height 1920 these become 960, 1280, 640, 384, 240 and 1680.
        halfHeight = height / 2;
        twoThirdsHeight = height * 2 / 3;
        thirdHeight = height / 3;
        fifthHeight = height / 5;
        eighthHeight = height / 8;
        sevenEighthsHeight = height * 7 / 8;


        hairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hairPaint.setDither(true);
        hairPaint.setColor(Color.parseColor(colors[2]));
        hairPaint.setStrokeWidth(4);
        hairPaint.setStyle(Paint.Style.FILL);


        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setDither(true);
        bodyPaint.setColor(Color.parseColor(colors[1]));
        bodyPaint.setStrokeWidth(4);
        bodyPaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect with radius 15 rounds the corners of every path filled with this paint,
        // so the rectangles in onDraw come out rounded.
        bodyPaint.setPathEffect(new CornerPathEffect(15));

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor(colors[2]));
        shadowPaint.setStrokeWidth(4);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setPathEffect(new CornerPathEffect(15));


        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of bodyPaint, including style and corner effect, so
        // color and stroke width must be set after it or they would be overwritten.
        outlinePaint.set(bodyPaint);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(10);

        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setDither(true);
        lightPaint.setColor(Color.parseColor(colors[2]));
        lightPaint.setStrokeWidth(4);
        lightPaint.setStyle(Paint.Style.FILL);


        midPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midPaint.setDither(true);
        midPaint.setColor(Color.parseColor(colors[1]));
        midPaint.setStrokeWidth(4);
        midPaint.setStyle(Paint.Style.FILL);


        largeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeTextPaint.setStyle(Paint.Style.FILL);
        largeTextPaint.setColor(Color.parseColor(colors[0]));
        // Large digits are doubleUnit tall, equal to the row step in onDraw, so their rows touch;
        // small digits are half that size and leave gaps.
        largeTextPaint.setTextSize(doubleUnit);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colors[0]));
        smallTextPaint.setTextSize(unit);
        random = new Random();
    }

    // list of arrays - each array has {digit color, background color, accent color}
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> curList = new LinkedList<>();
        String[] curArray;

        // Only the first two presets use a background other than #000000; from the third preset
        // on, the accent entry equals the digit entry.
        curArray = new String[]{"#33000000", "#FFFFFF", "#000000"};
        curList.add(curArray);

        curArray = new String[]{"#33000000", "#FFFFFF", "#33000000"};
        curList.add(curArray);

        curArray = new String[]{"#3300FFFF", "#000000", "#3300FFFF"};
        curList.add(curArray);

        curArray = new String[]{"#33FF0000", "#000000", "#33FF0000"};
        curList.add(curArray);


        curArray = new String[]{"#33FFCD02", "#000000", "#33FFCD02"};
        curList.add(curArray);

        curArray = new String[]{"#330BD318", "#000000", "#330BD318"};
        curList.add(curArray);

        curArray = new String[]{"#3387CEFA", "#000000", "#3387CEFA"};
        curList.add(curArray);

        curArray = new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"};
        curList.add(curArray);

        curArray = new String[]{"#33C86EDF", "#000000", "#33C86EDF"};
        curList.add(curArray);

        curArray = new String[]{"#33808000", "#000000", "#33808000"};
        curList.add(curArray);

        curArray = new String[]{"#33F0A30A", "#000000", "#33F0A30A"};
        curList.add(curArray);

        curArray = new String[]{"#33A04000", "#000000", "#33A04000"};
        curList.add(curArray);

        curArray = new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"};
        curList.add(curArray);

        curArray = new String[]{"#3376608A", "#000000", "#3376608A"};
        curList.add(curArray);

        curArray = new String[]{"#3387794E", "#000000", "#3387794E"};
        curList.add(curArray);

        curArray = new String[]{"#33D80073", "#000000", "#33D80073"};
        curList.add(curArray);

        curArray = new String[]{"#336D8764", "#000000", "#336D8764"};
        curList.add(curArray);

        curArray = new String[]{"#33825A2C", "#000000", "#33825A2C"};
        curList.add(curArray);

        curArray = new String[]{"#334d79ff", "#000000", "#334d79ff"};
        curList.add(curArray);

        curArray = new String[]{"#33ff6600", "#000000", "#33ff6600"};
        curList.add(curArray);

        curArray = new String[]{"#336A00FF", "#000000", "#336A00FF"};
        curList.add(curArray);

        curArray = new String[]{"#331BA1E2", "#000000", "#331BA1E2"};
        curList.add(curArray);

        // A new list is built on each call, so the array held in colors belongs to this instance
        // alone.
        return curList;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas first wipes the previous frame before the shapes are layered on
        // top.
        canvas.drawColor(Color.parseColor(colors[1]));


        // Two closed curves: the lightPaint shape, then a midPaint shape starting height / 40
        // higher, with a lower top control point and endpoints pulled inward by unit multiples, so
        // a rim of the light color stays visible around it.
        path = new Path();
        path.moveTo(width / 2, height / 2);
        path.quadTo(width * 34 / 100, height * 42 / 100, width / 4 + unit, height / 3);
        path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - tripleUnit, height / 3);
        path.quadTo(width - width * 34 / 100, height * 40 / 100, width / 2, height / 2);
        canvas.drawPath(path, lightPaint);

        path = new Path();
        path.moveTo(width / 2, height / 2 - height / 40);
        path.quadTo(width * 37 / 100, height * 42 / 100, width / 4 + unit * 2, height / 3);
        path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - quadrupleUnit, height / 3);
        path.quadTo(width - width * 34 / 100 - unit, height * 40 / 100, width / 2, height / 2 - height / 40);
        canvas.drawPath(path, midPaint);


        // Thin shape with a straight top edge from 2/5 to 3/5 of the width and a curved lower edge
        // dipping toward height / 2 - height / 20, filled with the accent color.
        path = new Path();
        path.moveTo(width * 2 / 5 - unit * 3 / 2, height / 2 - height / 6);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20, width * 2 / 5 - unit * 3 / 2, height / 2 - height / 6);
        canvas.drawPath(path, lightPaint);

        // From here the same Path is cleared with reset and rebuilt for each shape rather than
        // allocated anew.
        path.reset();
        // Left side shape running from near the center down to a straight edge at 67% of the
        // height; the next block roughly mirrors it by using width minus the same offsets.
        path.moveTo(width / 2 - unit, height / 2);
        path.quadTo(width * 36 / 100 - unit, height * 45 / 100, width * 28 / 100, height * 38 / 100);
        path.quadTo(width * 5 / 100 - unit, height * 50 / 100, unit, height * 67 / 100);
        path.lineTo(width / 2, height * 67 / 100);
        canvas.drawPath(path, hairPaint);

        path.reset();
        path.moveTo(width - width / 2 + unit / 2, height / 2);
        path.quadTo(width - width * 36 / 100 + unit / 2, height * 45 / 100, width - width * 32 / 100, height * 38 / 100);
        path.quadTo(width - width * 5 / 100 + unit / 2, height * 50 / 100, width - unit, height * 67 / 100);
        path.lineTo(width - width / 2, height * 67 / 100);
        canvas.drawPath(path, hairPaint);

        // Body rectangle: for 1080 x 1920 it spans x 216 to 864 and y 864 to 1248; the following
        // shadow rectangle is inset by unit (30) on each side, to 246 to 834 and 894 to 1218,
        // leaving a colors[1] border.
        path.reset();
        path.moveTo(width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height * 65 / 100);
        path.lineTo(width / 5, height * 65 / 100);
        path.lineTo(width / 5, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, bodyPaint);

        path.reset();
        path.moveTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.lineTo(width - width / 5 - unit, height / 2 - height / 20 + unit);
        path.lineTo(width - width / 5 - unit, height * 65 / 100 - unit);
        path.lineTo(width / 5 + unit, height * 65 / 100 - unit);
        path.lineTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.close();
        canvas.drawPath(path, shadowPaint);


        // Wider band from width / 6 to 5/6 of the width, between 65% and 70% of the height, both
        // edges raised by height / 50, followed like the body by a unit-inset shadow rectangle.
        path.reset();
        path.moveTo(width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 65 / 100 - height / 50);
        path.close();
        canvas.drawPath(path, bodyPaint);

        path.reset();
        path.moveTo(width / 6 + unit, height * 65 / 100 + unit - height / 50);
        path.lineTo(width - width / 6 - unit, height * 65 / 100 + unit - height / 50);
        path.lineTo(width - width / 6 - unit, height * 70 / 100 - unit - height / 50);
        path.lineTo(width / 6 + unit, height * 70 / 100 - unit - height / 50);
        path.lineTo(width / 6 + unit, height * 65 / 100 + unit - height / 50);
        path.close();
        canvas.drawPath(path, shadowPaint);

        // Two blocks unit * 6 wide, one starting at the left quarter line and one ending at the
        // right one; their shadows are inset only by halfUnit, giving thinner borders than the
        // larger rectangles.
        path.reset();
        path.moveTo(width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + unit * 6, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + unit * 6, height * 65 / 100);
        path.lineTo(width / 4, height * 65 / 100);
        path.lineTo(width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, bodyPaint);


        path.reset();
        path.moveTo(width / 4 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + unit * 5 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + unit * 5 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, shadowPaint);


        path.reset();
        path.moveTo(width - width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - unit * 6, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - unit * 6, height * 65 / 100);
        path.lineTo(width - width / 4, height * 65 / 100);
        path.lineTo(width - width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, bodyPaint);

        path.reset();
        path.moveTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - unit * 6 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - unit * 6 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, shadowPaint);


        // columns of random binary digits at fixed x positions

        int y;

        // Each column starts at baseline y = 0, so its first digit sits mostly above the top edge,
        // and steps by doubleUnit until reaching the height: 1920 / 60 gives 32 rows. The step is
        // positive only when width is at least 35, since unit is width / 35.
        for (y = 0; y < height; y += doubleUnit) {
            // nextInt(2) returns 0 or 1 and string concatenation turns it into the digit text;
            // each call draws a new value, so no column keeps its digits between draws.
            canvas.drawText(random.nextInt(2) + "", 0, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", fifteenthWidth, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", seventhWidth, y, smallTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", fifthWidth - quarterUnit, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", quarterWidth + halfUnit, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", thirdWidth, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", thirdWidth + doubleUnit, y, smallTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", thirdWidth + unit * 4, y, smallTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", halfWidth, y, smallTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", halfWidth + doubleUnit - halfUnit, y, largeTextPaint);
        }
        // Right-hand columns use width minus the same fractions as the left-hand ones, with small
        // unit offsets, so the layout is roughly symmetric about the center.
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", width - thirdWidth - doubleUnit, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", width - thirdWidth + halfUnit, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", width - quarterWidth, y, smallTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", width - seventhWidth - unit - halfUnit, y, smallTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            canvas.drawText(random.nextInt(2) + "", width - seventhWidth + halfUnit, y, largeTextPaint);
        }
        for (y = 0; y < height; y += doubleUnit) {
            // Text is left-aligned by default, so x is the digit's left edge; with width 1080 this
            // rightmost column starts at 1008.
            canvas.drawText(random.nextInt(2) + "", width - fifteenthWidth, y, largeTextPaint);
        }
    }

    @Override
    public boolean supportsCustomColor() {
        // Returning true enables the constructor's custom-color branch when curId is -1 and a
        // color is given.
        return true;
    }

}
