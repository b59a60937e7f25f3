/*
 * Robolectric tests of sharing. Choosing Share must start a chooser around an ACTION_SEND of
 * image/jpeg whose stream is a content Uri for the asset. The content resolver must serve that
 * Uri's type, its one metadata row and its bytes. A missing asset must give a row without a size
 * and a FileNotFoundException on open. A file under the FileProvider's paths must be readable
 * through it.
 */
package com.FensaTix.tonanapps;

import static com.FensaTix.tonanapps.GalleryTest.FOLDER;
import static com.FensaTix.tonanapps.GalleryTest.chooseFromMenu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
  /**
   * Every read goes through the application's resolver, which hands each content Uri to the
   * provider registered for its authority.
   */
  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  private byte[] read(Uri uri) throws Exception {
    try (InputStream in = resolver.openInputStream(uri)) {
      return in.readAllBytes();
    }
  }

  @Test
  public void sharedPhotoIsReadBackThroughFileAssetProvider() throws Exception {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    // Cell 1, menu entry 1: Share of the second photo, photo_2.jpg.
    chooseFromMenu(gallery, 1, 1);
    Intent chooser = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/jpeg", send.getType());
    Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // The Uri is the provider authority followed by the asset path, that is, FOLDER plus the file
    // name.
    assertEquals("content://com.FensaTix.tonanapps.provider.FileAssetProvider/" + FOLDER + "photo_2.jpg",
            shared.toString());

    byte[] photo;
    try (InputStream in = gallery.getAssets().open(FOLDER + "photo_2.jpg")) {
      photo = in.readAllBytes();
    }
    assertEquals("image/jpeg", resolver.getType(shared));
    // The row's size must equal the byte count read straight from assets above, and its display
    // name must be the bare file name without the folder.
    try (Cursor row = resolver.query(shared, null, null, null, null)) {
      assertEquals(1, row.getCount());
      row.moveToFirst();
      assertEquals("photo_2.jpg", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
      assertEquals(photo.length, row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
      assertEquals("image/jpeg", row.getString(row.getColumnIndex("mime_type")));
    }
    // The streamed bytes must equal the asset's bytes exactly.
    assertArrayEquals(photo, read(shared));
  }

  @Test
  public void assetThatIsMissingHasNoSizeAndFailsToOpenWithTheUriInItsMessage() {
    Uri missing = Uri.parse("content://com.FensaTix.tonanapps.provider.FileAssetProvider/none.jpg");
    try (Cursor row = resolver.query(missing, null, null, null, null)) {
      // A column index of -1 means the SIZE column is absent, not that the size is zero.
      assertEquals(-1, row.getColumnIndex(OpenableColumns.SIZE));
    }
    try {
      read(missing);
      // Reaching this line would mean the open did not throw.
      fail();
    } catch (Exception e) {
      assertEquals(FileNotFoundException.class, e.getClass());
      // The message must be exactly "Unable to open file: " followed by the Uri.
      assertEquals("Unable to open file: " + missing, e.getMessage());
    }
  }

  @Test
  public void fileProviderWrapperServesAFileUnderItsPaths() throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
    Files.write(file.toPath(), new byte[]{1, 2, 3});
    // This authority differs from the asset provider's; a file in the app's files directory must
    // map to a Uri that this provider serves.
    Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.FensaTix.tonanapps.fileprovider", file);
    assertArrayEquals(new byte[]{1, 2, 3}, read(uri));
  }
}
