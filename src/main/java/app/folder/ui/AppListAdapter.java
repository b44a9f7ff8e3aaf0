/*
 * Shows a scrollable list of apps where each row has a tile with the icon, a label and a checkbox,
 * and tapping a row flips that app's checked flag in the shared AppInfo list. onCreateViewHolder
 * builds rows with createRow, and the holder's constructor casts children by their index, so both
 * must keep the same child order. onBindViewHolder stores the position and checked state as tags
 * on the row, and onClick reads them back. Icons missing from the model are loaded on a background
 * thread, then stored into the AppInfo on the UI thread.
 */
package app.folder.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.util.List;

import launcher.icons.TileUtils;

/**
 * Adapter for the multi-app selection list. Displays apps with icons, labels, and checkboxes for selection.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder>{
	private List<AppInfo> apps;
	private Typeface font;

	/**
	 * Recreated on every bind and filled only for the bound position, so it never holds more than
	 * one entry when the checkbox reads it.
	 */
	private SparseArray<Boolean> checkedStates;

	private final Activity activity;
	private final Context context;

	private PackageManager pm;

	/**
	 * Pixel sizes supplied by the caller; unit is the base measure from which row spacing and
	 * label width are derived.
	 */
	private int unit, iconWidth, iconHeight, paddingX,
			paddingY,overlayWidth,overlayHeight, margin;
	private String color;

	public AppListAdapter(Context context, Activity activity, List<AppInfo> apps, int unit, int Iwidth, int Iheight, int pX, int pY, String color, int oWidth, int oHeight, int margin, Typeface font) {
		this.context = context;
		this.activity = activity;
		this.apps = apps;
		this.unit=unit;
		checkedStates = new SparseArray<>();

		this.iconWidth=Iwidth;
		this.iconHeight=Iheight;
		this.paddingX =pX;
		this.paddingY=pY;

		this.overlayWidth=oWidth;
		this.overlayHeight=oHeight;
		this.margin = margin;
		this.color=color;
		this.font=font;

		this.pm = context.getPackageManager();
		// Building the adapter also sets the global AppState.isSearchActive flag to true.
		AppState.isSearchActive=true;
	}

	/**
	 * Creates a row layout with tile icon, label, and checkbox.
	 *
	 * @return LinearLayout representing a single app entry row
	 */
	private LinearLayout createRow() {
		// Spacing step for the row: unit 1080 gives p = 9, so 9 px margins, 18 px left row padding
		// and 27 px label padding.
		int p = unit / 120;

		LinearLayout row = new LinearLayout(context);
		// Row height is 110% of the icon height, e.g. iconHeight 100 gives a 110 px row.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconHeight * 110 /
				100);
		lp.setMargins(p, p, p, p);
		row.setLayoutParams(lp);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		row.setPadding(p * 2, 0, 0, 0);
		row.setBackgroundColor(Color.TRANSPARENT);

		// The tile must stay child 0 and hold the icon as its own child 0, because AppViewHolder
		// finds both by index.
		RelativeLayout tile = TileUtils.createTile(context,paddingX,iconWidth,iconHeight,paddingY,color, color);
		RelativeLayout.LayoutParams tl = new RelativeLayout.LayoutParams(
				iconWidth, iconHeight);
		tl.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tile.setLayoutParams(tl);
		tile.setBackgroundColor(Color.TRANSPARENT);
		tile.setGravity(Gravity.CENTER_HORIZONTAL);
		row.addView(tile);

		ImageView icon = new ImageView(context);
		RelativeLayout.LayoutParams il = new RelativeLayout.LayoutParams(
				overlayWidth, overlayHeight);
		il.addRule(RelativeLayout.CENTER_IN_PARENT);
		icon.setLayoutParams(il);
		tile.addView(icon);

		TextView label = new TextView(context);
		// Label width is 65% of unit, e.g. 702 px for unit 1080.
		label.setLayoutParams(new RelativeLayout.LayoutParams(
				unit * 65 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
		label.setGravity(Gravity.START);
		label.setPadding(p * 3, 0, 0, 0);
		LauncherUtils.styleLabel(label,14, margin, "FFFFFF",font, Typeface.NORMAL);
		row.addView(label);

		CheckBox cb = new CheckBox(context);
		cb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The checkbox takes neither focus nor clicks, so taps reach the row listener, which
		// toggles it in code.
		cb.setFocusable(false);
		cb.setFocusableInTouchMode(false);
		cb.setClickable(false);
		cb.setGravity(Gravity.RIGHT);
		cb.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
		row.addView(cb);

		return row;
	}

	public class AppViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener, View.OnLongClickListener {

		ImageView icon;
		TextView label;
		CheckBox checkBox;

		/**
		 * These casts rely on createRow's order: tile at 0, label at 1, checkbox at 2.
		 */
		AppViewHolder(LinearLayout row) {
			super(row);
			RelativeLayout tl = (RelativeLayout) row.getChildAt(0);
			icon = (ImageView) tl.getChildAt(0);
			label = (TextView) row.getChildAt(1);
			checkBox = (CheckBox) row.getChildAt(2);

			row.setOnClickListener(this);
			row.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View view) {
			try {
				// Both tags are written by onBindViewHolder; if one is absent, unboxing throws and
				// the catch below ends the activity.
				int position = (int) view.getTag(R.string.TAG_POSITION);
				boolean isChecked2 = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);
				checkBox.setTag(position);

				CheckBox cb = checkBox;
				// The model is set from the tag's previous value, not from the checkbox: a tag of
				// false makes the app checked.
				cb.setChecked(!cb.isChecked());

				if (isChecked2) {
					apps.get(position).setChecked(false);

				} else {
					apps.get(position).setChecked(true);

				}

				// Storing the new state back on the row makes the next tap see the flipped value.
				view.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).isChecked());

			} catch (Exception e) {
				// Any failure while toggling closes the hosting activity.
				activity.finish();
			}
		}

		@Override
		public boolean onLongClick(View view) {
			// Returning true consumes the long press so no click follows it.
			return true;
		}
	}

	@Override
	public void onBindViewHolder(AppViewHolder holder, final int position) {
		// Returns early when the holder's current position falls outside the list.
		final int pos = holder.getAdapterPosition();
		if (apps == null || pos < 0 || pos >= apps.size()) return;
		Drawable icon = apps.get(position).getIcon();
		if (icon != null) {
			holder.icon.setImageDrawable(icon);
		} else {
			// Loads the icon off the UI thread; the result is posted back with runOnUiThread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Drawable icon = LauncherUtils.loadAppIcon(context, apps.get(position).getActivityName(),apps.get(position).getPackageName(), pm, null);

					// Run on UI thread to update UI
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Caching the icon in the model lets later binds show it at once
							// instead of loading again.
							apps.get(position).setIcon(icon);
							// A recycled holder may already show another app, so the image is set
							// only if it is still bound to this position.
							if (holder.getAdapterPosition() == position) {
								holder.icon.setImageDrawable(icon);
							}
						}
					});
				}
			}).start();
		}
		checkedStates = new SparseArray<>();
		holder.label.setText(apps.get(pos).getLabel());
		// onClick reads TAG_POSITION and TAG_TRUE_FALSE to know which app to toggle and from what
		// state.
		holder.itemView.setTag(R.string.TAG_POSITION, pos);
		holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).getLabel());
		holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).getPackageName());
		holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).getActivityName());
		// Check whether this position is selected or not
		if (apps.get(pos).isChecked()) {
			checkedStates.put(pos, true);
			holder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(pos).isChecked());
		} else {
			holder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(pos).isChecked());
			checkedStates.put(pos, false);
		}
		// The checkbox mirrors the model's flag, defaulting to unchecked.
		holder.checkBox.setChecked(checkedStates.get(pos, false));

	}

	@Override
	public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LinearLayout row = createRow();

		return new AppViewHolder(row);
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}
}
