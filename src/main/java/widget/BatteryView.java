/*
 * Draws a battery gauge as an outline, a terminal, a fill bar and a percentage, all sized from the
 * view width and height given at construction. The level comes from
 * LauncherUtils.getBatteryPercent inside a delayed Handler task. Each scheduling runs once, so the
 * level changes only when refresh is called again, and the gauge shows 0% until the first run. A
 * short tap inside the view opens battery usage settings; a long press opens the settings panel
 * and cancels the tap.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.Launcher;

import ui.overlay.OverlayView;

public class BatteryView extends OverlayView implements View.OnTouchListener, View.OnLongClickListener {

	Context context;
	Typeface typeface;
	
	int viewWidth;
	int viewHeight;
	int batteryLevel = 0;
	int strokeUnit;
	int halfHeight;

	Path path;
	Paint paint;
	
	private float touchDownX;
	private float touchDownY;
	private boolean longPressed;
	float batteryBarWidth;

	public BatteryView(Context ctx, int myViewWidth, int myViewHeight,
                       Typeface myTypeface) {

		super(ctx);

		context = ctx;
		typeface = myTypeface;

		viewWidth = myViewWidth;
		viewHeight = myViewHeight;
		// strokeUnit sets line widths and insets; a width of 120 gives 2 px, and any width below
		// 60 gives 0.
		strokeUnit = myViewWidth / 60;
		halfHeight = myViewHeight / 2;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		
		path = new Path();
		
		scheduleLevelUpdate();
		
		setOnTouchListener(this);
		setOnLongClickListener(this);

	}

	/**
	 * A tap is a release not preceded by a long press and within 200 px of the press point on each
	 * axis.
	 */
	private boolean isTap(float xDown, float xUp, float yDown, float yUp) {
		
		if (longPressed) return false;
		else {
			float deltaX = Math.abs(xDown - xUp);
			float deltaY = Math.abs(yDown - yUp);
			if (deltaX > 200 || deltaY > 200) {
				return false;
			} else return true;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit);
		paint.setColor(Color.WHITE);

		path.reset();
		// Body outline runs from x = width/8 to width/2 - 4 units and spans a quarter of the
		// height on each side of the centre. With width 120 and unit 2 that is x 15 to 52.
		path.moveTo(viewWidth / 2.0f - 4 * strokeUnit, halfHeight - viewHeight / 4.0f);
		path.lineTo(viewWidth / 2.0f - 4 * strokeUnit, halfHeight + viewHeight / 4.0f);
		path.lineTo(viewWidth / 8.0f, halfHeight + viewHeight / 4.0f);
		path.lineTo(viewWidth / 8.0f, halfHeight - viewHeight / 4.0f);
		path.close();
		
		canvas.drawPath(path, paint);
		
		path.reset();
		// The terminal is a vertical line one unit right of the body and half as tall.
		path.moveTo(viewWidth / 2.0f - 3 * strokeUnit, halfHeight - viewHeight / 8.0f);
		path.lineTo(viewWidth / 2.0f - 3 * strokeUnit, halfHeight + viewHeight / 8.0f);
		
		canvas.drawPath(path, paint);
		
		// The fill is a thick stroked line whose stroke width, halfHeight - 4 units, is the bar's
		// height, centred on the middle line.
		paint.setStrokeWidth(halfHeight - 4 * strokeUnit);
		
		path.reset();
		// The fill starts 2 units inside the left edge and ends at width/8 + batteryBarWidth.
		path.moveTo(viewWidth / 8.0f + 2 * strokeUnit, halfHeight);
		path.lineTo(viewWidth / 8.0f + batteryBarWidth, halfHeight);
		
		canvas.drawPath(path, paint);
		
		paint.setStrokeWidth(strokeUnit);
		paint.setStyle(Paint.Style.FILL);
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(viewHeight * 40 / 100.0f);
		
		path.reset();
		path.moveTo(viewWidth / 2.0f, halfHeight);
		path.lineTo(viewWidth, halfHeight);
		
		// The text is centred on the right half of the view through the path and pushed down from
		// the centre line by a sixth of the height.
		canvas.drawTextOnPath(batteryLevel + "%", path, 0, viewHeight / 6.0f, paint);


	}

	@Override
	public boolean onLongClick(View view) {

		// Setting the flag makes the following ACTION_UP fail isTap, so a long press does not also
		// open battery settings.
		longPressed = true;
		Launcher.showSettingsPanel();
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
        	
        	// get touch events
        	touchDownX = event.getX();
        	touchDownY = event.getY();
        	longPressed = false;
        	
			break;
		case MotionEvent.ACTION_UP:
			
			float touchUpX = event.getX();
            float touchUpY = event.getY();

            if (isTap(touchDownX, touchUpX, touchDownY, touchUpY)) {
            	
            	// Bounds are checked on the press point, not the release point.
            	if (touchDownX > 0 && touchDownX < viewWidth &&
            			touchDownY > 0 && touchDownY < viewHeight) {
            		
            		LauncherUtils.openBatteryUsageSettings(context);
                }
            }

			break;
		}

		
		// Returning false leaves the event to the view's own handling, which is what detects the
		// long click.
		return false;
	}

	@Override
	public void refresh() {

		scheduleLevelUpdate();
	}
	
	public void scheduleLevelUpdate() {
		
		// Handler() binds to the calling thread's Looper, so this must be called on a thread that
		// has one, such as the UI thread.
		final Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				batteryLevel = (int) (LauncherUtils.getBatteryPercent(context));
				
				// Bar length scales the room between the body's left edge and the terminal by the
				// level. Width 120 and unit 2 give (60 - 15 - 12) x 50 / 100 = 16.5 at 50%.
				batteryBarWidth = (viewWidth / 2.0f - viewWidth / 8.0f - 6 * strokeUnit) * batteryLevel / 100.0f;
				
				invalidate();
			}
		}, AppState.animDurationLong);
	}

}
