// Stand-in for the game SDK's sensitive-word result listener.
package com.ss.union.game.sdk.core.valueAdded;

public interface IOnVerifySensitiveWordsListener {
    void onResult(int code);
}
