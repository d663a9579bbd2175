// Stand-in for the game SDK's age tip callback.
package com.ss.union.game.sdk.core.age_tips;

public interface IAgeTipsCallBack {
    void onShow();

    void onClose();
}
