/*
 * Shows the user's paged message list and lets the user open, mark and delete messages.
 * loadMessages requests pages of 10. The what=13 handler builds or extends the MessageAdapter and
 * advances currentPage, and what=16 switches to the empty layout. The what=36 handler shows a
 * MessageDetail in a dialog, while what=53 and what=54 carry a list index that is applied to the
 * shared messages list before the adapter is refreshed. finish always sets RESULT_OK first, so
 * leaving by back or by finish reports success to the caller.
 */
package com.garretra.active.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.active.adapter.MessageAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.MessageDetail;
import com.garretra.active.model.MessageItem;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveMessageActivity extends BaseActivity {

    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleText;
    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout backButton;
    /**
     * Assigned only by showWaitingDialog and dismissed in onMessageDetail.
     */
    ProgressDialog waitingDialog;
    @FieldBinding(value = R.id.active_messagelist_lv)
    ListView messageList;
    @FieldBinding(value = R.id.active_message_ll_nomessage)
    RelativeLayout emptyLayout;
    private MessageAdapter messageAdapter;
    /**
     * Shared list that onMessageMarked and onMessageRemoved index by row position; loadMessages
     * empties or creates it before each request.
     */
    List<MessageItem> messages;
    /**
     * Starts at 1 and grows by one on every what=13 message, whether or not that message carries a
     * list.
     */
    private int currentPage = 1;
    /**
     * Sent as the status parameter by updateMessageStatus. It holds -1 unless something outside
     * this class assigns it.
     */
    int messageStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_messagelist_activity);
        initViews();
    }

    public void initViews() {
        // Injection must come before initTitle, which uses the bound titleText and backButton.
        InjectUtil.injectView(this);
        initMessageHandler(this);
        initTitle();
        loadMessages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        // setResult must run before super.finish for the caller to receive RESULT_OK. A back press
        // also reaches this method through super.onBackPressed.
        setResult(RESULT_OK);
        super.finish();
    }

    public void initTitle() {
        titleText.setText(getResources().getString(R.string.phone_message));
        backButton.setOnClickListener(new MessageCloseClickListener(this));

    }

    public void showWaitingDialog() {
        // This dialog is cancelable (true), and MessageCancelListener handles the cancel.
        waitingDialog = DialogUtils.showWaitingDialog(this,
                null,
                getResources().getString(R.string.connectingCN),
                true,
                new MessageCancelListener(this));
    }

    public void showMessages(List<MessageItem> items) {

        // Each call builds a new adapter around the given list and replaces whatever the ListView
        // held.
        messageAdapter = new MessageAdapter(
                this, items, new MessageCallbackListener(this));
        messageList.setAdapter(messageAdapter);
    }

    public void requestMessageDetail(String messageId) {
        final String params = NetJson.getInstance().start()
                .add("id", messageId)
                .add("dataSourceId", LocaleConfig.getLanguageStation())
                .add("userId", LoginUtil.user.getUserId())
                .end();

        Net.get(new NetGetRequest(ApiUrls.getMessageDetailUrl, params, 1), new ActiveMessageCallback(this));

    }

    public void loadMessages() {
        // Reuses the list object if it exists and creates it otherwise, so messages is never null
        // after this call.
        if (messages != null) {
            messages.clear();
        } else {
            messages = new ArrayList<MessageItem>();
        }
        int pageSize = 10;
        final String params = NetJson.getInstance().start()
                .add("userId", LoginUtil.user.getUserId())
                .add("pageSize", pageSize)
                .add("pageNumber", currentPage)
                .add("dataSourceId", LocaleConfig.getLanguageStation())
                .end();

        Net.get(new NetGetRequest(ApiUrls.getMessageListUrl, params, 1), new MessageListCallback(this));

    }

    public void updateMessageStatus(String messageId, int position) {

        final String params = NetJson.getInstance().start()
                .add("id", messageId)
                .add("dataSourceId", LocaleConfig.getLanguageStation())
                .add("status", messageStatus)
                .add("userId", LoginUtil.user.getUserId())
                .end();

        // position is handed to MessageStatusCallback with the request. The what=53 and what=54
        // handlers expect a list index in msg.obj.
        Net.get(new NetGetRequest(ApiUrls.changeMessageStatusUrl, params, 1),
                new MessageStatusCallback(this, position));

    }

    public void showMessageDialog(MessageDetail detail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.message_dialog, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView open_weixin = (TextView) view.findViewById(R.id.open_weixin);
        builder.setView(view);
        // Only isRedPack 1 or 2 offers the WeChat shortcut; any other value hides it.
        if (detail.isRedPack == 1 || detail.isRedPack == 2) {
            // 开微信
            open_weixin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            open_weixin.getPaint().setAntiAlias(true);// 抗锯齿
            open_weixin.setTextColor(Color.BLUE);
            open_weixin.setOnClickListener(new WeChatInstallCheckListener(this));
        } else {
            open_weixin.setVisibility(View.GONE);
        }
        tv_content.setText(detail.content);
        // Lets long content scroll inside the TextView instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod
                .getInstance());
        builder.setTitle(detail.title);
        builder.setPositiveButton(R.string.confirm, new DialogDismissListener(this)
        );
        builder.show();

    }

    public void confirmDelete(String messageId, int position) {
        // 提示删除信息框
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(R.string.enter_delete);
        // The message id and row position go to the confirm listener so the deletion can target
        // both the server record and the list row.
        b.setPositiveButton(R.string.confirm, new DeleteConfirmClickListener(this, messageId, position));
        b.setNegativeButton(R.string.cancel, new MessageDismissDialogListener(this));
        b.show();
    }

    @MessageBinding(what = 13)
    public void onMessagesLoaded(Message msg) {
        // Unchecked cast: msg.obj is expected to be a List of MessageItem or null.
        List<MessageItem> loaded = (List<MessageItem>) msg.obj;
        emptyLayout.setVisibility(View.GONE);
        messageList.setVisibility(View.VISIBLE);
        if (loaded != null) {
            // The first batch builds the adapter over the shared messages field. Later batches are
            // appended with addMessages and then redrawn.
            if (messageAdapter == null) {
                showMessages(messages);
            } else {
                messageAdapter.addMessages(loaded);
                messageAdapter.notifyDataSetChanged();
            }
        }
        // The counter advances even when loaded is null, so the next loadMessages asks for the
        // following page.
        currentPage = currentPage + 1;
    }

    @MessageBinding(what = 36)
    public void onMessageDetail(Message msg) {
        emptyLayout.setVisibility(View.GONE);
        messageList.setVisibility(View.VISIBLE);
        // Closes the dialog opened by showWaitingDialog before the detail dialog appears.
        DialogUtils.dismissWaitingDialog(waitingDialog);
        MessageDetail detail = (MessageDetail) msg.obj;
        showMessageDialog(detail);
    }

    @MessageBinding(what = 16)
    public void onNoMessages(Message msg) {
        emptyLayout.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.GONE);
    }

    @MessageBinding(what = 53)
    private void onMessageMarked(Message msg) {
        // msg.obj becomes an index through toString and parseInt; for example, obj 3 sets status
        // "1" on messages.get(3). A non-numeric value throws NumberFormatException, and an index
        // past the end throws IndexOutOfBoundsException.
        messages.get(
                Integer.parseInt(msg.obj.toString())).setStatus("1");
        messageAdapter.setMessages(messages);
        messageAdapter.notifyDataSetChanged();
    }

    @MessageBinding(what = 54)
    private void onMessageRemoved(Message msg) {
        Toast.makeText(this, R.string.clear_suc, Toast.LENGTH_SHORT).show();
        // parseInt yields an int, so this calls List.remove(int index) and removes the row at that
        // position, not a matching object.
        messages.remove(Integer.parseInt(msg.obj.toString()));
        // Removing the last row switches to the empty layout instead of refreshing an empty
        // adapter.
        if (messages.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
        } else {
            messageAdapter.setMessages(messages);
            messageAdapter.notifyDataSetChanged();
        }

    }

    public boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // getApplicationInfo throws for an unknown package, which is caught and returned as
            // false.
            pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    final void openWeixin() {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            // A failed launch, for example when the app is absent, is caught here and shown as a
            // toast instead of crashing the screen.
            e.printStackTrace();
            Toast.makeText(this, "您还没安装微信或者微信被禁用",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
