/*
 * Builds the password-recovery screen entirely in code and saves the user's recovery answer when
 * Done is tapped. onCreateView runs applyTheme first, which fills the shared fields (context,
 * prefs, screen sizes, typeface, font size, colour strings, padding); createHeader,
 * createRecoveryForm and createDivider all read those fields, so they only work after it.
 * createRecoveryForm also sets answerField, which the Done click handler reads. On a non-empty
 * answer the handler writes the answer and a completion flag to preferences, sets
 * AppState.isTimerRunning, finishes the configure activity and opens the locked apps list.
 */
package app.lock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.setting.lockedapps.activity.LockedAppConfigureActivity;
import com.lw.computerlauncher.setting.lockedapps.activity.LockedAppsActivity;

public class PasswordRecoveryFragment extends Fragment {
    /**
     * context and answerField stay null until onCreateView has run applyTheme and
     * createRecoveryForm.
     */
    private Context context;
    private EditText answerField;
    /**
     * These are pixel sizes taken from the display metrics; padding is screenWidth / 30, so a 1080
     * px wide screen gives 36 px.
     */
    private int screenWidth, screenHeight, padding, fontSize;
    private Typeface typeface;
    private SharedPreferences prefs;
    /**
     * The colour strings hold hex digits without '#'; wherever this class parses them, it prepends
     * '#' before calling Color.parseColor.
     */
    private String primaryColor, textColor, accentColor, panelColor;
    /**
     * Set only by applyTheme. In light mode it decides whether the light status-bar and
     * navigation-bar flags are added.
     */
    boolean darkMode;

