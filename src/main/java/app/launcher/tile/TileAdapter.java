/*
 * An abstract RelativeLayout whose subclasses receive four on/off states; callers push each state
 * through its setter, and this base class stores none of them.
 */
package app.launcher.tile;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The quick-settings tiles a theme shows; each setter shows whether that connection or control is
 * on.
 */
public abstract class TileAdapter extends RelativeLayout {
    public TileAdapter(Context context) {
        super(context);
    }

    public abstract void setBluetoothEnabled(boolean enabled);

    public abstract void setNetworkEnabled(boolean enabled);

    public abstract void setVolumeEnabled(boolean enabled);

    public abstract void setWifiEnabled(boolean enabled);
}
