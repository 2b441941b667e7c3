/*
 * Posts a clicked site entry to the owning adapter's handler as message code 40, so whatever
 * handles that code receives the entry itself.
 */
package com.garretra.main.adapter;

import android.view.View;

import com.garretra.common.message.HandlerMessage;
import com.garretra.main.vo.UserAddMingzhanVO;

class UserAddMingzhanClickListener implements View.OnClickListener {

	final UserAddMingzhanAdapter owner;

    private final UserAddMingzhanVO vo;

    UserAddMingzhanClickListener(UserAddMingzhanAdapter owner,
                                 UserAddMingzhanVO vo) {

        this.owner = owner;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        HandlerMessage.of(40).setObj(vo).sendTo(owner.handler);
    }
}
