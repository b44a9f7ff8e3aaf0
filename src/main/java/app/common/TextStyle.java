package app.common;

import android.graphics.Typeface;

/**
 * Mutable holder for text styling. No setter validates its input, so every value is stored exactly
 * as given.
 */
public class TextStyle {
    int lineHeight;
    int count;
    String subtitle;
    int gradientAngle;
    int alignment;
    int marginTop;
    int marginLeft;
    int marginRight;
    int marginBottom;
    String fontName;
    String text;
    int padding;
    int shadowRadius;
    int shadowDx;
    int shadowDy;
    /**
     * Same as the int default; ints start at 0 and object fields start null.
     */
    int textSize=0;
    boolean bold;
    boolean italic;
    Typeface typeface;
    int textColor;
    int[] gradientColors;
    String iconPack;
    public void setAlignment(int align){
        this.alignment = align;
    }
    public void setText(String text){
        this.text=text;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setShadowDx(int shadowDx) {
        this.shadowDx = shadowDx;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this style.
     */
    public int[] getGradientColors() {
        return gradientColors;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getGradientAngle() {
        return gradientAngle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getAlignment() {
        return alignment;
    }

    public String getText() {
        return text;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public String getFontName() {
        return fontName;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getPadding() {
        return padding;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }



    /**
     * Stores the caller's array by reference, not as a copy.
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    /*
     * The icon-layout names HomeLayout builds a style with, on the fields that
     * LauncherUtils.createIconLayout and populateIconLayout read: the layout is alignment x
     * lineHeight at (shadowRadius, shadowDx) with gradientColors as its RelativeLayout rules; text
     * is the icon design; textSize and marginTop are the frame's width and height percent,
     * marginLeft and marginRight the inner icon's, marginBottom a folder cell's; textColor is the
     * label offset, subtitle the label colour, fontName the tile colour; italic shows the label.
     */
    public void setWidth(int width) {
        this.alignment = width;
    }

    public void setHeight(int height) {
        this.lineHeight = height;
    }

    public void setIconDesign(String iconDesign) {
        this.text = iconDesign;
    }

    public void setIconWidthPercent(int percent) {
        this.textSize = percent;
    }

    public void setIconHeightPercent(int percent) {
        this.marginTop = percent;
    }

    public void setIconAlpha(int alpha) {
        this.marginLeft = alpha;
    }

    public void setLabelAlpha(int alpha) {
        this.marginRight = alpha;
    }

    public void setBackgroundAlpha(int alpha) {
        this.marginBottom = alpha;
    }

    public void setTintColor(int tintColor) {
        this.textColor = tintColor;
    }

    public void setTextColor(String textColor) {
        this.subtitle = textColor;
    }

    public void setThemeColor(String themeColor) {
        this.fontName = themeColor;
    }

    public void setShowLabel(boolean showLabel) {
        this.italic = showLabel;
    }

    public void setPosX(int x) {
        this.shadowRadius = x;
    }

    public void setPosY(int y) {
        this.shadowDx = y;
    }

    public void setTextSizes(int[] rules) {
        this.gradientColors = rules;
    }

    /**
     * Icons take the pack from IconPackLoader.IconPackResolver when they load, so the name is only
     * kept here.
     */
    public void setIconPack(String iconPack) {
        this.iconPack = iconPack;
    }
}
