// Stand-in for the HMS agent SDK (not served by any registry): connect callback.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
