// Stand-in for the HMS pay SDK: a product payment request.
package com.huawei.hms.support.api.entity.pay;

public class ProductPayRequest {
    public String productNo;
    public String applicationID;
    public String requestId;
    public String merchantId;
    public String sign;
}
