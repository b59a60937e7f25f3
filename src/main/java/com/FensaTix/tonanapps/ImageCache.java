package com.FensaTix.tonanapps;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * App-wide memory cache of photos decoded from assets, keyed by asset path, holding up to an
 * eighth of the heap.
 */
public class ImageCache {
  private static ImageCache instance;

  private final LruCache<String, BitmapDrawable> cache =
          new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
              return value.getBitmap().getByteCount();
            }
          };

  public static synchronized ImageCache getInstance(Context context) {
    if (instance == null)
      instance = new ImageCache();
    return instance;
  }

  /**
   * Returns the cached photo at once, or starts the task that loads it and returns null.
   */
  public BitmapDrawable loadBitmap(String assetPath, ThumbnailLoadTask task) {
    BitmapDrawable cached = cache.get(assetPath);
    if (cached == null)
      task.execute();
    return cached;
  }

  void addBitmap(String assetPath, BitmapDrawable bitmap) {
    cache.put(assetPath, bitmap);
  }
}
