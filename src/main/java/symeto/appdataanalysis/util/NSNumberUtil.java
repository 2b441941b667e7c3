package symeto.appdataanalysis.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Settings of the recorder, read from the application's <meta-data> in the manifest:
 * APPDATA_URL (upload URL; none = nothing is uploaded), APPDATA_PERIOD (seconds between uploads;
 * none or 0 = TimerImp's default), APPDATA_LOG (true = log), APPDATA_CHANNEL (channel name).
 */
public class NSNumberUtil {

	public NSNumberUtil(Context context) {
	}

	public String getUrl(Context context) {
		Bundle metaData = metaData(context);
		return metaData == null ? null : metaData.getString("APPDATA_URL");
	}

	public int getPeriodtime(Context context) {
		Bundle metaData = metaData(context);
		return metaData == null ? 0 : metaData.getInt("APPDATA_PERIOD", 0);
	}

	public boolean getLogFlag(Context context) {
		Bundle metaData = metaData(context);
		return metaData != null && metaData.getBoolean("APPDATA_LOG", false);
	}

	public String getChannel(Context context) {
		Bundle metaData = metaData(context);
		Object channel = metaData == null ? null : metaData.get("APPDATA_CHANNEL");
		return channel == null ? "" : String.valueOf(channel);
	}

	public long getTime() {
		return System.currentTimeMillis();
	}

	public String getMobileType() {
		return Build.MODEL;
	}

	public String getMobileSystem() {
		return "Android " + Build.VERSION.RELEASE;
	}

	private static Bundle metaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
