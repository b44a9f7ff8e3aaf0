/*
 * Paints a sunset scene from flat fills and strokes scaled off the view size. The constructor
 * records a start time and picks a palette. setupDimensions then derives every length from unit =
 * width/120 and creates the shared Paint and Path. onDraw layers the shapes in a fixed order and
 * logs how many milliseconds the frame took.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class SunsetWallpaper extends BaseWallpaperView {
    Path path;
    Paint paint;
    int centerX;
    int centerY;
    int midY;
    int topMargin;
    int width;
    int height;
    int step ;
    int radius;
    int bodyHeight;
    int bandThickness ;
    int sunOffset;
    int lineWidth;
    int halfSpan;

    int unit;

    String[] colors;

    long startTime;

    public SunsetWallpaper(Context context, int width,int height,int colorIndex) {
        super(context);
        startTime = System.currentTimeMillis();
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range index falls back to the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colors = colorList.get(colorIndex);
        } else {
            this.colors = colorList.get(0);
        }
        setupDimensions(width, height);
    }

    /**
     * When both sizes are zero, nothing is set, including paint and path. A non-zero call must
     * therefore precede onDraw. For width 1080, unit is 9, radius 36, halfSpan 180, and lineWidth
     * 13 (27/2 truncated). For height 1920, centerY is 640 and midY is 960.
     */
    void setupDimensions(int width,int height){
        if(width==0&&height==0){
            return;
        }
        this.width = width;
        this.height = height;
        unit = width / 120;
        sunOffset = unit * 10;
        step = unit * 3;
        radius = unit * 4;
        bodyHeight = unit * 8;
        lineWidth = unit * 3 / 2;
        halfSpan = unit * 20;
        centerX = width / 2;
        topMargin = height / 5;
        centerY = height / 3;
        midY = height / 2;
        bandThickness = height / 30;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#3D4A45","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#041432","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#104C50","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#125437","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#0B320D","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#2E320B","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#3E1D0E","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#300A1A","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#2A0A30","#80EC6649"});
        list.add(new String[]{"#2F3230", "#D55118","#F6DD60","#F6B260", "#46462E","#80EC6649"});
        return list;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // startTime is reset here, so the logged figure measures this frame only.
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        paint.setStrokeWidth(unit);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        path.reset();
        // The grey region lies below a V with its apex at (centerX, centerY) and its arms reaching
        // both edges at midY.
        path.moveTo(centerX,centerY);
        path.lineTo(width,midY);
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.lineTo(0,midY);
        path.close();
        canvas.drawPath(path,paint);

        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(centerX, centerY+sunOffset, radius, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(centerX-halfSpan,centerY);
        path.lineTo(centerX+halfSpan,centerY);
        path.lineTo(centerX+halfSpan,centerY+bodyHeight);
        path.lineTo(centerX-halfSpan,centerY+bodyHeight);
        path.close();
        canvas.drawPath(path,paint);

        // This fill covers everything above the V. It trims the parts of the sun and band that
        // rise above those arms: at x = 720 the arm is at about y = 747, so the band's right end
        // (640 to 712) is hidden.
        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(centerX,centerY);
        path.lineTo(width,midY);
        path.lineTo(width,0);
        path.lineTo(0,0);
        path.lineTo(0,midY);
        path.close();
        canvas.drawPath(path,paint);

        paint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(0,0);
        path.lineTo(width,0);
        path.lineTo(width,bandThickness);
        path.lineTo(0,bandThickness);
        path.close();
        canvas.drawPath(path,paint);

        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(centerX, 0);
        path.lineTo(centerX, centerY);

        canvas.drawPath(path, paint);

        // The round cap and join set below stay on the shared paint, so from the second frame on
        // this stroke and the one above also get round ends.
        paint.setStrokeWidth(radius);
        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+unit);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(radius);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        // With round caps, the stroke extends radius/2 past each end. For unit 9 it covers y = 595
        // to 649 rather than 613 to 631.
        path.reset();
        path.moveTo(centerX, centerY-unit);
        path.lineTo(centerX, centerY-step);
        canvas.drawPath(path, paint);

        Log.d("wallpaperTime",""+getClass().getSimpleName()+"-"+(System.currentTimeMillis() - startTime));
    }


    @Override
    public boolean isAnimating() {
        return true;
    }
}
