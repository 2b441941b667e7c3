package com.garretra.main.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.util.ConnUtil;
import com.garretra.main.listener.AppDownloadListener;
import com.garretra.web.WebActivity;

class AppLinkItemListener implements AppDownloadListener {
    final MainAppFragment appFragment;

    AppLinkItemListener(MainAppFragment mainAppFragment) {
        this.appFragment = mainAppFragment;
    }

    /**
     * With Wi-Fi, the link opens directly and the analytics event logs its position. On other
     * networks, showWifiDialog is called with the link. With no network, a link_is_out_time toast
     * is shown.
     */
    @Override
    public void onDownload(final String url, final int position) {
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
            return;
        }
        Toast.makeText(this.appFragment.getActivity(), R.string.link_is_out_time, Toast.LENGTH_SHORT).show();
    }
}
