/*
 * Shows the launch layout, binds a reflection-based message handler to this activity, starts
 * app-parameter tracking and hands database setup to a background SplashStarter. That starter
 * later sends code 3001, which the handler routes to onSplashTimeout to open MainActivity and
 * close this screen. initMessageHandler must run before the thread starts, because the starter
 * reads messageHandler.
 */
package com.garretra.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.garretra.R;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import symeto.appdataanalysis.entity.PassParameter;

public class SplashActivity extends BaseActivity {

    private PassParameter passParameter;

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.logo_activity );

        initMessageHandler(this);
        initPassParameter();

        // The worker only initializes the database; the handler, created on the main thread just
        // above, brings the 3001 message back to the main thread.
        new Thread(new SplashStarter(this)).start();
    }

    private void initPassParameter() {
        passParameter = new PassParameter(this);
        passParameter.startAppParameter();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Found through the handler's reflection scan by its 3001 code, so it must keep exactly one
     * Message parameter and be declared in this class itself.
     */
    @MessageBinding(what = 3001)
    private void onSplashTimeout(Message msg) {
        this.startActivity(new Intent( this, MainActivity.class));
        finish();
    }
}
