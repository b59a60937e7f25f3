/*
 * Robolectric tests of Set as wallpaper. With the storage write permission granted, the chosen
 * photo is copied into a folder under the public Pictures directory. A chooser is then started
 * around ACTION_ATTACH_DATA, carrying the MediaStore Uri of that copy. Other tests cover the
 * rationale dialog leading to a request with code 2, a grant that goes on with the same photo, and
 * a refusal that saves nothing. When no activity takes ATTACH_DATA, the wallpaper must be set
 * directly and a toast must follow the change broadcast.
 */
package com.FensaTix.tonanapps;

import static com.FensaTix.tonanapps.GalleryTest.FOLDER;
import static com.FensaTix.tonanapps.GalleryTest.chooseFromMenu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
  /**
   * The one permission the tests grant, expect to be requested, and pass back in results.
   */
  private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Folder the copies land in, under the public Pictures directory.
   */
  private final File folder = new File(Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_PICTURES), "С Днем Рождения Женщине");

  /**
   * Reads an asset's bytes for comparison with a copy.
   */
  private byte[] asset(String name) throws Exception {
    try (InputStream in = app.getAssets().open(FOLDER + name)) {
      return in.readAllBytes();
    }
  }

  /**
   * Enters a copy in the MediaStore as the media scanner does once the app asks it to: Robolectric's
   * MediaStore takes no _data from an app's insert, as Android 10 and later.
   */
  private Uri scanned(String name) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
    Uri entry = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    // Only this update can set the path, so the entry ends up naming the file that the copy will
    // be written to.
    values.put(MediaStore.Images.Media.DATA, new File(folder, name).getAbsolutePath());
    app.getContentResolver().update(entry, values, null, null);
    return entry;
  }

  @Test
  public void grantedCopiesThePhotoUnderTheNextNameAndOffersItsContentUriToSetAs() throws Exception {
    shadowOf(app).grantPermissions(PERMISSIONS);
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();

    // Registered before the choice, so the entry for wallpaper.jpg exists by the time the copy is
    // written.
    Uri entry = scanned("wallpaper.jpg");
    chooseFromMenu(gallery, 0, 0);
    assertArrayEquals(asset("photo_1.jpg"), Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
    Intent chooser = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
    // The data must be the MediaStore Uri from scanned, not a file Uri.
    assertEquals(entry, setAs.getData());

    // With wallpaper.jpg already present, the next copy is named wallpaper1.jpg; cell 1 gives
    // photo_2.jpg.
    scanned("wallpaper1.jpg");
    chooseFromMenu(gallery, 1, 0);
    assertArrayEquals(asset("photo_2.jpg"), Files.readAllBytes(new File(folder, "wallpaper1.jpg").toPath()));
  }

  @Test
  public void rationaleOkRequestsThePermissionAndItsGrantGoesOnWithThatPhoto() throws Exception {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    // A rationale flag of true makes the app show its explanation dialog instead of asking at
    // once.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
    chooseFromMenu(gallery, 2, 0);
    AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button is OK; idle then runs any work the click queued before the request is
    // read.
    rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
    // Request code 2 is the one passed to onRequestPermissionsResult below.
    assertEquals(2, request.requestCode);
    assertArrayEquals(PERMISSIONS, request.requestedPermissions);

    shadowOf(app).grantPermissions(PERMISSIONS);
    scanned("wallpaper.jpg");
    // The grant result alone, with no new tap, must copy photo_3.jpg, the photo of cell 2 chosen
    // before the rationale.
    gallery.onRequestPermissionsResult(2, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
    assertArrayEquals(asset("photo_3.jpg"), Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
  }

  @Test
  public void refusedRequestSavesNothing() {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    chooseFromMenu(gallery, 1, 0);
    // Nothing is granted in this test, so the choice requests the permission at once with code 2.
    assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
    // Drains any started activity, so the later null check sees only what the refusal starts.
    shadowOf(gallery).getNextStartedActivity();

    gallery.onRequestPermissionsResult(2, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
    // Neither a copy nor a chooser may follow the denial.
    assertFalse(new File(folder, "wallpaper.jpg").exists());
    assertNull(shadowOf(gallery).getNextStartedActivity());
  }

  @Test
  public void withNoSetAsTargetTheWallpaperIsSetDirectlyAndItsChangeToasted() throws Exception {
    shadowOf(app).grantPermissions(PERMISSIONS);
    // checkActivities(true) makes startActivity fail for an intent that no activity resolves, so
    // ATTACH_DATA finds no target, the case this test names.
    shadowOf(app).checkActivities(true);
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();

    scanned("wallpaper.jpg");
    chooseFromMenu(gallery, 0, 0);
    // The system wallpaper bitmap must exist right after the choice.
    assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    // The test sends the change broadcast itself; the toast appears only once the looper has
    // delivered it.
    app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
  }
}
