/*
 * Feeds the player's song list from a list of ShapeItem. The count and items come straight from
 * that list, item ids are the row positions, and each row is built in code with a letter badge and
 * a single-line title in the given typeface.
 */
package music.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the player's song list: each song's first letter in a round badge of the theme colour,
 * then its title.
 */
public class SongAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so changes to it show in the list once the list
     * view is notified.
     */
    private ArrayList<ShapeItem> songs;
    private Context context;
    private String color;
    private Typeface typeface;

    public SongAdapter(ArrayList<ShapeItem> songs, Context context, String color, Typeface typeface) {
        this.songs = songs;
        this.context = context;
        this.color = color;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call; convertView is not reused.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(20, 20, 20, 20);

        TextView letter = new TextView(context);
        letter.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
        letter.setGravity(Gravity.CENTER);
        letter.setTextColor(Color.WHITE);
        letter.setText(songs.get(position).getFirstLetter());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // color must be a hex colour without the leading #, with six or eight digits, or
        // parseColor throws IllegalArgumentException.
        shape.setColor(Color.parseColor("#" + color));
        letter.setBackground(shape);
        row.addView(letter);

        TextView title = new TextView(context);
        title.setPadding(20, 0, 0, 0);
        title.setSingleLine(true);
        title.setTextColor(Color.BLACK);
        title.setTypeface(typeface);
        title.setText(songs.get(position).getTitle());
        row.addView(title);
        return row;
    }
}
