/*
 * Shows a grid of sites. The launching intent's extras supply the title ("name"), the request
 * parameters ("url"), a value stored in row ("hang") and "CLICK_BLOCK", which goes to the grid
 * click listener. The "url" extra is sent as the parameter string of a GET to stpSiteListUrl. A
 * message 22 carrying the list fills the grid. A message 5 opens the clicked item's URL in
 * WebActivity, or in ActiveWebActivity with position and module when LoginUtil.isJoinActive() is
 * true. Resume and pause report page entry and exit.
 */
package com.garretra.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.main.adapter.MingzhanAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.web.WebActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class MoreZhanActivity extends BaseActivity {

    @FieldBinding(value = R.id.returnButtonBig)
    private LinearLayout backButton;
    @FieldBinding(value = R.id.titleTextViewName)
    private TextView titleView;
    @FieldBinding(value = R.id.more_zhan)
    private GridView gridView;
    /**
     * Set from the "hang" extra in onCreate; it is 0 if that extra is absent.
     */
    int row;
    MingzhanAdapter adapter;
    PassParameter analytics ;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_morezhan);
        // Views are injected before setupHeader and bindItemClick dereference them.
        InjectUtil.injectView(this);
        initMessageHandler(this);
        analytics = new PassParameter(this);

        // The intent must carry extras: a null bundle throws on the next line.
        final Bundle bundle = getIntent().getExtras();
        final String titlestr = bundle.getString("name");
        // Despite its key, this value is the JSON parameter string for the request. The request
        // URL is stpSiteListUrl.
        final String url = bundle.getString("url");
        row = bundle.getInt("hang");
        // getInt gives 0 when "CLICK_BLOCK" is missing; the value is handed to the click listener
        // unchanged.
        final int clickblock = bundle.getInt("CLICK_BLOCK");

        setupHeader(titlestr);
        loadZhan(url);
        bindItemClick(clickblock);
    }

//友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
                analytics.entryPageParameter(
                "MoreZhanActivity", "首页_底部版块(下层)_蓝字条目_更多网址_页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
                analytics.exitPageParameter(
                "MoreZhanActivity", "首页_底部版块(下层)_蓝字条目_更多网址_页面_退出");
    }

    private void bindItemClick(final int clickblock) {
        gridView.setOnItemClickListener(new MoreZhanItemClickListener(this, clickblock));
    }

    private void setupHeader(final String title) {
        titleView.setText(title);

        backButton.setOnClickListener(new MoreZhanBackClickListener(this));
    }

    private void loadZhan(final String paramsJson) {
        Net.get(new NetGetRequest(ApiUrls.stpSiteListUrl, paramsJson), new MoreZhanLoadCallback(this));
    }

    @MessageBinding(what = 22)
    private void onZhanLoaded(final Message msg) {
        final List data = (List) msg.obj;

        // The adapter is built from the first list only. Later messages just notify the existing
        // adapter.
        if (adapter == null) {
            adapter = new MingzhanAdapter(getApplication(), data, messageHandler);
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @MessageBinding(what = 5)
    private void onItemClicked(final Message msg) {
        final HomeItemClickVO item = (HomeItemClickVO) msg.obj;
        final Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", item.getUrl());

        // When join-active is true, the "url" extra stays and the intent is retargeted to
        // ActiveWebActivity with an "active" bundle.
        if (LoginUtil.isJoinActive()) {
            final Bundle bundle = new Bundle();
            bundle.putInt("position", item.getPosition());
            bundle.putInt("module", item.getModule());
            // 传递给web部分
            intent.putExtra("active", bundle);
            intent.setClass(this, ActiveWebActivity.class);
        }

        startActivityWithAnim(intent);
    }

}
