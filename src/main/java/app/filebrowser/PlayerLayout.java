/*
 * Reacts to taps and long presses on home-screen tiles by rebuilding the tile's context menu from
 * the tags stored on the tile view. Both paths go through buildMenu, which reads the screen size,
 * typeface and text size from AppState.themeConfig. A long press also places the menu in
 * AppState.desktopLayout at the tile's window position and starts a drag that carries the tile
 * view itself.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.common.AppState;
import app.common.PagerState;
import app.panel.ContextMenuBuilder;

import com.lw.computerlauncher.R;

/**
 * Click and long-click listener of a home-screen tile (HomeLayout.addTileView), reading the tile's
 * tags. A tap does what the tile menu's Open does; a long press shows that menu over the tile and
 * starts dragging the tile, which HomeLayout.dragListener drops into an empty cell.
 */
public class PlayerLayout implements View.OnClickListener, View.OnLongClickListener {

    private final Context context;
    private final Activity activity;

    public PlayerLayout(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * The menu built for a tap is never attached to any window; it exists only so that its Open
     * row's listener can be fired.
     */
    @Override
    public void onClick(View view) {
        // Child 2 of the menu is Open, after the info row and the divider.
        buildMenu(view, 0, 0).getChildAt(2).performClick();
    }

    @Override
    public boolean onLongClick(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Clearing the container first keeps a single menu on screen.
        AppState.desktopLayout.removeAllViews();
        AppState.desktopLayout.addView(buildMenu(view, location[0], location[1]));
        AppState.desktopLayout.setVisibility(View.VISIBLE);
        // The tile is the drag's local state; the drop listener shows it again where it lands.
        if (ViewCompat.startDragAndDrop(view, ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0)) {
            // The tile is hidden only when the drag actually started; otherwise it stays visible
            // where it was.
            view.setVisibility(View.INVISIBLE);
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }

    private LinearLayout buildMenu(View tile, int x, int y) {
        PagerState settings = AppState.themeConfig;
        // The tags must hold Strings or these casts throw; APP_POS goes through String.valueOf, so
        // a missing position becomes the text "null".
        String name = (String) tile.getTag(R.string.TAG_APP_NAME);
        return ContextMenuBuilder.buildMenu(context, activity, settings.getScreenWidth(), settings.getScreenHeight(), name, name,
                (String) tile.getTag(R.string.TAG_APP_PACKAGE_NAME), (String) tile.getTag(R.string.TAG_APP_ACTIVITY_NAME),
                String.valueOf(tile.getTag(R.string.APP_POS)), settings.getTypeface(), 0, settings.getTextSize(), x, y);
    }
}
