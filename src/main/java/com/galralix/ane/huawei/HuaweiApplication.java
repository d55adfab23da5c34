/*
 * Initialises HMSAgent with the Application object when the process starts.
 */
package com.galralix.ane.huawei;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

public class HuaweiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HMSAgent.init(this);
    }
}
