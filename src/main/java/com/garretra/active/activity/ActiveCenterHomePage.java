/*
 * Builds the activity-center home screen. Most taps only post a handler message, and the message
 * code selects the @MessageBinding method that does the work. onCreate must inject the views and
 * create messageHandler before initViews, which gives that handler to each MessageClickListener.
 * onResume calls loadData, so the four requests run again each time the page returns to the
 * foreground. Their callbacks post results back to the handler, for example message 37, and
 * CenterHomeModifyCallback sets editable. The edit pages and the coin page are opened with
 * startActivityForResult, and onActivityResult writes their returned extras straight into the
 * matching views.
 */
package com.garretra.active.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.RankInfo;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.vo.MemberInfoVO;

/**
 * 活动中心首页：今日捞币、本期捞币与排名、个人信息（可修改）和各子页面的入口
 */
public class ActiveCenterHomePage extends BaseActivity {

	// 修改页面和捞币页面的请求码
	private static final int REQUEST_NAME = 1;
	private static final int REQUEST_SEX = 2;
	private static final int REQUEST_PHONE = 3;
	private static final int REQUEST_IDCARD = 4;
	/**
	 * REQUEST_LAOBI returns a refreshed total rather than an edited personal field.
	 */
	private static final int REQUEST_LAOBI = 5;

