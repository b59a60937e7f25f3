// Not the app's: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
// methods, and android-all 15 lacks it, so WallpaperManager fails to load at SDK 35 without it.
// Nothing uses it at SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
