/*
 * Cancel listener tied to ActivePersonalInformationAddActivity. Its onCancel body is empty, so
 * cancelling a dialog that uses it triggers nothing beyond the dialog's own cancel handling.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class PersonalInfoAddCancelListener implements android.content.DialogInterface.OnCancelListener
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddCancelListener(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
    }
}
