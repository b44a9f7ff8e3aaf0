/*
 * Paints a static scene on every onDraw call, built in layers from a ten-colour palette chosen by
 * index. The layers are a vertical gradient backdrop, 50 randomly placed dots in the upper part,
 * and a large radial-gradient circle centred below the bottom edge so that only its top arc shows.
 * A centred icon made of filled paths, lines and circles goes on top. drawBackground and drawIcon
 * share linePaint, and each resets or recolours it before use. onDraw must set lineWidth before
 * drawIcon reads it. The dots get new random positions on each redraw.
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
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PatternWallpaper extends BaseWallpaperView {

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#33FFFFFF", "#FF0a2231", "#FF7a9da5", "#80FFFFFF", "#FF405880", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FF3a1c71", "#FFb080d2", "#80FFFFFF", "#FF9723d8", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FF000428", "#FF7a9da5", "#80FFFFFF", "#FF405880", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FF7b4397", "#FFd481af", "#80FFFFFF", "#FFa423a5", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FF5b86e5", "#FF36d1dc", "#80FFFFFF", "#FF0d6bd4", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FFad980e", "#FFebdb78", "#80FFFFFF", "#FF2e2801", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FF287544", "#FF92e8b2", "#80FFFFFF", "#FF035220", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        colorList.add(new String[]{"#33FFFFFF", "#FFd16e04", "#FFd9a171", "#80FFFFFF", "#FF9e4b03", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        return colorList;
    }

    String[] colors;

    Path path = new Path();
    int lineWidth;
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int width;
    int height;


    long lastDrawTime;

    /**
     * The palette choice matches the other wallpapers: an index in range picks that entry, and any
     * other index falls back to the first entry. For example, 3 selects the fourth row and -1
     * selects the first.
     */
    public PatternWallpaper(Context context, int width, int height, int colorIndex, String backgroundTransparentColor) {
        super(context);
        this.width = width;
        this.height = height;
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colors = colorList.get(colorIndex);
        } else {
            this.colors = colorList.get(0);
        }
    }


    private void drawBackground(Canvas canvas) {
        // The 0.5 and 1.0 stops keep the top half a solid colors[1], then blend to colors[2] at
        // the bottom edge; CLAMP holds the end colours beyond the gradient line. For a height of
        // 1920 the blend starts at y 960.
        LinearGradient linearGradient = new LinearGradient(width / 2, 0,
                width / 2, height,
                new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[2])}, new float[]{0.5f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();//创建画笔
        gradientPaint.setDither(true); //设置画笔的一些特效
        gradientPaint.setShader(linearGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, gradientPaint);

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(colors[3]));
        // Dot y values fall in the upper five eighths of the screen: for a height of 1920,
        // randomY(0, 1200) yields 0 to 1199. The dots are 2-pixel circles in colors[3].
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height / 2 + height / 8), 2, linePaint);
        }
        // The centre (width/2, height + width/2) with radius width puts the circle's top at height
        // - width/2. For 1080 by 1920 that is y 1380, so only a 540-pixel arc rises into the
        // bottom of the screen. The stops make the inner 60% of the radius solid colors[4],
        // blending to colors[5] at the rim.
        RadialGradient radialGradient = new RadialGradient(width / 2, height + width / 2,
                width, new int[]{Color.parseColor(colors[4]), Color.parseColor(colors[5])},
                new float[]{0.6f, 1.0f}, Shader.TileMode.CLAMP);
        // reset clears the linear shader from the previous layer before the radial one is
        // attached.
        gradientPaint.reset();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height + width / 2, width, gradientPaint);
    }

    Paint gradientPaint;

    /**
     * The parameter width is the icon width and shadows the field. w is a grid step of one
     * twentieth of it, and h is three icon widths. With the icon width of 216 that onDraw passes
     * for a 1080-wide screen, w is 10.8 and h is 648.
     */
    private void drawIcon(Canvas canvas, float left, float top, float width, Path path, Paint paint) {
        float w = width / 20;
        float h = width * 3;
        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + width, top);
        path.lineTo(left + width, top + h);
        path.lineTo(left, top + h);
        path.lineTo(left, top);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[6]));

        path.reset();
        // centerY and middleY sit at one third and one half of the icon width below top. For a top
        // of 852 and an icon width of 216, they are 924 and 960.
        float centerX = left + width / 2;
        float centerY = top + width / 3;
        float middleY = top + width / 2;
        // The five-point outline on the right of centre is open, and filling it closes it
        // implicitly.
        path.moveTo(centerX + w * 3, centerY + w);
        path.lineTo(centerX + w * 6, centerY + w * 2);
        path.lineTo(centerX + w * 4, middleY + w * 4);
        path.lineTo(centerX + w * 4, middleY - w + w * 2);
        path.lineTo(centerX + w * 2, centerY + w * 2 + w * 4);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth / 5);
        paint.setColor(Color.parseColor(colors[7]));

        // this.width is the screen width, not the icon width, so the corner radius is 270 for a
        // 1080-wide screen. That is far larger than the icon's 10.8-pixel steps, which strongly
        // rounds every corner of both side shapes.
        CornerPathEffect e = new CornerPathEffect(this.width / 4);
        paint.setPathEffect(e);
        canvas.drawPath(path, paint);

        path.reset();
        // This outline mirrors the right shape by negating each x offset, and it reuses the same
        // paint, including the corner effect.
        path.moveTo(centerX - w * 3, centerY + w);
        path.lineTo(centerX - w * 6, centerY + w * 2);
        path.lineTo(centerX - w * 4, middleY + w * 4);
        path.lineTo(centerX - w * 4, middleY - w + w * 2);
        path.lineTo(centerX - w * 2, centerY + w * 2 + w * 4);
        canvas.drawPath(path, paint);
        path.reset();
        // The body is two quadratic curves that form a rounded dome peaking at top + w/2, then a
        // narrowing base, then a separate triangle contour that points down to top + h. All of it
        // is filled together. The paint.reset below drops the corner effect, so these corners stay
        // sharp.
        path.moveTo(centerX - w * 2, middleY + w * 3);
        path.lineTo(centerX + w * 2, middleY + w * 3);
        path.quadTo(centerX + w * 6, top + width / 6, centerX, top + w / 2);
        path.quadTo(centerX - w * 6, top + width / 6, centerX - w * 2, middleY + w * 3);
        float cupLeft = centerX - w * 3 / 2;
        float cupRight = centerX + w * 3 / 2;
        float cupTop = top + h / 5;
        path.lineTo(cupLeft, cupTop + w * 3);
        path.lineTo(cupRight, cupTop + w * 3);
        path.lineTo(centerX + w * 2, middleY + w * 3);
        path.moveTo(centerX + w, middleY + w * 3);
        path.lineTo(centerX, top + h);
        path.lineTo(centerX - w, middleY + w * 3);
        path.lineTo(centerX + w, middleY + w * 3);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth / 5);
        paint.setColor(Color.parseColor(colors[8]));
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth / 5);
        paint.setColor(Color.parseColor(colors[9]));
        float inset = w / 4;
        // drawLine strokes no matter which style is set, so the lineWidth/5 width takes effect
        // here; with lineWidth 18 that is 3. The insets grow from w/4 to w/2 as the lines move up,
        // so each higher line is wider.
        canvas.drawLine(cupLeft - inset, cupTop + w * 5 / 2, cupRight + inset, cupTop + w * 5 / 2, paint);
        inset = w / 3;
        canvas.drawLine(cupLeft - inset, cupTop + w * 2, cupRight + inset, cupTop + w * 2, paint);
        inset = w / 2;
        canvas.drawLine(cupLeft - inset, cupTop + w * 3 / 2, cupRight + inset, cupTop + w * 3 / 2, paint);
        // Two stacked dots in colors[9]: one of radius w/2 at a sixth of the icon width below top,
        // and a smaller one of radius w/4 one step lower.
        canvas.drawCircle(centerX, top + width / 6, w / 2, paint);
        canvas.drawCircle(centerX, top + width / 6 + w, w / 4, paint);
    }

    /**
     * This returns a value in [thatLeft, thatWidth): the second argument is an exclusive upper
     * bound, not a width. Random.nextInt throws IllegalArgumentException unless thatWidth is
     * greater than thatLeft. randomY works the same way.
     */
    public int randomX(int thatLeft, int thatWidth) {
        int w = thatWidth - thatLeft;
        Random random = new Random();
        return random.nextInt(w) + thatLeft;
    }

    public int randomY(int thatMiniY, int thatHeight) {
        int w = thatHeight - thatMiniY;
        Random random = new Random();
        return random.nextInt(w) + thatMiniY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long drawTime = System.currentTimeMillis();

        lastDrawTime = drawTime;
        canvas.drawColor(Color.BLACK);

        // lineWidth must be set before drawIcon, which derives its stroke widths from it. For a
        // width of 1080 it is 18.
        lineWidth = width / 60;
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(3);

        drawBackground(canvas);

        // The icon's top-left corner is placed half an icon width up and left of the screen
        // centre. For 1080 by 1920 that is (432, 852) with a width of 216.
        int iconWidth = width / 5;
        drawIcon(canvas, width / 2 - iconWidth / 2, height / 2 - iconWidth / 2, iconWidth, path, linePaint);
    }

    @Override
    public boolean isCustomColorSupported() {
        return true;
    }
}
