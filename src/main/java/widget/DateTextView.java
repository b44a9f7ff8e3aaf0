/*
 * Draws today's date as centred white text placed a third of the way down the view. refreshDate
 * schedules one delayed Handler task that formats the date with LauncherUtils.formatCurrentTime
 * and redraws. refresh schedules another run, so the date is blank until the first run and changes
 * only on a later refresh. A long press opens the settings panel and a short tap triggers nothing.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.common.AppState;
import app.common.LauncherUtils;

import app.launcher.side.SideAdapter;

import com.lw.computerlauncher.Launcher;

public class DateTextView extends SideAdapter implements View.OnTouchListener, View.OnLongClickListener {

	Context context;
	Activity activity;
	
	Typeface typeface;

	String dateFormat;
	String dateText = "";
	
	float viewWidth;
	float viewHeight;
	float textUnit;
	
	Paint paint;
	
	private float touchDownX;
	private float touchDownY;
	private boolean longPressed;
	
	public DateTextView(Context ctx, int myViewWidth, int myViewHeight, String myFormat, 
			Typeface myTypeface, Activity act) {

		super(ctx);
		
		context = ctx;
		typeface = myTypeface;
		activity = act;
		dateFormat = myFormat;

		viewWidth = myViewWidth;
		viewHeight = myViewHeight;
		textUnit = viewWidth / 30; 
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTypeface(typeface);
		paint.setTextSize(myViewHeight * 6 / 10.0f);
		
		refreshDate();
		
		setOnTouchListener(this);
		setOnLongClickListener(this);
	}
	
	private void drawCentered(String text, int x, int y, Paint paint,
			Canvas canvas) {

		int textX = x - (int) (paint.measureText(text) / 2);
		// Subtracting half of descent + ascent, where ascent is negative, moves the baseline below
		// y by half the glyph height, so the text is vertically centred.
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
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		// The text centre sits at a third of the height rather than at the middle.
		drawCentered(dateText, (int) (viewWidth / 2), (int) (viewHeight / 3), paint, canvas);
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

		refreshDate();
	}
	
	public void refreshDate() {
		
		// The task runs once after AppState.animDurationLong; the Handler needs a Looper on the
		// calling thread.
		final Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {

				// The pattern is fixed here as day/month/year.
				dateText = LauncherUtils.formatCurrentTime("dd/MM/yyyy");
				invalidate();
			}
		}, AppState.animDurationLong);
	}

}
