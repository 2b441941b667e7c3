/*
 * Shows the activity's clear button while the search box has text and hides it once the box is
 * empty.
 */
package com.garretra.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框输入监听：有文字时显示清空按钮，没有文字时隐藏
 */
class SearchTextWatcher implements TextWatcher {

    /**
     * clearButton is read from this activity on every edit, so it must be assigned before any text
     * change arrives.
     */
    final MainActivity mainActivity;

    SearchTextWatcher(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // GONE rather than INVISIBLE also frees the button's space in the layout.
        this.mainActivity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
