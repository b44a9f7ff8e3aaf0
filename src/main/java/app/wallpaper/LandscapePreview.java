/*
 * Paints a layered landscape: a background color, two rounded ridge layers, two thin poles, a
 * front ridge with small sharp peaks near each edge, and three stacked translucent discs. The
 * constructor chooses one of five eight-color palettes by index and fixes the size and a unit of
 * width/60. onDraw redraws everything back to front with one shared Paint and Path, switching
 * style, color and corner effect between layers, so later shapes cover earlier ones where they
 * overlap.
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

public class LandscapePreview extends BaseWallpaperView {


	public LandscapePreview(final Context context, final int width,
			final int height, final int preferedColorIndex) {
		super(context);
		final List<String[]> list = this.getPossibleColorList();
		if ((list != null) && (preferedColorIndex >= 0)
				&& (preferedColorIndex < list.size())) {
			// Any index outside 0..size-1 falls back to the first palette.
			this.palette = list.get(preferedColorIndex);
		} else {
			this.palette = list.get(0);
		}
		this.fillPath = new Path();
		this.clipPath = new Path();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(Color.WHITE);
		// A corner radius of width/20 (24 px at width 480) rounds every joint of the filled
		// outlines.
		this.paint.setPathEffect(new CornerPathEffect(width / 20));
		this.width = width;
		this.height = height;
		// A width of 480 gives 8. It serves as the horizontal step along the ridges and as the
		// pole stroke width.
		this.unit = width / 60;
		this.bounds = new RectF();
	}
	Path fillPath;
	int width;
	int height;
	int unit;
	RectF bounds;
	Paint paint;
	Path clipPath;

	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> colorList = new LinkedList<String[]>();
		// Eight colors per palette: 0 is the background, 1 and 2 the back layers, 3 the front
		// layer, 4 the poles and peaks, and 5 to 7 the discs. The last three are #AARRGGBB, so the
		// 4D and 80 alpha prefixes make the outer discs translucent over what lies beneath.
		colorList.add(new String[] { "#EE8EBC", "#f1b2d1", "#9DB8E3",
				"#306CC4", "#0A4295", "#4Dffffff", "#80ffffff", "#ffffff" });
		colorList.add(new String[] { "#F4874B", "#F3B05A", "#A3586D",
				"#5C4A72", "#0A4295", "#4De34b1d", "#80e34b1d", "#e34b1d" });
		colorList.add(new String[] { "#7360bd", "#948abe", "#77a5a7",
				"#4ce0e6", "#0A4295", "#4Dffffff", "#80ffffff", "#ffffff" });
		colorList.add(new String[] { "#d03c58", "#e8aab6", "#e099d3",
				"#cb2dad", "#0A4295", "#4Dd1de68", "#80d1de68", "#d1de68" });
		colorList.add(new String[] { "#7360bd", "#948abe", "#DBB4DA",
				"#DAA2DA", "#0A4295", "#4De34b1d", "#80e34b1d", "#e34b1d" });

		return colorList;
	}

	String[] palette;

	@Override
	public boolean hasSolidBackground() {
		return true;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// The effect is set again on every frame because it is cleared before the peaks further
		// down; without this, the layers would lose their rounded corners from the second frame
		// on.
		this.paint.setPathEffect(new CornerPathEffect(this.width / 20));
		final int width3 = this.width / 3;
		canvas.drawColor(Color.parseColor(this.palette[0]));
		this.paint.setColor(Color.parseColor(this.palette[1]));
		this.fillPath.reset();
		// At width 480, height 800 and unit 8, the ridge runs (0,320), (32,307), (96,307),
		// (120,240), (232,240), (288,187), (424,187), (480,120). It then goes down the right edge
		// and along the bottom, so the fill covers everything below the ridge.
		this.fillPath.moveTo(0, this.height * 2 / 5);
		this.fillPath.lineTo(this.width / 15, this.height * 2 / 5
				- this.height / 60);
		this.fillPath.lineTo(this.width / 5, this.height * 2 / 5
				- this.height / 60);
		this.fillPath.lineTo(this.width / 4, this.height * 2 / 5
				- this.height / 10);
		this.fillPath.lineTo(this.width * 2 / 5 + this.unit * 5, this.height
				* 2 / 5 - this.height / 10);
		this.fillPath.lineTo(this.width * 3 / 5, this.height * 2 / 5
				- this.height / 6);
		this.fillPath.lineTo(this.width * 4 / 5 + this.unit * 5, this.height
				* 2 / 5 - this.height / 6);
		this.fillPath.lineTo(this.width, this.height * 2 / 5 - this.height / 4);
		this.fillPath.lineTo(this.width, this.height);
		this.fillPath.lineTo(0, this.height);
		this.fillPath.lineTo(0, 0);

		canvas.drawPath(this.fillPath, this.paint);

		this.paint.setColor(Color.parseColor(this.palette[2]));

		this.fillPath.reset();
		// The same ridge outline, shifted down to a base of height/2, except the right end, which
		// rises only to height/2 - height/6 + height/30.
		this.fillPath.moveTo(0, this.height / 2);
		this.fillPath.lineTo(this.width / 15, this.height / 2 - this.height / 60);
		this.fillPath.lineTo(this.width / 5, this.height / 2 - this.height / 60);
		this.fillPath.lineTo(this.width / 4, this.height / 2 - this.height / 10);
		this.fillPath.lineTo(this.width * 2 / 5 + this.unit * 5, this.height / 2
				- this.height / 10);
		this.fillPath.lineTo(this.width * 3 / 5, this.height / 2 - this.height
				/ 6);
		this.fillPath.lineTo(this.width * 4 / 5 + this.unit * 5, this.height / 2
				- this.height / 6);
		this.fillPath.lineTo(this.width, this.height / 2 - this.height / 6
				+ this.height / 30);
		this.fillPath.lineTo(this.width, this.height);
		this.fillPath.lineTo(0, this.height);
		this.fillPath.lineTo(0, 0);
		canvas.drawPath(this.fillPath, this.paint);

		this.fillPath.reset();
		// The poles are drawn before the front layer, which then hides their lower part; both
		// poles start at the bottom edge.
		this.paint.setStrokeWidth(this.unit);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setColor(Color.parseColor(this.palette[4]));
		canvas.drawLine(this.width / 2, this.height, this.width / 2, this.height / 2,
				this.paint);

		canvas.drawLine(this.width / 2 - this.unit * 2, this.height, this.width / 2
				- this.unit * 2, this.height / 2 - this.height / 20, this.paint);
		// Back to FILL; otherwise the next outline would only be stroked.
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(Color.parseColor(this.palette[3]));
		this.fillPath.reset();
		// The front layer is a flat-topped ridge whose raised middle spans width/3 to 2*width/3 at
		// height 2h/3 - h/10.
		this.fillPath.moveTo(0, this.height * 2 / 3 + this.height / 60);
		this.fillPath
				.lineTo(this.width / 15, this.height * 2 / 3 - this.height / 60);
		this.fillPath.lineTo(this.width / 3 - this.unit * 5, this.height * 2 / 3
				- this.height / 60);
		this.fillPath
				.lineTo(this.width / 3, this.height * 2 / 3 - this.height / 10);
		this.fillPath.lineTo(this.width * 2 / 3, this.height * 2 / 3 - this.height
				/ 10);
		this.fillPath.lineTo(this.width * 2 / 3 + this.unit * 5, this.height * 2
				/ 3 - this.height / 60);
		this.fillPath.lineTo(this.width - (this.width / 15), this.height * 2 / 3
				- this.height / 60);
		this.fillPath.lineTo(this.width, this.height * 2 / 3 + this.height / 30);
		this.fillPath.lineTo(this.width, this.height);
		this.fillPath.lineTo(0, this.height);
		this.fillPath.lineTo(0, 0);
		canvas.drawPath(this.fillPath, this.paint);

		// No corner effect from here on, so the peaks keep sharp points.
		this.paint.setPathEffect(null);
		this.paint.setColor(Color.parseColor(this.palette[4]));
		this.fillPath.reset();
		// A small jagged peak starting width/9 from the left on the front ridge line. Its x steps
		// are 1, 2, 5 and 7 units, and the tallest point, at 5 units, sits height/10 above the
		// base.
		this.fillPath.moveTo((this.width / 9), this.height * 2 / 3 - this.height
				/ 60);
		this.fillPath.lineTo((this.width / 9) + this.unit, this.height * 2 / 3
				- this.height / 20);
		this.fillPath.lineTo((this.width / 9) + this.unit * 2, this.height * 2 / 3
				- this.height / 40);
		this.fillPath.lineTo((this.width / 9) + this.unit * 5, this.height * 2 / 3
				- this.height / 10);
		this.fillPath.lineTo((this.width / 9) + this.unit * 7, this.height * 2 / 3
				- this.height / 60);
		this.fillPath.lineTo((this.width / 9), this.height * 2 / 3 - this.height
				/ 60);
		canvas.drawPath(this.fillPath, this.paint);
		this.fillPath.reset();
		// Mirror of the left peak: the same x offsets are subtracted from width - width/9.
		this.fillPath.moveTo(this.width - (this.width / 9), this.height * 2 / 3
				- this.height / 60);
		this.fillPath.lineTo(this.width - (this.width / 9) - this.unit, this.height
				* 2 / 3 - this.height / 20);
		this.fillPath.lineTo(this.width - (this.width / 9) - this.unit * 2,
				this.height * 2 / 3 - this.height / 40);
		this.fillPath.lineTo(this.width - (this.width / 9) - this.unit * 5,
				this.height * 2 / 3 - this.height / 10);
		this.fillPath.lineTo(this.width - (this.width / 9) - this.unit * 7,
				this.height * 2 / 3 - this.height / 60);
		this.fillPath.lineTo(this.width - (this.width / 9), this.height * 2 / 3
				- this.height / 60);
		canvas.drawPath(this.fillPath, this.paint);

		// The largest and faintest disc comes first, so the two smaller, more opaque ones stack on
		// top at (width/5, height/8). At width 480 the radii are 136, 80 and 32.
		this.paint.setColor(Color.parseColor(this.palette[5]));
		canvas.drawCircle(this.width / 5, this.height / 8, this.width / 4
				+ (this.unit * 2), this.paint);
		this.paint.setColor(Color.parseColor(this.palette[6]));
		canvas.drawCircle(this.width / 5, this.height / 8, this.width / 6,
				this.paint);
		this.paint.setColor(Color.parseColor(this.palette[7]));
		canvas.drawCircle(this.width / 5, this.height / 8, this.width / 15,
				this.paint);
	}
}
