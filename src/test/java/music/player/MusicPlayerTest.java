/*
 * Runs the home music player end to end on Robolectric over songs the test controls. putSongs
 * builds a fresh in-memory SQLite audio table and registers MediaStoreProvider to serve it. start
 * puts a PlayerLayout on a new PagerState in AppState.themeConfig, binds a new MusicPlayer to it
 * and idles the main looper so the song load and view updates land. setUp must run first and
 * putSongs before start, because the player queries the provider while starting. The
 * SharedPreferences from LauncherUtils.getPrefs are all that carries over when start is called a
 * second time, so they stand in for what survives a restart.
 */
package music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.PagerState;

import com.lw.computerlauncher.Launcher;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The home music player as the Launcher starts it, over songs the test puts in the media store.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /** The media store's audio table: the test's rows, sorted by SQLite as the query asks. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric makes the provider instance itself; putSongs sets it before
         * registering, and every query reads whatever table it holds at that moment.
         */
        static SQLiteDatabase db;

        @Override public boolean onCreate() { return true; }
        /**
         * Every URI reads the one audio table, and the player's projection, selection and sort
         * order go to SQLite unchanged. So the list order the tests check is SQLite's ORDER BY
         * result: rows inserted as Charlie, Alpha, Bravo come back as Alpha, Bravo, Charlie only
         * under a title sort.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes change nothing and report null or 0 rows, so the rows stay as putSongs left them.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Activity activity;
    private SharedPreferences prefs;
    private MusicPlayer player;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Granted up front so the player can read the media store without a prompt; the Launcher
        // test revokes it to reach the prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        prefs = LauncherUtils.getPrefs(activity);
        // Every source reports a 200000 ms (200 s) duration, which playToEnd's 201 s passes; the
        // second argument is the preparation delay, 0 so prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        // AsyncTask background work runs inline on the calling thread, while the results it posts
        // still wait for the main looper to idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void putSongs(String... titles) {
        // A null path gives a new in-memory database, so each call starts from an empty table;
        // even putSongs() with no titles is needed so the table exists and queries return zero
        // rows instead of failing.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER, title TEXT, artist TEXT, duration TEXT, _data TEXT, album TEXT, album_id INTEGER, album_key TEXT)");
        for (int i = 0; i < titles.length; i++) {
            // Row i gets _id and album_id i and a path built from its title, so "Alpha" at i = 1
            // becomes /sdcard/Music/Alpha.mp3; artist, album, duration and album_key are the same
            // for every row.
            db.execSQL("INSERT INTO audio VALUES (?,?,?,?,?,?,?,?)", new Object[]{i, titles[i], "Singer",
                    "200000", "/sdcard/Music/" + titles[i] + ".mp3", "Album", i, "k"});
        }
        MediaStoreProvider.db = db;
        // Registers the provider under the media store authority, so resolver queries on media
        // URIs reach this class.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** What the Launcher does: a player layout on its PagerState, a MusicPlayer bound to it. */
    private PlayerLayout start() {
        RelativeLayout page = new RelativeLayout(activity);
        activity.setContentView(page);
        PlayerLayout layout = new PlayerLayout(activity, 600, 500);
        page.addView(layout);
        // A fresh PagerState drops the earlier layout, so a second start() begins from prefs
        // alone.
        AppState.themeConfig = new PagerState();
        AppState.themeConfig.setThemeColor("2196F3");
        AppState.themeConfig.setPlayerLayout(layout);
        player = new MusicPlayer(activity, activity, prefs, "2196F3", 600, 400, true, Typeface.DEFAULT);
        player.bindLayout(layout);
        // Lets the posted song load and view updates run before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    private String shownSong(PlayerLayout layout) {
        return layout.getSongNameView().getText().toString();
    }

    private void playToEnd() {
        // 201 s of fake clock passes the 200000 ms duration set in setUp, so the current song ends
        // and the player's completion handling runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
    }

    @Test
    public void listsSongsByTitleThenPlaysNextPicksSeeksAndResumesAfterRestart() {
        putSongs("Charlie", "Alpha", "Bravo");
        PlayerLayout layout = start();
        // Child 1 of the song-list panel is the ListView here; the empty-list test reads child 2
        // as the message TextView.
        ListView list = (ListView) layout.getMusicSongListBackView().getChildAt(1);
        assertEquals("Alpha", ((ShapeItem) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Charlie", ((ShapeItem) list.getAdapter().getItem(2)).getTitle());
        assertEquals("Alpha", shownSong(layout));

        // Alpha is index 0, so Next goes to Bravo at index 1, which is saved at once.
        layout.getPlayButtonView().performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        layout.getNextButtonView().performClick();
        assertEquals("Bravo", shownSong(layout));
        assertEquals(1, prefs.getInt(AppState.songIndexKey, -1));

        layout.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, layout.getMusicSongListBackView().getVisibility());
        // Position 2 is Charlie in the sorted list; picking it also closes the panel.
        list.performItemClick(null, 2, 2);
        assertEquals("Charlie", shownSong(layout));
        assertEquals(View.GONE, layout.getMusicSongListBackView().getVisibility());

        SeekBar seekBar = layout.getSeekBarView();
        // The test expects progress 50 to land at least halfway into the 200000 ms track.
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // The clock runs 1.1 s after the seek, so the saved position may be past 100000 ms, which
        // is why the check is >= rather than equality.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        layout.getPlayButtonView().performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        int saved = prefs.getInt(AppState.seekTimerKey, 0);
        assertTrue(saved >= 100000);

        // A second start reads back the saved index and position: Charlie is shown, the position
        // is the saved millisecond, and playback is paused.
        PlayerLayout restarted = start();
        assertEquals("Charlie", shownSong(restarted));
        assertEquals(saved, player.mediaPlayer.getCurrentPosition());
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void songEndRepeatsThenShufflesOverAllSongsThenWrapsToTheFirstPaused() {
        putSongs("Alpha", "Bravo");
        PlayerLayout layout = start();
        layout.getPlayButtonView().performClick();
        // With repeat on, the end of Alpha (index 0) starts index 0 again and keeps playing.
        layout.getRepeatButtonView().performClick();
        assertTrue(prefs.getBoolean(AppState.repeatKey, false));
        playToEnd();
        assertEquals(0, player.currentSongIndex);
        assertTrue(player.mediaPlayer.isPlaying());

        // Repeat off and shuffle on: across 30 song ends both indexes of the two songs must come
        // up, and playback never stops.
        layout.getRepeatButtonView().performClick();
        layout.getShuffleButtonView().performClick();
        assertTrue(prefs.getBoolean(AppState.shuffleKey, false));
        Set<Integer> played = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            playToEnd();
            assertTrue(player.mediaPlayer.isPlaying());
            played.add(player.currentSongIndex);
        }
        assertEquals(Set.of(0, 1), played);

        // Shuffle off; the test makes the last song (index 1) current, so its end wraps to Alpha,
        // which is then shown paused.
        layout.getShuffleButtonView().performClick();
        if (player.currentSongIndex == 0) {
            layout.getNextButtonView().performClick();
        }
        playToEnd();
        assertEquals("Alpha", shownSong(layout));
        assertFalse(player.mediaPlayer.isPlaying());

        // Both on: after a restart both icons show it.
        layout.getShuffleButtonView().performClick();
        layout.getRepeatButtonView().performClick();
        PlayerLayout restarted = start();
        for (RelativeLayout toggle : new RelativeLayout[]{restarted.getShuffleButtonView(), restarted.getRepeatButtonView()}) {
            // Each toggle's icon must carry the theme color 2196F3 as an SRC_ATOP filter, equal to
            // the filter built here.
            assertEquals(new PorterDuffColorFilter(Color.parseColor("#2196F3"), PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) toggle.getChildAt(0)).getColorFilter());
        }
    }

    @Test
    public void onTheLauncherStorageGrantedAtThePlayersPromptLetsItFindTheSongs() {
        putSongs("Alpha");
        // Denied so that the Launcher's player has to ask when Play is pressed.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The Launcher builds its own player and puts its layout on AppState.themeConfig, which
        // the test reads back.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppState.themeConfig.getPlayerLayout().getPlayButtonView().performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        // The same request code must be handed back to onRequestPermissionsResult below.
        assertEquals(23, asked.requestCode);

        // The shadow grant comes first so the player's own permission check passes when the result
        // callback arrives.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        launcher.onRequestPermissionsResult(23, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alpha", shownSong(AppState.themeConfig.getPlayerLayout()));
    }

    @Test
    public void withNoSongsTheListSaysSoAndPlayAndNextOnlyTell() {
        putSongs();
        PlayerLayout layout = start();
        layout.getSongsListButtonView().performClick();
        TextView empty = (TextView) layout.getMusicSongListBackView().getChildAt(2);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No song in the list", empty.getText().toString());
        // With no songs, Play and Next only show a toast and the player never starts.
        layout.getPlayButtonView().performClick();
        assertEquals("No song to play", ShadowToast.getTextOfLatestToast());
        layout.getNextButtonView().performClick();
        assertEquals("No song to play next", ShadowToast.getTextOfLatestToast());
        assertFalse(player.mediaPlayer.isPlaying());
    }
}
