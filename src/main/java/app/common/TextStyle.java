/*
 * Holds an icon's display settings in package-private fields, so code in app.common can read and
 * write them directly as well as through the accessors. gridType and windowSize have getters but
 * no setters, so only direct field writes from the package change them. iconPack has a setter but
 * no getter. setTextColor and setTintColor both write textColor, so whichever runs last decides
 * the value.
 */
package app.common;

import android.graphics.Typeface;

/**
 * Mutable spec of a home-screen icon: its sizes, position, design, label and layout rules. No
 * setter validates its input, so every value is stored exactly as given.
 */
public class TextStyle {
    int height;
    int labelSizeOffset;
    String labelColor;
    int gridType;
    int width;
    int iconHeightPercent;
    int innerIconWidthPercent;
    int innerIconHeightPercent;
    int folderCellPercent;
    String themeColor;
    String iconDesign;
    int padding;
    int posX;
    int posY;
    int windowSize;
    /**
     * The explicit 0 matches the default that every other int field here already gets.
     */
    int iconWidthPercent=0;
    boolean bold;
    boolean showLabel;
    /**
     * Null until setTypeface is called, just as the Strings start null, the other ints at 0 and
     * the booleans at false.
     */
    Typeface typeface;
    int textColor;
    /**
     * Kept by reference: setLayoutRules stores the caller's array and getLayoutRules returns that
     * same array. Changing its elements through either side therefore changes this style, and the
     * getter returns null until rules are set.
     */
    int[] layoutRules;
    String iconPack;
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int[] getLayoutRules() {
        return layoutRules;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getGridType() {
        return gridType;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public int getLabelSizeOffset() {
        return labelSizeOffset;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getIconDesign() {
        return iconDesign;
    }

    public int getFolderCellPercent() {
        return folderCellPercent;
    }

    public int getInnerIconHeightPercent() {
        return innerIconHeightPercent;
    }

    public int getInnerIconWidthPercent() {
        return innerIconWidthPercent;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public int getIconHeightPercent() {
        return iconHeightPercent;
    }

    public int getPadding() {
        return padding;
    }

    public int getIconWidthPercent() {
        return iconWidthPercent;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isShowLabel() {
        return showLabel;
    }



    public void setLayoutRules(int[] rules) {
        this.layoutRules = rules;
    }

    /**
     * Writes the same field as setTintColor below.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public void setLabelSizeOffset(int labelSizeOffset) {
        this.labelSizeOffset = labelSizeOffset;
    }

    /*
     * The icon-layout names HomeLayout builds a style with, on the fields that
     * LauncherUtils.createIconLayout and populateIconLayout read. textColor, which setTintColor
     * sets, is read in pixels there: as the tile's border width and as the label's offset.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconDesign(String iconDesign) {
        this.iconDesign = iconDesign;
    }

    public void setIconWidthPercent(int percent) {
        this.iconWidthPercent = percent;
    }

    public void setIconHeightPercent(int percent) {
        this.iconHeightPercent = percent;
    }

    public void setInnerIconWidthPercent(int percent) {
        this.innerIconWidthPercent = percent;
    }

    public void setInnerIconHeightPercent(int percent) {
        this.innerIconHeightPercent = percent;
    }

    public void setFolderCellPercent(int percent) {
        this.folderCellPercent = percent;
    }

    /**
     * Overwrites any value set by setTextColor, and setTextColor likewise overwrites this one.
     */
    public void setTintColor(int tintColor) {
        this.textColor = tintColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * showLabel starts false on a new style until this is called.
     */
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    /**
     * Positions are plain ints with no bounds; nothing here ties them to width or height.
     */
    public void setPosX(int x) {
        this.posX = x;
    }

    public void setPosY(int y) {
        this.posY = y;
    }

    /**
     * Icons take the pack from IconPackLoader.IconPackResolver when they load, so the name is only
     * kept here.
     */
    public void setIconPack(String iconPack) {
        this.iconPack = iconPack;
    }
}
