package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's WallpaperManager shadow names this class of a newer SDK, so
 * without it any WallpaperManager call fails on SDK 35 with a NoClassDefFoundError.
 */
public final class WallpaperDescription {
}
