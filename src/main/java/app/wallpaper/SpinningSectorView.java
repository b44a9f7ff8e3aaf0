/*
 * Paints a static disc made of alternating coloured wedges over a background colour taken from a
 * three-entry palette. The constructor chooses the palette and calls setSize, which computes the
 * centre, an outer radius larger than half the height, and the square bounds of the disc. onDraw
 * first fills the whole disc with palette[2], then overlays twelve 20-degree wedges alternating
 * between palette[0] and palette[1], and logs how long drawing took.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class SpinningSectorView extends BaseWallpaperView
{
    long startTime;
    int startAngle, secondStartAngle;
    int width, height;
    RectF bounds;
    int offset;
    int centerX, centerY;
    int outerRadius;
    Paint fillPaint;
    String[] colorPalette;

    public SpinningSectorView(Context context, int width, int height, int templateNumber, String alphaHex)
    {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && templateNumber >= 0
                && templateNumber < colorList.size())
            colorPalette = colorList.get(templateNumber);
        else
            colorPalette = colorList.get(0);
        // Layout values are set up here in the constructor, so onDraw relies on width and height
        // not both being zero at this point.
        setSize(width, height);
    }

    void setSize(int width, int height)
    {
        // When both sizes are zero the method returns before any field is set, leaving fillPaint
        // and bounds unset.
        if (width == 0 && height == 0)
            return;
        this.width = width;
        this.height = height;
        offset = width / 6;
        centerX = width / 2;
        centerY = height / 2;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF0000FF);
        // The radius is half the height plus a sixth of the width, so the disc overflows the view.
        // For a 1080x1920 view the radius is 960 + 180 = 1140, and the bounds run from -600 to
        // 1680 across and from -180 to 2100 down.
        outerRadius = centerY + offset;
        bounds = new RectF();
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
    }

    @Override public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> paletteList = new LinkedList<String[]>();
        paletteList.add(new String[]
            {
                "#0000FF",
                "#FF0000",
                "#FFFFFF",
            });
        paletteList.add(new String[]
            {
                "#EC02FF",
                "#02FFF4",
                "#FFFFFF",
            });
        // Only this palette carries an alpha byte, at 80 hex; the others are six-digit opaque
        // colours.
        paletteList.add(new String[]
            {
                "#80EC02FF",
                "#8002FFF4",
                "#80FF0221",
            });
        paletteList.add(new String[]
            {
                "#FF9933",//saffron
                "#FFFFFF",//white
                "#138808",//green
            });
        paletteList.add(new String[]
            {
                "#D16BA5",//violet red
                "#86A8E7",//sky blue
                "#5FFBF1",//aqua
            });
        paletteList.add(new String[]
            {
                "#77A1D3",//sky blue
                "#E684AE",//rose
                "#79CBCA",//fresh turquoise
            });
        return paletteList;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        fillPaint.setColor(Color.parseColor(colorPalette[2]));
        // The full disc in palette[2] shows through as the 10-degree gaps between wedges, for
        // example from 20 to 30 degrees and from 50 to 60 degrees.
        canvas.drawArc(bounds, 0, 360, true, fillPaint);
        startAngle = 0;
        secondStartAngle = 30;
        // The loop draws palette[0] wedges at 0, 60, ..., 300 degrees and palette[1] wedges offset
        // by 30 degrees. Angles restart on every draw, so the pattern does not move between
        // frames.
        for (int i = 0; i < 6; i++)
        {
            fillPaint.setColor(Color.parseColor(colorPalette[0]));
            canvas.drawArc(bounds, startAngle, 20, true, fillPaint);
            startAngle += 60;
            fillPaint.setColor(Color.parseColor(colorPalette[1]));
            canvas.drawArc(bounds, secondStartAngle, 20, true, fillPaint);
            secondStartAngle += 60;
        }
        // Logs the draw time in milliseconds under the tag "wallpaperTime", prefixed with the
        // simple class name.
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - startTime));
    }

    @Override public boolean usesAlphaColors()
    {
        return true;
    }
}
