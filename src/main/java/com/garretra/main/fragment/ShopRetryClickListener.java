/*
 * Retry button handler for the shop channel: a click requests the current page again through
 * loadShopItems.
 */
package com.garretra.main.fragment;

import android.view.View;

class ShopRetryClickListener implements View.OnClickListener {
    final MainShopFragment shopFragment;

    ShopRetryClickListener(MainShopFragment mainShopFragment) {
        this.shopFragment = mainShopFragment;
    }

    public void onClick(View view) {
        this.shopFragment.loadShopItems();
    }
}
