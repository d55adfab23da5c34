// Stand-in for the HMS agent SDK: pay callback.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PurchaseInfoResult;

public interface GetPurchaseInfoHandler {
    void onResult(int rst, PurchaseInfoResult result);
}
