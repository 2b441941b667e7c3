/*
 * Builds a static empty state on the coin-detail layout, the same layout that LaoBiMingXiFragment
 * inflates. It hides the detail text, the list and the rules button, and shows only the no-prize
 * text bound to no_jiangPC. It sends no requests, and its header and footer setup do nothing.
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

public class PCLaoBiMingXiFragment extends BaseFragment {

	@FieldBinding(value = R.id.xiangxi)
	private TextView detailText;

	@FieldBinding(value = R.id.zhongjiang_lv)
	private ListView prizeList;
	
	@FieldBinding(value = R.id.huodong_guize)
	private Button rulesButton;

	@FieldBinding(value = R.id.no_jiangPC)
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
		// Views must be injected before showEmptyState, which uses each bound field.
		InjectUtil.injectView(this);
		showEmptyState();
		initMessageHandler(this);
		initFooter();
		initHeader();
	}

	private void initHeader() {
	}

	private void initFooter() {
	}

	/**
	 * These four visibilities set the only state this fragment ever shows; no later code changes
	 * them.
	 */
	private void showEmptyState() {
		detailText.setVisibility(View.GONE);
		prizeList.setVisibility(View.GONE);
		rulesButton.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
	}

}
