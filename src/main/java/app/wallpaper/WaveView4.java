/*
 * Paints a fixed wallpaper scene in layers: a black backdrop, a gradient sky over the top two
 * thirds, a dark jagged silhouette along the horizon at two thirds height, a gradient lower band,
 * a translucent mirrored silhouette, and a radial glow centred below the bottom edge. The
 * constructor picks a palette and builds every shader from the width and height passed in, and
 * onDraw never reads the canvas size. onDraw reuses one Paint, Path and RectF, switching shader,
 * colour and path effect between layers. Later layers cover earlier ones, so the drawing order
 * decides what shows.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class WaveView4 extends BaseWallpaperView {

    /**
     * Each palette holds seven strings, but only indexes 0 to 2 are read, in the two linear
     * gradients.
     */
    String[] colors;
    /**
     * unit is width / 60 with integer division, so a width of 1080 gives 18. It sets the corner
     * radius and how far left of the screen each silhouette starts.
     */
    int width, height, unit, centerX, centerY, radius;
    Paint paint;
    RectF bounds;
    Path wavePath;
    /**
     * Rounds the joins of the silhouette paths with radius 2 * unit, which is 36 px when unit is
     * 18.
     */
    private final CornerPathEffect cornerEffect;
    private final RadialGradient glowShader;
    private final LinearGradient topGradient;
    private final LinearGradient bottomGradient;


    public WaveView4(Context context, int width, int height, int randomChoice) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null) {
            // An index outside the list falls back to the first palette, so 7 with five palettes
            // gives index 0.
            if (randomChoice < 0 || randomChoice >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(randomChoice);
            }
        } else {
                colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        this.unit = width / 60;
        // The gradient runs vertically from 0 to height * 2 / 3. The first stop at 0.5 keeps
        // colors[0] flat down to a third of the height, which is 640 px when the height is 1920.
        topGradient = new LinearGradient(width / 2, 0, width / 2, height * 2 / 3, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])}, new float[] {0.5f, 0.7f, 0.95f}, Shader.TileMode.CLAMP);
        this.centerX = width / 2;
        // The glow centre sits below the bottom edge. With a width of 1080 and a height of 1920 it
        // is (540, 2496) with radius 1890.
        this.centerY = 130 * height / 100;
        this.radius = 7 * width / 4;
        // The stops go from black at the centre to grey at 0.2 of the radius, then transparent
        // from 0.5. With the numbers above, only pixels within 945 px of the centre, which is
        // below y 1551, are darkened.
        glowShader = new RadialGradient(centerX, centerY, radius, new int[]{Color.parseColor("#000000"), Color.parseColor("#222526"), Color.parseColor("#00000000")}, new float[] { 0.0f, 0.2f, 0.5f }, Shader.TileMode.MIRROR);
        // The gradient spans height / 3 to height * 5 / 4, but only the band from two thirds down
        // to the bottom is filled with it.
        bottomGradient = new LinearGradient(width / 2, height / 3, width / 2, height * 5 / 4, new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[1]), Color.parseColor("#000000")}, new float[] {0.2F, 0.5F, 0.8F}, Shader.TileMode.CLAMP);

        wavePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        cornerEffect = new CornerPathEffect(unit * 2);
        paint.setPathEffect(cornerEffect);
        bounds = new RectF();
        // This value is replaced before every rectangle drawn in onDraw.
        bounds.set(0, 0, width, height * 2 / 3);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();

        colorList.add(new String[]{"#2C5364", "#802C5364", "#d65009", "#ad5100", "#bf9300", "#141313", "#bd9202"});
        colorList.add(new String[]{"#D8BFD8", "#DDA0DD", "#EE82EE", "#DA70D6", "#FF00FF", "#FF00FF", "#BA55D3"});
        colorList.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"});
        colorList.add(new String[]{"#f94144", "#f3722c", "#f8961e", "#f9c74f", "#90be6d", "#43aa8b", "#577590"});
        colorList.add(new String[]{"#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing the shader lets the plain colour apply, giving an opaque black base under every
        // later layer.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#000000"));
        bounds.set(0, 0, width, (float) (height));
        canvas.drawRect(bounds, paint);

        paint.setShader(topGradient);
        bounds.set(0, 0, width, height * 2 / 3);
        canvas.drawRect(bounds, paint);
        // The shader has to be cleared again, because while one is set it replaces the paint
        // colour and the silhouette would take the gradient.
        paint.setShader(null);

        paint.setColor(Color.parseColor("#000000"));

        // dark silhouette rising above the horizon line
        int waveTop = 2 * height / 3;
        // The Path is shared across frames and between both silhouettes, so each shape starts from
        // a reset.
        wavePath.reset();
        // The outline starts at x = -2 * unit and ends at 105% of the width, so the rounded
        // corners at its ends fall outside the screen.
        wavePath.moveTo(-2*unit, waveTop);
        wavePath.lineTo(-2*unit, waveTop - 3*height/100);
        wavePath.lineTo(20*width/100, waveTop - 4*height/100);
        // The quadratic curve forms a narrow spike near 20.4% of the width. Its control point is
        // 7% of the height up, but the curve peaks lower than that.
        wavePath.quadTo(20.4f*width/100.00f, waveTop - 7*height/100, 20.8f*width/100.00f, waveTop - 4.3f*height/100.00f);
        wavePath.lineTo(30*width/100, waveTop - 5*height/100);
        wavePath.lineTo(31*width/100, waveTop - 4*height/100);
        wavePath.lineTo(31.5f*width/100.00f, waveTop - 4.5f*height/100.00f);
        wavePath.lineTo(32*width/100, waveTop - 4*height/100);
        wavePath.lineTo(33*width/100, waveTop - 4.8f*height/100.00f);
        wavePath.lineTo(35*width/100, waveTop - 5.0f*height/100.00f);
        wavePath.lineTo(37*width/100, waveTop - 5.5f*height/100.00f);
        wavePath.lineTo(39*width/100, waveTop - 4.5f*height/100.00f);
        wavePath.lineTo(42*width/100, waveTop - 5.0f*height/100.00f);
        wavePath.lineTo(44*width/100, waveTop - 4.5f*height/100.00f);
        wavePath.lineTo(47*width/100, waveTop - 6.0f*height/100.00f);
        wavePath.lineTo(52*width/100, waveTop - 6.0f*height/100.00f);
        wavePath.lineTo(53*width/100, waveTop - 4.6f*height/100.00f);
        wavePath.lineTo(65*width/100, waveTop - 4.6f*height/100.00f);
        wavePath.lineTo(67*width/100, waveTop - 5.0f*height/100.00f);
        wavePath.lineTo(69*width/100, waveTop - 4.1f*height/100.00f);
        wavePath.lineTo(78*width/100, waveTop - 6.0f*height/100.00f);
        wavePath.lineTo(80*width/100, waveTop - 5.5f*height/100.00f);
        wavePath.lineTo(82*width/100, waveTop - 6.5f*height/100.00f);
        wavePath.lineTo(84*width/100, waveTop - 6.0f*height/100.00f);
        wavePath.lineTo(86*width/100, waveTop - 7.0f*height/100.00f);
        wavePath.lineTo(90*width/100, waveTop - 7.0f*height/100.00f);
        wavePath.lineTo(92*width/100, waveTop - 6.5f*height/100.00f);
        wavePath.lineTo(95*width/100, waveTop - 7.5f*height/100.00f);
        wavePath.lineTo(98*width/100, waveTop - 8.0f*height/100.00f);
        wavePath.lineTo(105*width/100, waveTop - 6.0f*height/100.00f);
        wavePath.lineTo(105*width/100, waveTop);
        wavePath.close();
        canvas.drawPath(wavePath, paint);

        // The corner effect is removed while the lower band is drawn and restored before the
        // second silhouette.
        paint.setPathEffect(null);
        bounds.set(0, height * 2 / 3, width, (float) height);
        paint.setShader(bottomGradient);
        canvas.drawRect(bounds, paint);
        paint.setShader(null);

        paint.setPathEffect(cornerEffect);
        // The ARGB value is black at alpha 0x4D, roughly 30%, so the gradient band shows through
        // the reflection.
        paint.setColor(Color.parseColor("#4D000000"));

        // translucent mirrored silhouette below the horizon line
        waveTop = 2 * height / 3 - 2*height/100;
        wavePath.reset();
        wavePath.moveTo(-2*unit, waveTop);
        wavePath.lineTo(-2*unit, waveTop + 3*height/100);
        wavePath.lineTo(20*width/100, waveTop + 4*height/100);
        wavePath.quadTo(20.4f*width/100.00f, waveTop + 7*height/100, 20.8f*width/100.00f, waveTop + 4.3f*height/100.00f);
        wavePath.lineTo(30*width/100, waveTop + 5*height/100);
        wavePath.lineTo(31*width/100, waveTop + 4*height/100);
        wavePath.lineTo(31.5f*width/100.00f, waveTop + 4.5f*height/100.00f);
        wavePath.lineTo(32*width/100, waveTop + 4*height/100);
        wavePath.lineTo(33*width/100, waveTop + 4.8f*height/100.00f);
        wavePath.lineTo(35*width/100, waveTop + 5.0f*height/100.00f);
        wavePath.lineTo(37*width/100, waveTop + 5.5f*height/100.00f);
        wavePath.lineTo(39*width/100, waveTop + 4.5f*height/100.00f);
        wavePath.lineTo(42*width/100, waveTop + 5.0f*height/100.00f);
        wavePath.lineTo(44*width/100, waveTop + 4.5f*height/100.00f);
        wavePath.lineTo(47*width/100, waveTop + 6.0f*height/100.00f);
        wavePath.lineTo(52*width/100, waveTop + 6.0f*height/100.00f);
        wavePath.lineTo(53*width/100, waveTop + 4.6f*height/100.00f);
        wavePath.lineTo(65*width/100, waveTop + 4.6f*height/100.00f);
        wavePath.lineTo(67*width/100, waveTop + 5.0f*height/100.00f);
        wavePath.lineTo(69*width/100, waveTop + 4.1f*height/100.00f);
        wavePath.lineTo(78*width/100, waveTop + 6.0f*height/100.00f);
        wavePath.lineTo(80*width/100, waveTop + 5.5f*height/100.00f);
        wavePath.lineTo(82*width/100, waveTop + 6.5f*height/100.00f);
        wavePath.lineTo(84*width/100, waveTop + 6.0f*height/100.00f);
        wavePath.lineTo(86*width/100, waveTop + 7.0f*height/100.00f);
        wavePath.lineTo(90*width/100, waveTop + 7.0f*height/100.00f);
        wavePath.lineTo(92*width/100, waveTop + 6.5f*height/100.00f);
        wavePath.lineTo(95*width/100, waveTop + 7.5f*height/100.00f);
        wavePath.lineTo(98*width/100, waveTop + 8.0f*height/100.00f);
        wavePath.lineTo(105*width/100, waveTop + 6.0f*height/100.00f);
        wavePath.lineTo(105*width/100, waveTop);
        wavePath.close();
        canvas.drawPath(wavePath, paint);

        paint.setPathEffect(null);
        // The glow is painted last and with no path effect, so it darkens every layer near the
        // bottom edge.
        paint.setShader(glowShader);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public boolean fillsBackground() {
        return true;
    }
}
