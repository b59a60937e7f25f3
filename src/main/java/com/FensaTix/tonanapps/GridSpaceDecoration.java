package com.FensaTix.tonanapps;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between grid cells: half the given dp on each side of every cell.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
  private final int halfSpace;

  public GridSpaceDecoration(Context context, float spaceDp) {
    halfSpace = Math.round(spaceDp * context.getResources().getDisplayMetrics().density / 2);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
  }
}
