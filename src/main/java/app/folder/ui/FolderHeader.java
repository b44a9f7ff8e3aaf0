/*
 * Builds the folder popup that sits at the bottom of the screen: a header with an editable folder
 * name and an edit/confirm icon, above a RecyclerView that shows the folder's apps through
 * AppGridAdapter. The popup root is stored in AppState.folderContainer, which the grid's add cell
 * and FolderPanel.saveFolder hide when the folder is left. The title and icon live in static
 * fields because the EditableTitle subclass reaches them from its key handler, so they refer to
 * the header built most recently. Renaming ends through the confirm icon, the keyboard's Enter or
 * Done, or Back; the first two store the name on AppState.currentView and persist it through
 * saveName.
 */
package app.folder.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.utils.CustomViewPager;
import com.lw.computerlauncher.utils.WrapContentGridLayoutManager;

import java.util.List;

import app.model.AppEntry;
import folder.FolderOps;

public class FolderHeader {
    /**
     * These fields are static so EditableTitle.onKeyPreIme can reset the title and icon. Each
     * createHeader call overwrites both.
     */
    static EditableTitle editableTitle;
    static ImageView imgEditIcon;

    public static RelativeLayout createHeader(Context context, Activity activity, int screenWidth, List<AppEntry> apps, String folderName, String themeColor, Typeface typeface,
                                              int fontSize, String textColor, CustomViewPager pager, int viewIndex) {
        // Opening a folder ends any active search, and the system bars are tinted translucent.
        AppState.isSearchActive = false;
        LauncherUtils.setSystemBarColors(activity, "33000000", "33000000");
        // Sizes are derived from the screen width. For 1080 px: margin is 27, iconSize is (1080 -
        // 162) / 5 = 183 after integer division, and the popup width is 1080 - 135 = 945.
        int margin = screenWidth / 40;
        int iconSize = (screenWidth - margin * 6) / 5;
        int width = screenWidth - screenWidth / 8;

        //  FolderContainer
        AppState.folderContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin is a third of iconSize and the bottom margin is four margins, e.g. 61 and
        // 108 on a 1080 px screen.
        layoutParams1.setMargins(0, iconSize / 3, 0, margin * 4);
        AppState.folderContainer.setLayoutParams(layoutParams1);

        //  Header layout
        RelativeLayout headerBackground = new RelativeLayout(context);
        // The header strip is iconSize tall. The RecyclerView is later shifted down by the same
        // amount so it starts under this strip.
        headerBackground.setLayoutParams(new RelativeLayout.LayoutParams(width, iconSize));
        AppState.folderContainer.addView(headerBackground);

        // Edit title
        int y = screenWidth / 10;
        editableTitle = new EditableTitle(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y);
        layoutParams2.addRule(RelativeLayout.ALIGN_LEFT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        editableTitle.setLayoutParams(layoutParams2);
        editableTitle.setText(folderName);
        editableTitle.setPadding(margin * 3 / 2, 0, 0, 0);
        editableTitle.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        editableTitle.setBackgroundColor(Color.parseColor("#00000000"));
        editableTitle.setSingleLine(true);
        editableTitle.setMaxLines(1);
        editableTitle.setLines(1);
        editableTitle.clearFocus();
        LauncherUtils.styleLabel(editableTitle, 24, fontSize, textColor, typeface, Typeface.NORMAL);
        headerBackground.addView(editableTitle);

        // The title starts unfocusable, so it cannot take focus until it is touched. The touch
        // listener makes it focusable and returns false, so the same touch still reaches
        // EditText's own handling and can give it focus.
        editableTitle.setFocusable(false);
        editableTitle.hasFocus();
        editableTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return false;
            }
        });

        // edit icon
        imgEditIcon = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(y, y);
        // The right margin equals the title's left padding, e.g. 40 on a 1080 px screen, so the
        // icon sits as far in from the right edge as the text does from the left.
        layoutParams3.setMargins(0,0, screenWidth / 40 * 3 / 2,0);
        imgEditIcon.setLayoutParams(layoutParams3);
        imgEditIcon.setImageResource(R.drawable.edit);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The icon stays hidden until the title gains focus. While editing, it shows the confirm
        // image instead of the edit one.
        imgEditIcon.setVisibility(View.INVISIBLE);
        headerBackground.addView(imgEditIcon);

        // The icon works as the confirm button while editing. The name is stored on the desktop
        // view's tag, the title goes back to full width and the name is persisted under the first
        // app's folder id.
        imgEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.currentView.setTag(R.string.TAG_APP_NAME, editableTitle.getText().toString());
                editableTitle.clearFocus();
                // clearFocus runs the focus listener, which re-enables the title. This
                // setEnabled(false) must come after it to leave the title disabled.
                editableTitle.setEnabled(false);
                editableTitle.setBackgroundColor(Color.parseColor("#00000000"));
                imgEditIcon.setImageResource(R.drawable.edit);
                imgEditIcon.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, y);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                editableTitle.setLayoutParams(layoutParams);
                saveName(context, apps.get(0), editableTitle);
                editableTitle.setFocusable(true);
                editableTitle.setFocusableInTouchMode(true);
            }
        });

        editableTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus the title keeps screenWidth as its width but gets a right margin of 2 *
                // y, e.g. 216 px, so its text stops short of the confirm icon. Losing focus resets
                // only the colours and the icon; the narrowed layout stays until the confirm icon
                // sets full width again.
                if (b) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, y);
                    layoutParams.setMargins(0, 0, y * 2, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    editableTitle.setLayoutParams(layoutParams);
                    imgEditIcon.setVisibility(View.VISIBLE);
                    imgEditIcon.setImageResource(R.drawable.right);
                    editableTitle.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                } else {
                    editableTitle.setBackgroundColor(Color.parseColor("#00000000"));
                    imgEditIcon.setImageResource(R.drawable.edit);
                    imgEditIcon.setVisibility(View.INVISIBLE);
                    editableTitle.setEnabled(true);
                }
            }
        });

        editableTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter from a hardware key event and the IME Done action both confirm the name.
                // Returning false lets the default editor handling run as well.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                    editableTitle.clearFocus();
                    imgEditIcon.setVisibility(View.INVISIBLE);
                    imgEditIcon.setImageResource(R.drawable.edit);
                    AppState.currentView.setTag(R.string.TAG_APP_NAME, editableTitle.getText().toString());
                    // apps.get(0) throws on an empty list. With any entries, index 0 is a real
                    // app, because the adapter appends its sentinel at the end.
                    saveName(context, apps.get(0), editableTitle);
                    editableTitle.setBackgroundColor(Color.parseColor("#00000000"));
                }
                return false;
            }
        });

        //  Recycler layout
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Translation does not change layout size. The bottom padding of iconSize therefore gives
        // the wrap-content container room for the list that setY pushes down by iconSize.
        recyclerView.setY(iconSize);
        recyclerView.setPadding(0, 0, 0, iconSize);
        AppState.folderContainer.addView(recyclerView);

        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Arguments go in by position, so the adapter's iconSize slot receives the theme's icon
        // shape number and its fontName slot receives the tile colour. The adapter hands both on
        // to TileUtils.createTile.
        AppGridAdapter appGridAdapter = new AppGridAdapter(context, activity, apps, (AppState.themeConfig).getScreenWidth(), folderName, (AppState.themeConfig).getTypeface(),
                (AppState.themeConfig).getCellWidth(), (AppState.themeConfig).getTextSize(), (AppState.themeConfig).getCellHeight(), (AppState.themeConfig).getIconShapeNumber(),
                (AppState.themeConfig).getPadding(), (AppState.themeConfig).getTileColor(), (AppState.themeConfig).getIconWidth(), (AppState.themeConfig).getIconHeight());
        recyclerView.setAdapter(appGridAdapter);

        LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(context, 4);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The popup plays the bottom_up animation each time it is built.
        Animation animZoomIn = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        AppState.folderContainer.startAnimation(animZoomIn);
        return AppState.folderContainer;
    }


    @SuppressLint("AppCompatCustomView")
    public static class EditableTitle extends EditText {
        public EditableTitle(Context context) {
            super(context);
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                editableTitle.clearFocus();
                editableTitle.setBackgroundColor(Color.parseColor("#00000000"));
                imgEditIcon.setImageResource(R.drawable.edit);
                imgEditIcon.setVisibility(INVISIBLE);
                editableTitle.setEnabled(false);
            }
            return false;
        }
    }

    /**
     * The desktop label is updated only when the folder view has exactly two children and the
     * second is a TextView. The name is persisted under the entry's folder id either way.
     */
    private static void saveName(Context context, AppEntry appEntry, EditText editText) {
        if (((RelativeLayout) AppState.currentView).getChildCount() == 2) {
            if (((RelativeLayout) AppState.currentView).getChildAt(1) instanceof TextView) {
                TextView textView = (TextView) ((RelativeLayout) AppState.currentView).getChildAt(1);
                textView.setText(editText.getText().toString());
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }


        FolderOps.saveIconLayout(context, appEntry.getFolderId(), editText.getText().toString());


    }

}
