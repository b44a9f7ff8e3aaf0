/*
 * An abstract base for wallpaper drawings: subclasses list their palettes and may turn on any of
 * eighteen boolean hooks, which are all false by default. isReady ORs every hook together, so a
 * style that returns true from any one of them reports true, whichever name it chose.
 */
package app.wallpaper;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Base of the wallpaper styles that EffectFactory builds: a RelativeLayout that draws its picture
 * in onDraw, in one palette of getPossibleColorList(). Callers set a background colour before
 * drawing it, which also makes the layout run onDraw.
 */
public abstract class BaseWallpaperView extends RelativeLayout {

    public BaseWallpaperView(Context context) {
        super(context);
    }

    /** The style's palettes; a palette index picks one, -1 asks for the custom colour. */
    public abstract List<String[]> getPossibleColorList();

    /**
     * Whether the style takes a custom colour. Each style answers true under one of the names
     * below; isReady() gives the same answer for any style.
     */
    public boolean isReady() {
        // PlaceholderWallpaperView overrides only supportsCustomColor to return true, so isReady
        // is true for it and for all its subclasses, while a style that overrides no hook gets
        // false.
        return isAnimated() || supportsCustomColor() || isAnimating() || isCustomColorAllowed()
                || isCustomColorSupported() || hasColorPalette() || isAvailable() || hasSolidBackground()
                || usesAlphaColors() || supportsRandomColor() || shouldAnimate() || isSupported()
                || isCustomColor() || isCustomColorEnabled() || isSelectable() || useCustomColor()
                || isWaveEnabled() || fillsBackground();
    }
    /**
     * Each hook defaults to false; a subclass turns one on by overriding it, and isReady picks
     * that up without any other change.
     */
    public boolean isAnimated() { return false; }
    public boolean supportsCustomColor() { return false; }
    public boolean isAnimating() { return false; }
    public boolean isCustomColorAllowed() { return false; }
    public boolean isCustomColorSupported() { return false; }
    public boolean hasColorPalette() { return false; }
    public boolean isAvailable() { return false; }
    public boolean hasSolidBackground() { return false; }
    public boolean usesAlphaColors() { return false; }
    public boolean supportsRandomColor() { return false; }
    public boolean shouldAnimate() { return false; }
    public boolean isSupported() { return false; }
    public boolean isCustomColor() { return false; }
    public boolean isCustomColorEnabled() { return false; }
    public boolean isSelectable() { return false; }
    public boolean useCustomColor() { return false; }
    public boolean isWaveEnabled() { return false; }
    public boolean fillsBackground() { return false; }
}
