// Stand-in for the Cocos engine's helper: there is no game thread, so the task runs at once.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
