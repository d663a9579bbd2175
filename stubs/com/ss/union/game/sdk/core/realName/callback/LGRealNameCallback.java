// Stand-in for the game SDK's real-name callback.
package com.ss.union.game.sdk.core.realName.callback;

import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

public interface LGRealNameCallback {
    void onFail(int code, String message);

    void onSuccess(boolean isMinor, boolean isRealNameValid, LGRealNameRewardInfo realNameInfo);
}
