// Stand-in for the game SDK's rewarded video: ready until shown, and a show plays it through to
// its close, with no video behind it.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class LGMediationAdRewardVideoAd {
    public interface InteractionCallback {
        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onVideoComplete();

        void onVideoError();

        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onSkippedVideo();

        void onRewardedAdShowFail(int code, String message);
    }

    private final LGMediationAdRewardVideoAdDTO request;
    private InteractionCallback callback;
    private boolean shown = false;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO request) {
        this.request = request;
    }

    public boolean isReady() {
        return !shown;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * The whole show runs before this returns, with the reward always verified and no skip, click
     * or error. The activity is ignored, unlike the SDK, which plays the video in it.
     */
    public void showRewardAd(Activity activity) {
        shown = true;
        callback.onRewardedAdShow();
        callback.onRewardVerify(true, request.rewardAmount, request.rewardName);
        callback.onVideoComplete();
        callback.onRewardedAdClosed();
    }
}
