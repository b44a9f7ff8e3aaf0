/*
 * Renders a fixed abstract composition of rectangles, filled discs and black rings on a black
 * canvas, scaled to the width and height given at construction and colored from one of five
 * six-color palettes chosen by index. The constructor picks the palette and works out a layout
 * unit. onDraw redraws the whole picture on each call, reusing one Path, one RectF and one stroke
 * Paint as scratch state. Style, color, stroke width and dash effect therefore carry over from one
 * shape to the next, and from the end of one frame into the next.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class IconPreview extends BaseWallpaperView {

	/**
	 * Shared by the shapes in onDraw; nothing resets it at the start of a frame, so it begins each
	 * frame in the state the previous frame's last shape left.
	 */
	Paint strokePaint;
	Paint fillPaint;

	int width;
	int height;
	/**
	 * One fortieth of the height, truncated; a height of 800 gives 20. It feeds the top-left disc
	 * radius.
	 */
	int unit;
	/**
	 * Scratch geometry: centerX, centerY and radius get constructor values here, then each circle
	 * in onDraw reassigns them.
	 */
	int centerX;
	int centerY;
	int radius;
	RectF bounds;
	Path path;
	/**
	 * Draws 2 px and skips 15 px, starting at phase 0; only the two thin dotted rings use it.
	 */
	DashPathEffect dashEffect;

	public IconPreview(final Context context, final int width,
			final int height, final int preferedColorIndex) {
		super(context);
		this.path = new Path();
		final List<String[]> list = this.getPossibleColorList();
		// Any index outside 0..size-1, such as -1 or 5 with five palettes, falls back to the first
		// palette.
		if ((list != null) && (preferedColorIndex >= 0)
				&& (preferedColorIndex < list.size())) {
			this.palette = list.get(preferedColorIndex);
		} else {
			this.palette = list.get(0);
		}
		this.width = width;
		this.height = height;
		this.unit = height / 40;
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.radius = this.centerY - (this.unit * 2);
		this.bounds = new RectF(0, 0, width, height);

		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.dashEffect = new DashPathEffect(new float[] { 2f, 15f }, 0f);
	}

	/**
	 * Six colors: indexes 0 to 4 fill the zones and discs, and index 5 outlines the rings.
	 */
	private final String[] palette;
	/**
	 * Set to System.currentTimeMillis() at the start of every onDraw.
	 */
	long lastDrawTime;

	@Override
	public List<String[]> getPossibleColorList() {
		// Builds a new list on each call. Each entry holds six #RRGGBB strings that
		// Color.parseColor reads in onDraw, and all five end in black, which the rings use.
		final LinkedList<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[] { "#FFD819", "#828282", "#F85252",
				"#50D68F", "#23D9E6", "#000000" });
		colorList.add(new String[] { "#FF420E", "#828282", "#F98866",
				"#89DA59", "#80BD9E", "#000000" });
		colorList.add(new String[] { "#336B87", "#828282", "#90AFC5",
				"#89DA59", "#763626", "#000000" });
		colorList.add(new String[] { "#BA5536", "#828282", "#A43820",
				"#693D3D", "#46211A", "#000000" });
		colorList.add(new String[] { "#8D230F", "#828282", "#C99E10",
				"#1E434C", "#9B4F0F", "#000000" });

		return colorList;
	}

	@Override
	protected void onDraw(final Canvas ca) {
		super.onDraw(ca);
		this.lastDrawTime = System.currentTimeMillis();

		// Opaque black covers every pixel first, so nothing from an earlier frame shows through.
		ca.drawColor(0xff000000);
		this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		// top zone
		this.strokePaint.setColor(Color.parseColor(this.palette[0]));
		this.path.reset();
		this.path.moveTo(0, 0);
		this.path.lineTo(this.width, 0);
		// Multiplying before dividing keeps integer precision; a height of 800 gives 800*57/100 =
		// 456, the bottom of the top band.
		this.path.lineTo(this.width, this.height * 57 / 100);
		this.path.lineTo(0, this.height * 57 / 100);
		this.path.close();
		ca.drawPath(this.path, this.strokePaint);

		// Top Left
		this.strokePaint.setColor(Color.parseColor(this.palette[1]));
		this.centerX = this.width / 15;
		this.centerY = this.height / 15;
		// At width 480 and height 800 the center is (32, 53) and the radius 100+10 = 110, so the
		// disc runs off the top-left corner. The stroke width is the one the previous shape left:
		// the Paint default on the first frame, and height/16 from the last ring on later frames.
		// FILL_AND_STROKE widens the disc by half of that width.
		this.radius = this.height / 8 + (this.unit / 2);
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		// With a 360 sweep and useCenter false, drawArc traces the full oval inscribed in bounds,
		// which is a circle here because bounds is square.
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		// Hole1
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		// Strokes are centered on the circle, so at height 800 a 50 px ring of radius 133 covers
		// radii 108 to 158.
		this.strokePaint.setStrokeWidth((this.height / 16));

		this.radius = this.height / 6;
		this.centerX = this.width / 25;
		this.centerY = this.height / 20;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);
		// Hole2

		this.radius = (this.height / 6) - (this.height / 25);
		this.centerX = this.width * 85 / 100;
		this.centerY = this.height * 52 / 100;
		this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[2]));
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		this.path.reset();
		this.path.moveTo(this.width, this.height * 41 / 100);
		this.path.lineTo(this.width * 65 / 100, this.height * 41 / 100);
		this.path.lineTo(this.width * 62 / 100, this.height * 45 / 100);
		this.path.lineTo(this.width * 62 / 100, this.height * 60 / 100);
		this.path.lineTo(this.width, this.height * 60 / 100);
		this.path.close();
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		this.strokePaint.setStrokeWidth((this.height / 16));
		// The center is the same as the disc above and only the radius changes, so the ring is
		// concentric with it.
		this.radius = this.height / 6;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		// left bottom zone
		this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// The lower-left block is white whatever palette is chosen.
		this.strokePaint.setColor(Color.parseColor("#FFFFFF"));

		this.path.reset();
		this.path.moveTo(0, this.height * 60 / 100);
		this.path.lineTo(this.width * 65 / 100, this.height * 60 / 100);
		this.path.lineTo(this.width * 65 / 100, this.height * 100 / 100);
		this.path.lineTo(0, this.height * 100 / 100);
		this.path.close();
		ca.drawPath(this.path, this.strokePaint);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		// This ring is thicker, height/14 (57 px at height 800), and centered in the white block.
		// Its radius of height/3 (266) spills past the block edges.
		this.strokePaint.setStrokeWidth((this.height / 14));
		this.radius = this.height / 3;
		this.centerX = this.width * 35 / 100;
		this.centerY = this.height * 87 / 100;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		// Dash Hole1
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		// The line is very thin: height/120, about 6 px at height 800.
		this.strokePaint.setStrokeWidth((this.height / 120));
		// The effect is cleared again just below, before the next fill; otherwise the filled disc
		// would be dashed too.
		this.strokePaint.setPathEffect(this.dashEffect);
		this.radius = this.height * 28 / 100;
		this.centerX = this.width * 35 / 100;
		this.centerY = this.height * 87 / 100;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		this.radius = this.height * 28 / 100;
		this.centerX = this.width * 70 / 100;
		// A center at 105% of the height lies below the canvas, so only the top of this disc
		// shows.
		this.centerY = this.height * 105 / 100;
		this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[3]));
		this.strokePaint.setPathEffect(null);
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		// bottom zone
		this.path.reset();
		this.path.moveTo(this.width * 11 / 100, this.height * 100 / 100);
		this.path.lineTo(this.width * 100 / 100, this.height * 100 / 100);
		this.path.lineTo(this.width * 100 / 100, this.height * 77 / 100);
		this.path.lineTo(this.width * 37 / 100, this.height * 77 / 100);
		this.path.close();
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		this.strokePaint.setStrokeWidth((this.height / 16));

		// The ring reuses the center left by the disc above (70%, 105%) and wraps it at radius 30%
		// of the height, 240 at height 800.
		this.radius = this.height * 30 / 100;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		// Dash Hole2
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		this.strokePaint.setStrokeWidth((this.height / 120));
		this.strokePaint.setPathEffect(this.dashEffect);

		// A wider dotted ring, with radius 35% of the height, around the same below-canvas center.
		this.radius = this.height * 35 / 100;
		this.centerX = this.width * 70 / 100;
		this.centerY = this.height * 105 / 100;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

		this.radius = this.height * 13 / 100;
		// A center at 99% of the width puts the right half of this disc off the canvas.
		this.centerX = this.width * 99 / 100;
		this.centerY = this.height * 70 / 100;
		this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[4]));
		this.strokePaint.setPathEffect(null);
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);
		this.path.reset();
		this.path.moveTo(this.width * 100 / 100, this.height * 58 / 100);
		this.path.lineTo(this.width * 100 / 100, this.height * 82 / 100);
		this.path.lineTo(this.width * 77 / 100, this.height * 82 / 100);
		this.path.lineTo(this.width * 74 / 100, this.height * 70 / 100);
		this.path.lineTo(this.width * 77 / 100, this.height * 58 / 100);
		this.path.close();
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.palette[5]));
		this.strokePaint.setStrokeWidth((this.height / 16));

		this.radius = this.height * 15 / 100;
		this.bounds.set(this.centerX - this.radius, this.centerY - this.radius,
				this.centerX + this.radius, this.centerY + this.radius);
		// This is the last shape of the frame. It leaves strokePaint in STROKE style with color
		// palette[5], width height/16 and no path effect, and the next frame starts from that
		// state.
		ca.drawArc(this.bounds, 0, 360, false, this.strokePaint);

	}

	@Override
	public boolean hasSolidBackground() {
		return true;
	}
}
