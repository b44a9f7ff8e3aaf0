/*
 * Builds a five-row popup for a desktop app icon and wires each row to its action, capturing the
 * app's name, package and activity in the listeners. Every size comes from the given width.
 * createMenuItem makes each row as an icon cell followed by a label. Every row except Uninstall
 * calls hideMenu, which clears and hides AppState.desktopLayout, so the menu is expected to live
 * in that container.
 */
package app.launcher.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.bindappactivity.BindAppActivity;

import folder.FolderOps;

/**
 * Builds the long-press menu of an app icon on the desktop: Open, New folder (the icon becomes a
 * folder holding the app), Change app (BindAppActivity picks the app the icon opens instead),
 * Uninstall and App info. Shown like the folder menu, at the bottom
 * centre of AppState.desktopLayout; AppState.currentView is the pressed icon.
 */
public class AppMenuBuilder {

    /**
     * Creates a fresh menu on each call and does not attach it anywhere; the caller adds it to the
     * container.
     */
    public static LinearLayout createAppMenu(final Context context, final Activity activity, int width, String color,
                                             final String appName, final String packageName, final String activityName,
                                             Typeface font, int margin, int textSize) {
        // Same sizes as the folder menu: for width 1080, actionHeight 154, pad 27, itemHeight 61.
        int actionHeight = width / 7;
        int pad = width / 40;
        int itemHeight = width * 40 / 100 / 7;

        LinearLayout menu = new LinearLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom and centre-horizontal rules only take effect when the parent is a
        // RelativeLayout.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        menu.setLayoutParams(lp);
        // Clickable so that touches on the menu's gaps are consumed rather than reaching the views
        // behind it.
        menu.setClickable(true);
        // The negative translation lifts the menu by actionHeight above the position the
        // bottom-aligned layout gives it.
        menu.setY(-actionHeight);
        menu.setOrientation(LinearLayout.VERTICAL);
        LauncherUtils.setGroupRoundedBackground(menu, "FFFFFF", "00000000", 0, 25);

        LinearLayout open = createMenuItem(context, font, pad, itemHeight, R.drawable.launch_app,
                context.getResources().getString(R.string.open), textSize);
        LinearLayout newFolder = createMenuItem(context, font, pad, itemHeight, R.drawable.ic_create_folder,
                context.getResources().getString(R.string.new_folder), textSize);
        LinearLayout changeApp = createMenuItem(context, font, pad, itemHeight, R.drawable.edit,
                context.getResources().getString(R.string.change_app), textSize);
        LinearLayout uninstall = createMenuItem(context, font, pad, itemHeight, R.drawable.ic_delete,
                context.getResources().getString(R.string.uninstallApp), textSize);
        LinearLayout info = createMenuItem(context, font, pad, itemHeight, R.drawable.ic_appinfo,
                context.getResources().getString(R.string.appInfo), textSize);
        menu.addView(open);
        menu.addView(newFolder);
        menu.addView(changeApp);
        menu.addView(uninstall);
        menu.addView(info);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each hiding row hides the menu before acting, so the container is already empty
                // by the time the app or screen opens.
                hideMenu();
                LauncherUtils.launchAppWithLockCheck(context, activity, packageName, activityName,
                        AppState.themeConfig.getPager());
            }
        });
        newFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
                FolderOps.refreshIconsTriple(context, activity, appName, packageName, activityName);
            }
        });
        changeApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
                // The intent carries no extras.
                activity.startActivity(new Intent(context, BindAppActivity.class));
            }
        });
        uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this one leaves the menu showing while the uninstall
                // request runs.
                LauncherUtils.requestUninstallApp(context, activity, packageName, activityName);
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
                LauncherUtils.openAppDetailsSettings(context, packageName);
            }
        });
        return menu;
    }

    private static void hideMenu() {
        // The null check lets the handlers run even when the container was never created.
        if (AppState.desktopLayout != null) {
            AppState.desktopLayout.removeAllViews();
            AppState.desktopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One row: a square icon of the row height, then the label.
     */
    private static LinearLayout createMenuItem(Context context, Typeface font, int pad, int cell, int iconRes,
                                               String title, int textSize) {
        LinearLayout item = new LinearLayout(context);
        // Row height is 1.5 times the icon cell, for example 91 for a cell of 61, leaving space
        // around the icon.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, cell * 3 / 2));
        item.setOrientation(LinearLayout.HORIZONTAL);
        // Shifts each row right by half the padding, 13 px for a pad of 27.
        item.setX(pad / 2);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(cell, cell));
        icon.setImageResource(iconRes);
        // Insets the icon image by a fifth of the padding, 5 px for a pad of 27.
        icon.setPadding(pad / 5, pad / 5, pad / 5, pad / 5);
        // Tints every icon black to match the black labels on the white menu background.
        icon.setColorFilter(ContextCompat.getColor(context, R.color.black));
        item.addView(icon);

        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, cell));
        label.setText(title);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The label gets the full padding before it and twice that after it; because the menu
        // wraps its content, the trailing padding forms its right margin.
        label.setPadding(pad, 0, pad * 2, 0);
        LauncherUtils.styleLabel(label, 12, textSize, "000000", font, Typeface.BOLD);
        item.addView(label);
        return item;
    }
}
