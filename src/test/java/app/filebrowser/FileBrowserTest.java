package app.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.PagerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file explorer panel built as HomeLayout.buildSettingsPanel builds it, driven by taps on files
 * the test puts in Robolectric's external storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class FileBrowserTest {

    private Activity activity;
    private LinearLayout toolbar;
    private LinearLayout leftPanel;
    private File docs;

    @Before
    public void openExplorer() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A storage volume with all-files access: what LauncherUtils.hasStoragePermission
        // (Environment.isExternalStorageManager) checks before the start menu opens the panel.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(LauncherUtils.hasStoragePermission(activity));
        // Read once per process; each test gets a fresh external storage directory.
        FileBrowser.storageRoot = Environment.getExternalStorageDirectory().getPath();
        FileBrowser.currentPath = null; // as in a new process: no folder opened yet
        docs = new File(FileBrowser.storageRoot, "Documents");

        PagerState state = new PagerState();
        state.setScreenWidth(400);
        state.setThemeColor("1E90FF");
        AppState.themeConfig = state;

        RelativeLayout root = new RelativeLayout(activity);
        activity.setContentView(root);
        // HomeLayout.buildOverlay, then buildSettingsPanel with a 400 px screen.
        FileBrowser.selectedPaths = new ArrayList<>();
        FileBrowser.cutPaths = new ArrayList<>();
        FileBrowser.copyPaths = new ArrayList<>();
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        root.addView(panel, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel.addView(FileBrowser.buildTopBar(activity, 400, 56, 10));
        toolbar = FileBrowser.buildToolbar(activity, activity, 400, 67, root);
        panel.addView(toolbar);
        LinearLayout main = FileBrowser.buildMainLayout(activity, activity, 400, 10);
        panel.addView(main);
        leftPanel = (LinearLayout) main.getChildAt(0);
        AppState.desktopLayout = new RelativeLayout(activity);
        AppState.desktopLayout.setVisibility(View.GONE);
        root.addView(AppState.desktopLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settle();
    }

    @Test
    public void browsesThisPcFoldersBackUpToTheTilesAndForward() throws Exception {
        write(new File(docs, "m_dir/inner.txt"), "x");
        new File(docs, "b_dir").mkdirs();
        new File(docs, ".cache").mkdirs();
        write(new File(docs, "z.txt"), "z");
        write(new File(docs, "a.txt"), "a");
        write(new File(docs, ".hidden"), "h");
        new File(FileBrowser.storageRoot, "Download").mkdirs();

        assertEquals("This PC", FileBrowser.pathLabel.getText().toString());
        for (String tile : new String[]{"Documents", "Download", "Pictures", "Videos"})
            assertTrue(shown(FileBrowser.tilesContainer, tile));

        click(FileBrowser.tilesContainer, "Documents");
        assertEquals(docs.getPath(), FileBrowser.pathLabel.getText().toString());
        assertEquals(Arrays.asList("b_dir", "m_dir", "a.txt", "z.txt"), listed());

        row("m_dir").performClick();
        assertEquals(Arrays.asList("inner.txt"), listed());
        navButton(0).performClick(); // back
        assertEquals(docs.getPath(), FileBrowser.pathLabel.getText().toString());
        navButton(2).performClick(); // up
        assertEquals(Arrays.asList("Documents", "Download"), listed());
        navButton(2).performClick(); // up at the root: the This PC tiles again
        assertTrue(FileBrowser.tilesContainer.isShown());
        assertFalse(FileBrowser.fileList.isShown());
        assertEquals("This PC", FileBrowser.pathLabel.getText().toString());

        navButton(1).performClick(); // forward reopens the folders Back and Up left, last first
        assertEquals(Arrays.asList("Documents", "Download"), listed());
        navButton(1).performClick();
        navButton(1).performClick();
        assertEquals(Arrays.asList("inner.txt"), listed());
        navButton(0).performClick();
        row("b_dir").performClick(); // opening another folder drops them
        navButton(1).performClick();
        assertEquals(docs.getPath() + "/b_dir", FileBrowser.pathLabel.getText().toString());

        click(leftPanel, "Quick access");
        click(leftPanel, "Download");
        assertEquals(FileBrowser.storageRoot + "/Download", FileBrowser.pathLabel.getText().toString());
        click(leftPanel, "This PC");
        assertTrue(FileBrowser.tilesContainer.isShown());
        click(leftPanel, "Local disk");
        assertEquals(Arrays.asList("Documents", "Download"), listed());
    }

    @Test
    public void selectsThenCopiesAndMovesFilesAndFolders() throws Exception {
        write(new File(docs, "src/a.txt"), "hello");
        write(new File(docs, "src/sub/b.txt"), "deep");
        new File(docs, "src/sub/none").mkdirs();
        new File(docs, "src/empty").mkdirs();
        new File(docs, "dst").mkdirs();
        click(FileBrowser.tilesContainer, "Documents");
        row("src").performClick();

        row("a.txt").performLongClick();
        row("sub").performClick(); // a tap while something is selected selects too
        row("empty").performClick();
        assertTrue(checked("a.txt") && checked("sub") && checked("empty"));
        click(toolbar, "Copy");
        navButton(0).performClick();
        row("dst").performClick();
        click(toolbar, "Paste");
        assertEquals(Arrays.asList("empty", "sub", "a.txt"), listed());
        assertEquals("hello", read(new File(docs, "dst/a.txt")));
        assertEquals("deep", read(new File(docs, "dst/sub/b.txt")));
        assertTrue(new File(docs, "dst/sub/none").isDirectory());

        // A copy pasted into its own folder leaves the file whole.
        navButton(0).performClick();
        row("src").performClick();
        row("a.txt").performLongClick();
        click(toolbar, "Copy");
        click(toolbar, "Paste");
        assertEquals("hello", read(new File(docs, "src/a.txt")));

        row("a.txt").performLongClick();
        click(toolbar, "Cut");
        navButton(0).performClick();
        row("dst").performClick();
        row("sub").performClick();
        click(toolbar, "Paste");
        assertEquals(Arrays.asList("none", "a.txt", "b.txt"), listed());
        assertEquals("hello", read(new File(docs, "dst/sub/a.txt")));
        assertFalse(new File(docs, "src/a.txt").exists());
    }

    @Test
    public void newFolderDeleteRenameAndProperties() throws Exception {
        write(new File(docs, "notes.txt"), "hello");
        write(new File(docs, "tree/x/y/z.txt"), "z");

        click(toolbar, "New folder"); // on This PC, before any folder is open: in the storage root
        dialogField().setText("top");
        click(AppState.desktopLayout, "OK");
        assertEquals(Arrays.asList("Documents", "top"), listed());
        assertEquals(FileBrowser.storageRoot, FileBrowser.pathLabel.getText().toString());

        click(FileBrowser.tilesContainer, "Documents");
        click(toolbar, "New folder");
        dialogField().setText("made");
        click(AppState.desktopLayout, "OK");
        assertTrue(new File(docs, "made").isDirectory());
        assertEquals(Arrays.asList("made", "tree", "notes.txt"), listed());
        assertFalse(AppState.desktopLayout.isShown());

        row("tree").performLongClick();
        click(toolbar, "Delete");
        click(AppState.desktopLayout, "Yes");
        assertFalse(new File(docs, "tree").exists());
        assertEquals(Arrays.asList("made", "notes.txt"), listed());

        // Only notes.txt stays selected; Properties and the Rename hint describe it.
        File notes = new File(docs, "notes.txt");
        row("made").performLongClick();
        row("notes.txt").performClick();
        row("made").performClick();
        click(toolbar, "Properties");
        ViewGroup dialog = AppState.desktopLayout;
        assertTrue(shown(dialog, "Properties: notes.txt"));
        assertTrue(shown(dialog, "Path: " + notes.getPath()));
        assertTrue(shown(dialog, "Size: 5 B"));
        assertTrue(shown(dialog, "Last modified: "
                + new SimpleDateFormat("dd-MM-yyyy / HH:mm").format(notes.lastModified())));
        click(dialog, "OK");
        click(toolbar, "Rename");
        assertEquals("notes.txt", dialogField().getHint().toString());
        click(AppState.desktopLayout, "OK");
        assertEquals("Name should not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(docs, "notes.txt").exists());
        dialogField().setText("report");
        click(AppState.desktopLayout, "OK");
        assertEquals(Arrays.asList("made", "report.txt"), listed());
        assertEquals("hello", read(new File(docs, "report.txt")));

        // A name another file holds is refused, and both files keep their contents.
        write(new File(docs, "taken.txt"), "kept");
        row("report.txt").performLongClick();
        click(toolbar, "Rename");
        dialogField().setText("taken");
        click(AppState.desktopLayout, "OK");
        assertEquals("kept", read(new File(docs, "taken.txt")));
        assertEquals("hello", read(new File(docs, "report.txt")));
    }

    @Test
    public void opensAFileThroughTheChooserAndSharesTheSelection() throws Exception {
        write(new File(docs, "doc.txt"), "text");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        click(FileBrowser.tilesContainer, "Documents");

        row("doc.txt").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("content://com.lw.computerlauncher.provider/external_files/Documents/doc.txt"), view.getData());
        assertEquals("text/plain", view.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        assertEquals(flags, view.getFlags() & flags);

        row("doc.txt").performLongClick();
        click(toolbar, "More");
        click(AppState.desktopLayout, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("content", ((Uri) share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getScheme());
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 800);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static boolean shown(View scope, String text) {
        TextView view = find(scope, text);
        return view != null && view.isShown();
    }

    /** Taps the labelled control: the label itself or the nearest parent that listens. */
    private void click(ViewGroup scope, String label) {
        View view = find(scope, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private EditText dialogField() {
        ViewGroup dialog = (ViewGroup) AppState.desktopLayout.getChildAt(0);
        for (int i = 0; i < dialog.getChildCount(); i++)
            if (dialog.getChildAt(i) instanceof EditText) return (EditText) dialog.getChildAt(i);
        throw new AssertionError("no text field");
    }

    private View navButton(int index) {
        return ((ViewGroup) leftPanel.getChildAt(0)).getChildAt(index);
    }

    /** The names the file list shows, in order. */
    private List<String> listed() {
        settle();
        List<String> names = new ArrayList<>();
        RecyclerView list = FileBrowser.fileList;
        assertTrue(list.isShown());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(name(list.findViewHolderForAdapterPosition(i).itemView));
        return names;
    }

    private static String name(View row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0)).getText().toString();
    }

    private View row(String name) {
        settle();
        RecyclerView list = FileBrowser.fileList;
        for (int i = 0; i < list.getChildCount(); i++)
            if (name(list.getChildAt(i)).equals(name)) return list.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    private boolean checked(String name) {
        return ((CheckBox) ((ViewGroup) ((ViewGroup) row(name)).getChildAt(2)).getChildAt(0)).isChecked();
    }
}
