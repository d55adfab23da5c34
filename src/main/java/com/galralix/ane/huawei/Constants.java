/*
 * Event names passed to HuaweiExtension.dispatchStatusEventAsync to tell the ActionScript side
 * which asynchronous HMS result has arrived. Each request kind has a success name and a Failed
 * name, and each event carries a hand-built JSON string.
 */
package com.galralix.ane.huawei;

public class Constants {
    // 后台请求有结果
    public static final String onHMSAgentReceive = "onHMSAgentReceive";
    /**
     * InitFunction sends this when reading the app and merchant ids from the manifest metadata
     * throws.
     */
    public static final String onHMSAgentFailedReceive = "onHMSAgentFailedReceive";
    // 后台检查更新
    public static final String onHMSAgentCheckUpdate = "onHMSAgentCheckUpdate";
    // 支付请求有结果
    public static final String onHMSProductPay = "onHMSProductPay";
    public static final String onHMSProductPayFailed = "onHMSProductPayFailed";
    // 获取商品详情的结果
    public static final String onHMSGetProductDetails = "onHMSGetProductDetails";
    public static final String onHMSGetProductDetailsFailed = "onHMSGetProductDetailsFailed";
    // 查询订单信息
    public static final String onHMSGetPurchaseInfo = "onHMSGetPurchaseInfo";
    public static final String onHMSGetPurchaseInfoFailed = "onHMSGetPurchaseInfoFailed";
    // 查询订单详情
    public static final String onHMSGetOrderDetail = "onHMSGetOrderDetail";
    public static final String onHMSGetOrderDetailFailed = "onHMSGetOrderDetailFailed";
}
