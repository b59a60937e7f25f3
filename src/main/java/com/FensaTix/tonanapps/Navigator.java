/*
 * Starts the given Intent from the given activity through one static entry point.
 */
package com.FensaTix.tonanapps;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public final class Navigator {
  public static void startActivity(Activity activity, Intent intent) {
    activity.startActivity(intent);
  }
}
