package symeto.appdataanalysis.shareperence;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

import symeto.appdataanalysis.util.NSNumberUtil;

/**
 * Saves the base device data SharePre reads, and the launch times in "returnCountData". A launch
 * is counted once per application instance, however many PassParameter objects call saveInfo:
 * returnCount goes up by one and "LastTime" becomes this launch's time, so a caller that reads
 * "LastTime" before the first saveInfo gets the previous launch's time.
 */
public class BaseInfoModel {
	private static Context countedApplication;
	private final SharedPreferences preferences;

	public BaseInfoModel(Context context) {
		preferences = context.getSharedPreferences(SharePre.NAME, Context.MODE_PRIVATE);
	}

	public void saveInfo(Context context) {
		SharedPreferences.Editor editor = preferences.edit();
		if (!preferences.contains("uniqueCode")) {
			editor.putString("uniqueCode", UUID.randomUUID().toString());
		}
		SharedPreferences times = context.getSharedPreferences("returnCountData", Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		if (!times.contains("appFirstTime")) {
			times.edit().putLong("appFirstTime", now).commit();
		}
		synchronized (BaseInfoModel.class) {
			if (countedApplication != context.getApplicationContext()) {
				countedApplication = context.getApplicationContext();
				int count = Integer.parseInt(preferences.getString("returnCount", "0")) + 1;
				editor.putString("returnCount", String.valueOf(count));
				times.edit().putLong("LastTime", now).commit();
			}
		}
		editor.putString("webSite", context.getPackageName());
		editor.putString("version", versionName(context));
		editor.putString("channel", new NSNumberUtil(context).getChannel(context));
		editor.putString("models", Build.MODEL);
		editor.putString("systems", Build.VERSION.RELEASE);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		editor.putString("screenSize", metrics.widthPixels + "x" + metrics.heightPixels);
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephony == null ? null : telephony.getNetworkOperatorName();
		editor.putString("operators", operator == null ? "" : operator);
		editor.putString("type", "android");
		editor.commit();
	}

	private static String versionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
