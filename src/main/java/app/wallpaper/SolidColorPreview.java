/*
 * Shows one flat color picked by index from thirteen single-color palettes, and onDraw fills the
 * whole canvas with it. The constructor stores the size and prepares paints, a path, a rect and a
 * gradient alongside the palette choice.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class SolidColorPreview extends BaseWallpaperView {

	private final LinearGradient gradient;

	Paint fillPaint;
	Paint ditherPaint;
	Path path;

	int width;
	int height;
	int unit;

	public SolidColorPreview(final Context context, final int width,
			final int height, final int preferedColorIndex) {
		super(context);
		this.width = width;
		this.height = height;
		this.unit = width / 60;
		final List<String[]> list = this.getPossibleColorList();
		// Indexes outside 0..12 fall back to the first entry, white.
		if ((list != null) && (preferedColorIndex >= 0)
				&& (preferedColorIndex < list.size())) {
			this.palette = list.get(preferedColorIndex);
		} else {
			this.palette = list.get(0);
		}
		this.rect = new Rect();
		this.path = new Path();
		// The gradient runs from x = width/10 to x = width at mid-height: black at 20%, white at
		// 50% and black at 80% of that span. CLAMP holds the end colors beyond it. At width 480
		// the span is 48..480, with white at x = 264.
		this.gradient = new LinearGradient(width / 10, height / 2, width,
				height / 2, new int[] { Color.BLACK, Color.WHITE, Color.BLACK },
				new float[] { .2f, .5f, .8f }, Shader.TileMode.CLAMP);
		this.ditherPaint = new Paint();
		this.ditherPaint.setDither(true);
		this.ditherPaint.setStyle(Paint.Style.FILL);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[] { "#ffffff" });
		colorList.add(new String[] { "#A5B65B" });
		colorList.add(new String[] { "#DE7851" });
		colorList.add(new String[] { "#C3D33C" });
		colorList.add(new String[] { "#54D33C" });
		colorList.add(new String[] { "#000000" });
		colorList.add(new String[] { "#3CD3A7" });
		colorList.add(new String[] { "#3CA4D3" });
		colorList.add(new String[] { "#7651BA" });
		colorList.add(new String[] { "#A951BA" });
		colorList.add(new String[] { "#BA519E" });
		colorList.add(new String[] { "#BA5172" });
		colorList.add(new String[] { "#E84A4A" });

		return colorList;
	}

	private Rect rect;
	String[] palette;

	@Override
	public boolean hasSolidBackground() {
		return true;
	}

	@Override
	protected void onDraw(final Canvas ca) {
		super.onDraw(ca);
		ca.drawColor(Color.parseColor(this.palette[0]));
	}
}
