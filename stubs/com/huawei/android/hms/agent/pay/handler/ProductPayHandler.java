// Stand-in for the HMS agent SDK: pay callback.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.ProductPayResultInfo;

public interface ProductPayHandler {
    void onResult(int rst, ProductPayResultInfo result);
}
