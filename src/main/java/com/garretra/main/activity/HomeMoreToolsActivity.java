/*
 * Shows one tool category as a grid. The title comes from the "name" extra and the category from
 * "typeid". init binds views, registers the message handler and wires the back button and grid
 * clicks, then requests up to 100 entries. A message 19 carries the loaded list into the grid. A
 * message 5 carries a clicked HomeItemClickVO and opens its URL: in WebActivity, or in
 * ActiveWebActivity with position and module when LoginUtil.isJoinActive() is true. Resume and
 * pause report page entry and exit to Umeng and to PassParameter.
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
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.main.adapter.HomeNewsAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.web.WebActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class HomeMoreToolsActivity extends BaseActivity {

    /**
     * Filled by InjectUtil.injectView in init; these view fields are null until then.
     */
    @FieldBinding(value = R.id.returnButtonBig)
    private LinearLayout backButton;
    @FieldBinding(value = R.id.titleTextViewName)
    private TextView titleView;
    @FieldBinding(value = R.id.more_tools)
    private GridView toolsGrid;
    /**
     * Created from the first message-19 list and reused after that.
     */
    HomeNewsAdapter adapter;
    PassParameter analytics ;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_more_tools);

        init();
    }

    private void init() {
        // Must exist before onResume, which runs after onCreate and calls entryPageParameter on
        // it.
        analytics = new PassParameter(this);
        // Must run before setupHeader and bindItemClick, because both dereference the bound views.
        InjectUtil.injectView(this);

        initMessageHandler(this);
        setupHeader();
        loadTools();
        bindItemClick();
    }

//友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
                analytics.entryPageParameter(
                "HomeMoreToolsActivity", "首页_工具_查看更多_页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
                analytics.exitPageParameter(
                "HomeMoreToolsActivity", "首页_工具_查看更多_页面_退出");
    }

    private void bindItemClick() {
        toolsGrid.setOnItemClickListener(new HomeMoreToolsItemClickListener(this));
    }

    private void setupHeader() {
        backButton.setOnClickListener(new HomeMoreToolsBackClickListener(this));

        if (LocaleConfig.isChineseRegion()) {
            // Outside the Chinese region the column count set by the layout stays.
            toolsGrid.setNumColumns(5);
        }

        // getExtras() returns null when the intent has no extras, so this screen must be launched
        // with "name" and "typeid".
        titleView.setText(getIntent().getExtras().getString("name"));
    }

    private void loadTools() {
        // getInt gives 0 when "typeid" is absent, and 0 is then sent as the category.
        final int typeid = getIntent().getExtras().getInt("typeid");

        // rownum 100 asks for up to 100 tools in one request; this screen does no paging.
        final String json = NetJson.getInstance().start().add("dataSourceId", LocaleConfig.getLanguageStation())
                        .add("typeid", typeid).add("rownum", 100).end();

        Net.get(new NetGetRequest(ApiUrls.indexInfoListUrl, json), new HomeMoreToolsNewsCallback(this));
    }

    @MessageBinding(what = 19)
    private void onToolsLoaded(final Message msg) {
        final List data = (List) msg.obj;
        System.out.println(data);

        // Only the first list reaches an adapter. Later messages just call notifyDataSetChanged on
        // the existing one.
        if (adapter == null) {
            adapter = new HomeNewsAdapter(getApplication(), data, messageHandler);
            toolsGrid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @MessageBinding(what = 5)
    private void onItemClicked(final Message msg) {
        final HomeItemClickVO item = (HomeItemClickVO) msg.obj;
        final Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", item.getUrl());

        // If join-active is true, the same intent is redirected to ActiveWebActivity. It keeps the
        // "url" extra and adds the "active" bundle.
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
