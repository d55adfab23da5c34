/*
 * Reads eight positional arguments from the AIR call and stores the five ad slot ids on the shared
 * extension context. It then initialises the ad SDK with the app id, name and debug flag. Finally
 * it adds a full-screen RelativeLayout to the activity, which later banner calls attach their
 * views to. It must run before the load and show functions, since they read the stored ids and the
 * container from the shared context. Returns null.
 */
package com.galralix.ane.tt.functions;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galralix.ane.tt.TTAdExtension;

public class InitFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        Activity mActivity = context.getActivity();

        // Arguments are read by fixed index 0 to 7, so the caller must pass all eight in this
        // order: app name, app id, splash, banner, interstitial, reward and full-screen video ids,
        // then the debug flag.
        String appName = getStringFromFREObject(args[0]);
        String appId = getStringFromFREObject(args[1]);
        String splashId = getStringFromFREObject(args[2]);
        String bannerId = getStringFromFREObject(args[3]);
        String interstitialId = getStringFromFREObject(args[4]);
        String rewardId = getStringFromFREObject(args[5]);
        String fullScreenVideoId = getStringFromFREObject(args[6]);
        boolean isSetDebug = getBooleanFromFREObject(args[7]);

        // The slot ids stay on the shared context for the other functions; the SDK config below
        // only receives the app id and name.
        TTAdExtension.context.setKey(splashId,bannerId,interstitialId,rewardId,fullScreenVideoId);

        //以上参数都是SDK内接受传入，内部不做赋值
        TTAdSdk.init(mActivity, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(isSetDebug) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .build()
        );


        // The container matches the parent, so banner rules such as bottom or right are relative
        // to the whole content area; each call adds a new container and replaces the stored
        // reference.
        TTAdExtension.context.TTContainer = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams container_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mActivity.addContentView(TTAdExtension.context.TTContainer, container_params);

        return null;
    }
}
