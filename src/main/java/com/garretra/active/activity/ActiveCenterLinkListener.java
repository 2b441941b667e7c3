/*
 * Click listener that opens ActiveWebActivity on LocaleConfig.specificationUrl, passed as the
 * "url" extra and started through the home page's startActivityWithAnim.
 */
package com.garretra.active.activity;

import android.content.Intent;
import android.view.View;

import com.garretra.common.locale.LocaleConfig;

/**
 * 跳转至活动网页
 */
class ActiveCenterLinkListener implements View.OnClickListener
{
	final ActiveCenterHomePage page;
	
	ActiveCenterLinkListener(ActiveCenterHomePage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(page,ActiveWebActivity.class);
		intent.putExtra("url", LocaleConfig.specificationUrl);
		page.startActivityWithAnim(intent);
	}
	
}
