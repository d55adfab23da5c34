/*
 * Fetches the name, description and price of the products that ActionScript names. createRequest
 * fills the request with the merchant and app ids from the shared context. The handler turns the
 * returned success and failure lists into a JSON object with optional successList and errorList
 * arrays, followed by requestId, code and msg, and sends it as onHMSGetProductDetails. When no
 * result object arrives it sends onHMSGetProductDetailsFailed instead.
 */
package com.galralix.ane.huawei.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.handler.GetProductDetailsHandler;
import com.huawei.hms.support.api.entity.pay.ProductDetail;
import com.huawei.hms.support.api.entity.pay.ProductDetailRequest;
import com.huawei.hms.support.api.entity.pay.ProductFailObject;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import com.galralix.ane.huawei.Constants;
import com.galralix.ane.huawei.HuaweiExtension;

import java.util.List;

public class GetProductDetailsFunction extends BaseFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);

		// The product numbers are passed on as one unchanged string.
		String productNos = getStringFromFREObject(args[0]);

		ProductDetailRequest request = createRequest(productNos);

		// 调用获取商品详情接口，获取商品的详细信息
		HMSAgent.Pay.getProductDetails(request, new GetProductDetailsHandler() {
			@Override
			public void onResult(int rst, ProductDetailResult result) {
				if (result != null) {
					String info = "{";
					// 获取成功的商品
					List<ProductDetail> productDetailsLst = result.getProductList();
					if (productDetailsLst != null) {
						int len = productDetailsLst.size();
						// An empty or null list adds no key at all, so an array opening and its
						// closing bracket always appear together.
						if (len > 0) {
							info += "\"successList\":[";
						}
						for (int i = 0; i < len; i++) {
							ProductDetail detail = productDetailsLst.get(i);
							info += "{" + "\"productId\":\"" + detail.getProductNo() + "\",";
							info += "\"title\":\"" + detail.getProductName() + "\",";
							info += "\"desc\":\"" + detail.getProductDesc() + "\",";
							info += "\"price\":\"" + detail.getPrice() + "\"";
							info += "}";
							if (i < len - 1) {
								info += ",";
							} else {
								// The last element closes the array and adds the comma before the
								// next key. requestId is always added afterwards, so this comma is
								// never trailing. For example, two products give
								// successList:[{...},{...}], followed by requestId.
								info += "],";
							}
						}
					}
					// 获取失败的
					List<ProductFailObject> productDetailsFailLst = result.getFailList();
					if (productDetailsFailLst != null) {
						int len = productDetailsFailLst.size();
						if (len > 0) {
							info += "\"errorList\":[";
						}
						for (int i = 0; i < len; i++) {
							ProductFailObject detailFail = productDetailsFailLst.get(i);
							info += "{" + "\"productId\":\"" + detailFail.getProductNo() + "\",";
							info += "\"code\":\"" + detailFail.getCode() + "\",";
							info += "\"msg\":\"" + detailFail.getMsg() + "\"";
							info += "}";
							if (i < len - 1) {
								info += ",";
							} else {
								info += "],";
							}
						}
					}

					// This is sent whenever a result exists, even with a non-zero rst, so the
					// receiver must check code.
					info += "\"requestId\":\"" + result.getRequestId() + "\",\"code\":" + rst + ",\"msg\":\"获取商品详情\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetProductDetails, info);
				} else {
					String info = "{\"code\":" + rst + ",\"msg\":\"错误码意义参照支付api参考\"}";
					HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetProductDetailsFailed, info);
				}
			}
		});
		return null;
	}

	/**
	 * 创建商品详情请求，请求号由时间和随机数组成
	 */
	private ProductDetailRequest createRequest(String productNos) {
		ProductDetailRequest request = new ProductDetailRequest();

		String requestId = createRequestId();

		request.merchantId = HuaweiExtension.context.cpId;
		request.applicationID = HuaweiExtension.context.appId;
		request.requestId = requestId;
		request.productNos = productNos;

		return request;
	}
}
