// Stand-in for the Cocos engine's script bridge: it logs the script it is given instead of running it.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJsBridge", script);
    }
}
