package app.folder.ui;

import android.graphics.drawable.Drawable;

/**
 * Model class holding all display-related information for a single app within the folder panel or
 * app list. Acts as a lightweight data holder for adapters.
 */
public class AppInfo {

	/**
	 * A mutable holder whose fields stay null or false until set. AppListAdapter reads and writes
	 * checked as the selection state and fills icon the first time a row is bound.
	 */
	private String label;
	private String category;
	private String packageName;
	private String activityName;

	private Drawable icon;

	private boolean checked;

	public String getActivityName() {
		return activityName;
	}

	public String getLabel() {
		return label;
	}

	public String getCategory() {
		return category;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setActivityName(String activityName) {
		this.activityName=activityName;
	}

	public void setLabel(String label) {
		this.label=label;
	}

	public void setChecked(boolean checked) {
		this.checked=checked;
	}

	public void setCategory(String category) {
		this.category=category;
	}

	public void setIcon(Drawable icon) {
		this.icon=icon;
	}

	public void setPackageName(String packageName) {
		this.packageName=packageName;
	}

	/**
	 * The database's names: the folder id is kept as the category, the app name as the label.
	 */
	public String getFolderId() {
		return category;
	}

	public String getAppName() {
		return label;
	}

}
