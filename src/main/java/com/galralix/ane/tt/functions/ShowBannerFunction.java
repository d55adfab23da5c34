/*
 * Requests one banner express ad for the banner id stored at init, sizes and positions it from the
 * AIR arguments, and reports the outcome to AIR through status events. call computes the width,
 * height and layout params, hides the current banner, then starts the load. The load callback
 * keeps the ad on the shared context, binds interaction, dislike and download listeners, and calls
 * render. Only onRenderSuccess adds the view to the shared container. The field mlp is written in
 * call and read later in that callback, so it holds the values of the latest call.
 */
package com.galralix.ane.tt.functions;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galralix.ane.tt.TTAdExtension;
import com.galralix.ane.tt.dialog.DislikeDialog;

import java.util.List;

public class ShowBannerFunction extends BaseFunction{
    /**
     * Created anew on each call from the current activity and used by loadExpressAd.
     */
    private TTAdNative mTTAdNative;
    /**
     * Read asynchronously in onRenderSuccess, so a second call before the first render finishes
     * places the first banner with the newer size and position.
     */
    private RelativeLayout.LayoutParams mlp;
    /**
     * Set on the first download progress callback and never cleared.
     */
    private boolean mHasShowDownloadActive = false;
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext,args);

        String bannerId = TTAdExtension.context.getBannerId();
        // With no banner id from init, nothing is loaded, no event is sent to AIR, and null is
        // returned.
        if(bannerId != null){

            Activity      mActivity     =     freContext.getActivity();
            // Six arguments are expected: width in pixels, the width and height ratio parts, two
            // further ints, and the position code used by layoutParams.
            int bannerImgWidth   =      getIntFromFREObject(args[0]);
            int widthRatio       =      getIntFromFREObject(args[1]);
            int heightRatio      =      getIntFromFREObject(args[2]);
            getIntFromFREObject(args[3]);
            getIntFromFREObject(args[4]);
            int position         =      getIntFromFREObject(args[5]);

            // A width of zero or less falls back to the display's full pixel width.
            if(bannerImgWidth  <= 0){
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(dm);
                bannerImgWidth = dm.widthPixels;
            }

            int bannerImgHeight;
            // Height follows the ratio with integer division, e.g. width 1080 with ratio 600:90
            // gives 1080*90/600 = 162; if either ratio part is 0, the height stays 0, which
            // layoutParams turns into WRAP_CONTENT.
            if(heightRatio != 0 && widthRatio != 0){
                bannerImgHeight = bannerImgWidth * heightRatio / widthRatio;
            }else{
                bannerImgHeight = 0;
            }

            mlp = layoutParams(position,bannerImgWidth,bannerImgHeight);

            // The window flags are added only on the first banner call; the shared bannerIsInit
            // flag stops repeats.
            if(!TTAdExtension.context.bannerIsInit){
                TTAdExtension.context.bannerIsInit = true;
                mActivity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                );
            }
            // hideBanner runs before every request, and again on load error and on a dislike
            // choice.
            TTAdExtension.context.hideBanner();

            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

            //调用banner广告
            loadExpressAd(bannerId,bannerImgWidth,bannerImgHeight);


        }

        return null;
    }
    /**
     * Maps position codes to rules: 1 top-left with no rule, 2 top-centre, 3 top-right, 4
     * bottom-left, 5 bottom-centre, 6 bottom-right; any other code also gets no rule and sits
     * top-left. A zero width or height becomes WRAP_CONTENT.
     */
    private RelativeLayout.LayoutParams layoutParams(int position,int bannerWidth,int bannerHeight){
        if(bannerWidth == 0){
            bannerWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        if(bannerHeight == 0){
            bannerHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bannerWidth,bannerHeight);
        if(position == 1){
            //左上角，无需额外规则
        }else if(position == 2){
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else if(position == 3){
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }else if(position == 4){
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }else if(position == 5){
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else if(position == 6){
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        return lp;
    }


    /**
     * Requests one ad with the computed size as the express view size; the image size is fixed at
     * 640 by 320. On error the banner is hidden and onBannerFailedReceive is sent as message_code.
     */
    private void loadExpressAd(String codeId,int bannerWidth,int bannerHeight){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(bannerWidth, bannerHeight) //期望模板广告view的size
                .setImageAcceptedSize(640, 320) //这个参数设置即可，不用代码控制返回的图片大小
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                TTAdExtension.context.hideBanner();
                TTAdExtension.dispatchStatusEventAsync("onBannerFailedReceive",message+"_"+code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list also sends onBannerFailedReceive, but unlike onError it
                // does not hide the banner.
                if (ads == null || ads.size() == 0) {
                    TTAdExtension.dispatchStatusEventAsync("onBannerFailedReceive","返回横幅广告为空");
                    return;
                }
                // Only the first ad is used, matching the count of 1 requested; it is stored on
                // the shared context before render so other functions can reach it.
                TTAdExtension.context.bannerTTAd = ads.get(0);

                bindAdListener(TTAdExtension.context.bannerTTAd);
                TTAdExtension.context.bannerTTAd.render();
            }
        });
    }




    /**
     * Render failure sends onBannerFailedReceive as msg_code; on success the view is added with
     * the mlp in effect at that moment and kept as the shared bannerView.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                TTAdExtension.dispatchStatusEventAsync("onBannerFailedReceive",msg+"_"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                TTAdExtension.context.TTContainer.addView(view,mlp);
                TTAdExtension.context.bannerView = view;
                TTAdExtension.dispatchStatusEventAsync("onBannerReceive","成功接收横幅广告");
            }
        });

        // Passing false selects the SDK's default dislike popup; the download listener below is
        // attached only to ads whose interaction type is the download one.
        bindDislike(ad, false);
        //仅下载类广告需要监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * With customStyle true, a DislikeDialog built from the ad's filter words is attached, or
     * nothing at all if there are none; otherwise the default dislike callback is set. In both
     * cases, choosing a reason hides the banner, using the activity held by the shared context.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        Activity mActivity = TTAdExtension.context.getActivity();
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mActivity,words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    TTAdExtension.context.hideBanner();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                TTAdExtension.context.hideBanner();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
