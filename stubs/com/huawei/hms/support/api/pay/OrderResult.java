// Stand-in for the HMS pay SDK: the answer to an order detail query; sign covers its other fields.
package com.huawei.hms.support.api.pay;

public class OrderResult {
    public int returnCode;
    public String returnDesc;
    public String orderID;
    public String requestId;
    public String orderTime;
    public String tradeTime;
    public String orderStatus;
    public String sign;

    public int getReturnCode() { return returnCode; }
    public String getReturnDesc() { return returnDesc; }
    public String getOrderID() { return orderID; }
    public String getRequestId() { return requestId; }
    public String getOrderTime() { return orderTime; }
    public String getTradeTime() { return tradeTime; }
    public String getOrderStatus() { return orderStatus; }
}
