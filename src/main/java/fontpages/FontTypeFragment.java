/*
 * Builds a scrolling list of rows, each a label drawn in its own typeface plus a check mark, from
 * five package-private hooks that a subclass can override to list other choices. onCreateView
 * loads prefs before the loop so the hooks can use it. A tap on a row calls choose, flags the home
 * page for a refresh, and moves the single check mark to the tapped row.
 */
package fontpages;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.font.FontSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Font type page of FontSettingActivity: one row per font in assets/fonts, written in that font.
 * A tap stores its asset path as SELECTED_TYPEFACE and shows it on the sample text. The rows are
 * built from getCount/getLabel/getTypeface/isChosen/choose, which FontSizeFragment overrides.
 */
public class FontTypeFragment extends Fragment {
    static final String[][] FONTS = {{"fonts/FjallaOne-Regular.ttf", "Fjalla One"}, {"fonts/Metropolis-Light.otf", "Metropolis Light"},
            {"fonts/DejaVuSerif.ttf", "DejaVu Serif"}, {"fonts/DejaVuSansMono.ttf", "DejaVu Sans Mono"}};
    /**
     * Set in onCreateView and read by isChosen and choose, so the hooks work only once the view
     * has been created.
     */
    SharedPreferences prefs;

    /** The page number is the pager position; this page needs nothing from it. */
    public static FontTypeFragment newInstance(int page) {
        return new FontTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = requireContext();
        prefs = LauncherUtils.getPrefs(context);
        // The row height is an eighth of the screen width, which is 135 px at 1080 px.
        int rowHeight = getResources().getDisplayMetrics().widthPixels / 8;
        int fontSize = prefs.getInt("FONT_SIZE", 10);
        String textColor = prefs.getBoolean(AppState.darkModeKey, false) ? "FFFFFF" : "000000";

        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        final List<ImageView> checkViews = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(rowHeight / 2, 0, rowHeight / 2, 0);
            list.addView(row);
            TextView nameView = new TextView(context);
            nameView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            nameView.setText(getLabel(i));
            // Each label gets its own row's typeface, so the name previews that font.
            LauncherUtils.styleLabel(nameView, 14, fontSize, textColor, getTypeface(context, i), Typeface.NORMAL);
            row.addView(nameView);
            final ImageView checkView = new ImageView(context);
            checkView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight / 3, rowHeight / 3));
            checkView.setImageResource(R.drawable.right_check);
            checkView.setColorFilter(Color.parseColor("#" + textColor));
            checkView.setVisibility(isChosen(i) ? View.VISIBLE : View.INVISIBLE);
            row.addView(checkView);
            checkViews.add(checkView);

            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int index = i;
            row.setOnClickListener(v -> {
                choose(context, index);
                // The home page is built again with the new font when it comes back.
                AppState.shouldRefresh = true;
                // Only this page's marks are in the list. All of them are hidden and the tapped
                // row's mark is shown, so exactly one row stays marked.
                for (ImageView view : checkViews) {
                    view.setVisibility(View.INVISIBLE);
                }
                checkView.setVisibility(View.VISIBLE);
            });
        }
        return scrollView;
    }

    int getCount() {
        return FONTS.length;
    }

    String getLabel(int i) {
        return FONTS[i][1];
    }

    Typeface getTypeface(Context context, int i) {
        // The asset is loaded again on every call. A path that is absent from assets makes
        // createFromAsset throw.
        return Typeface.createFromAsset(context.getAssets(), FONTS[i][0]);
    }

    boolean isChosen(int i) {
        // Matches the stored asset path exactly. The default is the first entry, so Fjalla One is
        // marked when nothing has been stored.
        return FONTS[i][0].equals(prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
    }

    void choose(Context context, int i) {
        prefs.edit().putString("SELECTED_TYPEFACE", FONTS[i][0]).apply();
        // sampleText is a static view of FontSettingActivity, so this page works only inside that
        // screen once the sample view exists.
        FontSettingActivity.sampleText.setTypeface(getTypeface(context, i));
    }
}
