/*
 * Shows the coin list and the rules button on the shared coin-detail layout, and hides the detail
 * text and the no-prize text bound to no_jiang. No adapter is set and no request is sent, so the
 * list has no rows. Its header and footer setup do nothing.
 */
package com.garretra.active.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.util.InjectUtil;

public class PCLaoBiTodayFragment extends BaseFragment {
	@FieldBinding(value = R.id.xiangxi)
	private TextView detailText;

	@FieldBinding(value = R.id.zhongjiang_lv)
	private ListView prizeList;

	@FieldBinding(value = R.id.huodong_guize)
	private Button rulesButton;

	@FieldBinding(value = R.id.no_jiang)
	private TextView emptyText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.active_laobi_fragment,
				null);
		return contentView;
	}

	@Override
	public void initData() {
		// Injection must run first, since showState uses every bound field.
		InjectUtil.injectView(this);
		showState();
		initMessageHandler(this);
		initFooter();
		initHeader();
	}

	private void initHeader() {
	}

	private void initFooter() {
	}

	/**
	 * This is the reverse of PCLaoBiMingXiFragment's state: the list and the rules button are
	 * visible, and the other two views are hidden.
	 */
	private void showState() {
		detailText.setVisibility(View.GONE);
		prizeList.setVisibility(View.VISIBLE);
		rulesButton.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
	}
}
