/*
 * Paints one wallpaper frame: a vertical two-colour gradient, a ringed emblem turned about the
 * screen centre, a "Be happy" caption along a horizontal line, and two scatters of random dots.
 * setup turns the view size into a ladder of length units and builds the paints and the gradient
 * once. onDraw runs on each redraw and calls drawEmblem between a canvas save and restore. Both
 * methods share the mutable fields centerX, centerY, halfWidth, halfHeight, radius, angle, pointX,
 * pointY, arcBounds, path and strokePaint, so each step sets the paint state it needs just before
 * drawing. The caption inherits the colour that drawEmblem leaves on strokePaint.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BeHappyWallpaperView extends BaseWallpaperView {
    /**
     * Seven colour strings from getPossibleColorList. Index 1 draws the emblem and caption, 2 and
     * 3 the two dot scatters, 4 the emblem's side ovals, and 5 and 6 the top and bottom of the
     * background gradient.
     */
    String[] colors;
    float width, height;
    float strokeUnit, strokeWidth, halfUnit;
    float doubleUnit, tripleUnit, quadUnit, arcUnit, quarterUnit;
    float outerRadius, smallRadius, dotRadius;
    float textY, midX, midY;
    Paint strokePaint, gradientPaint;
    /**
     * Shared by the emblem polyline, the caption baseline and the dot strokes; each user resets it
     * before adding segments.
     */
    Path path;
    long frameStartTime;
    float radius, halfWidth, halfHeight;
    float centerX, centerY;
    RectF arcBounds;
    double angle;
    float pointX, pointY;

    public BeHappyWallpaperView(Context context, int colorMode, int textColor, int backColor, String tag) {
        super(context);
        setup(colorMode, textColor, backColor);
    }

    /**
     * Returns a value in [0, limit). Random.nextInt throws IllegalArgumentException for a limit
     * that is not positive, so the dot loops need a view at least one pixel wide and tall.
     */
    private int randomInt(int limit) {
        return new Random().nextInt(limit);
    }

    // Draws the emblem centred on (cx, cy).
    void drawEmblem(Canvas canvas, float cx, float cy) {
        // Outer ring: a full circle of radius outerRadius, stroked strokeWidth thick.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(colors[1]));
        halfWidth = outerRadius;
        halfHeight = outerRadius;
        arcBounds.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        strokePaint.setStrokeWidth(2);
        // Left group. The pivot sits halfUnit inward from cx - smallRadius and tripleUnit above
        // the centre. Everything up to the restore turns 70 degrees about this pivot, so the
        // ellipse drawn later at cx - smallRadius also swings around this point rather than its
        // own centre.
        centerX = cx - smallRadius + halfUnit;
        centerY = cy - tripleUnit;
        // The save and restore pair keeps this rotation off the mouth and polyline drawn later.
        canvas.save();
        canvas.rotate(70, centerX, centerY);
        halfWidth = doubleUnit;
        halfHeight = doubleUnit;
        strokePaint.setStrokeWidth(strokeUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[1]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        // Android measures arc angles clockwise from the positive x-axis, so this draws the left
        // third of the circle, from 120 to 240 degrees.
        canvas.drawArc(arcBounds, 120, 120, false, strokePaint);
        centerX = cx - smallRadius;
        halfWidth = strokeUnit;
        halfHeight = doubleUnit;
        strokePaint.setColor(Color.parseColor(colors[4]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        // A 360-degree sweep draws the whole ellipse, whatever the 140-degree start.
        canvas.drawArc(arcBounds, 140, 360, false, strokePaint);
        canvas.restore();
        // Right group mirrors the left: the pivot moves to cx + smallRadius - halfUnit, the turn
        // is -70 degrees, and the arc starts at -60 so it faces the other way.
        centerX = cx + smallRadius - halfUnit;
        centerY = cy - tripleUnit;
        canvas.save();
        canvas.rotate(-70, centerX, centerY);
        halfWidth = doubleUnit;
        halfHeight = doubleUnit;
        strokePaint.setColor(Color.parseColor(colors[1]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        canvas.drawArc(arcBounds, -60, 120, false, strokePaint);
        centerX = cx + smallRadius;
        halfWidth = strokeUnit;
        halfHeight = doubleUnit;
        strokePaint.setColor(Color.parseColor(colors[4]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        // Only half of this ellipse is drawn (a 180-degree sweep), unlike the full ellipse in the
        // left group.
        canvas.drawArc(arcBounds, -40, 180, false, strokePaint);
        canvas.restore();
        // Two filled ovals with half-extents strokeWidth by arcUnit, placed quadUnit either side
        // of cx and dotRadius above it. For width 1080 they sit 54 px out and about 77 px up.
        centerX = cx - quadUnit;
        centerY = cy - dotRadius;
        halfWidth = strokeWidth;
        halfHeight = arcUnit;
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[1]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        centerX = cx + quadUnit;
        strokePaint.setColor(Color.parseColor(colors[1]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        centerX = cx;
        centerY = cy - quadUnit;
        halfWidth = smallRadius;
        halfHeight = smallRadius;
        // Mouth: the lower half of a circle of radius smallRadius centred quadUnit above cy. A
        // sweep from 0 to 180 degrees runs clockwise through the bottom.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit);
        strokePaint.setColor(Color.parseColor(colors[1]));
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        canvas.drawArc(arcBounds, 0, 180, false, strokePaint);
        // A second, slightly flatter lower arc whose lowest point is strokeUnit above the first,
        // which doubles the line through the middle of the curve.
        arcBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, (centerY + halfHeight) - strokeUnit);
        canvas.drawArc(arcBounds, 0, 180, false, strokePaint);
        radius = smallRadius;
        path.reset();
        path.addArc(arcBounds, 30, 0);
        path.addArc(arcBounds, 60, 0);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Plots points in polar form around the mouth centre: x = centerX + r·cos(a), y = centerY
        // + r·sin(a). Because y grows downward, these angles fall below and to the right of the
        // centre. For width 1080, r = 180 at π/6 gives the start point (centerX + 155.9, centerY +
        // 90).
        angle = Math.PI / 6.0;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.moveTo(pointX, pointY);
        // The radius alternates between smallRadius, outerRadius - doubleUnit and outerRadius, so
        // the outline runs out to a tip at π/4 and back in to smallRadius at π/3.
        radius = outerRadius - doubleUnit;
        angle = 0.5585053606381855;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.lineTo(pointX, pointY);
        radius = outerRadius;
        angle = Math.PI / 4;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.lineTo(pointX, pointY);
        radius = outerRadius - doubleUnit;
        angle = 0.9948376736367678;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.lineTo(pointX, pointY);
        radius = smallRadius;
        angle = Math.PI / 3;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.lineTo(pointX, pointY);
        radius = smallRadius;
        angle = Math.PI / 4;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        // The moveTo starts a new subpath, so this stroke along π/4, from smallRadius out to
        // smallRadius + tripleUnit, is not joined to the outline.
        path.moveTo(pointX, pointY);
        radius = smallRadius + tripleUnit;
        angle = Math.PI / 4;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.lineTo(pointX, pointY);
        // Stroked in colors[1] at the strokeUnit width set for the mouth.
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Treats its first two arguments as the view width and height and the third as the palette
     * index, falling back to palette 0 when the index is out of range. When both sizes are zero
     * nothing is initialised, and every paint, path and colour field stays null.
     */
    void setup(int colorMode, int textColor, int backColor) {
        if (colorMode != 0 || textColor != 0) {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && backColor >= 0 && backColor < colorList.size()) {
                colors = colorList.get(backColor);
            } else {
                colors = colorList.get(0);
            }
            width = colorMode;
            height = textColor;
            // Every unit scales from one eightieth of the width. Width 1080 gives strokeUnit 13.5,
            // doubleUnit 27, tripleUnit 40.5, quadUnit 54, arcUnit 37.125 and strokeWidth 20.25.
            strokeUnit = width / 80f;
            doubleUnit = strokeUnit * 2f;
            tripleUnit = strokeUnit * 3f;
            quadUnit = strokeUnit * 4f;
            quarterUnit = strokeUnit / 4f;
            arcUnit = (strokeUnit * 11f) / 4f;
            strokeWidth = (strokeUnit * 3f) / 2f;
            halfUnit = strokeUnit / 2f;
            // Radii are fixed fractions of the width: 270, 180 and about 77.1 for width 1080.
            // textY places the caption a quarter of the way down.
            outerRadius = width / 4f;
            smallRadius = width / 6f;
            dotRadius = width / 14f;
            textY = height / 4f;
            midX = width / 2f;
            midY = height / 2f;
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setDither(true);
            strokePaint.setColor(Color.parseColor(colors[0]));
            strokePaint.setStrokeWidth(2.0f);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setTextAlign(Paint.Align.CENTER);
            // Round joins, round caps and the corner effect soften the emblem strokes; onDraw
            // clears the path effect before drawing the caption.
            strokePaint.setPathEffect(new CornerPathEffect(20.0f));
            // Caption size is eight strokeUnits, which is 108 px for width 1080.
            strokePaint.setTextSize(strokeUnit * 8f);
            gradientPaint = new Paint();
            gradientPaint.setDither(true);
            gradientPaint.setStyle(Paint.Style.FILL);
            // Vertical gradient from colors[5] at the top to colors[6] at the bottom; CLAMP holds
            // the end colours beyond that span.
            LinearGradient gradient = new LinearGradient(midX, 0.0f, midX, height,
                    new int[]{Color.parseColor(colors[5]), Color.parseColor(colors[6])},
                    new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradient);
            arcBounds = new RectF();
            path = new Path();
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call. The four palettes share their first five entries and
        // differ only in the two gradient colours.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#FFDBE6F6", "#FFC5796D"});
        list.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#43cea2", "#185a9d"});
        list.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#F9D423", "#FF4E50"});
        list.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#F8CDDA", "#1D2B64"});
        return list;
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onDraw(Canvas canvas) {
        // On each redraw: the gradient background, the rotated emblem, the caption, then 40 random
        // dots in each of two colours, so the dots move every time.
        super.onDraw(canvas);
        frameStartTime = System.currentTimeMillis();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[1]));
        // The SuppressLint above covers this RectF allocated on every frame.
        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);
        // The centre is recomputed on each frame because the dot loops below overwrite midX and
        // midY with random coordinates.
        midX = width / 2f;
        midY = height / 2f;
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.save();
        // Turns the whole emblem 20 degrees about the screen centre, in addition to the ±70-degree
        // turns inside drawEmblem.
        canvas.rotate(20.0f, midX, midY);
        drawEmblem(canvas, midX, midY);
        canvas.restore();
        // Clearing the corner effect and switching to FILL draws the caption as plain glyphs. Its
        // colour is the last one drawEmblem set, colors[1].
        strokePaint.setPathEffect(null);
        strokePaint.setStrokeWidth(4.0f);
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0.0f, textY);
        path.lineTo(width, textY);
        canvas.drawTextOnPath("Be happy", path, 0.0f, 0.0f, strokePaint);
        path.reset();
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Scatter one-pixel dots at random positions
        for (int i = 0; i < 40; i++) {
            // Each dot is a one-pixel vertical segment; stroked 4 px wide with round caps, it
            // shows as a small round spot. Coordinates fall in [0, width) and [0, height).
            midX = randomInt((int) width);
            midY = randomInt((int) height);
            path.moveTo(midX, midY);
            path.lineTo(midX, midY + 1);
        }
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The second scatter uses colors[3] and keeps the 4 px stroke and STROKE style.
        strokePaint.setColor(Color.parseColor(colors[3]));
        for (int i = 0; i < 40; i++) {
            midX = randomInt((int) width);
            midY = randomInt((int) height);
            path.moveTo(midX, midY);
            path.lineTo(midX, midY + 1);
        }
        canvas.drawPath(path, strokePaint);
        // Logs the frame's drawing time in milliseconds.
        Log.d("time", "WallPaper3_Time: " + (System.currentTimeMillis() - frameStartTime));
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
