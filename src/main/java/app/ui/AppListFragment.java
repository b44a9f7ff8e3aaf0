/*
 * Builds one page of the launcher's pager, choosing its role from the theme: when the theme's app
 * list page equals this fragment's index, the page hosts either a dock with a slide-up all-apps
 * panel or a side app list, each backed by an AppDrawerController; other pages get a theme
 * overlay, top bar, center panel or bottom bar. App-list pages register a receiver for package
 * installs and removals. While the fragment is resumed the receiver reloads the list at once;
 * otherwise it leaves flags in shared preferences that onResume consumes and clears. Back presses
 * and app-list dismissal close an open desktop dialog or search first.
 */
package app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.AppState;
import app.common.LauncherUtils;
import app.common.SwipeTouchListener;
import app.drawer.AppDrawerController;
import app.filebrowser.HomeLayout;

import com.lw.computerlauncher.Launcher;
import com.lw.computerlauncher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AppListFragment extends BaseFragment {

	private Context context;
	private RelativeLayout allAppsLayout;
	private Activity activity;
	private RelativeLayout rootView;

	/**
	 * Static, so it is shared by every instance: any page pausing or resuming changes what every
	 * receiver sees.
	 */
	private static boolean isResumed = false;

	/**
	 * Page position from newInstance; compared with the theme's app list and overlay pages to
	 * choose this page's role.
	 */
	private int appListIndex;

	private AppDrawerController listController;

	/**
	 * Built once for all instances; the package data scheme is what lets install and removal
	 * broadcasts, which carry package URIs, match.
	 */
	private static IntentFilter packageFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

	static {
		packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
		packageFilter.addDataScheme("package");
	}

	/**
	 * Stores the page index under the "val" argument, which the framework keeps when it recreates
	 * the fragment.
	 */
	public static AppListFragment newInstance(int clickIndex) {

		AppListFragment f = new AppListFragment();
		Bundle args = new Bundle();
		args.putInt("val", clickIndex);
		f.setArguments(args);
		return f;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The activity must be stored before setupViews, which passes it to AppDrawerController.
		activity = this.getActivity();
		setupViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the page falls back to index 1, the center panel slot in setupViews.
		appListIndex = getArguments() != null ? getArguments().getInt("val") : 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The layout chosen here must match the branch setupViews takes, since setupViews looks up
		// dock and side views by id in these layouts.
		if(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.theme.appListPage == appListIndex){
			rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, container, false);
		} else if(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.theme.appListPage == appListIndex){
			rootView = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, container, false);
		} else{
			rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_zero, container, false);
		}

		// Kept for the controller, receiver and views built later; it is null when there is no
		// container.
		context = container != null ? container.getContext(): null;

		return rootView;
	}

	private void setupViews() {

		if(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.theme.appListPage == appListIndex){
			setupDock();
			registerPackageReceiver();
		} else if(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.theme.appListPage == appListIndex){
			listController = new AppDrawerController(rootView, context,activity);
			listController.initialize();
			registerPackageReceiver();
		} else {
			// The overlay page check comes before the fixed slots 0, 1 and 2, so an overlay page
			// at index 1 shows the overlay, not the center panel.
			if(Launcher.theme.overlayPage == appListIndex){
				RelativeLayout tmpRL = Launcher.theme.buildOverlay(null);
				// Theme builders may return null, in which case the page stays empty.
				if(tmpRL != null){
					rootView.addView(tmpRL);
				}
			}
			else if(appListIndex == 0){
				RelativeLayout tmpRL = Launcher.theme.buildTopBar(null);
				if(tmpRL != null){
					rootView.addView(tmpRL);
				}
			}
			else if(appListIndex == 1){
				RelativeLayout tmpRL = Launcher.theme.buildCenterPanel(null);
				if(tmpRL != null){
					rootView.addView(tmpRL);
				}
			}
			else if(appListIndex == 2){
				RelativeLayout tmpRL = Launcher.theme.buildBottomBar(null);
				if(tmpRL != null){
					rootView.addView(tmpRL);
				}
			}
		}

		// Returning false leaves the long click unconsumed after notifying the launcher.
		rootView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Launcher.onHomeLongPress();
				return false;
			}
		});
	}

	private void setupDock(){
		final RelativeLayout dockSeat = (RelativeLayout) rootView.findViewById(R.id.dockSeat);
		// The dock strip is as tall as the theme's dock height, the same value used as the panel
		// height below.
		dockSeat.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppState.themeConfig.dockHeight()));


		//Arrow Up Down Button
		final ImageView mSlideArrow = new ImageView(context);
		// The arrow is two units square with a three-unit top margin; rotating the down arrow by
		// 180 degrees makes it point up.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				(AppState.themeConfig.unitSize()*2),
				(AppState.themeConfig.unitSize()*2));

		param.setMargins(0, (AppState.themeConfig.unitSize()*3),0,0);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mSlideArrow.setLayoutParams(param);
		mSlideArrow.setImageResource(R.drawable.arrow_down);

		mSlideArrow.setRotation(180.0f);


		dockSeat.addView(mSlideArrow);

		//AllApps Panel

		Launcher.slidingPanel = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout_base);
		// With the panel height equal to the dock height, the collapsed panel shows exactly the
		// dock strip.
		Launcher.slidingPanel.setPanelHeight(AppState.themeConfig.dockHeight());

		Launcher.slidingPanel.setShadowHeight(0);


		if(Launcher.slidingPanel != null){
			Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}

		allAppsLayout = (RelativeLayout) rootView.findViewById(R.id.slidingLayoutAllApps);

		// Starts hidden to match the collapsed state; the slide listener fades it in.
		allAppsLayout.setAlpha(0.0f);
		final RelativeLayout homeBase = (RelativeLayout) rootView.findViewById(R.id.fragmentHomeBase);
		homeBase.setOnTouchListener(new SwipeTouchListener(context){
			@Override
			public void onLongPress2() {
				super.onLongPress2();
				Launcher.onHomeLongPress();
			}
			@Override
			public void onSwipeUp() {
				// Swiping up opens the all-apps panel unless AppState.isLocked is set.
				if(!AppState.isLocked){
					Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
				}
			}
		});


		Launcher.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				// Cross-fades the two layers: at offset 0.25 the app list is at alpha 0.25 and the
				// dock at 0.75. The dock is made visible and clickable during any slide, undoing
				// the hidden state set when expanded.
				allAppsLayout.setAlpha(slideOffset);
				Launcher.panelSlideOffset = slideOffset;

				dockSeat.setAlpha(1.0f - slideOffset);
				dockSeat.setClickable(true);
				dockSeat.setVisibility(View.VISIBLE);

			}

			@Override
			public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
				if(newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)){
					allAppsLayout.setAlpha(0.0f);
					dockSeat.setAlpha(1.0f);
					dockSeat.setClickable(true);
					dockSeat.setVisibility(View.VISIBLE);

					// Settled states pin the offset to exactly 0 or 1; paging is enabled only
					// while collapsed, so horizontal swipes in the open list do not turn pages.
					Launcher.panelSlideOffset = 0.0f;
					if(AppState.themeConfig != null && AppState.themeConfig.getPager() != null){
						AppState.themeConfig.getPager().setPagingEnabled(true);
					}
				}
				else if(newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)){
					allAppsLayout.setAlpha(1.0f);
					dockSeat.setVisibility(View.GONE);
					dockSeat.setAlpha(0.0f);
					dockSeat.setClickable(false);

					Launcher.panelSlideOffset = 1.0f;
					if(AppState.themeConfig != null && AppState.themeConfig.getPager() != null){
						AppState.themeConfig.getPager().setPagingEnabled(false);
					}
				}
			}
		});

		listController = new AppDrawerController(rootView, context,activity);
		listController.initialize();

		// Unlike the other pages, the dock page passes the dock seat to buildOverlay and adds the
		// result to the home base rather than the root view.
		homeBase.addView(Launcher.theme.buildOverlay(dockSeat));
	}

	@Override
	public void onDestroyView() {
		// Unregisters only for the dock and side roles, the same condition under which setupViews
		// registered the receiver; a failure such as an unregistered receiver is printed and
		// ignored.
		if((Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.theme.appListPage == appListIndex) ||
				(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.theme.appListPage == appListIndex)){
			try {
				context.unregisterReceiver(packageReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroyView();
	}

	private void registerPackageReceiver(){
		// Registration failures are printed and swallowed, so the page still shows but without
		// package updates.
		try {
			context.registerReceiver(packageReceiver, packageFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		// From now on package broadcasts are stored as preference flags instead of reloading the
		// list.
		isResumed = false;
		super.onPause();
	}

	@Override
	public void onResume() {

		isResumed = true;

		super.onResume();
		if((Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.theme.appListPage == appListIndex) ||
				(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.theme.appListPage == appListIndex)){

			if(AppState.isSongCompleted && listController != null){
				listController.closeSearch();
			}

			if(Launcher.prefs != null && Launcher.prefs.getBoolean("IS_PACKAGE_REMOVED", false)){
				// A stored removal while AppState.isDarkThemeFlag is set only clears that flag and
				// leaves IS_PACKAGE_REMOVED stored, so the reload happens on the next resume
				// instead.
				if (!AppState.isDarkThemeFlag){
					Launcher.prefs.edit().putBoolean("IS_PACKAGE_REMOVED", false).apply();
					// true for removals and false for additions, matching the receiver's calls.
					listController.reloadApps(true);
					reloadStartMenu();
				} else {
					AppState.isDarkThemeFlag = Boolean.FALSE;
				}
			}

			if(Launcher.prefs != null && Launcher.prefs.getBoolean("IS_PACKAGE_ADDED", false)){
				Launcher.prefs.edit().putBoolean("IS_PACKAGE_ADDED", false).apply();
				listController.reloadApps(false);
				reloadStartMenu();
			}

		}
	}

	/**
	 * The start menu's drawer lists the same apps, so it reloads with this page's list. The tiles
	 * and folders are left to this page's reload.
	 */
	private static void reloadStartMenu() {
		if (HomeLayout.appMenu != null) {
			HomeLayout.appMenu.reloadApps(false);
		}
	}

	// Reloads the app list while resumed; otherwise flags the change so onResume handles it.
	private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Only package removals and additions are handled; any other action, including the
			// connectivity action in the filter, does nothing.
			if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {

				if(isResumed){
					if((Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.theme.appListPage == appListIndex) ||
							(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.theme.appListPage == appListIndex)){
						SharedPreferences preferences = Launcher.prefs;
						// While resumed, a removal reloads the list only if the stored removed
						// flag is already true, and the flag is then cleared.
						if(preferences != null && preferences.getBoolean("IS_PACKAGE_REMOVED", false)){
							listController.reloadApps(true);
							reloadStartMenu();
							Launcher.prefs.edit().putBoolean("IS_PACKAGE_REMOVED", false).apply();
						}
					}

				}else{
					// Stored through LauncherUtils.getPrefs with the receiver's context; onResume
					// later reads it through Launcher.prefs.
					LauncherUtils.getPrefs(context).edit().putBoolean("IS_PACKAGE_REMOVED", true).apply();
				}

			} else if (Intent.ACTION_PACKAGE_ADDED.equals(action)){
				if(isResumed){
					if((Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.theme.appListPage == appListIndex) ||
							(Launcher.theme.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.theme.appListPage == appListIndex)){
						listController.reloadApps(false);
						reloadStartMenu();
					}
				}else{
					LauncherUtils.getPrefs(context).edit().putBoolean("IS_PACKAGE_ADDED", true).apply();
				}
			}
		}
	};


	@Override
	public boolean onBackPressed() {
		// A visible desktop dialog is handled first: its views are removed, it is hidden, and the
		// press is consumed.
		if (AppState.desktopLayout != null && AppState.desktopLayout.getVisibility() == View.VISIBLE){

			AppState.desktopLayout.removeAllViews();
			AppState.desktopLayout.setVisibility(View.GONE);

			// Closing a dialog tagged as the folder list also makes the pager visible again.
			if(AppState.desktopLayout.getTag(R.string.TAG_WHICH_DIALOG) != null &&
					AppState.desktopLayout.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST")){

				if(AppState.themeConfig != null && AppState.themeConfig.getPager() != null){
					AppState.themeConfig.getPager().setVisibility(View.VISIBLE);
				}
			}

			return true;
		}

		// Next, an open search is closed when AppState.isSongCompleted is set and a controller
		// exists; returning false reports the press as unhandled.
		if(AppState.isSongCompleted && listController != null){
			listController.closeSearch();
			return true;
		}

		return false;
	}


	@Override
	public boolean dismissAppList() {
		// Same search-closing step as onBackPressed, without the dialog check.
		if(AppState.isSongCompleted && listController != null){
			listController.closeSearch();
			return true;
		}
		return false;
	}

}
