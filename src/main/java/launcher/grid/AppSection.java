/*
 * Holds one section's number, heading and app list. The list is the very object passed in, not a
 * copy, so changes made through getApps reach the caller's list.
 */
package launcher.grid;

import app.lock.model.LockItem;

import java.util.List;

/**
 * One start-menu section (Life at a glance, Play & explore, Quick apps): its number, which also
 * names its table, its heading and its apps.
 */
public class AppSection {

    private final int id;
    private final String title;
    private final List<LockItem> apps;

    public AppSection(int id, String title, List<LockItem> apps) {
        this.id = id;
        this.title = title;
        this.apps = apps;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<LockItem> getApps() {
        return apps;
    }
}
