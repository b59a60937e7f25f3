package com.FensaTix.tonanapps;

import android.app.Application;

/**
 * The app's Application; getInstance gives it to code without a Context of its own.
 */
public class AndromoApplication extends Application {
  private static AndromoApplication instance;

  public static AndromoApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }
}
