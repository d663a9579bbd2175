// Stand-in for the game SDK's services: real name and anti-addiction, age tips, protocol and
// privacy windows (each logs the window it opens), and a replacement sensitive-word check.
package com.ss.union.game.sdk.core;

import android.util.Log;

import com.ss.union.game.sdk.core.age_tips.IAgeTipsCallBack;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.personalProtection.LGPersonalWindowCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.core.valueAdded.IOnVerifySensitiveWordsListener;

public class LGSDKDevKit {
    private static final String TAG = "LGSDKDevKit";
    private static final RealNameManager realNameManager = new RealNameManager();
    private static final AgeAppropriateTips ageAppropriateTips = new AgeAppropriateTips();

    /** Keeps the callbacks it is given; the device's record starts with no real name. */
    public static class RealNameManager {
        public LGAntiAddictionGlobalCallback antiAddictionGlobalCallback;
        public LGRealNameCallback globalRealNameAuthCallback;
        public boolean isMinor;
        public boolean isRealNameValid;

        public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
            antiAddictionGlobalCallback = callback;
        }

        public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
            globalRealNameAuthCallback = callback;
        }

        /**
         * Answers at once from the two public flags, which tests set. The SDK instead looks up the
         * device's real-name record.
         */
        public void fetchDeviceRealName(LGRealNameCallback callback) {
            callback.onSuccess(isMinor, isRealNameValid, new LGRealNameRewardInfo());
        }
    }

    public static class AgeAppropriateTips {
        private IAgeTipsCallBack openTip;

        public void openAgeTip(IAgeTipsCallBack callBack) {
            Log.i(TAG, "age tip opened");
            openTip = callBack;
            callBack.onShow();
        }

        public void closeAgeTip() {
            if (openTip != null) {
                Log.i(TAG, "age tip closed");
                openTip.onClose();
                openTip = null;
            }
        }
    }

    public static class PersonalProtectionService {
        public void openPersonalPrivacySettingWindow(LGPersonalWindowCallback callback) {
            Log.i(TAG, "personal privacy setting window opened");
            // Only onShow is ever called: the window never closes, so onClose never fires, unlike
            // the SDK's window.
            callback.onShow();
        }
    }

    public static class AddedService {
        private static final String[] SENSITIVE_WORDS = {"赌博", "色情", "毒品"};

        /** 1 when the text holds none of the words, 2 when it holds one. */
        public void verifySensitiveWords(String text, IOnVerifySensitiveWordsListener listener) {
            // A plain substring match against three fixed words stands in for the SDK's own check,
            // and a null text throws.
            for (String word : SENSITIVE_WORDS) {
                if (text.contains(word)) {
                    listener.onResult(2);
                    return;
                }
            }
            listener.onResult(1);
        }
    }

    public static RealNameManager getRealNameManager() {
        return realNameManager;
    }

    public static AgeAppropriateTips getAgeAppropriateTips() {
        return ageAppropriateTips;
    }

    public static PersonalProtectionService getPersonalProtectionService() {
        return new PersonalProtectionService();
    }

    public static AddedService getAddedService() {
        return new AddedService();
    }

    public static void openUserProtocol() {
        Log.i(TAG, "user protocol window opened");
    }

    public static void openPrivacyProtocol() {
        Log.i(TAG, "privacy protocol window opened");
    }
}
