/*
 * Lazily creates one process-wide bitmap cache backed by an LruCache that measures its size in
 * kilobytes. initCache must run before getBitmap, which dereferences the cache; until then
 * putBitmap does nothing.
 */
package app.common;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    private static BitmapCache instance;
    private LruCache<String, Bitmap> cache;
    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void putBitmap(String key, Bitmap value){
        if (cache != null) {
            // The first bitmap stored under a key is kept, and later puts for the same key are
            // ignored.
            if (cache.get(key) == null) {
                cache.put(key, value);
            }

        }
    }

    public void initCache() {

        // maxMemory is in kilobytes, and an eighth of it becomes the cache limit: a 256 MB heap
        // gives 262144 KB and a limit of 32768 KB.
        final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        System.out.println("cache size = " + cacheSize);

        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    public  Bitmap getBitmap(String key){
        return key!=null? cache.get(key):null;
    }
}
