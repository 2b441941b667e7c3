/*
 * Turns the app list response into a message for the app fragment's handler. Message 1 carries the
 * parsed apps, and message 4 follows a parse that found no apps. Message 2 follows empty text, a
 * JSON error or a network failure.
 */
package com.garretra.main.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.api.ApiParser;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class AppListCallback extends NetCallback {
    final MainAppFragment appFragment;

    AppListCallback(MainAppFragment mainAppFragment) {
        this.appFragment = mainAppFragment;
    }

    public void onResult(String result) {
        // Null or empty text is sent on as message 2 before any parsing is tried.
        if (StringUtils.isEmpty(result)) {
            HandlerMessage.of(2).sendTo(this.appFragment.messageHandler);
            return;
        }
        try {
            // Only a non-empty list clears the activity's app load flag, so every other outcome
            // leaves that flag as it was.
            if (ApiParser.parseApps(result).size() > 0) {
                HandlerMessage.of(1).setObj(ApiParser.parseApps(result)).sendTo(this.appFragment.messageHandler);
                ((MainActivity) this.appFragment.getActivity()).setAppNeedsLoad(false);
                return;
            }
            HandlerMessage.of(4).sendTo(this.appFragment.messageHandler);
        } catch (JSONException e) {
            HandlerMessage.of(2).sendTo(this.appFragment.messageHandler);
            e.printStackTrace();
        }
    }

    public void onFailure(HttpException e, String strMsg) {
        Toast.makeText(MyApplication.getInstance(), R.string.no_net, Toast.LENGTH_SHORT).show();
        HandlerMessage.of(2).sendTo(this.appFragment.messageHandler);
    }
}
