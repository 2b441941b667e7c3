/*
 * Supplies a pager with fragments from a list given by the caller. Tab titles come from a string
 * array resource, read once when the class loads and shared by every instance.
 */
package com.garretra.active.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garretra.R;
import com.garretra.common.util.UIUtils;

import java.util.List;

public class ActiveLaoBiFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	private static final String[] titles;
	static{
        titles = UIUtils.getStringArray(R.array.active_laobi_indicator_title);
	}
	
	private List<Fragment> fragments;

	public ActiveLaoBiFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public ActiveLaoBiFragmentPagerAdapter(FragmentManager fm ,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo reuses titles when there are more pages than titles. For example, with 2
		// titles, position 3 gets titles[1].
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
