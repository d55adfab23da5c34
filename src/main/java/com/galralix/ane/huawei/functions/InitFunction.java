/*
 * Initialises the extension. It connects to HMS on the current activity and reports the connect
 * result as onHMSAgentReceive. It then reads the app and merchant ids from the manifest metadata
 * and stores them, together with the public and private keys from the ActionScript arguments, in
 * the shared context. The pay functions read these fields, so this must be called before them. The
 * connect result arrives asynchronously, but the fields are set before call returns.
 */
package com.galralix.ane.huawei.functions;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.galralix.ane.huawei.Constants;
import com.galralix.ane.huawei.HuaweiExtension;

public class InitFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        final Activity activity = context.getActivity();
        // 连接service
        HMSAgent.connect(activity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                String info = "{\"code\":" + rst + ",\"msg\":\"HMSAgent初始化\"}";
                HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSAgentReceive, info);
            }
        });
        String appId = "";
        String cpId = "";
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA);
            // With no metadata at all, both ids stay empty strings and no failure event is sent.
            if (null != applicationInfo.metaData) {
                appId = (String) applicationInfo.metaData.get("com.huawei.hms.client.appid");
                cpId = (String) applicationInfo.metaData.get("com.huawei.hms.client.cpid");
                // Keeps only the text after the first equals sign, so a value like id=123 becomes
                // 123. With no equals sign, indexOf returns -1 and the whole value is kept.
                appId = appId.substring(appId.indexOf("=") + 1);
                cpId = cpId.substring(cpId.indexOf("=") + 1);
            }
        } catch (NullPointerException e) {
            // A missing entry leaves its variable null and makes substring throw, so that null is
            // what gets stored below. A value of another type, such as a number, fails the cast
            // and lands in the next catch.
            String info = "{\"code\":0,\"msg\":\"请正确配置com.huawei.hms.client.appid或cpid\"}";
            HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSAgentFailedReceive, info);
        } catch (Exception e) {
            String info = "{\"code\":0,\"msg\":\"请正确配置com.huawei.hms.client.appid或cpid\"}";
            HuaweiExtension.dispatchStatusEventAsync(Constants.onHMSAgentFailedReceive, info);
        }
        // These assignments run even after a failure, so the context always receives the ids and
        // both keys. args[0] is the public key and args[1] is the private key.
        HuaweiExtension.context.appId = appId;
        HuaweiExtension.context.cpId = cpId;
        HuaweiExtension.context.pubKey = getStringFromFREObject(args[0]);
        HuaweiExtension.context.privKey = getStringFromFREObject(args[1]);
        return null;
    }

}
