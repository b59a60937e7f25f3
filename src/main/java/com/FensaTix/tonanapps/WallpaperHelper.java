package com.FensaTix.tonanapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * The ways to set a wallpaper that the Android version offers.
 */
public final class WallpaperHelper {
  /**
   * An ATTACH_DATA chooser can set a wallpaper from Android 2.0 (API 5) on.
   */
  public static boolean supportsSetAs() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
  }

  /**
   * Before Android 2.3 (API 9) the system's wallpaper picker is the other way to set one.
   */
  public static boolean hasLegacySetAs() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
  }

  public static void showLegacySetAs(Activity activity) {
    activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
  }
}
