/*
 * Runnable that SplashActivity runs on a worker thread: it initializes the database, then hands
 * code 3001, the activity's messageHandler and a 500 ms delay to HandlerMessage.
 */
package com.garretra.common.activity;

import com.garretra.common.db.DatabaseHelper;
import com.garretra.common.message.HandlerMessage;

class SplashStarter implements Runnable
{
    final SplashActivity activity;

    SplashStarter( SplashActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        DatabaseHelper.initDatabase();
        HandlerMessage.of( 3001 ).sendDelayed(activity.messageHandler, 500L);
    }
}
