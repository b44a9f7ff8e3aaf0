/*
 * Checks LauncherDatabase and the app launch helper against the SQLite file that Robolectric
 * provides for the application context. The tile test saves two home tiles, moves one by its tile
 * number and reads them back in the form the home page uses. The folder test turns a desktop app
 * into a folder, renames it and turns it back, reloading after each step to see the stored result.
 * The launch test registers two launchable activities, launches them and reads the recent-used
 * table directly from the database file.
 */
package launcher.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;
import app.model.AppEntry;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A home tile as AppActionMenu and ShortcutPanel fill it: name, package, cell. */
    private static LockItem tile(String name, String pkg, int cell) {
        LockItem item = new LockItem();
        item.setAppName(name);
        item.setPackageName(pkg);
        // Positions are stored as strings, so the cell number is converted here and compared as
        // text after loading.
        item.setAppPos(String.valueOf(cell));
        return item;
    }

    @Test
    public void homeTilesAreSavedAndMovedAsTheHomePageReadsThem() {
        LauncherDatabase db = new LauncherDatabase(context).open();
        List<LockItem> tiles = new ArrayList<>();
        tiles.add(tile("Mail", "com.example.mail", 3));
        tiles.add(tile("Maps", "com.example.maps", 8));
        db.saveHomescreenApps(tiles);
        // The assertions expect tile number 2 to be the second loaded tile, so this moves that
        // tile to cell 12 while the first tile keeps cell 3.
        db.updateHomescreenAppPos(2, "12");
        List<LockItem> loaded = db.loadHomescreenApps();
        db.close();

        assertEquals(2, loaded.size());
        assertEquals("Mail", loaded.get(0).getAppName());
        assertEquals("com.example.mail", loaded.get(0).getPackageName());
        assertEquals("3", loaded.get(0).getAppPos());
        assertEquals(2, loaded.get(1).getTileNo());
        assertEquals("12", loaded.get(1).getAppPos());
    }

    @Test
    public void folderIsRenamedAndTurnedBackIntoAnApp() {
        LauncherDatabase db = new LauncherDatabase(context).open();
        List<AppEntry> desktop = new ArrayList<>();
        // One desktop entry at position 0, of iconType, with no folder data, is the starting state
        // for the conversion.
        desktop.add(new AppEntry(0, "Mail", "com.example.mail", "com.example.mail.Main", AppState.iconType, null, null));
        db.replaceAppInfo(desktop);
        db.createFolder(0, "Mail", "com.example.mail", "com.example.mail.Main");
        // createFolder gives slot 0 a folder id that later calls need, so the id is read back from
        // the reloaded entry rather than made up by the test.
        String folderId = db.loadAppInfo(context).get(0).getFolderId();
        db.renameFolder(folderId, "Work");
        AppEntry folder = db.loadAppInfo(context).get(0);
        assertEquals("Work", folder.getAppName());
        assertEquals(AppState.folderType, folder.getType());
        // After the rename, the entry carries the new name and folderType, and keeps the original
        // app as the first folder member.
        assertEquals("com.example.mail", folder.getFolderList().get(0).getPackageName());

        // Converting back takes the same app fields plus the folder id. Afterwards the slot is an
        // iconType entry with its activity name and no folder list.
        db.replaceFolderWithApp(0, "Mail", "com.example.mail", "com.example.mail.Main", folderId);
        AppEntry app = db.loadAppInfo(context).get(0);
        db.close();
        assertEquals(AppState.iconType, app.getType());
        assertEquals("com.example.mail.Main", app.getActivityName());
        assertNull(app.getFolderList());
    }

    @Test
    public void launchesAreRecordedNewestFirstFromAnEmptyList() {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        // Both activities are registered with MAIN intent filters in the shadow package manager so
        // that launchApp can resolve them.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter("android.intent.action.MAIN"));
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(maps, new IntentFilter("android.intent.action.MAIN"));

        // Mail is launched first and maps second; each launch is expected to add a row to
        // RECENT_USED.
        LauncherUtils.launchApp(context, mail.getPackageName(), mail.getClassName());
        LauncherUtils.launchApp(context, maps.getPackageName(), maps.getClassName());

        // The database file is opened read-only here, so RECENT_USED is checked without going
        // through LauncherDatabase.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath("com_lw_computerlauncher.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = raw.rawQuery("select PACKAGE_NAME from RECENT_USED order by SEQ_NO", null);
        List<String> recent = new ArrayList<>();
        while (c.moveToNext()) {
            recent.add(c.getString(0));
        }
        c.close();
        raw.close();
        // Ordering by SEQ_NO must give maps, the last launch, before mail, which shows the list is
        // kept newest first.
        assertEquals(List.of("com.example.maps", "com.example.mail"), recent);
    }
}
