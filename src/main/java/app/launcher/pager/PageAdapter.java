/*
 * Supplies three ViewPager pages, each a new AppListFragment given its own index.
 */
package app.launcher.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.AppListFragment;

/**
 * The launcher's pages: page i is AppListFragment.newInstance(i), which shows the app list, the
 * theme's overlay or one of its bars depending on the theme.
 */
public class PageAdapter extends FragmentStatePagerAdapter {

    public PageAdapter(FragmentManager fm) {
        // With this behaviour only the visible page's fragment is resumed while its neighbours
        // stay started, and pages that move off screen have their state saved and their fragments
        // destroyed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int i) {
        return AppListFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        // The app list, the overlay (home page) and the bottom bar page.
        return 3;
    }
}
