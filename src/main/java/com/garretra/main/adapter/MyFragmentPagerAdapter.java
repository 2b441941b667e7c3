/*
 * Serves a list of Fragment pages to a pager, with a title for each page. Pages and titles come
 * from the three-argument constructor or the setters; the one-argument constructor leaves both
 * null.
 */
package com.garretra.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public MyFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public MyFragmentPagerAdapter(FragmentManager manager,List<Fragment> fragments,String[] titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap around when there are fewer titles than pages: with 3 titles and 5 pages,
        // page 4 gets the title at index 1.
        return titles[position % titles.length];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
