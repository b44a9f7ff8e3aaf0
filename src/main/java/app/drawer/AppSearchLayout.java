/*
 * Keeps the Activity passed by AppDrawerController.setupSearchBar in a static field shared by all
 * instances.
 */
package app.drawer;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AppSearchLayout extends RelativeLayout {
    private static Activity searchActivity;

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }

    protected AppSearchLayout() {
        super(null);
    }
}
