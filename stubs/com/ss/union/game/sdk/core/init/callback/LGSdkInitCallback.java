// Stand-in for the game SDK's init callback.
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String traceId, String logId, String initExt, String requestExt);

    void onInitFailed(int errorCode, String message);
}
