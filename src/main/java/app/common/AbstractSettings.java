/*
 * Declares what a theme settings implementation must supply: layout, font, wallpaper and icon
 * sizing values, adapters for the start, side and tile views, and hooks that build the top bar,
 * bottom bar, centre panel and overlay into a RelativeLayout. Lifecycle calls such as refresh,
 * reset, isReady, setState and setPageIndex are also left to the subclass. Many getters are copied
 * once into public fields by field initializers, so those fields hold whatever the subclass
 * returned while the object was being constructed. Other queries, such as isPinned, getColumnCount
 * and isDark, have no field and must be asked each time.
 */
package app.common;

import android.widget.RelativeLayout;

import app.launcher.side.SideAdapter;
import app.launcher.start.StartAdapter;
import app.launcher.tile.TileAdapter;
import app.settings.LayoutSettings;
import settings.menu.SettingItem;
import app.settings.ValueFormatter;
import ui.overlay.OverlayView;

import java.util.List;

public abstract class AbstractSettings {
    // These values are read from the subclass while the object is being constructed
    public int type = getType();
    public String themeName = getThemeName();
    public String themeAppListType = getAppListType();
    public int rowCount = getRowCount();
    public int margin = getMargin();
    public int themeAppListPage = getAppListPage();
    public String label = getLabel();
    public String typefacePath = getTypefacePath();
    public boolean visible = isVisible();
    public boolean locked = isLocked();
    public boolean enabled = isEnabled();
    public boolean hidden = isHidden();
    public boolean selected = isSelected();
    public boolean animated = isAnimated();
    public int fontSize = getFontSize();
    public String fontColor = getFontColor();
    public int wallpaperNumber = getWallpaperNumber();
    public int wallpaperColorIndex = getWallpaperColorIndex();
    public int iconBaseWidthPercent = getIconBaseWidthPercent();
    public int iconBaseHeightPercent = getIconBaseHeightPercent();
    public String iconDesignType = getIconDesignType();
    public int iconShapeWidthPercent = getIconShapeWidthPercent();
    public int iconShapeHeightPercent = getIconShapeHeightPercent();
    public int iconFolderSizePercent = getIconFolderSizePercent();
    public int iconImageHeightPercent = getIconImageHeightPercent();
    public int iconImageWidthPercent = getIconImageWidthPercent();
    public int index = getIndex();
    public String iconPackage = getIconPackage();
    public String iconShapeColor = getIconShapeColor();
    public boolean favorite = isFavorite();
    /**
     * How the pager lays the theme out: the app-list type (THEME_APP_LIST_TYPE_DOCK or
     * THEME_APP_LIST_TYPE_SIDE), the page that hosts the app list and, from getIndex(), the page
     * that hosts buildOverlay.
     */
    public String appListType = themeAppListType;
    /**
     * These copies depend on textual order. themeAppListType, themeAppListPage and index are
     * initialised earlier, so moving these lines above them would copy null or 0 instead.
     */
    public int appListPage = themeAppListPage;
    /**
     * The int is copied once, so later changes to index do not move overlayPage.
     */
    public int overlayPage = index;

    public abstract List<SettingItem> getItems();

    public abstract int getType();

    public abstract StartAdapter getPainter();

    public abstract ValueFormatter getFormatter();

    public abstract LayoutSettings getSettings();

    public abstract OverlayView getDataProvider();

    public abstract SideAdapter getStyle();

    public abstract TileAdapter getBackground();

    public abstract int getAppListPage();

    public abstract String getThemeName();

    public abstract String getAppListType();

    public abstract int getRowCount();

    public abstract int getMargin();

    public abstract String getLabel();

    public abstract String getTypefacePath();


    public abstract boolean isVisible();

    public abstract boolean isLocked();

    public abstract boolean isEnabled();

    public abstract boolean isHidden();

    public abstract boolean isSelected();

    public abstract boolean isAnimated();

    /**
     * No field caches isPinned, getColumnCount or isDark, so each read reaches the subclass and
     * reflects its current state.
     */
    public abstract boolean isPinned();

    public abstract int getFontSize();

    public abstract int getColumnCount();

    public abstract boolean isFavorite();

    public abstract String getFontColor();

    public abstract int getWallpaperNumber();

    public abstract int getWallpaperColorIndex();

    public abstract boolean isDark();

    public abstract int getIconBaseWidthPercent();

    public abstract int getIconBaseHeightPercent();

    public abstract String getIconDesignType();

    public abstract int getIconShapeWidthPercent();

    public abstract int getIconShapeHeightPercent();

    public abstract int getIconFolderSizePercent();

    public abstract int getIconImageHeightPercent();

    public abstract int getIconImageWidthPercent();

    public abstract int getIndex();

    public abstract String getIconPackage();

    public abstract String getIconShapeColor();

    /**
     * Nothing in this class reassigns the public fields above. After refresh or reset they keep
     * their construction-time values unless the subclass writes them itself.
     */
    public abstract void refresh();

    public abstract void reset();

    public abstract boolean isReady();

    public abstract void setState(PagerState state);

    /**
     * Each build hook receives a RelativeLayout and returns one; whether the same instance comes
     * back is decided by the subclass.
     */
    public abstract RelativeLayout buildCenterPanel(RelativeLayout layout);

    public abstract void setPageIndex(int pageIndex);

    public abstract RelativeLayout buildBottomBar(RelativeLayout layout);

    public abstract RelativeLayout buildTopBar(RelativeLayout layout);

    public abstract RelativeLayout buildOverlay(RelativeLayout layout);
}
