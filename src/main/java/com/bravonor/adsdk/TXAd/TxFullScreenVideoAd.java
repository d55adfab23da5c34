/*
 * Loads one full-screen interstitial video from the qq.e ad SDK as soon as it is constructed, and
 * relays the SDK's callbacks to two listeners. One is the caller's
 * KjFullScreenVideoAdInteractionListener; the other is a RewardStateListener, which gets the
 * source tag "tx", the zone id and, for shows and clicks, the type "fullscreenvideo". Load and
 * display events come through the anonymous UnifiedInterstitialADListener, and playback events
 * come through this class acting as the media listener. Both failure paths report the same way.
 */
package com.bravonor.adsdk.TXAd;

import android.app.Activity;
import android.util.Log;

import com.bravonor.adsdk.Interface.KjFullScreenVideoAdInteractionListener;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class TxFullScreenVideoAd implements UnifiedInterstitialMediaListener {
    UnifiedInterstitialAD interstitialAD;
    KjFullScreenVideoAdInteractionListener  kjFullScreenVideoAdInteractionListener;
    RewardStateListener rewardStateListener;
    /**
     * The code compares this with the empty string before passing a failure to the interaction
     * listener, and always forwards it unchanged to rewardStateListener.error.
     */
    String  spareType;
    /**
     * Never read or changed here; it is only passed through to rewardStateListener.error.
     */
    int  errorTime;
    private Activity mActivity;
    private String txAppId;
    private String adZoneId;
    public TxFullScreenVideoAd(Activity mActivity, String txAppId, String adZoneId, KjFullScreenVideoAdInteractionListener  kjFullScreenVideoAdInteractionListener, RewardStateListener rewardStateListener, String  spareType,int  errorTime){
        this.mActivity = mActivity;
        this.txAppId=txAppId;
        this.adZoneId=adZoneId;
        this.kjFullScreenVideoAdInteractionListener=kjFullScreenVideoAdInteractionListener;
        this.rewardStateListener=rewardStateListener;
        this.spareType=spareType;
        this.errorTime=errorTime;
        // The load starts inside the constructor, so every field above must be assigned first,
        // because this load's callbacks use them.
        txFullScreenVideo(txAppId,adZoneId);
    }
        /**
         * Calling this again discards the current ad object and starts a new load; it uses the
         * txAppId argument, not the field.
         */
        public void txFullScreenVideo(String txAppId, final String adZoneId){
        // Closing and destroying the previous ad first means only the newest ad object is held in
        // interstitialAD.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }


            interstitialAD = new UnifiedInterstitialAD(mActivity, txAppId, adZoneId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    kjFullScreenVideoAdInteractionListener.onAdLoadSuccess();

                    // The loaded ad object itself is handed over; this class has no show call, so
                    // showing is left to the state listener.
                    rewardStateListener.readyShow(true, interstitialAD,"tx");
                }

                @Override
                public void onVideoCached() {

                    kjFullScreenVideoAdInteractionListener.onFullVideooCached();
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A failure reaches the interaction listener only when spareType equals the
                    // empty string; a null spareType also skips it, because the comparison is made
                    // on the literal.
                    if("".equals(spareType)){
                        kjFullScreenVideoAdInteractionListener.onFailed(adError.getErrorMsg());
                    }

                    // The numeric error code becomes a string by concatenation, so code 123 is
                    // sent as "123".
                    rewardStateListener.error("tx",adError.getErrorMsg(),spareType,adZoneId,adError.getErrorCode()+"",errorTime);
                }

                @Override
                public void onADOpened() {
                    kjFullScreenVideoAdInteractionListener.onAdShow();
                    rewardStateListener.show("tx",adZoneId,"fullscreenvideo");
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {
                    kjFullScreenVideoAdInteractionListener.onAdVideoClick();
                    rewardStateListener.click("tx",adZoneId,"fullscreenvideo");
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                // Closing is reported only to the interaction listener; rewardStateListener gets
                // no close event.
                kjFullScreenVideoAdInteractionListener.onAdClose();
                }
            });
            // This must run after the constructor call above, because setVideoOption uses the
            // interstitialAD field.
            setVideoOption();


        // The media listener is registered before loadFullScreenAD so that this load's playback
        // callbacks reach this object.
        interstitialAD.setMediaListener(this);
                interstitialAD.loadFullScreenAD();

    }

    public void setVideoOption() {
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build();
        // The policy value 1 is set both in the VideoOption and directly on the ad, with autoplay
        // muted.
        interstitialAD.setVideoOption(videoOption);
        interstitialAD.setVideoPlayPolicy(1);
    }



    @Override
    public void onVideoInit() {
     Log.i("ADstate","init");
    }

    @Override
    public void onVideoLoading() {
        Log.i("ADstate","loading");
    }

    @Override
    public void onVideoReady(long l) {
        Log.i("ADstate","ready:"+l);
    }

    @Override
    public void onVideoStart() {
        Log.i("ADstate","start");
    }

    @Override
    public void onVideoPause() {
        Log.i("ADstate","pause");
    }

    @Override
    public void onVideoComplete() {
    // Completion is reported only to the interaction listener.
    kjFullScreenVideoAdInteractionListener.onVideoComplete();
    }

    @Override
    public void onVideoError(AdError adError) {
        if("".equals(spareType)){
            kjFullScreenVideoAdInteractionListener.onFailed(adError.getErrorMsg());
        }
        // Playback errors are reported exactly like a failed load in onNoAD, with the same
        // spareType check.
        rewardStateListener.error("tx",adError.getErrorMsg(),spareType,adZoneId,adError.getErrorCode()+"",errorTime);
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }
}
