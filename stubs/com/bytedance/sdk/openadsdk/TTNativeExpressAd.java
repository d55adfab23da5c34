// Stand-in for the Pangle ad SDK: an express ad rendered as a placeholder of the
// request's express size: a banner with a Dislike button, or an interstitial shown in a Dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import standin.Placeholder;

public class TTNativeExpressAd {
    /** Placeholders offer no app download (interaction type 4). */
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private final Context context;
    private final AdSlot slot;
    private final boolean banner;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot, boolean banner) {
        this.context = context;
        this.slot = slot;
        this.banner = banner;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /**
     * The listener is dropped here, so no download progress is ever reported; Pangle keeps it for
     * download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("Not interested"), new FilterWord("Seen too often"));
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored here; Pangle uses it to show its own dislike dialog.
        dislikeCallback = callback;
    }

    public void render() {
        Placeholder.later(0, () -> {
            View ad = Placeholder.view(context, (banner ? "Pangle banner " : "Pangle interstitial ") + slot.codeId,
                    banner ? Placeholder.BANNER : Placeholder.INTERSTITIAL, () -> listener.onAdClicked(view, INTERACTION_TYPE_BROWSER));
            view = banner ? Placeholder.framed(context, ad, "Dislike", this::dislike) : ad;
            view.setLayoutParams(new ViewGroup.LayoutParams((int) slot.expressWidth, (int) slot.expressHeight));
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    private void dislike() {
        // With no dialog set, pressing Dislike picks the first filter word at once; Pangle first
        // lets the user choose one.
        if (dislikeDialog != null) dislikeDialog.show();
        else if (dislikeCallback != null) dislikeCallback.onSelected(0, getFilterWords().get(0).getName());
    }

    public void showInteractionExpressAd(Activity activity) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        Placeholder.show(activity, view, false, ((AdInteractionListener) listener)::onAdDismiss);
        listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
