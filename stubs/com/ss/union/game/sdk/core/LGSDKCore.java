// Stand-in for the game SDK's init: it succeeds with generated ids, and fails without a context.
package com.ss.union.game.sdk.core;

import android.content.Context;

import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.UUID;

public class LGSDKCore {
    public static void init(Context context, LGSdkInitCallback callback) {
        if (context == null) {
            callback.onInitFailed(-1, "context is null");
            return;
        }
        callback.onInitSuccess(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "", "");
    }
}
