/*
 * Draws translucent dots in a fixed grid over a black background. The dot colour comes from one of
 * twenty single-colour palettes, and the palette is picked by index in the constructor. The paints
 * are configured once, at construction. onDraw works out the grid spacing and dot radius from the
 * cell size stored at construction, not from the view's measured size. Nothing it draws depends on
 * time, so every frame paints the same pattern.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class DotGridView extends BaseWallpaperView
{
    long startTime = System.currentTimeMillis();
    private Path gridPath;
    private Paint gridPaint;
    Context context;
    int width;
    int height;
    String[] colors;
    private Paint dotPaint;

    /**
     * The index selects a palette from getPossibleColorList. If the index is negative or is 20 or
     * higher (the list has entries 0 to 19), the view falls back to palette 0. For example, index
     * 25 gives the first colour.
     */
    public DotGridView(Context context, int cellWidth, int cellHeight, int index) {
        super(context);
        List<String[]> colorsList = getPossibleColorList();
        if (colorsList != null && index >= 0 && index < colorsList.size()) {
            colors = colorsList.get(index); // 使用指定索引
        }
        else {
            colors = colorsList.get(0); // 默认使用第一个
        }

        this.context = context;
        width = cellWidth;
        height = cellHeight;
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPath = new Path();
        int unit = cellWidth / 60;
        gridPaint.setStrokeWidth(3);
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStyle(Paint.Style.STROKE);

        gridPaint.setDither(true);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setPathEffect(new CornerPathEffect(30.0f));


        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dotPaint.setStrokeWidth(3);
        // Only colors[0] is read, because each palette here holds one string. Color.parseColor
        // reads the eight-digit form as #AARRGGBB, so the leading 26 is the alpha byte and the
        // dots come out translucent.
        dotPaint.setColor(Color.parseColor(colors[0]));
        // FILL style makes each circle a solid disc rather than a ring.
        dotPaint.setStyle(Paint.Style.FILL);

        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(30.0f));

    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Builds a new list on every call. The constructor picks an entry by its position, so the
     * order of these adds decides which index gives which colour. Inserting an entry would shift
     * the palettes of all later indexes.
     */
    @Override public List<String[]> getPossibleColorList() {
        List<String[]> list = new java.util.LinkedList<>();
        list.add(new String[]{  // 0
                "#26FF0000"  // 红
        });
        list.add(new String[]{  // 1
                "#26FFCD02" // 橙
        });
        list.add(new String[]{  // 2
                "#260BD318"  // 绿
        });
        list.add(new String[]{  // 3
                "#2687CEFA"  // 蓝
        });
        list.add(new String[]{  // 4
                "#2601FDD7"  // 蓝绿
        });
        list.add(new String[]{  // 5
                "#26FF2D55"  // 粉
        });
        list.add(new String[]{  // 6
                "#26C86EDF"  // 紫
        });
        list.add(new String[]{  // 7
                "#26808000"  // 橄榄绿
        });
        list.add(new String[]{  // 8
                "#26F0A30A"  // 深黄
        });
        list.add(new String[]{  // 9
                "#26A04000"  // 棕
        });
        list.add(new String[]{  // 10
                "#26CCCCCC" // 浅灰
        });
        list.add(new String[]{  // 11
                "#2676608A"  // 淡紫
        });
        list.add(new String[]{  // 12
                "#2687794E"  // 墨绿
        });
        list.add(new String[]{  // 13
                "#26D80073"  // 紫红
        });
        list.add(new String[]{  // 14
                "#266D8764"  // 翡翠
        });
        list.add(new String[]{  // 15
                "#26825A2C"  // 褐
        });
        list.add(new String[]{  // 16
                "#264d79ff"  // 蓝
        });
        list.add(new String[]{  // 17
                "#26ff6600"  // 蜜柑
        });
        list.add(new String[]{  // 18
                "#266A00FF"  // 紫
        });
        list.add(new String[]{  // 19
                "#261BA1E2"  // 蓝
        });
        return list;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first, so the translucent dots always blend against plain black.
        canvas.drawColor(Color.BLACK); // 背景黑色
        // 绘制点阵
        for (int i = 0; i < height; i = i + height / 30){
            for (int j = 0; j <= width; j = j + width / 15){
                canvas.drawCircle(j, i, width/30, dotPaint);
            }
        }
    }
}