	@FieldBinding(R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(R.id.titleTextViewName)
	TextView titleText;
	// 当日捞币进度
	@FieldBinding(R.id.active_center_tv_daylaobi)
	TextView laoBiForDayView;
	// 本期累计捞币
	@FieldBinding(R.id.active_center_tv_total)
	TextView totalView;
	// 当前排行
	@FieldBinding(R.id.active_center_tv_rank)
	TextView rankView;
	// 未读消息数
	@FieldBinding(R.id.active_center_tv_message)
	TextView messageCountView;
	// 个人信息
	@FieldBinding(R.id.active_center_tv_name)
	TextView nameView;
	@FieldBinding(R.id.active_center_tv_sex)
	TextView sexView;
	@FieldBinding(R.id.active_center_tv_phone)
	TextView phoneView;
	@FieldBinding(R.id.active_center_tv_idcard)
	TextView idCardView;
	// 子页面入口
	@FieldBinding(R.id.active_center_tv_laobi)
	TextView laoBiEntry;
	@FieldBinding(R.id.active_center_tv_paihang)
	TextView paiHangEntry;
	@FieldBinding(R.id.active_center_tv_zhongjiang)
	TextView zhongJiangEntry;
	@FieldBinding(R.id.active_center_tv_jiangjin)
	TextView jiangJinEntry;
	@FieldBinding(R.id.active_center_tv_guize)
	TextView ruleEntry;
	@FieldBinding(R.id.active_center_tv_lottery)
	TextView lotteryEntry;
	@FieldBinding(R.id.active_center_tv_specification)
	TextView specificationEntry;

	/**
	 * 是否允许修改个人信息（开奖期间不允许），由 CenterHomeModifyCallback 设置
	 */
	boolean editable = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_center_homepage);
		// Fields must be injected before initViews touches them, and initMessageHandler must run
		// before the listeners read messageHandler.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the counts refresh after a child page closes.
		loadData();
	}

	private void initViews() {
		titleText.setText(R.string.active_center_title);
		// Each listener only posts its code. For example, 11 from the name view reaches
		// onModifyName through the handler.
		backButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(1));
		nameView.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(11));
		sexView.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(12));
		phoneView.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(13));
		idCardView.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(14));
		laoBiEntry.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(3));
		paiHangEntry.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(4));
		zhongJiangEntry.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(5));
		jiangJinEntry.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(6));
		ruleEntry.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(8));
		// These two entries bypass the handler and use their own listeners, which receive this
		// activity.
		lotteryEntry.setOnClickListener(new ActiveCenterWebClickListener(this));
		specificationEntry.setOnClickListener(new ActiveCenterLinkListener(this));
		// Filled from the locally stored member info before any request has returned.
		showMemberInfo();
	}

	/**
	 * 显示本地保存的个人信息
	 */
	private void showMemberInfo() {
		MemberInfoVO info = LoginUtil.memberInfoVO;
		// With no stored member info, the four fields keep whatever text the layout gives them.
		if (info != null) {
			nameView.setText(info.getTrueName());
			sexView.setText(getSexLabel(info.getGender()));
			phoneView.setText(info.getPhone());
			idCardView.setText(info.getIdCard());
		}
	}

	/**
	 * 性别保存为 man/woman，界面和修改页面用“男”“女”
	 */
	private String getSexLabel(String gender) {
		// Only the exact string "man" gives the male label. "woman", null or any other value falls
		// through to the female label.
		return "man".equals(gender) ? getString(R.string.active_man) : getString(R.string.active_woman);
	}

	private void loadData() {
		// 是否允许修改
		Net.get(new NetGetNativeRequest(ApiUrls.updateAppUserUrl), new CenterHomeModifyCallback(this));
		// 本期捞币和排名
		Net.get(new NetGetNativeRequest(ApiUrls.getAppUserRankUrl), new CenterHomeInfoCallback(this));
		// 当日捞币
		Net.get(new NetGetNativeRequest(ApiUrls.getAppDailyPointUrl), new CenterHomeDailyCoinCallback(this));
		// 未读消息数
		String param = NetJson.getInstance().start()
				.add("userId", LoginUtil.user.getUserId())
				.add("dataSourceId", LocaleConfig.getLanguageStation())
				.end();
		// Unlike the three requests above, which take no parameters, this one sends userId and the
		// language station as a parameter built with NetJson.
		Net.get(new NetGetRequest(ApiUrls.getMessageCountUrl, param), new CenterHomeMessageCountCallback(this));
	}

	private void startForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
		// The transition is overridden immediately after the start call, which is when
		// overridePendingTransition takes effect.
		overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
	}

	/**
	 * 开奖期间不允许修改时提示，否则打开修改页面
	 */
	private void startModify(Class<?> cls, String key, String value, int requestCode) {
		// When editable is false, the dialog is shown instead and the method returns, so no edit
		// page opens and no result comes back.
		if (!editable) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage(R.string.active_center_not_editable);
			builder.setPositiveButton("确认", new CenterHomeDismissListener(this));
			builder.show();
			return;
		}
		Intent intent = new Intent(this, cls);
		// The text currently shown is passed under the given key, for example "name" with the name
		// view's text, so the edit page starts from it.
		intent.putExtra(key, value);
		startForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit or a result without data leaves every view unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_NAME) {
			nameView.setText(data.getStringExtra("newName"));
		} else if (requestCode == REQUEST_SEX) {
			// The returned "sex" value goes through getSexLabel, so only "man" shows the male
			// label.
			sexView.setText(getSexLabel(data.getStringExtra("sex")));
		} else if (requestCode == REQUEST_PHONE) {
			phoneView.setText(data.getStringExtra("newPhoneNumber"));
		} else if (requestCode == REQUEST_IDCARD) {
			idCardView.setText(data.getStringExtra("IDNumber"));
		} else if (requestCode == REQUEST_LAOBI) {
			// Only the total is refreshed here. The rank view keeps its last value until the next
			// loadData.
			totalView.setText(" 本期累计捞币：" + data.getStringExtra("total"));
		}
	}

	/**
	 * Message 26 carries rank and total together, so both views update at once.
	 */
	@MessageBinding(what = 26)
	private void onRankInfo(Message msg) {
		// msg.obj must be a RankInfo, or this cast throws.
		RankInfo rankInfo = (RankInfo) msg.obj;
		rankView.setText("当前排行：" + rankInfo.getRank());
		totalView.setText(" 本期累计捞币：" + rankInfo.getTotal());
	}

	@MessageBinding(what = 37)
	private void onMessageCount(Message msg) {
		// -1 为解析失败，0 为无消息或网络失败
		int count = (Integer) msg.obj;
		// Example: a count of 3 shows the message label plus "：3" and makes the view visible. Any
		// count of 0 or below hides the view.
		if (count > 0) {
			messageCountView.setText(getString(R.string.active_center_message) + "：" + count);
			messageCountView.setVisibility(View.VISIBLE);
		} else {
			messageCountView.setVisibility(View.GONE);
		}
	}

	@MessageBinding(what = 1)
	private void onClose(Message msg) {
		finish();
	}

	@MessageBinding(what = 3)
	private void onOpenLaoBi(Message msg) {
		// The coin page is opened for a result so that its returned total can update totalView.
		startForResult(new Intent(this, ActiveLaoBiActivity.class), REQUEST_LAOBI);
	}

	@MessageBinding(what = 4)
	private void onOpenPaiHang(Message msg) {
		startActivityByClass(ActivePaiHangActivity.class);
	}

	@MessageBinding(what = 5)
	private void onOpenZhongJiang(Message msg) {
		startActivityByClass(ActiveZhongJiangActivity.class);
	}

	@MessageBinding(what = 6)
	private void onOpenJiangJin(Message msg) {
		startActivityByClass(ActiveJiangJinActivity.class);
	}

	@MessageBinding(what = 8)
	private void onOpenRule(Message msg) {
		startActivityByClass(ActiveHuoDongGuiZeActivity.class);
	}

	@MessageBinding(what = 11)
	private void onModifyName(Message msg) {
		// Each edit handler passes the view's current text together with its own request code,
		// which onActivityResult later uses to pick the view to update.
		startModify(ActiveModifyNameActivity.class, "name", nameView.getText().toString(), REQUEST_NAME);
	}

	@MessageBinding(what = 12)
	private void onModifySex(Message msg) {
		// The sex page receives the displayed label, not the stored man/woman value.
		startModify(ActiveModifySexActivity.class, "sex", sexView.getText().toString(), REQUEST_SEX);
	}

	@MessageBinding(what = 13)
	private void onModifyPhone(Message msg) {
		startModify(ActiveModifyPhoneNumberActivity.class, "phone", phoneView.getText().toString(), REQUEST_PHONE);
	}

	@MessageBinding(what = 14)
	private void onModifyIdCard(Message msg) {
		startModify(ActiveModifyIdentityActivity.class, "idCard", idCardView.getText().toString(), REQUEST_IDCARD);
	}
}
