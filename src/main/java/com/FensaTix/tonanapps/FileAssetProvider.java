/*
 * Serves files packaged in the app's assets through content URIs, using the URI path without its
 * leading slash as the asset path. onCreate caches the AssetManager that openAssetFile,
 * openTypedAssetFile and query all read from, so it must run before any of them. The read methods
 * open an asset descriptor and turn any IOException into FileNotFoundException, while query builds
 * a one-row metadata cursor. Writes are not supported: delete and update report zero rows, insert
 * returns null, and every URI is typed as image/jpeg.
 */
package com.FensaTix.tonanapps;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
  public boolean onCreate() {
    assets = getContext().getAssets();
    return true;
  }

  public int delete(Uri uri, String where, String[] selectionArgs) {
    return 0;
  }

  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
    return 0;
  }

  /**
   * The type is fixed and does not depend on the URI or on the asset's extension.
   */
  public String getType(Uri uri) {
    return "image/jpeg";
  }

  public ParcelFileDescriptor openFile(Uri uri, String mode) {
    // Descriptor access is served by openAssetFile, which is overridden directly.
    return null;
  }

  public AssetFileDescriptor openAssetFile(Uri url, String mode) throws FileNotFoundException {
    String path = url.getPath();
    if (path == null || path.isEmpty()) throw new FileNotFoundException(buildErrorMessage(url));
    // Drops the leading slash, so a URI path "/Gallery/a.jpg" becomes the asset path
    // "Gallery/a.jpg". The empty case is rejected above, so substring(1) never runs on an empty
    // string.
    path = path.substring(1);
    try {
      return assets.openFd(path);
    } catch (IOException e) {
      throw new FileNotFoundException(buildErrorMessage(url));
    }
  }

  /**
   * Returns the same descriptor as openAssetFile; mimeType and opts are ignored.
   */
  public AssetFileDescriptor openTypedAssetFile(Uri url, String mimeType,
                                                Bundle opts) throws FileNotFoundException {
    String path = url.getPath();
    if (path == null || path.isEmpty()) throw new FileNotFoundException(buildErrorMessage(url));
    path = path.substring(1);
    try {
      return assets.openFd(path);
    } catch (IOException e) {
      throw new FileNotFoundException(buildErrorMessage(url));
    }
  }

  /**
   * Ignores projection, selection and sort order and always returns one row named after the last
   * path segment. A 52000-byte asset gives [name, 52000, image/jpeg, name]. A missing or
   * unreadable asset leaves size at 0, so the row is [name, image/jpeg, name] under columns
   * without SIZE. The _data column holds that file name, not a file-system path.
   */
  public Cursor query(Uri url, String[] projection, String selection,
                      String[] selectionArgs, String sortOrder) {
    String path = url.getPath();
    long size = 0;
    if (path != null && !path.isEmpty()) {
      try {
        AssetFileDescriptor afd = assets.openFd(path.substring(1));
        if (afd != null) {
          size = afd.getLength();
          try {
            afd.close();
          } catch (IOException ex) {
            // Size is already known; a failed close is ignored
          }
        }
      } catch (IOException exc) {
        size = 0;
      }
    }
    // The size column is only reported when the size is known
    String[] cols;
    if (size == 0) {
      cols = new String[]{
              OpenableColumns.DISPLAY_NAME,
              "mime_type", "_data"};
    } else {
      cols = new String[]{
              OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE,
              "mime_type", "_data"};
    }

    MatrixCursor cursor = new MatrixCursor(cols);
    Object[] values;
    if (size == 0) {
      values = new Object[]{
              url.getLastPathSegment(), "image/jpeg", url.getLastPathSegment()};
    } else {
      values = new Object[]{
              url.getLastPathSegment(), size, "image/jpeg", url.getLastPathSegment()};
    }
    cursor.addRow(values);
    return cursor;
  }

  /**
   * Static, so it takes the string from the application instance's resources rather than the
   * provider's context; the URI fills the string's format argument.
   */
  private static String buildErrorMessage(Uri url) {
    return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, url);
  }

  /**
   * Set once in onCreate and read by every asset-reading method.
   */
  private AssetManager assets;
}
