// Stand-in for the HMS pay SDK: an order detail query.
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest {
    public String requestId;
    public String merchantId;
    public String keyType;
    public String time;
    public String sign;

    public void setRequestId(String requestId) { this.requestId = requestId; }
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public void setKeyType(String keyType) { this.keyType = keyType; }
    public void setTime(String time) { this.time = time; }
    public void setSign(String sign) { this.sign = sign; }
}
