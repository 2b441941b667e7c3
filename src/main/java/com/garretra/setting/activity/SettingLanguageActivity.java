/*
 * Shows the language choices from a string-array resource as a list and hands clicks to a
 * listener. buildLanguageList wraps each array entry in a LanguageItemVO. The same list object
 * goes to both the adapter and the item-click listener, so a clicked position maps to the row
 * shown. Page entry and exit are reported to analytics on resume and pause.
 */
package com.garretra.setting.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.country.adpter.LanguageAdapter;
import com.garretra.country.vo.LanguageItemVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * 选择语言.
 */
public class SettingLanguageActivity extends BaseActivity {

    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleView;
    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout backButton;
    @FieldBinding(value = R.id.languageListView)
    ListView listView;

    PassParameter analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_language_activity);
        // initViews creates the analytics helper, so calling it from onCreate guarantees the
        // helper exists before onResume uses it.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // 添加进入流量分析
        analytics.entryPageParameter("SettingLanguageActivity", "设置框架语言页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // 添加退出流量分析
        analytics.exitPageParameter("SettingLanguageActivity", "设置框架语言页面_退出");
    }

    private void initViews() {
        // Injection happens here rather than directly in onCreate, but still after setContentView,
        // so the bound IDs resolve against the language layout.
        InjectUtil.injectView(this);

        // 初始化流量分析数据
        analytics = new PassParameter(this);

        ArrayList<LanguageItemVO> items = buildLanguageList();
        titleView.setText(UIUtils.getString(R.string.language_change));
        backButton.setOnClickListener(new LanguageBackClickListener(this));
        LanguageAdapter adapter = new LanguageAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LanguageItemClickListener(this, items));
    }

    private ArrayList<LanguageItemVO> buildLanguageList() {
        // Keeps the array order: an array of three names gives items at positions 0 to 2, and an
        // empty array gives an empty list.
        ArrayList<LanguageItemVO> items = new ArrayList<>();
        String[] languages = UIUtils.getStringArray(R.array.languages);
        for (String name : languages) {
            items.add(new LanguageItemVO(name));
        }
        return items;
    }
}
