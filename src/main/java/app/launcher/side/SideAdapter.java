/*
 * Adds no members to OverlayView; each concrete subclass provides one theme's side view.
 */
package app.launcher.side;

import android.content.Context;

import ui.overlay.OverlayView;

/**
 * The taskbar view a theme shows beside the start view (the date on the home page); refresh()
 * brings it up to date.
 */
public abstract class SideAdapter extends OverlayView {
    public SideAdapter(Context context) {
        super(context);
    }
}
