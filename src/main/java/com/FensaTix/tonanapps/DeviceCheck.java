package com.FensaTix.tonanapps;

import android.os.Build;

/**
 * What the device can do, told from its Android version and maker.
 */
public final class DeviceCheck {
  /**
   * WallpaperManager comes with Android 2.0 (API 5); Amazon's Fire devices keep their own
   * wallpaper.
   */
  public static boolean isWallpaperUnsupported() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR || "Amazon".equals(Build.MANUFACTURER);
  }
}