    /**
     * Returns a full-width bar exactly 1 px tall, filled with panelColor; the padding is
     * screenWidth / 30, e.g. 36 px at 1080 px width.
     */
    private RelativeLayout createDivider(Context context) {
        int dividerHeight = 1;
        int dividerMargin = screenWidth / 30;
        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dividerHeight
        ));
        divider.setPadding(0, dividerMargin, 0, dividerMargin);
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        return divider;
    }

    /**
     * Stacks a divider, title, hint, numeric answer field and info line vertically. With
     * screenWidth 1080 and padding 36 the widths come to 1080, 1008 and 972 px, and the field's 54
     * px left and 36 px right margins bring its row to 1062 px.
     */
    private LinearLayout createRecoveryForm() {
        LinearLayout form = new LinearLayout(context);
        form.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        form.setOrientation(LinearLayout.VERTICAL);
        form.setBackgroundColor(Color.TRANSPARENT);
        form.addView(createDivider(context));

        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The top padding is screenWidth / 15, twice the normal padding, which separates the title
        // from the divider above it.
        title.setPadding(padding, screenWidth / 15, 0, padding);
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        title.setText(context.getResources().getString(R.string.password_recovery));
        title.setLayoutParams(titleParam);
        form.addView(title);
        LauncherUtils.styleLabel(title, 18, fontSize, textColor, typeface, Typeface.NORMAL);

        TextView hint = new TextView(context);
        LinearLayout.LayoutParams hintParam = new LinearLayout.LayoutParams(
                screenWidth - padding * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        hint.setPadding(padding / 2, padding, padding, padding);
        hint.setText(context.getResources().getString(R.string.lucky_number));
        hint.setLayoutParams(hintParam);
        form.addView(hint);
        LauncherUtils.styleLabel(hint, 14, fontSize, textColor, typeface, Typeface.NORMAL);

        // Rebuilding the form replaces the field the Done handler reads, so the handler always
        // sees the most recently built field.
        answerField = new EditText(context);
        LinearLayout.LayoutParams fName = new LinearLayout.LayoutParams(
                screenWidth - padding * 3,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        fName.setMargins(padding * 3 / 2, 0, padding, 0);
        answerField.setLayoutParams(fName);
        answerField.setHint(R.string.writeAnswerHint);
        // Only the keyboard is numeric; the answer is still read and stored as text.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        form.addView(answerField);
        LauncherUtils.styleLabel(answerField, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        // The outline is drawn in textColor, so it contrasts with the background in both palettes.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, Color.parseColor("#" + textColor));
        border.setShape(GradientDrawable.RECTANGLE);
        border.setCornerRadius(5);
        answerField.setBackgroundDrawable(border);

        TextView info = new TextView(context);
        // hintParam is the same object already given to hint, so these margins apply to both the
        // hint and the info line.
        hintParam.setMargins(padding, 0, padding, 0);
        info.setPadding(padding / 2, padding, 0, padding);
        info.setText(context.getResources().getString(R.string.plsProvideAnswer));
        info.setLayoutParams(hintParam);
        form.addView(info);
        LauncherUtils.styleLabel(info, 12, fontSize, textColor, typeface, Typeface.NORMAL);
        info.setMaxLines(2);

        return form;
    }

    public static PasswordRecoveryFragment newInstance(int val) {
        PasswordRecoveryFragment fragment = new PasswordRecoveryFragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any view is built, because every builder reads the fields set here. The font
     * is an asset path stored under SELECTED_TYPEFACE, with a bundled font as the default; the
     * font size defaults to 10.
     */
    private void applyTheme() {
        context = getContext();
        Activity activity = getActivity();
        prefs = context.getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        String fontFamily = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(activity.getAssets(), fontFamily);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherUtils.applyLanguage(activity, prefs);
        // The dark-mode preference picks one of two fixed palettes, which sets all four colour
        // strings and darkMode together.
        if (prefs.getBoolean(AppState.darkModeKey, false)) {
            primaryColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
            panelColor = "282828";
            darkMode = true;
        } else {
            primaryColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
            panelColor = "E8E8E8";
            darkMode = false;
        }
        // From API 23 the current system UI flags are OR-ed with the new ones, so flags set
        // elsewhere are kept. The light-bar flags give dark icons on the white bars; the
        // navigation-bar variant is added only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int uiFlags =  activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkMode) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + primaryColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + primaryColor));
        } else {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + primaryColor));
            window.setStatusBarColor(Color.parseColor("#" + primaryColor));
        }
        // Computed last, after screenWidth is known; every builder sizes its margins and padding
        // from it.
        padding = screenWidth / 30;
    }

    /**
     * The header is 22% of the screen height (422 px on a 1920 px screen). At 1080 px width the
     * icon box is 216 px square, the icon padding is 1080 / 90 / 3 = 4 px after integer division,
     * and the title's top margin is 36 px.
     */
    private LinearLayout createHeader() {
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (screenHeight * 22 / 100)
        ));
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        header.setBackgroundColor(Color.TRANSPARENT);

        int headerIconSize = screenWidth / 5;
        int headerIconPadding = screenWidth / 90;
        RelativeLayout iconContainer = new RelativeLayout(context);
        iconContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                headerIconSize,
                headerIconSize
        ));
        header.addView(iconContainer);

        ImageView lockIcon = new ImageView(context);
        RelativeLayout.LayoutParams lockIconParams = new RelativeLayout.LayoutParams(
                headerIconSize,
                headerIconSize
        );
        lockIcon.setLayoutParams(lockIconParams);
        // The rule is added after setLayoutParams; this still takes effect because the view keeps
        // this same params object.
        lockIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        lockIcon.setPadding(headerIconPadding / 3, headerIconPadding / 3, headerIconPadding / 3, headerIconPadding / 3);
        lockIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
        iconContainer.addView(lockIcon);
        LauncherUtils.setGroupBackground(iconContainer, "00000000", textColor, screenWidth / 100);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        title.setLayoutParams(titleParams);
        titleParams.setMargins(0, headerIconPadding * 3, 0, 0);
        title.setText(R.string.app_name);
        LauncherUtils.styleLabel(title, 18, fontSize, textColor, typeface, Typeface.NORMAL);
        header.addView(title);

        return header;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    /**
     * applyTheme must come first, because the header, form and button row below all read the
     * fields it fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        applyTheme();

        LinearLayout mainLay = new LinearLayout(context);
        mainLay.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        mainLay.setOrientation(LinearLayout.VERTICAL);
        mainLay.setBackgroundColor(Color.parseColor("#" + primaryColor));

        mainLay.addView(createHeader());
        mainLay.addView(createRecoveryForm());

        LinearLayout buttonLay = new LinearLayout(context);
        // The row is screenWidth minus 1.5 padding (1080 - 54 = 1026 px) and right-aligned, so
        // Done sits slightly in from the right edge.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                screenWidth - padding * 3 / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp4.setMargins(0, padding, 0, 0);
        buttonLay.setLayoutParams(lp4);
        buttonLay.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mainLay.addView(buttonLay);

        TextView DoneButton = new TextView(context);
        DoneButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        GradientDrawable BtnBorder = new GradientDrawable();
        BtnBorder.setStroke(2, Color.parseColor("#" + textColor));
        BtnBorder.setShape(GradientDrawable.RECTANGLE);
        BtnBorder.setCornerRadius(5);
        DoneButton.setEllipsize(TextUtils.TruncateAt.END);
        DoneButton.setPadding(padding * 3, padding, padding * 3, padding);
        DoneButton.setText(R.string.done);
        DoneButton.setMaxLines(1);
        DoneButton.setGravity(Gravity.END);
        buttonLay.addView(DoneButton);
        DoneButton.setBackgroundDrawable(BtnBorder);
        LauncherUtils.styleLabel(DoneButton, 14, fontSize, textColor, typeface, Typeface.NORMAL);

        DoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field only shows a toast and the screen stays open; any non-empty text
                // is accepted as the answer.
                if (answerField.getText().toString().equals("")) {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.plsProvideAnswer),
                            Toast.LENGTH_LONG).show();
                } else {
                    // Store the recovery answer, mark the lock setup as done and open the locked apps list
                    prefs.edit().putString("SAVED_SECURITY_ANS", answerField.getText().toString()).apply();
                    Toast.makeText(context,
                            context.getResources().getString(R.string.savedSuccessfully),
                            Toast.LENGTH_LONG).show();

                    // A separate edit is applied for the completion flag. apply() writes in the
                    // background, so both values are visible in memory right away.
                    prefs.edit().putBoolean("IS_APP_LOCK_DONE", true).apply();
                    AppState.isTimerRunning = true;
                    // This relies on the configure activity's static instance being set; a null
                    // instance throws here, before the locked apps list is started.
                    LockedAppConfigureActivity.instance.finish();
                    context.startActivity(new Intent(context, LockedAppsActivity.class));
                }

            }
        });

        return mainLay;
    }
}
