/*
 * Decodes drawable resources scaled down toward a requested size and keeps them in memory keyed by
 * resource id. put decodes and stores; get only reads, so it returns null for an id never put or
 * already evicted.
 */
package jp.co.lorroren.batmanai;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

public class BitmapCache {

    /**
     * Capacity is in kilobytes and is half the heap limit: a 256 MB limit gives 131072 KB.
     */
    private LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(((int) (Runtime.getRuntime().maxMemory() / 1024)) / 2) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Must use the same kilobyte unit as the capacity.
            return bitmap.getByteCount() / 1024;
        }
    };

    public void put(Resources res, int resId, int reqWidth, int reqHeight) {
        String key = String.valueOf(resId);
        // Decodes on every call and replaces any cached entry; LruCache throws on a null bitmap.
        Bitmap bmp = this.createBitmap(res, resId, reqWidth, reqHeight);
        this.lruCache.put(key, bmp);
    }

    public Bitmap get(int resId) {
        String key = String.valueOf(resId);
        return this.lruCache.get(key);
    }

    private Bitmap createBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = this.calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Example: 2000x1000 against 400x200 halves to 1000x500. The factor goes 1, 2, 4 and
            // stops at 4 because 250 is not above 400, which decodes 500x250.
            while (((halfHeight / inSampleSize) > reqHeight) && ((halfWidth / inSampleSize) > reqWidth)) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
