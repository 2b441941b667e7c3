/*
 * Records the chosen gender on the sex screen whenever the radio selection changes. The checked
 * button's text decides: exactly "男" gives "man", and any other text gives "woman". A toast then
 * repeats the chosen label, and the stored word is what ModifySexCallback later saves.
 */
package com.garretra.active.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final ActiveModifySexActivity activity;

    SexCheckedChangeListener(ActiveModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //根据ID获取RadioButton的实例
        RadioButton rb = (RadioButton) activity.findViewById(checkedId);
        if ("男".equals(rb.getText().toString())) {
            activity.gender = "man";
        } else {
            activity.gender = "woman";
        }
        Toast.makeText(activity, "您选择了:  " + rb.getText().toString(), Toast.LENGTH_SHORT).show();

    }

}
