/*
 * Robolectric tests for taskbar icons and folders stored through replaceAppInfo and loadAppInfo.
 * Before each test, four launchable apps are registered and AsyncTasks run inline;
 * launchWithFolder writes the four taskbar rows before building the Launcher, so they are loaded
 * when it starts. The tests find views by tag or by text rather than by index, act through the
 * desktop menu, and check both the stored AppEntry rows and the tags on the live views.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.common.AppState;
import app.folder.ui.FolderHeader;
import app.model.AppEntry;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.lw.computerlauncher.bindappactivity.BindAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.storage.LauncherDatabase;

/**
 * Desktop icons and folders on the Launcher's taskbar, as stored in TAB_APP_INFO: the app icon
 * menu, binding an icon to another app, opening and renaming a folder, and removing its last app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class FolderTest {

    /**
     * The application context used for the package manager, string resources and database handles.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by launchWithFolder. One test builds a second Launcher to check what survives a restart.
     */
    private Launcher launcher;

    @Before
    public void installApps() {
        // Runs AsyncTask work synchronously, so stores and loads finish before assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String name : new String[]{"Mail", "Maps", "Camera", "Notes"}) {
            // The package is "com.example." plus the lowercased name, for example "Mail" gives
            // "com.example.mail", matching what icon() builds.
            String pkg = "com.example." + name.toLowerCase();
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = pkg;
            activity.name = pkg + ".Main";
            activity.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            // Without a MAIN/LAUNCHER filter, the activity would not show up as a launchable app,
            // and the app picker could not list it.
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), filter);
        }
    }

    private static AppEntry icon(int num, String name, String folderId) {
        String pkg = "com.example." + name.toLowerCase();
        // The package and activity names match installApps, so the entry resolves to a registered
        // activity. The type is iconType and there is no list of folder apps.
        return new AppEntry(num, name, pkg, pkg + ".Main", AppState.iconType, folderId, null);
    }

    /** Stores the four taskbar tiles, the first a folder "Work" of the given apps, and starts the Launcher. */
    private void launchWithFolder(String... apps) {
        List<AppEntry> folder = new ArrayList<>();
        for (String app : apps) {
            // Folder members are numbered 0 to n-1 in the given order and all carry folder id
            // "f1", the same id as the Work row.
            folder.add(icon(folder.size(), app, "f1"));
        }
        LauncherDatabase db = new LauncherDatabase(context).open();
        // Writes four rows: the Work folder at 0, then Notes, Camera and Maps at 1 to 3.
        db.replaceAppInfo(Arrays.asList(new AppEntry(0, "Work", "", "", AppState.folderType, "f1", folder),
                icon(1, "Notes", null), icon(2, "Camera", null), icon(3, "Maps", null)));
        db.close();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
    }

    private static void idle() {
        // Advances the clock 50 ms, so short delayed posts also run, not only tasks that are due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<AppEntry> storedTiles(Context context) {
        LauncherDatabase db = new LauncherDatabase(context).open();
        // A new handle each time reads what the launcher has committed.
        List<AppEntry> tiles = db.loadAppInfo(context);
        db.close();
        return tiles;
    }

    /** The desktop icon tagged with this name. */
    private static View desktopIcon(View root, String name) {
        // Requiring an icon-type tag skips other views tagged with the same name. The search is
        // depth-first and returns the first match.
        if (name.equals(root.getTag(R.string.TAG_APP_NAME)) && root.getTag(R.string.TAG_ICON_TYPE) != null) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = desktopIcon(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row or cell showing text. */
    private static View rowOf(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                    // Returns the parent of the matching TextView, because the click listener sits
                    // on the row or cell, not on the label.
                    return group;
                }
                View found = rowOf(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and root included, returning the first view of the requested type, or null
        // if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newFolderFromTheIconMenuHoldsThatApp() {
        launchWithFolder("Mail", "Maps");
        View notes = desktopIcon(launcher.getWindow().getDecorView(), "Notes");

        // Returns true only when a listener handled the long press, here by opening the icon menu.
        assertTrue(notes.performLongClick());
        rowOf(AppState.desktopLayout, "New folder").performClick();

        // Notes was stored at index 1. That row now has folder type and holds Notes as its first
        // app.
        AppEntry tile = storedTiles(context).get(1);
        assertEquals(AppState.folderType, tile.getTileType());
        assertEquals("Notes", tile.getFolderApps().get(0).getAppName());
        assertEquals(AppState.folderType, notes.getTag(R.string.TAG_ICON_TYPE));
    }

    @Test
    public void changeAppFromTheIconMenuBindsTheIconToThePickedApp() {
        launchWithFolder("Maps");
        View notes = desktopIcon(launcher.getWindow().getDecorView(), "Notes");

        assertTrue(notes.performLongClick());
        rowOf(AppState.desktopLayout, "Change app").performClick();
        // Change app starts the picker, and its intent is replayed into a real BindAppActivity.
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        BindAppActivity picker = Robolectric.buildActivity(BindAppActivity.class, pick).setup().get();
        idle();
        rowOf(picker.getWindow().getDecorView(), "Mail").performClick();

        assertTrue(picker.isFinishing());
        // Picking Mail finishes the picker without starting anything else.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        notes.performClick();
        // Tapping the Notes icon now launches Mail's package.
        assertEquals("com.example.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // After a restart the icon is still Mail's.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // After a restart, the icon is named Mail but keeps the number 1 it had as Notes.
        assertEquals(1, desktopIcon(again.getWindow().getDecorView(), "Mail").getTag(R.string.TAG_ICON_NUM));
    }

    @Test
    public void folderOpensWithItsNameAndARenameIsSaved() {
        launchWithFolder("Mail", "Maps");

        desktopIcon(launcher.getWindow().getDecorView(), "Work").performClick();
        idle();
        FolderHeader.EditableTitle title = find(AppState.desktopLayout, FolderHeader.EditableTitle.class);
        assertEquals("Work", title.getText().toString());
        assertTrue(rowOf(AppState.desktopLayout, "Maps") != null);

        title.setText("Games");
        // The rename is committed by the Done editor action, not by typing alone.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Games", storedTiles(context).get(0).getAppName());
        // The stored row and the tag on the opened folder's view are both updated.
        assertEquals("Games", AppState.currentView.getTag(R.string.TAG_APP_NAME));
    }

    @Test
    public void openFromTheFolderMenuShowsTheFolder() {
        launchWithFolder("Mail", "Maps");

        assertTrue(desktopIcon(launcher.getWindow().getDecorView(), "Work").performLongClick());
        // The Open label is read from resources, so the test does not depend on the text.
        rowOf(AppState.desktopLayout, context.getString(R.string.open)).performClick();
        idle();

        assertEquals("Work", find(AppState.desktopLayout, FolderHeader.EditableTitle.class).getText().toString());
        assertTrue(rowOf(AppState.desktopLayout, "Maps") != null);
    }

    @Test
    public void removingTheLastAppTurnsTheFolderBackIntoIt() {
        launchWithFolder("Mail");
        View folder = desktopIcon(launcher.getWindow().getDecorView(), "Work");

        folder.performClick();
        idle();
        // A long press on the app row inside the open folder opens its menu.
        assertTrue(rowOf(AppState.desktopLayout, "Mail").performLongClick());
        rowOf(AppState.desktopLayout, "Remove from folder").performClick();

        AppEntry tile = storedTiles(context).get(0);
        // With its only app removed, the folder row becomes an icon row for that app.
        assertEquals(AppState.iconType, tile.getTileType());
        assertEquals("com.example.mail", tile.getPackageName());
        assertEquals(AppState.iconType, folder.getTag(R.string.TAG_ICON_TYPE));
        // The same taskbar view is re-tagged in place and now shows Mail.
        assertEquals("Mail", folder.getTag(R.string.TAG_APP_NAME));
    }
}
