// Stand-in for the HMS pay SDK: the answer to a payment; sign covers its other fields.
package com.huawei.hms.support.api.pay;

public class ProductPayResultInfo {
    public int returnCode;
    public String errMsg;
    public String orderID;
    public String requestId;
    public String productNo;
    public String time;
    public String sign;

    public int getReturnCode() { return returnCode; }
    public String getErrMsg() { return errMsg; }
    public String getOrderID() { return orderID; }
    public String getRequestId() { return requestId; }
    public String getProductNo() { return productNo; }
    public String getTime() { return time; }
}
