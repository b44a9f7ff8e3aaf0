/*
 * Groups a context, launch items, a Bundle of extras and a folder page factory in final fields set
 * once by the constructor.
 */
package app.launch;

import android.content.Context;
import android.os.Bundle;

import ads.mediation.LaunchItem;

import java.util.List;

import pages.FolderPageFactory;

public class LaunchArgs {
	private final Context context;
	private final List items;
	private final Bundle extras;
	private final FolderPageFactory settings;

	public LaunchArgs(Context ctx, List<LaunchItem> items, Bundle extras, FolderPageFactory settings) {
		this.context = ctx;
		this.items = items;
		this.extras = extras;
		this.settings = settings;
	}
}
