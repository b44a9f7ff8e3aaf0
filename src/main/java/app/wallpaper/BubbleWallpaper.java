/*
 * Draws a staggered lattice of solid circles on a vertical gradient, each circle paired with a
 * stack of dashed concentric rings set off at a random angle. The constructor picks a palette row
 * by position, falling back to the first row. initPaints then turns the view size into spacings,
 * radii and three paints. onDraw fills the background with gradientPaint and calls drawBurst for
 * every lattice point; drawBurst reuses fillPaint and dashPaint and overwrites burstAngle, burstX
 * and burstY on each call. In a palette row, entry 0 fills the circles, entry 1 strokes the rings,
 * and entries 2 and 3 make the gradient.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BubbleWallpaper extends BaseWallpaperView {
    @Override public boolean isAnimated() {
        return true;
    }

    long startTime = System.currentTimeMillis();// 開始時間

    String primaryColor;
    String secondaryColor;
    String[] colors;
    int width, height;
    Paint fillPaint;//實心線段畫筆
    Paint dashPaint;//中空線段畫筆
    float dotStep;
    double burstAngle;
    float burstX;
    float burstY;

    float rowSpacing;
    float columnSpacing;
    float rowOffset;

    float burstRadius;

    /**
     * Makes a new Random on every call and returns a value from 0 to 89, which is used as a degree
     * offset.
     */
    private int getRandomNumber() { //取得隨機亂數
        Random rand = new Random();
        return rand.nextInt(90);
    }

    void drawBurst(Canvas canvas, float x, float y, int size) { //繪製中央實心球
        //實心球
        canvas.drawCircle(x, y, size, fillPaint);
        // The angle is -30 radians plus the random 0–89 converted from degrees to radians, so
        // every onDraw places each ring stack at a fresh angle.
        double angle = (-30) + (Math.PI * getRandomNumber() / 180.0);
        burstAngle = angle;
        // The ring centre sits dotStep + size away from the ball centre; with width 1080, dotStep
        // is 13.5 and size is 81, so that distance is 94.5 px.
        burstX = (float) (x + (dotStep + size) * Math.cos(angle));
        burstY = (float) (y + (dotStep + size) * Math.sin(burstAngle));

        // Rings grow by dotStep from radius 0 while below size: for size 81 and step 13.5 that
        // gives radii 0, 13.5, 27, 40.5, 54 and 67.5, six rings.
        for (float i = 0; i < size; i += dotStep) {
            canvas.drawCircle(burstX, burstY, i, dashPaint);
        }
    }

    LinearGradient gradient;
    Paint gradientPaint;

    public BubbleWallpaper(Context context, int width, int height, int currentPosition) {
        super(context);
        List<String[]> list = getPossibleColorList();
        if (list != null && currentPosition >= 0 && currentPosition < list.size()) {
            colors = list.get(currentPosition);
        } else {
            colors = list.get(0);
        }
        primaryColor = colors[0];
        secondaryColor = colors[1];
        this.width = width;
        this.height = height;
        initPaints(width, height);
    }

    void initPaints(int width, int height) {

        // Paints and spacings are built only when at least one dimension is nonzero; otherwise
        // these fields keep their defaults.
        if (width != 0 || height != 0)
        {
            // For a 1080x1920 view: columns 270 apart, odd rows shifted by 135, rows 240 apart,
            // dotStep 13.5 and burstRadius 81.
            columnSpacing = (float) width / 4;
            rowOffset = (float) width / 8;
            rowSpacing = (float) height / 8;
            dotStep = (float) width / 80;
            burstRadius = dotStep * 6;

            //畫實心線段筆刷屬性
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(Color.parseColor(primaryColor));
            fillPaint.setStrokeWidth(2f);
            fillPaint.setStyle(Paint.Style.FILL);

            //畫中空線段筆刷屬性
            dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //防鋸齒
            dashPaint.setColor(Color.parseColor(secondaryColor));
            dashPaint.setStrokeWidth(2f);
            dashPaint.setStyle(Paint.Style.STROKE);
            DashPathEffect effects = new DashPathEffect(new float[]{3, 3}, 0);
            dashPaint.setPathEffect(effects);

            // Vertical gradient over the full height: colors[3] stays solid for the top 30% and
            // blends into colors[2] by the bottom, and CLAMP holds the end colours beyond the
            // line.
            gradient = new LinearGradient(width /2 , 0, width /2, height,
                    new int[]{Color.parseColor(colors[3]), Color.parseColor(colors[2])},
                    new float[]{0.3f,1}, Shader.TileMode.CLAMP);

            gradientPaint = new Paint();
            gradientPaint.setDither(true);
            gradientPaint.setStyle(Paint.Style.FILL);
            gradientPaint.setShader(gradient);
        }
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1Affdf00", "#33FFFFFF","#000000" , "#19395c"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#104C50", "#1C8A91"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#125437", "#1E8A5B"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#379683", "#52BB85"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#0B320D", "#239F2A"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#2E320B", "#859121"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#3E1D0E", "#92431F"});
        list.add(new String[]{"#1Affdf00", "#33FFFFFF","#300A1A", "#901D4D"});
        list.add(new String[]{"#1Affdf00", "#33FFFFFF","#2A0A30", "#7C1F8D"});
        list.add(new String[]{"#4dF6358A", "#33FFFFFF","#46462E", "#909050"});
        return list;
    }


    //畫面初始化
    @Override protected void onDraw(final Canvas canvas) {


        super.onDraw(canvas);
        startTime = System.currentTimeMillis();

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[2]));

        canvas.drawRect(new RectF(0, 0, width, height),gradientPaint);
        fillPaint.setColor(Color.parseColor(primaryColor));
        // Nine rows reach y = 8 * rowSpacing, the bottom edge; even rows hold 5 balls from x=0 to
        // x=width, odd rows 4 balls shifted by rowOffset, 41 balls in all.
        float row = 0;
        float column = 0;

        //實心球
        while (row < 9) {
            if (row % 2 == 0) {
                column = 0;
                while (column < 5) {
                    drawBurst(canvas, columnSpacing * column, rowSpacing * row,(int) burstRadius);
                    column++;
                }
            } else {
                column = 0;
                while (column < 4) {
                    drawBurst(canvas, rowOffset + columnSpacing * column, rowSpacing * row, (int) burstRadius);
                    column++;
                }
            }
            row++;
        }
        Log.d("time", "WallPaper0_Time: " + (System.currentTimeMillis() - startTime));
    }


}
