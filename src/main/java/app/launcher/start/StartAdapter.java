/*
 * Adds no members to OverlayView; each concrete subclass provides one theme's start view.
 */
package app.launcher.start;

import android.content.Context;

import ui.overlay.OverlayView;

/**
 * The taskbar view a theme shows at its start position (the clock on the home page); refresh()
 * brings it up to date.
 */
public abstract class StartAdapter extends OverlayView {
    public StartAdapter(Context context) {
        super(context);
    }
}
