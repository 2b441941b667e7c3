/*
 * Stores the label text of the checked radio button as the activity's gender, looking the button
 * up by checkedId in the activity's views. The id must resolve to a RadioButton there, or the cast
 * or the getText call fails.
 */
package com.garretra.active.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class PersonalInfoAddRadioCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddRadioCheckListener(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        RadioButton button = (RadioButton)personalInfoAddActivity.findViewById(checkedId);
        personalInfoAddActivity.gender = button.getText().toString();
    }
}
