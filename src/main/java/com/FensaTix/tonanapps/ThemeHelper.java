package com.FensaTix.tonanapps;

import android.content.Context;

/**
 * The app's theme as the manifest gives it.
 */
public final class ThemeHelper {
  public static int getSourceId(Context context) {
    return context.getApplicationInfo().theme;
  }
}
