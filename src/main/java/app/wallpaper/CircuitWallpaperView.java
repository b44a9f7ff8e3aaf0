/*
 * Draws a mirrored pattern of thin filled wedges and anchor dots on black, all in one colour taken
 * from a palette or built from a custom hex string. The constructor fixes the colour and turns the
 * supplied width and height into integer-truncated layout measures. onDraw reads these measures on
 * each redraw to build two paths and twelve circles. Every shape is filled with strokePaint, so
 * only its final settings affect what appears.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitWallpaperView extends BaseWallpaperView {
    long startTime;
    String[] colors;
    float width, height;
    float unit, dotRadius, edgeInset, fourUnit, sixUnit;
    float halfWidth, thirdWidth, halfHeight, quarterHeight, seventhHeight, eighthHeight, tenthHeight, twelfthHeight;
    Paint fillPaint, strokePaint;
    Path outlinePath, mirrorPath;

    /**
     * colorMode -1 with a non-null hex selects the custom colour. Any other value indexes
     * getPossibleColorList, and an out-of-range index falls back to entry 0.
     */
    public CircuitWallpaperView(Context context, int width, int height, int colorMode, String hex) {
        super(context);
        startTime = System.currentTimeMillis();
        // A custom hex colour replaces the palette when no palette index is given
        if (supportsCustomColor() && colorMode == -1 && hex != null) {
            // The hex string gets the same #26 alpha prefix that every built-in entry carries, so
            // Color.parseColor receives #AARRGGBB when hex holds six digits.
            colors = new String[]{"#26" + hex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorMode >= 0 && colorMode < colorList.size()) {
                colors = colorList.get(colorMode);
            } else {
                colors = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division truncates before the result is stored as a float. Width 1080 gives unit
        // 30, edgeInset 60, fourUnit 120, sixUnit 180 and dotRadius 15.
        unit = width / 35;
        edgeInset = unit * 2;
        fourUnit = unit * 4;
        sixUnit = unit * 6;
        dotRadius = unit / 2f;
        // For 1080 by 1920: thirdWidth is 360, halfHeight 960, quarterHeight 480, seventhHeight
        // 274 (1920/7 truncated), eighthHeight 240, tenthHeight 192 and twelfthHeight 160.
        halfWidth = width / 2;
        thirdWidth = width / 3;
        halfHeight = height / 2;
        quarterHeight = height / 4;
        seventhHeight = height / 7;
        eighthHeight = height / 8;
        tenthHeight = height / 10;
        twelfthHeight = height / 12;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePath = new Path();
        mirrorPath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-colour palettes, each string carrying the #26 prefix.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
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
        // The black background is repainted on each redraw beneath the shapes.
        canvas.drawColor(Color.BLACK);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(2.0f);
        fillPaint.setStyle(Paint.Style.STROKE);
        // strokePaint.set copies every setting of fillPaint, then the colour, width and style are
        // overridden. With FILL the triangles and circles come out solid, and the stroke width has
        // no visible effect.
        strokePaint.set(fillPaint);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(10.0f);
        strokePaint.setStyle(Paint.Style.FILL);
        // Six closed triangles, each a moveTo followed by three lineTo calls back to the start.
        // Each runs from an anchor near an edge or corner to a short base far away, which gives a
        // thin wedge.
        outlinePath.reset();
        outlinePath.moveTo(edgeInset, edgeInset);
        outlinePath.lineTo(halfWidth - edgeInset, halfHeight - eighthHeight);
        outlinePath.lineTo(halfWidth - fourUnit, halfHeight - eighthHeight);
        outlinePath.lineTo(edgeInset, edgeInset);
        outlinePath.moveTo(thirdWidth, edgeInset);
        outlinePath.lineTo(width, halfHeight + edgeInset);
        outlinePath.lineTo(width, halfHeight + sixUnit);
        outlinePath.lineTo(thirdWidth, edgeInset);
        // These two wedges already mirror each other across the vertical centre line (x becomes
        // width - x), so mirrorPath does not repeat them.
        outlinePath.moveTo(edgeInset, height - quarterHeight);
        outlinePath.lineTo(thirdWidth, halfHeight + tenthHeight);
        outlinePath.lineTo(thirdWidth - edgeInset, halfHeight + tenthHeight - fourUnit);
        outlinePath.lineTo(edgeInset, height - quarterHeight);
        outlinePath.moveTo(width - edgeInset, height - quarterHeight);
        outlinePath.lineTo(width - thirdWidth, halfHeight + tenthHeight);
        outlinePath.lineTo(width - thirdWidth + edgeInset, halfHeight + tenthHeight - fourUnit);
        outlinePath.lineTo(width - edgeInset, height - quarterHeight);
        outlinePath.moveTo(thirdWidth, height - edgeInset);
        outlinePath.lineTo(width, seventhHeight);
        outlinePath.lineTo(width, seventhHeight + fourUnit);
        outlinePath.lineTo(thirdWidth, height - edgeInset);
        outlinePath.moveTo(edgeInset, height - edgeInset);
        outlinePath.lineTo(width, halfHeight + twelfthHeight);
        outlinePath.lineTo(width, halfHeight + twelfthHeight + fourUnit);
        outlinePath.lineTo(edgeInset, height - edgeInset);
        canvas.drawPath(outlinePath, strokePaint);
        // Mirrors the other four triangles of outlinePath by replacing each x with width - x. With
        // width 1080, the anchor at thirdWidth 360 moves to 720.
        mirrorPath.reset();
        mirrorPath.moveTo(width - thirdWidth, edgeInset);
        mirrorPath.lineTo(0.0f, halfHeight + edgeInset);
        mirrorPath.lineTo(0.0f, halfHeight + sixUnit);
        mirrorPath.lineTo(width - thirdWidth, edgeInset);
        mirrorPath.moveTo(width - edgeInset, edgeInset);
        mirrorPath.lineTo(halfWidth + edgeInset, halfHeight - eighthHeight);
        mirrorPath.lineTo(halfWidth + fourUnit, halfHeight - eighthHeight);
        mirrorPath.lineTo(width - edgeInset, edgeInset);
        mirrorPath.moveTo(width - thirdWidth, height - edgeInset);
        mirrorPath.lineTo(0.0f, seventhHeight);
        mirrorPath.lineTo(0.0f, seventhHeight + fourUnit);
        mirrorPath.lineTo(width - thirdWidth, height - edgeInset);
        mirrorPath.moveTo(width - edgeInset, height - edgeInset);
        mirrorPath.lineTo(0.0f, halfHeight + twelfthHeight);
        mirrorPath.lineTo(0.0f, halfHeight + twelfthHeight + fourUnit);
        mirrorPath.lineTo(width - edgeInset, height - edgeInset);
        // A separate draw call, so wherever a mirrored wedge crosses an outlinePath wedge the
        // colour's alpha is applied twice. Overlaps inside a single path are filled only once.
        canvas.drawPath(mirrorPath, strokePaint);
        // Twelve dots of radius dotRadius: ten sit on wedge anchor points, and two mark
        // quarterHeight on the left and right edges.
        canvas.drawCircle(edgeInset, edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(thirdWidth, edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(width - thirdWidth, edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(width - edgeInset, edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(edgeInset, quarterHeight, dotRadius, strokePaint);
        canvas.drawCircle(width - edgeInset, quarterHeight, dotRadius, strokePaint);
        canvas.drawCircle(edgeInset, height - quarterHeight, dotRadius, strokePaint);
        canvas.drawCircle(thirdWidth, height - edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(width - thirdWidth, height - edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(width - edgeInset, height - quarterHeight, dotRadius, strokePaint);
        canvas.drawCircle(edgeInset, height - edgeInset, dotRadius, strokePaint);
        canvas.drawCircle(width - edgeInset, height - edgeInset, dotRadius, strokePaint);
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
