package ui.shadow;

import android.graphics.drawable.Drawable;

/**
 * An interface for host views of shadows.
 */
public interface ShadowHost {
    /**
     * Both setters match android.view.View signatures, so View subclasses already provide them.
     */
    void setBackgroundDrawable(Drawable layerDrawable);

    boolean isCompatPaddingEnabled();

    void setPadding(int lp, int tp, int rp, int bp);
}
