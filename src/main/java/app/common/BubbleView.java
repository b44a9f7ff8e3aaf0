package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * Draws a translucent rounded frame, then the icon clipped to a mask with a notch cut into its top
 * edge, then rings centred in that notch. All sizes come from the constructor arguments and scale
 * with one unit, aa.
 */
public class BubbleView extends RelativeLayout {

    Context context;
    int width,height;
    Bitmap iconBitmap;
    String label;
    /**
     * width and height are the drawing size passed to drawBubble. width must be nonzero and
     * iconBitmap non-null, or drawing throws.
     */
    public BubbleView(Context context,int width,int height,String label, Bitmap iconBitmap) {
        super(context);
        this.iconBitmap=iconBitmap;
        this.context=context;
        this.width=width;
        this.height=height;
        this.label=label;

    }
    private void drawBubble(Canvas canvas, int viewWidth, int viewHeight) {
        // Size of the frame in percent of the view
        int percent = (viewWidth * 100) / viewWidth;
        // percent is 100 for any nonzero width, so the outer box is 97% of the view: a 400-wide
        // view gives width2 = 388. A zero width throws ArithmeticException.
        int width2 = ((percent - 3) * viewWidth) / 100;
        int height2 = ((percent - 3) * viewHeight) / 100;

        int centerX = viewWidth / 2;
        int startX = centerX - (width2 / 2);
        int centerY = viewHeight / 2;
        int halfHeight2 = height2 / 2;

        // aa is the base unit for every inset, radius and ring below. With width 400, startX = 200
        // - 194 = 6, so aa = 394 / 60 = 6.
        int aa = (width2 + startX) / 60;

        // Paint for the icon mask with corner effect
        Paint paint0 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        int a1 = aa / 2;
        // With aa = 6, a1 = 3 and cornerRadius = 27. The notch depth and the mask border use the
        // same value.
        float cornerRadius = aa * 5 - a1;
        paint0.setPathEffect(new CornerPathEffect(cornerRadius));
        // The inner box is 91% of the view: 400 wide gives width0 = 364 and startX0 = 18.
        int width0 = ((percent - 9) * viewWidth) / 100;
        int height0 = ((percent - 9) * viewHeight) / 100;
        int startX0 = centerX - (width0 / 2);
        // The top edge is derived from the left edge
        int startY0 = startX0 + 2 * aa;
        // Define styles and colors for the border and background
        String borderColor = "#" + "FFFFFF"; // White
        String backgroundColor = "#" + "66" + "FFFFFF"; // Transparent white



        Paint paint01 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The frame extends 2*aa beyond the inner box on every side and is rounded more (aa*7)
        // than the mask.
        paint01.setPathEffect(new CornerPathEffect(aa * 7));
        path.reset();
        // Start the path from the middle of the left side
        path.moveTo(startX0 - 2 * aa, startY0 + height0 / 2);

        // Draw lines to create the frame shape
        path.lineTo(startX0 - 2 * aa, startY0 + (height0 / 1) + 2 * aa);
        path.lineTo(startX0 + width0 + 2 * aa, startY0 + (height0 / 1) + 2 * aa);
        path.lineTo(startX0 + width0 + 2 * aa, startY0 - 2 * aa);
        path.lineTo(startX0 - 2 * aa, startY0 - 2 * aa);
        path.lineTo(startX0 - 2 * aa, startY0 + height0 / 2);

        // Apply the paint styles
        paint01.setStyle(Paint.Style.FILL);
        paint01.setColor(Color.parseColor(backgroundColor)); // White with 40% opacity
        // Fill first, then stroke, so the translucent fill does not cover the white border.
        canvas.drawPath(path, paint01);
        paint01.setStyle(Paint.Style.STROKE);
        paint01.setStrokeWidth(3);
        paint01.setColor(Color.parseColor(borderColor)); // White
        canvas.drawPath(path, paint01);



        // Draw the bitmap and apply the mask
// Original bitmap
        Bitmap bitmap = iconBitmap;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

// Create a new bitmap with the drawing size, as the frame is placed in view coordinates
        Bitmap bitmapRect = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);
        Canvas thisCanvas = new Canvas(bitmapRect);

// Draw the bitmap scaled into the inner frame
        Paint paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
        // bitmapRect and roundBitmap both have the drawing size and are drawn at 0,0, so mask and
        // icon pixels line up one to one.
        thisCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmapWidth, bitmapHeight),
                new RectF(startX0, startY0, startX0 + width0, startY0 + height0), paintBitmap);

