package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
 * method signatures, and android-all 35 lacks it, so the shadow (and every WallpaperManager call the
 * launcher makes) would fail to load. Nothing uses its members.
 */
public final class WallpaperDescription {
}
