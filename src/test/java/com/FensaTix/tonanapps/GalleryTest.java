/*
 * Robolectric tests of the gallery screen and of ThumbnailLoadTask, plus FOLDER, cell, idleUntil
 * and chooseFromMenu, which the other test classes reuse. They check that the grid shows three
 * square thumbnails and that a long press offers a two-entry menu. They also check that a cell
 * bound again takes its thumbnail from ImageCache. Finally, a load that finishes after its view
 * was retagged must be cached but not shown.
 */
package com.FensaTix.tonanapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  /**
   * Asset folder of the photos and thumbnails, the same prefix that Gallery197650_Content puts
   * before each file name.
   */
  static final String FOLDER = "Gallery197650/gallery_949897_750372_197650/";

  /** Runs the main looper until the condition holds, while the loading tasks work. */
  static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    // At most 250 rounds of 20 ms, about five seconds, before the assertion fails. The sleep gives
    // the task thread time to finish, and idle runs the onPostExecute it posted to the main
    // looper.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Returns null when the position has no laid-out view holder.
   */
  static RecyclerView.ViewHolder cell(Gallery197650 gallery, int position) {
    RecyclerView recycler = gallery.findViewById(R.id.recycler);
    return recycler.findViewHolderForAdapterPosition(position);
  }

  /** Long-presses a cell and picks an entry of the context menu that opens. */
  static void chooseFromMenu(Gallery197650 gallery, int position, int entry) {
    cell(gallery, position).itemView.performLongClick();
    // Entries count from 0: in the photo menu, 0 is Set as wallpaper and 1 is Share, as the first
    // test asserts.
    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(entry);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void galleryShowsSquareThumbnailsAndLongPressOffersWallpaperAndShare() throws Exception {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    assertEquals("Gallery", gallery.getSupportActionBar().getTitle());
    RecyclerView recycler = gallery.findViewById(R.id.recycler);
    // Three children means all three cells are laid out, so cell finds a holder for each one.
    assertEquals(3, recycler.getChildCount());
    for (int i = 0; i < 3; i++) {
      ImageView thumbnail = cell(gallery, i).itemView.findViewById(R.id.thumbnail);
      ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
      assertTrue(params.width > 0);
      // Equal width and height make each thumbnail square.
      assertEquals(params.width, params.height);
      idleUntil(() -> thumbnail.getDrawable() != null);
      // Thumbnails are 120 pixels wide, against 360 for a full photo.
      assertEquals(120, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
    }

    cell(gallery, 2).itemView.performLongClick();
    AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Photo", shadowOf(menu).getTitle());
    ListAdapter entries = menu.getListView().getAdapter();
    assertEquals(2, entries.getCount());
    assertEquals("Set as wallpaper", ((MenuItem) entries.getItem(0)).getTitle());
    assertEquals("Share", ((MenuItem) entries.getItem(1)).getTitle());
  }

  @Test
  public void cellBoundAgainTakesItsThumbnailFromTheCache() throws Exception {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    ImageView thumbnail = cell(gallery, 0).itemView.findViewById(R.id.thumbnail);
    idleUntil(() -> thumbnail.getDrawable() != null);

    // Clearing the drawable first proves that the rebind sets it again.
    thumbnail.setImageDrawable(null);
    gallery.photoAdapter.onBindViewHolder(cell(gallery, 0), 0);
    assertNotNull(thumbnail.getDrawable());
    // A null task is passed only because the path is already cached: loadBitmap calls execute on
    // the task just on a miss.
    assertSame(ImageCache.getInstance(gallery).loadBitmap(FOLDER + "thumb_1.jpg", null),
            thumbnail.getDrawable());
    assertNull(thumbnail.getTag());
  }

  @Test
  public void loadedPhotoIsCachedButNotShownInAViewRecycledForAnotherPath() throws Exception {
    ImageView recycled = new ImageView(RuntimeEnvironment.getApplication());
    // The view's tag names thumb_3 while the task loads photo_3, as if the cell had been rebound
    // in the meantime; onPostExecute caches the result but does not set it.
    recycled.setTag(FOLDER + "thumb_3.jpg");
    ThumbnailLoadTask task = new ThumbnailLoadTask(recycled, FOLDER + "photo_3.jpg");
    task.execute();
    idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);

    assertNull(recycled.getDrawable());
    // Again a null task works only because the path is now cached.
    assertNotNull(ImageCache.getInstance(recycled.getContext()).loadBitmap(FOLDER + "photo_3.jpg", null));
  }
}
