/*
 * Paints a static landscape wallpaper: a gradient sky, faded mist strips, a ringed sun on the
 * right, two cloud bands, a small building on its ground, and layered hills in front. The
 * constructor picks one of five 17-entry color palettes by index and builds every gradient, corner
 * effect and sun measure once from the given width and height. onDraw then paints back to front,
 * so each later layer covers earlier ones. The draw helpers share one fill Paint, one Path and one
 * Rect, so shader, color and corner effect carry over from one helper to the next and into the
 * next frame.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class SceneView extends BaseWallpaperView {



    /**
     * Gradients are built once for the size passed to the constructor. A gradient whose last stop
     * is palette[8] fades to fully transparent, and CLAMP keeps that end color past the last stop,
     * so the shape simply vanishes beyond it.
     */
    private final LinearGradient skyGradient;
    private final LinearGradient mountainGradient;
    private final LinearGradient mountainShadeGradient;
    private final LinearGradient shadowGradient;
    private final LinearGradient roofGradient;
    private final LinearGradient roofShadeGradient;
    private final LinearGradient sunGradient;
    private final LinearGradient sunGlowGradient;
    private final LinearGradient bandGradientA;
    private final LinearGradient bandGradientB;
    private final LinearGradient bandGradientC;
    /**
     * These round every vertex of a path they are set on; with width 1080, unit is 18, giving
     * radii of 72 and 36 pixels.
     */
    private final CornerPathEffect bigCornerEffect;
    private final CornerPathEffect smallCornerEffect;
    /**
     * unit is width/60 in whole pixels and sizes corner radii, off-screen overhangs and building
     * parts; a width under 60 gives unit 0.
     */
    int width, height, unit;
    int centerX, centerY, radius;

    /**
     * Entries are used by position: 8 is the transparent color in every palette, 13 and 14 color
     * the building body and its bands, and 15 its cap.
     */
    String[] palette;

    /**
     * Its shader, color and path effect persist between helpers; while a shader is set it supplies
     * the colors instead of setColor, which is why helpers clear it before flat fills.
     */
    Paint fillPaint;
    Path path;
    Rect clipRect;
    /**
     * Used only with gradient shaders on rectangles: sky, mist strips, sun bands and shadow
     * strips.
     */
    Paint shadePaint;

    /**
     * Layout is computed once from these dimensions; nothing in this class recomputes it, so the
     * scene fits the size given here.
     */
    public SceneView(Context context, int width, int height, int index) {
        super(context);
        this.width = width;
        this.height = height;
        this.unit = width / 60;

        List<String[]> list = getPossibleColorList();

        // An index such as -1 or 5, with five palettes, falls back to the first palette.
        if (list != null && index >= 0 && index < list.size()) {
            palette = list.get(index);
        } else {
            palette = list.get(0);
        }


        clipRect = new Rect();

        // Runs diagonally from the top right at height/8 to the bottom left; palette[1] is reached
        // at 60% of that line and held beyond it.
        skyGradient = new LinearGradient(width, height / 8, 0, height, new int[]{
                Color.parseColor(palette[0]),
                Color.parseColor(palette[1])
        }, new float[]{0, 0.6f}, Shader.TileMode.CLAMP);

        // Expressions like width * 35 / 100 multiply before dividing to limit integer truncation:
        // for width 1080 this gives 378, whereas width / 100 * 35 would give 350. The ramp covers
        // the left 35% and is transparent from 80% of that span, about 28% of the width, onward.
        mountainGradient = new LinearGradient(0, height / 2, width * 35 / 100, height / 2, new int[]{
                Color.parseColor(palette[2]),
                Color.parseColor(palette[3]),
                Color.parseColor(palette[8])
        }, new float[]{0.1f, 0.4f, 0.8f}, Shader.TileMode.CLAMP);

        // Same three colors over the left quarter, reaching palette[3] almost at once, at 5% of
        // the span.
        mountainShadeGradient = new LinearGradient(0, height / 2, width * 25 / 100, height / 2, new int[]{
                Color.parseColor(palette[2]),
                Color.parseColor(palette[3]),
                Color.parseColor(palette[8])
        }, new float[]{0f, 0.05f, 0.8f}, Shader.TileMode.CLAMP);

        // Faint dark tint over the left 40% that fades to transparent; used for the shadow strips
        // in drawHills.
        shadowGradient = new LinearGradient(0, height / 2, width * 40 / 100, height / 2, new int[]{
                Color.parseColor("#1D000000"),  // 0x1D: ~11% alpha
                Color.parseColor(palette[8])
        }, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);

        // Both roof gradients run from the right edge down to the bottom-left corner; the shade
        // variant starts at 38% instead of 32% of height, so its ramp sits slightly lower.
        roofGradient = new LinearGradient(width, height * 32 / 100, 0, height, new int[]{
                Color.parseColor(palette[0]),
                Color.parseColor(palette[12])
        }, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);

        roofShadeGradient = new LinearGradient(width, height * 38 / 100, 0, height, new int[]{
                Color.parseColor(palette[0]),
                Color.parseColor(palette[12])
        }, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);

        // Vertical ramps down the middle; sunGradient fills the ground in drawHouse and
        // sunGlowGradient the glow shape drawn after it.
        sunGradient = new LinearGradient(width / 2, height * 15 / 100, width / 2, height, new int[]{
                Color.parseColor(palette[0]),
                Color.parseColor(palette[12])
        }, new float[]{0.0f, 0.7f}, Shader.TileMode.CLAMP);

        sunGlowGradient = new LinearGradient(width / 2, height * 10 / 100, width / 2, height, new int[]{
                Color.parseColor(palette[12]),
                Color.parseColor(palette[9])
        }, new float[]{0.2f, 0.7f}, Shader.TileMode.CLAMP);

        // Each band gradient starts transparent at the left and reaches palette 4, 5 or 7 toward
        // the right, so the sun bands fade in as they near the sun.
        bandGradientA = new LinearGradient(width * 45 / 100, height / 2, width, height / 2, new int[]{
                Color.parseColor(palette[8]),
                Color.parseColor(palette[4])
        }, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);

        bandGradientB = new LinearGradient(width / 4, height / 2, width, height / 2, new int[]{
                Color.parseColor(palette[8]),
                Color.parseColor(palette[5])
        }, new float[]{0.2f, 0.6f}, Shader.TileMode.CLAMP);

        bandGradientC = new LinearGradient(width * 40 / 100, height / 2, width, height / 2, new int[]{
                Color.parseColor(palette[8]),
                Color.parseColor(palette[7])
        }, new float[]{0.2f, 0.6f}, Shader.TileMode.CLAMP);

        bigCornerEffect = new CornerPathEffect(unit * 4);
        smallCornerEffect = new CornerPathEffect(unit * 2);


        shadePaint = new Paint();
        shadePaint.setDither(true);
        shadePaint.setStyle(Paint.Style.FILL);

        // Sun center at 90% of width and 38% of height, radius a tenth of the width; for 1080x1920
        // that is (972, 729) with radius 108.
        centerX = width * 90 / 100;
        centerY = height * 38 / 100;
        radius = width / 10;

        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

    }


    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Builds a new list of five palettes on each call; colors stay as hex strings until
     * Color.parseColor reads them at use, and eight-digit entries lead with an alpha byte
     * (#AARRGGBB).
     */
    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();



        list.add(new String[]{
                // 0 - 7
                "#6a0691", "#24c9ae", "#1D24c9ae", "#80aaf0e4", "#e3d217", "#ffa940", "#f2790f", "#f25333",

                // 8: transparent
                "#00000000",

                // 9 - 12
                "#567499", "#2f588a", "#18db7a", "#22d67d",

                // 13 - 14: light house
                "#dbdbdb", "#e8bfa2",

                // 15: roof
                "#c70000",

                // 16
                "#094287"


        });

        list.add(new String[]{
                // 0 - 7
                "#333533", "#e8eddf", "#242423", "#e8eddf", "#8cb369", "#f4e285", "#f4a259", "#5b8e7d",

                // 8: transparent
                "#00000000",

                // 9 - 12
                "#a7c957", "#7209b7", "#4361ee", "#e63946",

                // 13 - 14: light house
                "#4cc9f0", "#3a0ca3",

                // 15: roof
                "#3c6e71",

                // 16
                "#d9d9d9"

        });

        list.add(new String[]{
                // 0 - 7
                "#81b29a", "#fca311", "#6f6f70", "#ffbf69", "#fffcf2", "#797d62", "#f2cc8f", "#f4a261",

                // 8: transparent
                "#00000000",

                // 9 - 12
                "#ef233c", "#ee6055", "#368f8b", "#ffd670",

                // 13 - 14: light house
                "#6a0691", "#24c9ae",

                // 15: roof
                "#6f1d1b",

                // 16
                "#80aaf0e4"

        });

        list.add(new String[]{
                // 0 - 7
                "#2a9d8f", "#f4a261", "#84a98c", "#264653", "#e76f51", "#3c6e71", "#d9d9d9", "#ffffff",

                // 8: transparent
                "#00000000",

                // 9 - 12
                "#284b63", "#353535", "#00afb9", "#fed9b7",

                // 13 - 14: light house
                "#fdfcdc", "#f07167",

                // 15: roof
                "#0081a7",

                // 16
                "#f5cb5c"

        });

        list.add(new String[]{
                // 0 - 7
                "#0F2027", "#203A43", "#2C5364", "#c471ed", "#ef476f", "#ffd166", "#06d6a0", "#118ab2",

                // 8: transparent
                "#00000000",

                // 9 - 12
                "#2C5364", "#004e92", "#0a5391", "#f64f59",

                // 13 - 14: light house
                "#c471ed", "#12c2e9",

                // 15: roof
                "#11998e",

                // 16
                "#1a2a6c"

        });


        return list;
    }


    /**
     * Sky covers only the top half; mist, sun and clouds paint over it, the ground in drawHouse
     * starts at 50% of height, and the hills, drawn last, cover the rest down to the bottom.
     * Reordering these calls changes which shapes hide which.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // === SKY ===
        clipRect.set(0, 0, width, height / 2);
        shadePaint.setShader(skyGradient);
        canvas.drawRect(clipRect, shadePaint);


        drawMistBands(canvas);

        drawSunRings(canvas);


        drawClouds(canvas);

        drawHouse(canvas);


        drawHills(canvas);

    }

    /**
     * Draws three stacked ground layers whose top edges step down toward the right, then two thin
     * ledge strips and three shadow strips. Vertices placed past the right edge (110% of width)
     * and left edge (-5 units) keep the big corner rounding off-screen, so the visible sides meet
     * the screen edges square.
     */
    private void drawHills(Canvas canvas) {

        // === TOP SHADE ROOFCLIP ===
        fillPaint.setStyle(Paint.Style.FILL);
        // This corner effect stays set for the rest of this method and into the next frame's
        // drawSunRings and drawClouds.
        fillPaint.setPathEffect(bigCornerEffect);
        fillPaint.setShader(roofGradient);

        path.reset();
        path.moveTo(width * 58 / 100, height * 66 / 100);
        path.lineTo(width * 80 / 100, height * 71 / 100);
        path.lineTo(width * 90 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height);
        path.lineTo(-unit * 5, height);
        path.lineTo(-unit * 5, height * 66 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // === TOP SHADE ROOFCLIP ===
        fillPaint.setShader(roofShadeGradient);

        // Same outline as the first layer but its right-hand ridge sits 5% of height lower, 76–78%
        // instead of 71–73%, so a band of the first layer stays visible above it.
        path.reset();
        path.moveTo(width * 58 / 100, height * 67 / 100);
        path.lineTo(width * 80 / 100, height * 76 / 100);
        path.lineTo(width * 90 / 100, height * 78 / 100);
        path.lineTo(width * 110 / 100, height * 78 / 100);
        path.lineTo(width * 110 / 100, height);
        path.lineTo(-unit * 5, height);
        path.lineTo(-unit * 5, height * 66 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);



        // === Top ShADE REMOVE BOTTOM OF THE ROOFCLIP ===
        fillPaint.setColor(Color.parseColor(palette[12]));
        // Clearing the shader lets the flat palette[12] color show; otherwise roofShadeGradient
        // would still paint this layer.
        fillPaint.setShader(null);
        path.reset();
        // This layer starts higher on the left, at 55% of height, steps down to a flat at 66%, and
        // on the right lies at 81–83%, covering the lower part of both gradient layers.
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 12, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 55 / 100, height * 66 / 100);
        path.lineTo(width * 80 / 100, height * 81 / 100);
        path.lineTo(width * 90 / 100, height * 83 / 100);
        path.lineTo(width * 110 / 100, height * 83 / 100);
        path.lineTo(width * 110 / 100, height);
        path.lineTo(-unit * 5, height);
        path.lineTo(-unit * 5, height * 55 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);



        // === ROOFCLIP A05 ===
        fillPaint.setColor(Color.parseColor(palette[4]));
        // The ledge paths are left open; filling joins the last point back to the start. The strip
        // spans 66–68% of height, and the palette[5] strip drawn next ends 4% of width earlier,
        // leaving a short sliver of palette[4] at its right end.
        path.reset();
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 11, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 61 / 100, height * 66 / 100);
        path.lineTo(width * 58 / 100, height * 68 / 100);
        path.lineTo(width / 6, height * 68 / 100);
        path.lineTo(width / 12, height * 65 / 100);
        path.lineTo(0, height * 58 / 100);
        canvas.drawPath(path, fillPaint);

        // === ROOFCLIP A50 ===
        fillPaint.setColor(Color.parseColor(palette[5]));
        path.reset();
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 11, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 57 / 100, height * 66 / 100);
        path.lineTo(width * 54 / 100, height * 68 / 100);
        path.lineTo(width / 6, height * 68 / 100);
        path.lineTo(width / 12, height * 65 / 100);
        path.lineTo(0, height * 58 / 100);
        canvas.drawPath(path, fillPaint);

        // === ROOFCLIP SHADOW ===
        shadePaint.setShader(shadowGradient);
        // With the horizontal shadowGradient each strip is darkest at the left and transparent
        // from 32% of the width onward, so the full-width middle strip shows only on its left
        // part.
        clipRect.set(0, height * 72 / 100, width / 2, height * 75 / 100);
        canvas.drawRect(clipRect, shadePaint);
        clipRect.set(0, height * 77 / 100, width, height * 79 / 100);
        canvas.drawRect(clipRect, shadePaint);
        clipRect.set(0, height * 81 / 100, width / 4, height * 82 / 100);
        canvas.drawRect(clipRect, shadePaint);


    }

    /**
     * Draws three gradient bands left of the sun, then four filled circles largest first so each
     * smaller one covers the center of the last, leaving rings. For width 1080: radius 108,
     * rectHeight 27, circle radii 243, 189, 135 and 81, so each visible ring is 54 pixels wide.
     */
    private void drawSunRings(Canvas canvas) {

        // === SUN RECT B250 ===




        int rectHeight = radius / 4;

        // Band just above the sun's top, from width/3 to 1.75 radii left of center; for 1080x1920
        // it covers x 360..783 and y 594..632.
        clipRect.set(width / 3, centerY - radius - rectHeight, centerX - radius * 7 / 4, centerY - radius - rectHeight + height * 2 / 100);
        shadePaint.setShader(bandGradientA);
        canvas.drawRect(clipRect, shadePaint);

        // === SUN RECT B100 ===
        clipRect.set(width / 4, centerY - radius + rectHeight * 2, centerX - radius * 2, centerY - radius + rectHeight * 2 + height * 4 / 100);
        shadePaint.setShader(bandGradientB);
        canvas.drawRect(clipRect, shadePaint);

        // === SUN RECT B100 ===
        clipRect.set(width / 3, centerY + radius - rectHeight, centerX - radius * 2 + rectHeight, centerY + radius - rectHeight + height * 2 / 100);
        shadePaint.setShader(bandGradientC);
        canvas.drawRect(clipRect, shadePaint);


        // === SUN RINGS ===


        fillPaint.setColor(Color.parseColor(palette[7]));
        // These flat colors need fillPaint without a shader; it starts with none and drawHills
        // clears it each frame, so the palette colors show as set.
        canvas.drawCircle(centerX, centerY, radius + rectHeight * 5, fillPaint);
        fillPaint.setColor(Color.parseColor(palette[6]));
        canvas.drawCircle(centerX, centerY, radius + rectHeight * 3, fillPaint);
        fillPaint.setColor(Color.parseColor(palette[5]));
        canvas.drawCircle(centerX, centerY, radius + rectHeight, fillPaint);
        fillPaint.setColor(Color.parseColor(palette[4]));
        canvas.drawCircle(centerX, centerY, radius * 3 / 4, fillPaint);

    }

    /**
     * Draws the sunlit ground, a glow ridge, then the building on the axis x = 32.5% of width, the
     * midpoint of both 20–45% and 24–41%, so every centered part shares that axis. The body
     * narrows from 20–45% at 64.4% of height to 22–43% at 47%, topped by a tower, accent bands, a
     * triangular cap with circles, a door, a window and three bars.
     */
    private void drawHouse(Canvas canvas) {


        // === GROUND ===
        fillPaint.setShader(sunGradient);
        // sunGradient takes the colors in place of the one drawClouds left; the ground spans 50%
        // to 66% of height and overhangs the right edge and top-left so rounding stays off-screen.
        fillPaint.setPathEffect(bigCornerEffect);

        path.reset();

        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 12, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 110 / 100, height * 66 / 100);
        path.lineTo(width * 110 / 100, height * 50 / 100);
        path.lineTo(-unit * 3, height * 50 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // === clouds ===
        fillPaint.setShader(sunGlowGradient);

        path.reset();
        // A bumpy ridge between 54% and 61% of height across the right part, filled down to 73%;
        // the hill layers drawn later overlap its lower part.
        path.moveTo(width * 38 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height * 61 / 100);
        path.lineTo(width * 90 / 100, height * 61 / 100);
        path.lineTo(width * 80 / 100, height * 59 / 100);
        path.lineTo(width * 60 / 100, height * 54 / 100);
        path.lineTo(width * 52 / 100, height * 57 / 100);
        path.lineTo(width * 43 / 100, height * 54 / 100);
        path.lineTo(width * 38 / 100, height * 56 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);


        // === THE BASE OF THE HOUSE DOOR ===

        //THE SHINY LIGHT
        fillPaint.setShader(null);
        // The shader is cleared just above so this flat palette[1] shows instead of
        // sunGlowGradient.
        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setPathEffect(smallCornerEffect);
        path.reset();
        // Base strip from 19% to 46% of width and 64–66% of height, one percent wider than the
        // body on each side.
        path.moveTo(width * 46 / 100, height * 66 / 100);
        path.lineTo(width * 19 / 100, height * 66 / 100);
        path.lineTo(width * 19 / 100, height * 64f / 100);
        path.lineTo(width * 46 / 100, height * 64f / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // Rounding is removed so the body keeps sharp corners; its bottom at 64.4% lies inside the
        // base strip, so no gap shows between them.
        fillPaint.setPathEffect(null);
        fillPaint.setColor(Color.parseColor(palette[13]));
        path.reset();
        path.moveTo(width * 20 / 100, height * 64.4f / 100);
        path.lineTo(width * 45 / 100, height * 64.4f / 100);
        path.lineTo(width * 43 / 100, height * 47f / 100);
        path.lineTo(width * 22 / 100, height * 47f / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // ========================================================

        //SPIRe
        path.reset();
        // Tower block in the same palette[13] color, 24–41% wide, rising from 47% to 40% of
        // height.
        path.moveTo(width * 24 / 100, height * 47 / 100);
        path.lineTo(width * 41 / 100, height * 47 / 100);
        path.lineTo(width * 41 / 100, height * 40 / 100);
        path.lineTo(width * 24 / 100, height * 40f / 100);
        path.close();
        canvas.drawPath(path, fillPaint);


        // Small rounding applies to the two accent bands and the dot below.
        fillPaint.setPathEffect(smallCornerEffect);

        // === SPIRE'S MIDDLE CIRCLE ===
        fillPaint.setColor(Color.parseColor(palette[14]));

        path.reset();
        // Accent band at the body–tower joint, 20–45% wide and 1% of height tall.
        path.moveTo(width * 45 / 100, height * 47f / 100);
        path.lineTo(width * 20 / 100, height * 47f / 100);
        path.lineTo(width * 20 / 100, height * 48f / 100);
        path.lineTo(width * 45 / 100, height * 48f / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width * 22 / 100, height * 41 / 100);
        path.lineTo(width * 43 / 100, height * 41 / 100);
        path.lineTo(width * 43 / 100, height * 40 / 100);
        path.lineTo(width * 22 / 100, height * 40 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
        // Dot of radius unit/2 just above the cap's apex at 35% of height.
        canvas.drawCircle(width * 32.5f / 100, height * 34.5f / 100, unit / 2, fillPaint);

        // ========================================================

        //CLIFF
        fillPaint.setPathEffect(null);
        // Triangle cap with its base on the tower top at 40% and apex at 35% of height; the top
        // circle reuses palette[15].
        fillPaint.setColor(Color.parseColor(palette[15]));
        path.reset();
        path.moveTo(width * 41 / 100, height * 40f / 100);
        path.lineTo(width * 24 / 100, height * 40f / 100);
        path.lineTo(width * 32.5f / 100, height * 35 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // ========================================================

        //TOP CIRCLE
        canvas.drawCircle(width * 32.5f / 100, height * 33 / 100, unit, fillPaint);

        // ========================================================

        //DOOR
        fillPaint.setColor(Color.parseColor(palette[9]));

        path.reset();
        // Door 2*unit wide on the axis, spanning 58–62% of height.
        path.moveTo(width * 32.5f / 100 - unit, height * 62 / 100);
        path.lineTo(width * 32.5f / 100 - unit, height * 58 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 58 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 62 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // Square window of side 2*unit centered at 52% of height.
        path.moveTo(width * 32.5f / 100 - unit, height * 52 / 100 + unit);
        path.lineTo(width * 32.5f / 100 - unit, height * 52 / 100 - unit);
        path.lineTo(width * 32.5f / 100 + unit, height * 52 / 100 - unit);
        path.lineTo(width * 32.5f / 100 + unit, height * 52 / 100 + unit);
        path.close();
        canvas.drawPath(path, fillPaint);

        // ========================================================

        //DOOR SIDE BARS
        fillPaint.setShader(roofShadeGradient);
        // Three bars, 2*unit wide and 42–46% of height tall, at 27%, 32.5% and 38% of width, 5.5%
        // either side of the axis. roofShadeGradient stays set when drawHills starts, which
        // replaces it.
        path.reset();
        path.moveTo(width * 32.5f / 100 - unit, height * 42 / 100);
        path.lineTo(width * 32.5f / 100 - unit, height * 46 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 46 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 42 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width * 38 / 100 - unit, height * 42 / 100);
        path.lineTo(width * 38 / 100 - unit, height * 46 / 100);
        path.lineTo(width * 38 / 100 + unit, height * 46 / 100);
        path.lineTo(width * 38 / 100 + unit, height * 42 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width * 27f / 100 - unit, height * 42 / 100);
        path.lineTo(width * 27f / 100 - unit, height * 46 / 100);
        path.lineTo(width * 27f / 100 + unit, height * 46 / 100);
        path.lineTo(width * 27f / 100 + unit, height * 42 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

    }


    /**
     * Draws two cloud bands with one outline, the second 2% of height lower and drawn after, so
     * its color covers the first's lower edge. Each fills from 40% of width to unit*4 past the
     * right edge and up to 8% above its baseline; the flat colors rely on drawSunRings leaving
     * fillPaint without a shader.
     */
    private void drawClouds(Canvas canvas) {


        // For height 1920 the baseline is 921 and the highest points reach 768.
        int y = height * 48 / 100;

        // === CLOUDS A650 ===
        fillPaint.setColor(Color.parseColor(palette[9]));
        fillPaint.setPathEffect(bigCornerEffect);
        path.reset();
        path.moveTo(width + unit * 4, y);
        path.lineTo(width * 40 / 100, y);
        path.lineTo(width * 40 / 100, y - height * 1 / 100);
        path.lineTo(width * 40 / 100, y - height * 3 / 100);
        path.lineTo(width * 50 / 100, y - height * 5 / 100);
        path.lineTo(width * 66 / 100, y - height * 2 / 100);
        path.lineTo(width * 95 / 100, y - height * 8 / 100);
        path.lineTo(width + unit * 4, y - height * 8 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // === CLOUDS A688 ===
        fillPaint.setColor(Color.parseColor(palette[10]));

        // This baseline at 50% of height meets the top edge of the ground drawn next.
        y = height * 50 / 100;

        path.reset();
        path.moveTo(width + unit * 4, y);
        path.lineTo(width * 40 / 100, y);
        path.lineTo(width * 40 / 100, y - height * 1 / 100);
        path.lineTo(width * 40 / 100, y - height * 3 / 100);
        path.lineTo(width * 50 / 100, y - height * 5 / 100);
        path.lineTo(width * 66 / 100, y - height * 2 / 100);
        path.lineTo(width * 95 / 100, y - height * 8 / 100);
        path.lineTo(width + unit * 4, y - height * 8 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

    }


    /**
     * Three thin strips anchored at the left that fade to transparent toward the right; the second
     * spans the full width but only its left part, about 28% of the width, shows, and the third
     * starts unit*2 off-screen.
     */
    private void drawMistBands(Canvas canvas) {


        // Mist bands
        shadePaint.setShader(mountainGradient);
        clipRect.set(0, height * 16 / 100, width / 2, height * 17 / 100);
        canvas.drawRect(clipRect, shadePaint);

        clipRect.set(0, height * 20 / 100, width, height * 22 / 100);
        canvas.drawRect(clipRect, shadePaint);

        shadePaint.setShader(mountainShadeGradient);
        clipRect.set(-unit * 2, height * 24 / 100, width / 4, height * 27 / 100);
        canvas.drawRect(clipRect, shadePaint);

    }
}
