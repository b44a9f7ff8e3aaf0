/*
 * Draws the current time as centred white text sized at 60 percent of the view height. updateTime
 * formats the text, and a delayed Handler task that runs once per scheduleUpdate call redraws it.
 * refresh schedules another run, so the text is empty until the first run and then stays fixed
 * until the next refresh. A long press opens the settings panel; a short tap is recognised but
 * triggers nothing.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import app.common.AppState;

import com.lw.computerlauncher.Launcher;

import java.util.Calendar;

import app.launcher.start.StartAdapter;

public class ClockView extends StartAdapter implements View.OnTouchListener, View.OnLongClickListener {

	Context context;
	Typeface typeface;

	String timeFormat = "";
	String timeText = "";
	String label;
	
	float viewWidth;
	float viewHeight;
	
	Calendar calendar;
	
	Paint paint;
	
	private float touchDownX;
	private float touchDownY;
	private boolean longPressed;
	
	public ClockView(Context ctx, int myViewWidth, int myViewHeight, String myLabel, 
			Typeface myTypeface) {

		super(ctx);
		
		context = ctx;
		typeface = myTypeface;
		label = myLabel;

		viewWidth = myViewWidth;
		viewHeight = myViewHeight;
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTypeface(typeface);
		paint.setTextSize(myViewHeight * 6 / 10.0f);
		
		scheduleUpdate();
		
		setOnTouchListener(this);
		setOnLongClickListener(this);
	}
	
	private void drawCentered(String text, int x, int y, Paint paint,
			Canvas canvas) {

		// x is shifted left by half the measured width. ascent is negative, so subtracting half of
		// descent + ascent moves the baseline down to centre the glyphs on y: ascent -30 and
		// descent 8 give y + 11.
		int textX = x - (int) (paint.measureText(text) / 2);
		int textY = (int) (y - (paint.descent() + paint.ascent()) / 2);
		canvas.drawText(text, textX, textY, paint);
	}
	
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
	
	public void updateTime() {
		
		// The Calendar is created on first use and reset to the current time on every call.
		if (calendar == null) calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(System.currentTimeMillis());
		
    	// The pattern follows the device's 24-hour setting.
    	if (DateFormat.is24HourFormat(context)) {
			timeFormat = "HH:mm";
		} else {
			timeFormat = "hh:mm AA";
		}
    	
    	timeText = (String) DateFormat.format(timeFormat, calendar);
    }

	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		drawCentered(timeText, (int) (viewWidth / 2), (int) (viewHeight / 2), paint, canvas);
		
	}

	@Override
	public boolean onLongClick(View view) {

		// Marks the gesture so the following release is not treated as a tap.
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

            }

			break;
		}

		
		return false;
	}
	
	@Override
	public void refresh() {

		scheduleUpdate();
	}
	
	public void scheduleUpdate() {
		
		// Handler() binds to the calling thread's Looper, so this must run on a thread that has
		// one.
		final Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {

				updateTime();
		        invalidate();
			}
		}, AppState.animDurationLong);
	}

}
