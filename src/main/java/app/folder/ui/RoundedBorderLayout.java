package app.folder.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
* Custom RelativeLayout that draws a rounded rectangle border
* and a translucent fill using a Path.
*/
public class RoundedBorderLayout extends RelativeLayout {

Paint strokePaint;
Paint fillPaint;
Path path;

CornerPathEffect cornerEffect;

String color;

/**
 * borderColor is a hex colour with no '#'. It is prefixed with '#' for the stroke and with "#E6"
 * for the fill, so it must be six digits for both parseColor calls to succeed.
 */
public RoundedBorderLayout(Context context, String borderColor) {
	super (context);

	color = borderColor;

	initPaints();
}

/**
 * Creates and configures the paint objects and path used for rendering
 * the rounded border.
 */
void initPaints(){
	strokePaint = new Paint (Paint.ANTI_ALIAS_FLAG);
	path = new Path();
	fillPaint = new Paint (Paint.ANTI_ALIAS_FLAG);

	// Shared by stroke and fill, so every path corner is rounded with a 20 px radius.
	cornerEffect = new CornerPathEffect(20.0F);
}

/**
 * Draws the rounded border path and its fill area on the canvas.
 */
@Override
protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);

	int w = getWidth();
	int h = getHeight();

	int border = w / 60;

	// --- Stroke (border) ---
	strokePaint.setStrokeWidth(1.0F);
	strokePaint.setStyle(Paint.Style.STROKE);
	strokePaint.setPathEffect(cornerEffect);

	// Rectangle path
	path.reset();
	path.moveTo(border, border);
	path.lineTo(border, h - border);
	path.lineTo(w - border, h - border);
	path.lineTo(w - border, border);
	path.close();

	strokePaint.setColor(Color.parseColor("#" + color));
	canvas.drawPath(path, strokePaint);

	// --- Fill ---
	fillPaint.setStrokeWidth(1.0F);
	fillPaint.setStyle(Paint.Style.FILL);
	fillPaint.setPathEffect(cornerEffect);

	// The fill is drawn after the stroke at alpha 0xE6, about 90% opaque, over the same path.
	fillPaint.setColor(Color.parseColor("#E6" + color));
	canvas.drawPath(path, fillPaint);
}
}
