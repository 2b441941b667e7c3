/*
 * Lists saved bookmarks from storage and lets the user rename, open or clear them. FavoriteAdapter
 * posts an edit message to this activity's messageHandler, and the MessageBinding method turns it
 * into a prefilled dialog. Item clicks, long clicks, delete-all and dialog buttons are handled by
 * separate listener classes that each receive this activity. initMessageHandler has to run before
 * initialize, because the adapter is built with messageHandler, and pressing back starts
 * ReviseaFavoriteService.
 */
package com.garretra.setting.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.garretra.setting.adapter.FavoriteAdapter;
import com.garretra.setting.service.ReviseaFavoriteService;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * 收藏夹
 */
public class SettingFavoriteActivity extends BaseActivity {

    @FieldBinding(value = R.id.setting_favority_returnButtonBig)
    private LinearLayout backButton;
    @FieldBinding(value = R.id.setting_favority_titleTextViewName)
    private TextView titleView;
    @FieldBinding(value = R.id.setting_favority_bt_right)
    private TextView deleteButton;

    @FieldBinding(value = R.id.SettingFavoriteEmpty)
    RelativeLayout emptyView;

    @FieldBinding(value = R.id.favoriteListView)
    ListView listView;
    FavoriteAdapter favoriteAdapter;
    /**
     * The list read from FavoritesDao; it is handed to the adapter only when the adapter is first
     * created.
     */
    List<WebFavoritesVO> favorites;

    TextView headerView;
    TextView subtitleView;

    /**
     * 正在编辑的收藏夹VO.
     */
    WebFavoritesVO editingFavorite;

    PassParameter analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_favorite_activity);
        // 布局里的ID注入
        InjectUtil.injectView(this);
        initMessageHandler(this);
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化.
     */
    private void initialize() {

        analytics = new PassParameter(this);

        setupTitleBar();

        loadFavorites();

        bindListeners();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
        listView.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
        // The title-bar back button gets its own listener, while the hardware back key is handled
        // separately in onBackPressed.
        backButton.setOnClickListener(new FavoriteSyncClickListener(this));
    }

    /**
     * 加载收藏夹.
     */
    private void loadFavorites() {
        // On a non-empty result the adapter is created only once, and later calls just ask it to
        // redraw. On null or empty, the list is hidden and the empty placeholder is shown instead.
        favorites = FavoritesDao.getAllFavorites();
        //设置去收藏界面
        if (favorites != null && favorites.size() > 0) {
            if (favoriteAdapter == null) {
                favoriteAdapter = new FavoriteAdapter(this, favorites, messageHandler);
                listView.setAdapter(favoriteAdapter);
            } else {
                favoriteAdapter.notifyDataSetChanged();
            }
        } else {
            //从收藏界面显示空收藏界面
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置Title.
     */
    private void setupTitleBar() {
        titleView.setText(R.string.favorite);
        // The right-hand title button becomes a delete button by swapping its background, and its
        // click goes to the delete-all listener.
        deleteButton.setBackgroundResource(R.drawable.delete_selector);
        deleteButton.setOnClickListener(new FavoriteDeleteAllListener(this));
    }


	/* ==== Message Handling ==== */

    @MessageBinding(what = 65793)
    private void onEditRequested(Message msg) {
        // 添加流量分析
        analytics.eventAnalysisParameter(SettingFavoriteActivity.class.getSimpleName(), "收藏夹_点击编辑:");
        // The message object is the WebFavoritesVO that FavoriteAdapter stored as the edit
        // button's tag. It is kept in a field, where the dialog listeners, which receive this
        // activity, can still reach it after this method returns.
        editingFavorite = (WebFavoritesVO) msg.obj;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.update_tag));
        View dialogView = LinearLayout.inflate(this, R.layout.save_tag_dialog, null);
        builder.setView(dialogView);
        // The name field starts with the current title and the address field with the URL; the
        // confirm listener gets the name EditText so it can read whatever the user typed.
        EditText tagName = (EditText) dialogView.findViewById(R.id.ed_tag_name);
        TextView tagAddr = (TextView) dialogView.findViewById(R.id.ed_tag_addr);
        tagName.setText(editingFavorite.getTitle());
        tagAddr.setText(editingFavorite.getUrl());
        builder.setNegativeButton(R.string.cancel, new FavoriteDialogDismissListener(this));
        builder.setPositiveButton(R.string.confirm,
                new FavoriteRenameConfirmListener(this, tagName));
        builder.show();
        // show() does not block, so this redraw runs as soon as the dialog appears, before the
        // user confirms or cancels.
        favoriteAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //开启收藏服务
        Intent intent = new Intent(this, ReviseaFavoriteService.class);
        // After the default back handling, starts the service with the intent's flag bits set to
        // 1.
        intent.setFlags(1);
        startService(intent);
    }
}
