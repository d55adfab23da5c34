/*
 * Starts the HMS update check on the current activity and returns null at once. The result code
 * arrives later in the handler and is sent to ActionScript as onHMSAgentCheckUpdate with a fixed
 * message.
 */
package com.galralix.ane.huawei.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.galralix.ane.huawei.Constants;
import com.galralix.ane.huawei.HuaweiExtension;

public class CheckUpdateFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        Activity activity = context.getActivity();
        HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
            @Override
            public void onResult(int rst) {
                // The code is not quoted, so it is a JSON number; rst 0 gives code:0.
                String info = "{\"code\":" + rst + ",\"msg\":\"检查更新结束\"}";
                HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSAgentCheckUpdate, info);
            }
        });
        return null;
    }
}
