/*
 * Draws a still wallpaper: a black background with eighteen vertical strands hanging from the top
 * edge, each ending in a small filled five-pointed star with a short column of tiny rings above
 * it. The constructor picks one translucent colour and derives a spacing unit from the width. It
 * then builds all geometry once, into one stroked path for the lines and rings and one filled path
 * for the stars. onDraw only paints the black fill and then those two paths, so no geometry is
 * computed while drawing. The colour comes either from a caller-supplied hex string or from an
 * index into the fixed palette that getPossibleColorList returns.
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
 * A view whose whole pattern is fixed at construction from the w and h passed in. Nothing in this
 * class rebuilds the paths when the view's real size changes, so the strands stay where they were
 * placed for that w and h.
 */
public class PatternView2 extends BaseWallpaperView {
    /**
     * Colour strings for the pattern. Only element 0 is read: it styles both the strand path and
     * the star path. Each palette entry and the custom branch supply exactly one string.
     */
    String[] colorValues;
    /**
     * spinePaint strokes the lines and rings and tipPaint fills the stars. Both get the same
     * colour, so the two paths differ only in fill versus stroke.
     */
    Paint spinePaint, tipPaint, whitePaint;
    /**
     * spinePath holds one vertical line per strand plus its radius-1 circles. tipPath holds one
     * closed ten-vertex star outline per strand. Both paths are only appended to, inside the
     * constructor.
     */
    Path spinePath, tipPath;
    /**
     * Layout unit: width / 35 with integer truncation. For example, a width of 1080 gives 30,
     * since 30.86 is truncated. Every strand position and spacing below is a multiple of this
     * value, so the pattern scales with width.
     */
    int unit;
    /**
     * Premultiplied unit multiples. A suffix such as X3_2 means 3 * unit / 2, computed in integer
     * arithmetic, so odd units lose the half. For example, unit 31 gives unitX3_2 = 93 / 2 = 46.
     */
    int unitX2, unitX3, unitX3_2, unitX4, unitX5, unitX5_2, unitX7, unitX7_2, unitX9_2;
    /**
     * quarterWidth is centerX / 4, roughly one eighth of the width. For width 1080 it is 540 / 4 =
     * 135.
     */
    int width, height, centerX, centerY, quarterWidth;
    /**
     * Star vertex offsets in raw pixels, measured from a strand's star centre. Unlike the spacing,
     * these do not scale with unit, so the star has the same pixel size on every screen while the
     * gaps between strands grow or shrink.
     */
    int tipTopLength, tipOutLength, tipMaxWidth, tipMidWidth, tipMidHeight, tipMinWidth, tipMinHeight, tipBottomHeight;

