package symeto.appdataanalysis.shareperence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the base device data BaseInfoModel saves. openReadSharePre picks the file readData then
 * reads from; a null name means the file BaseInfoModel writes.
 */
public class SharePre {
	static final String NAME = "appdataanalysis";
	private static SharedPreferences sharedPreferences;

	public static void openReadSharePre(Context context, String name) {
		sharedPreferences = context.getSharedPreferences(name == null ? NAME : name, Context.MODE_PRIVATE);
	}

	/** The stored value, or "" when the key or the opened file is missing. */
	public static String readData(String key) {
		SharedPreferences preferences = sharedPreferences;
		return preferences == null ? "" : preferences.getString(key, "");
	}
}
