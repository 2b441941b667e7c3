/*
 * Listens for page changes in MainActivity's ViewPager. Each selection logs the 1-based channel
 * number to analytics. For positions 1 to 4 it calls onPageShown on the matching fragment, but
 * only if that fragment exists and its needs-load flag is true. Position 0, and any position above
 * 4, only gets the analytics event.
 */
package com.garretra.main;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity mainActivity;

    PageChangeListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // The label is 1-based, so selecting position 2 logs channel 3.
        this.mainActivity.statistics.eventAnalysisParameter("MainActivity", "主页_频道切换到：" + (position + 1));
        switch (position) {
            case 0:

                break;
            case 1:
                // The call is skipped while the fragment reference is still null or its flag is
                // false. This listener reads the flag but never clears it.
                if ((this.mainActivity.newsFragment != null) && this.mainActivity.newsNeedsLoad) {
                    this.mainActivity.newsFragment.onPageShown();
                }
                break;
            case 2:
                if ((this.mainActivity.shopFragment != null) && this.mainActivity.shopNeedsLoad) {
                    this.mainActivity.shopFragment.onPageShown();
                }
                break;
            case 3:
                if ((this.mainActivity.readFragment != null) && this.mainActivity.readNeedsLoad) {
                    this.mainActivity.readFragment.onPageShown();
                }
                break;
            case 4:
                if ((this.mainActivity.appFragment != null) && this.mainActivity.appNeedsLoad) {
                    this.mainActivity.appFragment.onPageShown();
                }
                break;
        }
    }
}
