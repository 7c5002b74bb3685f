/*
 * Each download call starts its own thread that POSTs the JSON as UTF-8 to the URL and keeps only
 * the HTTP status, not the body. The status comes back through the main-looper Handler, so the
 * listener gets downloadok for 200 and error for anything else on the main thread.
 */
package com.tutk.P2PCam264.DeviceOnCloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Talks to the device cloud: POSTs a JSON request off the main thread and reports the answer
// to its listener on the main thread.
public class DeviceOnCloudClient {
	private DeviceOnCloudClientInterface listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void RegistrInterFace(DeviceOnCloudClientInterface listener) {
		this.listener = listener;
	}

	public void download(final String url, final JSONObject json) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(json.toString().getBytes("UTF-8"));
					out.close();
					code = conn.getResponseCode();
					conn.disconnect();
				} catch (Exception e) {
					// Any thrown failure, such as a refused connection, becomes -1 and ends in
					// error(-1).
					code = -1;
				}
				// A final copy is needed because code is assigned on two paths and the posted
				// Runnable can capture only effectively final locals.
				final int status = code;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (status == HttpURLConnection.HTTP_OK)
							listener.downloadok(status);
						else
							listener.error(status);
					}
				});
			}
		}).start();
	}
}
