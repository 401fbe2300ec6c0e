// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location; the position comes from a
// device): start() reads the platform's last known location from android.location.LocationManager
// (GPS provider, then network) and hands it, on the main thread, to each registered listener as a
// BDLocation with locType 61 (GPS), 161 (network) or 62 (no position); stop() ends that.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		mainHandler.post(new Runnable() {
			public void run() {
				if (!started)
					return;
				BDLocation location = readLastKnownLocation();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
					listener.onReceiveLocation(location);
			}
		});
	}

	public void stop() {
		started = false;
	}

	private BDLocation readLastKnownLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location gps = lastKnown(manager, LocationManager.GPS_PROVIDER);
		if (gps != null)
			return new BDLocation(61, gps.getLatitude(), gps.getLongitude());
		Location network = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
		if (network != null)
			return new BDLocation(161, network.getLatitude(), network.getLongitude());
		return new BDLocation(62, 0, 0);
	}

	private static Location lastKnown(LocationManager manager, String provider) {
		try {
			return manager.getLastKnownLocation(provider);
		} catch (SecurityException e) {
			return null; // 没有定位权限：当作没有位置
		}
	}
}
