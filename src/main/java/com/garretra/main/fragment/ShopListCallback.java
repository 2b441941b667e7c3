/*
 * Turns the shop list response into a handler message for the shop fragment. It sends what 7 with
 * the parsed items, which also advances the fragment's page and clears the activity's shop load
 * flag. It sends what 35 with a toast when the list is empty or parsing fails, or when the request
 * itself fails. Null or empty response text produces no message at all.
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
import com.garretra.main.vo.ShopItemVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class ShopListCallback extends NetCallback {
    final MainShopFragment shopFragment;

    ShopListCallback(MainShopFragment mainShopFragment) {
        this.shopFragment = mainShopFragment;
    }

    public void onResult(String result) {
        if (!StringUtils.isEmpty(result)) {
            List<ShopItemVO> list = null;
            try {
                list = new ArrayList<ShopItemVO>();
                if (list != null) {
                    list.clear();
                    List<ShopItemVO> parsed = ApiParser.parseShopItems(result);
                    // A null or empty parse leaves list empty, and the check below turns that into
                    // what 35 with the msg_last toast.
                    if (parsed != null && parsed.size() > 0) {
                        list.addAll(parsed);
                        ((MainActivity) this.shopFragment.getActivity()).setShopNeedsLoad(false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(MyApplication.getInstance(), R.string.no_data, Toast.LENGTH_SHORT).show();
                HandlerMessage.of(35).sendTo(this.shopFragment.messageHandler);
            }
            if (list == null || list.size() <= 0) {
                HandlerMessage.of(35).sendTo(this.shopFragment.messageHandler);
                Toast.makeText(MyApplication.getInstance(), R.string.msg_last, Toast.LENGTH_SHORT).show();
                return;
            }
            HandlerMessage.of(7).setObj(list).sendTo(this.shopFragment.messageHandler);
            // page advances only after a non-empty batch, so the next pull asks for the following
            // page, while a page that failed is requested again.
            this.shopFragment.page++;
        }
    }

    public void onFailure(HttpException e, String strMsg) {
        Toast.makeText(MyApplication.getInstance(), R.string.no_net, Toast.LENGTH_SHORT).show();
        HandlerMessage.of(35).sendTo(this.shopFragment.messageHandler);
    }
}
