/*
 * Robolectric tests that start the Launcher and drive its home page with taps, long presses, drag
 * events and typed text, then check the live views and what LauncherDatabase has stored. Each test
 * calls launch() itself, so its own setup (resolve infos, a contacts provider, stored rows, prefs)
 * is in place before the activity builds. AsyncTasks run inline and the main looper is idled after
 * actions, so posted work finishes before the assertions. Views are reached through static fields
 * of HomeLayout and AppState, and the child indices used in the helpers encode the layout
 * structure these tests depend on.
 */
package app.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;
import app.model.AppEntry;
import launcher.storage.LauncherDatabase;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page (HomeLayout) as the Launcher shows it: the seeded tile grid, the taskbar, the
 * contacts panel and the desktop menu, driven by taps, long presses, drops and typing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeLayoutTest {

    /**
     * The Robolectric application, used for the package manager, prefs, string resources and fresh
     * database handles.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch(); it stays null in a test until that test calls launch().
     */
    private Launcher launcher;

    @Before
    public void runTasksInline() {
        // Running AsyncTask work on the calling thread makes the launcher's background loads and
        // saves finish synchronously. This has to happen before launch(), or the seeding done at
        // start would still be pending.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, so the home page is built
        // and attached when it returns.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs whatever the launcher posted to the main looper while it was starting, so the grid
        // and taskbar are filled before a test looks at them.
        idle();
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now. Delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RelativeLayout cell(int index) {
        // Cells are indexed by grid position. An empty cell has a single child, and a tile, when
        // there is one, is its child 1. That is why the tests read getChildAt(1) and expect a
        // count of 1 after a tile leaves.
        return HomeLayout.tileViews.get(index);
    }

    private static List<String> storedTiles() {
        // A new handle on each call reads what the app actually committed, not what the views
        // show.
        LauncherDatabase db = new LauncherDatabase(RuntimeEnvironment.getApplication());
        db.open();
        List<String> tiles = new ArrayList<>();
        List<LockItem> items = db.loadHomescreenApps();
        db.close();
        // A null result from loadHomescreenApps is treated as no tiles, so the helper returns an
        // empty list.
        if (items != null) {
            for (LockItem item : items) {
                // Encodes each row as "name@position", for example "User@0", so a single
                // contains() checks name and position together.
                tiles.add(item.getAppName() + "@" + item.getAppPos());
            }
        }
        return tiles;
    }

    private static LinearLayout desktopMenu() {
        // Fails right away if the long press did not open the menu, rather than later on a wrong
        // cast.
        assertEquals(View.VISIBLE, AppState.desktopLayout.getVisibility());
        // The menu's entries are the children of the overlay's first child, and callers pick them
        // by index.
        return (LinearLayout) AppState.desktopLayout.getChildAt(0);
    }

    @Test
    public void tileDraggedToAnEmptyCellMovesAndIsSaved_butNotOntoAnotherTile() {
        launch();
        // Cell 0 of the seeded grid holds the User tile.
        View user = cell(0).getChildAt(1);
        assertEquals("User", user.getTag(R.string.TAG_APP_NAME));

        // The count of 4 shows the long press opened the tile menu and not the desktop menu.
        user.performLongClick();
        // The tile menu: app name, divider, Open, Remove.
        assertEquals(4, desktopMenu().getChildCount());

        // Cell 1 already holds a tile, so the drop is refused: the stored position stays 0, and
        // the same view stays in cell 0 and visible.
        drop(user, cell(1));
        assertTrue(storedTiles().contains("User@0"));
        assertEquals(user, cell(0).getChildAt(1));
        assertEquals(View.VISIBLE, user.getVisibility());

        // Cell 20 is empty, so this drop moves the view there and the stored row is rewritten to
        // position 20.
        drop(user, cell(20));
        // Lets the save posted by the drop finish before the database is read.
        idle();
        assertTrue(storedTiles().contains("User@20"));
        // Only the cell's own child remains once the tile has been moved out.
        assertEquals(1, cell(0).getChildCount());
        assertEquals("User", cell(20).getChildAt(1).getTag(R.string.TAG_APP_NAME));
    }

    /** What the system sends a cell when a tile is dropped on it. */
    private static void drop(View tile, RelativeLayout cell) {
        // The cell sees the drag start before the drop, as it would in a real drag. The local
        // state is the dragged tile view, which is how the drop knows what moved.
        cell.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(tile).build());
        cell.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(tile).build());
    }

    @Test
    public void removeInTheTileMenuDeletesTheTile() {
        launch();
        // Cell 6 holds the seeded Maps tile. In its menu, index 3 is Remove.
        cell(6).getChildAt(1).performLongClick();
        desktopMenu().getChildAt(3).performClick();
        // Lets the posted delete and redraw run.
        idle();

        assertFalse(storedTiles().contains("Maps@6"));
        assertEquals(10, storedTiles().size());
        // The cell is back to just its own child, so it can take a new tile.
        assertEquals(1, cell(6).getChildCount());
        // Choosing an entry also closes the menu overlay.
        assertEquals(View.GONE, AppState.desktopLayout.getVisibility());
    }

    @Test
    public void startMenuShowsTheSections_removeTakesAnAppOutOfItsSection() {
        launch();
        // In the taskbar's inner row, the start button is child 4 and the contacts button child 3.
        View startButton = bottomBarInner().getChildAt(4);
        startButton.performClick();
        // Lets the drawer finish its layout, so the bounds check below sees real positions.
        idle();
        assertEquals(View.VISIBLE, HomeLayout.menuPanel.getVisibility());
        // The drawer's search bar fits the drawer column, so its icon and hint show.
        View searchBar = HomeLayout.menuPanel.findViewById(R.id.searchViewBack);
        assertTrue(searchBar.getLeft() >= 0 && searchBar.getRight() <= ((View) searchBar.getParent()).getWidth());

        // The section list is the first child of menuInner's first child.
        RecyclerView sections = (RecyclerView) ((ViewGroup) HomeLayout.menuInner.getChildAt(0)).getChildAt(0);
        assertEquals(3, sections.getAdapter().getItemCount());
        ViewGroup lifeAtAGlance = (ViewGroup) sections.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(app.getString(R.string.life_at_glance), ((TextView) lifeAtAGlance.getChildAt(0)).getText().toString());
        RecyclerView lifeApps = (RecyclerView) lifeAtAGlance.getChildAt(1);
        // Section 0 is the life-at-a-glance group, which starts with five apps.
        assertEquals(5, lifeApps.getAdapter().getItemCount());

        // A long press on the first app opens its menu, where entry 1 is Remove.
        lifeApps.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        desktopMenu().getChildAt(1).performClick();
        // The adapter shrinks at once, without an idle, so the view updates synchronously. The
        // stored list is then read back through a fresh handle.
        assertEquals(4, lifeApps.getAdapter().getItemCount());
        List<LockItem> stored = new ArrayList<>();
        LauncherDatabase db = new LauncherDatabase(app);
        db.open();
        db.loadLifeAtGlanceApps(app, stored);
        db.close();
        assertEquals(4, stored.size());

        // A second tap on the start button closes the drawer.
        startButton.performClick();
        assertEquals(View.GONE, HomeLayout.menuPanel.getVisibility());
    }

    @Test
    public void addWidgetOpensThePickerAndStoresThePickedWidget() {
        launch();
        // The widget list is the first child of contentLayout's child 1. It starts with one item,
        // whose first child starts the add flow.
        RecyclerView widgets = (RecyclerView) ((ViewGroup) HomeLayout.contentLayout.getChildAt(1)).getChildAt(0);
        assertEquals(1, widgets.getAdapter().getItemCount());
        ((ViewGroup) widgets.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        // The picker is started for a result with request code 222, which the launcher's result
        // handling uses to match the reply.
        assertEquals(222, pick.requestCode);
        // The launcher allocates the widget id and passes it in the pick intent. The test returns
        // that same id, as the system picker would.
        int widgetId = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));

        // The widget is stored as soon as the pick returns OK, because its provider has no
        // configure activity.
        assertEquals("[" + widgetId + "]", storedWidgets());
        // The list now has two items. The add item stays last, so it is now at position 1.
        assertEquals(2, widgets.getAdapter().getItemCount());

        // A widget whose provider names a configure activity is stored once that returns OK.
        idle();
        // The next allocated id is set explicitly, but the test reads the id back from the intent
        // rather than relying on it.
        shadowOf(HomeLayout.appWidgetHost).setAppWidgetIdToAllocate(7);
        ((ViewGroup) widgets.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        pick = shadowOf(launcher).getNextStartedActivityForResult();
        int configuredId = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        info.configure = new ComponentName("com.example.clock", "com.example.clock.Setup");
        // Registering provider info that names a configure component makes the pick result start
        // that activity instead of storing the widget.
        shadowOf(AppWidgetManager.getInstance(app)).putWidgetInfo(configuredId, info);
        Intent picked = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configuredId);
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        ShadowActivity.IntentForResult configure = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.intent.getAction());
        assertEquals(info.configure, configure.intent.getComponent());
        assertEquals(configuredId, configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Until the configure activity returns, only the first widget is stored.
        assertEquals("[" + widgetId + "]", storedWidgets());
        shadowOf(launcher).receiveResult(configure.intent, Activity.RESULT_OK, picked);
        // Once configured, the widget is appended, so stored order follows the order in which
        // widgets were added.
        assertEquals("[" + widgetId + ", " + configuredId + "]", storedWidgets());
        assertEquals(3, widgets.getAdapter().getItemCount());
        idle();
        // After the idle, position 1 holds the hosted view of the new widget, which sits before
        // the add item.
        assertTrue(((ViewGroup) widgets.findViewHolderForAdapterPosition(1).itemView).getChildAt(0) instanceof AppWidgetHostView);
    }

    private String storedWidgets() {
        ArrayList<Integer> stored = new ArrayList<>();
        LauncherDatabase db = new LauncherDatabase(app);
        db.open();
        db.loadWidgetIds(stored);
        db.close();
        // Returned as the list's text, for example "[3, 7]", so the tests can compare order and
        // content in one string.
        return stored.toString();
    }

    private static ViewGroup bottomBarInner() {
        // The taskbar is contentLayout's last child, and its first child is the row that holds the
        // buttons.
        return (ViewGroup) ((ViewGroup) HomeLayout.contentLayout.getChildAt(HomeLayout.contentLayout.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void taskbarShowsTheDefaultAppsWhenNoneAreStored() {
        // Only the dial and camera intents resolve, so only two of the default kinds are found.
        addDefaultApp(new Intent(Intent.ACTION_DIAL), "com.example.dialer", "Phone");
        addDefaultApp(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), "com.example.camera", "Camera");
        launch();

        // Two defaults (no messages or browser app): two tiles, no crash on the missing two.
        assertEquals(2, AppState.widgetList.size());
        List<Object> taskbar = new ArrayList<>();
        List<View> tiles = new ArrayList<>();
        ViewGroup bottomBar = (ViewGroup) HomeLayout.contentLayout.getChildAt(HomeLayout.contentLayout.getChildCount() - 1);
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            // Only taskbar children tagged with a package name are app tiles. Buttons and spacers
            // are skipped.
            Object pkg = bottomBar.getChildAt(i).getTag(R.string.TAG_APP_PACKAGE_NAME);
            if (pkg != null) {
                taskbar.add(pkg);
                tiles.add(bottomBar.getChildAt(i));
            }
        }
        // The defaults appear in lookup order: the dialer first, then the camera.
        assertEquals("[com.example.dialer, com.example.camera]", taskbar.toString());

        // The defaults are stored, so New folder on one finds its row.
        assertTrue(tiles.get(0).performLongClick());
        ((View) text(AppState.desktopLayout, "New folder").getParent()).performClick();
        LauncherDatabase db = new LauncherDatabase(app);
        db.open();
        List<AppEntry> stored = db.loadAppInfo(app);
        db.close();
        // The first stored row became a folder holding the Phone app, which proves the defaults
        // had been written to the table.
        assertEquals(AppState.folderType, stored.get(0).getTileType());
        assertEquals("Phone", stored.get(0).getFolderApps().get(0).getAppName());
        // The live view's type tag is switched as well, so later taps treat it as a folder.
        assertEquals(AppState.folderType, tiles.get(0).getTag(R.string.TAG_ICON_TYPE));
    }

    private void addDefaultApp(Intent intent, String packageName, String label) {
        // A bare ResolveInfo is enough: a package, an activity name of the package plus ".Main",
        // and a plain label.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        // Bound to this exact intent, so a query for that action resolves to this app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void contactsSearchByNameOrNumber_emptySearchShowsAllAgain_tapCalls() {
        // Registers the fake provider below under the contacts authority, so the launcher's
        // contact queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Both permissions are granted, so the panel reads contacts and a tap can place a call
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        launch();
        // Taskbar button 3 opens the contacts panel.
        bottomBarInner().getChildAt(3).performClick();
        // The panel box is the first child of contentLayout's child 3. The search field is child 1
        // of its first row, and the list is its child 1.
        LinearLayout panelBox = (LinearLayout) ((LinearLayout) HomeLayout.contentLayout.getChildAt(3)).getChildAt(0);
        assertEquals(View.VISIBLE, ((View) panelBox.getParent()).getVisibility());
        EditText search = (EditText) ((LinearLayout) panelBox.getChildAt(0)).getChildAt(1);
        RecyclerView list = (RecyclerView) panelBox.getChildAt(1);
        // Andy has no phone number, so he is never listed.
        assertEquals("[Anna, Dan, Zoe]", shown(list));
        // Names in the theme's text colour (white at first start), readable on the dark panel.
        View row = list.getAdapter().createViewHolder(list, 0).itemView;
        assertEquals(Color.WHITE, ((TextView) ((LinearLayout) ((LinearLayout) row).getChildAt(1)).getChildAt(0)).getCurrentTextColor());

        // The match ignores case: "AN" finds Anna and Dan but not Zoe.
        search.setText("AN");
        idle();
        assertEquals("[Anna, Dan]", shown(list));
        // Digits are matched against the phone number, so "0300" finds only Zoe (555-0300).
        search.setText("0300");
        idle();
        assertEquals("[Zoe]", shown(list));
        // Clearing the search restores the full list.
        search.setText("");
        idle();
        assertEquals("[Anna, Dan, Zoe]", shown(list));

        search.setText("dan");
        idle();
        // Dan's row is now at position 0, and tapping it starts a direct call to his number as a
        // tel: URI.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent call = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0199", call.getDataString());
    }

    private static String shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh holder is created and bound for every position, so every item is read,
            // including rows a short list would not lay out.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            // The name is child 0 of the row's child 1.
            names.add(((TextView) ((LinearLayout) ((LinearLayout) holder.itemView).getChildAt(1)).getChildAt(0)).getText().toString());
        }
        return names.toString();
    }

    /** The system contacts provider: three people with a phone number, one without. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row holds an id, a name and a number. A null number makes HAS_PHONE_NUMBER 0.
         */
        private static final String[][] PEOPLE = {{"1", "Andy", null}, {"2", "Anna", "555-0101"}, {"3", "Dan", "555-0199"}, {"4", "Zoe", "555-0300"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (String[] person : PEOPLE) {
                    people.addRow(new Object[]{person[0], person[1], person[2] == null ? 0 : 1});
                }
                return people;
            }
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                for (String[] person : PEOPLE) {
                    if (person[0].equals(args[0])) {
                        phones.addRow(new Object[]{person[2]});
                    }
                }
                return phones;
            }
            // Any other URI gets no cursor.
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready to serve queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static View networkSwitch() {
        // Desktop long press → desktop menu → Desktop icons → the switches; Network is the sixth row.
        ((View) HomeLayout.contentLayout.getParent()).performLongClick();
        // Desktop menu entry 0 is Desktop icons, which replaces the menu with its list of
        // switches.
        desktopMenu().getChildAt(0).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) AppState.desktopLayout.getChildAt(0)).getChildAt(0);
        // The switch is the third child (index 2) of its row.
        return ((ViewGroup) rows.getChildAt(5)).getChildAt(2);
    }

    @Test
    public void desktopIconSwitchUnpinsAndPinsItsTile_thePinnedTileCanBeDragged() {
        launch();
        View network = networkSwitch();

        // Network is seeded as visible at cell 5, so the first tap unpins it: its row is deleted
        // and the cell empties.
        network.performClick();
        idle();
        assertFalse(storedTiles().contains("Network@5"));
        assertEquals(1, cell(5).getChildCount());

        // The second tap pins it again at cell 5 and records it as visible in the prefs.
        network.performClick();
        idle();
        assertTrue(storedTiles().contains("Network@5"));
        assertEquals("Network", cell(5).getChildAt(1).getTag(R.string.TAG_APP_NAME));
        assertTrue(LauncherUtils.getPrefs(app).getBoolean(AppState.networkWinVisibleKey, false));

        // The pinned tile carries its stored number, so a drag moves it.
        drop(cell(5).getChildAt(1), cell(20));
        idle();
        assertTrue(storedTiles().contains("Network@20"));
    }

    @Test
    public void desktopIconSwitchWithNoFreeCellPinsNothing() {
        // The pref starts as false, so the tap below tries to pin the tile.
        LauncherUtils.getPrefs(app).edit().putBoolean(AppState.networkWinVisibleKey, false).commit();
        List<LockItem> full = new ArrayList<>();
        // Sixty tiles at positions 0 to 59 leave no free cell.
        for (int i = 0; i < 60; i++) {
            LockItem item = new LockItem();
            item.setAppName("App " + i);
            item.setPackageName("com.example.app" + i);
            item.setAppPos(String.valueOf(i));
            full.add(item);
        }
        LauncherDatabase db = new LauncherDatabase(app);
        db.open();
        db.saveHomescreenApps(full);
        db.close();
        launch();

        networkSwitch().performClick();
        idle();
        // With no room, the launcher shows a toast with the no_title string instead of pinning.
        assertEquals(app.getString(R.string.no_title), ShadowToast.getTextOfLatestToast());
        assertEquals(60, storedTiles().size());
        // The default here is true, so the assertion fails if the key was removed rather than left
        // false.
        assertFalse(LauncherUtils.getPrefs(app).getBoolean(AppState.networkWinVisibleKey, true));
    }

    private static TextView text(View v, String text) {
        // Searches depth-first and returns the first TextView whose text equals the string, or
        // null if none does. contentEquals compares any CharSequence, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void startMenuAsksForStorageThenOpensTheFileExplorer_userOpensTheStorageRoot_andOpensTheSettings() {
        launch();
        // Gives the file browser a storage root to show.
        ShadowEnvironment.addExternalDir("storage");
        AppOpsManager appOps = launcher.getSystemService(AppOpsManager.class);
        // MODE_ERRORED denies all-files access, so File Explorer sends the user to the permission
        // settings screen instead of opening.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                launcher.getApplicationInfo().uid, launcher.getPackageName(), AppOpsManager.MODE_ERRORED);
        View startButton = bottomBarInner().getChildAt(4);
        startButton.performClick();
        text(HomeLayout.menuPanel, "File Explorer").performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(launcher).getNextStartedActivity().getAction());
        // The side strip's User icon (above Files, Settings and Restart) asks the same.
        ((ViewGroup) HomeLayout.menuInner.getChildAt(3)).getChildAt(1).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(launcher).getNextStartedActivity().getAction());

        // With access allowed, the same entry opens the browser in the settings panel, starting at
        // the "This PC" level.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                launcher.getApplicationInfo().uid, launcher.getPackageName(), AppOpsManager.MODE_ALLOWED);
        text(HomeLayout.menuPanel, "File Explorer").performClick();
        idle();
        assertEquals(View.VISIBLE, HomeLayout.settingsPanel.getVisibility());
        assertEquals("This PC", FileBrowser.pathLabel.getText().toString());
        text(HomeLayout.menuPanel, "User").performClick();
        // User moves the browser to the storage root, and the path label shows it.
        assertEquals(FileBrowser.storageRoot, FileBrowser.pathLabel.getText().toString());

        text(HomeLayout.menuPanel, "Settings").performClick();
        // Settings starts SettingActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
