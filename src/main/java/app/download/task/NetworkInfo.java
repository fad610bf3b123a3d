package app.download.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.obvadex.framework.base.BaseApplication;

/**
 * Download parameters for the network the device is on now, read once when the object is built.
 * DownloadRunner.copyNetworkInfo copies them into the DownloadSettings.
 */
public class NetworkInfo {

	public NetworkType networkType;

	public NetworkInfo() {
		networkType = detect(BaseApplication.context);
	}

	/** Type of the active network; UNKNOWN without a context or a connection. */
	public static NetworkType detect(Context context) {
		if (context == null) {
			return NetworkType.UNKNOWN;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo active = cm != null ? cm.getActiveNetworkInfo() : null;
			if (active == null || !active.isConnected()) {
				return NetworkType.UNKNOWN;
			}
			if (active.getType() == ConnectivityManager.TYPE_WIFI || active.getType() == ConnectivityManager.TYPE_ETHERNET) {
				return NetworkType.WIFI;
			}
			switch (active.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return NetworkType.G2;
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_NR:
				return NetworkType.G4;
			default:
				return NetworkType.G3;
			}
		} catch (Exception e) {
			return NetworkType.UNKNOWN;
		}
	}

	/** Parallel connections per task: fewer on slow networks. */
	public int getConnections() {
		if (networkType == NetworkType.G2) {
			return 1;
		}
		return networkType == NetworkType.WIFI ? 3 : 2;
	}

	public boolean isFollowRedirect() {
		return true;
	}

	public NetworkType getNetworkType() {
		return networkType;
	}

	public boolean isMultiThread() {
		return true;
	}

	/** Connect and read timeout in ms. */
	public int getTimeout() {
		return networkType == NetworkType.G2 ? 40000 : 20000;
	}

	/** Minimum ms between two speed samples (and progress reports). */
	public long getSampleInterval() {
		return 1000;
	}

	/** Failed attempts per connection before the task stops with an error. */
	public int getMaxRetry() {
		return 3;
	}

	/** Bytes one Range request fetches. */
	public int getChunkSize() {
		return networkType == NetworkType.G2 ? 128 * 1024 : 512 * 1024;
	}

	public boolean isSegmented() {
		return true;
	}

	public boolean isResumable() {
		return true;
	}
}
