/*
 * Draws a themed frame inside a fixed size given at construction: a thin outline one unit in from
 * each edge, thick L-shaped brackets at the four corners, a column of five short dashes centred on
 * each side edge, and nine ringed dots centred on the top and bottom edges. configure derives
 * every length from the width, with unit a sixtieth of it, and onDraw only reads those values, so
 * the picture follows the constructor's w and h rather than the laid-out size. Before each draw
 * the colour is refreshed from AppState.themeConfig when one is set.
 */
package app.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.common.AppState;

public class DotGridView extends RelativeLayout {

    /**
     * Base length, width / 60; every other size is a multiple of it. For w = 600 it is 10.
     */
    float unit;

    float width;
    float height;

    float halfWidth;
    float halfHeight;

    /**
     * Where the corner brackets end: each arm runs from the corner point at unit out to this
     * distance, an eighth of the width (75 for w = 600).
     */
    float inset;

    float doubleUnit;
    float quadUnit;
    float fiveUnit;
    float sixUnit;
    float sevenUnit;
    float eightUnit;
    /**
     * Half a unit, so each dot is one unit across and neighbouring dots, two units apart centre to
     * centre, leave a one-unit gap.
     */
    float dotRadius;

    /**
     * Expected as six hex digits: onDraw prefixes "#", "#CC" and "#33", and Color.parseColor reads
     * the prefixed forms as alpha plus colour only when this holds.
     */
    String colorHex;

    Paint paint;
    Path path;
    CornerPathEffect cornerEffect;

    /**
     * w and h become the drawing size used by onDraw; nothing here ties them to the view's layout
     * params.
     */
    public DotGridView(Context ctx, int w, int h, String colorHex) {
        super(ctx);
        configure(w, h, colorHex);
    }

