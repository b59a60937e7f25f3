/*
 * Shows one full photo. onCreate first lets AndromoActivity set the photo_content layout and the
 * toolbar. It then reads the index_position extra, builds the asset path from
 * Gallery197650_photo_files and asks ImageCache for the bitmap. The path is set as the view's tag
 * before the load, because ThumbnailLoadTask shows its result only in a view whose tag still
 * equals that path. Up is handled by the base class, which uses the first entry of
 * activity_000_classes through isParentReachable and getParentClassNamesArray.
 */
package com.FensaTix.tonanapps;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The full photo of Gallery197650_photo_files at the index_position extra, with Up back to the
 * gallery.
 */
public class Gallery197650_Content extends AndromoActivity {
  /**
   * NavigationHelper has no fields, so one shared instance serves every instance of this screen.
   */
  private static AndromoActivity.NavigationHelper navigationHelper = new AndromoActivity.NavigationHelper();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(R.string.Gallery197650_activity_title);

    // A missing extra gives 0, the first photo; an index past the array's end throws.
    int position = getIntent().getIntExtra("index_position", 0);
    // Same asset folder prefix as in Gallery197650.getPhotoPath.
    String photoPath = "Gallery197650/gallery_949897_750372_197650/"
            + getResources().getStringArray(R.array.Gallery197650_photo_files)[position];
    ImageView photo = findViewById(R.id.photo);
    photo.setTag(photoPath);
    // On a hit the drawable is set here; on a miss loadBitmap starts the task, returns null, and
    // the task sets the drawable later.
    BitmapDrawable cached = ImageCache.getInstance(this).loadBitmap(photoPath, new ThumbnailLoadTask(photo, photoPath));
    if (cached != null)
      photo.setImageDrawable(cached);
  }

  @Override
  protected boolean getHandleCustomWindowColor() {
    return false;
  }

  @Override
  protected boolean isDetailActivity() {
    return true;
  }

  @Override
  protected boolean isParentReachable() {
    return navigationHelper.isParentReachable(this, "material");
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @Override
  public String[] getParentClassNamesArray() {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.photo_content);
  }
}
