/*
 * Draws twelve spokes radiating from the screen centre on black. Each spoke runs from a point one
 * third of the way out to a point near the rim, and some outer ends are pushed up or down. The
 * constructor picks one translucent color, gives every paint the same round-capped stroke, and
 * sorts the spokes into six paths by their index around the circle. It also measures the first
 * spoke of three paths so the setPhase helpers can build dash effects scaled to spoke length and
 * install them on the matching paints. onDraw clears to black and draws the six paths with
 * whatever path effects their paints carry.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws line segments arranged around the screen centre on a black background
 */
public class LinePatternWallpaper extends BaseWallpaperView {
    // Single line color, with transparency
    String colors[];
    Context context;
    SharedPreferences prefs;
    int width;
    int height;
    private Paint strokePaint;
    private Paint paintOne;
    private Paint paintTwo;
    private Paint paintThree;
    private Paint paintFour;
    private Paint paintFive;
    private Paint paintSix;
    private Path pathOne;
    private Path pathTwo;
    private Path pathThree;
    private Path pathFour;
    private Path pathFive;
    private Path pathSix;
    /**
     * Lengths of the first contour of pathOne, pathThree and pathFour, used as both the gap and
     * the pattern length of the dash effects.
     */
    float lengthOne;
    float lengthThree;
    float lengthFour;
    public LinePatternWallpaper(Context c, int w, int h, int colorNo,String defaultTransparency){
        super(c);
        // Custom color given directly instead of a list index
        if(isCustomColorAllowed() && colorNo==-1 && defaultTransparency!=null){
            colors=new String[]{"#26"+defaultTransparency};
        }
        else {
            List<String[]> colorList = getPossibleColorList();
            // Any other out-of-range index, or -1 without a string, falls back to the first
            // palette entry.
            if (colorList != null && colorNo >= 0 && colorNo < colorList.size()) {
                colors = colorList.get(colorNo);
            } else {
                colors = colorList.get(0);
            }
        }
        this.context=c;
        this.prefs= context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        this.width=w;
        this.height=h;
        // The base step is one thirty-fifth of the width; for 1050 px it is 30, giving a stroke
        // width of 60 for the six path paints.
        int unit=w/35;

        int startX =(w/2);
        int startY =(h/2);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintThree = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFour = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFive = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSix = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathOne = new Path();
        pathTwo = new Path();
        pathThree = new Path();
        pathFour = new Path();
        pathFive = new Path();
        pathSix = new Path();
        configurePaint(strokePaint, unit*5/2, colors[0]);

        configurePaint(paintOne, unit*2, colors[0]);
        configurePaint(paintTwo, unit*2, colors[0]);

        configurePaint(paintThree, unit*2, colors[0]);
        configurePaint(paintFour, unit*2, colors[0]);
        configurePaint(paintFive, unit*2, colors[0]);
        configurePaint(paintSix, unit*2, colors[0]);
        // Spokes end unit*3/2 short of half the width. The round caps add half of the 2*unit
        // stroke, so a horizontal spoke's stroke stops half a unit inside the edge. At 1050 px the
        // radius is 480.
        int radius = startX - unit*3/2;
        float angle = 0;
        // Twelve steps of 30 degrees cover 0 to 330; since screen y grows downward, positive
        // angles turn clockwise and 90 degrees points straight down.
        for(int i=1; i<=12; i++) {

            float pointFX = (float) (radius * Math.cos(Math.toRadians(angle)) +startX);
            float pointFY = (float) (radius * Math.sin(Math.toRadians(angle)) +startY);

            // radius / 3 is integer division before the cosine, so the inner end sits 160 px out
            // when the radius is 480.
            float pointSX = (float) ( radius / 3 * Math.cos(Math.toRadians(angle)) +startX);
            float pointSY = (float) ( radius / 3 * Math.sin(Math.toRadians(angle)) +startY);


            // Indices 1 and 7 are 0 and 180 degrees, the two horizontal spokes; each moveTo starts
            // a new contour, so paired spokes are separate segments in one path.
            if(i == 1 || i == 7) {
                pathOne.moveTo(pointFX, pointFY);
                pathOne.lineTo(pointSX, pointSY);
            }

            // Indices 2 and 8 are 30 and 210 degrees.
            if(i == 2 || i == 8) {
                pathTwo.moveTo(pointFX, pointFY);
                pathTwo.lineTo(pointSX, pointSY);
            }
            // Indices 9 and 11 are 240 and 300 degrees, the upper diagonals, with their outer ends
            // lifted by a quarter radius.
            if(i == 9 || i == 11) {
                pathThree.moveTo(pointFX, pointFY-radius/4);
                pathThree.lineTo(pointSX, pointSY);
            }
            // Index 4 is the downward spoke at 90 degrees, stretched by half a radius; index 10
            // below is the upward one stretched the other way, and both go into pathFour.
            if(i == 4) {
                pathFour.moveTo(pointFX, pointFY + radius/2);
                pathFour.lineTo(pointSX, pointSY);
            }
            if(i == 10) {
                pathFour.moveTo(pointFX, pointFY - radius/2);
                pathFour.lineTo(pointSX, pointSY);
            }
            // Indices 3 and 5 are the lower diagonals at 60 and 120 degrees, with their outer ends
            // dropped by a quarter radius.
            if(i == 5 || i == 3) {
                pathFive.moveTo(pointFX, pointFY + radius/4);
                pathFive.lineTo(pointSX, pointSY);
            }

            // Indices 6 and 12 are 150 and 330 degrees.
            if(i == 6 || i == 12) {
                pathSix.moveTo(pointFX, pointFY);
                pathSix.lineTo(pointSX, pointSY);
            }
            angle += 30;
        }
        // PathMeasure reports the length of its current contour, which starts as the first one, so
        // each value covers one spoke. At 1050 px, lengthOne is 480 - 160 = 320. lengthFour, from
        // the downward spoke stretched by 240, is about 560.
        PathMeasure pm = new PathMeasure(pathOne, false);
        lengthOne= pm.getLength();
        PathMeasure pmThree = new PathMeasure(pathThree, false);
        lengthThree= pmThree.getLength();
        PathMeasure pmFour = new PathMeasure(pathFour, false);
        lengthFour= pmFour.getLength();
    }


