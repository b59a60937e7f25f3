package com.FensaTix.tonanapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Base of the app's screens. onCreate sets the screen's content view, then its toolbar as the
 * action bar, with Up shown when the parent screen is reachable.
 */
public abstract class AndromoActivity extends AppCompatActivity {

  /**
   * Up leads to the first of the parent class names, unless that is the screen itself or there is
   * none.
   */
  public static class NavigationHelper {
    public boolean isParentReachable(AndromoActivity activity, String navigationStyle) {
      String[] parents = activity.getParentClassNamesArray();
      return parents != null && parents.length > 0
              && !parents[0].equals(activity.getClass().getName());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView();
    if (isToolbarEnabled()) {
      Toolbar toolbar = findViewById(R.id.toolbar);
      if (toolbar != null)
        setSupportActionBar(toolbar);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
      actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
  }

  protected void setToolbarTitle(int titleId) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
      actionBar.setTitle(titleId);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home && isParentReachable()) {
      try {
        Intent parentIntent = new Intent(this, Class.forName(getParentClassNamesArray()[0]));
        parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(parentIntent);
        finish();
        return true;
      } catch (ClassNotFoundException e) {
        return false;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Called once ads may load; screens with an ad layout load their ad here.
   */
  public void onDelayedAdLoad() {
  }

  protected abstract void setContentView();

  protected abstract boolean getHandleCustomWindowColor();

  protected abstract boolean isDetailActivity();

  protected abstract boolean isParentReachable();

  protected abstract boolean isToolbarEnabled();

  public abstract String[] getParentClassNamesArray();
}
