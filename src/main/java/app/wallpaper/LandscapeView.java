/*
 * Paints a fixed, layered landscape wallpaper onto a canvas using one palette of eight color
 * strings. The constructor picks the palette and stores the pixel size and a base spacing unit.
 * onDraw then rebuilds every shape from those numbers on each call, reusing one Path and one fill
 * Paint whose color is reset before each layer. Layers go back to front: background, disc, three
 * mountain bands, two rows of small peaks, ground, ground lines and their lower copies. Each later
 * layer covers what lies under it, and integer division truncates most coordinates toward zero.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws at the width and height passed to its constructor rather than at any size read back from
 * the view itself.
 */
public class LandscapeView extends BaseWallpaperView {

    /**
     * Pixel size that every coordinate in onDraw is computed from; set once in the constructor.
     */
    int width, height;
    RectF bounds;

    Path path;
    /**
     * Spacing step equal to width / 60 with integer division, so 60 units never exceed width;
     * width 1080 gives 18. The peak rows reach 88 units, so they run past the right edge and the
     * canvas cuts them off there.
     */
    int unit;
    Paint blackPaint, paint, outlinePaint;

    /**
     * Scratch values rewritten on each onDraw: the disc's center and radius, and a point on its
     * rim found from angle in radians.
     */
    double angle;
    float centerX, centerY, radius, arcX, arcY;

    Paint highlightPaint;

    /**
     * Eight colors in Color.parseColor format, read by index in onDraw: 0 background, 1 disc, 2
     * far band and the line shadows, 3 middle band, 4 near band and the ground lines, 5 and 6 the
     * two peak rows, 7 ground.
     */
    String[] palette;

    public LandscapeView(Context context, int width, int height, int paletteIndex) {
        super(context);

        List<String[]> paletteList = getPossibleColorList();

        // An index below 0, or at or past the list size, falls back to the first palette; with
        // five palettes, index 5 or -1 picks index 0.
        if (paletteList != null && paletteIndex >= 0 && paletteIndex < paletteList.size()){
            palette = paletteList.get(paletteIndex);
        }else{
            palette = paletteList.get(0);
        }

        // One path is reused for every shape, and onDraw resets it before each new outline so
        // earlier points don't join the next shape.
        path = new Path();

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(0xff000000);

        // Shared fill paint; onDraw sets its color from the palette before each layer, so a layer
        // drawn without setting a color would keep the previous layer's color.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setColor(Color.parseColor("#000000"));

        // Rounds the corners of paths drawn with outlinePaint, using a radius of width / 6 taken
        // from the constructor argument, e.g. 180 px for width 1080.
        CornerPathEffect pathEffect = new CornerPathEffect(width / 6);
        outlinePaint.setPathEffect(pathEffect);

        this.width = width;
        this.height = height;
        // Every unit-based offset in onDraw scales with this value, so shapes keep their
        // proportions across screen widths.
        unit = width / 60;
        bounds = new RectF();
    }

