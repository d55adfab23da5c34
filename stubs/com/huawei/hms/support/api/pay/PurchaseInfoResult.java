// Stand-in for the HMS pay SDK: the answer to a purchases query; sign covers its other plain fields.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PurchaseInfo;

import java.util.List;

public class PurchaseInfoResult {
    public int returnCode;
    public Status status;
    public List<PurchaseInfo> purchaseInfoList;
    public Long pageCount;
    public String sign;

    public Status getStatus() { return status; }
    public List<PurchaseInfo> getPurchaseInfoList() { return purchaseInfoList; }
    public Long getPageCount() { return pageCount; }
}
