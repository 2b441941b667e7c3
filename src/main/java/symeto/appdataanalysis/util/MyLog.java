package symeto.appdataanalysis.util;

import android.util.Log;

/**
 * Error-level log of the recorder, written only while FinalContent.logflag is on.
 */
public class MyLog {
	public static void e(String tag, String msg) {
		if (FinalContent.logflag) {
			Log.e(tag, msg);
		}
	}
}
