/*
 * Drives a music player panel. bindLayout builds the controls inside a PlayerLayout, wires the
 * play, previous, next, shuffle, repeat, list and seek handlers, and starts SongLoader, which
 * reads device audio from MediaStore into the shared AppState.shapeList. Playback goes through one
 * MediaPlayer. playSong, prepareSong and restoreSong each reset it, give it a file path and
 * prepare it, then show the title, artist and album art and persist them in SharedPreferences. The
 * current index and position live in currentSongIndex and currentSongLength: bindLayout restores
 * them from preferences and pauseSong saves the position, so the last song resumes where it
 * stopped. A Handler tick refreshes the seek bar once a second while playing, and onCompletion
 * picks the next song from the repeat and shuffle flags; bindLayout must run before any playback
 * call because it creates the player, the audio manager and the focus listener.
 */
package music.player;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Acts as the player's completion listener and as the seek bar's listener, so end-of-song events
 * and drag events arrive here; bindLayout registers both.
 */
public class MusicPlayer implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Public field that stays null until bindLayout first runs.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the persisted player state under keys from AppState: title, artist, index, seek
     * position, completion flag, and the shuffle and repeat flags.
     */
    private SharedPreferences preferences;
    /**
     * Playback position in milliseconds, as MediaPlayer reports it. updateSeekBar copies the
     * player position here on each tick (0 once a song reaches its end), pauseSong stores it under
     * seekTimerKey, and playSong, prepareSong and restoreSong seek to it, so callers set it to 0
     * before starting a different song.
     */
    private long currentSongLength = 0;
    private Context context;
    private Activity activity;
    /**
     * Hex color without the leading '#', used for the list header, the round label and the
     * visualizer.
     */
    private String color;
    private boolean hasVisualizer;
    /**
     * Position of the current song in AppState.shapeList, restored from songIndexKey in
     * bindLayout. Callers check it against the list size before use, because the list is rebuilt
     * when songs are reloaded.
     */
    public int currentSongIndex = 0;

    /**
     * Created by setSongsList and null until then, which SongLoader.onPostExecute checks before
     * use.
     */
    private ListView listView;
    private TextView emptyTextView;

    /**
     * Built in bindLayout. requestAudioFocus and abandonAudioFocus must receive this same instance
     * for the abandon to match the request.
     */
    private OnAudioFocusChangeListener afChangeListener;

    /**
     * The width sets the header height (width / 7) and the round label size (width / 6) in
     * setSongsList; the height is the list view's fixed height.
     */
    private int widthSongList, heightSongList;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this object; updateSeekBar still hands its view updates to the activity's UI thread.
     */
    private Handler songTimerHandler = new Handler();
    private AudioManager audioManager;
    /**
     * Self-rescheduling tick: each run refreshes the bar and posts itself again 1000 ms later,
     * until stopSongTimer removes it.
     */
    private Runnable songTimerRunnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
            songTimerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Releases focus taken with the same listener. pauseSong calls it, so every pause releases
     * focus, including a pause caused by focus loss.
     */
    private void unRegOnAudioFocus() {
        audioManager.abandonAudioFocus(afChangeListener);
    }

    /**
     * Asks for permanent focus on the music stream and returns true only on
     * AUDIOFOCUS_REQUEST_GRANTED; playSong starts nothing when it returns false.
     */
    private boolean getOnAudioFocus() {
        // request audio focus
        int result = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d("AudioFocus", "Audio focus received");
            return true;
        } else {
            Log.d("AudioFocus", "Audio focus NOT received");
            return false;
        }
    }

    /**
     * Only stores its arguments; the player, the audio manager and the focus listener stay null
     * until bindLayout runs. The boolean decides whether bindLayout adds a VisualizerView and
     * whether play and pause toggle its playing state.
     */
    public MusicPlayer(Context context, Activity activity, SharedPreferences prefs, String selectedColor, int widthSongList, int heightSongList, boolean b, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        this.preferences = prefs;
        this.color = selectedColor;
        this.widthSongList = widthSongList;
        this.heightSongList = heightSongList;
        this.hasVisualizer = b;
    }

    private Typeface typeface;
    private TextView textViewAllSongs;

    /**
     * Builds the song list panel inside the layout's song-list view: a colored header at the top,
     * the list view below it, and a centered empty-state text. The panel starts hidden. Example:
     * widthSongList 700 gives a 100 px header and a 116 px round label.
     */
    private void setSongsList(String selectedColor, PlayerLayout playerLayout, int widthSongList, int heightSongList) {

        RelativeLayout.LayoutParams lpSongsBackLayout = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list panel fills the player and starts hidden; the songs-list button shows it and a
        // row tap hides it again.
        playerLayout.getMusicSongListBackView().setLayoutParams(lpSongsBackLayout);
        playerLayout.getMusicSongListBackView().setVisibility(View.GONE);
        playerLayout.getMusicSongListBackView().setBackgroundColor(Color.WHITE);

        // The header height scales with the panel width, e.g. 700 / 7 = 100.
        final int headerHeight = widthSongList / 7;

        textViewAllSongs = new TextView(context);
        RelativeLayout.LayoutParams lpTextViewAllSongs = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, headerHeight);
        lpTextViewAllSongs.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textViewAllSongs.setLayoutParams(lpTextViewAllSongs);
        // The id lets the list view be placed BELOW the header in the same RelativeLayout.
        textViewAllSongs.setId(R.id.all_song_tv_id);
        textViewAllSongs.setGravity(Gravity.CENTER_VERTICAL);
        // selectedColor must be a hex string without '#'; parseColor throws
        // IllegalArgumentException for an invalid color.
        textViewAllSongs.setBackgroundColor(Color.parseColor("#" + selectedColor));
        textViewAllSongs.setText(context.getResources().getString(R.string.allsongs));
        textViewAllSongs.setTypeface(typeface);
        // The right padding equals the header height, which leaves a square of space at the end of
        // the bar.
        textViewAllSongs.setPadding(20, 0, headerHeight, 0);
        textViewAllSongs.setTextColor(Color.WHITE);
        playerLayout.getMusicSongListBackView().addView(textViewAllSongs);

        listView = new ListView(context);
        RelativeLayout.LayoutParams lpListView = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, heightSongList);
        lpListView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lpListView.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        listView.setLayoutParams(lpListView);
        listView.setVerticalScrollBarEnabled(false);
        playerLayout.getMusicSongListBackView().addView(listView);

        // SongLoader.onPostExecute makes this visible when no songs were found.
        emptyTextView = new TextView(context);
        RelativeLayout.LayoutParams lpTextViewEmpty = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTextViewEmpty.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyTextView.setLayoutParams(lpTextViewEmpty);
        emptyTextView.setVisibility(View.GONE);
        emptyTextView.setText(context.getResources().getString(R.string.no_song_in_the_list));
        emptyTextView.setTextColor(Color.BLACK);
        playerLayout.getMusicSongListBackView().addView(emptyTextView);

        // A round letter label, widthSongList / 6 on each side and filled by the oval below; it is
        // added in the GONE state.
        TextView imageView = new TextView(context);
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
                widthSongList / 6, widthSongList / 6);
        imageParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParam);
        imageView.setVisibility(View.GONE);
        imageView.setText("A");
        imageView.setGravity(Gravity.CENTER);
        imageView.setTextColor(Color.WHITE);
        playerLayout.getMusicSongListBackView().addView(imageView);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + selectedColor));
        imageView.setBackground(shape);


    }

    /**
     * Reads the duration and position from the player, stores the position in currentSongLength,
     * and posts the label and bar updates to the UI thread. When the position equals the duration,
     * the stored position becomes 0, so a finished song shows a start time of 0 and the next play
     * starts from the beginning. Does nothing while mediaPlayer is null.
     */
    private void updateSeekBar() {
        if (mediaPlayer != null) {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            // E.g. a 180000 ms song that reports position 180000 stores 0.
            if (totalDuration == currentDuration) {
                currentSongLength = 0;
            } else {
                currentSongLength = currentDuration;
            }
            // bindLayout and showSong set the bar's max to 100; onStopTrackingTouch turns a
            // progress value back into a position.
            final int progress = LauncherUtils.computePercentage(currentSongLength, totalDuration);
            // The tick may run off the UI thread, so view updates are posted to the activity. The
            // runnable reads currentSongLength when it runs, not when it is posted.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppState.themeConfig.getPlayerLayout().getSongEndTimeView().setText(LauncherUtils.formatDuration(totalDuration));
                    AppState.themeConfig.getPlayerLayout().getSongStartTimeView().setText(LauncherUtils.formatDuration(currentSongLength));
                    AppState.themeConfig.getPlayerLayout().getSeekBarView().setProgress(progress);
                }
            });
        }
    }

    /**
     * Loads a song into the player at the saved position without starting it and without asking
     * for audio focus, then shows its details and persists them. A null path falls back to the
     * first song from position 0. Errors, including an index outside the list, are printed, and
     * the steps after the failing one are skipped.
     */
    private void restoreSong(Context context1, int index, ArrayList<ShapeItem> adapter) {
        try {

            // An index outside adapter throws IndexOutOfBoundsException, which the catch below
            // prints.
            String filePath = adapter.get(index).getPath(); // extract song path
            if (filePath == null) {
                index = 0;
                currentSongLength = 0;
                filePath = adapter.get(0).getPath(); // extract song path
            }
            // MediaPlayer must be reset before setDataSource when it already holds a source, and
            // prepared before seekTo; prepare blocks until the file is ready.
            mediaPlayer.reset();//reset the player
            mediaPlayer.setDataSource(filePath); //preparing the player with a new source
            mediaPlayer.prepare();
            // Seeking to currentSongLength restores the position that pauseSong saved and
            // bindLayout read back.
            mediaPlayer.seekTo((int) currentSongLength);
            // update UI: album art and song title
            if (index < AppState.shapeList.size()) {
                loadAlbumArt(context1, AppState.shapeList.get(index).getAlbumId());
            }

            AppState.themeConfig.getPlayerLayout().getSongNameView().setText(adapter.get(index).getTitle());
            AppState.themeConfig.getPlayerLayout().getSingerNameView().setText(adapter.get(index).getArtist());
            updateSeekBar();
            preferences.edit().putString(AppState.songNameKey, adapter.get(index).getTitle()).apply();
            preferences.edit().putString(AppState.artistNameKey, adapter.get(index).getArtist()).apply();
            preferences.edit().putInt(AppState.songIndexKey, index).apply();
            // Every write of this flag in this class stores true; onCompletion reads it to choose
            // between advancing and reloading a paused song.
            preferences.edit().putBoolean(AppState.songCompletedKey, true).apply();
        } catch (IllegalArgumentException | IllegalStateException
                | IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays adapter[index] from currentSongLength once audio focus is granted. It then switches
     * the play icon to pause, shows the title, artist and art, starts the seek-bar tick and
     * persists the song. Callers set currentSongLength to 0 for a new song and leave it unchanged
     * to resume.
     */
    public void playSong(Context context1, int index, ArrayList<ShapeItem> adapter) {
        try {
            // Nothing below runs without focus, so a refused request leaves the previous state and
            // shows no message.
            if (getOnAudioFocus()) {

                String filePath = adapter.get(index).getPath(); // extract song path
                // A null path switches to the first song and restarts it from 0; the title, art
                // and persisted index then refer to song 0.
                if (filePath == null) {
                    currentSongLength = 0;
                    filePath = adapter.get(0).getPath(); // extract song path
                    index = 0;
                }
                mediaPlayer.reset();//reset the player
                mediaPlayer.setDataSource(filePath); //preparing the player with a new source
                mediaPlayer.prepare();
                // start runs before seekTo, so playback begins and then jumps to the saved
                // position.
                mediaPlayer.start();
                mediaPlayer.seekTo((int) currentSongLength);
                //Change play button icon to pause
                RelativeLayout temp = null;
                // The play button holds a RelativeLayout whose first child is the icon ImageView;
                // the icon is swapped only when that wrapper exists.
                if (AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0) != null) {
                    temp = (RelativeLayout) AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0);
                    if (temp != null) {
                        ((ImageView) temp.getChildAt(0)).setImageResource(R.drawable.pause);
                    }
                }
                // update UI: album art and song title
                if (index < AppState.shapeList.size()) {
                    loadAlbumArt(context1, AppState.shapeList.get(index).getAlbumId());
                }
                AppState.themeConfig.getPlayerLayout().getSongNameView().setText(adapter.get(index).getTitle());
                AppState.themeConfig.getPlayerLayout().getSingerNameView().setText(adapter.get(index).getArtist());

                // Starts the once-a-second refresh; pauseSong and a seek-bar drag stop it.
                startSongTimer();
                preferences.edit().putString(AppState.songNameKey, adapter.get(index).getTitle()).apply();
                preferences.edit().putString(AppState.artistNameKey, adapter.get(index).getArtist()).apply();
                // playSong persists the index itself, so callers that also store it write the same
                // value.
                preferences.edit().putInt(AppState.songIndexKey, index).apply();
                preferences.edit().putBoolean(AppState.songCompletedKey, true).apply();

                // The visualizer exists only when hasVisualizer was true at bindLayout.
                if (hasVisualizer) {
                    if (AppState.themeConfig.getPlayerLayout().getEqualizerView() != null) {
                        AppState.themeConfig.getPlayerLayout().getEqualizerView().setPlaying(true);
                    }
                }
            }

        } catch (IllegalArgumentException | IllegalStateException
                | IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * removeCallbacks drops every pending post of the runnable, so one call ends the tick however
     * many times it was started.
     */
    private void stopSongTimer() {
        songTimerHandler.removeCallbacks(songTimerRunnable);
    }

    /**
     * Saves the last ticked position under seekTimerKey, pauses the player and the visualizer,
     * stops the tick, shows the play icon and releases audio focus. The saved value is the one
     * updateSeekBar last wrote, so it can trail the real position by up to one tick.
     */
    public void pauseSong() {
        // bindLayout and the paused branch of onCompletion read this key back.
        preferences.edit().putInt(AppState.seekTimerKey, (int) currentSongLength).apply();
        mediaPlayer.pause();
        if (hasVisualizer) {
            if (AppState.themeConfig.getPlayerLayout().getEqualizerView() != null) {
                AppState.themeConfig.getPlayerLayout().getEqualizerView().setPlaying(false);
            }
        }
        // With the tick stopped, currentSongLength keeps the paused value until the next play or
        // seek.
        stopSongTimer();
        RelativeLayout temp;
        if (AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0) != null) {
            temp = (RelativeLayout) AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0);
            if (temp != null) {
                ((ImageView) temp.getChildAt(0)).setImageResource(R.drawable.play); //change button image to play image
            }
        }
        unRegOnAudioFocus();
    }

    /**
     * Runs when the player reaches the end of a song. Repeat is checked before shuffle, so repeat
     * wins when both are on. With neither, the next index plays; past the last song the index
     * wraps to 0 and that song is loaded paused. E.g. with 3 songs, finishing index 2 gives 3,
     * which fails the bound check, so song 0 is prepared, shown and paused.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {


        // An unset flag defaults to false, which takes the paused-reload branch.
        boolean songCompleted = preferences.getBoolean(AppState.songCompletedKey, false);
        if (songCompleted) {
            if (preferences.getBoolean(AppState.repeatKey, false)) {
                // repeat is on play same song again
                if (AppState.shapeList.size() > 0 && currentSongIndex < AppState.shapeList.size()) {
                    currentSongLength = 0;
                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                    // currentSongLength was cleared above, so the same song restarts from 0.
                    playSong(context.getApplicationContext(), currentSongIndex, AppState.shapeList);
                }
            } else if (preferences.getBoolean(AppState.shuffleKey, false)) {
                // shuffle is on - play a random song
                int count = AppState.shapeList.size();
                // The result is used only after the checks below place it inside the list.
                int num = LauncherUtils.randomInt(count);
                // A negative result skips the shuffle step and nothing plays.
                if (num >= 0) {
                    currentSongIndex = num;
                    currentSongLength = 0;
                    if (AppState.shapeList.size() > 0 && currentSongIndex < AppState.shapeList.size()) {
                        playSong(context.getApplicationContext(), currentSongIndex, AppState.shapeList);
                        preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                    }
                }
            } else {
                // no repeat or shuffle ON and the song completed - play next song
                currentSongIndex = currentSongIndex + 1;
                // currentSongIndex was advanced above, so the wrap branch has to reset it.
                if (currentSongIndex >= 0 && currentSongIndex < AppState.shapeList.size()) {
                    currentSongLength = 0;
                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                    playSong(context.getApplicationContext(), currentSongIndex, AppState.shapeList);
                } else {
                    // play the first song
                    currentSongIndex = 0;
                    currentSongLength = 0;
                    AppState.themeConfig.getPlayerLayout().getSeekBarView().setProgress(0);
                    if (currentSongIndex >= 0 && currentSongIndex < AppState.shapeList.size()) {
                        // prepareSong starts and immediately pauses the player; pauseSong then
                        // saves position 0 and releases focus.
                        prepareSong(context.getApplicationContext(), currentSongIndex, AppState.shapeList);
                        preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                        showSong(context, currentSongIndex, AppState.shapeList);
                        pauseSong();
                    }
                }
            }
        } else {
            // Reached only when songCompletedKey is false; the player is reloaded at the saved
            // position without playing.
            if (!mediaPlayer.isPlaying()) {
                // song is paused

                currentSongLength = preferences.getInt(AppState.seekTimerKey, 0);
                // The position comes from seekTimerKey, so the reload resumes where pauseSong left
                // off.
                if (currentSongIndex >= 0 && currentSongIndex < AppState.shapeList.size()) {
                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                    prepareSong(context.getApplicationContext(), currentSongIndex, AppState.shapeList);
                }
            }
        }
    }

    /**
     * Loads list[index] and leaves it paused at currentSongLength: it starts, seeks and pauses in
     * that order, then shows the play icon, title, artist and art and persists the song. An index
     * outside the list is not caught here and propagates to the caller, so callers check bounds
     * first.
     */
    private void prepareSong(Context context1, int index, ArrayList<ShapeItem> list) {
        try {
            if (list != null) {
                String filePath = list.get(index).getPath(); // extract song path
                if (filePath == null) {
                    // Unlike playSong and restoreSong, this fallback to the first song keeps
                    // currentSongLength.
                    currentSongLength = (int) currentSongLength;
                    filePath = list.get(0).getPath(); // extract song path
                    index = 0;
                }
                mediaPlayer.reset();//reset the player
                mediaPlayer.setDataSource(filePath); //preparing the player with a new source
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.seekTo((int) currentSongLength);
                // Pausing right after start and seek leaves a prepared, paused player; the play
                // button's playSong then reloads the same file and resumes at currentSongLength.
                mediaPlayer.pause();


                // An index outside AppState.shapeList throws here and falls back to the default
                // note icon.
                try {
                    loadAlbumArt(context1, AppState.shapeList.get(index).getAlbumId());

                } catch (Exception e) {
                    ((ImageView) ((RelativeLayout) AppState.themeConfig.getPlayerLayout().getAlbumButtonView().getChildAt(0)).getChildAt(0)).setImageResource(R.drawable.music_node);
                }

                ((ImageView) ((RelativeLayout) AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0)).getChildAt(0)).setImageResource(R.drawable.play);
                AppState.themeConfig.getPlayerLayout().getSongNameView().setText(list.get(index).getTitle());
                AppState.themeConfig.getPlayerLayout().getSingerNameView().setText(list.get(index).getArtist());
                preferences.edit().putString(AppState.songNameKey, list.get(index).getTitle()).apply();
                preferences.edit().putString(AppState.artistNameKey, list.get(index).getArtist()).apply();
                preferences.edit().putInt(AppState.songIndexKey, index).apply();
                preferences.edit().putBoolean(AppState.songCompletedKey, true).apply();
            }
        } catch (IllegalArgumentException | IllegalStateException
                | IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the first tick after 100 ms; the runnable then reschedules itself every second.
     */
    private void startSongTimer() {
        // update timer progress again
        songTimerHandler.postDelayed(songTimerRunnable, 100);
    }

    /**
     * Progress is applied only when the drag ends, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Stops the tick so it does not move the thumb while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        stopSongTimer();
    }

    /**
     * Converts the dropped progress into a position and seeks to it. On API 23 and up, a missing
     * storage read permission triggers the request instead, and no seek happens. A playing song
     * restarts the tick; a paused one gets a single refresh so the time labels and
     * currentSongLength match the new position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The storage check runs before every seek on API 23 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 23 is the request code the activity's permission result callback receives.
                ActivityCompat
                        .requestPermissions(activity, new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                23);

            } else {
                // The position passed to seekTo is computed from the bar progress and the song
                // duration by LauncherUtils.computeScaledValue.
                int totalDuration = mediaPlayer.getDuration();
                int seekValue = seekBar.getProgress();
                int currentPosition = LauncherUtils.computeScaledValue(seekValue, totalDuration);

                // forward or backward to certain seconds
                mediaPlayer.seekTo(currentPosition);

                // update timer progress again
                if (mediaPlayer.isPlaying()) {
                    startSongTimer();
                } else {
                    // A single refresh stores the new position in currentSongLength, so a later
                    // playSong resumes from the seek point.
                    updateSeekBar();
                }
            }
        } else {
            // The same seek steps run below API 23, where no runtime permission check is needed.
            int totalDuration = mediaPlayer.getDuration();
            int seekValue = seekBar.getProgress();
            int currentPosition = LauncherUtils.computeScaledValue(seekValue, totalDuration);

            // forward or backward to certain seconds
            mediaPlayer.seekTo(currentPosition);

            // update timer progress again
            if (mediaPlayer.isPlaying()) {
                startSongTimer();
            } else {
                updateSeekBar();
            }
        }
    }

    /**
     * Builds the player UI inside p_pl and wires it up. Order matters: the focus listener and
     * audio manager come first so playback can request focus; the shared song list is replaced and
     * the saved index and position are read before SongLoader starts. setSongsList, which creates
     * the list view, runs last. Calling bindLayout again keeps the existing MediaPlayer but builds
     * a new set of views.
     */
    public void bindLayout(final PlayerLayout p_pl) {
        // Only full and transient focus loss are handled, both by pausing a playing song; other
        // focus changes are ignored, so playback does not resume when focus returns.
        afChangeListener = new OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        //pause player
                        if (mediaPlayer.isPlaying()) {
                            pauseSong();
                        }

                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        //pause player
                        if (mediaPlayer.isPlaying()) {
                            pauseSong();
                        }
                        break;
                }
            }
        };

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && mediaPlayer != null && mediaPlayer.isPlaying()) {

            // Focus is requested here only while a song is already playing, and the result is
            // ignored. playSong requests it again and plays only if it is granted.
            audioManager.requestAudioFocus(afChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // Replaces the shared song list with a new empty one; SongLoader fills it, and the index
        // checks throughout this class read its current size.
        AppState.shapeList = new ArrayList<>();

        // get current song position
        currentSongIndex = preferences.getInt(AppState.songIndexKey, 0);
        // get restored song time
        currentSongLength = preferences.getInt(AppState.seekTimerKey, 0);

        // The player is created only once and keeps this object as its completion listener.
        if (mediaPlayer == null) {
            //Initialize the media player
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
        }

        // initialise UI widget
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View queryView = layoutInflater.inflate(R.layout.seekbar_layout, null);
        final SeekBar seekBar = (SeekBar) queryView.findViewById(R.id.songProgressBar);
        LinearLayout.LayoutParams lpSeekBar = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpSeekBar.weight = 1;
        seekBar.setLayoutParams(lpSeekBar);
        // Registering this object routes drag start and end to onStartTrackingTouch and
        // onStopTrackingTouch.
        seekBar.setOnSeekBarChangeListener(this); // Important
        seekBar.setProgress(0);
        // The 0 to 100 range matches the progress that updateSeekBar writes.
        seekBar.setMax(100);

        //Linear layout preparation
        RelativeLayout.LayoutParams lpPlayerLayout = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        p_pl.setLayoutParams(lpPlayerLayout);
        p_pl.setBackgroundColor(Color.DKGRAY);

        // These full-size RelativeLayouts and p_pl share one LayoutParams object.
        RelativeLayout playerBackLayout = new RelativeLayout(context);
        playerBackLayout.setLayoutParams(lpPlayerLayout);

        RelativeLayout playerLayout = new RelativeLayout(context);
        playerLayout.setLayoutParams(lpPlayerLayout);


        RelativeLayout albumLayout = new RelativeLayout(context);

        RelativeLayout controlLayout = new RelativeLayout(context);

        RelativeLayout timeLayout = new RelativeLayout(context);

        RelativeLayout seekLayout = new RelativeLayout(context);

        RelativeLayout infoLayout = new RelativeLayout(context);

        RelativeLayout shuffleLayout = new RelativeLayout(context);

        RelativeLayout repeatLayout = new RelativeLayout(context);

        // marque text - song_name
        TextView txtName = new TextView(context);
        txtName.setText(context.getResources().getString(R.string.Unknown));
        txtName.setMaxLines(1);
        // setSelected(true) lets a MARQUEE ellipsize scroll without focus, and the high repeat
        // limit keeps it scrolling.
        txtName.setMarqueeRepeatLimit(5000);
        txtName.setSelected(true);
        txtName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtName.setSingleLine(true);
        txtName.setGravity(Gravity.CENTER_VERTICAL);

        // marque text - artist_name
        TextView txtArtist = new TextView(context);
        txtArtist.setText(context.getResources().getString(R.string.Unknown));
        txtArtist.setMaxLines(1);
        txtArtist.setMarqueeRepeatLimit(5000);
        txtArtist.setSelected(true);
        txtArtist.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtArtist.setSingleLine(true);
        txtArtist.setGravity(Gravity.CENTER_VERTICAL);

        TextView duration = new TextView(context);

        TextView duration1 = new TextView(context);

        // add all layouts
        p_pl.addView(playerLayout);
        // playerBackLayout is added after playerLayout, so it is drawn above it.
        p_pl.addView(playerBackLayout);
        playerLayout.addView(albumLayout);
        playerLayout.addView(controlLayout);
        playerLayout.addView(timeLayout);
        playerLayout.addView(seekLayout);
        playerLayout.addView(infoLayout);
        playerLayout.addView(shuffleLayout);
        playerLayout.addView(repeatLayout);
        // equalizerLayout
        VisualizerView mVisualizerView = null;
        // The visualizer is added only when hasVisualizer is set; otherwise arrangeViews receives
        // null for it.
        if (hasVisualizer) {
            mVisualizerView = new VisualizerView(context, color);
            playerLayout.addView(mVisualizerView);
        }
        playerLayout.addView(txtName);
        playerLayout.addView(txtArtist);
        playerLayout.addView(duration);
        playerLayout.addView(duration1);
        playerLayout.addView(seekBar);
        p_pl.arrangeViews(playerLayout, albumLayout, controlLayout, timeLayout, seekLayout, txtName, txtArtist, duration, duration1, seekBar, infoLayout, shuffleLayout, repeatLayout, playerBackLayout, mVisualizerView);


        //play button
        p_pl.getPlayButtonView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(activity, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        23);

                    } else {
                        // Check if song is already playing
                        if (mediaPlayer.isPlaying()) {
                            pauseSong();
                        } else {
                            // Resume song
                            if (AppState.shapeList.size() > 0) {
                                playSong(context, currentSongIndex, AppState.shapeList);
                            } else {
                                // Nothing to resume
                                Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // Check if song is already playing
                    if (mediaPlayer.isPlaying()) {
                        pauseSong();
                    } else {
                        // Resume song
                        if (AppState.shapeList.size() > 0) {
                            playSong(context, currentSongIndex, AppState.shapeList);
                        } else {
                            // Nothing to resume
                            Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });

        //previousButton
        p_pl.getPreviousButtonView().setOnClickListener(new View.OnClickListener() {
            // With shuffle on, a random index plays from 0. Otherwise the index moves back by one,
            // e.g. index 4 becomes 3; at index 0 the Noprevioussongtoplay toast shows and nothing
            // wraps. This button requests AppState.storagePermissions rather than a single
            // permission.
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(activity, AppState.storagePermissions,
                                        23);
                    } else {
                        // Shuffle is used only with a non-empty list; with an empty list the else
                        // branch shows one of the toasts.
                        if (preferences.getBoolean(AppState.shuffleKey, false) && AppState.shapeList.size() > 0) {
                            // shuffle is on - play a random song
                            int count = AppState.shapeList.size();
                            int num = LauncherUtils.randomInt(count);
                            // This bound lets num equal the size, but the inner check below keeps
                            // that value from reaching playSong.
                            if (num <= AppState.shapeList.size() && num >= 0) {
                                currentSongIndex = num;
                                currentSongLength = 0;
                                if (AppState.shapeList.size() > 0 && currentSongIndex < AppState.shapeList.size()) {
                                    playSong(context, currentSongIndex, AppState.shapeList);
                                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                                }
                            }
                        } else {
                            // get the previous song index
                            if (currentSongIndex - 1 >= 0) {
                                if (AppState.shapeList.size() > 0) {
                                    currentSongIndex = currentSongIndex - 1;
                                    currentSongLength = 0;
                                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                                    playSong(context, currentSongIndex, AppState.shapeList);
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.Noprevioussongtoplay), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    if (preferences.getBoolean(AppState.shuffleKey, false) && AppState.shapeList.size() > 0) {
                        // shuffle is on - play a random song
                        int count = AppState.shapeList.size();
                        int num = LauncherUtils.randomInt(count);
                        if (num <= AppState.shapeList.size() && num >= 0) {
                            currentSongIndex = num;
                            currentSongLength = 0;
                            if (AppState.shapeList.size() > 0 && currentSongIndex < AppState.shapeList.size()) {
                                playSong(context, currentSongIndex, AppState.shapeList);
                                preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                            }
                        }
                    } else {
                        // get the previous song index
                        if (currentSongIndex - 1 >= 0) {
                            if (AppState.shapeList.size() > 0) {
                                currentSongIndex = currentSongIndex - 1;
                                currentSongLength = 0;
                                preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                                playSong(context, currentSongIndex, AppState.shapeList);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.Noprevioussongtoplay), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        //nextButton
        p_pl.getNextButtonView().setOnClickListener(new View.OnClickListener() {
            // Shuffle plays a random index from 0, and playSong stores it. Otherwise the index
            // advances and wraps to 0 after the last song: e.g. with 5 songs at index 4, 4 + 1 = 5
            // is not below 5, so song 0 plays.
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(activity, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        23);
                    } else {
                        if (preferences.getBoolean(AppState.shuffleKey, false) && AppState.shapeList.size() > 0) {
                            // shuffle is on - play a random song
                            int count = AppState.shapeList.size();
                            int num = LauncherUtils.randomInt(count);
                            if (num <= AppState.shapeList.size() && num >= 0) {
                                currentSongIndex = num;
                                currentSongLength = 0;
                                if (AppState.shapeList.size() > 0 && currentSongIndex < AppState.shapeList.size()) {
                                    playSong(context, currentSongIndex, AppState.shapeList);
                                }
                            }

                        } else {
                            // check for next song is there or not
                            if (currentSongIndex + 1 < AppState.shapeList.size()) {
                                currentSongIndex = currentSongIndex + 1;
                                currentSongLength = 0;
                                if (AppState.shapeList.size() > 0 && currentSongIndex >= 0) {
                                    playSong(context, currentSongIndex, AppState.shapeList);
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // play first song
                                if (AppState.shapeList.size() > 0) {
                                    currentSongIndex = 0;
                                    currentSongLength = 0;
                                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                                    playSong(context, currentSongIndex, AppState.shapeList);
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                } else {
                    if (preferences.getBoolean(AppState.shuffleKey, false) && AppState.shapeList.size() > 0) {
                        // shuffle is on - play a random song
                        int count = AppState.shapeList.size();
                        int num = LauncherUtils.randomInt(count);
                        if (num <= AppState.shapeList.size() && num >= 0) {
                            currentSongIndex = num;
                            currentSongLength = 0;
                            if (AppState.shapeList.size() > 0 && currentSongIndex < AppState.shapeList.size()) {
                                playSong(context, currentSongIndex, AppState.shapeList);
                            }
                        }

                    } else {
                        // check for next song is there or not
                        if (currentSongIndex + 1 < AppState.shapeList.size()) {
                            currentSongIndex = currentSongIndex + 1;
                            currentSongLength = 0;
                            if (AppState.shapeList.size() > 0 && currentSongIndex >= 0) {
                                playSong(context, currentSongIndex, AppState.shapeList);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // play first song
                            if (AppState.shapeList.size() > 0) {
                                currentSongIndex = 0;
                                currentSongLength = 0;
                                preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                                playSong(context, currentSongIndex, AppState.shapeList);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

        //songListButton
        p_pl.getSongsListButtonView().setOnClickListener(new View.OnClickListener() {
            // A stored MUSIC_PLAYER_SELECTED of "default" shows the built-in list panel, but only
            // with storage permission; any other value is passed to
            // LauncherUtils.launchAppWithLockCheck instead.
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(activity, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        23);
                    } else {
                        // The setting is read on each tap, so a change applies without rebinding.
                        String install_time2 = preferences.getString("MUSIC_PLAYER_SELECTED", "default");
                        // default music player
                        if ("default".equals(install_time2)) {
                            // if permission not allowed then it`s not work
                            if (ContextCompat.checkSelfPermission(context,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                p_pl.getMusicSongListBackView().setVisibility(View.VISIBLE);
                            } else {
                                p_pl.getMusicSongListBackView().setVisibility(View.GONE);
                            }
                        } else {
                            LauncherUtils.launchAppWithLockCheck(context, activity, install_time2, "", null);
                        }
                    }
                } else {
                    // Below API 23 the same choice is made, and the header text's visibility is
                    // set along with the panel's.
                    String install_time2 = preferences.getString("MUSIC_PLAYER_SELECTED", "default");
                    // default music player
                    if ("default".equals(install_time2)) {
                        // if permission not allowed then it`s not work
                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            AppState.themeConfig.getPlayerLayout().getMusicSongListBackView().setVisibility(View.VISIBLE);
                            textViewAllSongs.setVisibility(View.VISIBLE);
                        } else {
                            AppState.themeConfig.getPlayerLayout().getMusicSongListBackView().setVisibility(View.GONE);
                            textViewAllSongs.setVisibility(View.GONE);
                        }
                    } else {
                        LauncherUtils.launchAppWithLockCheck(context, activity, install_time2, "", null);
                    }

                }
            }
        });

        // Both icons start as the stored flags say, tinted as the taps below tint them.
        ((ImageView) p_pl.getShuffleButtonView().getChildAt(0)).setColorFilter(preferences.getBoolean(AppState.shuffleKey, false)
                ? Color.parseColor("#" + AppState.themeConfig.getThemeColor()) : Color.WHITE);
        ((ImageView) p_pl.getRepeatButtonView().getChildAt(0)).setColorFilter(preferences.getBoolean(AppState.repeatKey, false)
                ? Color.parseColor("#" + AppState.themeConfig.getThemeColor()) : Color.WHITE);

        // shuffleButton
        p_pl.getShuffleButtonView().setOnClickListener(new View.OnClickListener() {
            // Flips shuffleKey and tints the icon with the theme color when on and white when off.
            // onCompletion and the previous and next buttons read the flag when they run, so the
            // change applies from the next song change.
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean(AppState.shuffleKey, false)) {
                    ((ImageView) p_pl.getShuffleButtonView().getChildAt(0)).setColorFilter(Color.WHITE);
                    preferences.edit().putBoolean(AppState.shuffleKey, false).apply();

                } else {
                    ((ImageView) p_pl.getShuffleButtonView().getChildAt(0)).setColorFilter(Color.parseColor("#" + AppState.themeConfig.getThemeColor()));
                    preferences.edit().putBoolean(AppState.shuffleKey, true).apply();
                }
            }
        });

        // Repeat
        p_pl.getRepeatButtonView().setOnClickListener(new View.OnClickListener() {
            // The same toggle for repeatKey; only onCompletion reads it, so repeat affects
            // automatic advance but not the next and previous buttons.
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean(AppState.repeatKey, false)) {
                    ((ImageView) p_pl.getRepeatButtonView().getChildAt(0)).setColorFilter(Color.WHITE);
                    preferences.edit().putBoolean(AppState.repeatKey, false).apply();
                } else {
                    ((ImageView) p_pl.getRepeatButtonView().getChildAt(0)).setColorFilter(Color.parseColor("#" + AppState.themeConfig.getThemeColor()));
                    preferences.edit().putBoolean(AppState.repeatKey, true).apply();
                }
            }
        });

        // On API 23 and up, songs load only with storage read permission; below that, permissions
        // are granted at install time and loading always starts.
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // execute runs onPreExecute on this thread before returning, so a playing song is
                // paused and the shared list cleared before setSongsList runs.
                new SongLoader(context, AppState.themeConfig.getThemeColor()).execute();
            }
        } else {
            new SongLoader(context, AppState.themeConfig.getThemeColor()).execute();
        }

        // Creates listView and emptyTextView, which SongLoader.onPostExecute fills after checking
        // them for null.
        setSongsList(color, p_pl, widthSongList, heightSongList);
    }

    /**
     * Shows circular cover art for album_id in the album button's icon, read through the content
     * resolver. A null bitmap, a missing file, running out of memory or any other exception shows
     * the default note icon instead, and the stream is closed in every case.
     */
    private void loadAlbumArt(Context context, long album_id) {
        RelativeLayout temp = null;
        ImageView imageView = null;
        // The album button holds a RelativeLayout whose first child is the ImageView; without them
        // nothing is drawn.
        if (AppState.themeConfig.getPlayerLayout().getAlbumButtonView().getChildAt(0) != null) {
            temp = (RelativeLayout) AppState.themeConfig.getPlayerLayout().getAlbumButtonView().getChildAt(0);
        }

        if (temp != null) {
            imageView = (ImageView) temp.getChildAt(0);
        }

        InputStream is = null;
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch below to reach
        // the fallback.
        try {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            // withAppendedId adds album_id as the last path segment, e.g. id 42 adds the segment
            // 42.
            Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, album_id);

            is = context.getContentResolver().openInputStream(
                    albumArtUri);
            // decodeStream returns null for data it cannot decode, which takes the same fallback
            // as a missing file.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap != null) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                // setCircular crops the cover to a circle.
                drawable.setCircular(true);
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            } else {
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.music_node);
                }
            }

        } catch (FileNotFoundException exception) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.music_node);
            }
        } catch (OutOfMemoryError error) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.music_node);
            }
        } catch (Exception ex) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.music_node);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Shows list[index] without touching playback: title, artist and art, a play or pause icon
     * that matches the player's state, and a bar reset and then refreshed from the player.
     * Persists the title and artist but not the index. An empty list or an index at or past the
     * end does nothing.
     */
    private void showSong(Context context1, int index, ArrayList<ShapeItem> list) {
        try {
            if (list != null && list.size() > 0) {
                if (index < list.size()) {
                    AppState.themeConfig.getPlayerLayout().getSongNameView().setText(list.get(index).getTitle());
                    AppState.themeConfig.getPlayerLayout().getSingerNameView().setText(list.get(index).getArtist());
                    preferences.edit().putString(AppState.songNameKey, list.get(index).getTitle()).apply();
                    preferences.edit().putString(AppState.artistNameKey, list.get(index).getArtist()).apply();
                    loadAlbumArt(context1, AppState.shapeList.get(index).getAlbumId());

                    // The icon follows the player's real state, so showing one song while another
                    // plays keeps the pause icon.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        RelativeLayout temp = null;
                        if (AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0) != null) {
                            temp = (RelativeLayout) AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0);
                        }
                        if (temp != null) {
                            ((ImageView) temp.getChildAt(0)).setImageResource(R.drawable.pause);
                        }
                    } else {
                        if (AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0) != null) {
                            RelativeLayout temp = (RelativeLayout) AppState.themeConfig.getPlayerLayout().getPlayButtonView().getChildAt(0);
                            if (temp != null) {
                                ((ImageView) temp.getChildAt(0)).setImageResource(R.drawable.play);
                            }
                        }
                    }
                    // Resetting to 0 with max 100 first means the bar still shows 0 when
                    // updateSeekBar finds no player.
                    AppState.themeConfig.getPlayerLayout().getSeekBarView().setProgress(0);
                    AppState.themeConfig.getPlayerLayout().getSeekBarView().setMax(100);
                    updateSeekBar();
                }
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every audio entry from MediaStore on a worker thread into AppState.shapeList, then
     * fills the list view on the UI thread, shows the current song and loads it paused at the
     * saved position. Its color and context fields shadow the outer ones.
     */
    public class SongLoader extends AsyncTask<Void, Void, Void> {

        String color;
        Context context;

        public SongLoader(Context context, String color) {
            this.context = context;
            this.color = color;

            Log.d("Song", "3 stopage");

        }

        /**
         * A playing song is paused, which saves its position, before the shared list is cleared.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            if (mediaPlayer != null && mediaPlayer.isPlaying() == true) {
                pauseSong();
            }
            AppState.shapeList.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null projection returns all columns. Rows are sorted by title ascending, so list
            // positions and stored indexes follow that order.
            ContentResolver contentResolver = context.getContentResolver();
            Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
            Cursor songCursor = contentResolver.query(songUri, null, null, null, sortOrder);

            // A null cursor or one with no rows leaves the list empty, and onPostExecute then
            // shows emptyTextView.
            if (songCursor != null && songCursor.moveToFirst()) {
                int songTitle = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.TITLE);
                int songID = songCursor.getColumnIndex
                        (MediaStore.Audio.Media._ID);
                int songArtist = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.ARTIST);
                int songDuration = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.DURATION);
                int songPath = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.DATA);
                int songAlbumName = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.ALBUM);
                int songAlbumId = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.ALBUM_ID);
                int songAlbumKey = songCursor.getColumnIndex
                        (MediaStore.Audio.Media.ALBUM_KEY);

                do {
                    long currentID = songCursor.getLong(songID);
                    String currentTitle = songCursor.getString(songTitle);
                    String currentArtist = songCursor.getString(songArtist);
                    String currentDuration = songCursor.getString(songDuration);
                    String currentPath = songCursor.getString(songPath);
                    String currentAlbumName = songCursor.getString(songAlbumName);
                    long currentAlbumId = songCursor.getLong(songAlbumId);
                    String currentAlbumKey = songCursor.getString(songAlbumKey);

                    // Takes the title's first letter, upper-cased: "hello" gives "H", and a null
                    // or empty title gives "Z". Anything outside A to Z becomes "#" below, e.g. "9
                    // lives" gives "#".
                    String firstChar;
                    if (currentTitle != null && currentTitle.length() >= 2) {
                        firstChar = currentTitle.substring(0, 1).toUpperCase();
                    } else if (currentTitle != null && currentTitle.length() == 1) {
                        firstChar = currentTitle.toUpperCase();
                    } else {
                        firstChar = "Z";
                    }
                    // Duration is kept as the string the cursor returns.
                    ShapeItem item = new ShapeItem();
                    item.setId(currentID);
                    item.setAlbumId(currentAlbumId);
                    item.setTitle((currentTitle));
                    item.setArtist((currentArtist));
                    item.setDuration((currentDuration));
                    item.setPath((currentPath));
                    item.setAlbumName((currentAlbumName));

                    if (firstChar.matches("[A-Z]")) {
                        item.setFirstLetter((firstChar).toUpperCase());
                    } else {
                        item.setFirstLetter(("#"));
                    }


                    // Items are added on the worker thread; onPreExecute cleared the list on the
                    // calling thread first.
                    AppState.shapeList.add(item);

                }
                while (songCursor.moveToNext());

            }
            if (songCursor != null) {
                songCursor.close();
            }


            return null;
        }

        /**
         * Runs on the UI thread. With songs, it attaches a SongAdapter, shows the current song and
         * persists the index; with none, it shows the empty text. It then sets the row click
         * handler and, when there are songs, loads the current song paused at the saved position
         * through restoreSong.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            //Enrolling the data to the list view attached to songs list

            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            if (AppState.shapeList.size() > 0 && listView != null) {
                emptyTextView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                SongAdapter adapter = new SongAdapter(AppState.shapeList, context, this.color, typeface);
                listView.setAdapter(adapter);

                // update the shown song
                if (currentSongIndex < AppState.shapeList.size()) {
                    showSong(context, currentSongIndex, AppState.shapeList);
                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                    loadAlbumArt(context, AppState.shapeList.get(currentSongIndex).getAlbumId());
                } else {
                    // E.g. a saved index of 12 with only 10 songs reaches this branch and becomes
                    // 0.
                    currentSongIndex = 0;
                    showSong(context, currentSongIndex, AppState.shapeList);
                    preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                    loadAlbumArt(context, AppState.shapeList.get(currentSongIndex).getAlbumId());
                }

            } else {
                // The list view stays visible under the centered empty text.
                if (emptyTextView != null && listView != null) {
                    listView.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            }

            //Click Event of the listview item
            if (listView != null) {
                // Tapping a row plays it from the start and hides the list panel; the row position
                // is used directly as the index into AppState.shapeList.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
                        // play that song
                        currentSongLength = 0;
                        currentSongIndex = which;
                        preferences.edit().putInt(AppState.songIndexKey, currentSongIndex).apply();
                        playSong(context, which, AppState.shapeList);
                        AppState.themeConfig.getPlayerLayout().getMusicSongListBackView().setVisibility(View.GONE);
                    }
                });
            }
            Log.d("Song", "4 stopage" + AppState.shapeList.size());
            if (AppState.shapeList.size() > 0) {
                // MusicPlayer.this.context reaches the outer context, which this class's own field
                // shadows. restoreSong prepares the song without starting it, so finishing the
                // load does not start playback.
                restoreSong(MusicPlayer.this.context, currentSongIndex, AppState.shapeList);
            }

        }
    }
}
