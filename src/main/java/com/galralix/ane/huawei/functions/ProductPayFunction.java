/*
 * Starts a product payment through HMSAgent for the product number in args[0] and returns null at
 * once. The request carries the context's app id and merchant id and is signed with its private
 * key. A zero result has its signature checked against the public key. Every outcome sends exactly
 * one event through HuaweiExtension, onHMSProductPay or onHMSProductPayFailed, with a hand-built
 * JSON string holding the code and either the order details or a message.
 */
package com.galralix.ane.huawei.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.ProductPayHandler;
import com.huawei.hms.support.api.entity.pay.ProductPayRequest;
import com.huawei.hms.support.api.pay.ProductPayResultInfo;
import com.galralix.ane.huawei.Constants;
import com.galralix.ane.huawei.HuaweiExtension;

public class ProductPayFunction extends BaseFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		String productNo = getStringFromFREObject(args[0]);
		ProductPayRequest request = createRequest(productNo);

		HMSAgent.Pay.productPay(request, new ProductPayHandler() {
			@Override
			public void onResult(int rst, ProductPayResultInfo result) {
				// Success needs both a zero code and a result object. Anything else takes the
				// failure branch.
				if (rst == 0 && result != null) {// 支付成功后验签
					if (PaySignUtil.checkSign(result, HuaweiExtension.context.pubKey)) {
						String str = "{\"code\":" + rst + ",\"orderId\":\"" + result.getOrderID() + "\"" + ",\"requestId\":\""
								+ result.getRequestId() + "\"" + ",\"productNo\":\"" + result.getProductNo() + "\"" + ",\"time\":\""
								+ result.getTime() + "\"}";
						HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSProductPay, str);
					} else {
						String info = "{\"code\":" + rst + ",\"msg\":\"验签失败，请用订单详情查询支付结果\"}";
						HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSProductPayFailed, info);
					}
				} else {
					// When there is no result, a fixed text replaces the SDK's error message.
					String msg = result == null ? "支付失败" : result.getErrMsg();
					String info = "{\"code\":" + rst + ",\"msg\":\"" + msg + "\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSProductPayFailed, info);
				}
			}
		});
		return null;
	}

	/**
	 * 创建商品支付请求
	 */
	private ProductPayRequest createRequest(String productNo) {
		ProductPayRequest request = new ProductPayRequest();
		request.productNo = productNo;
		request.applicationID = HuaweiExtension.context.appId;
		request.requestId = createRequestId();
		request.merchantId = HuaweiExtension.context.cpId;
		// The signature is made last, after every field it covers has been set. The ids and keys
		// come from HuaweiContext, so createContext must already have run.
		request.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(request), HuaweiExtension.context.privKey);
		return request;
	}
}
