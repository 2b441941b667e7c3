/*
 * Click listener that finishes the ActivePersonalInformationAddActivity it holds, closing that
 * screen when the bound view is tapped, with no save or confirmation step.
 */
package com.garretra.active.activity;

import android.view.View;

class PersonalInfoAddCloseClickListener implements android.view.View.OnClickListener
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddCloseClickListener(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onClick(View view)
    {
    	personalInfoAddActivity.finish();
    }
}
