/*
 * Draws a fixed two-color wallpaper scene scaled to the given width and height: the top half in
 * one palette color, a translucent layered shape and a closed outlined figure near the midline,
 * scattered dots, plus signs and crosses, then the bottom half in the other color. The constructor
 * picks a pair of hex colors from getPossibleColorList and derives a size unit from the width.
 * onDraw then calls the private draw helpers in a fixed order. All helpers share one Paint and one
 * Path, so each one sets the color, style and stroke width it needs and resets the path before
 * building a shape.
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

public class PatternView extends BaseWallpaperView {

	/**
	 * Shared by every helper; style, color, stroke and path effect stay set from one call to the
	 * next, so each drawing step must set what it relies on.
	 */
	Paint paint;
	/**
	 * Reused for every shape and reset before each one is built.
	 */
	Path path;
	int width, height, unit, offsetX, offsetY;
	int margin;
	RectF bounds;
	String[] colors;
	private CornerPathEffect cornerEffect;

	public PatternView(Context context, int width, int height, int selectedList) {
		super(context);
        List<String[]> l = getPossibleColorList();
        // An index outside the list falls back to the first color pair.
        if(l != null && selectedList >=0 && selectedList < l.size()) {
            colors = l.get(selectedList);
        } else {
            colors = l.get(0);
        }
		this.width = width;
		this.height = height;
		// Integer division: a 1080-pixel width gives unit 18, so the corner radius below is 54 and
		// every unit-based size scales with the width.
		unit = width / 60;
		offsetX = 0;
		offsetY = 0;
		path = new Path();

		cornerEffect = new CornerPathEffect(unit * 3);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		margin = width / 6;

		bounds = new RectF();
		bounds.set(0, 0, width, height);
	}

	/**
	 * Fills a closed outline of quadratic curves with colors[0], rounded by the corner effect,
	 * centered at half the width with its base at 53% of the height, then adds short black and
	 * colors[1] strokes inside it. Positions mix the width-based unit with height percentages,
	 * which are computed in int before the float conversion.
	 */
	private void drawCurve(Canvas canvas) {
		paint.setColor(Color.parseColor("#" + colors[0]));
		paint.setPathEffect(cornerEffect);
		
		float x = width * 50 / 100;
		float y = height * 53 / 100;
		path.reset();
		
		path.moveTo(x - unit * 5, y);
		path.quadTo(x - unit * 6, y - height * 5 / 100, x - unit * 2, y - height * 8 / 100);
		path.quadTo(x - width * 24 / 100, y - height * 15 / 100, x - unit, y - height * 22 / 100);
		path.quadTo(x - unit * 4, y - height * 30 / 100, x - unit * 2, y - height * 38 / 100);
		path.quadTo(x,  y - height * 42 / 100, x + unit * 2, y - height * 38 / 100);
		path.quadTo(x + unit * 4, y - height * 30 / 100, x + unit * 2, y - height * 24 / 100);
		path.quadTo(x + unit * 5, y - height * 32 / 100,  x + unit * 13, y - height * 35 / 100);
		path.quadTo(x + unit * 15, y - height * 35 / 100,  x + unit * 14, y - height * 32 / 100);
		path.quadTo(x + unit * 12, y - height * 26 / 100,  x + unit * 4, y - height * 22 / 100);
		path.quadTo(x + width * 29 / 100, y - height * 15 / 100,  x + unit * 4, y - height * 8 / 100);
		path.quadTo(x + unit * 8, y - height * 5 / 100, x + unit * 6, y);
		path.close();
		canvas.drawPath(path, paint);
		
		paint.setColor(Color.BLACK);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// unit * 3 / 2 is integer math, so unit 18 gives a stroke width of 27.
		paint.setStrokeWidth(unit * 3 / 2);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x - unit * 2, y - height * 17 / 100, x - unit * 2, y - height * 15.5f / 100, paint);
		canvas.drawLine(x + unit * 5, y - height * 17 / 100, x + unit * 5, y - height * 15.5f / 100, paint);
		
		paint.setStrokeWidth(unit * 2 / 3);
		paint.setColor(Color.parseColor("#"+colors[1]));
		canvas.drawLine(x + unit * 3 / 2, y - height * 15 / 100, x + unit * 3 / 2, y - height * 12 / 100, paint);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(unit - unit/6);
		canvas.drawLine(x + unit * 2 / 3, y - height * 15.5f / 100, x + unit * 3 - unit * 2 / 3, y - height * 15.5f / 100, paint);
	}

	/**
	 * Fills a circle of radius unit*3/4 and strokes a black ring of the same radius over it; the
	 * stroke straddles the edge, so the ring extends unit/4 past the fill.
	 */
	private void drawDot(Canvas canvas, int x, int y) {
		paint.setColor(Color.parseColor("#" + colors[0]));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y, unit * 3 / 4, paint);

		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2);
		canvas.drawCircle(x, y, unit * 3 / 4, paint);
	}
	
	/**
	 * Both strokes go into one path with a second moveTo, so a single drawPath draws them without
	 * joining them; unit 18 gives a half-length of 13.
	 */
	private void drawPlus(Canvas canvas, int x, int y) {

		paint.setColor(Color.BLACK );
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2);

		int f = unit*3/4;
		
		path.reset();
		path.moveTo(x, y-f);
		path.lineTo(x, y+f);
		
		path.moveTo(x-f, y);
		path.lineTo(x+f, y);
		
		canvas.drawPath(path, paint);
		
	}
	
	/**
	 * Draws a horizontal stroke of half-length unit and two diagonals whose ends sit f/2 to the
	 * side and f up or down, all through (x, y) in colors[0].
	 */
	private void drawCross(Canvas canvas, int x, int y) {

		paint.setColor(Color.parseColor("#"+colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2);

		int f = unit;
		
		path.reset();
		path.moveTo(x-f, y);
		path.lineTo(x+f, y);
		
		path.moveTo(x+f/2, y-f);
		path.lineTo(x-f/2, y+f);
		
		path.moveTo(x-f/2, y-f);
		path.lineTo(x+f/2, y+f);
		
		
		canvas.drawPath(path, paint);
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Top-half background in colors[1].
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#"+colors[1]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height / 2);
		path.lineTo(0, height / 2);
		path.close();
		canvas.drawPath(path, paint);

		paint.setPathEffect(cornerEffect);
		// The 33 prefix is the alpha byte of an #AARRGGBB string, making colors[0] translucent
		// over the background.
		paint.setColor(Color.parseColor("#33" + colors[0]));

		int y = height * 50 / 100;
		
		path.reset();
		// The shape starts past the right edge and later reaches -unit on the left, so the corners
		// that the corner effect rounds there fall off-screen.
		path.moveTo(width + unit * 2, y);
		path.lineTo(width + unit * 2, y -  height * 5 / 100);
		path.lineTo(width * 68 / 100, y - height * 5 / 100);
		path.quadTo(width * 68 / 100, y - height * 7 / 100, width * 73 / 100, y
				- height * 9 / 100);
		path.lineTo(width * 85 / 100, y - height * 9 / 100);
		path.quadTo(width * 95 / 100, y - height * 14 / 100, width * 80 / 100, y
				- height * 19 / 100);
		path.lineTo(width * 23 / 100, y - height * 19 / 100);
		path.quadTo(width * 25 / 100, y - height * 20 / 100, width * 28 / 100, y
				- height * 22 / 100);
		path.quadTo(width * 28 / 100, y - height * 22 / 100, width * 35 / 100, y
				- height * 22 / 100);
		path.quadTo(width * 45 / 100, y - height * 25 / 100, width * 35 / 100, y
				- height * 28 / 100);
		path.lineTo(-unit, y - height * 28 / 100);
		path.lineTo(-unit, y - height * 22 / 100);
		path.lineTo(width * 18 / 100, y - height * 22 / 100);
		path.quadTo(width * 19 / 100, y - height * 21 / 100, width * 15 / 100, y
				- height * 19 / 100);
		path.quadTo(width * 15 / 100, y - height * 19 / 100, width * 8 / 100, y
				- height * 19 / 100);
		path.quadTo(-unit * 2, y - height * 14 / 100, width * 8 / 100, y
				- height * 9 / 100);
		path.lineTo(width * 40 / 100, y - height * 9 / 100);
		path.quadTo(width * 41 / 100, y - height * 7 / 100, width * 35 / 100, y
				- height * 5 / 100);
		path.lineTo(width * 20 / 100, y - height * 5 / 100);
		path.quadTo(width * 19 / 100, y - height * 3 / 100, width * 24 / 100, y);
		path.lineTo(width, y);
		path.close();
		canvas.drawPath(path, paint);
		// A second, smaller shape near the left edge, drawn with the same translucent paint and
		// corner effect.
		path.reset();
		path.moveTo(unit*3, y);
		path.quadTo(unit*1, y - height*2/100, unit*3, y - height*4/100);
		path.lineTo(unit*8, y - height*4/100);
		path.quadTo(unit*8, y - height*2/100, unit*6, y );
		path.close();
		canvas.drawPath(path, paint);

		drawCurve(canvas);
		
		// Cleared after the curve so the dots, plus signs and crosses keep sharp corners;
		// drawCurve sets the effect again on the next frame.
		paint.setPathEffect(null);

		drawDot(canvas, width / 5, height / 4);
		drawDot(canvas, width * 85 / 100, height / 5);
		drawDot(canvas, width * 80 / 100, height * 42 / 100);

		drawPlus(canvas, width / 7, height * 38 / 100);
		drawPlus(canvas, width * 72 / 100, height * 32 / 100);
		
		drawCross(canvas, width / 3, height / 5);
		drawCross(canvas, width / 4, height * 45 / 100);
		drawCross(canvas, width * 85 / 100, height * 37 / 100);

		// Drawn last, the bottom half covers whatever the curve draws below the midline: with
		// height 1920, the curve's base at 1017 is hidden under the fill that starts at 960.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#"+colors[0]));
		path.reset();
		path.moveTo(0, height / 2);
		path.lineTo(width, height / 2);
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.close();
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call; each pair holds the fill color and then the background
        // color, as six hex digits without '#', which the drawing code prepends.
        List<String[]> theList = new LinkedList<String[]>();
        theList.add(new String[]{"FFFFFF", "e3b022", });
        theList.add(new String[]{"FFFFFF", "50c9c3", });
        theList.add(new String[]{"FFFFFF", "245E18", });
        theList.add(new String[]{"FFFFFF", "753a88", });
        theList.add(new String[]{"FFFFFF", "1e847f", });
        theList.add(new String[]{"FFFFFF", "e3b448", });
        theList.add(new String[]{"FFFFFF", "3a6b35", });
        theList.add(new String[]{"FFFFFF", "b85042", });
        theList.add(new String[]{"FFFFFF", "185E50", });
        theList.add(new String[]{"FFFFFF", "FF000F", });
        theList.add(new String[]{"D35454", "e3b022", });
        theList.add(new String[]{"4F59A8", "50c9c3", });
        theList.add(new String[]{"9B6454", "1e847f", });
        return theList;
	}
    
}
