/*
 * Paints a static picture scaled to the view size. It fills the whole area with the chosen
 * palette's first color and draws a black disc ringed by a stroke in the second color. Near the
 * bottom it adds a black rounded bar, seven thin white vertical lines ending in white dots on that
 * bar, and one white slanted stroke. The constructor picks a palette and calls configure, which
 * derives every length from the width and height and creates the paints and the reusable path that
 * onDraw uses on each frame.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class FaceIconView extends BaseWallpaperView {
    int width;
    int height;
    Paint basePaint;
    Paint shadowPaint;
    String colors[];
    int unit;
    int thinStroke;
    int waveHeight;
    int twoUnits;
    int threeUnits;
    int fiveUnits;
    int fourUnits;
    int sixUnits;
    int eightUnits;
    int smallRadius;
    int centerX;
    int leftX;
    int bottomOffset;
    int centerY;
    int dotRadius;
    long lastFrameTime = System.currentTimeMillis();
    /**
     * Single path reused for every figure in onDraw; each use starts with reset so earlier figures
     * are not drawn again.
     */
    Path facePath;

    public FaceIconView(Context context, int w, int h, int idx) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // An index outside the list falls back to the first palette, so any int, including -1,
        // yields a two-entry color array.
        if (list != null && idx >= 0 && idx < list.size()) {
            colors= list.get(idx);
        } else {
            colors=list.get(0);
        }
        configure(w,h);
    }

    void configure(int w, int h) {
        // Only when both dimensions are zero does configure skip; the paints and path then stay
        // null until configure runs again with a real size. A single zero dimension still
        // proceeds.
        if (w == 0 && h == 0) {
            return;
        }
        width = w;
        height = h;

        // Every length is a multiple of unit, w/120 with integer truncation. For w=1080: unit 9,
        // thinStroke 2, waveHeight 90, smallRadius 27/4=6 and dotRadius 135. Widths under 120 give
        // unit 0, so all unit-based lengths and stroke widths become zero.
        unit = w / 120;
        thinStroke = unit / 4;
        waveHeight = unit * 10;
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        fiveUnits = unit * 5;
        fourUnits = unit * 4;
        sixUnits = unit * 6;
        eightUnits = unit * 8;
        smallRadius = unit * 3 / 4;
        centerX = w / 2;
        leftX = w / 4;
        // With h=1920, bottomOffset is 384 and centerY 960, so the bar's top edge sits at y=1536.
        bottomOffset = h / 5;
        centerY = h / 2;
        dotRadius = w / 8;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStrokeWidth(unit);
        // CornerPathEffect rounds the bar polygon's corners with a fixed 50-pixel radius, whatever
        // the view size.
        shadowPaint.setPathEffect(new CornerPathEffect(50));

        facePath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call. Each entry holds two color strings: index 0 for the
        // background fill and index 1 for the ring stroke around the disc.
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{"#EB791F", "#80000000"});
        list.add(new String[]{"#9c1064", "#80000000"});
        list.add(new String[]{"#5c2004", "#80000000"});
        list.add(new String[]{"#e0be34", "#80000000"});
        list.add(new String[]{"#97cf57", "#80000000"});
        list.add(new String[]{"#1b7a1b", "#80000000"});
        list.add(new String[]{"#2bcf7d", "#80000000"});
        list.add(new String[]{"#287994", "#80000000"});
        list.add(new String[]{"#2d2363", "#80000000"});
        list.add(new String[]{"#742996", "#80000000"});
        return list;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        lastFrameTime = System.currentTimeMillis();

        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setColor(Color.parseColor(colors[0]));

        // The first use of the path is a rectangle covering the whole view, filled with colors[0].
        facePath.reset();
        facePath.moveTo(0, 0);
        facePath.lineTo(width, 0);
        facePath.lineTo(width, height);
        facePath.lineTo(0, height);
        facePath.close();

        canvas.drawPath(facePath, basePaint);
        basePaint.setColor(Color.BLACK);
        basePaint.setStyle(Paint.Style.FILL);
        // Disc and ring share a center threeUnits below the view center. The ring's radius exceeds
        // the disc's by three units (135 vs 162 at unit 9), and the ring is stroked one unit wide.
        canvas.drawCircle(centerX, centerY + threeUnits, dotRadius, basePaint);
        basePaint.setColor(Color.parseColor(colors[1]));
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(unit);
        canvas.drawCircle(centerX, centerY + threeUnits, dotRadius + (unit * 3), basePaint);
        basePaint.setColor(Color.BLACK);
        basePaint.setStyle(Paint.Style.FILL);

        facePath.reset();
        // The polygon spans leftX to width-leftX, starting at height-bottomOffset and extending
        // waveHeight down. Its lower edge tapers inward, dropping another threeUnits. For w=1080,
        // h=1920: top edge 270..810 at y=1536, sides down to 1626, bottom edge 360..720 at 1653.
        facePath.moveTo(leftX, (height - bottomOffset));
        facePath.lineTo(leftX, (height - bottomOffset));
        facePath.lineTo((width - leftX), (height - bottomOffset));
        facePath.lineTo((width - leftX), (height - bottomOffset));
        facePath.lineTo((width - leftX), (height - bottomOffset) + waveHeight);
        facePath.lineTo((width - leftX), (height - bottomOffset) + waveHeight);
        facePath.lineTo(((width - leftX) - fourUnits), (height - bottomOffset) + waveHeight);
        facePath.lineTo(((width - leftX) - waveHeight), (height - bottomOffset) + waveHeight + threeUnits);
        facePath.lineTo((leftX + waveHeight), (height - bottomOffset) + waveHeight + threeUnits);
        facePath.lineTo((leftX + fourUnits), (height - bottomOffset) + waveHeight);
        facePath.lineTo(leftX, (height - bottomOffset) + waveHeight);
        facePath.lineTo(leftX, (height - bottomOffset) + waveHeight);
        facePath.lineTo(leftX, (height - bottomOffset));

        // Drawn with shadowPaint, a black fill, so the corner rounding applies only to this
        // polygon.
        canvas.drawPath(facePath, shadowPaint);

        basePaint.setColor(Color.WHITE);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(thinStroke);

        // Seven vertical lines sit at centerX and ±2, ±4, ±6 units. Each runs from the top edge
        // down to y = height-bottomOffset+waveHeight, and each moveTo starts a separate subpath.
        facePath.reset();
        facePath.moveTo(centerX, 0);
        facePath.lineTo(centerX, (height - bottomOffset) + waveHeight);
        facePath.moveTo(centerX + twoUnits, 0);
        facePath.lineTo(centerX + twoUnits, (height - bottomOffset) + waveHeight);
        facePath.moveTo(centerX + fourUnits, 0);
        facePath.lineTo(centerX + fourUnits, (height - bottomOffset) + waveHeight);
        facePath.moveTo(centerX + sixUnits, 0);
        facePath.lineTo(centerX + sixUnits, (height - bottomOffset) + waveHeight);
        facePath.moveTo(centerX - twoUnits, 0);
        facePath.lineTo(centerX - twoUnits, (height - bottomOffset) + waveHeight);
        facePath.moveTo(centerX - fourUnits, 0);
        facePath.lineTo(centerX - fourUnits, (height - bottomOffset) + waveHeight);
        facePath.moveTo(centerX - sixUnits, 0);
        facePath.lineTo(centerX - sixUnits, (height - bottomOffset) + waveHeight);

        canvas.drawPath(facePath, basePaint);

        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setStrokeWidth(thinStroke);

        // A dot of radius smallRadius caps each line at its end point. Fill style means the stroke
        // width set just before does not affect the dots.
        canvas.drawCircle(centerX, (height - bottomOffset) + waveHeight, smallRadius, basePaint);
        canvas.drawCircle(centerX - twoUnits, (height - bottomOffset) + waveHeight, smallRadius, basePaint);
        canvas.drawCircle(centerX - fourUnits, (height - bottomOffset) + waveHeight, smallRadius, basePaint);
        canvas.drawCircle(centerX - sixUnits, (height - bottomOffset) + waveHeight, smallRadius, basePaint);
        canvas.drawCircle(centerX + twoUnits, (height - bottomOffset) + waveHeight, smallRadius, basePaint);
        canvas.drawCircle(centerX + fourUnits, (height - bottomOffset) + waveHeight, smallRadius, basePaint);
        canvas.drawCircle(centerX + sixUnits, (height - bottomOffset) + waveHeight, smallRadius, basePaint);

        basePaint.setColor(Color.WHITE);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(unit);

        facePath.reset();
        // A single one-unit white stroke crosses the bar from eightUnits left to eightUnits right
        // of center. It slopes down two units, from threeUnits to fiveUnits below the bar's top.
        facePath.moveTo((centerX - eightUnits), (height - bottomOffset) + threeUnits);
        facePath.lineTo((centerX + eightUnits), (height - bottomOffset) + fiveUnits);
        canvas.drawPath(facePath, basePaint);

    }

    /**
     * Reports that this view offers the palette list above.
     */
    @Override
    public boolean hasColorPalette() {
        return true;
    }
}
