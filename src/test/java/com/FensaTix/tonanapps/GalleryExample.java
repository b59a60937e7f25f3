package com.FensaTix.tonanapps;

import static com.FensaTix.tonanapps.GalleryTest.cell;
import static com.FensaTix.tonanapps.GalleryTest.idleUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, run alone by the README: Robolectric creates the Application that the manifest
 * names, then the launcher activity, Gallery197650. Once its thumbnails load, the screen is drawn
 * to target/gallery.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryExample {
  @Test
  public void start() throws Exception {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    for (int i = 0; i < 3; i++) {
      ImageView thumbnail = cell(gallery, i).itemView.findViewById(R.id.thumbnail);
      idleUntil(() -> thumbnail.getDrawable() != null);
    }
    View screen = gallery.getWindow().getDecorView();
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    try (OutputStream out = new FileOutputStream("target/gallery.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Gallery197650 started; its screen is in target/gallery.png");
  }
}
