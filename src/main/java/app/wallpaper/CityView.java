/*
 * Draws a scene onto a Canvas: a background colour, a large disc, eight stacked-triangle
 * silhouettes, a ground band, a horizontal line and a car. The constructor picks a four-colour
 * palette by colorIndex from getPossibleColorList and falls back to the first one. onDraw reads
 * fixed slots of that palette. It passes the shared path and mainPaint to drawHouse and drawCar,
 * and both helpers reset and recolour that paint, so later steps in onDraw depend on the state the
 * helpers leave behind. All sizes come from the width and height passed in and from unit, which is
 * width/60.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class CityView extends BaseWallpaperView {

    /**
     * Scratch path shared by onDraw, drawHouse and drawCar. Each of them resets it before building
     * a new shape, so no shape carries over into the next.
     */
    Path path;
    /**
     * Screen size as passed in. unit is set to width/60 at the end of the constructor and spaces
     * the shapes; for a width of 1080 it is 18.
     */
    int width, height,unit;
    Paint mainPaint, highlightPaint, backgroundPaint, outlinePaint;
    String[] colors;
    RectF bounds;

    public CityView(Context context,int width,int height,int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();

        // Any colorIndex outside the list, including negative values, takes the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            // default fallback
            colors = colorList.get(0);
        }

        this.path = new Path();

        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setColor(Color.BLACK);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.WHITE);
        // This is the constructor parameter width, because the field is only assigned further
        // down; for a width of 1080 the corner radius is 270.
        highlightPaint.setPathEffect(new CornerPathEffect(width / 4));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor(colors[0]));

        // unit is still 0 here, so the stroke width stays 0
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setColor(Color.parseColor(colors[2]));
        outlinePaint.setPathEffect(new CornerPathEffect(width / 6));




        this.width = width;
        this.height = height;
        unit = width / 60;

        bounds = new RectF();

    }

    /**
     * Draws a shape 2s tall in shadowColourHex: a narrow stem on the bottom edge topped by a wide
     * triangle, then two stacked triangles spanning the full width s over the top half. The paint
     * m is reset, so on return it holds only anti-aliasing, FILL and the given colour, and callers
     * must set their own colour again.
     */
    private void drawHouse(
            Canvas c, float x, float y, float s, Path p, Paint m, String shadowColourHex) {
        float u = s / 20f; // base unit

        // Body outline (reset again before anything is drawn)
        p.reset();
        p.moveTo(x, y);
        p.lineTo(x + s, y);
        p.lineTo(x + s, y + 2 * s);
        p.lineTo(x, y + 2 * s);
        p.lineTo(x, y);

        // reset clears anti-aliasing along with any colour or stroke the caller set, so
        // anti-aliasing is switched back on straight after.
        m.reset();
        m.setAntiAlias(true);
        m.setStyle(Paint.Style.FILL);
        m.setColor(Color.parseColor(shadowColourHex));


        // === Stem and base ===
        p.reset();
        // With s = 100 and u = 5 the stem spans x+40 to x+60 from y+200 up to y+165. There a
        // triangle widens to x..x+100 and rises to its apex at (x+50, y+10).
        p.moveTo(x + s / 2 - 2 * u, y + 2 * s);

        p.moveTo(x + s / 2 - 2 * u, y + 2 * s);
        p.lineTo(x + s / 2 + 2 * u, y + 2 * s);
        p.lineTo(x + s / 2 + 2 * u, y + s * 3f / 2f + 3 * u);
        p.lineTo(x + s / 2 + 10 * u, y + s * 3f / 2f + 3 * u);
        p.lineTo(x + s / 2, y + 2 * u);
        p.lineTo(x + s / 2 - 10 * u, y + s * 3f / 2f + 3 * u);
        p.lineTo(x + s / 2 - 2 * u, y + s * 3f / 2f + 3 * u);
        p.lineTo(x + s / 2 - 2 * u, y + 2 * s);

        c.drawPath(p, m);

        // === Upper triangle ===
        p.reset();
        // Apex at the top centre and base halfway down at y+s/2; the lower triangle repeats this
        // shape s/2 lower.
        p.moveTo(x + s / 2, y);
        p.lineTo(x, y + s / 2);
        p.lineTo(x + s, y + s / 2);
        p.lineTo(x + s / 2, y);
        c.drawPath(p, m);

        // === Lower triangle ===
        p.reset();
        p.moveTo(x + s / 2, y + s / 2);
        p.lineTo(x, y + s);
        p.lineTo(x + s, y + s);
        p.lineTo(x + s / 2, y + s / 2);
        c.drawPath(p, m);
    }

    /**
     * Draws a car with wheel centres at (x, y+3s/4) and (x+s, y+3s/4), its body reaching s/2 past
     * each wheel. The wheels are colors[3], the body colors[0] with a colors[1] outline, and the
     * lower body colors[1].
     */
    private void drawCar(
            Canvas c, float x, float y, float s, Path car, Paint m,String shadowColorHex
    ) {
        float u = s / 20f; // unit

        float carTopX = x;
        float carTopY = y + ((3f * s) / 4f);


        // wheels

        m.reset();
        m.setAntiAlias(true);


        m.setStyle(Paint.Style.STROKE);
        m.setStrokeWidth(4 * u);
        m.setColor(Color.parseColor(colors[3]));
        // The later setStyle wins, so the wheels are filled discs of radius s/4 and the stroke
        // width set above does not change them.
        m.setStyle(Paint.Style.FILL);

        c.drawCircle(carTopX, carTopY, s / 4f, m);

        // carTopX moves to the second wheel and is reused below as the right anchor of the body.
        carTopX = carTopX + s;
        c.drawCircle(carTopX, carTopY, s / 4f, m);

        // body
        m.setColor(Color.parseColor(colors[0]));
        car.reset();
        car.reset();

        // Worked case s = 100, x = 0, y = 0: carTopY is 75, the base runs from -50 to 150 at y 75,
        // and the roof runs from 25 to 75 at y -5, which is 0.8s higher.
        car.moveTo(x- (s / 2f), carTopY);
        car.lineTo(carTopX+ (s / 2f), carTopY);
        car.lineTo(carTopX+ (s / 2f) -(3f * s) / 4f, carTopY-((80f * s)/ 100f));
        car.lineTo(x- (s / 2f) +(3f * s) / 4f, carTopY-((80f * s)/ 100f));
        car.lineTo(x- (s / 2f), carTopY);

        c.drawPath(car,m);
        m.setColor(Color.parseColor(colors[1]));
        m.setStrokeWidth(u);
        m.setStyle(Paint.Style.STROKE);
        c.drawPath(car,m);
        // Vertical divider from the roof's right corner straight down to the base line.
        c.drawLine(carTopX+ (s / 2f) -(3f * s) / 4f, carTopY-((80f * s)/ 100f),carTopX+ (s / 2f) -(3f * s) / 4f, carTopY,m);

        // lower body
        m.setStyle(Paint.Style.FILL);
        car.reset();
        car.moveTo(x - (s / 2f), carTopY);
        car.lineTo(carTopX + (s / 2f), carTopY);
        car.lineTo(carTopX + (s / 2f) - (s / 4f), carTopY - (s / 2f));
        car.lineTo(x - (s / 2f) + (s / 4f), carTopY - (s / 2f));
        car.lineTo(x - (s / 2f), carTopY);
        c.drawPath(car, m);


    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette has four hex strings. Slot 0 is the background and car body; slot 1 is the
        // disc, line, car outline and lower body; slot 2 is the silhouettes and ground band; slot
        // 3 is the wheels.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#424242", "#ffffff", "#000000", "#262825"});

        list.add(new String[]{"#4A148C", "#f3722c", "#f8961e", "#f9c74f"});

        list.add(new String[]{"#00897B", "#000000", "#D3D3D3", "#C0C0C0"});

        list.add(new String[]{"#797d62","#9b9b7a","#d9ae94","#f1dca7"});



        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Background
        canvas.drawColor(Color.parseColor(colors[0]));
        mainPaint.setColor(Color.parseColor(colors[1]));

        // Large circle
        canvas.drawCircle(width / 2, height / 5, (width / 4), mainPaint);

        // Two silhouette sizes, width/8 and width/6. stuff also sizes the car and places the
        // horizontal line.
        int stuff = (width) / 8 ;
        int wall = (width) / 6 ;

        // Each drawHouse call resets mainPaint to colors[2], which is why the ground band below
        // fills in colors[2] without setting it.
        drawHouse(canvas, 0, (height / 6)-unit , stuff, path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 10), (height / 6) - unit, wall  , path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 4), (height / 6) +unit, stuff , path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 4)+(5*unit) , (height / 6) +unit, wall, path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 2), (height / 5) +(unit*3), stuff, path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 2)+(5*unit), (height / 6) +(4*unit), wall , path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 2)+(width / 5) + (3*unit), (height / 6) +(4*unit), wall , path, mainPaint,colors[2]);
        drawHouse(canvas, (width / 2)+(width / 3) + (3*unit), (height / 6) - unit, wall, path, mainPaint,colors[2]);



        path.reset();

        // Lower band
        path.moveTo( 0, (height / 4f) + height/40f);
        path.lineTo(width, (height / 4f) + height/40f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height / 4f) + height/40f);

        canvas.drawPath(path, mainPaint);


        mainPaint.setColor(Color.parseColor(colors[1]));

        // Horizontal line
        canvas.drawLine( 0, (height / 3) + (height/17) + ((stuff*3)/4) + ((stuff*2)/5), width , (height / 3) + (height/17) + ((stuff*3)/4) + ((stuff*2)/5), mainPaint);


        // Car
        drawCar(canvas, ((width /2) - (width/20)),(height/3) + (height/17) , stuff + unit, path, mainPaint,colors[1]);

    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

}
