/*
 * Plain mutable holder for an app's package name, label and icon, each null until its setter runs;
 * AppAdapter reads all three when binding a row.
 */
package app.apps;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String packageName;
    private String label;
    private Drawable icon;

    public Drawable getIcon() {
        return this.icon;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
