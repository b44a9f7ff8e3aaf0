/*
 * Draws sixteen bars along the bottom of the view. While playing, each frame picks random heights
 * and schedules the next frame. setPlaying switches between that loop and a single flat frame.
 */
package music.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * Equalizer bars of the player, in the theme colour: they jump while a song plays and lie flat
 * when it is paused.
 */
public class VisualizerView extends View {
    private static final int BARS = 16;
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private boolean playing;

    public VisualizerView(Context context, String colorHex) {
        super(context);
        paint.setColor(Color.parseColor("#" + colorHex));
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each bar takes half of its slot, with a quarter inset on each side. Example: width 320
        // gives slots of 20, so bar 0 spans x 5 to 15.
        float barWidth = (float) getWidth() / BARS;
        for (int i = 0; i < BARS; i++) {
            float barHeight = playing ? getHeight() * (0.2f + 0.8f * random.nextFloat()) : getHeight() * 0.05f;
            canvas.drawRect(i * barWidth + barWidth / 4, getHeight() - barHeight, (i + 1) * barWidth - barWidth / 4, getHeight(), paint);
        }
        if (playing) {
            // The redraw loop continues only while playing. After setPlaying(false) the next frame
            // is drawn flat and posts nothing, which ends the loop.
            postInvalidateDelayed(150);
        }
    }
}
