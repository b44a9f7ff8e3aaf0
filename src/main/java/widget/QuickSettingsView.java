/*
 * Draws a two-by-two grid of quick-setting icons and opens the matching system screen when one is
 * tapped. Icons load from resources in a delayed Handler task, so until then they are null and are
 * skipped by both drawing and tinting; that task tints Wi-Fi and Bluetooth from their current
 * state. setWifiEnabled and setBluetoothEnabled later retint those icons white when on and dark
 * grey when off, while the network and volume setters do nothing. Touch handling reuses the layout
 * numbers from onDraw, so each hit box matches its icon.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;

import app.launcher.tile.TileAdapter;

public class QuickSettingsView extends TileAdapter implements View.OnTouchListener,
		View.OnLongClickListener {

	Context context;
	Activity activity;

    int viewWidth;
	int viewHeight;
	int hitRadius;
	int strokeUnit;
	
	Paint paint;

	Drawable networkIcon;
	Drawable volumeIcon;	
	Drawable bluetoothIcon;
	Drawable wifiIcon;

	private float touchDownX;
	private float touchDownY;
	boolean longPressed;

	public QuickSettingsView(Context ctx, Activity act, int myViewWidth,
                             int myViewHeight) {

		super(ctx);

		context = ctx;
		activity = act;
		viewWidth = myViewWidth;
		viewHeight = myViewHeight;
		// strokeUnit only sets the paint's stroke width here.
		strokeUnit = myViewWidth / 60;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 4f);

		// hitRadius is the half-size of each drawn icon and of its hit box. A width of 300 gives
		// 60, so each icon is a 120 px square.
		hitRadius = myViewWidth / 5;
		
		setOnTouchListener(this);
		loadIcons();
		setOnLongClickListener(this);
	}
	
	private void tintIcon(boolean state, Drawable icon) {
		
		// A null icon is ignored, which covers calls made before loadIcons has run.
		if (icon != null) {
			Drawable wrappedDrawable = DrawableCompat.wrap(icon);
			if (state) {
				DrawableCompat.setTint(wrappedDrawable, Color.WHITE);
			} else {
				DrawableCompat.setTint(wrappedDrawable, Color.DKGRAY);
			}
		}
	}
	
	private void drawIcon(Canvas canvas, int x, int y, int size, Drawable icon) {
        if (icon != null) {
			// The bounds form a square with side 2 x size, centred on (x, y).
			icon.setBounds(x - size, y - size, x + size, y + size);
			icon.draw(canvas);
		}
	}

	private boolean isTap(float xDown, float xUp, float yDown, float yUp) {

		if (longPressed)
			return false;
		else {
			float deltaX = Math.abs(xDown - xUp);
			float deltaY = Math.abs(yDown - yUp);
			if (deltaX > 200 || deltaY > 200) {
				return false;
			} else
				return true;
		}
	}
	
	@Override
	public void setBluetoothEnabled(boolean enabled) {

		tintIcon(enabled, bluetoothIcon);
		invalidate();
	}

	@Override
	public void setNetworkEnabled(boolean enabled) {
	}

	@Override
	public void setVolumeEnabled(boolean enabled) {
	}

	@Override
	public void setWifiEnabled(boolean enabled) {

		tintIcon(enabled, wifiIcon);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		
		//TOP ICONS
		drawIcon(canvas, viewWidth / 4, viewHeight / 6, hitRadius, networkIcon);
		drawIcon(canvas, 3 * viewWidth / 4, viewHeight / 6, hitRadius, wifiIcon);

		drawIcon(canvas, viewWidth / 4, viewHeight / 6 + viewHeight / 3, hitRadius, bluetoothIcon);
		drawIcon(canvas, 3 * viewWidth / 4, viewHeight / 6 + viewHeight / 3, 
				hitRadius, volumeIcon);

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

				// Hit tests use the press point and mirror the icon bounds. Each break leaves the
				// switch after the first match, so where boxes overlap only the first in this
				// order opens: network, Wi-Fi, Bluetooth, volume.
				if (touchDownX > viewWidth / 4.0f - hitRadius
						&& touchDownX < viewWidth / 4.0f + hitRadius) {
					if (touchDownY > viewHeight / 6.0f - hitRadius
							&& touchDownY < viewHeight / 6.0f + hitRadius) {

						LauncherUtils.openNetworkOperatorSettings(context);
						break;
					}
				}
				
				if (touchDownX > 3 * viewWidth / 4.0f - hitRadius
						&& touchDownX < 3 * viewWidth / 4.0f + hitRadius) {
					if (touchDownY > viewHeight / 6.0f - hitRadius
							&& touchDownY < viewHeight / 6.0f + hitRadius) {

						LauncherUtils.openWifiSettings(context);
						break;
					}
				}
						
				if (touchDownX > viewWidth / 4.0f - hitRadius
						&& touchDownX < viewWidth / 4.0f + hitRadius) {
					if (touchDownY > viewHeight / 3.0f + viewHeight / 6.0f
							- hitRadius
							&& touchDownY < viewHeight / 3.0f + viewHeight / 6.0f
									+ hitRadius) {

						LauncherUtils.openBluetoothSettings(context);
						break;
					}					
				}
				
				if (touchDownX > 3 * viewWidth / 4.0f - hitRadius
						&& touchDownX < 3 * viewWidth / 4.0f + hitRadius) {
					if (touchDownY > viewHeight / 3.0f + viewHeight / 6.0f
							- hitRadius
							&& touchDownY < viewHeight / 3.0f + viewHeight / 6.0f
							+ hitRadius) {

						LauncherUtils.adjustVolume(context, activity);
						
						break;
					}
				}


			}

			break;
		}

		// Returning false keeps the view's own handling, which detects the long click.
		return false;
	}

	void loadIcons() {

		final Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {

				// Icons load after AppState.animDurationLong, and the tinting that follows applies
				// the Wi-Fi and Bluetooth state read at that moment.
				networkIcon = getResources().getDrawable(R.drawable.network);
				wifiIcon = getResources().getDrawable(R.drawable.wifi);
				bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
				volumeIcon = getResources().getDrawable(R.drawable.volume_icon);

				tintIcon(LauncherUtils.isWifiEnabled(context), wifiIcon);
				tintIcon(LauncherUtils.isBluetoothEnabled(context), bluetoothIcon);
				invalidate();
			}
		}, AppState.animDurationLong);
	}

}
