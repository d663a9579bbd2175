// Stand-in for the game SDK's ad service: it fills every request that names a code id and has a
// context, with no ad network behind it.
package com.ss.union.game.sdk.ad.ad_mediation;

import android.content.Context;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class LGMediationAdService {
    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    /**
     * Both load callbacks run before this returns, where the SDK reports them later, after loading
     * from its ad network.
     */
    public void loadRewardAd(Context context, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener) {
        if (dto.codeID == null || dto.codeID.isEmpty()) {
            listener.onError(40001, "codeID is empty");
            return;
        }
        if (context == null) {
            listener.onError(40002, "context is null");
            return;
        }
        LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }
}
