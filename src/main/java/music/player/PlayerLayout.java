/*
 * Sizes and positions the music player's views on a grid worked out from the given width and
 * height, then keeps references to them for MusicPlayer. MusicPlayer creates most of the views and
 * passes them to arrangeViews, which also creates the previous, next, song list and play buttons
 * itself. The getters return non-null views only after that call. Row height is a fraction of the
 * height and column width a sixth of the width, and every view is placed by absolute pixel offset
 * rather than by layout rules.
 */
package music.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.computerlauncher.R;

/**
 * The home page's music player view. MusicPlayer.bindLayout builds the player's views into it;
 * arrangeViews places them in rows (album art with song name and singer; start time, seek bar and
 * end time; shuffle, previous, play, next, repeat and song list buttons; the equalizer) of the
 * given size, and the getters hand them back to MusicPlayer.
 */
public class PlayerLayout extends RelativeLayout {
    /**
     * Pixel size given at construction; arrangeViews divides it into rows and columns.
     */
    private int width, height;
    private RelativeLayout musicSongListBackView, albumButtonView, playButtonView, shuffleButtonView, repeatButtonView;
    private TextView songNameView, singerNameView, songStartTimeView, songEndTimeView;
    private TextView previousButtonView, nextButtonView, songsListButtonView;
    private SeekBar seekBarView;
    private VisualizerView equalizerView;

    public PlayerLayout(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    /**
     * Places the views MusicPlayer made and adds the album art, play, previous, next and song
     * list buttons. The album and play buttons hold a RelativeLayout holding an ImageView, and the
     * shuffle and repeat layouts an ImageView, as MusicPlayer reads them.
     */
    public void arrangeViews(RelativeLayout playerLayout, RelativeLayout albumLayout, RelativeLayout controlLayout,
                             RelativeLayout timeLayout, RelativeLayout seekLayout, TextView txtName, TextView txtArtist,
                             TextView startTime, TextView endTime, SeekBar seekBar, RelativeLayout infoLayout,
                             RelativeLayout shuffleLayout, RelativeLayout repeatLayout, RelativeLayout playerBackLayout,
                             VisualizerView visualizer) {
        // Row height: two rows for the album block, one each for time and controls, and one more
        // for the equalizer when there is one. Example: height 500 with a visualizer gives unit
        // 100, so the rows start at y 0, 200, 300 and 400; without a visualizer, height 400 also
        // gives unit 100.
        int unit = height / (visualizer != null ? 5 : 4);
        // Six control slots across. Example: width 600 gives 100 px per slot, so shuffle sits at
        // 0, previous at 100, play at 200, next at 300, repeat at 400 and song list at 500.
        int column = width / 6;

        // Row 1: album art, song name over singer
        place(albumLayout, 0, 0, 2 * unit, 2 * unit);
        albumLayout.addView(wrapImage(R.drawable.music_node, 2 * unit));
        place(infoLayout, 2 * unit, 0, width - 2 * unit, 2 * unit);
        // The 20 px offset keeps the text clear of the album art; the name and the singer each
        // take one row of the two-row block.
        place(txtName, 2 * unit + 20, 0, width - 2 * unit - 20, unit);
        place(txtArtist, 2 * unit + 20, unit, width - 2 * unit - 20, unit);
        txtName.setTextColor(Color.WHITE);
        txtArtist.setTextColor(Color.LTGRAY);

        // Row 2: start time, seek bar, end time
        place(timeLayout, 0, 2 * unit, width, unit);
        place(startTime, 0, 2 * unit, column, unit);
        place(seekLayout, column, 2 * unit, width - 2 * column, unit);
        place(seekBar, column, 2 * unit, width - 2 * column, unit);
        place(endTime, width - column, 2 * unit, column, unit);
        for (TextView time : new TextView[]{startTime, endTime}) {
            time.setGravity(Gravity.CENTER);
            time.setTextColor(Color.WHITE);
        }

        // Row 3: shuffle, previous, play, next, repeat, song list
        place(controlLayout, 0, 3 * unit, width, unit);
        // Icons are square and fit both the slot width and the row height. Example: column 100 and
        // unit 80 give side 80, and the offsets below centre the icon at x 10, y 0 inside its
        // toggle.
        int side = Math.min(column, unit);
        for (RelativeLayout toggle : new RelativeLayout[]{shuffleLayout, repeatLayout}) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(toggle == shuffleLayout ? R.drawable.shuffle : R.drawable.repeat);
            place(icon, (column - side) / 2, (unit - side) / 2, side, side);
            toggle.addView(icon);
        }
        place(shuffleLayout, 0, 3 * unit, column, unit);
        place(repeatLayout, 4 * column, 3 * unit, column, unit);
        // These buttons are added to controlLayout, so their y is 0 within it and x counts slots
        // from its left edge.
        previousButtonView = wordButton(controlLayout, R.string.music_previous, column, column, unit);
        playButtonView = new RelativeLayout(getContext());
        place(playButtonView, 2 * column, 0, column, unit);
        playButtonView.addView(wrapImage(R.drawable.play, side));
        controlLayout.addView(playButtonView);
        nextButtonView = wordButton(controlLayout, R.string.music_next, 3 * column, column, unit);
        songsListButtonView = wordButton(controlLayout, R.string.music_songs, 5 * column, column, unit);

        // Row 4: equalizer
        if (visualizer != null) {
            place(visualizer, 0, 4 * unit, width, unit);
        }

        // References are stored only at the end, so every getter returns null until arrangeViews
        // has run.
        musicSongListBackView = playerBackLayout;
        albumButtonView = albumLayout;
        shuffleButtonView = shuffleLayout;
        repeatButtonView = repeatLayout;
        songNameView = txtName;
        singerNameView = txtArtist;
        songStartTimeView = startTime;
        songEndTimeView = endTime;
        seekBarView = seekBar;
        equalizerView = visualizer;
    }

    /**
     * Replaces the view's layout params with a fixed w by h size and no rules. The view therefore
     * sits at its parent's top-left, and setX/setY shift it to x, y in pixels.
     */
    private void place(View view, int x, int y, int w, int h) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        view.setX(x);
        view.setY(y);
    }

    /**
     * A RelativeLayout holding a square ImageView of the given side.
     */
    private RelativeLayout wrapImage(int drawable, int side) {
        RelativeLayout holder = new RelativeLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawable);
        image.setLayoutParams(new RelativeLayout.LayoutParams(side, side));
        holder.addView(image);
        return holder;
    }

    /**
     * Creates a centred white text button of width w and height h at x along the top of parent,
     * adds it to parent and returns it for the caller to keep.
     */
    private TextView wordButton(RelativeLayout parent, int text, int x, int w, int h) {
        TextView button = new TextView(getContext());
        place(button, x, 0, w, h);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        parent.addView(button);
        return button;
    }

    public RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    public TextView getSongNameView() {
        return songNameView;
    }

    public TextView getSingerNameView() {
        return singerNameView;
    }

    public SeekBar getSeekBarView() {
        return seekBarView;
    }

    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    public RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    public RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    public View getPreviousButtonView() {
        return previousButtonView;
    }

    public View getNextButtonView() {
        return nextButtonView;
    }

    public View getSongsListButtonView() {
        return songsListButtonView;
    }

    public VisualizerView getEqualizerView() {
        return equalizerView;
    }
}
