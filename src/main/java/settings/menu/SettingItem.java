/*
 * Holds one settings row's values, set after construction; the setters use other names than the
 * fields they fill.
 */
package settings.menu;

/**
 * One row of the settings list: a section header, or a row with an icon, a label and the action
 * string SettingsAdapter.performAction dispatches on. The divider flag picks the chevron row type.
 */
public class SettingItem {
    private String label;
    private String action;
    private int iconRes;
    private boolean header;
    private boolean chevron;

    /**
     * Stores the text into label, which getLabel returns.
     */
    public void setTitle(String title) {
        this.label = title;
    }

    /**
     * Stores the action string that getAction returns.
     */
    public void setKey(String key) {
        this.action = key;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Sets the chevron flag that isChevron returns.
     */
    public void setDivider(boolean divider) {
        this.chevron = divider;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isChevron() {
        return chevron;
    }
}
