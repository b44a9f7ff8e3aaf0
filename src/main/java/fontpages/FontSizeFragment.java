/*
 * Reuses FontTypeFragment's row building and replaces its five hooks. The rows therefore come from
 * SIZES and NAMES instead of FONTS, and all of them are drawn in the stored font.
 */
package fontpages;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.font.FontSettingActivity;

/**
 * Font size page of FontSettingActivity: a row per size, in the stored font. A tap stores the size
 * as FONT_SIZE (the sp every label adds to its base size; 10 by default) and resizes the sample.
 */
public class FontSizeFragment extends FontTypeFragment {
    /**
     * SIZES[i] and NAMES[i] describe the same row, so both arrays must keep the same length and
     * order.
     */
    static final int[] SIZES = {6, 8, 10, 12, 14};
    static final int[] NAMES = {R.string.font_size_smallest, R.string.font_size_small, R.string.font_size_normal,
            R.string.font_size_large, R.string.font_size_largest};

    /** The page number is the pager position; this page needs nothing from it. */
    public static FontSizeFragment newInstance(int page) {
        return new FontSizeFragment();
    }

    @Override
    int getCount() {
        return SIZES.length;
    }

    @Override
    String getLabel(int i) {
        return getString(NAMES[i]);
    }

    @Override
    Typeface getTypeface(Context context, int i) {
        return Typeface.createFromAsset(context.getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
    }

    @Override
    boolean isChosen(int i) {
        // A stored size that is not in SIZES leaves no row marked.
        return SIZES[i] == prefs.getInt("FONT_SIZE", 10);
    }

    @Override
    void choose(Context context, int i) {
        // The size is stored first. For example, Largest (14) makes the sample 36 sp, and Normal
        // (10) makes it 32 sp.
        prefs.edit().putInt("FONT_SIZE", SIZES[i]).apply();
        // The sample is styled with a base of 22 sp in FontSettingActivity.
        FontSettingActivity.sampleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 + SIZES[i]);
    }
}
