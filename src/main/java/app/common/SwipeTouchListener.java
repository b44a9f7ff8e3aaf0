/*
 * Turns touch events on a view into swipe, tap and long-press callbacks for subclasses to
 * override; the base callbacks do nothing. Each event goes to a GestureDetector first. Its
 * listener classifies a fling by its dominant axis and calls one of the four swipe methods.
 */
package app.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private boolean isDragging = false;
    private boolean isLongPressing = false;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // onDown returns true, so the detector reports the down event as handled and the view
        // keeps receiving the rest of the gesture.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isDragging) {
                isDragging = false;
                float dragDistance = Math.abs(0);
                onDragEnd(dragDistance);
            }
        }

        // Returning false after a detector miss lets the view's own touch handling run.
        return false;
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // Any exception while comparing the two events is printed, and the fling counts as
            // unhandled by returning false.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The larger movement picks the axis. For example, dx -150 and dy 80 is horizontal
                // and, if fast enough, calls onSwipeLeft. Equal movements fall to the vertical
                // branch.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both distance and speed must exceed 100, in raw pixels and pixels per second
                    // with no density scaling, so a short or slow fling triggers nothing.
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                        result = true;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override

        public boolean onSingleTapUp(MotionEvent e) {
            // This fires on the first finger-up without waiting to rule out a double tap.
            onSingleTap();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The subclass hook runs before the superclass call, whose default does nothing.
            onLongPress2();
            super.onLongPress(e);
        }



    }

    public void onSwipeRight() {
        // Override this
    }

    public void onSwipeLeft() {
        // Override this
    }

    public void onSwipeUp() {
        // Override this
    }

    public void onSwipeDown() {
        // Override this
    }

    public void onLongPress2() {
        // Override this
    }

    public void onSingleTap() {
        // Override this
    }

    public void onDragEnd(float delta) {
        // Override this
    }
}
