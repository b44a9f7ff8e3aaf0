/*
 * Draws a fixed, randomly generated doodle over a black background. The constructor picks a
 * three-color translucent palette, configures three paints from it, and builds three Paths by
 * random walks sized from the width and height it is given. Two walkers share state: the cursor
 * fields trace the main outline into upperPath. At many points the pen fields are reset to the
 * cursor's position to branch a short stroke into middlePath, then jump by a fraction of the
 * screen to lay a matching stroke into lowerPath. All geometry is computed once in the constructor
 * and onDraw only replays the stored paths, so the doodle never changes for an instance but
 * differs between instances.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Holds its whole drawing as three Paths and three Paints built in the constructor; onDraw does no
 * geometry work.
 */
public class DoodleBackgroundView extends BaseWallpaperView {

    /**
     * Palette indices 0, 1 and 2 go to mainPaint, thinPaint and fillPaint respectively; the first
     * two stroke upperPath, the third fills middlePath and lowerPath.
     */
    Paint mainPaint, fillPaint, thinPaint;
    /**
     * Each Path accumulates many separate contours, one per moveTo; contours are appended only in
     * the constructor and the paths are never reset.
     */
    Path upperPath, middlePath, lowerPath;
    /**
     * Unseeded, so each new view produces a different doodle; every step is nextFloat(), in [0,
     * 1), times a stroke unit, so a single step never goes against its loop's chosen direction and
     * is shorter than that unit.
     */
    Random random;
    int width, height;
    /**
     * strokeUnit is width / 40 in integer division and is the base step length of the walks;
     * thinStroke is half of it, again truncated. For width 1080 these are 27 and 13; a width below
     * 40 makes strokeUnit 0 and every walk stays at its starting point.
     */
    int strokeUnit, thinStroke;
    int halfWidth, sixthWidth, fifthWidth, eighthWidth, sixthHeight;
    /**
     * Computed from height / 2 in integer arithmetic before widening to float, so an odd height
     * loses its half pixel: 1921 gives 960.0.
     */
    float halfHeight;
    /**
     * cursorX/cursorY are the position of the outline walker in upperPath; penX/penY are a second
     * walker reused for every branch, overwritten from the cursor or a fixed anchor before each
     * use.
     */
    float penX, penY, cursorX, cursorY;
    /**
     * Three color strings in the #AARRGGBB form that Color.parseColor accepts, read by index 0, 1
     * and 2 when the paints are set up.
     */
    String[] colorPalette;

