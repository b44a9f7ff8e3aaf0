package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.filebrowser.HomeLayout;
import app.lock.model.LockItem;
import app.model.AppEntry;
import app.ui.AppListFragment;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.lockedapps.activity.LockScreenActivity;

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
import java.util.Collections;
import java.util.List;

import launcher.storage.LauncherDatabase;

/**
 * The all-apps drawer on the Launcher's side page (THEME_APP_LIST_TYPE_SIDE), with four installed
 * apps: its list and search, a tap through the lock check, the long-press menu and the package
 * receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class AppDrawerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        install("com.example.camera", "Camera");
        install("com.example.notes", "Notes");
    }

    private void install(String pkg, String label) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), filter);
    }

    private static LockItem app(String name, String pkg) {
        LockItem item = new LockItem();
        item.setAppName(name);
        item.setPackageName(pkg);
        item.setActivityName(pkg + ".Main");
        return item;
    }

    private static AppEntry icon(int num, String name, String pkg, String folderId) {
        return new AppEntry(num, name, pkg, pkg + ".Main", AppState.iconType, folderId, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Launcher launch() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    /** The drawer list of page 0, the side app list. */
    private static RecyclerView drawer(Launcher launcher) {
        for (Fragment page : launcher.getSupportFragmentManager().getFragments()) {
            if (page instanceof AppListFragment && page.getArguments().getInt("val") == 0) {
                return page.getView().findViewById(R.id.app_list_recycler_view);
            }
        }
        throw new AssertionError("no side page");
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The drawer row or menu row showing text. */
    private static View rowOf(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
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

    /** The start menu, opened by the taskbar's start button. */
    private static void openStartMenu() {
        ViewGroup taskbar = (ViewGroup) HomeLayout.contentLayout.getChildAt(HomeLayout.contentLayout.getChildCount() - 1);
        ((ViewGroup) taskbar.getChildAt(0)).getChildAt(4).performClick();
        idle();
    }

    @Test
    public void drawerListsVisibleAppsByLetterAndSearchFiltersThem() {
        LauncherDatabase db = new LauncherDatabase(context).open();
        db.saveHiddenApps(Collections.singletonList(app("Notes", "com.example.notes")));
        db.close();
        LauncherUtils.getPrefs(context).edit().putString("LIST_SELECTED_TYPE", "GRID_TYPE").apply();
        Launcher launcher = launch();
        RecyclerView list = drawer(launcher);

        assertEquals(Arrays.asList("C", "Camera", "Computer Launcher", "M", "Mail", "Maps"), texts(list));

        View page = (View) list.getParent();
        page.findViewById(R.id.searchViewBack).performClick();
        ((EditText) page.findViewById(R.id.appsearchEt)).setText("ma");
        idle();
        assertEquals(Arrays.asList("Mail", "Maps"), texts(list));
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapLaunchesAnAppAndALockedOneAsksForTheLockScreen() {
        LauncherDatabase db = new LauncherDatabase(context).open();
        db.saveLockedApps(Collections.singletonList(app("Maps", "com.example.maps")));
        db.close();
        Launcher launcher = launch();
        RecyclerView list = drawer(launcher);

        rowOf(list, "Mail").performClick();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Main"),
                shadowOf(launcher).getNextStartedActivity().getComponent());

        rowOf(list, "Maps").performClick();
        Intent lock = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.maps", lock.getStringExtra("pkgName"));
    }

    @Test
    public void addToDesktopSavesTheAppInTheFirstFreeCell_addToASectionShowsItInTheStartMenu() {
        Launcher launcher = launch();
        int freeCell = -1;
        for (int i = 0; i < HomeLayout.tileViews.size() && freeCell < 0; i++) {
            if (HomeLayout.tileViews.get(i).getChildCount() == 1) {
                freeCell = i;
            }
        }

        assertTrue(rowOf(drawer(launcher), "Camera").performLongClick());
        rowOf(AppState.desktopLayout, "Add to desktop").performClick();

        LauncherDatabase db = new LauncherDatabase(context).open();
        List<LockItem> tiles = db.loadHomescreenApps();
        db.close();
        LockItem added = tiles.get(tiles.size() - 1);
        assertEquals("Camera", added.getAppName());
        assertEquals("com.example.camera", added.getPackageName());
        assertEquals(String.valueOf(freeCell), added.getAppPos());
        assertEquals(View.GONE, AppState.desktopLayout.getVisibility());

        rowOf(drawer(launcher), "Camera").performLongClick();
        rowOf(AppState.desktopLayout, "Add to Quick apps").performClick();
        openStartMenu();
        RecyclerView sections = (RecyclerView) ((ViewGroup) HomeLayout.menuInner.getChildAt(0)).getChildAt(0);
        RecyclerView quickApps = (RecyclerView) ((ViewGroup) sections.findViewHolderForAdapterPosition(2).itemView).getChildAt(1);
        assertEquals("Camera", quickApps.findViewHolderForAdapterPosition(0).itemView.getTag(R.string.TAG_APP_NAME));
    }

    @Test
    public void anInstallOnAHostWithNoDefaultTaskbarAppsShowsInTheSidePage() {
        launch();
        install("com.example.radio", "Radio");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.radio")));
        idle();
        // This first reload also resets the first start's icon pack, which recreates the Launcher.
        assertTrue(texts(drawer((Launcher) AppState.rootLayout.getContext())).contains("Radio"));
    }

    @Test
    public void uninstallReloadReplacesTheAppOnlyWhereItWas_andAnInstallShowsInTheStartMenu() {
        List<AppEntry> folder = new ArrayList<>(Arrays.asList(
                icon(0, "Notes", "com.example.notes", "f1"), icon(1, "Maps", "com.example.maps", "f1")));
        LauncherDatabase db = new LauncherDatabase(context).open();
        db.replaceAppInfo(Arrays.asList(icon(0, "Mail", "com.example.mail", null),
                icon(1, "Maps", "com.example.maps", null),
                new AppEntry(2, "Work", "", "", AppState.folderType, "f1", folder),
                icon(3, "Notes", "com.example.notes", null)));
        db.close();
        Launcher launcher = launch();

        rowOf(drawer(launcher), "Maps").performLongClick();
        rowOf(AppState.desktopLayout, "Uninstall").performClick();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());
        shadowOf(context.getPackageManager()).clearIntentFilterForActivity(new ComponentName("com.example.maps", "com.example.maps.Main"));
        shadowOf(context.getPackageManager()).removePackage("com.example.maps");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.maps")));
        idle();

        db = new LauncherDatabase(context).open();
        List<AppEntry> tiles = db.loadAppInfo(context);
        db.close();
        // Maps gives way to the first app A-Z, Camera, on its tile and in the folder.
        assertEquals(Arrays.asList("Mail", "Camera", "Work", "Notes"),
                Arrays.asList(tiles.get(0).getAppName(), tiles.get(1).getAppName(), tiles.get(2).getAppName(), tiles.get(3).getAppName()));
        assertEquals("com.example.camera", tiles.get(1).getPackageName());
        List<AppEntry> inFolder = tiles.get(2).getFolderApps();
        assertNotNull(inFolder);
        assertEquals(Arrays.asList("Notes", "Camera"), Arrays.asList(inFolder.get(0).getAppName(), inFolder.get(1).getAppName()));

        // The start menu's drawer follows the installs too.
        install("com.example.radio", "Radio");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.radio")));
        idle();
        openStartMenu();
        assertTrue(texts(HomeLayout.menuInner.findViewById(R.id.app_list_recycler_view)).contains("Radio"));
    }
}