    void configure(float w, float h, String colorHex) {
        // When both sizes are 0 nothing is set, so paint, path and every length keep their
        // defaults; a zero in only one of them still proceeds.
        if (w == 0 && h == 0)
            return;
        this.width = w;
        this.height = h;
        halfWidth = w / 2;
        inset = w / 8;
        halfHeight = h / 2;
        unit = w / 60;
        doubleUnit = unit * 2;
        quadUnit = unit * 4;
        fiveUnit = unit * 5;
        sixUnit = unit * 6;
        sevenUnit = unit * 7;
        eightUnit = unit * 8;
        dotRadius = unit / 2;
        this.colorHex = colorHex;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // A corner radius of 0 leaves path corners sharp, so the outline and brackets keep square
        // corners.
        cornerEffect = new CornerPathEffect(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // the current theme color takes precedence over the one given at construction
        if (AppState.themeConfig != null && AppState.themeConfig.getThemeColor() != null) {
            // The theme colour is written into colorHex, so it persists for later draws even if
            // themeConfig is cleared afterwards.
            this.colorHex = AppState.themeConfig.getThemeColor();
        }

        // Outline: a stroke one third of a unit wide along a closed rectangle one unit in from
        // every edge; for 600 x 300 with unit 10 its corners are (10, 10) and (590, 290).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 3);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(unit, height - unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(width - unit, unit);
        path.close();
        canvas.drawPath(path, paint);

        // Corner brackets use a full-unit stroke along two arms from the corner point out to
        // inset; each path is followed by one tracing the same L in reverse, and width / 8 equals
        // inset.
        paint.setStrokeWidth(unit);
        path.reset();
        path.moveTo(inset, unit);
        path.lineTo(unit, unit);
        path.lineTo(unit, inset);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit, inset);
        path.lineTo(unit, unit);
        path.lineTo(width / 8, unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - inset, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, inset);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, inset);
        path.lineTo(width - unit, unit);
        path.lineTo(width - inset, unit);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit);

        // The bottom corners mirror the top ones about the horizontal middle, using height - unit
        // and height - inset.
        path.reset();
        path.moveTo(width / 8, height - unit);
        path.lineTo(unit, height - unit);
        path.lineTo(unit, height - inset);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit, height - inset);
        path.lineTo(unit, height - unit);
        path.lineTo(width / 8, height - unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - inset, height - unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(width - unit, height - inset);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, height - inset);
        path.lineTo(width - unit, height - unit);
        path.lineTo(width - inset, height - unit);
        canvas.drawPath(path, paint);

        // Side dashes at 80% opacity of the theme colour (alpha CC): five segments two units long
        // with one-unit gaps, spanning halfHeight plus or minus seven units. For halfHeight 150
        // and unit 10 the left column covers y 80-100, 110-130, 140-160, 170-190 and 200-220.
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#CC" + colorHex));
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(unit, halfHeight - unit);
        path.lineTo(unit, halfHeight + unit);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit);

        path.reset();
        path.moveTo(unit, halfHeight - quadUnit);
        path.lineTo(unit, halfHeight - doubleUnit);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit);

        path.reset();
        path.moveTo(unit, halfHeight + quadUnit);
        path.lineTo(unit, halfHeight + doubleUnit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit, halfHeight + sevenUnit);
        path.lineTo(unit, halfHeight + fiveUnit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit, halfHeight - sevenUnit);
        path.lineTo(unit, halfHeight - fiveUnit);
        canvas.drawPath(path, paint);

        // The same five dashes on the right edge at x = width - unit.
        path.reset();
        path.moveTo(width - unit, halfHeight - unit);
        path.lineTo(width - unit, halfHeight + unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, halfHeight - quadUnit);
        path.lineTo(width - unit, halfHeight - doubleUnit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, halfHeight + quadUnit);
        path.lineTo(width - unit, halfHeight + doubleUnit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, halfHeight + sevenUnit);
        path.lineTo(width - unit, halfHeight + fiveUnit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, halfHeight - sevenUnit);
        path.lineTo(width - unit, halfHeight - fiveUnit);
        canvas.drawPath(path, paint);

        // Dots, first pass: a ring with a one-third-unit stroke in the full theme colour at nine
        // centres, halfWidth plus 0, ±2, ±4, ±6 and ±8 units, on both the top and bottom lines;
        // for halfWidth 300 and unit 10 the x positions run from 220 to 380 in steps of 20.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 3);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setPathEffect(null);

        canvas.drawCircle(halfWidth, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - doubleUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - quadUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + doubleUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + quadUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - sixUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + sixUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - eightUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + eightUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - doubleUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - quadUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + doubleUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + quadUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - sixUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + sixUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - eightUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + eightUnit, height - unit, dotRadius, paint);

        // Second pass fills the same circles black. The ring's stroke straddles the radius, so
        // this fill covers its inner half and only the outer sixth of a unit of each ring stays
        // visible.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(halfWidth, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - doubleUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - quadUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + doubleUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + quadUnit, unit, dotRadius, paint);

        canvas.drawCircle(halfWidth - sixUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + sixUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - eightUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + eightUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - doubleUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - quadUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + doubleUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + quadUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - sixUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + sixUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - eightUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + eightUnit, height - unit, dotRadius, paint);

        // Third pass lays a 20%-opacity theme fill (alpha 33) over the black, leaving each dot a
        // dark tint of the theme colour; the order of the three passes decides what shows.
        paint.setColor(Color.parseColor("#33" + colorHex));
        canvas.drawCircle(halfWidth, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - doubleUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - quadUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + doubleUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + quadUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - sixUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + sixUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - eightUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + eightUnit, unit, dotRadius, paint);
        canvas.drawCircle(halfWidth, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - doubleUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - quadUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + doubleUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + quadUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - sixUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + sixUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth - eightUnit, height - unit, dotRadius, paint);
        canvas.drawCircle(halfWidth + eightUnit, height - unit, dotRadius, paint);

    }
}
