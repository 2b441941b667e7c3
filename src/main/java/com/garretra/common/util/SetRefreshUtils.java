/*
 * Configures a pull-to-refresh list to load only from the bottom and sets the pull, release and
 * refreshing labels from string resources.
 */
package com.garretra.common.util;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garretra.R;

public class SetRefreshUtils {

	public static void setRefreshText(PullToRefreshListView eListView,Context context){
		eListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// The proxy arguments select only the end loading layout, which matches the end-only mode
		// set above.
		eListView.getLoadingLayoutProxy(false, true).setPullLabel(context.getResources().getString(R.string.push_label));
		eListView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getResources().getString(R.string.release_label));
		eListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getResources().getString(R.string.refreshing_label));
	}
}