    /**
     * The dash pattern is one line length followed by one space length; the offset into the
     * pattern is phase scaled by length, but never less than randomBias.
     */
    private static PathEffect createDashEffect(float line, float space,
                                               float length, float phase, float randomBias) {
        float intvls[] = new float[]{
                line,
                space
        };
        // For phase 0.5 and length 320 the offset is 160, so a contour begins in the middle of the
        // gap and its 1 px dash appears 161 px along.
        float startPos = Math.max(phase * length, randomBias);
        return new DashPathEffect(intvls, startPos);
    }

    /**
     * The width parameter shadows the field of the same name, so here it is the stroke width;
     * round caps turn each 1 px dash into a dot about as wide as the stroke.
     */
    private void configurePaint(Paint p, int width, String color){
        p.setStrokeWidth(width);
        p.setColor(Color.parseColor(color));
        p.setStyle(Paint.Style.STROKE);
        p.setDither(true);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Each setPhase helper pairs a dash effect, sized by one measured length, with a corner effect
     * and installs the pair on one paint. ComposePathEffect applies the corner effect first and
     * the dash effect to its result. This helper uses a corner radius of 0; the others use 30.
     */
    private void setPhase_20_1(float phase){
        PathEffect pe = createDashEffect( 1, lengthOne,lengthOne , phase, 0.0f);
        CornerPathEffect cornersEffect = new CornerPathEffect(0);
        ComposePathEffect composePathEffect = new ComposePathEffect(pe, cornersEffect);
        paintOne.setPathEffect(composePathEffect);
    }
    private void setPhase_20_2(float phase){
        PathEffect pe = createDashEffect( 1, lengthOne,lengthOne , phase, 0.0f);
        CornerPathEffect cornersEffect = new CornerPathEffect(30);
        ComposePathEffect composePathEffect = new ComposePathEffect(pe, cornersEffect);
        paintTwo.setPathEffect(composePathEffect);
    }
    private void setPhase_20_3(float phase){
        PathEffect pe = createDashEffect( 1, lengthThree,lengthThree , phase, 0.0f);
        CornerPathEffect cornersEffect = new CornerPathEffect(30);
        ComposePathEffect composePathEffect = new ComposePathEffect(pe, cornersEffect);
        paintThree.setPathEffect(composePathEffect);
    }
    private void setPhase_20_4(float phase){
        PathEffect pe = createDashEffect( 1, lengthFour,lengthFour , phase, 0.0f);
        CornerPathEffect cornersEffect = new CornerPathEffect(30);
        ComposePathEffect composePathEffect = new ComposePathEffect(pe, cornersEffect);
        paintFour.setPathEffect(composePathEffect);
    }
    private void setPhase_20_5(float phase){
        PathEffect pe = createDashEffect( 1, lengthThree,lengthThree , phase, 0.0f);
        CornerPathEffect cornersEffect = new CornerPathEffect(30);
        ComposePathEffect composePathEffect = new ComposePathEffect(pe, cornersEffect);
        paintFive.setPathEffect(composePathEffect);
    }
    private void setPhase_20_6(float phase){
        PathEffect pe = createDashEffect( 1, lengthOne,lengthOne , phase, 0.0f);
        CornerPathEffect cornersEffect = new CornerPathEffect(30);
        ComposePathEffect composePathEffect = new ComposePathEffect(pe, cornersEffect);
        paintSix.setPathEffect(composePathEffect);
    }


    /**
     * Draws the six paths in a fixed order; until a setPhase helper has set a path effect on a
     * paint, its spokes draw as full round-capped lines.
     */
    private void setWallPaper20(Canvas canvas){
        // Draws
        canvas.drawPath(pathOne, paintOne);
        canvas.drawPath(pathTwo, paintTwo);
        canvas.drawPath(pathThree, paintThree);
        canvas.drawPath(pathFour, paintFour);
        canvas.drawPath(pathFive, paintFive);
        canvas.drawPath(pathSix, paintSix);
    }

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list=new LinkedList<String[]>();
        // One #AARRGGBB string per entry, each with the same alpha byte as the custom color built
        // in the constructor.
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FF2D55"});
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
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the canvas with black first, so the translucent spokes blend only with the
        // background.
        canvas.drawColor(Color.BLACK);
        long startTime=System.currentTimeMillis();
        setWallPaper20(canvas);
    }

    @Override
    public boolean isCustomColorAllowed() {
        return true;
    }


}
