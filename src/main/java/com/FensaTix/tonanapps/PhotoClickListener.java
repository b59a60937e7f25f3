package com.FensaTix.tonanapps;

/**
 * Told which photo of the grid was tapped.
 */
public interface PhotoClickListener {
  void openPhoto(int position);
}
