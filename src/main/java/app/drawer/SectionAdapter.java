/*
 * Drives the outer drawer list, in which each item is one section: a title above a nested
 * RecyclerView of that section's apps. Each section is a map with a title under "SECTION_ALPHABET"
 * and a List<LockItem> under "SECTION_LIST". createSectionLayout builds the title and the nested
 * list and sets a grid layout manager with four columns in "GRID_TYPE" mode or one column
 * otherwise. On each bind, a new AppGridAdapter is created for the section's apps with the same
 * dimensions, typeface and preferences this adapter was given.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;
import app.lock.model.LockItem;

import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    /**
     * The keys under which each section map must hold its title and its app list.
     */
    private final String sectionAlphabetKey = "SECTION_ALPHABET";
    private final String sectionListKey = "SECTION_LIST";
    private final Context context;
    private final Activity activity;
    private List<HashMap<String, Object>> sections;
    private int screenWidth;
    private int screenHeight;
    private String tagPrefix;
    private SharedPreferences preferences;
    private Typeface typeface;
    private String layoutType;
    private int itemWidth;
    private int iconWidth;
    private int textSize;
    private int itemHeight;
    private int iconSize;
    private int padding;
    private int iconHeight;
    private String label;

    public SectionAdapter(Context context, Activity activity, List<HashMap<String, Object>> sections, int screenWidth, int screenHeight, String tagPrefix, SharedPreferences preferences, Typeface typeface, String layoutType, int itemWidth, int textSize, int itemHeight, int iconSize, int padding, String label, int iconWidth, int iconHeight) {
        this.context = context;
        this.activity = activity;
        this.sections = sections;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.tagPrefix = tagPrefix;
        this.preferences = preferences;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.itemWidth = itemWidth;
        this.textSize = textSize;
        this.itemHeight = itemHeight;
        this.iconSize = iconSize;
        this.padding = padding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.label = label;
    }

    private LinearLayout createSectionLayout() {
        int gridPadding = screenWidth / 100;
        LinearLayout sectionLayout = new LinearLayout(context);
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sectionLayout.setLayoutParams(sectionParams);
        sectionLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textViewTitle = new TextView(context);

        LinearLayout.LayoutParams paramsTextViewTittle = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is indented by a quarter of the icon width, with four grid paddings above and
        // below it; a width of 1080 gives 40 pixels.
        paramsTextViewTittle.setMargins(iconWidth / 4, 4 * gridPadding, gridPadding, 4 * gridPadding);

        textViewTitle.setLayoutParams(paramsTextViewTittle);
        textViewTitle.setGravity(Gravity.CENTER_VERTICAL);
        textViewTitle.setTextColor(Color.WHITE);
        textViewTitle.setTypeface(typeface);
        // The title's size and typeface come from AppState.themeConfig, not from this adapter's
        // textSize.
        LauncherUtils.styleLabel(textViewTitle, 18, AppState.themeConfig.getTextSize(), "FFFFFF", AppState.themeConfig.getTypeface(), Typeface.NORMAL);

        sectionLayout.addView(textViewTitle);

        RecyclerView recyclerViewSection = new RecyclerView(context);
        if ("GRID_TYPE".equals(layoutType)) {

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            recyclerViewSection.setLayoutParams(layoutParams1);
            sectionLayout.addView(recyclerViewSection);

            // Four columns in grid mode; the manager is typed as LinearLayoutManager, so
            // WrapContentGridLayoutManager must extend it.
            LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 4);

            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerViewSection.setLayoutManager(layoutManager);


        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            recyclerViewSection.setLayoutParams(layoutParams2);

            sectionLayout.addView(recyclerViewSection);
            // List mode uses the same manager with a single column, which gives one app per row.
            LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 1);

            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerViewSection.setLayoutManager(layoutManager);

        }
        return sectionLayout;
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView appGrid;

        SectionViewHolder(LinearLayout sectionLayout) {
            super(sectionLayout);
            // The child order must match createSectionLayout: the title first, then the nested
            // list.
            titleView = (TextView) sectionLayout.getChildAt(0);
            appGrid = (RecyclerView) sectionLayout.getChildAt(1);
        }
    }


    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // The index from getAdapterPosition() is bounds-checked, so an out-of-range holder is left
        // unbound.
        int i = holder.getAdapterPosition();

        if (sections != null && i >= 0 && i < sections.size()) {
            HashMap<String, Object> map = sections.get(i);
            // The unchecked cast requires "SECTION_LIST" to hold a List<LockItem>.
            List<LockItem> appSection = (List<LockItem>) map.get(sectionListKey);
            String sectionAlphabet = (String) map.get(sectionAlphabetKey);

            holder.titleView.setText(sectionAlphabet);

            AppGridAdapter appGridAdapter;
            // Any non-grid layoutType is passed on as "LIST_TYPE"; AppGridAdapter itself only
            // tests for "GRID_TYPE".
            if ("GRID_TYPE".equals(layoutType)) {
                appGridAdapter = new AppGridAdapter(context, activity, appSection, screenWidth, screenHeight, tagPrefix, preferences, typeface, "GRID_TYPE", itemWidth, textSize, itemHeight, iconSize, padding, label, iconWidth, iconHeight);

            } else {
                appGridAdapter = new AppGridAdapter(context, activity, appSection, screenWidth, screenHeight, tagPrefix, preferences, typeface, "LIST_TYPE", itemWidth, textSize, itemHeight, iconSize, padding, label, iconWidth, iconHeight);

            }

            // A fresh adapter replaces the nested list's previous one on every bind, so a recycled
            // section shows only its new apps.
            holder.appGrid.setAdapter(appGridAdapter);
        }
    }


    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = createSectionLayout();
        return new SectionViewHolder(linearLayout);
    }


    @Override
    public int getItemCount() {
        // One item per section map in the list.
        return sections.size();
    }
}
