/*
 * Lazily created singleton that sends SDK results back to the game. Each public method builds the
 * text of a script call and passes it to callScript, which queues it through the engine's
 * game-thread helper.
 */
package com.cocos.game.platform;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * Hands SDK results back to the game's scripts, on the game thread, as a call of the script
 * function of the same name.
 */
public class PlatformManager {

    private static PlatformManager _instance = null;

    public static PlatformManager getInstance() {
        if(_instance == null){
            _instance = new PlatformManager();
        }
        return _instance;
    }

    public void verifySensitiveWordsBack(int code) {
        // The code is written in as a number literal, so 2 gives verifySensitiveWordsBack(2).
        callScript("verifySensitiveWordsBack(" + code + ")");
    }

    public void spComplete() {
        callScript("spComplete()");
    }

    public void ldSPFail(String code) {
        // The code is wrapped in double quotes, so the script gets a string, and "8888" gives
        // ldSPFail("8888").
        callScript("ldSPFail(\"" + code + "\")");
    }

    /**
     * Every result passes through here, so the script is always evaluated on the game thread and
     * never on the SDK's calling thread.
     */
    private void callScript(final String script) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
