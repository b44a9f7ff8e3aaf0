/*
 * Draws a fixed wallpaper picture onto a canvas: a vertical gradient background, full-width
 * horizontal stripes, an oval emblem with arcs and curved bands, and below it a column of stacked
 * curved segments ending in two bowl shapes. The constructor picks one palette from
 * getPossibleColorList by index and builds the gradient fill once. onDraw then reads colours from
 * that palette by position on each draw. All geometry scales from the view's width and height
 * through unitSize, so shapes keep their proportions on any screen size. One Paint and one Path
 * are reused for every shape, so order matters: each shape inherits whatever colour, style and
 * stroke width the step before it left.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class WaveView3 extends BaseWallpaperView {

    /**
     * Shared by every draw after the background; onDraw changes its colour, style and stroke width
     * between shapes, and any setting it does not change carries over to the next shape.
     */
    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The chosen row of colour strings; onDraw parses its entries by position on every draw.
     */
    String[] palette;
    float height;
    float width;
    /**
     * Fills the whole background with the vertical gradient built in the constructor.
     */
    Paint fillPaint;
    /**
     * Base length for all shapes, recomputed on each draw as width / 60, e.g. 18 px on a 1080-wide
     * view.
     */
    float unitSize;
    long lastDrawTime;
    /**
     * Reused for every shape; each shape calls reset() first so earlier contours are not drawn
     * again.
     */
    Path wavePath = new Path();

    /**
     * Stores the size as floats for onDraw and builds the background paint once, so the gradient
     * is not recreated on every draw.
     */
    public WaveView3(Context context, int width, int height, int paletteIdx, String nameOfColors) {
        super(context);
        this.width = width;
        this.height = height;
        List<String[]> paletteList = getPossibleColorList();

        // An index outside 0..size-1 falls back to the first palette, e.g. index 7 with five
        // palettes gives palette 0.
        if (paletteList != null && paletteIdx >= 0 && paletteIdx < paletteList.size()) {
            palette = paletteList.get(paletteIdx);
        } else {
            palette = paletteList.get(0);
        }

        // Entries 4 and 5 become the gradient's top and bottom colours; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        int[] colors = new int[2];
        colors[0] = Color.parseColor(palette[4]);
        colors[1] = Color.parseColor(palette[5]);

        float[] positions = new float[2];
        positions[0] = 0;
        positions[1] = 1;

        // Here width and height are the int parameters, so width / 2 is integer division (1081
        // gives 540). The gradient runs straight down from y 0 to y height, and CLAMP holds the
        // end colours beyond that range.
        LinearGradient mLinearGradient = new LinearGradient(width / 2,
                0, width / 2, height,
                colors, positions, Shader.TileMode.CLAMP);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(mLinearGradient);
    }

    /**
     * Builds a new list of five palettes on every call, each with six strings in the #RRGGBB or
     * #AARRGGBB form Color.parseColor accepts. The first entry has eight hex digits, so its alpha
     * is part of the colour. Entries 0, 1 and 2 colour the shapes in onDraw, and 4 and 5 the
     * background gradient.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{
                "#80461B7E",
                "#EB6C2C",
                "#FFFFFF",
                "#FF0000",
                "#44A08D",
                "#093637"
        });

        colors.add(new String[]{
                "#80111d5e",
                "#cfb845",
                "#FFFFFF",
                "#FF0000",
                "#7fc3c0",
                "#141414"
        });

        colors.add(new String[]{
                "#80111d5e",
                "#cc2b5e",
                "#FFFFFF",
                "#FF0000",
                "#16acea",
                "#3a6b35"
        });

        colors.add(new String[]{
                "#80111d5e",
                "#de6262",
                "#FFFFFF",
                "#FF0000",
                "#b9925e",
                "#f45c43"
        });

        colors.add(new String[]{
                "#80111d5e",
                "#320d3e",
                "#FFFFFF",
                "#FF0000",
                "#a9c0a6",
                "#e0cdbe"
        });

        return colors;
    }

    /**
     * Repaints the whole picture from scratch on each call, back to front. Later shapes cover
     * earlier ones, so the stripes lie under the emblem and each band partly covers the one above.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();
        // With a 1080×1920 view, unitSize is 18, and the examples below use those numbers.
        unitSize = width / 60F;
        canvas.drawRect(new RectF(0, 0, width, height), fillPaint);
        strokePaint.setColor(Color.parseColor(palette[0]));
        // Three units thick, so 54 px at unitSize 18.
        strokePaint.setStrokeWidth(unitSize * 3);
        strokePaint.setStyle(Paint.Style.STROKE);

        // horizontal stripes until one lies past the bottom edge
        for (int i = 0; ; i++) {
            // Stripes are height / 20 apart and are drawn one unit below y. The exit test comes
            // after the draw, so the first stripe past the bottom is still drawn. With height
            // 1920, y = 1920 is not greater than height, so i runs 0..21 (y up to 2016) and 22
            // stripes are drawn.
            float y = (i * (height / 20F));

            wavePath.reset();
            wavePath.moveTo(0, y + unitSize);
            wavePath.lineTo(width, y + unitSize);

            canvas.drawPath(wavePath, strokePaint);

            if (y > height) {
                break;
            }
        }

        // A single rect is re-set for each of the three arcs below.
        RectF rect = new RectF();

        float centerPos = width / 2F;

        //draw shadow circles
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The shadow rect is one unit wider on each side than the oval drawn next. With 1080×1920
        // it spans x 198..882 and y 384..564.
        rect.set(
                (width / 5) - unitSize,
                (height / 5),
                (width - (width / 5)) + unitSize,
                (height / 5) + (unitSize * 10)
        );
        // Android measures angles clockwise from the 3 o'clock direction, so a 170° sweep starting
        // at 5° traces the lower half of the oval; useCenter false leaves it an open arc.
        canvas.drawArc(rect, 5f, 170f, false, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        rect.set(
                (width / 5),
                (height / 5),
                (width - (width / 5)),
                (height / 5) + (unitSize * 10)
        );
        // A 360° sweep with useCenter true fills the whole oval, x 216..864 for a 1080 width,
        // covering the inner half of the shadow stroke.
        canvas.drawArc(rect, 0f, 360f, true, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // A taller rect (12 units instead of 10) with a 170° sweep starting at 185° puts a stroked
        // arc along the upper half.
        rect.set(
                (width / 5) - unitSize,
                (height / 5),
                (width - (width / 5)) + unitSize,
                (height / 5) + (unitSize * 12)
        );
        canvas.drawArc(rect, 185f, 170f, false, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(unitSize / 3);

        // Each band is a closed shape: an upper quadratic curve sagging toward a control point
        // below the centre, a line down and inward, and a lower curve back. With 1080×1920 this
        // band's top runs from (198, 510) to (882, 510) through control (540, 672), and its bottom
        // from (846, 582) back to (234, 582).
        wavePath.reset();
        wavePath.moveTo(centerPos - (width / 3) + unitSize, (height / 5) + (unitSize * 7));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 16), centerPos + (width / 3) - unitSize, (height / 5) + (unitSize * 7));
        wavePath.lineTo(centerPos + (width / 3) - (unitSize * 3), (height / 5) + (unitSize * 11));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 18), centerPos - (width / 3) + (unitSize * 3), (height / 5) + (unitSize * 11));
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        // Starts half a unit above the previous band's lower edge and uses the same control
        // height, 18 units, so the two overlap without a gap. It is narrower, inset 2 and 6 units
        // instead of 1 and 3.
        wavePath.reset();
        strokePaint.setColor(Color.parseColor(palette[0]));
        wavePath.moveTo(centerPos - (width / 3) + (unitSize * 2), (height / 5) + (unitSize * 11) - unitSize / 2);
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 18), centerPos + (width / 3) - (unitSize * 2), (height / 5) + (unitSize * 11) - unitSize / 2);
        wavePath.lineTo(centerPos + (width / 3) - (unitSize * 6), (height / 5) + (unitSize * 15));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 19), centerPos - (width / 3) + (unitSize * 6), (height / 5) + (unitSize * 15) - unitSize / 4);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        // The remaining bands follow the same pattern, alternating palette entries 2 and 0 and
        // narrowing each time, so the stack tapers toward the centre.
        wavePath.reset();
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setColor(Color.parseColor(palette[2]));
        wavePath.moveTo(centerPos - (width / 3) + (unitSize * 6), (height / 5) + (unitSize * 15));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 19), centerPos + (width / 3) - (unitSize * 6), (height / 5) + (unitSize * 15));
        wavePath.lineTo(centerPos + (width / 3) - (unitSize * 8), (height / 5) + (unitSize * 17));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 21), centerPos - (width / 3) + (unitSize * 8), (height / 5) + (unitSize * 17));
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        wavePath.reset();
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.FILL);
        // Starts a third of a unit above the previous band's lower edge and half a unit wider on
        // each side, so it overlaps that band's corners.
        wavePath.moveTo(centerPos - (width / 3) + (unitSize * 8) - unitSize / 2, (height / 5) + (unitSize * 17) - (unitSize / 3));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 21), centerPos + (width / 3) - (unitSize * 8) + (unitSize / 2), (height / 5) + (unitSize * 17) - (unitSize / 3));
        wavePath.lineTo(centerPos + (width / 3) - (unitSize * 9), (height / 5) + (unitSize * 19));
        wavePath.quadTo(centerPos, (height / 5) + (unitSize * 23), centerPos - (width / 3) + (unitSize * 9), (height / 5) + (unitSize * 19));
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[3]));
        strokePaint.setStyle(Paint.Style.FILL);

        // With height 1920 the column starts at 640 + 73.85 = 713.85, and the first segment is
        // 54.86 tall (height / 35).
        float heartPos = (height / 3F) + (height / 26F);

        float cardioSizeY = (height / 35F);

        strokePaint.setColor(Color.parseColor(palette[2]));
        wavePath.reset();
        // The top edge spans the centre ±10 units and bows down with a 3-unit control; the bottom
        // edge spans ±7 units, one cardioSizeY lower. At unitSize 18 that is x 360..720 on top and
        // 414..666 below.
        wavePath.moveTo(centerPos - (unitSize * 10), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize * 3), centerPos + (unitSize * 10), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 7), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize * 2), centerPos - (unitSize * 7), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        // Each later segment starts where the previous one ended. Subtracting half a unit here
        // makes the second segment overlap the first by 9 px at unitSize 18.
        heartPos += cardioSizeY;
        heartPos -= unitSize / 2;
        cardioSizeY = (height / 35F);

        strokePaint.setColor(Color.parseColor(palette[0]));
        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 7) - (unitSize / 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize * 2), centerPos + (unitSize * 7) + (unitSize / 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 5), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 5), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        // From here on, heartPos moves down by the full height of each segment. cardioSizeY is set
        // per segment (height / 30, / 26, / 40, / 20, / 33 and so on), so segment lengths vary
        // while colours alternate between entries 2 and 0.
        heartPos += cardioSizeY;
        cardioSizeY = (height / 30F);

        strokePaint.setColor(Color.parseColor(palette[2]));
        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 5), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 5), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 3), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 3), heartPos + cardioSizeY);
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 35F);

        strokePaint.setColor(Color.parseColor(palette[0]));
        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 3), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 3), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 35F);

        strokePaint.setColor(Color.parseColor(palette[2]));

        wavePath.reset();
        // From this segment on, both edges sit at ±2 units, so the column keeps a constant width
        // until the last two segments widen it again.
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 26F);

        strokePaint.setColor(Color.parseColor(palette[0]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 40F);

        strokePaint.setColor(Color.parseColor(palette[2]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 20F);

        strokePaint.setColor(Color.parseColor(palette[0]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 33F);

        strokePaint.setColor(Color.parseColor(palette[2]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 40F);

        strokePaint.setColor(Color.parseColor(palette[0]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 2), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize), centerPos - (unitSize * 2), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 40F);

        strokePaint.setColor(Color.parseColor(palette[2]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 2), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 2), heartPos);
        // The bottom edge widens to ±3 units, and the next segment goes from ±3 to ±5, flaring the
        // column out toward the bowls.
        wavePath.lineTo(centerPos + (unitSize * 3), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize * 3), centerPos - (unitSize * 3), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 40F);

        strokePaint.setColor(Color.parseColor(palette[0]));

        wavePath.reset();
        wavePath.moveTo(centerPos - (unitSize * 3), heartPos);
        wavePath.quadTo(centerPos, heartPos + (unitSize), centerPos + (unitSize * 3), heartPos);
        wavePath.lineTo(centerPos + (unitSize * 5), heartPos + cardioSizeY);
        wavePath.quadTo(centerPos, heartPos + cardioSizeY + (unitSize * 3), centerPos - (unitSize * 5), heartPos + cardioSizeY);
        wavePath.close();

        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        cardioSizeY = (height / 30F);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStyle(Paint.Style.FILL);

        // Draws a filled bowl. The path runs along an inner curve from (centre − 4u, top) down to
        // the centre and back up to (centre + 4u, top). It then follows a deeper outer curve down
        // to (centre, heartPos + cardioSizeY) and back to the start, so the fill covers the
        // crescent between the two curves. top is heartPos − cardioSizeY / 2; with height 1920,
        // cardioSizeY is 64, so the bowl spans from 32 px above heartPos to 64 px below.
        wavePath.reset();
        wavePath.moveTo(
                centerPos - (unitSize * 4),
                heartPos - (cardioSizeY / 2)
        );
        wavePath.quadTo(
                centerPos - (unitSize * 8),
                heartPos + (cardioSizeY / 4),
                centerPos,
                heartPos + (cardioSizeY / 4)
        );
        wavePath.quadTo(
                centerPos + (unitSize * 8),
                heartPos + (cardioSizeY / 4),
                centerPos + (unitSize * 4),
                heartPos - (cardioSizeY / 2)
        );
        wavePath.lineTo(
                centerPos + (unitSize * 4),
                heartPos - (cardioSizeY / 2)
        );
        wavePath.quadTo(
                centerPos + (unitSize * 12),
                heartPos + cardioSizeY,
                centerPos,
                heartPos + cardioSizeY
        );
        wavePath.quadTo(
                centerPos - (unitSize * 12),
                heartPos + cardioSizeY,
                centerPos - (unitSize * 4),
                heartPos - (cardioSizeY / 2)
        );
        wavePath.lineTo(
                centerPos - (unitSize * 4),
                heartPos - (cardioSizeY / 2)
        );

        // The contour ends at its starting point and is never closed explicitly; a FILL draw
        // treats an open contour as closed.
        canvas.drawPath(wavePath, strokePaint);

        heartPos += cardioSizeY;
        // With height 1920 this gives 38.4, so the top rim below sits at heartPos − 5/3 × 38.4 =
        // heartPos − 64.
        cardioSizeY = (height / 50F);

        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.FILL);

        // Draws a second, wider bowl. Its inner curve ends at ±4 units but its outer curve starts
        // at ±6 units, so the straight segments along the top rim form a 2-unit lip on each side.
        // The outer curve uses 18-unit controls and reaches one cardioSizeY below heartPos.
        wavePath.reset();
        wavePath.moveTo(
                centerPos - (unitSize * 4),
                heartPos - cardioSizeY - (cardioSizeY * 2) / 3F
        );
        wavePath.quadTo(
                centerPos - (unitSize * 12),
                heartPos - (unitSize),
                centerPos,
                heartPos - (cardioSizeY / 10F)
        );
        wavePath.quadTo(
                centerPos + (unitSize * 12),
                heartPos - (unitSize),
                centerPos + (unitSize * 4),
                heartPos - cardioSizeY - (cardioSizeY * 2) / 3F
        );
        wavePath.lineTo(
                centerPos + (unitSize * 6),
                heartPos - cardioSizeY - (cardioSizeY * 2) / 3F
        );
        wavePath.quadTo(
                centerPos + (unitSize * 18),
                heartPos + (cardioSizeY / 2),
                centerPos,
                heartPos + (cardioSizeY)
        );
        wavePath.quadTo(
                centerPos - (unitSize * 18),
                heartPos + (cardioSizeY / 2),
                centerPos - (unitSize * 6),
                heartPos - cardioSizeY - (cardioSizeY * 2) / 3F
        );
        wavePath.lineTo(
                centerPos - (unitSize * 4),
                heartPos - cardioSizeY - (cardioSizeY * 2) / 3F
        );

        canvas.drawPath(wavePath, strokePaint);
    }


    /**
     * Returns true unconditionally. Every coordinate in onDraw depends only on width, height and
     * the palette, so each redraw repeats the same picture at a given size.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
