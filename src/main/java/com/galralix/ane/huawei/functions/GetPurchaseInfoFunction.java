/*
 * Queries the first page of purchases for this app and merchant. The request is built and signed
 * with privKey before the call. The handler then verifies the response with pubKey, and if it
 * holds, sends onHMSGetPurchaseInfo with a list of purchase entries plus pageNo and pageCount. A
 * missing result, a non-zero code or a failed signature check each send onHMSGetPurchaseInfoFailed
 * with pageNo 1, the only page ever requested here.
 */
package com.galralix.ane.huawei.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetPurchaseInfoHandler;
import com.huawei.hms.support.api.entity.pay.PurchaseInfo;
import com.huawei.hms.support.api.entity.pay.PurchaseInfoRequest;
import com.huawei.hms.support.api.pay.PurchaseInfoResult;
import com.galralix.ane.huawei.Constants;
import com.galralix.ane.huawei.HuaweiExtension;

import java.util.List;

public class GetPurchaseInfoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        PurchaseInfoRequest req = new PurchaseInfoRequest();
        // 以下填写应用申请的商户id、应用id
        req.setMerchantId(HuaweiExtension.context.cpId);
        req.setAppId(HuaweiExtension.context.appId);
        // 查询的商品价格类型
        req.setPriceType("3");
        // 查询第几页。1：表示第一页
        req.setPageNo(1L);
        // 记录创建时间，该参数值为13位的时间戳（毫秒数）
        req.setTs(System.currentTimeMillis());
        // The request is signed after every field is set, so any field the sign string reads
        // already has its value.
        req.setSign(PaySignUtil.rsaSign(PaySignUtil.getStringForSign(req), HuaweiExtension.context.privKey));

        HMSAgent.Pay.getPurchaseInfo(req, new GetPurchaseInfoHandler() {
            @Override
            public void onResult(int rst, PurchaseInfoResult result) {
                // 没有结果
                if (result == null) {
                    // No result means there is no page data. pageNo is 1 in every failure payload,
                    // matching the page requested.
                    String info = "{\"code\":" + rst + ",\"msg\":\"错误码意义参照支付api参考\",\"pageNo\":1}";
                    HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetPurchaseInfoFailed, info);
                    return;
                }

                if (rst == 0) {// 成功后才进行验证
                    boolean checkSign = PaySignUtil.checkSign(result, HuaweiExtension.context.pubKey);

                    if (checkSign) {// 验证成功
                        String str = "{";
                        List<PurchaseInfo> purchaseInfos = result.getPurchaseInfoList(); // 具体查询的订单结果
                        // Fixed at 1 to match the requested page, and repeated in every entry.
                        long pageNo = 1;// 页码
                        if (purchaseInfos != null) {
                            str += "\"list\":[";
                            for (PurchaseInfo info : purchaseInfos) {
                                str += "{\"requestId\":\"" + info.getRequestId() + "\"," + "\"appId\":\"" + info.getAppId() + "\","
                                        + "\"cpId\":\"" + info.getMerchantId() + "\"," + "\"productId\":\"" + info.getProductId() + "\","
                                        + "\"time\":\"" + info.getTradeTime() + "\"," + "\"pageNo\":" + pageNo + "},";
                            }
                            // Each entry ends with a comma, and this removes the last one. With an
                            // empty list, str ends in [ and holds no comma, so nothing is removed
                            // and the output is list:[].
                            int n = str.lastIndexOf(",");
                            if (n == str.length() - 1) {
                                str = str.substring(0, n);
                            }
                            str += "]";
                        } else {
                            str += "\"list\":[]";
                        }
                        // Unlike the failure payloads, the success payload has no code field.
                        str += ",\"pageNo\":" + pageNo + ",\"pageCount\":" + result.getPageCount() + "}";

                        HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetPurchaseInfo, str);
                    } else {
                        String info = "{\"code\":" + rst + ",\"msg\":\"验签失败，请检查公钥是否正确。如果确认无误，请联系华为方支持\",\"pageNo\":" + 1 + "}";
                        HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetPurchaseInfoFailed, info);
                    }
                } else {
                    // Here code is quoted as a string, and the message comes from the result's
                    // status rather than its description.
                    String info = "{\"code\":\"" + rst + "\",\"msg\":\"" + result.getStatus().getStatusMessage() + "\",\"pageNo\":" + 1 + "}";
                    HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSGetPurchaseInfoFailed, info);
                }
            }
        });
        return null;
    }
}
