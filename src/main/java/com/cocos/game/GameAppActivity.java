package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.game.sdk.ohayoo.OhayooManager;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

/**
 * Launch activity: registers the real-name and anti-addiction callbacks, initialises the SDK, and
 * opens AppActivity only when a real-name check reports a valid real name.
 */
public class GameAppActivity extends Activity {
    static GameAppActivity _instance = null;
    /** Null until the launcher has been created: an Activity built by hand is never attached. */
    public static GameAppActivity getInstance() {
        return _instance;
    }
    /**
     * Posted to the UI thread because it is called from SDK init callbacks, such as the
     * onInitSuccess in OhayooManager.initSDK.
     */
    public void changeActivity(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GameAppActivity.this,AppActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;

        // Both global callbacks are set before LGSDKCore.init below, so they are in place by the
        // time init succeeds and the real-name fetch runs. An anti-addiction trigger ends the
        // whole process.
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                System.exit(0);
            }
        });
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onFail(int code, String message) {
                System.out.print("RealNameAuthResultonFail errorCode : " + code + "--errorMsg = " + message);
            }

            @Override
            public void onSuccess(boolean isMinor, boolean isRealNameValid, LGRealNameRewardInfo realNameInfo) {
                System.out.print("RealNameAuthResultonSuccess isRealNameValid : " + realNameInfo);
                // Adults and minors alike need a valid real name; without one the user stays here.
                if(isRealNameValid){
                    Intent intent = new Intent(GameAppActivity.this,AppActivity.class);
                    startActivity(intent);
                }
            }
        });

        LGSDKCore.init(this, new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String traceId, String logId, String initExt, String requestExt) {
                // 初始化成功后，查询设备的实名认证状态
                //打点 3资源加载
                OhayooManager.getInstance().ohayooEvent("ohayoo_game_init|initid:1:1|initname:资源加载:3");
                // Queried only after init succeeds; the result follows the same isRealNameValid
                // rule as the global callback.
                LGSDKDevKit.getRealNameManager().fetchDeviceRealName(new LGRealNameCallback() {
                    @Override
                    public void onFail(int code, String message) {
                        System.out.print("fetchDeviceRealNameonFail errorCode : " + code + "--errorMsg = " + message);
                    }

                    @Override
                    public void onSuccess(boolean isMinor, boolean isRealNameValid, LGRealNameRewardInfo realNameInfo) {
                        System.out.print("fetchDeviceRealNameonSuccess isRealNameValid : " + realNameInfo);
                        if(isRealNameValid){
                            Intent intent = new Intent(GameAppActivity.this,AppActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onInitFailed(int errorCode, String message) {
                // 初始化失败
            }
        });
    }
}
