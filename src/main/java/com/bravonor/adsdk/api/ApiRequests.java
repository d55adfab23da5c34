/*
 * Sends a string of request parameters to the backend path "api/" through ApiHttpClient.post,
 * passing the caller's callback along for the response. All six methods build the same
 * single-entry form map and differ only in the integer given as post's first argument.
 */
package com.bravonor.adsdk.api;

import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.api.util.ApiHttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 与后台交互的网络请求
 */
public final class ApiRequests {

	/**
	 * @param params
	 *            请求后台参数
	 */
	public static void postRequest0(String params, ReqCallBack<String> callBack) {
		// Each call builds a fresh map with one entry, whose key is "params" and whose value is
		// the caller's string as given.
		Map<String, String> map = new HashMap<String, String>();
		map.put("params", params);
		ApiHttpClient.post(0, "api/", map, callBack);
	}
	/**
	 * Same body as postRequest0, except that the first argument is 4.
	 */
	public static void postRequest4(String params, ReqCallBack<String> callBack) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("params", params);
		ApiHttpClient.post(4, "api/", map, callBack);
	}
	public static void postRequest1(String params, ReqCallBack<String> callBack) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("params", params);
		ApiHttpClient.post(1, "api/", map, callBack);
	}
	public static void postRequest5(String params, ReqCallBack<String> callBack) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("params", params);
		ApiHttpClient.post(5, "api/", map, callBack);
	}
	public static void postRequest2(String params, ReqCallBack<String> callBack) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("params", params);
		ApiHttpClient.post(2, "api/", map, callBack);
	}

	public static void postRequest6(String params, ReqCallBack<String> callBack) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("params", params);
		ApiHttpClient.post(6, "api/", map, callBack);
	}


}
