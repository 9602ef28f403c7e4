/*
 * Builds a tabbed screen in one call. show sets the shared tab layout, backs its pager with this
 * adapter, and links the tab strip, which takes its labels from getPageTitle. Titles and fragments
 * are matched by index, so titles needs at least as many entries as fragments.
 */
package com.veldelin.nandhu.qprediction;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/** Shows an activity's fragments as tabs, all of them loaded at once. */
public class TabsAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    private TabsAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    public static void show(AppCompatActivity activity, String[] titles, Fragment... fragments) {
        activity.setContentView(R.layout.activity_tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        // With three fragments the limit is 2, so each page keeps both others alive; with one
        // fragment, ViewPager raises the 0 given to its minimum of 1.
        pager.setOffscreenPageLimit(fragments.length - 1);
        pager.setAdapter(new TabsAdapter(activity.getSupportFragmentManager(), titles, fragments));
        ((TabLayout) activity.findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
