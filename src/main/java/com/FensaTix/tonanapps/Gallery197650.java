/*
 * Shows the gallery's asset photos as a thumbnail grid and acts on them: a tap opens a detail
 * activity with the tapped position, and a long-press menu offers setting a photo as wallpaper or
 * sharing it. Adapter positions double as indexes into the full-size photo array and travel as
 * context-menu item IDs, while the group ID chooses the action. Setting a wallpaper first needs
 * storage write permission, then copies the asset into public Pictures, finds or adds it in the
 * MediaStore and offers a set-as chooser, with WallpaperManager as the fallback. The
 * wallpaperPending flag links those writes to a wallpaper-change receiver that is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.FensaTix.tonanapps;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery197650 extends AndromoActivity implements PhotoClickListener {
  /**
   * Evaluated once when the class loads. It is static so that the static view holder can read it
   * when choosing menu entries.
   */
  private static boolean wallpaperEnabled = !DeviceCheck.isWallpaperUnsupported();
  private static boolean shareEnabled = true;

  /**
   * One helper shared by every instance and used by isParentReachable.
   */
  private static AndromoActivity.NavigationHelper navigationHelper = new AndromoActivity.NavigationHelper();

  /**
   * -1 means not yet resolved; onCreate then reads the value from ThemeHelper.
   */
  int sourceId = -1;

  /**
   * Binds file names from the thumbnail string array to grid cells. Each adapter position is an
   * index into that array and is later used, unchanged, as the index into the full-size photo
   * array.
   */
  public static final class PhotoAdapter extends RecyclerView.Adapter {

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
      private PhotoClickListener listener;
      ImageView thumbnail = null;

      public PhotoViewHolder(View itemView, int thumbnailSize, PhotoClickListener itemListener) {
        super(itemView);
        this.listener = itemListener;
        itemView.setOnClickListener(this);
        // The menu listener is attached only when at least one action would appear. With both
        // actions disabled, a long press shows no menu.
        if (wallpaperEnabled || shareEnabled)
          itemView.setOnCreateContextMenuListener(this);

        thumbnail = itemView.findViewById(R.id.thumbnail);
        if (thumbnail != null) {
          // Forces a square cell whose side is thumbnailSize pixels, the span width computed in
          // the activity.
          thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
        }
      }

      @Override
      public void onClick(View v) {
        if (listener != null) {
          // getAdapterPosition can be RecyclerView.NO_POSITION while the item is being removed;
          // the value is passed on as is.
          listener.openPhoto(getAdapterPosition());
        }
      }

      @Override
      public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The position becomes the menu item ID and the group ID names the action (1 for
        // wallpaper, 3 for share), which onContextItemSelected decodes.
        int pos = getAdapterPosition();
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperEnabled)
          menu.add(1, pos, 0, R.string.photo_context_menu_wallpaper);
        if (shareEnabled)
          menu.add(3, pos, 0, R.string.photo_context_menu_share);
      }
    }

    public PhotoAdapter(Context context, int thumbnailSize, PhotoClickListener itemListener) {
      inflater = LayoutInflater.from(context);
      imageLoader = ImageCache.getInstance(context);
      resources = context.getResources();
      // Field initializers run before the constructor body, so thumbnailArrayResId already holds
      // the array resource at this point.
      thumbnailFiles = resources.getStringArray(thumbnailArrayResId);
      this.thumbnailSize = thumbnailSize;
      this.listener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View item = inflater.inflate(R.layout.index_grid_entry, parent, false);
      return new PhotoViewHolder(item, thumbnailSize, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PhotoViewHolder itemHolder = (PhotoViewHolder) holder;
      if (itemHolder == null || itemHolder.thumbnail == null)
        return;

      // Builds the assets-relative path and tags the view with it, so the view records which image
      // it is waiting for.
      final String thumbnailPath = "Gallery197650/gallery_949897_750372_197650/" + thumbnailFiles[position];
      ThumbnailLoadTask task = new ThumbnailLoadTask(itemHolder.thumbnail, thumbnailPath);
      itemHolder.thumbnail.setTag(thumbnailPath);

      // On a cache hit the drawable is applied at once and the tag is cleared. On null, no
      // drawable is assigned here and the tag stays set.
      BitmapDrawable cached = imageLoader.loadBitmap(thumbnailPath, task);
      if (cached != null) {
        itemHolder.thumbnail.setImageDrawable(cached);
        itemHolder.thumbnail.setTag(null);
      }
    }

    @Override
    public int getItemCount() {
      return thumbnailFiles.length;
    }

    private ImageCache imageLoader = null;
    private int thumbnailSize;
    private final LayoutInflater inflater;
    Resources resources;

    int thumbnailArrayResId = R.array.Gallery197650_photo_index_files;
    String[] thumbnailFiles;

    private PhotoClickListener listener;
  }

  protected RecyclerView recyclerView;
  PhotoAdapter photoAdapter;
  protected RecyclerView.LayoutManager layoutManager;

  /**
   * 1 selects a grid with spanCount columns and spacing; 0 or any other value selects a vertical
   * list.
   */
  private int layoutType = 1;
  /**
   * Both values are computed from the display size in onCreate, and spanWidth is also the
   * thumbnail side length.
   */
  private int spanCount = 0;
  private int spanWidth = 0;

  protected String getActivityTypeForAnalytics() {
    return "Photo Index";
  }
  protected String getActivityTitleForAnalytics() {
    return getString(R.string.Gallery197650_activity_title);
  }

  /**
   * Set to true just before a wallpaper stream is written, then cleared on failure or by
   * WallpaperReceiver, so only wallpaper changes made here produce the success toast.
   */
  private boolean wallpaperPending = false;
  private int selectedIndex = -1;
  private Uri saveToPictures(int photoIndex, boolean isWallpaper) {
    String photoFile = getPhotoPath(photoIndex);
    if (photoFile != "") {
      Uri destinationFile = null;
      Uri sourceFile = Uri.parse(photoFile);
      if (sourceFile != null) {
        File destFile = null;
        String name = sourceFile.getLastPathSegment();
        String baseName = name;
        String extension = name.substring(name.lastIndexOf("."));
        if (isWallpaper) {
          // Wallpaper copies share one base name and are told apart only by the numeric suffix
          // that uniqueFileUri adds.
          baseName = "wallpaper";
          if (name != null && !"".equals(name)) {
            extension = name.substring(name.lastIndexOf("."));
          } else {
            extension = ".jpg";
          }
        } else {
          if (name == null || "".equals(name)) {
            baseName = "image";
            extension = ".jpg";
          }
        }

        File publicPictures;
        // getExternalStoragePublicDirectory arrived in API 8; older releases build the same
        // Pictures path from the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
          publicPictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "С Днем Рождения Женщине");
        } else {
          publicPictures = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "С Днем Рождения Женщине");
        }
        // Creates the subfolder and any missing parents on the first save.
        if (!publicPictures.exists())
          publicPictures.mkdirs();
        String path = publicPictures.getAbsolutePath();
        if (path != null) {
          path = uniqueFileUri(path, baseName, extension);
        }
        if (path != null) {
          destinationFile = Uri.parse(path);
          if (destinationFile != null) {
            destFile = new File(destinationFile.getPath());
          }
        }

        if (destFile != null) {
          try {
            // openFd takes the same assets-relative string that getPhotoPath returned.
            AssetFileDescriptor afd = getResources().getAssets().openFd(photoFile);
            copyAsset(afd, destFile);

            // Update media store db
            Intent scanFile = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destinationFile);
            sendBroadcast(scanFile);

          } catch (IOException exc) {
            exc.printStackTrace();
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          }
        }
      }
      return destinationFile;
    }
    return null;
  }

  private static String uniqueFileUri(String path, String baseName, String extension) {
    int i = 0;
    String name = baseName + extension;
    File testFile = new File(path, name);
    while (testFile.exists()) {
      i++;
      name = baseName + i + extension;
      testFile = new File(path, name);
    }
    path = "file://" + path + File.separator + name;

    return path;
  }

  /**
   * Streams the asset into dest through an 8 KB buffer. Errors during the copy are printed and
   * rethrown, and both streams are closed in finally, where a failed close is also printed and
   * rethrown.
   */
  private static void copyAsset(AssetFileDescriptor afd, File dest) throws IOException {
    InputStream sourceStream = null;
    OutputStream destStream = null;
    try {
      byte[] buffer = new byte[8192];
      sourceStream = new BufferedInputStream(afd.createInputStream());
      destStream = new BufferedOutputStream(new FileOutputStream(dest));
      int bytes;
      // read returns -1 at end of stream. Only the count actually read is written, so the last,
      // partly filled buffer adds no extra bytes.
      while ((bytes = sourceStream.read(buffer)) != -1) {
        destStream.write(buffer, 0, bytes);
      }
    } catch (IOException exc) {
      exc.printStackTrace();
      throw exc;
    } finally {
      if (sourceStream != null) {
        try {
          sourceStream.close();
        } catch (IOException exc) {
          exc.printStackTrace();
          throw exc;
        }
      }
      if (destStream != null) {
        try {
          destStream.close();
        } catch (IOException exc) {
          exc.printStackTrace();
          throw exc;
        }
      }
    }
  }

  /**
   * Returns the assets-relative path of the full-size photo at photoIndex, or an empty string when
   * that array entry is blank. Callers treat the empty string as "no photo".
   */
  private String getPhotoPath(int photoIndex) {
    String photoFiles[] = getResources().getStringArray(R.array.Gallery197650_photo_files);
    String photoFile = "";
    if (!"".equals(photoFiles[photoIndex])){
        photoFile = "Gallery197650/gallery_949897_750372_197650/" + photoFiles[photoIndex];
    }
    return photoFile;
  }

  /**
   * Does nothing when wallpapers are disabled. Below API 9, on devices without set-as support, the
   * asset is streamed straight to WallpaperManager. Otherwise the photo is copied to public
   * Pictures, resolved to a MediaStore content URI and offered to apps through an attach-data
   * chooser, with direct setting as the last resort.
   */
  private void setAsWallpaper(int photoIndex) {
    if (!wallpaperEnabled) return;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperHelper.supportsSetAs()) {
      String photoFile = getPhotoPath(photoIndex);
      if (photoFile != "") {
        try {
          // Raised before setStream so that the resulting wallpaper-changed broadcast finds the
          // flag set; a failed read resets it below.
          wallpaperPending = true;
          InputStream imageStream = getResources().getAssets().open(photoFile);
          WallpaperManager.getInstance(this).setStream(imageStream);
          imageStream.close();
          getActivityTitleForAnalytics();
        } catch (IOException exc) {
          wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
        }
      }
    } else if (wallpaperEnabled) {
      String photoFile = getPhotoPath(photoIndex);
      if (photoFile != "") {
        // Copy photo into public pictures folder and add to Media Store
        Uri destUri = saveToPictures(photoIndex, wallpaperEnabled);
        File destFile = new File(destUri.getPath());
        String absPath = destFile.getAbsolutePath();

        String[] projection = new String[] {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + "=? ";
        String[] selectionArgs = new String[] { absPath };

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();

        // Looks up the saved file by its absolute path in the DATA column, reusing any MediaStore
        // row the scan has already made.
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        Uri imageUri = null;
        if (c != null && c.moveToFirst()) {
          // We found the ID
          int id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
          // Builds the row's content URI from its ID; for example, ID 42 gives the external images
          // URI with /42 appended.
          imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
          if (destFile.exists()) {
            // File not found in media store DB, but is on the file system, so create a new item in the media store
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, absPath);
            // If the file is missing or insert returns null, no chooser is shown and setDirectly
            // stays false.
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
          }
        }
        if (c != null) c.close();
        // Becomes true only when no activity accepts the chooser and no legacy set-as screen
        // exists.
        boolean setDirectly = false;
        if (imageUri != null) {
          Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
          wallpaperIntent.setDataAndType(imageUri, "image/*");
          wallpaperIntent.putExtra("mimeType", "image/*");
          // The grant flags let the chosen app access the MediaStore item through its content URI.
          wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          wallpaperIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          Intent chooser = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));
          chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

          getActivityTitleForAnalytics();
          try {
            startActivity(chooser);
          } catch (ActivityNotFoundException exc) {
            if (WallpaperHelper.hasLegacySetAs()) {
              WallpaperHelper.showLegacySetAs(this);
            } else {
              setDirectly = true;
            }
          }
        }

        // No chooser target: set the wallpaper directly
        if (setDirectly) {
          try {
            if (photoFile != "") {
              wallpaperPending = true;
              // Uses the same direct path as the pre-API-9 branch and reads the asset itself
              // rather than the saved copy.
              InputStream imageStream = getResources().getAssets().open(photoFile);
              WallpaperManager.getInstance(this).setStream(imageStream);
              imageStream.close();
              getActivityTitleForAnalytics();
            }
          } catch (IOException exc) {
            wallpaperPending = false;
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          } catch (NullPointerException exc) {
          }
        }
      }
    }
  }

  /**
   * Holds the tapped position across the permission request, so that onRequestPermissionsResult
   * can finish the wallpaper action.
   */
  private int selectedPosition;
  /**
   * Request code used by the rationale dialog. It is set to 2, matching the case handled in
   * onRequestPermissionsResult.
   */
  int permissionRequestCode;

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean result = true;
    // NO_POSITION from the view holder is left to the superclass.
    if (item.getItemId() == RecyclerView.NO_POSITION) {
      return super.onContextItemSelected(item);
    }
    // Group IDs follow onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2 does nothing,
    // and any other group falls through to the superclass.
    switch (item.getGroupId()) {
      case 1:
        if (wallpaperEnabled) {
          permissionRequestCode = 2;
          selectedPosition = item.getItemId();
          // Writing to public Pictures needs storage permission. Without it, the action waits for
          // the permission result; with it, the wallpaper is set now.
          if (ContextCompat.checkSelfPermission(this,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE)
                  != PackageManager.PERMISSION_GRANTED) {
            // Shows an explanation first when the system suggests one. Only OK goes on to request
            // the permission, while Cancel dismisses without asking.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
              String message = getString(R.string.file_save_permission_request);
              DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                      ActivityCompat.requestPermissions(Gallery197650.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                      break;
                  }
                }
              };

              new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(
                      android.R.string.cancel, listener).create().show();
            } else {
              ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
          } else {
            setAsWallpaper(selectedPosition);
          }
        }
        break;
      case 2:
        break;
      case 3:
        if (shareEnabled) {
          Intent intent = null;
          if (shareEnabled) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The item ID carries the adapter position.
            String photoFile = getPhotoPath(item.getItemId());
            if (photoFile != "") {
              // The stream URI is the provider authority followed by the assets-relative photo
              // path. FileAssetProvider strips the leading slash from that URI path and opens the
              // same asset.
              intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(FILE_ASSET_PROVIDER_URI + photoFile));
              intent = Intent.createChooser(intent, getString(R.string.share_using));
            } else {
              intent = null;
            }
          }

          if (intent != null) {
            startActivity(intent);
          }
        }
        break;
      default:
        result = super.onContextItemSelected(item);
        break;
    }

    return result;
  }

  @Override
  public void openPhoto(int position) {
    Intent detailIntent = null;
    try {
      // Resolves the detail activity by name at run time; if that class is absent, the tap does
      // nothing.
      Class<?> detailClass = Class.forName("com.FensaTix.tonanapps.Gallery197650_Content");
      detailIntent = new Intent(this, detailClass);
    } catch (ClassNotFoundException e) {
      return;
    }

    // CLEAR_TOP brings back an existing detail activity in the task and closes those above it. The
    // tapped position is passed as index_position.
    detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    detailIntent.putExtra("index_position", position);

    Navigator.startActivity(this, detailIntent);
  }

  /**
   * An inner class rather than a static one, so it can read and clear this activity's
   * wallpaperPending flag.
   */
  private final class WallpaperReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Wallpaper changes not started here leave the flag false, so they show no toast.
      if (wallpaperPending) {
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        wallpaperPending = false;
      }
    }
  }
  private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 2: {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before reading. A denial leaves the wallpaper unset.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          setAsWallpaper(selectedPosition);
        }
        break;
      }
      default: {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registered for the whole life of the activity and unregistered in onDestroy.
    IntentFilter filter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
    registerReceiver(wallpaperReceiver, filter);

    if (sourceId == -1)
      sourceId = ThemeHelper.getSourceId(this);
    setToolbarTitle(R.string.Gallery197650_activity_title);

    recyclerView = findViewById(R.id.recycler);
    if (recyclerView != null) {
      WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      // A cell is a third of the shorter screen side. On 1080x1920 that is 360, giving 3 columns
      // of 360. On 1920x1080 it is also 360: 1920/360 truncates to 5, the check below raises it to
      // 6, and spanWidth becomes 320.
      int minWidth = Math.min((display.getWidth() / 3), (display.getHeight() / 3));

      spanCount = display.getWidth() / minWidth;

      // This cast may not be a problem, but we use minWidth to define the view width. If we compute
      // the spanCount using minWidth, there will surely be a remainder, so to make sure we can
      // accommodate entire photos in the display we will add a column.
      if (spanCount < (double)display.getWidth() / minWidth)
        ++spanCount;

      spanWidth = display.getWidth() / spanCount;

      recyclerView.setHasFixedSize(true);

      switch (layoutType) {
        case 0:
          layoutManager = new LinearLayoutManager(this);
          break;
        case 1:
          layoutManager = new GridLayoutManager(this, spanCount);
          break;
        default:
          layoutManager = new LinearLayoutManager(this);
          break;
      }

      recyclerView.setLayoutManager(layoutManager);
      // spanWidth becomes the thumbnail side, and this activity becomes the tap listener.
      photoAdapter = new PhotoAdapter(this, spanWidth, this);
      if (layoutType == 1) {
        // Spacing between cells is added only for the grid layout.
        recyclerView.addItemDecoration(new GridSpaceDecoration(this, 4.0F));
      }
      recyclerView.setAdapter(photoAdapter);
    }

    LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
    // The ad is loaded here and again from onDelayedAdLoad.
    AdLoader.loadAd(this, contentAdLayout);
  }

  @Override
  protected boolean getHandleCustomWindowColor() {
    return false;
  }

  @Override
  protected boolean isDetailActivity() {
    return false;
  }

  @Override
  protected boolean isParentReachable() {
    return navigationHelper.isParentReachable(this, "material");
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @Override
  public String[] getParentClassNamesArray() {
    // Class names of possible parent activities, read from a string-array resource.
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the receiver registration in onCreate.
    unregisterReceiver(wallpaperReceiver);
  }

  /**
   * The authority of FileAssetProvider with a trailing slash, so an assets-relative path can be
   * appended directly.
   */
  private static final String FILE_ASSET_PROVIDER_URI = "content://com.FensaTix.tonanapps.provider.FileAssetProvider/";

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onDelayedAdLoad() {
    super.onDelayedAdLoad();
    LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
    AdLoader.loadAd(this, contentAdLayout);
  }

  @Override
  protected void setContentView() {
    // The layout supplies the recycler and contentAdLayout views that onCreate looks up; without a
    // recycler, no grid is built.
    setContentView(R.layout.photo_index_main);
  }
}
