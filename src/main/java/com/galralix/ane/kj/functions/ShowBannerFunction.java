/*
 * Requests a banner for the configured id, sizes and positions it from the caller's arguments, and
 * places the view in the shared container once it arrives. call() stores layout params in mlp,
 * removes any current banner view, then creates the Banner. Later, the listener's AdView callback
 * adds the delivered view with those params. It also records the view as bannerView, so
 * HideBannerFunction and the next show can remove it. Other ad events go out as status events.
 */
package com.galralix.ane.kj.functions;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.Tools.Banner;
import com.galralix.ane.kj.KJAdExtension;

public class ShowBannerFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        //判断是否配置了bannerID
        String bannerId = KJAdExtension.context.getBannerId();
        if (bannerId != null) {
            // Args in order: width in pixels, width and height ratio parts, gifStatus,
            // animationType, then the gravity code.
            int width = getIntFromFREObject(args[0]);
            int width_proportion = getIntFromFREObject(args[1]);
            int height_proportion = getIntFromFREObject(args[2]);
            int gifStatus = getIntFromFREObject(args[3]);
            int animationType = getIntFromFREObject(args[4]);
            int gravity = getIntFromFREObject(args[5]);

            Activity activity = context.getActivity();

            // A width of zero or less falls back to the screen width in pixels.
            if (width <= 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(metrics);
                width = metrics.widthPixels;
            }
            // Height keeps the ratio with integer division: width 1080 with ratio 640:100 gives
            // 1080*100/640 = 168. A width part of 0 throws ArithmeticException.
            int height = width * height_proportion / width_proportion;

            // mlp is a field because the listener reads it later, when the view arrives; a second
            // call before then overwrites it.
            mlp = this.layoutParams(gravity, width, height);

            // The old view leaves the container now, but bannerView keeps pointing at it until
            // AdView records the new one.
            if (KJAdExtension.context.bannerView != null) {
                KJAdExtension.context.KJContainer.removeView(KJAdExtension.context.bannerView);
            }
            KJAdExtension.context.bannerAd = new Banner(activity, bannerId, bannerAdListener);
        }

        return null;
    }

    private BannerAdListener bannerAdListener = new BannerAdListener() {
        @Override
        public void AdView(View view) {
            //拉取成功添加广告
            KJAdExtension.context.KJContainer.addView(view, mlp);
            KJAdExtension.context.bannerView = view;
        }

        @Override
        public void onAdShow() {
            KJAdExtension.dispatchStatusEventAsync("onBannerPresent", "onBannerPresent");
        }

        @Override
        public void onAdDismiss() {

            KJAdExtension.dispatchStatusEventAsync("onBannerDismiss", "onBannerDismiss");
        }

        @Override
        public void onAdClick() {
            KJAdExtension.dispatchStatusEventAsync("onBannerClicked", "onBannerClicked");
        }

        @Override
        public void onFailed(String s) {
            KJAdExtension.dispatchStatusEventAsync("onBannerFailedReceive", s);
        }
    };

    private RelativeLayout.LayoutParams mlp;

    /**
     * Maps gravity codes to RelativeLayout rules: 1 top-left, 2 top-center, 3 top-right, 4
     * bottom-left, 5 bottom-center, 6 bottom-right. Any other value also gets no rule and sits at
     * the top-left.
     */
    private RelativeLayout.LayoutParams layoutParams(int gravity, int width, int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        switch (gravity) {
            case 1:
                break;
            case 2:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case 3:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 4:
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 5:
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case 6:
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;

        }
        return lp;
    }
}
