/*
 * Gates the submit tap and, when the tap passes, starts the flow by calling checkPhone with the
 * trimmed phone text.
 */
package com.garretra.active.activity;

import android.view.View;

import com.garretra.common.util.DialogUtils;

class PersonalInfoAddSubmitClickListener implements android.view.View.OnClickListener
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddSubmitClickListener(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Three conditions are checked in order: no waiting dialog is showing,
        // DialogUtils.isFastClick4 reports no fast repeat, and validateInput passes.
        // Short-circuiting means validateInput only runs once the first two hold.
        if((personalInfoAddActivity.waitingDialog == null || !personalInfoAddActivity.waitingDialog.isShowing()) && 
        	!DialogUtils.isFastClick4() &&
        	personalInfoAddActivity.validateInput())
        { 
        	personalInfoAddActivity.checkPhone(personalInfoAddActivity.phoneEdit.getText().toString().trim());
        }
    }
}
