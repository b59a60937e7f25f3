/*
 * Robolectric tests of the photo screen. A tap on a gallery cell must start Gallery197650_Content
 * with that cell's index. The screen must then load the matching photo, and Up must return to the
 * gallery and finish. Up must stay off when the first parent is the screen itself or there is
 * none.
 */
package com.FensaTix.tonanapps;

import static com.FensaTix.tonanapps.GalleryTest.FOLDER;
import static com.FensaTix.tonanapps.GalleryTest.cell;
import static com.FensaTix.tonanapps.GalleryTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
  @Test
  public void tapOpensThatPhotoAndUpLeadsBackToTheGallery() throws Exception {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    cell(gallery, 1).itemView.performClick();
    Intent detail = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Gallery197650_Content.class.getName(), detail.getComponent().getClassName());
    // Cell 1 is the second photo, so the index is 1 and the file is photo_2.jpg.
    assertEquals(1, detail.getIntExtra("index_position", -1));

    Gallery197650_Content content = Robolectric.buildActivity(Gallery197650_Content.class, detail).setup().get();
    ImageView photo = content.findViewById(R.id.photo);
    assertEquals(FOLDER + "photo_2.jpg", photo.getTag());
    // The photo loads on a background task, so the looper runs until the drawable arrives; the
    // full photo is 360 pixels wide.
    idleUntil(() -> photo.getDrawable() != null);
    assertEquals(360, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

    assertTrue((content.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    shadowOf(content).clickMenuItem(android.R.id.home);
    assertEquals(Gallery197650.class.getName(),
            shadowOf(content).getNextStartedActivity().getComponent().getClassName());
    // onOptionsItemSelected calls finish right after it starts the parent.
    assertTrue(content.isFinishing());
  }

  @Test
  public void upIsNotReachableWhenTheParentIsTheScreenItselfOrAbsent() {
    Gallery197650 gallery = Robolectric.buildActivity(Gallery197650.class).setup().get();
    // The gallery is the case where the first parent is the screen itself, so Up is off and Home
    // starts nothing.
    assertEquals(0, gallery.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    shadowOf(gallery).clickMenuItem(android.R.id.home);
    assertNull(shadowOf(gallery).getNextStartedActivity());

    // This anonymous subclass is never created as an activity, only passed to the helper, which
    // reads just the parent array and the class name.
    AndromoActivity orphan = new Gallery197650_Content() {
      @Override
      public String[] getParentClassNamesArray() {
        return new String[0];
      }
    };
    assertFalse(new AndromoActivity.NavigationHelper().isParentReachable(orphan, "material"));
  }
}
