package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws translucent lines fanning out from a black centre circle that has a bar across it.
 */
public class RadarView extends BaseWallpaperView {


    private final String[] colors;
    Paint blackPaint, linePaint;
    private Path path;
    int width, height, step, extent, tick, centerX, radius, centerY;
    float spread = 4f;
    Context context;
    long startTime = System.currentTimeMillis();

    public RadarView(Context context,int width, int height, int colorIndex,String wallpaperColor) {
        super(context);

        List<String[]> colorList = getPossibleColorList();

        // colorIndex -1 selects the custom colour. "#26" is prefixed, and parseColor only takes
        // #RRGGBB or #AARRGGBB, so wallpaperColor must be six hex digits without '#' or parsing
        // throws.
        if(supportsCustomColor() && colorIndex == -1 && wallpaperColor != null){
            // user selected wallpaper colour
            colors = new String[]{"#26" + wallpaperColor};
        }
        else if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            // default fallback
            colors = colorList.get(0);
        }

        this.context = context;
        this.width = width;
        this.height = height;
        this.path=new Path();
        // At 1080 wide: step 30, extent 150, tick 6, radius 135. Because extent exceeds radius,
        // the centre bar sticks out 15 px past the circle on each side.
        step = this.width / 35;
        extent = step * 5;
        tick = step / 5;
        centerX = width / 2;
        radius = width / 8;
        centerY = height / 2;


        // ---- prepare paints (once) ----
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);            // outer radar + center bar
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);


        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);           // center circle fill
        blackPaint.setStrokeWidth(3f);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        // Every entry has alpha 0x26 (about 15%), so the lines and outline show dimly on black.
        list.add(new String[]{"#26FFCD02"}); // Yellow - 골드
        list.add(new String[]{"#26FF0000"}); // Vivid Red - 루비 레드
        list.add(new String[]{"#260BD318"}); // Lime Green - 네온 그린
        list.add(new String[]{"#2687CEFA"}); // Light Blue / Sky Blue - 스카이 블루
        list.add(new String[]{"#2601FDD7"}); // Vivid Cyan / Electric Blue - 일렉트릭 시안
        list.add(new String[]{"#26FF2D55"}); // Pink - 핫 핑크
        list.add(new String[]{"#26C86EDF"}); // Violet / Purple - 바이올렛
        list.add(new String[]{"#26808000"}); // Olive - 올리브
        list.add(new String[]{"#26F0A30A"}); // Mustard Yellow - 머스타드
        list.add(new String[]{"#26A04000"}); // Brown - 브라운
        list.add(new String[]{"#26CCCCCC"}); // Light Gray - 라이트 그레이
        list.add(new String[]{"#2676608A"}); // Lavender - 라벤더
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"}); // Magenta / Crimson Purple
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"}); // Chocolate Brown  - 초콜릿 브라운
        list.add(new String[]{"#264d79ff"}); // Bright Blue  - 블루
        list.add(new String[]{"#26ff6600"}); // Orange  - 오렌지
        list.add(new String[]{"#266A00FF"}); // Purple  - 퍼플
        list.add(new String[]{"#261BA1E2"}); // Cyan  - 하늘색



        return list;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        path.reset();

        for (int i = 1; i < 17; i++) {
            // lines radiating from the center towards the top and bottom edges
            path.moveTo(centerX + (tick * i), centerY);
            path.lineTo(centerX + ((spread + i) * i * step), 0);

            path.moveTo(centerX - (tick * i), centerY);
            path.lineTo(centerX - ((spread + i) * i * step), 0);

            path.moveTo(centerX + (tick * i), centerY);
            path.lineTo(centerX + ((spread + i) * i * step), height);

            path.moveTo(centerX - (tick * i), centerY);
            path.lineTo(centerX - (i * (spread + i) * step), height);
        }

        canvas.drawPath(path, linePaint);

        // center circle (black fill + outline)

        canvas.drawCircle(centerX, centerY, radius, blackPaint);
        canvas.drawCircle(centerX, centerY, radius, linePaint);

        // center line
        path.reset();
        path.moveTo(centerX - extent, centerY);
        path.lineTo(centerX + extent, centerY);



        canvas.drawPath(path, linePaint);


    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
