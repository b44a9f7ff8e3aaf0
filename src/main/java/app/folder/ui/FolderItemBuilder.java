/*
 * Builds a centred white rounded panel for one app in an open folder: a snapshot of the first view
 * in iconsLayout, the label of the folder entry at index which, and two action rows to remove the
 * app or open its system app-details page. The folder list and name come from tags on
 * AppState.currentView; with no current view the list is empty. Removal goes through FolderOps,
 * and for any column other than 1 the in-memory list also loses the entry and
 * AppState.desktopLayout is rebuilt with a new FolderHeader. The app-details action hides the
 * overlay and shows the pager again.
 */
package app.folder.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import java.util.ArrayList;
import java.util.List;

import app.model.AppEntry;
import folder.FolderOps;

/**
 * Builds the individual app preview panel for a folder. Shows app icon, name, and context menu options.
 */
public class FolderItemBuilder {

	public static RelativeLayout createFolderPanel(Context context, Activity activity,
												   int width, String color, AppEntry entry, Typeface font,
												   int selectedColumn, int which, LinearLayout iconsLayout,
												   int iconWidth, int textSize) {

		LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");

		// All sizes follow from width: 1080 gives pad 27, panelW 900, panelH 855, buttonW 720 and
		// buttonH 128.
		int pad = width / 40;

		int panelW = width - width / 6;
		int panelH = panelW * 95 / 100;

		int buttonW = panelW - panelW / 5;
		int buttonH = panelW / 7;

		List<AppEntry> list = new ArrayList<>();
		String name;
		if (AppState.currentView != null) {
			list = (List<AppEntry>) AppState.currentView.getTag(R.string.TAG_FOLDER_LIST);
			name = (String) AppState.currentView.getTag(R.string.TAG_APP_NAME);
		} else {
			name = "";
		}
		List<AppEntry> folder = list;
		String FolderName = name;

		RelativeLayout panel = new RelativeLayout(context);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(panelW, panelH);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		panel.setLayoutParams(lp);
		panel.setClickable(true);

		LauncherUtils.setGroupRoundedBackground(panel, "FFFFFF", "000000", 0, 25);

		ImageView icon = new ImageView(context);
		RelativeLayout.LayoutParams il = new RelativeLayout.LayoutParams(
				iconWidth + pad, iconWidth + pad);
		il.setMargins(0, pad * 2, 0, 0);
		il.addRule(RelativeLayout.CENTER_HORIZONTAL);
		icon.setLayoutParams(il);
		// The panel shows a static bitmap copy of the first icon view, not the live view.
		icon.setImageBitmap(captureBitmap(iconsLayout.getChildAt(0)));
		panel.addView(icon);

		TextView label = new TextView(context);
		RelativeLayout.LayoutParams tl = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Top margin iconWidth + 4 pad clears the icon, which takes iconWidth + pad plus its 2 pad
		// top margin.
		tl.setMargins(pad, iconWidth + pad * 4, pad, pad);
		label.setLayoutParams(tl);
		tl.addRule(RelativeLayout.CENTER_HORIZONTAL);
		label.setText(folder.get(which).getLabel());
		label.setGravity(Gravity.CENTER);
		LauncherUtils.styleLabel(label, 16, textSize, "000000", font, Typeface.BOLD);
		panel.addView(label);

		LinearLayout deleteBtn = createActionRow(context, font, pad, panelW, buttonW,
				buttonH, R.drawable.ic_delete, context.getResources().getString(R.string.remove_from_folder), color, textSize);
		// Buttons are stacked from the panel bottom: with panelH 855, buttonH 128 and pad 27,
		// delete sits at y 427 and app info at 609, a gap of buttonH + 2 pad.
		deleteBtn.setY(panelH - buttonH * 2.5F - pad * 4);
		panel.addView(deleteBtn);

		LinearLayout appInfoBtn = createActionRow(context, font, pad, panelW, buttonW,
				buttonH, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), color, textSize);
		appInfoBtn.setY(panelH - buttonH * 1.5F - pad * 2);
		panel.addView(appInfoBtn);

		deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppState.desktopLayout != null) {
					AppState.desktopLayout.setVisibility(View.GONE);
				}

				// Column 1 removes the app by label, package, activity and folder name; other
				// columns remove by folder name and position and then update the shown list.
				if (selectedColumn == 1) {

					FolderOps.refreshIconsQuad(context, activity, entry.getLabel(),
							entry.getPackageName(), entry.getActivityName(), entry.getFolderName());

				} else {

					FolderOps.refreshIconsIndexed(context, activity, entry.getFolderName(),
							entry.getPosition());

					// Remove the app
					if (folder.size() > 0) {
						folder.remove(which);
					}

					// Rebuilds the folder view from the shortened list and the folder name read
					// from currentView.
					AppState.desktopLayout.removeAllViews();
					AppState.desktopLayout.addView(FolderHeader.createHeader(context, activity,
							AppState.themeConfig.getScreenWidth(), folder, FolderName, color, AppState.themeConfig.getTypeface(),
							AppState.themeConfig.getTextSize(), AppState.themeConfig.getTextColor(),
							AppState.themeConfig.getPager(), AppState.themeConfig.getMargin()));
					AppState.desktopLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		// The package is read once so the listener below opens details for this entry.
		String pack = entry.getPackageName();

		appInfoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the system details page for the package, then clears and hides the folder
				// overlay and makes the pager visible.
				LauncherUtils.openAppDetailsSettings(context, pack);

				if (AppState.desktopLayout != null) {
					AppState.desktopLayout.removeAllViews();
					AppState.desktopLayout.setVisibility(View.GONE);
				}
				if (AppState.desktopLayout != null) {
					AppState.desktopLayout.removeAllViews();
					AppState.desktopLayout.setVisibility(View.GONE);
				}
				if (AppState.themeConfig != null && AppState.themeConfig.getPager() != null) {
					AppState.themeConfig.getPager().setVisibility(View.VISIBLE);
				}
			}
		});
		return panel;
	}

	/**
	 * Lays out an icon and a label side by side, centred in the panel: x = panelW/2 - buttonW/2,
	 * e.g. 450 - 360 = 90.
	 */
	private static LinearLayout createActionRow(Context context, Typeface font,
									  int pad, int panelW, int buttonW, int buttonH,
									  int iconRes, String title, String FolderName, int textSize) {

		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new LinearLayout.LayoutParams(buttonW, buttonH));
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setX(panelW / 2 - buttonW / 2);
		row.setGravity(Gravity.CENTER_VERTICAL);

		ImageView icon = new ImageView(context);
		RelativeLayout.LayoutParams il = new RelativeLayout.LayoutParams(
				buttonH - pad, buttonH - pad);
		il.addRule(RelativeLayout.CENTER_VERTICAL);
		icon.setLayoutParams(il);
		icon.setImageResource(iconRes);
		row.addView(icon);
		icon.setPadding(pad, 0, 0, 0);
		// Icons are tinted black to match the bold black label on the white panel.
		icon.setColorFilter(ContextCompat.getColor(context,
				R.color.black));

		TextView label = new TextView(context);
		label.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, buttonH));
		label.setText(title);
		label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		label.setPadding(pad, 0, 0, 0);
		LauncherUtils.styleLabel(label, 14, textSize, "000000", font, Typeface.BOLD);
		row.addView(label);

		return row;
	}

	/**
	 * Copies the drawing cache into a new bitmap before turning the cache off, so the result
	 * outlives the cache.
	 */
	private static Bitmap captureBitmap(View icon) {
		icon.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(icon.getDrawingCache());
		icon.setDrawingCacheEnabled(false);
		return bitmap;
	}
}
