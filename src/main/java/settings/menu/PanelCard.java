/*
 * Builds a vertical card centred in its parent with a bold title, a multi-line message and a
 * right-aligned row of buttons. All text is styled through LauncherUtils.styleLabel with the
 * shared typeface, font size and text colour. Panels create a card, add buttons in display order
 * and return view. close is static and clears the overlay whatever panel it holds.
 */
package settings.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.LauncherUtils;

import com.lw.computerlauncher.setting.SettingActivity;

/**
 * The card the settings panels show in SettingActivity.overlayLayout: a title, a message and a
 * row of text buttons, in the settings screen's colours.
 */
final class PanelCard {
    final LinearLayout view;
    private final LinearLayout buttons;
    private final Typeface typeface;
    private final int padding, fontSize;
    private final String textHex;

    PanelCard(Context context, int width, Typeface typeface, int padding, int fontSize, String textHex,
              String backHex, String title, String message) {
        this.typeface = typeface;
        this.padding = padding;
        this.fontSize = fontSize;
        this.textHex = textHex;
        view = new LinearLayout(context);
        // The card takes 85% of the given width and wraps its height to its content. Example:
        // width 1000 gives 850.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        // The background comes from the backHex argument, which the panels pass in as their
        // subTextHex.
        view.setBackgroundColor(Color.parseColor("#" + backHex));
        // Taps on the card stay here; a tap on the overlay around it closes the panel.
        view.setClickable(true);
        view.addView(label(context, title, 16, Typeface.BOLD));
        TextView messageView = label(context, message, 12, Typeface.NORMAL);
        // Lifts any line cap so that long messages wrap in full.
        messageView.setMaxLines(Integer.MAX_VALUE);
        view.addView(messageView);
        buttons = new LinearLayout(context);
        // Buttons line up at the end in the order added, so the last button added sits at the far
        // end.
        buttons.setGravity(Gravity.END);
        view.addView(buttons);
    }

    private TextView label(Context context, String text, int size, int style) {
        TextView label = new TextView(context);
        label.setPadding(padding / 2, padding / 4, padding / 2, padding / 4);
        label.setText(text);
        LauncherUtils.styleLabel(label, size, fontSize, textHex, typeface, style);
        return label;
    }

    TextView addButton(String text, View.OnClickListener listener) {
        TextView button = label(view.getContext(), text, 13, Typeface.BOLD);
        button.setOnClickListener(listener);
        buttons.addView(button);
        return button;
    }

    /**
     * Removes every view from the shared overlay and hides it; SettingActivity.overlayLayout must
     * already be set when a button is tapped.
     */
    static void close() {
        SettingActivity.overlayLayout.removeAllViews();
        SettingActivity.overlayLayout.setVisibility(View.GONE);
    }
}