    /**
     * A customMainColorID of -1 together with a non-null luckinessColor selects a palette built
     * from that color; otherwise the ID indexes the built-in list, and an ID outside its range
     * falls back to the first palette.
     */
    public DoodleBackgroundView(Context context, int width, int height, int customMainColorID, String luckinessColor) {
        super(context);
        // isCustomColorEnabled returns true in this class, so the other two tests decide this
        // branch. The prefixes 26, 1A and 4D are alpha bytes (38, 26 and 77 of 255), the same
        // pattern as the built-in palettes, so luckinessColor must be exactly six hex digits or
        // Color.parseColor below throws IllegalArgumentException.
        if(this.isCustomColorEnabled() && customMainColorID==-1 && luckinessColor != null) {
            colorPalette = new String[] {
                    "#26" + luckinessColor,
                    "#1A" + luckinessColor,
                    "#4D" + luckinessColor,
            };
        }else {
            List<String[]> possibleColorList = getPossibleColorList();
            // IDs at or past the list size, and negative IDs not taken by the branch above, use
            // index 0; with the twenty palettes defined here, ID 20 and ID -1 with a null
            // luckinessColor both get the first entry.
            if(possibleColorList == null || customMainColorID < 0 || customMainColorID >= possibleColorList.size()) {
                colorPalette = possibleColorList.get(0);
            }else{
                colorPalette = possibleColorList.get(customMainColorID);
            }
        }
        this.width = width;
        this.height = height;
        // All fractions use integer division, so they truncate: for a 1080 x 1920 view strokeUnit
        // is 27, halfWidth 540, fifthWidth 216, sixthWidth 180, eighthWidth 135 and sixthHeight
        // 320.
        strokeUnit = width / 40;
        halfHeight = height / 2;
        thinStroke = strokeUnit / 2;
        halfWidth = width / 2;
        fifthWidth = width / 5;
        sixthWidth = width / 6;
        sixthHeight = height / 6;
        eighthWidth = width / 8;

        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upperPath = new Path();
        middlePath = new Path();
        lowerPath = new Path();
        random = new Random();

        // strokeUnit / 4 is integer division before conversion to float, so with strokeUnit 27 the
        // outline is 6 px wide; a strokeUnit under 4 gives 0, which Paint draws as a hairline.
        mainPaint.setStrokeWidth(strokeUnit / 4);
        mainPaint.setColor(Color.parseColor(colorPalette[0]));
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setDither(true);
        mainPaint.setStrokeJoin(Paint.Join.ROUND);
        mainPaint.setStrokeCap(Paint.Cap.ROUND);

        // thinPaint is wider than mainPaint (13 against 6 px at width 1080) but uses the
        // lower-alpha second color; onDraw strokes upperPath with mainPaint first and thinPaint
        // second, so the wider, fainter line lies over the narrower one and the overlap blends
        // both.
        thinPaint.setStrokeWidth(thinStroke);
        thinPaint.setColor(Color.parseColor(colorPalette[1]));
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setDither(true);
        thinPaint.setStrokeJoin(Paint.Join.ROUND);
        thinPaint.setStrokeCap(Paint.Cap.ROUND);

        // fillPaint gets the highest-alpha third color; with Style.FILL each open contour of
        // middlePath and lowerPath is filled as if closed by a straight line back to its start,
        // turning each short zigzag into a small solid shard.
        fillPaint.setStrokeWidth(strokeUnit * 8f);
        fillPaint.setColor(Color.parseColor(colorPalette[2]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // The main outline begins on the left edge, halfway down.
        cursorX = 0;
        cursorY = halfHeight;
        upperPath.moveTo(0, cursorY);

        // Each loop appends one lineTo per step in the direction fixed by its signs: here right
        // and up (smaller y), then right and down. After these eight steps cursorX lies in [0, 8 *
        // strokeUnit), under 216 px at width 1080.
        for(int i=0;i<4;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }
        for(int i=0;i<4;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        
        // Each branch starts exactly where the outline currently is, so every middlePath contour
        // grows out of the outline; moveTo opens a new contour instead of joining the previous
        // branch.
        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        // Vertical steps here use thinStroke, so this branch drifts down at most half as fast as
        // it moves right.
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        // The matching lowerPath stroke starts away from the branch's end: at 1080 x 1920 this is
        // 360 px right and 480 px down. This scatters the same zigzag style across the screen
        // while keeping it tied to the outline's progress.
        penX += width / 3;
        penY += height / 4;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // The cursor is not touched by the pen, so the outline resumes from where it stopped and
        // upperPath remains one continuous contour until its next moveTo.
        for(int i=0;i<7;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        // Offsets vary from branch to branch and mix the precomputed fractions with direct
        // divisions such as height / 4, which are also integer divisions truncated before use as
        // floats.
        penX += fifthWidth;
        penY -= height / 4;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<7;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += fifthWidth;
        penY -= sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<7;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        // Eleven steps right and up make this the longest branch so far; its paired lowerPath
        // stroke starts width / 7 to the right and sixthHeight lower, 154 and 320 px at 1080 x
        // 1920.
        for(int i=0;i<11;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += width / 7;
        penY += sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<11;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        // Sixteen right-and-up steps move the outline at most 16 * strokeUnit on each axis, 432 px
        // at width 1080; nothing clamps the walk, so it can leave the canvas and those parts are
        // clipped when drawn.
        for(int i=0;i<16;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<7;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += fifthWidth;
        penY -= sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<10;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<10;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<7;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += fifthWidth;
        penY += sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<7;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<10;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX -= sixthWidth;
        penY += sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<5;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX -= sixthWidth;
        penY -= sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<4;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += sixthWidth;
        penY += sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<5;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += sixthWidth;
        penY += sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<4;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<9;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += sixthWidth;
        penY -= sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<9;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<12;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<8;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        // halfHeight is subtracted here and added back in the next pair, so these two lowerPath
        // strokes start half a screen above and then below the ends of their branches, 960 px at
        // height 1920, which can place a stroke past the top or bottom edge.
        penX += sixthWidth;
        penY -= halfHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<8;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<12;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += sixthWidth;
        penY += halfHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<7;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += eighthWidth;
        penY -= height / 5;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<5;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<7;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        penX += eighthWidth;
        penY -= height / 5;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            lowerPath.lineTo(penX, penY);
        }

        for(int i=0;i<5;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        // From here most vertical steps use thinStroke, so the rest of the outline and its
        // branches run flatter, closer to horizontal than the earlier diagonal sections.
        for(int i=0;i<7;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<10;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;

        middlePath.moveTo(penX, penY);
        for(int i=0;i<18;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        // Thirty leftward steps can carry the outline back by up to 30 * strokeUnit, 810 px at
        // width 1080, so this part can double back across what was drawn before.
        for(int i=0;i<30;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<13;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }


        for(int i=0;i<20;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX += random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<6;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<3;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<6;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<13;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<20;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<6;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<10;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        // The last branch and outline run of this contour take forty steps each and can move up to
        // 40 * strokeUnit horizontally, the full 1080 px at width 1080, so the contour may extend
        // past the right edge.
        for(int i=0;i<40;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<40;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        // A second outline contour begins at a fixed spot right of centre near the top, at
        // halfWidth + eighthWidth and halfHeight / 4, which is 675 and 240 at 1080 x 1920. It is
        // the only upperPath contour that gets closed.
        cursorX = halfWidth + eighthWidth;
        cursorY = halfHeight / 4f;
        upperPath.moveTo(cursorX, cursorY);

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<7;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<9;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        for(int i=0;i<6;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<4;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<6;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        for(int i=0;i<9;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<4;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * thinStroke;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<6;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }

        for(int i=0;i<6;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * thinStroke;
            upperPath.lineTo(cursorX, cursorY);
        }
        // close() joins the last point back to the moveTo point above with a straight line, so
        // this walk becomes a closed loop; the following moveTo starts a third contour that stays
        // open.
        upperPath.close();

        // The third outline contour starts on the left edge at halfHeight / 5 (192 at height
        // 1920). A branch grows from that same point, and then the outline walks right and down,
        // followed by left and down.
        cursorX = 0; cursorY = halfHeight / 5f;
        upperPath.moveTo(cursorX, cursorY);

        penX = cursorX;
        penY = cursorY;
        middlePath.moveTo(penX, penY);
        for(int i=0;i<13;i++){
            penX += random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * strokeUnit;
            middlePath.lineTo(penX, penY);
        }

        for(int i=0;i<20;i++){
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }
        for(int i=0;i<30;i++){
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            upperPath.lineTo(cursorX, cursorY);
        }

        // From here on only lowerPath grows, and its contours are no longer tied to the outline.
        // Each starts at an anchor, walks right and up in small thinStroke steps, then back left
        // with larger strokeUnit steps to form a filled wedge. This anchor is random within the
        // top-left quarter: x in [0, halfWidth), y in [0, halfHeight).
        penX = random.nextFloat() * halfWidth;
        penY = random.nextFloat() * halfHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<10;i++){
            penX += random.nextFloat() * thinStroke;
            penY -= random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
        for(int i=0;i<7;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // width / 7 is integer division, while random.nextFloat() * width / 4 is evaluated in
        // float from left to right; at 1080 x 1920 x falls in [154, 424) and y in (1680, 1920],
        // near the bottom edge.
        penX = width / 7 + random.nextFloat() * width / 4;
        penY = height - random.nextFloat() * height / 8;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<16;i++){
            penX += random.nextFloat() * thinStroke;
            penY -= random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
        for(int i=0;i<5;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // Anchored at the top-left corner; the first ten steps push y below 0, so much of this
        // wedge lies above the canvas and only the part that returns into view is drawn.
        penX = 0;
        penY = 0;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<10;i++){
            penX += random.nextFloat() * thinStroke;
            penY -= random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
        for(int i=0;i<7;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // Anchored at the top-right corner, this contour walks left and down into the canvas, then
        // takes two longer steps left and up.
        penX = width;
        penY = 0;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<10;i++){
            penX -= random.nextFloat() * thinStroke;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
        for(int i=0;i<2;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY -= random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // Anchored fifthWidth from the left and sixthHeight above the bottom (216 and 1600 at 1080
        // x 1920). Twenty-six thin steps right and up, then fifteen long steps left and down, make
        // the largest of these wedges.
        penX = fifthWidth;
        penY = height - sixthHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<26;i++){
            penX += random.nextFloat() * thinStroke;
            penY -= random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
        for(int i=0;i<15;i++){
            penX -= random.nextFloat() * strokeUnit;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // Anchored eighthWidth in from the right and height / 11 above the bottom (945 and 1746 at
        // 1080 x 1920). It walks left and up, then right and down, using thinStroke steps only, so
        // it folds back close to itself.
        penX = width - eighthWidth;
        penY = height - height / 11;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<20;i++){
            penX -= random.nextFloat() * thinStroke;
            penY -= random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
        for(int i=0;i<13;i++){
            penX += random.nextFloat() * thinStroke;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }

        // The last contour starts on the right edge at mid-height and walks left and down; like
        // the others it stays open and is filled as if closed.
        penX = width;
        penY = halfHeight;
        lowerPath.moveTo(penX, penY);
        for(int i=0;i<10;i++){
            penX -= random.nextFloat() * thinStroke;
            penY += random.nextFloat() * thinStroke;
            lowerPath.lineTo(penX, penY);
        }
    }

    /**
     * Builds a new list of twenty palettes on each call. Every palette holds three strings sharing
     * one RGB value, with alpha prefixes 26, 1A and 4D in that order, the same pattern the
     * constructor uses for luckinessColor. The constructor indexes the list by customMainColorID,
     * so each entry's position is what its ID means, and index 0 is the fallback.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        // get(index) on a LinkedList walks from the nearer end, a cost paid once per construction
        // for at most twenty entries.
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[] {
                "#260BD318",
                "#1A0BD318",
                "#4D0BD318",
        });
        list.add(new String[] {
                "#26FFCD02",
                "#1AFFCD02",
                "#4DFFCD02",
        });
        list.add(new String[] {
                "#26FF0000",
                "#1AFF0000",
                "#4DFF0000",
        });
        list.add(new String[] {
                "#2687CEFA",
                "#1A87CEFA",
                "#4D87CEFA",
        });
        list.add(new String[] {
                "#2601FDD7",
                "#1A01FDD7",
                "#4D01FDD7",
        });
        list.add(new String[] {
                "#26FF2D55",
                "#1AFF2D55",
                "#4DFF2D55",
        });
        list.add(new String[] {
                "#26C86EDF",
                "#1AC86EDF",
                "#4DC86EDF",
        });
        list.add(new String[] {
                "#26808000",
                "#1A808000",
                "#4D808000",
        });
        list.add(new String[] {
                "#26F0A30A",
                "#1AF0A30A",
                "#4DF0A30A",
        });
        list.add(new String[] {
                "#26A04000",
                "#1AA04000",
                "#4DA04000",
        });
        list.add(new String[] {
                "#26CCCCCC",
                "#1ACCCCCC",
                "#4DCCCCCC",
        });
        list.add(new String[] {
                "#2676608A",
                "#1A76608A",
                "#4D76608A",
        });
        list.add(new String[] {
                "#2687794E",
                "#1A87794E",
                "#4D87794E",
        });
        list.add(new String[] {
                "#26D80073",
                "#1AD80073",
                "#4DD80073",
        });
        list.add(new String[] {
                "#266D8764",
                "#1A6D8764",
                "#4D6D8764",
        });
        list.add(new String[] {
                "#26825A2C",
                "#1A825A2C",
                "#4D825A2C",
        });
        // Color.parseColor accepts lowercase hex digits the same as uppercase ones.
        list.add(new String[] {
                "#264d79ff",
                "#1A4d79ff",
                "#4D4d79ff",
        });
        list.add(new String[] {
                "#26ff6600",
                "#1Aff6600",
                "#4Dff6600",
        });
        list.add(new String[] {
                "#266A00FF",
                "#1A6A00FF",
                "#4D6A00FF",
        });
        list.add(new String[] {
                "#261BA1E2",
                "#1A1BA1E2",
                "#4D1BA1E2",
        });
        return list;
    }

    /**
     * Paints the whole view from the stored paths on every call; nothing is recomputed, so each
     * call draws the same doodle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long timePassed = System.currentTimeMillis(); //millis

        // Opaque black first covers anything previously drawn; every palette color is translucent,
        // so the doodle colors are seen blended over this black.
        canvas.drawColor(Color.BLACK);
        // Drawing order matters: the outline is drawn with mainPaint and then again with the wider
        // thinPaint over it, and the filled shards of middlePath and lowerPath come last, on top
        // of the outline where they overlap.
        canvas.drawPath(upperPath, mainPaint);
        canvas.drawPath(upperPath, thinPaint);
        canvas.drawPath(middlePath, fillPaint);
        canvas.drawPath(lowerPath, fillPaint);

    }

    /**
     * Returning true lets the constructor's luckinessColor branch apply; a subclass returning
     * false would make the constructor use the built-in palettes in every case.
     */
    @Override
    public boolean isCustomColorEnabled(){
        return true;
    }

}
