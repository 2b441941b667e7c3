/*
 * Handles a tap on an app link in the app channel according to the network state. On Wi-Fi it
 * shows the URL in a toast, logs the item position to analytics and opens the link in WebActivity
 * under the "url" extra. On any other network it hands the URL to the fragment's showWifiDialog.
 */
package com.garretra.main.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.garretra.common.util.ConnUtil;
import com.garretra.main.listener.AppDetailListener;
import com.garretra.web.WebActivity;

class AppLinkItemListenerNoOffline implements AppDetailListener {
    final MainAppFragment appFragment;

    AppLinkItemListenerNoOffline(MainAppFragment mainAppFragment) {
        this.appFragment = mainAppFragment;
    }

    @Override
    public void onDetail(final String url, final int position) {
        // With no network at all, the tap does nothing, not even a toast.
        if (ConnUtil.isNetworkAvailable(this.appFragment.getActivity())) {
            if (ConnUtil.isWifiNetwork(this.appFragment.getActivity())) {
                Toast.makeText(this.appFragment.getActivity(), url, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this.appFragment.getActivity(), WebActivity.class);
                intent.putExtra("url", url);
                this.appFragment.passParameter.eventAnalysisParameter("MainActivity.MainAppFragment", "应用_频道_位置：" + position);
                this.appFragment.startActivity(intent);
                return;
            }
            this.appFragment.showWifiDialog(url);
        }
    }
}
