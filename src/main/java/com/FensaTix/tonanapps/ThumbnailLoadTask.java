package com.FensaTix.tonanapps;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset photo off the main thread and keeps it in ImageCache. The view shows it only
 * while its tag still names that path: a recycled view may show another photo by then.
 */
public class ThumbnailLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {
  private final ImageView imageView;
  private final String assetPath;

  public ThumbnailLoadTask(ImageView imageView, String assetPath) {
    this.imageView = imageView;
    this.assetPath = assetPath;
  }

  @Override
  protected BitmapDrawable doInBackground(Void... params) {
    try (InputStream stream = imageView.getContext().getAssets().open(assetPath)) {
      return new BitmapDrawable(imageView.getResources(), BitmapFactory.decodeStream(stream));
    } catch (IOException exc) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(BitmapDrawable bitmap) {
    if (bitmap == null)
      return;
    ImageCache.getInstance(imageView.getContext()).addBitmap(assetPath, bitmap);
    if (assetPath.equals(imageView.getTag()))
      imageView.setImageDrawable(bitmap);
  }
}
