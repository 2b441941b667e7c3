package com.garretra.active.activity;

import android.content.Intent;
import android.view.View;

class PersonalInfoAddLotteryClickListener implements android.view.View.OnClickListener
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddLotteryClickListener(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Opens a fixed lottery page in ActiveWebActivity. The page address is passed in the "url"
        // extra.
        Intent intent = new Intent(personalInfoAddActivity, ActiveWebActivity.class);
        intent.putExtra("url", "http://m.activity.example/active/lottery.html");
        personalInfoAddActivity.startActivityWithAnim(intent);
    }
}
