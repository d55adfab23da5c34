/*
 * Sends each post on a new thread. request builds a form body that starts with type, writes it
 * through HttpURLConnection to the base URL plus path, and reads the whole reply as UTF-8 text.
 * The outcome goes through answer onto the main looper, so callbacks run on the main thread. An
 * IOException, including one made for a non-200 status, turns into a single onReqFailed call.
 */
package com.bravonor.adsdk.api.util;

import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.api.Interface.ReqCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form-encoded requests to the backend off the main thread and answers on the main thread.
 */
public final class ApiHttpClient {
	/** The backend's base URL comes from the system property kj.api.base, ending in '/'. */
	public static final String BASE_URL_PROPERTY = "kj.api.base";
	/**
	 * Used whenever the kj.api.base property is not set.
	 */
	private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

	private ApiHttpClient() {
	}

	/**
	 * Posts type (as the field "type") and params to the base URL plus path. The reply body goes
	 * to onReqSuccess, a failure's message to onReqFailed.
	 */
	public static void post(final int type, final String path, final Map<String, String> params, final ReqCallBack<String> callBack) {
		// Each call gets a new thread, with no pool and no way to cancel it. The thread ends once
		// the answer has been posted.
		new Thread(() -> {
			try {
				final String reply = request(type, path, params);
				answer(() -> callBack.onReqSuccess(reply));
			} catch (final IOException e) {
				answer(() -> callBack.onReqFailed(e.toString()));
			}
		}).start();
	}

	private static String request(int type, String path, Map<String, String> params) throws IOException {
		// type goes first and is not encoded, since it is an int. Keys and values are URL-encoded:
		// type 3 with params {"a":"x y"} gives "type=3&a=x+y".
		StringBuilder body = new StringBuilder("type=" + type);
		for (Map.Entry<String, String> param : params.entrySet()) {
			body.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		// The property is read on every request, so a change takes effect with the next post.
		HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + path).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 fails, including 201 and 204; the message then reads like
			// "HTTP 404".
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the reply in chunks of up to 4096 bytes until read returns -1.
			for (int n; (n = in.read(buffer)) != -1; ) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			// Runs on both success and failure, after the reply has been read in full or the
			// exception thrown.
			connection.disconnect();
		}
	}

	private static void answer(Runnable runnable) {
		// A new Handler on the main looper is made for each answer, and the runnable runs there
		// later.
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