    /**
     * Five palettes share entries 2 through 7 and differ only in the first two, the background and
     * disc colors.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();

        // The seventh entry is the only one written with eight hex digits, which parseColor reads
        // as alpha followed by RGB, so that peak row carries its own alpha channel.
        colors.add(new String[]{"#4A6075", "#f7c892", "#b9c7b8", "#89A99E", "#5F8685", "#414D63", "#8041574B", "#4a6277"});
        colors.add(new String[]{"#962424", "#f7c892", "#b9c7b8", "#89A99E", "#5F8685", "#414D63", "#8041574B", "#4a6277"});
        colors.add(new String[]{"#4A6075", "#FFFFFF", "#b9c7b8", "#89A99E", "#5F8685", "#414D63", "#8041574B", "#4a6277"});
        colors.add(new String[]{"#4A6075", "#6c1b22", "#b9c7b8", "#89A99E", "#5F8685", "#414D63", "#8041574B", "#4a6277"});
        colors.add(new String[]{"#962424", "#FFFFFF", "#b9c7b8", "#89A99E", "#5F8685", "#414D63", "#8041574B", "#4a6277"});

        // A new list is built on every call, so each caller gets its own list.
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base class draws first, and the layers below are then painted over whatever it
        // produced.
        super.onDraw(canvas);

        int unitWidth = width / 3;

        //draw background
        paint.setColor(Color.parseColor(palette[0]));
        // A rectangle covering the whole view in palette[0]; it is drawn first so every later
        // layer sits on top of it.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        //draw circle
        paint.setColor(Color.parseColor(palette[1]));
        // With width 1080 and height 1920, unit is 18, so centerX = 360 + 90 = 450, centerY = 3840
        // / 5 = 768 and radius = 3240 / 10 = 324.
        centerX = width / 3 + unit * 5;
        centerY = height * 2 / 5;
        radius = width * 3 / 10;
        canvas.drawCircle(centerX, centerY, radius, paint);

        //draw far mountain, starting from a point on the circle
        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        angle = Math.toRadians(115);
        // x uses the sine and y uses the cosine, so the angle is measured from straight down,
        // turning toward +x. At 115 degrees, sin is about 0.906 and cos about -0.423. With the
        // numbers above, the start point lands near (743.6, 631.1), right of the center and above
        // it on screen.
        arcX = (float) (centerX + radius * Math.sin(angle));
        arcY = (float) (centerY + radius * Math.cos(angle));

        path.moveTo(arcX, arcY);
        path.lineTo(arcX + width / 7, arcY + height / 20);

        // The band steps right to the edge and drops to centerY + width * 3 / 10 (1092 in the
        // example). It then crosses to x 0 and climbs back toward the rim point through three
        // stepped vertices.
        path.lineTo(width - unit * 4, centerY + width / 6);
        path.lineTo(width, centerY + width / 5);
        path.lineTo(width, centerY + width*3/10);
        path.lineTo(0, centerY + width*3/10);
        path.lineTo(width/4 + unit * 2, centerY + width*3/10 - height / 20);
        path.lineTo(width/4 + unit * 10, centerY + width*3/10 - height / 10);
        path.lineTo(width/4 + unit * 20, centerY + width*3/10 - height / 10 - height/30);
        // Returning to the rim point makes the band's top edge meet the disc outline at that spot.
        path.lineTo(arcX, arcY);
        canvas.drawPath(path, paint);

        //draw middle mountain, starting from another point on the circle
        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // At -75 degrees, sin is about -0.966 and cos about 0.259, so with the example numbers the
        // point is near (137.0, 851.9), left of the center and slightly below it. This arcX and
        // arcY also anchor the near band.
        angle = Math.toRadians(-75);
        arcX = (float) (centerX + radius * Math.sin(angle));
        arcY = (float) (centerY + radius * Math.cos(angle));

        // The band starts at the left edge height / 20 below the rim point and has its bottom
        // height / 4 below it. It climbs back to its start to close.
        path.moveTo(0, arcY + height / 20);
        path.lineTo(arcX, arcY);
        path.lineTo(arcX + unit * 8, arcY + height / 10);
        path.lineTo(arcX + unit * 15, arcY + height / 10 - height/60);
        path.lineTo(arcX + unit * 22, arcY + height / 10 - height/20);
        path.lineTo(width * 67 / 100, arcY + height / 10 - height/12);
        path.lineTo(width * 75 / 100, arcY + height / 10 - height/20);
        path.lineTo(width * 88 / 100, arcY + height / 10 - height/60);
        path.lineTo(width, arcY + height / 10);
        path.lineTo(width, arcY + height / 4);
        path.lineTo(0, arcY + height / 4);
        path.lineTo(0, arcY + height / 20);
        canvas.drawPath(path, paint);

        //draw near mountain
        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // The near band reuses arcX and arcY from the middle band, so changing the -75 degree
        // angle moves both bands together. Its bottom at arcY + height / 3 is about 1492 in the
        // example, below the ground's top edge.
        path.moveTo(0, arcY + height / 10);
        path.lineTo(arcX, arcY + height / 8);
        path.lineTo(arcX + unit * 5, arcY + height / 5);
        path.lineTo(width / 3 + unit * 3, arcY + height/7);
        path.lineTo(width/2, arcY+height/9);
        path.lineTo(width/2 + unit * 5, arcY+height/9 + height/60);
        path.lineTo(width * 80 / 100, arcY + height / 5);
        path.lineTo(width * 90 / 100, arcY + height / 6);
        path.lineTo(width, arcY + height / 7);
        path.lineTo(width, arcY + height / 3);
        path.lineTo(0, arcY + height / 3);
        path.lineTo(0, arcY + height / 10);
        canvas.drawPath(path, paint);

        //draw first row of small peaks
        paint.setColor(Color.parseColor(palette[5]));
        path.reset();
        // Each peak is an open triangle path that the fill closes back to its start. The baseline
        // is height - height * 3 / 10, which is 1344 for height 1920. Peaks are 8 units wide, laid
        // edge to edge from 0 to 88 units, with tops height / 10, / 11, / 12, / 13 or / 15 above
        // the baseline.
        path.moveTo(0, height - height * 3 / 10);
        path.lineTo(unit * 4, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 8, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 8, height - height * 3 / 10);
        path.lineTo(unit * 12, height - height * 3 / 10 - height / 12);
        path.lineTo(unit * 16, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 16, height - height * 3 / 10);
        path.lineTo(unit * 20, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 24, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 24, height - height * 3 / 10);
        path.lineTo(unit * 28, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 32, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 32, height - height * 3 / 10);
        path.lineTo(unit * 36, height - height * 3 / 10 - height / 13);
        path.lineTo(unit * 40, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 40, height - height * 3 / 10);
        path.lineTo(unit * 44, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 48, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 48, height - height * 3 / 10);
        path.lineTo(unit * 52, height - height * 3 / 10 - height / 15);
        path.lineTo(unit * 56, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 56, height - height * 3 / 10);
        path.lineTo(unit * 60, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 64, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 64, height - height * 3 / 10);
        path.lineTo(unit * 68, height - height * 3 / 10 - height / 11);
        path.lineTo(unit * 72, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 72, height - height * 3 / 10);
        path.lineTo(unit * 76, height - height * 3 / 10 - height / 13);
        path.lineTo(unit * 80, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 80, height - height * 3 / 10);
        path.lineTo(unit * 84, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 88, height - height * 3 / 10);
        canvas.drawPath(path, paint);

        //draw second row of small peaks
        paint.setColor(Color.parseColor(palette[6]));
        path.reset();
        // This row is shifted by half a peak, spanning -4 to 84 units, so its tops sit over the
        // first row's valleys. Every peak here rises height / 20, 96 px in the example, and
        // because the row is drawn second it covers the lower parts of the first row.
        path.moveTo(-unit * 4, height - height * 3 / 10);
        path.lineTo(0, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 4, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 4, height - height * 3 / 10);
        path.lineTo(unit * 8, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 12, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 12, height - height * 3 / 10);
        path.lineTo(unit * 16, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 20, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 20, height - height * 3 / 10);
        path.lineTo(unit * 24, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 28, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 28, height - height * 3 / 10);
        path.lineTo(unit * 32, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 36, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 36, height - height * 3 / 10);
        path.lineTo(unit * 40, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 44, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 44, height - height * 3 / 10);
        path.lineTo(unit * 48, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 52, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 52, height - height * 3 / 10);
        path.lineTo(unit * 56, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 60, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 60, height - height * 3 / 10);
        path.lineTo(unit * 64, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 68, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 68, height - height * 3 / 10);
        path.lineTo(unit * 72, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 76, height - height * 3 / 10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 76, height - height * 3 / 10);
        path.lineTo(unit * 80, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 84, height - height * 3 / 10);
        canvas.drawPath(path, paint);

        //draw ground
        paint.setColor(Color.parseColor(palette[7]));
        path.reset();
        // The ground fills from the peaks' baseline down to the bottom edge, so it meets the peaks
        // without covering them.
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height - height * 3 / 10);
        path.lineTo(0, height - height * 3 / 10);
        path.lineTo(0, height);
        canvas.drawPath(path, paint);

        //draw ground line
        paint.setColor(Color.parseColor(palette[4]));
        // Ground lines are drawn with paint still in FILL style and whatever stroke width it has,
        // since none is set here. Each y is an offset below the ground top; the first is at 1344 +
        // 19 = 1363 for height 1920.
        canvas.drawLine(unit * 2, height - height * 3 / 10 + height / 100, unit * 6, height - height * 3 / 10 + height / 100, paint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 100, width * 3 / 4, height - height * 3 / 10 + height / 100, paint);
        canvas.drawLine(width * 4 / 5, height - height * 3 / 10 + height / 80, width, height - height * 3 / 10 + height / 80, paint);
        canvas.drawLine(width / 2, height - height * 3 / 10 + height / 30, width * 3 / 4, height - height * 3 / 10 + height / 30, paint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 10, width * 3 / 4, height - height * 3 / 10 + height / 10, paint);
        canvas.drawLine(0, height - height * 3 / 10 + height / 15, unit * 10, height - height * 3 / 10 + height / 15, paint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 10, width / 2, height - height * 3 / 10 + height / 10, paint);
        canvas.drawLine(width * 3 / 4, height - height * 3 / 10 + height / 10, width, height - height * 3 / 10 + height / 10, paint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 9, width / 2, height - height * 3 / 10 + height / 9, paint);
        canvas.drawLine(unit * 5, height - height * 3 / 10 + height / 6, width / 2, height - height * 3 / 10 + height / 6, paint);
        canvas.drawLine(width - width / 3, height - height * 3 / 10 + height / 5, width, height - height * 3 / 10 + height / 5, paint);
        canvas.drawLine(unit, height - height * 3 / 10 + height / 9, width / 2, height - height * 3 / 10 + height / 9, paint);

        //draw ground line shadow
        paint.setColor(Color.parseColor(palette[2]));
        // Each shadow repeats a ground line over the same x range in palette[2]. For the first
        // seven lines it is moved down by height / 100, which is 19 px in the example.
        canvas.drawLine(unit * 2, height - height * 3 / 10 + height / 100+height / 100, unit * 6, height - height * 3 / 10 + height / 100+height / 100, paint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 100+height / 100, width * 3 / 4, height - height * 3 / 10 + height / 100+height / 100, paint);
        canvas.drawLine(width * 4 / 5, height - height * 3 / 10 + height / 80 + height / 100, width, height - height * 3 / 10 + height / 80+height / 100, paint);
        canvas.drawLine(width / 2, height - height * 3 / 10 + height / 30+height / 100, width * 3 / 4, height - height * 3 / 10 + height / 30+height / 100, paint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 10+height / 100, width * 3 / 4, height - height * 3 / 10 + height / 10+height / 100, paint);
        canvas.drawLine(0, height - height * 3 / 10 + height / 15+height / 100, unit * 10, height - height * 3 / 10 + height / 15+height / 100, paint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 10+height / 100, width / 2, height - height * 3 / 10 + height / 10+height / 100, paint);
        // From here the shadow offset becomes height / 60, 32 px for height 1920, for the last
        // five lines.
        canvas.drawLine(width * 3 / 4, height - height * 3 / 10 + height / 10 + height / 60, width, height - height * 3 / 10 + height / 10 + height / 60, paint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 9 + height / 60, width / 2, height - height * 3 / 10 + height / 9 + height / 60, paint);
        canvas.drawLine(unit * 5, height - height * 3 / 10 + height / 6 + height / 60, width / 2, height - height * 3 / 10 + height / 6 + height / 60, paint);
        canvas.drawLine(width - width / 3, height - height * 3 / 10 + height / 5 + height / 60, width, height - height * 3 / 10 + height / 5 + height / 60, paint);
        canvas.drawLine(unit, height - height * 3 / 10 + height / 9 + height / 60, width / 2, height - height * 3 / 10 + height / 9 + height / 60, paint);
    }

    @Override
    public boolean isAvailable() {
        // Returns true without checking the palette, the size or the context.
        return true;
    }
}
