/*
 * Shows browsing history from HistoryDao in a list whose rows can toggle a favorite mark, with a
 * placeholder when there is no history. onCreate prepares the analytics helper and the views. The
 * helper is shared with HistoryAdapter, so row clicks are reported too, and loadHistory fills or
 * reuses the adapter and attaches the row listeners. Page entry and exit are reported on resume
 * and pause.
 */
package com.garretra.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.garretra.setting.adapter.HistoryAdapter;
import com.garretra.web.storage.HistoryDao;
import com.garretra.web.vo.WebHistoryVO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class SettingHistoryActivity extends BaseActivity {

    @FieldBinding(value = R.id.setting_history_listview)
    ListView listView;

    @FieldBinding(value = R.id.settingHistoryEmptyRL)
    RelativeLayout emptyView;

    List<WebHistoryVO> histories;
    HistoryAdapter adapter;

    @FieldBinding(value = R.id.setting_history_returnButtonBig)
    private LinearLayout backButton;
    @FieldBinding(value = R.id.setting_history_titleTextViewName)
    private TextView titleView;
    @FieldBinding(value = R.id.setting_history_bt_right)
    private TextView deleteButton;

    PassParameter analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_history_activity);
        InjectUtil.injectView(this);
        initMessageHandler(this);
        // 初始化流量分析参数
        analytics = new PassParameter(this);
        // analytics has to exist before this call, because loadHistory passes it to a new
        // HistoryAdapter.
        initViews();
    }

    private void initViews() {
        titleView.setText(getResources().getString(R.string.history));
        deleteButton.setBackgroundResource(R.drawable.delete_selector);
        deleteButton.setOnClickListener(new HistoryDeleteAllListener(this));
        backButton.setOnClickListener(new HistoryBackClickListener(this));
        // 加载历史数据
        loadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // 添加进入流量分析
        analytics.entryPageParameter("SettingHistoryActivity", "历史记录页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // 添加退出流量分析
        analytics.exitPageParameter("SettingHistoryActivity", "历史记录页面_退出");
    }

    /**
     * 加载历史数据.
     */
    private void loadHistory() {
        histories = HistoryDao.getAllHistory();
        // Reuses the adapter already attached to the list when there is one, so only the first
        // load creates an adapter.
        adapter = (HistoryAdapter) listView.getAdapter();
        if (adapter == null) {
            adapter = new HistoryAdapter(this, analytics);
        }

        // Null and empty are treated alike and show the placeholder; an adapter that never
        // received items reports zero rows.
        if (histories == null || histories.size() == 0) {
            // 没有历史数据
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        adapter.setItems(histories);
        // Setting the adapter again, even the same instance, makes the list rebuild its rows from
        // the current items.
        listView.setAdapter(adapter);

        // Both listeners are set on every load, and each call replaces the previous listener.
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        listView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
    }

}
