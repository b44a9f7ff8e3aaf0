/*
 * Draws a black background with a small innermost ring plus 49 wider ones around a point two
 * thirds of the way across and down the view. Each wider ring is overlaid by a thicker 210-degree
 * arc whose start angle shifts every ring, so the arcs spiral. The constructor chooses the colors,
 * fixes the centre and ring step, and builds both paints and the innermost bounds once. onDraw
 * only reuses these, resetting one shared RectF per ring.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

// Draws nested rings in even number steps
public class OrbitRingsView extends BaseWallpaperView {
    long startTime = System.currentTimeMillis() ;
    String[] colors;

    int width;
    int height;
    int ringStep;
    int centerY;
    int centerX;
    Paint ringPaint;
    Paint arcPaint;
    RectF ringBounds;
    RectF outerBounds;

    public OrbitRingsView(Context context, int width, int height, int colorIndex, String gradientIntro) {
        super(context);
        // Because isAnimated returns true, a colorIndex of -1 with a non-null gradientIntro builds
        // a pair by prefixing the hex with the same two alpha prefixes the preset list uses; any
        // other out-of-range index falls back to the first preset.
        if (isAnimated() && colorIndex == -1 && gradientIntro != null) {
            colors = new String[]{
                "#26" + gradientIntro,
                "#1A" + gradientIntro


        };

        } else {
            List<String[]> colorList = getPossibleColorList();
              if (colorList != null  && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
              }
        }
        this.width = width;
        this.height = height;
        // At 1080 by 1920, ringStep is 27 and the centre is (720, 1280); integer division then
        // gives stroke widths of 5 for rings and 9 for arcs.
        ringStep = width / 40;
        centerX = width - width / 3;
        centerY = height - height / 3;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both paints take colors[0].
        ringPaint.setColor(Color.parseColor(colors[0]));
        ringPaint.setStrokeWidth(ringStep / 5);
        ringPaint.setStyle(Paint.Style.STROKE);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor(colors[0]));
        arcPaint.setStrokeWidth(ringStep / 3);
        arcPaint.setStyle(Paint.Style.STROKE);
        outerBounds = new RectF();
        // The innermost ring has radius ringStep / 2 (13 at ringStep 27), inside the loop's first
        // ring of radius 2 * ringStep.
        outerBounds.set(centerX - ringStep / 2, centerY - ringStep / 2, centerX + ringStep / 2, centerY + ringStep / 2);
        ringBounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ringmatchingColorList = new LinkedList<>();

        ringmatchingColorList.add(new String[]{"#260BD318", "#1A0BD318"}); //light green
        ringmatchingColorList.add(new String[]{"#26FFCD02", "#1AFFCD02",});//yellow
        ringmatchingColorList.add(new String[]{"#26FF0000", "#1AFF0000"});//red
        ringmatchingColorList.add(new String[]{"#2687CEFA", "#1A87CEFA"});//light blue
        ringmatchingColorList.add(new String[]{"#2601FDD7", "#1A01FDD7"});//lite aqua
        ringmatchingColorList.add(new String[]{"#26FF2D55", "#1AFF2D55"});//bright red
        ringmatchingColorList.add(new String[]{"#26C86EDF", "#1AC86EDF"});//light purple
        ringmatchingColorList.add(new String[]{"#26808000", "#1A808000"});//olive green

        ringmatchingColorList.add(new String[]{"#26F0A30A", "#1AF0A30A"});//golden yellow
        ringmatchingColorList.add(new String[]{"#26A04000", "#1AA04000"});//brown
        ringmatchingColorList.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});//light gray
        ringmatchingColorList.add(new String[]{"#2676608A", "#1A76608A"});
        ringmatchingColorList.add(new String[]{"#2687794E", "#1A87794E"});//brown
        ringmatchingColorList.add(new String[]{"#26D80073", "#1AD80073"});
        ringmatchingColorList.add(new String[]{"#266D8764", "#1A6D8764"});//green
        ringmatchingColorList.add(new String[]{"#26825A2C", "#1A825A2C"});//tan

        ringmatchingColorList.add(new String[]{"#264d79ff", "#1A4d79ff"});
        ringmatchingColorList.add(new String[]{"#26ff6600", "#1Aff6600"});//orange
        ringmatchingColorList.add(new String[]{"#266A00FF", "#1A6A00FF"});
        ringmatchingColorList.add(new String[]{"#261BA1E2", "#1A1BA1E2"});//light blue

        return ringmatchingColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK); // Clear canvas to black.
        canvas.drawArc(outerBounds, 0, 360, false, ringPaint); // Draw innermost ring.
        // i runs 2, 4, ... 98, so the loop draws 49 rings of radius ringStep * i; at ringStep 27
        // the largest is 2646 px, so the outer rings lie beyond the screen.
        int i = 2;
        int startAngle = 0;
        while (i < 100) {
            ringBounds.set(centerX - ringStep * i, centerY - ringStep * i, centerX + ringStep * i, centerY + ringStep * i);
            canvas.drawArc(ringBounds, 0, 360, false, ringPaint);//full ring
            // A negative sweep goes counter-clockwise: the first arc runs from 100 to -110
            // degrees, the next from 80 to -130, and after 18 rings the start has dropped a full
            // turn and the pattern repeats.
            canvas.drawArc(ringBounds, 100 - startAngle, -210, false, arcPaint);//partial arc, rotated each step
            i += 2;
            startAngle += 20;

                 }


    }

    /**
     * Returning true is what lets the constructor's custom-color branch run.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
