/*
 * Looks up one order by the request id that ActionScript passes in. createReq builds a request
 * signed with privKey. The asynchronous handler first requires a result whose return code matches
 * rst. On success it verifies the signature with pubKey, then sends either onHMSGetOrderDetail
 * with the order fields or onHMSGetOrderDetailFailed with code, message and order status.
 */
package com.galralix.ane.huawei.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.pay.OrderResult;
import com.galralix.ane.huawei.Constants;
import com.galralix.ane.huawei.HuaweiExtension;

public class GetOrderDetailFunction extends BaseFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		String requestId = getStringFromFREObject(args[0]);
		OrderRequest req=createReq(requestId);

		HMSAgent.Pay.getOrderDetail(req, new GetOrderHandler() {
			@Override
			public void onResult(int rst, OrderResult result) {

				// 没有结果或结果码不一致
				if (result == null || result.getReturnCode() != rst) {
					// In this branch code is a quoted string, unlike the other branches. The
					// status is a fixed text because result may be null here.
					String info = "{\"code\":\"" + rst + "\",\"msg\":\"没有结果回来，需要重新查询。如30分钟后再次查询。超过24小时当支付失败处理\",\"status\":\"无" + "\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetOrderDetailFailed, info);
					return;
				}

				if (rst == 0) {// 获取详情成功
					// A zero code alone does not count as success: the order is reported as found
					// only when its signature verifies against pubKey.
					boolean checkRst = PaySignUtil.checkSign(result, HuaweiExtension.context.pubKey);
					if (checkRst)// 检查签名成功
					{
						// Only this path sends the success event. Its code is the result's own
						// return code, which the check above has already matched to rst.
						String str = "{\"code\":" + result.getReturnCode() + ",\"orderId\":\"" + result.getOrderID() + "\""
								+ ",\"requestId\":\"" + result.getRequestId() + "\"" + ",\"time\":\"" + result.getOrderTime() + "\""
								+ ",\"tradeTime\":\"" + result.getTradeTime() + "\"" + ",\"desc\":\"" + result.getReturnDesc() + "\"" + ",\"status\":\""
								+ result.getOrderStatus() + "\"}";

						HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetOrderDetail, str);
					} else {
						String info = "{\"code\":" + rst + ",\"msg\":\"验签失败，当支付失败处理 \",\"status\":\"" + result.getOrderStatus() + "\"}";
						HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetOrderDetailFailed, info);
					}
				}

				else if ((rst == 30012) || (rst == 30013)
						|| (rst == 30002)) {

					// Every non-zero code, whichever branch catches it, produces the same payload:
					// code, the returned description and the order status.
					String info = "{\"code\":" + rst + ",\"msg\":\"" + result.getReturnDesc() + "\",\"status\":\"" + result.getOrderStatus()
							+ "\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetOrderDetailFailed, info);
				}
				else if (rst == 30005) {
					String info = "{\"code\":" + rst + ",\"msg\":\"" + result.getReturnDesc() + "\",\"status\":\"" + result.getOrderStatus()
							+ "\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetOrderDetailFailed, info);
				} else {
					String info = "{\"code\":" + rst + ",\"msg\":\"" + result.getReturnDesc() + "\",\"status\":\"" + result.getOrderStatus()
							+ "\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetOrderDetailFailed, info);
				}

			}
		});
		return null;
	}

	/**
	 * 创建订单查询请求
	 */
	private OrderRequest createReq(String requestId) {
		OrderRequest req = new OrderRequest();
		req.setRequestId(requestId);
		req.setMerchantId(HuaweiExtension.context.cpId);
		req.setKeyType("1");
		// The timestamp is in milliseconds as text. All fields are set before the sign string is
		// built from the request, so setSign must stay last.
		req.setTime(System.currentTimeMillis() + "");
		req.setSign(PaySignUtil.rsaSign(PaySignUtil.getStringForSign(req), HuaweiExtension.context.privKey));
		return req;
	}
}
