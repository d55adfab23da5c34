// Stand-in for the HMS pay SDK: a product that could not be looked up.
package com.huawei.hms.support.api.entity.pay;

public class ProductFailObject {
    private final String productNo, code, msg;

    public ProductFailObject(String productNo, String code, String msg) {
        this.productNo = productNo;
        this.code = code;
        this.msg = msg;
    }

    public String getProductNo() { return productNo; }
    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
