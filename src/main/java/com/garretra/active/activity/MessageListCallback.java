/*
 * Parses the reply to a message-list request and feeds the message screen through its handler. A
 * reply with code "000000" and an empty "ret" or an empty "datas" array sends message 16.
 * Otherwise each entry becomes a MessageItem added to the screen's shared messages list, and one
 * message 13 carries that list. Any other code, a parse error or a network failure shows the
 * read-failure toast.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.active.model.MessageItem;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageListCallback extends NetCallback {

    private final ActiveMessageActivity activity;

    MessageListCallback(ActiveMessageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("000000".equals(jsonObject.getString("code"))) {
                // The emptiness test runs on the string form of "ret", so "ret" is only read as an
                // object once that string is non-empty.
                if (StringUtils.isEmpty(jsonObject.getString("ret"))) {
                    HandlerMessage.of(16).sendTo(activity.messageHandler);
                } else {
                    JSONObject jsonObjectRet = jsonObject.getJSONObject("ret");
                    JSONArray jsonArray = jsonObjectRet.getJSONArray("datas");
                    if (jsonArray.length() <= 0) {
                        HandlerMessage.of(16).sendTo(activity.messageHandler);
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            MessageItem message = new MessageItem();
                            // Each getString throws if its field is missing, which jumps to the
                            // catch below; items added earlier from the same array stay in the
                            // list.
                            message.setTitle(item.getString("title"));
                            message.setCreateTime(item.getString("createTime"));
                            message.setId(item.getString("id"));
                            message.setStatus(item.getString("status"));
                            // Items are appended and this callback never clears the list, so
                            // entries from earlier replies stay; a reply with three entries adds
                            // three items and then sends a single message 13.
                            activity.messages.add(message);
                        }
                        HandlerMessage.of(13).setObj(activity.messages).sendTo(activity.messageHandler);
                    }
                }
            } else {
                Toast.makeText(activity, R.string.message_read_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.message_read_fail, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(activity, R.string.message_read_fail, Toast.LENGTH_SHORT).show();
    }
}
