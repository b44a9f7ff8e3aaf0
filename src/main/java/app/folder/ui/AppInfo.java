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
	private String folderId;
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

	public void setFolderId(String folderId) {
		this.folderId=folderId;
	}

	public void setIcon(Drawable icon) {
		this.icon=icon;
	}

	public void setPackageName(String packageName) {
		this.packageName=packageName;
	}

	public String getFolderId() {
		return folderId;
	}

	/**
	 * The database's name for the label.
	 */
	public String getAppName() {
		return label;
	}

}
