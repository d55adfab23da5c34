/*
 * ApiHttpClient makes exactly one of these two calls for each post.
 */
package com.bravonor.adsdk.api.Interface;

/**
 * 请求结果回调，在主线程调用
 */
public interface ReqCallBack<T> {
	void onReqSuccess(T result);

	void onReqFailed(String errorMsg);
}
