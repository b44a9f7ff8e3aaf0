package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

// Binary rain wallpaper class.
// Column-based binary digits with geometric overlays.

public class BinaryRainView2 extends BaseWallpaperView {

    // Creation time in milliseconds.
    long startTime = System.currentTimeMillis();
    /**
     * Entries are six hex digits with no '#'. "#33" is prefixed when parsing, so a value that
     * already carries '#' or alpha makes Color.parseColor throw.
     */
    String[] colors;

    int width;
    int height;
    int smallTextSize;
    int largeTextSize;

    int spacingWide;
    int spacingNarrow;
    int spacingTiny;

    int halfWidth;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int seventhWidth;
    int fifteenthWidth;

    int halfHeight;
    int thirdHeight;
    int quarterHeight;
    int fifthHeight;
    int sixthHeight;
    int seventhHeight;
    Paint fillPaint;
    Paint digitPaint;
    Paint smallDigitPaint;
    Random random;
    Path glyphPath;

    public BinaryRainView2(Context context, int width, int height, int colorIndex, String solidColor) {
        super(context);
        // isAnimated() returns true, so solidColor is used exactly when colorIndex is -1 and
        // solidColor is non-null. It must use the same six-digit form as the palette. An
        // out-of-range colorIndex falls back to the first palette.
        if (isAnimated() && colorIndex == -1 && solidColor != null) {
            colors = new String[]{solidColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null  && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        glyphPath = new Path();
        
        this.width = width;
        this.height = height;

        // For width 1080: smallTextSize 30, largeTextSize 60, spacingNarrow 15, spacingTiny 7,
        // halfWidth 540, thirdWidth 360, quarterWidth 270, fifthWidth 216, seventhWidth 154,
        // fifteenthWidth 72.
        smallTextSize = width / 35;
        largeTextSize = smallTextSize * 2;
        spacingWide = smallTextSize * 3;
        spacingNarrow = smallTextSize / 2;
        spacingTiny = smallTextSize / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        seventhHeight = height / 7;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setStyle(Paint.Style.FILL);
        digitPaint.setColor(Color.parseColor("#33"+colors[0]));
        digitPaint.setTextSize(largeTextSize);

        smallDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallDigitPaint.setStyle(Paint.Style.FILL);
        smallDigitPaint.setColor(Color.parseColor("#33"+colors[0]));
        smallDigitPaint.setTextSize(smallTextSize);

        random = new Random();
    }

    /**
     * Strokes a shield outline 1.5 times as tall as it is wide, into the passed path and paint.
     * The path is reset first, so one Path can serve every call. For width 270: height 405,
     * strokeWidth 13.5, and the line is drawn 6.75 wide.
     */
    private void drawGlyph(Canvas canvas, float left, float top, float width, Path path, Paint paint, String colorHex) {
        float strokeWidth = width / 20f;
        float height = width * 1.5f;

        // Outer rectangle; discarded by the reset below.
        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + width, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.lineTo(left, top);

        // Shield-shaped outline.
        path.reset();
        path.moveTo(left + width / 2, top + strokeWidth / 3);
        path.lineTo(left + strokeWidth, top + height / 7f);
        path.lineTo(left + strokeWidth, top + height / 2f);
        path.quadTo(
                left + strokeWidth,
                top + height / 2f + height / 4f,
                left + width / 2f,
                top + height - strokeWidth
        );
        path.quadTo(
                left + width - strokeWidth,
                top + height / 2f + height / 4f,
                left + width - strokeWidth,
                top + height / 2f - strokeWidth
        );
        path.lineTo(left + width - strokeWidth, top + height / 2f);
        path.lineTo(left + width - strokeWidth, top + height / 7f);
        path.lineTo(left + width / 2f, top + strokeWidth / 3f);
        path.close();

        // reset clears all earlier settings of the passed paint, so the caller gets it back set up
        // only as this stroke.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorHex));
        paint.setStrokeWidth(strokeWidth / 2f);

        canvas.drawPath(path, paint);
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> binaryColorList = new LinkedList<>();
        binaryColorList.add(new String[]{"01FDD7"}); //lite aqua
        binaryColorList.add(new String[]{"FFCD02"});//yellow
        binaryColorList.add(new String[]{"0BD318"});//light green
        binaryColorList.add(new String[]{"87CEFA"});//light blue

        binaryColorList.add(new String[]{"FF0000"});//red
        binaryColorList.add(new String[]{"FF2D55"});//bright red
        binaryColorList.add(new String[]{"C86EDF"});//light purple
        binaryColorList.add(new String[]{"808000"});//olive green

        binaryColorList.add(new String[]{"F0A30A"});//golden yellow
        binaryColorList.add(new String[]{"A04000"});//brown
        binaryColorList.add(new String[]{"CCCCCC"});//light gray
        binaryColorList.add(new String[]{"76608A"});
        binaryColorList.add(new String[]{"87794E"});//brown
        binaryColorList.add(new String[]{"D80073"});
        binaryColorList.add(new String[]{"6D8764"});//green
        binaryColorList.add(new String[]{"825A2C"});//tan

        binaryColorList.add(new String[]{"4d79ff"});
        binaryColorList.add(new String[]{"ff6600"});//orange
        binaryColorList.add(new String[]{"6A00FF"});
        binaryColorList.add(new String[]{"1BA1E2"});//light blue

        return binaryColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: the background and digits come first, and the shields last so
        // they lie on top.
        super.onDraw(canvas);
        // Draw full-screen background (black).
        canvas.drawColor(Color.BLACK);
     // Draw full-screen filled rectangle.
        canvas.drawPaint(fillPaint);
        // drawGlyph leaves digitPaint set up as a stroke, so restore the digit settings.
        digitPaint.setAntiAlias(true);
        digitPaint.setStyle(Paint.Style.FILL);
        digitPaint.setColor(Color.parseColor("#33"+colors[0]));
        digitPaint.setTextSize(largeTextSize);
        // Draw first vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            // Every column steps by largeTextSize, which is 0 for widths below 35. The width must
            // be at least 35 or these loops never end. y is the text baseline, so each digit sits
            // just above its y.
            canvas.drawText("" + random.nextInt(2), 0, y, digitPaint);
        }
        // Draw second vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), fifteenthWidth, y, digitPaint);
        }
        // Draw third vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            // Small-digit columns still step by largeTextSize, so their rows line up with the
            // large ones.
            canvas.drawText("" + random.nextInt(2), seventhWidth, y, smallDigitPaint);
        }
        // Draw fourth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), fifthWidth - spacingTiny, y, digitPaint);
        }
        // Draw fifth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), quarterWidth + spacingNarrow, y, digitPaint);
        }
        // Draw sixth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), thirdWidth, y, digitPaint);
        }
        // Draw seventh vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), thirdWidth + largeTextSize, y, smallDigitPaint);
        }
        // Draw eighth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), thirdWidth + smallTextSize * 4, y, smallDigitPaint);
        }
        // Draw ninth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), halfWidth, y, smallDigitPaint);
        }
        // Draw tenth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), halfWidth + largeTextSize - spacingNarrow, y, digitPaint);
        }
        // Draw eleventh vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), width - thirdWidth - largeTextSize, y, digitPaint);
        }
        // Draw twelfth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), width - thirdWidth + spacingNarrow, y, digitPaint);
        }
        // Draw thirteenth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), width - quarterWidth, y, smallDigitPaint);
        }
        // Draw fourteenth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), width - seventhWidth - smallTextSize - spacingNarrow, y, smallDigitPaint);
        }
        // Draw fifteenth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), width - seventhWidth + spacingNarrow, y, digitPaint);
        }
        // Draw sixteenth vertical row of random binary digits.
        for (int y = 0; y < height; y += largeTextSize) {
            canvas.drawText("" + random.nextInt(2), width - fifteenthWidth, y, digitPaint);
        }

        // Draw nested shield outlines.
        drawGlyph(canvas, width / 2 - width / 8, height / 2 - width / 8 + smallTextSize / 2, width / 4, glyphPath, digitPaint, "#33"+colors[0]);
        // Each shield widens by 4 * smallTextSize and moves left by 2 * smallTextSize, so all five
        // stay centred on width / 2.
        drawGlyph(canvas, width / 2 - width / 8 - smallTextSize * 2, height / 2 - width / 8 - smallTextSize * 2 - smallTextSize / 2, width / 4 + smallTextSize * 4, glyphPath, digitPaint, "#33"+colors[0]);
        drawGlyph(canvas, width / 2 - width / 8 - smallTextSize * 4, height / 2 - width / 8 - smallTextSize * 4 - smallTextSize, width / 4 + smallTextSize * 8, glyphPath, digitPaint, "#33"+colors[0]);
        drawGlyph(canvas, width / 2 - width / 8 - smallTextSize * 6, height / 2 - width / 8 - smallTextSize * 6 - smallTextSize * 3 / 2, width / 4 + smallTextSize * 12, glyphPath, digitPaint, "#33"+colors[0]);
        drawGlyph(canvas, width / 2 - width / 8 - smallTextSize * 8, height / 2 - width / 8 - smallTextSize * 8 - smallTextSize * 2, width / 4 + smallTextSize * 16, glyphPath, digitPaint, "#33"+colors[0]);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
