/*
 * Parses the network reply for one message's detail into a MessageDetail and posts it to the
 * activity's messageHandler as message 36. Every path first closes the activity's waiting dialog.
 * A network failure shows a read-failure toast instead.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.active.model.MessageDetail;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class ActiveMessageCallback extends NetCallback{
	
	final ActiveMessageActivity activity;
	
	ActiveMessageCallback(ActiveMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissWaitingDialog(activity.waitingDialog);
		System.out.println("onResult"+result);
		try {
			JSONObject obj = new JSONObject(result);
			String code = obj.getString("code");
			// Only a reply whose code is "000000" is parsed further. Any other code sends nothing
			// to the handler and shows no toast, so the screen stays as it was.
			if("000000".equals(code)){
				MessageDetail detail = new MessageDetail();
				JSONObject object = obj.getJSONObject("ret");
				String content = object.getString("content");
				int isRedPack = object.getInt("isRedPack");
				String title = object.getString("title");//title
				detail.content = content;//content
				detail.isRedPack = isRedPack;
				detail.title = title;
				// hand the parsed message to the activity's handler
				HandlerMessage.of(36).setObj(detail).sendTo(activity.messageHandler);
			}
		} catch (Exception e) {
			// Malformed JSON, or a missing key such as ret, content, isRedPack or title, ends
			// here. Nothing is sent to the handler and no toast is shown.
			DialogUtils.dismissWaitingDialog(activity.waitingDialog);
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException e, String errorMsg) {
		DialogUtils.dismissWaitingDialog(activity.waitingDialog);
		Toast.makeText(activity, R.string.message_read_fail, Toast.LENGTH_SHORT).show();
	}

}
