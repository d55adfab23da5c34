// Stand-in for the HMS pay SDK: one purchase of the app.
package com.huawei.hms.support.api.entity.pay;

public class PurchaseInfo {
    private final String requestId, appId, merchantId, productId, tradeTime;

    public PurchaseInfo(String requestId, String appId, String merchantId, String productId, String tradeTime) {
        this.requestId = requestId;
        this.appId = appId;
        this.merchantId = merchantId;
        this.productId = productId;
        this.tradeTime = tradeTime;
    }

    public String getRequestId() { return requestId; }
    public String getAppId() { return appId; }
    public String getMerchantId() { return merchantId; }
    public String getProductId() { return productId; }
    public String getTradeTime() { return tradeTime; }
}
