/*
 * Holds one launcher record, either an app or a folder with its member list, and exposes each
 * field under several getter names that all return the same value. Only the name, package and
 * activity can change after construction. getKey derives the identifier used by the app sets from
 * whichever fields apply to the tile type.
 */
package app.model;

import app.common.AppState;

import java.util.List;

/**
 * One desktop tile (an app or a folder) or one app inside a folder, as the launcher database stores
 * it in TAB_APP_INFO and TAB_APP_FOLDER. The files read the same values under several getter names.
 */
public class AppEntry {
    /**
     * Final, like the tile type, the folder id and the member list; only the three app fields have
     * setters.
     */
    private final int iconNum;
    private String appName;
    private String packageName;
    private String activityName;
    private final String tileType;
    private final String folderId;
    private final List<AppEntry> folderApps;

    public AppEntry(int iconNum, String appName, String packageName, String activityName, String tileType,
                    String folderId, List<AppEntry> folderApps) {
        this.iconNum = iconNum;
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.tileType = tileType;
        this.folderId = folderId;
        // The list is kept by reference, so every folder getter returns the caller's own list, and
        // edits made through it show up in this entry.
        this.folderApps = folderApps;
    }

    /** Tile number on the desktop, or sequence number inside a folder. */
    public int getIconNum() {
        return iconNum;
    }

    public int getPosition() {
        return iconNum;
    }

    public String getAppName() {
        return appName;
    }

    public String getLabel() {
        return appName;
    }

    public String getName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Null for the trailing "ADD" cell of a folder grid, which stands for no app. */
    public String getAppInfo() {
        return packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getClassName() {
        return activityName;
    }

    /** AppState.iconType, AppState.folderType or "ADD". */
    public String getTileType() {
        return tileType;
    }

    public String getType() {
        return tileType;
    }

    public String getCategory() {
        return tileType;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderId;
    }

    /**
     * A folder tile is keyed by its folder id; an app by "activity##package", the form of the
     * hidden, locked and selected app sets.
     */
    public String getKey() {
        // Comparing with the constant first means a null tileType yields an app key instead of
        // throwing. An app with activity "a.Main" and package "a" gets "a.Main##a", and null parts
        // appear as "null".
        return AppState.folderType.equals(tileType) ? folderId : activityName + "##" + packageName;
    }

    /** The apps of a folder tile; null for an app. */
    public List<AppEntry> getFolderList() {
        return folderApps;
    }

    public List<AppEntry> getFolderApps() {
        return folderApps;
    }

    public List<AppEntry> getEntries() {
        return folderApps;
    }

    public List<AppEntry> getFolderEntries() {
        return folderApps;
    }

    public List<AppEntry> getChildren() {
        return folderApps;
    }

    /**
     * The three setters also change an app entry's key, because getKey is built from the activity
     * and package.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
