/*
 * Consumes move events by returning true only for ACTION_MOVE. Down, up and other actions are left
 * for the view to handle.
 */
package com.garretra.main.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 	拦截滑动事件的 TouchListener
 */
public class MoveTouchListener implements View.OnTouchListener{

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return MotionEvent.ACTION_MOVE == event.getAction();
    }

}
