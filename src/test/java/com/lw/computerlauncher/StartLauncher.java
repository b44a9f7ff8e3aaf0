/*
 * Starts the Launcher under Robolectric with native graphics and advances the main looper by one
 * second. It then prints the visible view tree and writes the whole decor view as a PNG into
 * target/launcher.png. It asserts nothing: its output is the printed tree and the image.
 */
package com.lw.computerlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): Robolectric plays the Android host, starts the Launcher as the
 * home app, prints the texts the home page shows and draws the screen into target/launcher.png.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // A second passes, so the clock and date have their first update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = launcher.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out width and height in pixels, so the image
        // matches the window exactly.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The window shows the system wallpaper, which the host doesn't draw: black stands for it.
        canvas.drawColor(Color.BLACK);
        // draw paints over the black fill, so any area the views leave transparent stays black in
        // the image.
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the encoder ignores the quality value 100.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn into target/launcher.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /**
     * Prints one line per visible view, indented two spaces per level of depth. A TextView with
     * text prints its text, while any other non-group view, an empty TextView included, prints its
     * class name in brackets. A group prints nothing itself and only recurses into its children.
     * An invisible or gone view ends the walk for its whole subtree.
     */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        } else if (!(v instanceof ViewGroup)) {
            System.out.println(indent + "[" + v.getClass().getSimpleName() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
