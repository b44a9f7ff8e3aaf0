/*
 * Groups the launcher's pager, its adapter, container, player and quote layouts with theme values
 * such as colours, typeface, text size, margins and grid size, so one object can be handed to the
 * code that builds pages. Most members are plain accessors over private fields. Several sizes are
 * not stored but computed from screenWidth on each call. The icon pack name is read from a static
 * field of IconPackLoader.IconPackResolver instead of from this object.
 */
package app.common;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.launcher.pager.PageAdapter;
import com.lw.computerlauncher.utils.CustomViewPager;
import music.player.PlayerLayout;
import quotes.ui.QuoteCardLayout;

/**
 * Mutable holder with no validation. Setters keep the given references, so later changes to a
 * pager, container, adapter, player layout or typeface object show through the getters.
 */
public class PagerState {
    private CustomViewPager pager;
    private int screenWidth;
    private PlayerLayout playerLayout;
    private PageAdapter adapter;
    private int mode;
    private boolean enabled;
    private QuoteCardLayout quoteCardLayout;
    private String name;
    private Typeface typeface;
    private int width;
    private int padding;
    private int margin;
    private int gridColumns;
    private int screenHeight;
    private int iconShapeNumber;
    private RelativeLayout container;
    /**
     * themeColor, textColor and tileColor are held as strings, unlike color, which is an int.
     */
    private String themeColor;
    private int gridRows;
    private int gravity;
    private int offset;
    private String hint;
    private int textSize;
    private int color;
    private int duration;
    private int count;
    private int order;
    private String title;
    private String textColor;
    private String tileColor;

    /**
     * Fields start at Java defaults, so getters return 0, false or null until the matching setter
     * runs. For example, getCellWidth returns 0 before setScreenWidth is called.
     */
    public PagerState() {
    }

    public void setGridRows(int gridRows) {
        this.gridRows = gridRows;
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }


    public void setColor(int color) {
        this.color = color;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPlayerLayout(PlayerLayout playerLayout){
        this.playerLayout=playerLayout;
    }

    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPager(CustomViewPager pager) {
        this.pager = pager;
    }

    public void setQuoteCardLayout(QuoteCardLayout quoteCardLayout) {
        this.quoteCardLayout = quoteCardLayout;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Setting the width changes every derived size at once, because getCellWidth, getIconWidth,
     * unitSize and dockHeight compute from it on each call.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public int getPadding() {
        return padding;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getIconShapeNumber() {
        return iconShapeNumber;
    }

    public int getOffset() {
        return offset;
    }

    public int getGravity() {
        return gravity;
    }

    public String getHint() {
        return hint;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getColor() {
        return color;
    }

    public int getMargin() {
        return margin;
    }

    public PlayerLayout getPlayerLayout() {
        return playerLayout;
    }

    public PageAdapter getAdapter() {
        return adapter;
    }

    public CustomViewPager getPager() {
        return pager;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setContainer(RelativeLayout container) {
        this.container = container;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * screenHeight is stored separately and feeds none of the derived sizes, which all use the
     * width.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIconShapeNumber(int iconShapeNumber) {
        this.iconShapeNumber = iconShapeNumber;
    }

    /*
     * Read by the home page, drawer, folders and file browser; the Launcher fills them. The theme
     * colour is 6-hex, and the grid columns/rows are the start-menu section grid. Sizes derived
     * from the screen width are computed.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getThemeColor() {
        return themeColor;
    }

    /** Tile colour (pref ICON_SHAPE_COLOR). */
    public String getTileColor() {
        return tileColor;
    }

    public void setTileColor(String tileColor) {
        this.tileColor = tileColor;
    }

    public String getIconPack() {
        // This is not backed by a field. It returns the resolver's current static package name, so
        // every PagerState reports the same icon pack.
        return IconPackLoader.IconPackResolver.packageName;
    }

    public int getGridColumns() {
        return gridColumns;
    }

    public int getGridRows() {
        return gridRows;
    }

    /** One app cell of a grid: a sixth of the screen width, square. */
    public int getCellWidth() {
        // Integer division truncates: a width of 1080 gives 180, while 1000 gives 166.
        return screenWidth / 6;
    }

    public int getCellHeight() {
        // Uses screenWidth rather than screenHeight, so the cell height does not depend on the
        // screen height.
        return screenWidth / 6;
    }

    /** An app icon inside a cell. */
    public int getIconWidth() {
        // With a 1080 width an icon is 120 pixels, which is two thirds of a 180-pixel cell.
        return screenWidth / 9;
    }

    public int getIconHeight() {
        return screenWidth / 9;
    }

    /** The unit the side page's dock is measured in, and the dock's height. */
    public int unitSize() {
        // With a 1080 width the unit is 30 pixels, so the dock is 240.
        return screenWidth / 36;
    }

    public int dockHeight() {
        // The unit is truncated before the multiply: a 1000 width gives 27 * 8 = 216, not 8000 /
        // 36 = 222.
        return unitSize() * 8;
    }
}
