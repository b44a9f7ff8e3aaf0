/*
 * Each row is built in code as a vertical pair: a heading TextView above a nested RecyclerView
 * with a grid columns wide. The holder keeps both views. Binding sets the heading and gives the
 * nested grid a new AppGridAdapter over that section's list, passing the section id as the last
 * argument. Constructor values are stored once and shared by every row.
 */
package launcher.grid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LauncherUtils;

import java.util.List;

/**
 * The start menu's section list (HomeLayout.buildSectionList): each row is a section heading over
 * a grid of that section's apps (AppGridAdapter, whose display mode is the section number).
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    private final List<AppSection> sections;
    /**
     * The row and grid width in pixels, applied instead of the parent's width.
     */
    private final int width;
    private final Context context;
    private final Activity activity;
    private final int screenWidth;
    private final int screenHeight;
    private final String themeColor;
    private final SharedPreferences prefs;
    private final Typeface typeface;
    private final String textColor;
    private final int textSize;
    private final int iconHeight;
    private final int padding;
    private final int columns;
    private final int spacing;

    public SectionAdapter(List<AppSection> sections, int width, Context context, Activity activity, int screenWidth, int screenHeight,
                          String themeColor, SharedPreferences prefs, Typeface typeface, String textColor, int textSize,
                          int iconWidth, int iconHeight, int padding, int columns, int rows, int spacing) {
        this.sections = sections;
        this.width = width;
        this.context = context;
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.themeColor = themeColor;
        this.prefs = prefs;
        this.typeface = typeface;
        this.textColor = textColor;
        this.textSize = textSize;
        this.iconHeight = iconHeight;
        this.padding = padding;
        this.columns = columns;
        this.spacing = spacing;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setPadding(padding, padding, padding, padding / 2);
        LauncherUtils.styleLabel(title, 14, textSize, textColor, typeface, Typeface.NORMAL);
        row.addView(title);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column count is fixed at construction, so every section uses the same number of
        // columns.
        grid.setLayoutManager(new GridLayoutManager(context, columns));
        row.addView(grid);
        return new SectionViewHolder(row, title, grid);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        AppSection section = sections.get(position);
        holder.title.setText(section.getTitle());
        // A new adapter is made on every bind, so a recycled row shows the new section's apps. The
        // section's own list is passed, not a copy.
        holder.grid.setAdapter(new AppGridAdapter(section.getApps(), context, activity, screenWidth, screenHeight, themeColor, prefs,
                typeface, textSize, padding, iconHeight, columns, null, spacing, 0, section.getId()));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Holds the heading and grid made in onCreateViewHolder, so binding needs no view lookups.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView grid;

        SectionViewHolder(LinearLayout row, TextView title, RecyclerView grid) {
            super(row);
            this.title = title;
            this.grid = grid;
        }
    }
}
