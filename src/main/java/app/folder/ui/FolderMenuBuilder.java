/*
 * Builds the pop-up menu for a folder icon: a white rounded vertical list with Open and Remove
 * items, anchored bottom centre in a RelativeLayout parent and raised by width/7. Open acts on
 * AppState.currentView, dims the system bars, hides the pager and fills AppState.desktopLayout
 * with a FolderHeader built from the folder's tagged list and name. Remove passes the entry to
 * FolderOps.refreshIconsQuad, clears and hides the desktop layout and resets the system bar
 * colours. Both listeners depend on shared AppState fields.
 */
package app.folder.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.PagerState;

import com.lw.computerlauncher.R;

import java.util.List;

import app.model.AppEntry;
import folder.FolderOps;

public class FolderMenuBuilder {

	public static LinearLayout createMenu(Context context, Activity activity, int width, String color,
										  Typeface font, AppEntry entry, String state, int margin, int textSize) {
		// For width 1080: actionHeight 154, pad 27, menuWidth 432 and itemHeight 61.
		int actionHeight = width / 7;
		int pad = width / 40;
		int menuWidth = width * 40 / 100;
		int itemHeight = menuWidth / 7;

		LinearLayout menu = new LinearLayout(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		menu.setLayoutParams(lp);
		menu.setClickable(true);
		// A negative Y lifts the menu actionHeight pixels above the parent's bottom edge.
		menu.setY(-actionHeight);
		menu.setBackgroundColor(Color.WHITE);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setDividerPadding(pad * 2);
		LauncherUtils.setGroupRoundedBackground(menu, "FFFFFF", "00000000", 0, 25);

		LinearLayout open = createMenuItem(context, font, pad, menuWidth, itemHeight,
				R.drawable.launch_app, context.getResources().getString(R.string.open), textSize);
		LinearLayout remove = createMenuItem(context, font, pad, menuWidth, itemHeight,
				R.drawable.ic_create_folder, context.getResources().getString(R.string.remove_folder), textSize);

		menu.addView(open);
		menu.addView(remove);

		open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View item) {
				// The long-pressed folder icon is AppState.currentView. Opening runs only when it
				// carries the folder icon type tag and a folder list tag.
				View view = AppState.currentView;
				if (view.getTag(R.string.TAG_ICON_TYPE) != null) {
					if (view.getTag(R.string.TAG_ICON_TYPE).equals(AppState.folderType)) {
						if (view.getTag(R.string.TAG_FOLDER_LIST) != null) {

							// Open the folder panel

							Window window = activity.getWindow();
							// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to apply
							// the status and navigation bar colours set next.
							int black = Color.parseColor("#33000000");
							window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
							window.setNavigationBarColor(black);
							window.setStatusBarColor(black);
							// Hide the pager while the folder is open
							PagerState themeConfig = AppState.themeConfig;
							if (themeConfig != null && themeConfig.getPager() != null) {
								AppState.themeConfig.getPager().setVisibility(View.INVISIBLE);
							}
							AppState.currentView = view;
							@SuppressWarnings("unchecked")
							List<AppEntry> appList = (List<AppEntry>) view.getTag(R.string.TAG_FOLDER_LIST);
							String folderName = (String) view.getTag(R.string.TAG_APP_NAME);
							// Old content is cleared first so only the folder header shows in the
							// overlay.
							AppState.desktopLayout.removeAllViews();
							AppState.desktopLayout.setBackgroundColor(Color.parseColor("#00000000"));
							// Marks which dialog the overlay currently holds.
							AppState.desktopLayout.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");

							AppState.desktopLayout.addView(FolderHeader.createHeader(context, activity, AppState.themeConfig.getScreenWidth() , appList, folderName,
									AppState.themeConfig.getThemeColor(), AppState.themeConfig.getTypeface(), AppState.themeConfig.getTextSize(), AppState.themeConfig.getTextColor(), AppState.themeConfig.getPager(), AppState.themeConfig.getMargin()));

							AppState.desktopLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});

		remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Removal uses the entry's label, package, activity and folder name.
				FolderOps.refreshIconsQuad(context, activity, entry.getLabel(),
						entry.getPackageName(), entry.getActivityName(), entry.getFolderName());

				// Hide desktopLayout if something is shown
				if (AppState.desktopLayout != null) {
					AppState.desktopLayout.removeAllViews();
					AppState.desktopLayout.setVisibility(View.GONE);
				}

				// Restores the system bar colours once the overlay is gone.
				LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

			}
		});

		return menu;
	}

	private static LinearLayout createMenuItem(Context context, Typeface font,
			int pad, int width, int cell, int iconRes, String title, int textSize) {
		LinearLayout item = new LinearLayout(context);
		item.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, cell * 3/2));
		item.setOrientation(LinearLayout.HORIZONTAL);
		// Shifts each item right by half a pad inside the menu.
		item.setX(pad/2);
		item.setGravity(Gravity.CENTER_VERTICAL);
		item.setBackgroundColor(Color.TRANSPARENT);

		int iconPad = pad / 5;
		ImageView icon = new ImageView(context);
		RelativeLayout.LayoutParams il = new RelativeLayout.LayoutParams(cell,cell);
		il.addRule(RelativeLayout.CENTER_VERTICAL);
		icon.setLayoutParams(il);
		icon.setImageResource(iconRes);
		item.addView(icon);
		icon.setPadding(iconPad, iconPad, iconPad, iconPad);
		icon.setColorFilter(ContextCompat.getColor(context,
				R.color.black));

		TextView label = new TextView(context);
		label.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, cell));
		label.setText(title);
		label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Extra right padding keeps the label text clear of the menu's rounded edge.
		label.setPadding(pad, 0, pad * 2, 0);
		LauncherUtils.styleLabel(label, 12, textSize, "000000", font, Typeface.BOLD);
		item.addView(label);

		return item;
	}
}
