/*
 * Builds RecyclerView rows for a list of AppInfo entries entirely in code, with no XML layout.
 * onCreateViewHolder calls buildItemLayout to make a row view. AppViewHolder then picks out the
 * row's four views by their child position. onBindViewHolder fills those views from the list and
 * tags the row with the package name. A tap on a row reads that tag back and starts an ACTION_CALL
 * intent on a tel: URI. If the CALL_PHONE permission is missing, the tap asks the activity for it
 * instead. Sizes come from the screen width and item dimensions passed to the constructor.
 */
package app.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LauncherUtils;

import com.lw.computerlauncher.R;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

	/**
	 * Read by position on every bind and sized by getItemCount; setApps swaps the whole reference.
	 */
	private List<AppInfo> apps;
	private final int screenWidth;
	private String iconPackage;
	private final Context context;
	private final Activity activity;
	private final String accentColor;
	private final int iconSize;
	private final int textSize;
	private final int itemWidth;
	private final int itemHeight;
	private String theme;
	private final Typeface typeface;
	
	public AppAdapter(Context context, Activity activity, List<AppInfo> apps, int screenWidth, String iconPackage, SharedPreferences sharedPreferences, Typeface typeface, int itemWidth, int itemHeight, int iconSize, int textSize, String accentColor, String theme) {
		this.context = context;
		this.activity = activity;
		this.apps = apps;
		this.screenWidth = screenWidth;
		this.iconPackage = iconPackage;
		this.typeface = typeface;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.iconSize = iconSize;
		this.textSize = textSize;
		this.accentColor = accentColor;
		this.theme = theme;
	}

	/**
	 * Creates one row: a fixed-size block holding the initials under the icon, then a vertical
	 * column with the label above the package name. AppViewHolder finds these views by child
	 * index, so the order of the addView calls must stay as it is.
	 */
	private LinearLayout buildItemLayout() {
		// Spacing scales with the screen, e.g. a 1080-pixel width gives a margin of 9 and a left
		// padding of 18.
		int margin = this.screenWidth / 120;
		LinearLayout linearLayout = new LinearLayout(this.context);
		// Row height is 120% of itemHeight in integer maths, e.g. 100 gives 120, leaving room
		// around the icon block.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.itemHeight * 120) / 100);
		layoutParams.setMargins(margin, margin, margin, margin);
		linearLayout.setLayoutParams(layoutParams);
		// The icon block on the left and the text column on the right.
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		linearLayout.setGravity(Gravity.CENTER);
		int padding = margin * 2;
		linearLayout.setPadding(padding, 0, 0, 0);
		linearLayout.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout relativeLayout = new RelativeLayout(this.context);
		// The icon block takes exactly itemWidth by itemHeight, and the text column fills what is
		// left of the row.
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeLayout.setLayoutParams(layoutParams2);
		relativeLayout.setBackgroundColor(Color.TRANSPARENT);
		relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.addView(relativeLayout);
		LauncherUtils.setGroupBackground(relativeLayout, "00000000", this.accentColor, this.iconSize / 4);
		TextView textView = new TextView(this.context);
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(layoutParams3);
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundColor(Color.TRANSPARENT);
		// Centres the initials in the icon block.
		layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
		LauncherUtils.styleLabel(textView, 20, this.textSize, this.accentColor, this.typeface, Typeface.NORMAL);
		relativeLayout.addView(textView);
		// Added after the initials, so the icon draws over them; the initials only show where the
		// drawable is transparent or absent.
		ImageView imageView = new ImageView(this.context);
		RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(layoutParams4);
		relativeLayout.addView(imageView);
		// Child 1 of the row; the label goes in first and the package name second, the indices
		// AppViewHolder reads.
		LinearLayout linearLayout2 = new LinearLayout(this.context);
		linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(linearLayout2);
		TextView textView2 = new TextView(this.context);
		// Both texts use weight 1 in the vertical column, so they split its height evenly.
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		textView2.setPadding(padding, padding, margin, 0);
		textView2.setLayoutParams(layoutParams5);
		textView2.setGravity(Gravity.CENTER_VERTICAL);
		LauncherUtils.styleLabel(textView2, 14, this.textSize, this.accentColor, this.typeface, Typeface.NORMAL);
		linearLayout2.addView(textView2);
		TextView textView3 = new TextView(this.context);
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		textView3.setPadding(padding, 0, margin, 0);
		textView3.setLayoutParams(layoutParams6);
		textView3.setGravity(Gravity.START);
		LauncherUtils.styleLabel(textView3, 14, this.textSize, this.accentColor, this.typeface, Typeface.NORMAL);
		linearLayout2.addView(textView3);
		return linearLayout;
	}

	/**
	 * Fills the holder from apps at position and stores the package name as the row's tag, which
	 * is how onClick later finds what to dial without a reference to the list.
	 */
	@Override
	public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        appViewHolder.icon.setImageDrawable(this.apps.get(position).getIcon());
        appViewHolder.label.setText(this.apps.get(position).getLabel());
        appViewHolder.packageName.setText(this.apps.get(position).getPackageName());
		// Initials are the first two characters upper-cased, e.g. "Maps" gives "MA", and a
		// one-character label shows just that character.
		if (this.apps.get(position).getLabel().length() >= 2) {
			appViewHolder.initial.setText(this.apps.get(position).getLabel().substring(0, 2).toUpperCase());
		} else {
			appViewHolder.initial.setText(this.apps.get(position).getLabel().substring(0, 1).toUpperCase());
		}
		// Keyed by a resource id, the form View.setTag(int, Object) requires; onClick reads the
		// same key.
		appViewHolder.itemView.setTag(R.string.TAG_PHONE_NUMBER, this.apps.get(position).getPackageName());
	}

	/**
	 * Every call builds a fresh row with buildItemLayout; viewType is ignored since all rows look
	 * the same.
	 */
	@Override
	public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new AppViewHolder(buildItemLayout());
	}

	@Override
	public int getItemCount() {
		return this.apps.size();
	}

	/**
	 * Replaces the list reference only; no notify method is called here, so rows change once the
	 * caller notifies or re-attaches the adapter.
	 */
	public void setApps(List<AppInfo> list) {
		this.apps = list;
	}

	/**
	 * Inner rather than static, so the click handler can reach the adapter's context and activity
	 * through AppAdapter.this.
	 */
	public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView icon;
		TextView initial;
		TextView label;
		TextView packageName;
		
		AppViewHolder(LinearLayout linearLayout) {
			super(linearLayout);
			// Row layout indices: block child 0 is the initials and 1 the icon; column child 0 is
			// the label and 1 the package name.
			this.icon = (ImageView) ((RelativeLayout) linearLayout.getChildAt(0)).getChildAt(1);
			this.initial = (TextView) ((RelativeLayout) linearLayout.getChildAt(0)).getChildAt(0);
			this.label = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(0);
			this.packageName = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(1);
			// Listeners sit on the whole row, so the view passed to them is the row that carries
			// the tag.
			linearLayout.setOnClickListener(this);
			linearLayout.setOnLongClickListener(this);
		}

		// Calls the number stored in the tag, asking for the call permission first if it is missing.
		@Override
		public void onClick(View view) {
			// The URI is "tel:" followed by the row's tag, which onBindViewHolder set to the
			// package name.
			Intent intent = new Intent("android.intent.action.CALL");
			StringBuilder sb = new StringBuilder();
			sb.append("tel:");
			sb.append((String) view.getTag(R.string.TAG_PHONE_NUMBER));
			intent.setData(Uri.parse(sb.toString()));
			// Any result other than PERMISSION_GRANTED requests the permission instead of starting the
			// call. 1007 is the request code the result comes back with.
			if (androidx.core.content.ContextCompat.checkSelfPermission(AppAdapter.this.context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(AppAdapter.this.activity, new String[]{"android.permission.CALL_PHONE"}, 1007);
			} else {
				AppAdapter.this.activity.startActivity(intent);
			}
		}

		/**
		 * Returning true consumes the long press, so it does nothing and no click fires after it.
		 */
		@Override
		public boolean onLongClick(View view) {
			return true;
		}
	}
}
