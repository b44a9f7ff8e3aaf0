/*
 * Builds, entirely in code, a settings screen where the user picks an icon pack. It has a top bar
 * with a back arrow, a framed preview of up to eight saved home tiles, and a three-column grid of
 * pack choices. setupTheme must run first in onCreate, because it fills the context, screen size,
 * colors, font and preview list that every builder method reads. The grid offers a built-in
 * default, a system entry and each pack IconPackLoader reports. Tapping one runs
 * ApplyIconPackTask, which stores the choice under ICON_PACKAGE, points the static
 * IconPackResolver at it and rebuilds both the preview and the grid behind a loading overlay.
 */
package com.lw.computerlauncher.setting.icon;

import launcher.icons.TileUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.computerlauncher.R;

import app.common.AppState;
import app.common.IconPackLoader;
import app.common.LauncherUtils;

import launcher.storage.LauncherDatabase;

import ui.cornerframe.CornerFrameView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.model.AppEntry;

/**
 * The class uses AsyncTask and the View system-UI visibility flags, both deprecated on newer
 * Android releases; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("deprecation")
public class IconPackActivity extends AppCompatActivity {

    private Typeface typeface;
    /**
     * Base spacing unit, screenWidth / 60; on a 1080-pixel-wide screen it is 18.
     */
    private int margin;
    /**
     * Pixel sizes read once in setupTheme; every builder method derives its dimensions from them.
     */
    private int screenWidth;
    private int screenHeight;
    private int fontSize;
    private Context appContext;
    private Activity activity;
    /**
     * Kept as fields so ApplyIconPackTask can swap their first child when a pack is applied.
     */
    private RelativeLayout iconPackContainer, previewContainer;
    RelativeLayout loadingView;
    private SharedPreferences prefs;
    /**
     * Colors are stored as bare hex digits; every use prefixes "#" before Color.parseColor, so a
     * stored value needs six or eight hex digits.
     */
    private String textColor, backgroundColor, dividerColor, iconTintColor, themeColor;
    final int windowFeature = Window.FEATURE_NO_TITLE;
    /**
     * Static, so shared by every instance; setupTheme rereads both from preferences, and every
     * TileUtils.createTile call here takes them.
     */
    private static String iconShapeColor;
    private static int iconShapeNumber;

    private boolean isDarkTheme;
    /**
     * Loaded once in setupTheme and read again each time createPreviewLayout rebuilds the preview.
     */
    List<AppEntry> previewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this runs ahead of any view
        // being attached.
        requestWindowFeature(windowFeature);

        // Must precede the view building below, which reads appContext, the screen size, the
        // colors and the font that this call sets.
        setupTheme();

        // The root is a RelativeLayout so the loading view added last can lie over the whole
        // vertical layout.
        RelativeLayout view = new RelativeLayout(appContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(view);

        LinearLayout layout = new LinearLayout(appContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        view.addView(layout);

        createTopBar(appContext, layout);

        previewContainer = new RelativeLayout(appContext);
        // The preview gets a third of the screen height and the pack list two thirds; at a height
        // of 2400 that is 800 and 1600 pixels.
        RelativeLayout.LayoutParams previewParam = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3);
        previewContainer.setLayoutParams(previewParam);
        previewContainer.setBackgroundColor(Color.TRANSPARENT);
        previewContainer.addView(createPreviewLayout(appContext));
        layout.addView(previewContainer);

        iconPackContainer = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams iconPackContainerParams =
                new RelativeLayout.LayoutParams(screenWidth, screenHeight * 2 / 3);
        iconPackContainer.setLayoutParams(iconPackContainerParams);
        iconPackContainer.addView(createIconPackList(appContext));
        iconPackContainer.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(iconPackContainer);

        // Added after the main layout, so it draws on top; it stays GONE until ApplyIconPackTask
        // shows it.
        loadingView = LauncherUtils.createLoadingView(appContext, screenWidth, margin, getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        view.addView(loadingView);
        loadingView.setVisibility(View.GONE);

    }

    /**
     * init values
     */
    private void setupTheme() {
        appContext = this;
        activity = IconPackActivity.this;
        // All settings on this screen are read from and written to this one preferences file.
        prefs = getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        margin = screenWidth / 60;

        // The database is opened, read and closed at once, so the preview list is a snapshot taken
        // when the screen opens.
        LauncherDatabase db = new LauncherDatabase(appContext);
        db.open();
        previewItems = db.loadAppInfo(appContext);
        db.close();
        // An empty table gives null and unknown tile types give null entries: the preview shows
        // the tiles that are left.
        if (previewItems == null) previewItems = new ArrayList<>();
        previewItems.removeAll(Collections.singleton(null));

        themeColor = prefs.getString("THEME_COLOR", "000000");
        String fontName = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // The stored font path must name an asset; createFromAsset throws when the asset cannot be
        // found.
        typeface = Typeface.createFromAsset(activity.getAssets(), fontName);
        fontSize = prefs.getInt("FONT_SIZE", 10);

        // Tile shape defaults to number 3 and its color to "FF0000" when nothing was saved.
        iconShapeNumber = prefs.getInt("ICON_SHAPE_NUMBER", 3);
        iconShapeColor = prefs.getString("ICON_SHAPE_COLOR", "FF0000");

        // Runs before onCreate builds any view, so the string resources read below use the chosen
        // language.
        LauncherUtils.applyLanguage(activity, prefs);

        // The dark-mode flag picks one of two fixed palettes; no other preference changes these
        // four colors.
        if (prefs.getBoolean(AppState.darkModeKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconTintColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        }
        else
        {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconTintColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }
        // Status and Navigation bar color changes according to Background Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            View decor = activity.getWindow().getDecorView();

            // The current flags are read first, so bits set elsewhere survive the update.
            int flags = decor.getSystemUiVisibility();

            // On the white background, dark status and navigation icons are requested so they stay
            // visible; the dark branch leaves the flags as read.
            if (!isDarkTheme) {

                // Update the SystemUiVisibility dynamically
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                // The light navigation-bar flag exists only from Android O, so it is added
                // separately.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);

            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        }
        else {
            Window window = activity.getWindow();
            // The bar colors set below take effect only while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }

    /**
     * create divider line
     * @param layout layout the divider is added to
     */
    private void addDivider(LinearLayout layout, Context context) {

        RelativeLayout divider = new RelativeLayout(context);
        // One pixel tall and full width, colored with the palette's divider shade.
        divider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layout.addView(divider);
    }

    /**
     * Returns view with icon inside the tile according to selected preferences
     */
    private RelativeLayout createAppIconView(Context context, Drawable iconDrawable, int padding) {

        // The tile is a seventh of the screen width, 154 pixels on a 1080-wide screen, and matches
        // the size createIconGrid uses.
        int iconSize = screenWidth / 7;
        // The image is inset by twice the tile padding so the icon sits inside the shape drawn by
        // TileUtils.
        int iconPadding = padding + padding;
        RelativeLayout row = TileUtils.createTile(context, iconShapeNumber, iconSize, iconSize, padding, iconShapeColor, iconShapeColor);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        row.setLayoutParams(rowParams);
        // Centers the tile inside the iconContainer that createPreviewLayout wraps around it.
        rowParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView appIcon = new ImageView(context);
        RelativeLayout.LayoutParams appIconParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appIcon.setLayoutParams(appIconParam);
        appIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        appIcon.setImageDrawable(iconDrawable);
        row.addView(appIcon);
        appIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        return row;
    }

    /**
     * Returns a tile showing up to four icons of a group
     */
    private RelativeLayout createIconGrid(Context context, List<AppEntry> gridPreviewItems) {

        // On a 1080-wide screen: iconSize 154, radius 38, small icon 58 and padding 10, all from
        // integer percentages of iconSize.
        int iconSize = screenWidth / 7;
        int margin = iconSize * 25 / 100;
        int previewIconSize = iconSize * 38 / 100;
        int padding = iconSize * 7 / 100;
        double angle = 0;
        // The tile padding uses the field margin, while the local margin above is only the radius
        // at which the small icons are placed.
        RelativeLayout layout = TileUtils.createTile(context, iconShapeNumber, iconSize, iconSize, this.margin, iconShapeColor, iconShapeColor);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        layout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The tile is square, so this one center value serves both axes.
        int centerX = iconSize / 2;
        for (int i = 0; i < gridPreviewItems.size(); i++) {
            if (i == 0) {
                // The four angles put the icons top-left, top-right, bottom-left and bottom-right:
                // sin gives x and cos gives y, so 5π/4 gives negative x and y offsets.
                angle = Math.PI * 3 / 4 + Math.PI / 2;
            }
            if (i == 1) {
                angle = Math.PI * 3 / 4;
            }
            if (i == 2) {
                angle = -Math.PI / 4;
            }
            if (i == 3) {
                angle = Math.PI / 4;
            }
            // Only the first four children are drawn; any further entries in the group get no
            // icon.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                // For i = 0 at iconSize 154: x = 77 + 38 × sin(5π/4) ≈ 50.1, and y is the same.
                double x = centerX + margin * Math.sin(angle);
                double y = centerX + margin * Math.cos(angle);
                ImageView iconImageView = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(previewIconSize, previewIconSize);
                iconImageView.setLayoutParams(iconParams);
                iconImageView.setPadding(padding, padding, padding, padding);
                // Subtracting half the icon size centers it on the computed point; in the example,
                // setX receives 50 − 29 = 21.
                iconImageView.setX((int) x - previewIconSize / 2);
                iconImageView.setY((int) y - previewIconSize / 2);
                layout.addView(iconImageView);

                iconImageView.setImageDrawable(LauncherUtils.loadAppIcon(context, gridPreviewItems.get(i).getClassName(), gridPreviewItems.get(i).getPackageName(), null, null));
            }
        }
        return layout;
    }

    /**
     * Adds the top bar to the given layout
     */
    private void createTopBar(Context context, LinearLayout layout) {

        // The bar is an eighth of the screen width tall, and the back button is a square of that
        // size padded by a quarter of it.
        int height = screenWidth / 8;
        LinearLayout topBar = new LinearLayout(context);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        layout.addView(topBar);

        int padding = height / 4;
        ImageView goBackImageView = new ImageView(context);
        goBackImageView.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        goBackImageView.setPadding(padding, padding, padding, padding);
        goBackImageView.setImageResource(R.drawable.ic_back);
        goBackImageView.setColorFilter(Color.parseColor("#" + iconTintColor));
        topBar.addView(goBackImageView);
        // setting on click listener
        goBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action of the back button; nothing is saved
                // here.
                activity.finish();
            }
        });

        TextView titleTextView = new TextView(context);
        // Weight 1 shrinks the oversized width to the space left, and the right margin equal to
        // the back button's width keeps the centered title in the middle of the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height, 1);
        layoutParams.setMargins(0, 0, height, 0);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setText(context.getResources().getString(R.string.icon_pack));
        LauncherUtils.styleLabel(titleTextView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        titleTextView.setGravity(Gravity.CENTER);
        topBar.addView(titleTextView);

        // The divider goes below the top bar, because it is added to the same vertical layout
        // after it.
        addDivider(layout, context);
    }

    /**
     * Returns list containing list of available icon packs
     */
    private RelativeLayout createIconPackList(final Context context) {

        // Parallel lists: index i in both describes the same entry, and the click handler relies
        // on that pairing.
        final List<String> wallpaperTitles = new ArrayList<>();
        final List<String> wallpaperPackages = new ArrayList<>();

        // default icons
        wallpaperTitles.add(context.getResources().getString(R.string.default_icon));
        // Keys have the form package##resource; both built-in entries carry an empty resource
        // part.
        wallpaperPackages.add("com.lw.computerlauncher##");

        // system icons
        wallpaperTitles.add(context.getResources().getString(R.string.system_icon));
        wallpaperPackages.add("SYSTEM##");

        // retrieve the themes (icon packs) and add them to the lists
        Map<String, IconPackLoader.IconPackResolver> packResolverHashMap =
                new IconPackLoader().getThemes(context, true);
        PackageManager pm = context.getPackageManager();
        // Each installed pack adds one title and one key, in the map's iteration order, after the
        // two built-in entries.
        for (Map.Entry<String, IconPackLoader.IconPackResolver> item : packResolverHashMap.entrySet()) {
            String key = item.getKey();
            ApplicationInfo appInfo = null;
            try {
                // Only the part before the first "##" is looked up as an installed package.
                appInfo = pm.getApplicationInfo(key.split("##")[0], 0);
            } catch (PackageManager.NameNotFoundException exception) {
                // label falls back to "(unknown)"
            }

            // A package that cannot be found still gets a tile, labeled "(unknown)".
            final CharSequence title =
                    appInfo != null ? pm.getApplicationLabel(appInfo) : "(unknown)";
            wallpaperTitles.add((String) title);
            wallpaperPackages.add(key);
        }

        // layout containing icon pack list
        RelativeLayout wallpaperListContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams wallpaperListContainerParams =
                new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        wallpaperListContainer.setBackgroundColor(Color.TRANSPARENT);
        wallpaperListContainer.setLayoutParams(wallpaperListContainerParams);

        // Scroll View
        ScrollView wallpaperListScrollView = new ScrollView(context);
        wallpaperListScrollView.setLayoutParams(
                new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        wallpaperListScrollView.setPadding(0, 0, 0, 0);
        // Shifts the list down by two margins to leave a gap under the preview.
        wallpaperListScrollView.setY(margin * 2);
        wallpaperListScrollView.setBackgroundColor(Color.TRANSPARENT);
        wallpaperListContainer.addView(wallpaperListScrollView);

        // linear layout containing icon pack names
        LinearLayout wallpaperListLayout = new LinearLayout(context);
        wallpaperListLayout.setLayoutParams(
                new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        wallpaperListLayout.setOrientation(LinearLayout.VERTICAL);
        wallpaperListLayout.setBackgroundColor(Color.TRANSPARENT);
        wallpaperListScrollView.addView(wallpaperListLayout);
        // Each row holds three entries, each a third of the screen width.
        int horizontalItemCount = 3;

        int wallpaperNameWidth = screenWidth / 10;
        // On a 1080-wide screen: icon 108 pixels and cell height 216 + 36 = 252.
        int wallpaperTextHeight = screenWidth / 5 + margin * 2;

        int itemNumber = 0;
        // itemNumber counts grid slots, including empty ones; with 5 entries, 4 rows are created,
        // entries fill slots 0–4, and the last two rows get no children.
        for (int i = 0; i < wallpaperTitles.size() - 1; i++) {
            // horizontal linear layout
            LinearLayout horizontalLayout = new LinearLayout(context);
            horizontalLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            horizontalLayout.setBackgroundColor(Color.TRANSPARENT);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            wallpaperListLayout.addView(horizontalLayout);

            // width of one item in the row
            int textWidth = screenWidth / 3;

            for (int j = 0; j < horizontalItemCount; j++) {
                if (itemNumber < wallpaperPackages.size()) {
                    // The limit of 2 keeps a trailing empty string, so "SYSTEM##" gives ["SYSTEM",
                    // ""] and index 1 exists; without a limit, split drops trailing empty strings
                    // and index 1 would throw.
                    final String[] wallpaperAttributes = wallpaperPackages.get(itemNumber).split("##",2);
                    final String packageName = wallpaperAttributes[0];
                    final String resourceName = wallpaperAttributes[1];
                    // create item view
                    final RelativeLayout container = new RelativeLayout(context);
                    container.setLayoutParams(
                            new RelativeLayout.LayoutParams(textWidth, wallpaperTextHeight));
                    horizontalLayout.addView(container);
                    container.setBackgroundColor(Color.TRANSPARENT);

                    // imageview icon pack icon
                    final ImageView iconImageView = new ImageView(context);
                    RelativeLayout.LayoutParams imageViewParams =
                            new RelativeLayout.LayoutParams(
                                    wallpaperNameWidth, wallpaperNameWidth);
                    iconImageView.setLayoutParams(imageViewParams);
                    imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    // The built-in default entry shows this app's own launcher icon, and every
                    // other entry asks LauncherUtils for an icon by package and resource name.
                    if (itemNumber == 0) {
                        iconImageView.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        iconImageView.setImageDrawable(
                                LauncherUtils.loadAppIcon(context, resourceName, packageName, null, null));
                    }
                    container.addView(iconImageView);

                    // textview icon pack name
                    TextView wallpaperTextView = new TextView(context);
                    RelativeLayout.LayoutParams wallpaperTextViewParams =
                            new RelativeLayout.LayoutParams(
                                    textWidth, wallpaperNameWidth * 70 / 100);
                    wallpaperTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The name starts half a margin below the icon: 9 + 108 = 117 pixels from the
                    // cell top on a 1080-wide screen.
                    wallpaperTextViewParams.setMargins(0, margin / 2 + wallpaperNameWidth, 0, 0);
                    wallpaperTextView.setLayoutParams(wallpaperTextViewParams);
                    wallpaperTextView.setText(wallpaperTitles.get(itemNumber));
                    wallpaperTextView.setGravity(Gravity.CENTER);
                    container.addView(wallpaperTextView);

                    LauncherUtils.styleLabel(wallpaperTextView, 11, fontSize, textColor, typeface, Typeface.NORMAL);

                    // visibility check mark icon
                    ImageView visibilityImageView = new ImageView(context);
                    RelativeLayout.LayoutParams visibilityImageViewParams =
                            new RelativeLayout.LayoutParams(
                                    wallpaperNameWidth / 2, wallpaperNameWidth / 2);
                    visibilityImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The check mark starts another half icon lower, at 9 + 108 + 54 = 171 pixels
                    // in the example.
                    visibilityImageViewParams.setMargins(0, margin / 2 + wallpaperNameWidth
                            + wallpaperNameWidth / 2, 0, 0);
                    visibilityImageView.setLayoutParams(visibilityImageViewParams);
                    visibilityImageView.setImageResource(R.drawable.right_check);
                    visibilityImageView.setColorFilter(Color.parseColor("#" + textColor));

                    // The default matches the built-in entry's package, so that entry is checked
                    // until another pack is saved.
                    String iconPackage = prefs.getString("ICON_PACKAGE", "com.lw.computerlauncher");
                    // Only the package part is compared, so two keys with the same package would
                    // both show a check mark.
                    if (packageName.equals(iconPackage)) {
                        visibilityImageView.setVisibility(View.VISIBLE);
                    } else {
                        visibilityImageView.setVisibility(View.INVISIBLE);
                    }
                    container.addView(visibilityImageView);

                    // adding listener to apply icon pack
                    container.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each listener captures its own entry's package and resource,
                                    // so no lookup by position is needed at click time.
                                    applyIconPack(context, packageName, resourceName);
                                }
                            });
                }

                // Incremented for every slot, filled or not, which is what lets the guard above
                // stop adding tiles past the last entry.
                itemNumber++;
            }
        }

        // if the installed icon pack size is less than or equal to the default ones
        if (wallpaperTitles.size() <= 2) {
            TextView textView0 = new TextView(context);
            RelativeLayout.LayoutParams textView0Params =
                    new RelativeLayout.LayoutParams(
                            screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView0.setLayoutParams(textView0Params);
            textView0.setPadding(screenWidth / 15, screenWidth / 15, screenWidth / 15, 0);
            textView0.setText(context.getResources().getString(R.string.no_iconpack));
            // Adds 10 dp of extra spacing, converted to pixels, with a 0.8 line-height multiplier.
            textView0.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            textView0.setTextColor(Color.BLACK);
            textView0.setBackgroundColor(Color.TRANSPARENT);
            textView0.setEllipsize(TextUtils.TruncateAt.END);
            textView0.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            wallpaperListLayout.addView(textView0);
            LauncherUtils.styleLabel(textView0, 12, fontSize, textColor, typeface, Typeface.NORMAL);
            // Reset after styleLabel so the help text may wrap across as many lines as it needs.
            textView0.setMaxLines(Integer.MAX_VALUE);

            TextView textView1 = new TextView(context);
            // Reuses the first text view's LayoutParams object, so both views share one width
            // setting.
            textView1.setLayoutParams(textView0Params);
            textView1.setPadding(screenWidth / 15, screenWidth / 25, screenWidth / 15, 0);
            textView1.setText(context.getResources().getString(R.string.iconpack));
            textView1.setTextColor(Color.BLACK);
            textView1.setBackgroundColor(Color.TRANSPARENT);
            textView1.setEllipsize(TextUtils.TruncateAt.END);
            textView1.setMaxLines(1);
            // Underlined to mark the line as a tappable link.
            textView1.setPaintFlags(textView1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            wallpaperListLayout.addView(textView1);
            LauncherUtils.styleLabel(textView1, 12, fontSize, textColor, typeface, Typeface.BOLD);
            textView1.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the URL; it is caught and logged, so the tap then does nothing
                            // visible.
                            try {
                                context.startActivity(
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(
                                                        "https://play.google.com/store/search?q=icon%20pack&c=apps")));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        return wallpaperListContainer;
    }

    /**
     * Returns layout containing the preview
     */
    private RelativeLayout createPreviewLayout(final Context context){

        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The corner frame takes the text color, so it follows the light or dark palette.
        RelativeLayout iconFrameLayout = new CornerFrameView(context, textColor, screenWidth);
        RelativeLayout.LayoutParams iconFrameLayoutParams =
                new RelativeLayout.LayoutParams(screenWidth * 3 / 4 + margin * 3, ViewGroup.LayoutParams.MATCH_PARENT);
        iconFrameLayout.setLayoutParams(iconFrameLayoutParams);
        iconFrameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(iconFrameLayout);
        iconFrameLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Moves the icon rows up by 7% of the screen height from the bottom of the frame.
        linearLayout.setY(-screenHeight * 7 / 100);
        container.addView(linearLayout);

        int horizontalItemCount = 4;
        int verticalItemCount = 2;
        int iconRowWidth = screenWidth / 6;
        // Up to 2 rows of 4 tiles are shown; on a 1080-wide screen each cell is 810 / 4 − 9 = 193
        // pixels.
        int iconWidth = screenWidth * 3 / 4 / horizontalItemCount - margin / 2;

        // add preview rows
        int itemNumber = 0;
        for (int index_1 = 0; index_1 < verticalItemCount; index_1++) {

            LinearLayout horizontalIconRow = new LinearLayout(context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconRowWidth);
            horizontalIconRow.setLayoutParams(rowParams);
            horizontalIconRow.setOrientation(LinearLayout.HORIZONTAL);
            horizontalIconRow.setBackgroundColor(Color.TRANSPARENT);

            for (int index_2 = 0; index_2 <= horizontalItemCount-1; index_2++) {

                // Stops at the end of the saved list, so fewer than eight items leave trailing
                // gaps, and an empty list gives two empty rows.
                if (itemNumber < previewItems.size()) {

                    RelativeLayout iconContainer = new RelativeLayout(context);
                    iconContainer.setLayoutParams(new RelativeLayout.LayoutParams(iconWidth, iconWidth));
                    iconContainer.setBackgroundColor(Color.TRANSPARENT);

                    // An item with children is drawn as a grid of its first four icons; any other
                    // item is drawn as a single app icon.
                    if (previewItems.get(itemNumber).getChildren() != null) {
                        View groupIcon = createIconGrid(context, previewItems.get(itemNumber).getChildren());
                        iconContainer.addView(groupIcon);
                    } else {
                        Drawable icon = LauncherUtils.loadAppIcon(context, previewItems.get(itemNumber).getClassName(), previewItems.get(itemNumber).getPackageName(), null, null);
                        View view = createAppIconView(context, icon, margin);
                        iconContainer.addView(view);
                    }
                    horizontalIconRow.addView(iconContainer);
                    itemNumber++;
                }
            }
            linearLayout.addView(horizontalIconRow);

        }
        return container;
    }

    /**
     * onPreExecute saves the choice and shows the overlay, doInBackground does nothing, and
     * onPostExecute rebuilds the views and hides the overlay.
     */
    private class ApplyIconPackTask extends AsyncTask<String, Void, String> {

        String packageName;

        ApplyIconPackTask(String packageName) {
            this.packageName = packageName;
        }

        @Override
        protected void onPostExecute(String result) {
            // The preview is rebuilt only when it already has a child, and is reinserted at index
            // 0 so its position is kept.
            if (previewContainer != null) {
                if (previewContainer.getChildAt(0) != null) {
                    previewContainer.removeViewAt(0);
                    previewContainer.addView(createPreviewLayout(appContext), 0);
                }
            }
            // The list is the container's only child, so adding it after removal puts it back at
            // index 0; rebuilding rereads ICON_PACKAGE, which moves the check mark.
            if (iconPackContainer.getChildAt(0) != null) {
                iconPackContainer.removeViewAt(0);
                iconPackContainer.addView(createIconPackList(appContext));
            }

            // Set on every apply, whether or not the pack changed.
            AppState.isWidgetMode = true;

            loadingView.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            // Shown before any state changes, and hidden again only in onPostExecute.
            loadingView.setVisibility(View.VISIBLE);

            // These are static fields, so the new package and the cleared loaded flag apply to
            // every IconPackResolver user in the process.
            IconPackLoader.IconPackResolver.isLoaded = false;
            IconPackLoader.IconPackResolver.packageName = this.packageName;

            // apply writes to disk asynchronously, but the in-memory value changes at once, so the
            // rebuild in onPostExecute already sees it.
            prefs.edit().putString("ICON_PACKAGE", this.packageName).apply();
        }

        @Override
        protected String doInBackground(String... params) {
            // There is no background work; the null result is ignored by onPostExecute.
            return null;
        }
    }

    /**
     * Only the package name is handed to the task; it is the value saved under ICON_PACKAGE and
     * compared for the check mark.
     */
    private void applyIconPack(final Context context, String packageName, String resourceName) {
        new ApplyIconPackTask(packageName).execute();
    }

}
