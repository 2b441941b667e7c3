/*
 * One handling step for a message, given the Message and the BaseActivity it acts on.
 */
package com.garretra.common.base;

import android.os.Message;

public interface MessageAction {

    public <T extends BaseActivity> void handle( Message msg, T activity );
}
