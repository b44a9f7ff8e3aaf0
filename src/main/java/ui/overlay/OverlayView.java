/*
 * Abstract RelativeLayout whose subclasses must implement refresh; it adds nothing else.
 */
package ui.overlay;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class OverlayView extends RelativeLayout {
    public OverlayView(Context context) {
        super(context);
    }

    public abstract void refresh();
}
