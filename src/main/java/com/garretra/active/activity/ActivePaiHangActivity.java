/*
 * Shows the leaderboard: the user's current rank and period total, plus up to four top entries.
 * loadData sends one GET request for the user's rank and another for the list, each with its own
 * callback. The what 26 handler reads a RankInfo into the header texts, and the what 25 handler
 * reads a List of UserAccount into the ranked rows. The right button posts what 7 to the message
 * handler, and onOpenPc answers it by opening ActivePCPaiHangActivity.
 */
package com.garretra.active.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.RankInfo;
import com.garretra.active.model.UserAccount;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.StringUtils;

import java.util.List;

// 排行榜界面
public class ActivePaiHangActivity extends BaseActivity
{

	@FieldBinding(R.id.paiming)
	public TextView rankingText;//"当前排行："
	@FieldBinding(R.id.lb)
	public TextView totalCoinsText;//本期累计
	
	@FieldBinding(R.id.youxiang1)
	public TextView email1Text;//*************@..com

	@FieldBinding(R.id.youxiang2)
	public TextView email2Text;

	@FieldBinding(R.id.youxiang3)
	public TextView email3Text;
	
	@FieldBinding(R.id.youxiang4)
	public TextView email4Text;
	
	@FieldBinding(R.id.laobi1)
	public TextView coins1Text;// *****捞币

	@FieldBinding(R.id.laobi2)
	public TextView coins2Text;

	@FieldBinding(R.id.laobi3)
	public TextView coins3Text;
		

	@FieldBinding(R.id.laobi4)
	public TextView coins4Text;
	// 返回按钮
	@FieldBinding(R.id.returnButtonBig)
	LinearLayout returnLayout;
	// 排行第四
	@FieldBinding(R.id.paihang4)
	LinearLayout rank4Layout;
	// 金银铜三个图标
	@FieldBinding(R.id.Img1)
	ImageView img1;
	@FieldBinding(R.id.Img2)
	ImageView img2;
	@FieldBinding(R.id.Img3)
	ImageView img3;
	// 排行布局---
	@FieldBinding(R.id.paihang3)
	LinearLayout rank3Layout;
	@FieldBinding(R.id.paihang2)
	LinearLayout rank2Layout;
	@FieldBinding(R.id.paihang1)
	LinearLayout rank1Layout;
	// 标题头
	@FieldBinding(R.id.titleTextViewName)
	public TextView titleText;
	@FieldBinding(R.id.bt_right)
	public TextView rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_paihang);
		// Injection must come before initViews, because the title, requests and listeners set up
		// there all use the bound views and messageHandler.
		InjectUtil.injectView(this);
		this.initMessageHandler(this);

		this.initViews();

	}

	private void initViews()
	{
		this.setTitle();//设置标题
		this.setupPlaceholder();
		// The requests go out before the listeners are attached. The rows keep their layout state
		// until the list message is handled.
		this.loadData();//请求后台获得数据
		this.setupListeners();
	}

	private void setupPlaceholder() {
		
	}

	//处理从服务器返回的数据
	@MessageBinding(what = 25)
	private void handleRankList(Message msg)//处理排行榜返回的消息
	{
		// msg.obj is cast without a check. Indexes 0 to 3 each fill and reveal their own row,
		// entries past the fourth are ignored, and an empty list changes nothing.
		List<UserAccount> list = (List<UserAccount>)msg.obj;
		
		for(int i = 0; i < list.size();i ++){
			
			// Row 1 only makes its layout visible, while rows 2 and 3 also show img2 and img3.
			if(i == 0){
				rank1Layout.setVisibility(View.VISIBLE);
				this.email1Text.setText(StringUtils.hiddenMail(list.get(i).getNickname()));
				String coins = Long.toString(list.get(i).getUserId() / 100000000000000L) ;
				// The amount is userId's decimal digits with the last 14 dropped. For example, 35
				// followed by 14 digits shows "35捞币". Fourteen digits or fewer show "0捞币".
				this.coins1Text.setText(coins + "捞币");

			}
			if(i == 1){
				img2.setVisibility(View.VISIBLE);
				rank2Layout.setVisibility(View.VISIBLE);
				this.email2Text.setText(StringUtils.hiddenMail(list.get(i).getNickname()));
				// Same derivation as the first row: userId divided by 10^14, followed by the 捞币
				// suffix.
				String coins = Long.toString(list.get(i).getUserId() / 100000000000000L) ;
				this.coins2Text.setText(coins + "捞币");
				
			}
			if(i == 2){
				img3.setVisibility(View.VISIBLE);
				rank3Layout.setVisibility(View.VISIBLE);
				this.email3Text.setText(StringUtils.hiddenMail(list.get(i).getNickname()));
				String coins = Long.toString(list.get(i).getUserId() / 100000000000000L) ;
				this.coins3Text.setText(coins + "捞币");
				
			}
			if(i == 3){

				// The fourth row has no medal image, so only its layout is revealed.
				rank4Layout.setVisibility(View.VISIBLE);
				this.email4Text.setText(StringUtils.hiddenMail(list.get(i).getNickname()));
				String coins = Long.toString(list.get(i).getUserId() / 100000000000000L) ;
				this.coins4Text.setText(coins + "捞币");
				
			}
		}
	}

	// 设置排行榜标题
	private void setTitle()
	{
		titleText.setText("排行榜");
	}

	private void setupListeners()
	{
		returnLayout.setOnClickListener(new PaiHangCloseClickListener(this));
		// 右上按钮打开PC排行榜（what=7），如我的捞币打开PC捞币
		rightButton.setText("PC排行榜");
		rightButton.setVisibility(View.VISIBLE);
		// The click does not start the activity directly. It posts what 7 to messageHandler, and
		// onOpenPc below handles that message.
		rightButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(7));
	}

	private void loadData()//请求后台获得数据
	{
		// The rank summary and the list are requested separately, each with its own callback
		// object holding this activity.
		this.requestUserRank();
		this.requestRankList();
	}
	
	@MessageBinding(what = 26)
	private void handleSummary(Message msg)
	{
		RankInfo rankInfo = (RankInfo) msg.obj;
		// Rank and total are concatenated exactly as RankInfo returns them, with no formatting.
		this.rankingText.setText("当前排行："+rankInfo.getRank());
		this.totalCoinsText.setText(" 本期累计捞币："+rankInfo.getTotal());
		
	}

	private void requestUserRank()
	{
		NetGetNativeRequest request = new NetGetNativeRequest(ApiUrls.getAppUserRankUrl);
		Net.get(request,new PaiHangQueryCallback(this));
	}

	private void requestRankList()
	{
		NetGetNativeRequest request = new NetGetNativeRequest(ApiUrls.appRankListAltUrl);
		Net.get(request,new PaiHangListCallback(this));
	}

	@MessageBinding(what = 7)
	private void onOpenPc(Message message)
	{
		// This activity is not finished before the PC leaderboard starts.
		startActivityByClass(ActivePCPaiHangActivity.class);
	}
}
