/*
 * Builds a fixed-size container from the screen's pixel dimensions and fills it with a
 * GridPatternView whose outlines use a six-digit hex colour. onCreateView takes its Context from
 * the container, then calls loadPreferences. loadPreferences reads the theme colour, typeface,
 * font size and dark-mode flag, using the same preferences file and keys as AltPatternFragment,
 * and stores them in fields along with the screen size and cellSize. newInstance stores an int
 * under "val", which onCreate reads back from the arguments.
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

public class ThemedPatternFragment extends Fragment {
    private Context context;
    private SharedPreferences preferences;
    private String backgroundColor, primaryColor, secondaryColor,
            themeColor;
    private int screenWidth, screenHeight, fontSize;
    private int cellSize;
    private Typeface typeface;
    final int styleId = 1;
    private String defaultColor = "E8E8E8";

    public static ThemedPatternFragment newInstance(int paramValue) {
        ThemedPatternFragment fragment = new ThemedPatternFragment();
        Bundle args = new Bundle();
        args.putInt("val", paramValue); // Store value in the bundle
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has to run after context is assigned, because it opens preferences through it and loads the
     * typeface from its assets. Missing keys fall back to the default given on each call, e.g. a
     * font size of 10.
     */
    private void loadPreferences() {
        preferences = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        cellSize = screenWidth / 60;
        themeColor = preferences.getString("THEME_COLOR", "000000");
        String typefacePath = preferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
        fontSize = preferences.getInt("FONT_SIZE", 10);

        // The dark-mode flag picks one of two palettes; defaultColor starts at the light value and
        // is overwritten here on every call.
        if (preferences.getBoolean(AppState.darkModeKey, false)) {
            backgroundColor = "000000";
            primaryColor = "FFFFFF";
            secondaryColor = "D3D3D3";
            defaultColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            primaryColor = "000000";
            secondaryColor = "000000";
            defaultColor = "E8E8E8";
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
            context = null;
        }

        loadPreferences();  // Ensure preferences are loaded before drawing

        // Create container layout
        int width = ((screenWidth * 2 / 3) - (cellSize / 2));
        // Unlike AltPatternFragment, height subtracts a fortieth of the screen: on 1080x2340 this
        // gives a width of 711 and a height of 1560 - 58 = 1502.
        int height = screenHeight * 2 / 3 - screenHeight / 40;

        RelativeLayout containerLayout = new RelativeLayout(context);
        containerLayout.setBackgroundColor(Color.parseColor("#00FF00FF"));

        containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // Create and set up the grid pattern view
        RelativeLayout gridPatternView = new GridPatternView(context, "000000");
        // MATCH_PARENT makes the grid fill the container, so GridPatternView's onDraw scales its
        // squares to the container width.
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        gridPatternView.setLayoutParams(gridParams);
        gridPatternView.setBackgroundColor(Color.TRANSPARENT);

        // Add views to the container
        containerLayout.addView(gridPatternView);

        return containerLayout;
    }
}
