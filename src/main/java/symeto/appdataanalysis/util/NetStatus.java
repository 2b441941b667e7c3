package symeto.appdataanalysis.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Network state for the recorder: getAPNType gives -1 without a connected network, 1 on wifi and
 * 2 on any other (mobile) network.
 */
public class NetStatus {
	private static final int NONE = -1;
	private static final int WIFI = 1;
	private static final int MOBILE = 2;

	public static int getAPNType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
	}

	public static String getNetType(int apnType) {
		if (apnType == WIFI) {
			return "wifi";
		}
		return apnType == NONE ? "none" : "mobile";
	}

	/** The first IPv4 address of this device that is not a loopback address, or "". */
	public static String getNetworkAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			MyLog.e("NetStatus", e.toString());
		}
		return "";
	}
}
