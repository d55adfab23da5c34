// Stand-in for the HMS pay SDK: one product of the catalog.
package com.huawei.hms.support.api.entity.pay;

public class ProductDetail {
    private final String productNo, productName, productDesc, price;

    public ProductDetail(String productNo, String productName, String productDesc, String price) {
        this.productNo = productNo;
        this.productName = productName;
        this.productDesc = productDesc;
        this.price = price;
    }

    public String getProductNo() { return productNo; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getPrice() { return price; }
}
