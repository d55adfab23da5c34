// Stand-in for the HMS pay SDK: a query of the app's purchases.
package com.huawei.hms.support.api.entity.pay;

public class PurchaseInfoRequest {
    public String merchantId;
    public String appId;
    public String priceType;
    public Long pageNo;
    public Long ts;
    public String sign;

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setPriceType(String priceType) { this.priceType = priceType; }
    public void setPageNo(Long pageNo) { this.pageNo = pageNo; }
    public void setTs(Long ts) { this.ts = ts; }
    public void setSign(String sign) { this.sign = sign; }
}
