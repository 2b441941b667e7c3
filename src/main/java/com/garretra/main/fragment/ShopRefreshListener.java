/*
 * On a pull from the end, loads the next shop page while page is at most 9 and otherwise shows a
 * no_data toast. Either way, it logs a load-more event and starts ShopRefreshTask, which ends the
 * pull animation after one second.
 */
package com.garretra.main.fragment;

import android.widget.ScrollView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garretra.R;

class ShopRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MainShopFragment shopFragment;

    ShopRefreshListener(MainShopFragment mainShopFragment) {
        this.shopFragment = mainShopFragment;
    }

    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // Example: page 9 still loads; once that batch succeeds page becomes 10, and later pulls
        // only show the toast.
        if (this.shopFragment.page <= 9) {
            this.shopFragment.loadShopItems();
        } else {
            Toast.makeText(this.shopFragment.getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
        }
        this.shopFragment.passParameter.eventAnalysisParameter("MainActivity.MainShopFragment", "购物_频道_加载更多");
        this.shopFragment.new ShopRefreshTask().execute();
    }
}
