/*
 * Builds a static radial pattern from straight segments once, in the constructor, and draws it
 * over black in onDraw. Twenty-four spokes every 15 degrees go into pathA. Five concentric bands
 * of short radial dashes at the same angles alternate between pathC and pathB. All lengths derive
 * from unit = width/35 and center on (width/2, height/2). The constructor, addSpoke and addSegment
 * share scratch fields for angles and offsets, and stylePaint gives both paints the same single
 * palette color.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class RadialPatternView extends BaseWallpaperView {

    int width;
    int height;
    int unit;
    int centerX;
    float centerY;
    String colors[];
    Paint strokePaint;
    Paint ringPaint;
    Path pathA;
    Path pathB;
    Path pathC;
    /**
     * Reassigned by every band loop; after construction it holds the last band's inner radius.
     */
    int radius;
    double angleDeg;
    double angleRad;
    int lastX;
    int lastY;

    int dx;
    int dy;

    float outerRadius;
    int pointX;
    int pointY;

    /**
     * Scratch angle used only by addSpoke.
     */
    double angleRadTemp;

    public RadialPatternView(Context context, int w, int h, int idx, String setPalette) {
        super(context);
        // With idx -1 and a non-null setPalette, the color is "#26" followed by setPalette, the
        // same leading pair every listed palette uses. setPalette must therefore be six hex
        // digits, or Color.parseColor in stylePaint throws IllegalArgumentException. Otherwise an
        // out-of-range idx falls back to the first palette.
        if (hasColorPalette() && idx == -1 && setPalette != null) {
            colors = new String[]{"#26" + setPalette};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && idx >= 0 && idx < list.size()) {
                colors = list.get(idx);
            } else {
                colors = list.get(0);
            }
        }

        width = w;
        height = h;
        // Integer division: w=1050 gives unit 30, centerX 525 and spoke radius 525-300=225. Widths
        // under 35 make unit 0.
        unit = w / 35;
        centerX = w / 2;
        centerY = h / 2;

        radius = centerX - (unit * 10);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathA = new Path();
        pathB = new Path();
        pathC = new Path();

        // stylePaint reads colors[0], so colors must be chosen before this point; both paints end
        // up identical.
        stylePaint(unit, strokePaint);
        stylePaint(unit, ringPaint);

        // Create spoke lines
        for (int s = 15; s <= 360; s += 15) {
            // s runs 15..360, giving 24 spokes; 360 coincides with 0 degrees, so the circle is
            // covered once.
            addSpoke(centerX, centerY, radius, s);
        }

        // Create rings
        for (int ringDegrees = 15; ringDegrees <= 360; ringDegrees += 15) {
            // Each band loop adds 24 radial dashes from an inner to an outer radius at the same
            // angles. The bands are centerX-10u..-5u, -5u..0, 0..+5u, +5u..+10u and +10u..+15u,
            // alternating pathC and pathB. With unit 30 they span 225..375, 375..525, 525..675,
            // 675..825 and 825..975 pixels, so the outer bands reach past the left and right
            // edges.
            radius = centerX - (unit * 10);
            outerRadius = centerX - (float) (unit * 5);

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            // The casts truncate toward zero. At 15 degrees and radius 225, dx = (int)217.33 = 217
            // and dy = (int)58.23 = 58.
            dx = (int) (radius * Math.cos(angleRad));
            dy = (int) (radius * Math.sin(angleRad));

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            pointX = (int) (outerRadius * Math.cos(angleRad));
            pointY = (int) (outerRadius * Math.sin(angleRad));

            // Starts at the inner point and ends at the outer one; y adds to the float centerY
            // while x adds to the int centerX.
            addSegment(centerX, pointX, pathC, centerX + dx, centerY + dy, centerY + pointY);

        }
        for (int ringDegrees = 15; ringDegrees <= 360; ringDegrees += 15) {
            radius = centerX - (unit * 5);
            outerRadius = centerX;

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            dx = (int) (radius * Math.cos(angleRad));
            dy = (int) (radius * Math.sin(angleRad));

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            pointX = (int) (outerRadius * Math.cos(angleRad));
            pointY = (int) (outerRadius * Math.sin(angleRad));

            addSegment(centerX, pointX, pathB, centerX + dx, centerY + dy, centerY + pointY);

        }
        for (int ringDegrees = 15; ringDegrees <= 360; ringDegrees += 15) {
            radius = centerX;
            outerRadius = centerX + (float) (unit * 5);

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            dx = (int) (radius * Math.cos(angleRad));
            dy = (int) (radius * Math.sin(angleRad));

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            pointX = (int) (outerRadius * Math.cos(angleRad));
            pointY = (int) (outerRadius * Math.sin(angleRad));

            addSegment(centerX, pointX, pathC, centerX + dx, centerY + dy, centerY + pointY);

        }
        for (int ringDegrees = 15; ringDegrees <= 360; ringDegrees += 15) {
            radius = centerX + (unit * 5);
            outerRadius = centerX + (float) (unit * 10);

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            dx = (int) (radius * Math.cos(angleRad));
            dy = (int) (radius * Math.sin(angleRad));

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            pointX = (int) (outerRadius * Math.cos(angleRad));
            pointY = (int) (outerRadius * Math.sin(angleRad));

            addSegment(centerX, pointX, pathB, centerX + dx, centerY + dy, centerY + pointY);

        }

        for (int ringDegrees = 15; ringDegrees <= 360; ringDegrees += 15) {
            radius = centerX + (unit * 10);
            outerRadius = centerX + (float) (unit * 15);

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            dx = (int) (radius * Math.cos(angleRad));
            dy = (int) (radius * Math.sin(angleRad));

            angleDeg = ringDegrees;
            angleRad = angleDeg * (Math.PI / 180);
            pointX = (int) (outerRadius * Math.cos(angleRad));
            pointY = (int) (outerRadius * Math.sin(angleRad));

            addSegment(centerX, pointX, pathC, centerX + dx, centerY + dy, centerY + pointY);

        }
    }

    /**
     * Writes angleRadTemp, lastX and lastY as scratch fields, then adds a segment from the center
     * out to radius at the given angle into pathA.
     */
    private void addSpoke(int centerX, float centerY, int radius, int degrees) {
        angleRadTemp = degrees * (Math.PI / 180);
        lastX = (int) (radius * Math.cos(angleRadTemp));
        lastY = (int) (radius * Math.sin(angleRadTemp));
        addSegment(centerX, lastX, pathA, centerX, centerY, centerY + lastY);
    }

    private void stylePaint(int unit, Paint paint) {
        // unit / 5 is integer division, so unit 30 gives a 6-pixel stroke and unit 4 or less gives
        // width 0, which Android draws as a hairline.
        paint.setStrokeWidth(unit / 5);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    // Adds a line from (startX, startY) to (centerX + pointX, endY)
    private void addSegment(int centerX, int pointX, Path path, int startX, float startY, float endY) {
        path.moveTo(startX, startY);
        path.lineTo(centerX + pointX, endY);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-entry palettes, rebuilt on each call; only index 0 is read, by stylePaint.
        List<String[]> list = new LinkedList<String[]>();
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

        // The paths were built in the constructor, so each frame only clears to black and strokes
        // them. The order pathA, pathC, pathB decides which stroke lies on top where round caps
        // meet at shared band radii.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(pathA, strokePaint);
        canvas.drawPath(pathC, ringPaint);
        canvas.drawPath(pathB, strokePaint);

    }

    @Override
    public boolean hasColorPalette() {
        return true;
    }
}
