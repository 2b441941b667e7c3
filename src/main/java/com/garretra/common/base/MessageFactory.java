/*
 * Creates a Message whose what is the enum constant's ordinal, matching the keys used by
 * ActionRouter and MessageDispatcher.
 */
package com.garretra.common.base;

import android.os.Message;

public class MessageFactory {

    public static Message createMessage(Enum<?> sign) {
        Message msg = new Message();
        msg.what = sign.ordinal();
        return msg;
    }
}