    /**
     * Selects the colour, computes the layout values, configures the paints, and then appends all
     * eighteen strands to the two paths. onDraw relies on every field being set here, because
     * nothing else initialises the paths or paints.
     */
    public PatternView2(Context context, int w, int h, int color, String customColor) {
        super(context);
        // The custom colour is used only when color is -1 and a string is supplied. "#40" is
        // prefixed as the alpha byte, so customColor must be exactly six hex digits without '#'.
        // Any other form makes Color.parseColor throw in applyPaintStyle below.
        if (useCustomColor() && color == -1 && customColor != null) {
            colorValues = new String[]{"#40" + customColor};
        } else {
            // Palette path: a valid index selects that entry. Any other index, including -1 with a
            // null customColor, falls back to entry 0. For example, color 25 is beyond the 20
            // entries and gets entry 0.
            List<String[]> list = getPossibleColorList();
            if (list != null && color >= 0 && color < list.size()) {
                colorValues = list.get(color);
            } else {
                colorValues = list.get(0);
            }
        }
        width = w;
        height = h;
        // Integer division by 35, taken before any multiplication. For width 1080, unit is 30,
        // centerX is 540 and quarterWidth is 135. The strand examples below use these numbers with
        // height 1920, so centerY is 960.
        unit = width / 35;
        centerX = width / 2;
        centerY = height / 2;
        quarterWidth = centerX / 4;
        unitX2 = 2 * unit;
        unitX3 = 3 * unit;
        // Halves are taken after multiplying, so 3 * 30 / 2 = 45 exactly. With unit 30: unitX5_2
        // is 75, unitX7_2 is 105 and unitX9_2 is 135.
        unitX3_2 = 3 * unit / 2;
        unitX4 = 4 * unit;
        unitX5 = 5 * unit;
        unitX5_2 = 5 * unit / 2;
        unitX7 = 7 * unit;
        unitX7_2 = 7 * unit / 2;
        unitX9_2 = 9 * unit / 2;
        // Star geometry in pixels, relative to the star centre (x, y). The five outer points are
        // (x, y-20), (x±20, y-4) and (x±12, y+20). The five inner corners are (x±6, y-7), (x±10,
        // y+6) and (x, y+14).
        tipTopLength = 20;
        tipOutLength = 12;
        tipMaxWidth = 14;
        tipMidWidth = 10;
        tipMidHeight = 6;
        tipMinWidth = 6;
        tipBottomHeight = 4;
        tipMinHeight = 7;
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spinePath = new Path();
        tipPath = new Path();
        // Both visible paints take the same colour string. Stroke width 3 is fixed in pixels, so
        // radius-1 circles on spinePath show as small dots rather than large rings.
        applyPaintStyle(spinePaint, Paint.Style.STROKE, colorValues[0]);
        applyPaintStyle(tipPaint, Paint.Style.FILL, colorValues[0]);
        whitePaint.setStrokeWidth(unit / 4);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setPathEffect(new CornerPathEffect(0));
        // each strand: a line down from the top edge, a few dots above its star-shaped tip
        spinePath.moveTo(quarterWidth, 0);
        spinePath.lineTo(quarterWidth, centerY - unitX3);
        // The first strand's star is centred at centerY + unit, not centerY. Its line therefore
        // stops 4 units above the star centre, and its dots sit 2, 2.5, 3 and 3.5 units above it.
        // With width 1080 the star is at (135, 990), the line ends at y 870, and the dots are at y
        // 960, 915, 900 and 885.
        tipPath.moveTo(quarterWidth + tipOutLength, centerY + unit + tipTopLength);
        tipPath.lineTo(quarterWidth, centerY + unit + tipMaxWidth);
        tipPath.lineTo(quarterWidth - tipOutLength, centerY + unit + tipTopLength);
        tipPath.lineTo(quarterWidth - tipMidWidth, centerY + unit + tipMidHeight);
        tipPath.lineTo(quarterWidth - tipTopLength, centerY + unit - tipBottomHeight);
        tipPath.lineTo(quarterWidth - tipMinWidth, centerY + unit - tipMinHeight);
        tipPath.lineTo(quarterWidth, centerY + unit - tipTopLength);
        tipPath.lineTo(quarterWidth + tipMinWidth, centerY + unit - tipMinHeight);
        tipPath.lineTo(quarterWidth + tipTopLength, centerY + unit - tipBottomHeight);
        tipPath.lineTo(quarterWidth + tipMidWidth, centerY + unit + tipMidHeight);
        tipPath.lineTo(quarterWidth + tipOutLength, centerY + unit + tipTopLength);
        // These circles are separate closed contours added to spinePath. Their order and position
        // in the path do not change the picture, because the whole path is stroked once with one
        // paint.
        spinePath.addCircle(quarterWidth, centerY - unit, 1, Path.Direction.CW);
        spinePath.addCircle(quarterWidth, centerY - unitX3_2, 1, Path.Direction.CW);
        spinePath.addCircle(quarterWidth, centerY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(quarterWidth, centerY - unitX5_2, 1, Path.Direction.CW);
        // beginX and beginY are reused for every strand below. Each block starts by setting them
        // to the star centre, then adds the line, the star and the dots at offsets from that
        // centre. Example: x 135 - 60 = 75, y 12 * 30 = 360, and the line runs from y 0 down to
        // 360 - 150 = 210.
        int beginX = quarterWidth - unitX2;
        int beginY = 12 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        // The dots lie between the line's end (beginY - 5 units) and the star's top point (beginY
        // - 20 px). For unit 30 this puts them at y 270, 255, 240 and 225, inside the gap from 210
        // down to 340.
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        // Third strand: star at (195, 1170) for width 1080. The line stops 4 units above the star,
        // at 1050, and the dots fill 2 to 3 units above it.
        beginY = centerY + unitX7;
        beginX = quarterWidth + unitX2;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX4);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        // Fourth strand: x is quarterWidth + 4 units, y is centerY + 15 units. For width 1080 that
        // is (255, 1410), with the line ending at 1290.
        beginX = quarterWidth + unitX4;
        beginY = centerY + 15 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX4);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        // centerX / 2 is about twice quarterWidth. This strand sits at x 270 + 90 = 360 and y 960
        // - 60 = 900. Five dots, at 2.5 to 4.5 units above the star, span y 825 to 765 under a
        // line that ends at 750.
        beginX = (centerX / 2) + unitX3;
        beginY = centerY - unitX2;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        // Strand left of centre and above the middle: (540 - 60, 960 - 210) = (480, 750) for width
        // 1080, with the line ending at 600.
        beginX = centerX - unitX2;
        beginY = centerY - unitX7;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        // Centre strand at x = centerX. Its star is 10 units below the middle, at (540, 1260) for
        // width 1080.
        beginX = centerX;
        beginY = centerY + 10 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        // Strand at centerX + quarterWidth, at (675, 1170) for width 1080. Its five dots run from
        // 1.5 to 4.5 units above the star.
        beginX = centerX + quarterWidth;
        beginY = centerY + unitX7;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // At (540 + 135 + 60, 960 + 420) = (735, 1380) for width 1080. The lowest dot is 2 units
        // above the star, at y 1320.
        beginX = (centerX) + quarterWidth + unitX2;
        beginY = centerY + 14 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        // This star sits exactly at centerY, at (825, 960) for width 1080, and the line ends 5
        // units above it, at y 810.
        beginX = (centerX) + quarterWidth + unitX5;
        beginY = centerY;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX5_2, 1, Path.Direction.CW);
        // Mirror of the first strand's x on the right side: width - quarterWidth = 945. The star
        // is 20 units below the middle, at y 1560 for height 1920. Whether it is visible depends
        // on the height given.
        beginX = (width) - quarterWidth;
        beginY = centerY + 20 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // quarterWidth / 2 truncates: 135 / 2 = 67, so x is 1013 for width 1080. The star is 20 px
        // wide on each side, so at this x it reaches 1033.
        beginX = (width) - quarterWidth / 2;
        beginY = centerY + 10 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // Deepest star: centerY + 22 units, at y 1620 for height 1920. On short views this can
        // fall below the bottom edge. The line still starts at y 0 and runs down to 5 units above
        // the star.
        beginX = centerX + unitX2;
        beginY = centerY + 22 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // Upper-right strand at (1080 - 135 - 60, 960 - 450) = (885, 510). The star is placed
        // above the middle, so its line is short: 0 to 360.
        beginX = (width) - quarterWidth - unitX2;
        beginY = centerY - 15 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // Near the top: beginY is 9 units, 270 px for width 1080. The line ends at 4 units, y 120,
        // and the dots occupy y 120 to 225.
        beginX = (centerX) - unitX4;
        beginY = 9 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // At (540 - 240, 960 + 540) = (300, 1500) for width 1080.
        beginX = (centerX) - 8 * unit;
        beginY = centerY + 18 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // Shallowest star: beginY is 7 units, y 210, so the line covers only 0 to 2 units (y 60).
        // If unit were smaller than the star's 20 px top offset allows, the dots would crowd
        // toward the star. With unit 30 they stay at 75 to 150.
        beginX = (centerX) + 8 * unit;
        beginY = 7 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
        // Left-edge strand at x = unit, 30 px for width 1080. The star's left point is 20 px
        // further left, at x 10, and its star sits at y 1530.
        beginX = unit;
        beginY = centerY + 19 * unit;
        spinePath.moveTo(beginX, 0);
        spinePath.lineTo(beginX, beginY - unitX5);
        tipPath.moveTo(beginX + tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX, beginY + tipMaxWidth);
        tipPath.lineTo(beginX - tipOutLength, beginY + tipTopLength);
        tipPath.lineTo(beginX - tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX - tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX - tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX, beginY - tipTopLength);
        tipPath.lineTo(beginX + tipMinWidth, beginY - tipMinHeight);
        tipPath.lineTo(beginX + tipTopLength, beginY - tipBottomHeight);
        tipPath.lineTo(beginX + tipMidWidth, beginY + tipMidHeight);
        tipPath.lineTo(beginX + tipOutLength, beginY + tipTopLength);
        spinePath.addCircle(beginX, beginY - unitX9_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX7_2, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX4, 1, Path.Direction.CW);
        spinePath.addCircle(beginX, beginY - unitX3_2, 1, Path.Direction.CW);
    }

    /**
     * Shared setup for the two coloured paints. It is called once per paint in the constructor, so
     * later palette or size changes do not restyle them.
     */
    private void applyPaintStyle(Paint paint, Paint.Style style, String color) {
        // Fixed 3-pixel width. It affects only the STROKE paint, since FILL ignores stroke width,
        // and it is what turns the radius-1 circles into visible dots.
        paint.setStrokeWidth(3);
        paint.setStyle(style);
        // Color.parseColor accepts #RRGGBB or #AARRGGBB. Palette entries and the custom branch
        // both produce the eight-digit form, with alpha 0x40, about 25% opacity. A malformed
        // string throws IllegalArgumentException here, inside the constructor.
        paint.setColor(Color.parseColor(color));
        // A corner radius of 0 leaves path corners as drawn, so the star points stay sharp.
        paint.setPathEffect(new CornerPathEffect(0));
    }

    @Override
    public boolean useCustomColor() {
        // Always true, so the constructor's custom-colour branch is reachable whenever color is -1
        // and customColor is non-null.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call. The constructor calls this only once, on the palette
        // path.
        List<String[]> list = new LinkedList<>();
        // Twenty single-string entries at indices 0 to 19, each with alpha 0x40. The constructor's
        // color argument indexes this list, and entry 0 is the fallback for any out-of-range
        // index.
        list.add(new String[]{"#4001FDD7"});
        list.add(new String[]{"#40FFCD02"});
        list.add(new String[]{"#400BD318"});
        list.add(new String[]{"#4087CEFA"});
        list.add(new String[]{"#40FF0000"});
        list.add(new String[]{"#40FF2D55"});
        list.add(new String[]{"#40C86EDF"});
        list.add(new String[]{"#40808000"});
        list.add(new String[]{"#40F0A30A"});
        list.add(new String[]{"#40A04000"});//橙红
        list.add(new String[]{"#40CCCCCC"});
        list.add(new String[]{"#4076608A"});
        list.add(new String[]{"#4087794E"});
        list.add(new String[]{"#40D80073"});
        list.add(new String[]{"#406D8764"});
        list.add(new String[]{"#40825A2C"});
        list.add(new String[]{"#404d79ff"});// 亮蓝
        list.add(new String[]{"#40ff6600"});// 亮橙
        list.add(new String[]{"#406A00FF"});// 紫罗兰
        list.add(new String[]{"#401BA1E2"});// 天蓝
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black fills the whole canvas first. The translucent pattern colours then blend
        // against black rather than against whatever was drawn before.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(spinePath, spinePaint);
        // Stars are painted after the lines and dots, so any overlap between them shows the star
        // on top.
        canvas.drawPath(tipPath, tipPaint);
    }


}
