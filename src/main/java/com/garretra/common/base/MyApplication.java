/*
 * Application entry point. It records the main thread, looper, thread id and a main-thread Handler
 * in static fields, then sets up the image loader, crash handler, analytics and UI locale. It also
 * logs in silently with stored credentials: restoreLogin leads to autoLogin's request, then
 * LoginCallback, which on success calls refreshMemberInfo, whose reply MemberInfoCallback stores.
 * The static getters return null or 0 until onCreate has run.
 */
package com.garretra.common.base;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.garretra.active.api.ApiUrls;
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.CrashHandler;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.login.model.UserInfo;
import com.garretra.login.parser.LoginUrls;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class MyApplication extends Application {

    private static MyApplication instance;

    private static Handler mainHandler = null;
    private static Looper mainLooper = null;
    private static Thread mainThread = null;
    private static int threadId = 0;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getThreadId() {
        return threadId;
    }

    public static Looper getUiLooper() {
        return mainLooper;
    }

    private void initSession() {
        restoreLogin();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Created here on the main thread, so it posts to the main looper.
        mainHandler = new Handler();
        mainLooper = getMainLooper();
        mainThread = Thread.currentThread();
        // Linux thread id of the main thread, taken from Process.myTid.
        threadId = android.os.Process.myTid();

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
        // Starts the network login when a user is stored, before the crash handler and locale are
        // set up.
        initSession();

        CrashHandler handler = CrashHandler.getInstance();
        handler.init(getApplicationContext());

        applyLanguageLocale();
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.updateOnlineConfig(MyApplication.getInstance());
    }

    private void applyLanguageLocale() {
        Resources resources = UIUtils.getResources();
        Configuration configuration = resources.getConfiguration();
        String local = LocaleConfig.getLocalLanguage();
        String[] loalArray = local.split("_");
        // Expects "language_country", for example "en_US" gives Locale("en", "US"); a value
        // without an underscore has no index 1 and throws.
        configuration.locale = new Locale(loalArray[0], loalArray[1]);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Does nothing when no user is stored in SharedPreferences.
     */
    public void restoreLogin() {
        UserInfo userInfo = LoginUtil.getUserFromSharePreferences(this);
        if (userInfo != null) {
            autoLogin(userInfo);
        }
    }

    private void autoLogin(UserInfo userInfo) {
        // The stored password goes through PasswordCodec.encode, and the stored email is sent as
        // the username.
        String p = NetJson.getInstance().start()
                .add("password", PasswordCodec.encode(userInfo.getPassword()))
                .add("username", userInfo.getEmail())
                .end();
        Net.get(new NetGetRequest(LoginUrls.LOGIN_URL, p), new LoginCallback(this));
    }

    /**
     * Requires LoginUtil.user to be set, as LoginCallback does right before calling it; the
     * request is made with NO_CACHE.
     */
    public void refreshMemberInfo() {
        String p = NetJson.getInstance().start()
                .add("tbMemberId", LoginUtil.user.getMemberId())
                .end();
        Net.get(new NetGetRequest(ApiUrls.getMemberInfoUrl, p, NetGetRequest.NO_CACHE), new MemberInfoCallback(this));
    }
}