// Create a mask bitmap same size as the bounds bitmap
        Bitmap roundBitmap = Bitmap.createBitmap(bitmapRect.getWidth(), bitmapRect.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas roundCanvas = new Canvas(roundBitmap);

// Width of the notch cut into the top edge
        float curveWidth = aa * 15;

// Define the path for the mask, which includes the notch cut from the top
        path.reset();
        // paint0 draws this path as the mask before SRC_IN is set on it. With the mode set first,
        // the mask would draw against an empty bitmap and leave nothing.
        path.moveTo(startX0, startY0 + height0 / 2); // Start at the middle of the left side
        path.lineTo(startX0, startY0 + height0); // Left side (down)
        path.lineTo(startX0 + width0, startY0 + height0); // Bottom side (right)
        path.lineTo(startX0 + width0, startY0); // Right side (up)
        // The notch spans curveWidth = 15*aa centred on centerX and sinks cornerRadius deep. With
        // aa = 6 it runs from centerX-45 to centerX+45, with a floor from centerX-10 to centerX+10
        // at 27 down.
        path.lineTo(centerX + curveWidth / 2, startY0); // Top side (left)
        path.lineTo(centerX + curveWidth / 2 - curveWidth / 6, startY0 + cornerRadius / 11);
        path.lineTo(centerX + curveWidth / 9, startY0 + cornerRadius); // Bottom of the notch
        path.lineTo(centerX - curveWidth / 9, startY0 + cornerRadius);
        path.lineTo(centerX - curveWidth / 2 + curveWidth / 6, startY0 + cornerRadius / 11);
        path.lineTo(centerX - curveWidth / 2, startY0); // Top side (left)
        path.lineTo(startX0, startY0); // Top-left corner
        path.lineTo(startX0, startY0 + height0 / 2); // Complete the path

// Draw the filled path on the roundCanvas
        roundCanvas.drawPath(path, paint0);

// Apply PorterDuff mode for combining the bitmaps
        paint0.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

// Keep only the parts of the icon inside the mask
        roundCanvas.drawBitmap(bitmapRect, 0, 0, paint0);

// Draw the masked icon onto the canvas
        canvas.drawBitmap(roundBitmap, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));

// Now draw a white border around the mask outline
        paint01.setStyle(Paint.Style.STROKE);
        paint01.setStrokeWidth(3);
        paint01.setColor(Color.parseColor("#" + "FFFFFF"));
        // Reusing cornerRadius makes the stroke follow the same rounded outline the mask was
        // filled with.
        paint01.setPathEffect(new CornerPathEffect(cornerRadius));
        canvas.drawPath(path, paint01);
        // Draw the rings inside the notch
        int outerRadius = (aa * 3) / 2;
        int middleRadius = outerRadius - a1;
        int innerRadius = outerRadius - aa;
        int circleY = startY0 + outerRadius;

        // Draw the white ring
        paint0.setStyle(Paint.Style.STROKE);
        paint0.setStrokeWidth(1);
        paint0.setColor(Color.parseColor("#" + "FFFFFF"));
        canvas.drawCircle(centerX, circleY, outerRadius, paint0);

        // Draw the black ring
        paint0.setStyle(Paint.Style.STROKE);
        paint0.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(centerX, circleY, middleRadius, paint0);

        // Draw the inner circle
        paint0.setStyle(Paint.Style.FILL);
        // Alpha 0x80 is 128 of 255, about half opaque.
        paint0.setColor(Color.parseColor("#" + "80" + "FFFFFF"));
        canvas.drawCircle(centerX, circleY, innerRadius, paint0);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws at the constructor's width and height, not at the size the layout gives this view.
        drawBubble(canvas, width, height);
    }


}
