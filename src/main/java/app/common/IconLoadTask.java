/*
 * Renders a launcher icon off the UI thread. The number before the first underscore in the key
 * picks an effect layout from EffectFactory, which is laid out at the given size and drawn into a
 * bitmap with rounded corners and a white outline. On the UI thread the result goes into the
 * shared BitmapCache. It is then set on the image view if one is held; otherwise the adapter is
 * told to rebind so its rows can pick the bitmap up from the cache.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.EffectFactory;

public class IconLoadTask extends AsyncTask<String, Void, Bitmap> {

    private Activity activity;
    private RecyclerView.Adapter viewHolder;

    private String packageKey;
    private ImageView imageView;
    private int sampleSize=0;
    private Bitmap last=null;
    private BitmapCache bitmapCache;
    private Context context;
    private String themeName;
    private int layoutWidth;
    private int layoutHeight;

    /**
     * w and h serve as both the layout size and the bitmap size, and type is passed to
     * EffectFactory as the theme name.
     */
    public IconLoadTask(RecyclerView.Adapter viewHolder,int w, int h, Context context, Activity activity, String type){
        this.viewHolder = viewHolder;
        bitmapCache = BitmapCache.getInstance();
        this.layoutWidth = w;
        this.layoutHeight = h;
        this.context = context;
        this.activity = activity;
        this.themeName = type;
    }

    /**
     * Fills a dark rounded rectangle, then draws the layout's drawing cache over it with SRC_IN,
     * so only pixels inside the rounded shape remain.
     */
    private Bitmap renderRoundedBitmap(RelativeLayout layout, int bitmapWidth, int bitmapHeight) {

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
        Canvas bitmapCanvas = new Canvas(bitmap);
        RelativeLayout viewToDraw=layout;

        viewToDraw.setDrawingCacheEnabled(true);
        // The layout is not attached to a window, so it has no size until it is measured and laid
        // out here; without this its drawing cache would be empty.
        viewToDraw. measure(View.MeasureSpec.makeMeasureSpec(bitmapCanvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmapCanvas.getHeight(), View.MeasureSpec.EXACTLY));
        viewToDraw.layout(0, 0, viewToDraw.getMeasuredWidth(), viewToDraw.getMeasuredHeight());

        // Create an anti-aliased paint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Setup the rectangle we'll paint into, and setup rounded corners.
        Rect rect  = new Rect(0, 0, bitmapWidth, bitmapHeight);
        RectF rectF = new RectF(rect);
        // The division is done in integers before the float conversion: a width of 140 gives a
        // corner radius of 10, and 100 gives 7.
        float roundPx = bitmapWidth / 14;

        // Fill the rounded background.
        paint.setAntiAlias(true);
        paint.setColor(0xFF424242);
        bitmapCanvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // Keep only the part of the layout that falls inside the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Draw the layout into the bitmap.
        Bitmap b = viewToDraw.getDrawingCache();
        bitmapCanvas.drawBitmap(b, rect, rect, paint);
        // Outline the rounded shape.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The paint still carries the SRC_IN mode set above when the outline is drawn.
        paint.setStrokeWidth(1);
        bitmapCanvas.drawRoundRect(rectF,roundPx, roundPx, paint);

        return bitmap;
    }


    // This gets executed in a non-UI thread:
    private Bitmap loadIconBitmap(String path)  {
        // Only render keys that are not cached yet.
        if (bitmapCache.getBitmap(path) == null) {
            BitmapFactory.Options options = new  BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            options.inSampleSize = sampleSize;

            try {
                String[] tokens = path.split("_");
                // A key such as "3_foo" gives effect 3; a key whose first part is not a number
                // throws, and the catch falls through to returning last.
                int effectType = Integer.parseInt(tokens[0]);
                RelativeLayout fxLayout = EffectFactory.createEffect(effectType, context, layoutWidth, layoutHeight, themeName, activity, -1);
                fxLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth, layoutHeight));
                fxLayout.setBackgroundColor(Color.TRANSPARENT);
                Bitmap freshBitmap = renderRoundedBitmap(fxLayout,layoutWidth,layoutHeight);

                return last=freshBitmap;
            }catch (Exception e){
                // Fall back to the last rendered bitmap.
            }
        }
        // Reached when the key is already cached or rendering threw. last is null unless this task
        // rendered before, and onPostExecute does nothing with a null result.
        return last;
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        // Kept in a field because onPostExecute caches the result under this same key.
        packageKey = params[0];
        Bitmap result = loadIconBitmap(packageKey);

        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        if( result!=null) {
            bitmapCache.putBitmap(packageKey, result);

            if (imageView != null) {
                imageView.setImageBitmap(result);
            } else {
                // Rebinding makes the adapter look up the key again, and this time it finds the
                // freshly cached bitmap.
                if (viewHolder != null) {
                    viewHolder.notifyDataSetChanged();
                }
            }
        }
    }
}
