/*
 * Builds a fixed-size container from the screen's pixel dimensions and fills it with a
 * GridPatternView whose outlines use a six-digit hex colour. newInstance packs an int into the
 * arguments bundle, and onCreate reads it back. onCreateView resolves a Context and runs
 * loadPreferences to fill the screen and cell-size fields, then sizes the container from those
 * fields. Nothing is inflated from XML, so the container size comes only from the arithmetic in
 * onCreateView.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.common.AppState;

public class AltPatternFragment extends Fragment {
    private Context context;
    private String textColor;
    private int screenWidth, screenHeight;
    private int cellSize;

    public static AltPatternFragment newInstance(int paramValue) {
        AltPatternFragment fragment = new AltPatternFragment();
        Bundle args = new Bundle();
        args.putInt("val", paramValue); // Store value in the bundle
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs context to be set first, so it is called from onCreateView only after a context is
     * chosen. cellSize is one sixtieth of the screen width in pixels, e.g. 1080 px gives 18.
     */
    private void loadPreferences() {
        SharedPreferences preferences = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        cellSize = screenWidth / 60;
        preferences.getString("THEME_COLOR", "000000");
        String typefacePath = preferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), typefacePath);
        preferences.getInt("FONT_SIZE", 10);

        // The dark-mode flag stored under AppState.darkModeKey picks textColor, and the light
        // value is used when the key is absent.
        if (preferences.getBoolean(AppState.darkModeKey, false)) {
            textColor = "FFFFFF";
        } else {
            textColor = "000000";
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container != null) {
            context = container.getContext();
        } else {
            context = inflater.getContext();
        }

        loadPreferences();  // Ensure preferences are loaded before drawing

        // Integer arithmetic multiplies before dividing; on a 1080x2340 screen, width is 720 - 9 =
        // 711 and height is 1560 + 83 = 1643.
        int width = ((screenWidth * 2 / 3) - (cellSize / 2));
        int height = screenHeight * 2 / 3 + screenHeight / 28;

        RelativeLayout containerLayout = new RelativeLayout(context);

        containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        containerLayout.setBackgroundColor(Color.parseColor("#0000FF00"));

        // Set background for the container
        containerLayout.setBackgroundColor(Color.TRANSPARENT);

        // Create and set up the grid pattern view
        RelativeLayout gridPatternView = new GridPatternView(context, "000000");
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        gridPatternView.setLayoutParams(gridParams);
        // Setting a background matters: a RelativeLayout, like any ViewGroup, skips onDraw until
        // it has a background or clears willNotDraw, so without this call the grid would not be
        // painted.
        gridPatternView.setBackgroundColor(Color.TRANSPARENT);

        // Add views to the container
        containerLayout.addView(gridPatternView);

        return containerLayout;
    }

}
