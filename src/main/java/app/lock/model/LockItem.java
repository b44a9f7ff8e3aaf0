/*
 * Carries the data for one lock-list row in private fields, each with a getter and a setter that
 * read or write it directly, so callers fill an item field by field and read it back later.
 */
package app.lock.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app row in the lock list. Nothing is validated, so strings and the icon
 * stay null, flags false and tile number 0 until their setters run.
 */
public class LockItem {
    /**
     * appPos is held as a String, unlike the int tileNo, so a caller that needs a numeric position
     * has to parse it itself.
     */
    private String appPos, appName, activityName, packageName;
    /**
     * setIcon stores the given Drawable reference itself, so the item and the caller share one
     * Drawable object.
     */
    private Drawable icon;
    /**
     * selected and locked are independent flags: setting one never changes the other, so a row can
     * be selected without being locked.
     */
    private boolean selected, locked;
    private int tileNo;

    public String getActivityName() {
        return activityName;
    }

    public String getAppName() {
            return appName;
        }

        public String getAppPos() {
            return appPos;
        }

        public Drawable getIcon() {
            return icon;
        }

    public int getTileNo() {
        return tileNo;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPos(String appPos) {
            this.appPos = appPos;
        }


        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

    public void setTileNo(int tileNo) {
        this.tileNo = tileNo;
    }
}
