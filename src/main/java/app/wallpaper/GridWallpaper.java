package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public class GridWallpaper extends BaseWallpaperView {
    @Override public boolean isAnimated() {
        return true;
    }

    long startTime = System.currentTimeMillis();// 開始時間

    String[] colors;
    int width, height;
    Paint basePaint;
    Paint gridColor;

    int cellWidth;
    public GridWallpaper(Context context, int width, int height, int currentPosition,String checkStyleColor) {
        super(context);
        if (isAnimated() && currentPosition == -1 && checkStyleColor != null) {
            colors = new String[]{
                    "#26" + checkStyleColor,
            };
        }else{
            List<String[]> list = getPossibleColorList();
            if (list != null && currentPosition >= 0 && currentPosition < list.size()) {
                colors = list.get(currentPosition);
            } else {
                colors = list.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Integer division: width 1080 gives 30 px cells, and the step is positive only for widths
        // of at least 35.
        cellWidth = width / 35;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(Color.parseColor(colors[0]));
        basePaint.setStrokeWidth(4);
        basePaint.setStyle(Paint.Style.STROKE);

        gridColor = new Paint(Paint.ANTI_ALIAS_FLAG);
        // gridColor copies basePaint's anti-aliasing and stroke style, then narrows the stroke
        // from 4 to 3.
        gridColor.set(basePaint);
        gridColor.setColor(Color.parseColor(colors[0]));
        gridColor.setStrokeWidth(3);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600",});
        list.add(new String[]{"#266A00FF",});
        list.add(new String[]{"#261BA1E2",});
        return list;
    }

    @Override protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        //初始化画布
        canvas.drawColor(0xff000000);

        // Lines fall at 0, cellWidth, 2*cellWidth and so on, stopping before width or height; with
        // width 1080 and 30 px cells there are 36 vertical lines.
        for (int i = 0; i < width; i += cellWidth)
            canvas.drawLine(i, 0, i, height, gridColor);
        for (int i = 0; i < height; i += cellWidth)
            canvas.drawLine(0, i, width, i, gridColor);
    }


}
