// Stand-in for the HMS pay SDK: a product details query; productNos is comma-separated.
package com.huawei.hms.support.api.entity.pay;

public class ProductDetailRequest {
    public String merchantId;
    public String applicationID;
    public String requestId;
    public String productNos;
}
