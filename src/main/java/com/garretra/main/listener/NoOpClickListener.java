/*
 * Click listener whose onClick does nothing, so a view can take clicks without reacting to them.
 */
package com.garretra.main.listener;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    //什么也不做

    @Override
    public void onClick(View v) {

    }
}
