/*
 * Forwards a click on a row to the adapter's listener, passing the row's URL twice: once alone and
 * once with an index.
 */
package com.garretra.main.adapter;

import android.view.View;

import com.garretra.main.vo.MoreContentVO;

class MoreContentClickListener implements View.OnClickListener {

	final MoreContentAdapter adapter;

    private final MoreContentVO moreContent;

    private final int position;

    MoreContentClickListener(MoreContentAdapter adapter, MoreContentVO moreContent, int position) {

        this.adapter = adapter;
        this.moreContent = moreContent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onText(moreContent.getUrl());
        // The index is the row position plus 100, so position 2 reports 102.
        adapter.listener.onTextIndexed(moreContent.getUrl(), position + 100);
    }
}
