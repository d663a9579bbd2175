/*
 * Game activity that, once created, passes itself to the OhayooManager singleton through initSDK2.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.sdk.ohayoo.OhayooManager;
import com.cocos.lib.CocosActivity;

/**
 * The game's screen, opened by GameAppActivity; it is the ad context that OhayooManager loads and
 * shows rewarded videos with.
 */
public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the manager receives a fully created activity.
        OhayooManager.getInstance().initSDK2(this);
    }
}
