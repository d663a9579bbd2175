/*
 * OhayooManager is a lazily created singleton that wraps the LG SDK for the game. initSDK
 * registers the anti-addiction and real-name callbacks and initialises the SDK. On success it logs
 * an event, requests a rewarded video and moves to AppActivity. loadSP keeps at most one loaded
 * rewarded ad in rewardVideoAd, and showAD plays it, clears it and, on close, requests the next
 * one and notifies PlatformManager. m_activity must be set by initSDK or initSDK2 before loadSP or
 * showAD use it. ohayooEvent turns pipe-delimited strings into JSON events for AppLog.
 */
package com.cocos.game.sdk.ohayoo;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.cocos.game.AppActivity;
import com.cocos.game.GameAppActivity;
import com.cocos.game.platform.PlatformManager;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.age_tips.IAgeTipsCallBack;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.personalProtection.LGPersonalWindowCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.core.valueAdded.IOnVerifySensitiveWordsListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OhayooManager {

    /**
     * The context for loading and showing ads; null until initSDK or initSDK2 runs.
     */
    private Activity m_activity = null;

    /**
     * Created on the first getInstance call, so every caller shares the same m_activity and
     * rewardVideoAd.
     */
    private static OhayooManager _instance = null;
    /**
     * Set only when a load succeeds and cleared to null by most of showAD's interaction callbacks;
     * showAD plays it only while it is non-null and isReady.
     */
    private LGMediationAdRewardVideoAd rewardVideoAd = null;

    public static OhayooManager getInstance() {
        if(_instance == null){
            _instance = new OhayooManager();
        }
        return _instance;
    }

    public void initSDK(Activity _activity){
        // The ad context that loadSP below reads.
        m_activity = _activity;
        // When the SDK triggers anti-addiction, the whole process exits at once instead of
        // returning to a game screen.
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                System.exit(0);
            }
        });
        // Both handlers are empty, so real-name results from this path reach no game code.
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onSuccess(boolean isMinor, boolean isRealNameValid, LGRealNameRewardInfo realNameInfo) {
            }
        });



         // On success, logs the init event, requests a rewarded ad, then switches to AppActivity
         // via GameAppActivity, or from _activity when no launcher has been created.
         LGSDKCore.init(_activity, new LGSdkInitCallback() {
                @Override
                public void onInitSuccess(String traceId, String logId, String initExt, String requestExt) {
                    //打点 3资源加载
                    OhayooManager.getInstance().ohayooEvent("ohayoo_game_init|initid:1:1|initname:资源加载:3");
                   // 请求SP广告
                    loadSP("102458924","1");
                    // The launcher's changeActivity posts the start to its UI thread; the fallback
                    // calls startActivity on _activity directly, without runOnUiThread.
                    if (GameAppActivity.getInstance() != null) {
                        GameAppActivity.getInstance().changeActivity();
                    } else {
                        _activity.startActivity(new Intent(_activity, AppActivity.class));
                    }
                }

                @Override
                public void onInitFailed(int errorCode, String message) {
                }
            });
    }

    /**
     * Only sets the context and requests an ad; unlike initSDK it neither initialises the SDK nor
     * registers callbacks.
     */
    public void initSDK2(Activity _activity){
        m_activity = _activity;
        // 请求SP广告
        loadSP("102458924","1");
    }

    public void  loadSP(String codeID,String userID){
        // Each call builds a fresh request from m_activity and the given IDs; the reward name,
        // amount, orientation and download-window flag are fixed.
        LGMediationAdRewardVideoAdDTO adDTO = new LGMediationAdRewardVideoAdDTO();
        adDTO.context =  m_activity;
        adDTO.codeID = codeID;
        adDTO.userID = userID;
        adDTO.rewardName = "\u2fa6\u5e01";
        adDTO.rewardAmount = 3;
        adDTO.videoPlayOrientation = 1;
        adDTO.isPopDownLoadWindow = false;


        //打点 请求
        OhayooManager.getInstance().ohayooEvent("ohayoo_game_request|ad_type:激励视频:3|rit_id:102304894:3");

        // Loading is asynchronous: rewardVideoAd is replaced only when onRewardVideoAdLoad fires,
        // so a showAD right after this call can still find it null and take the failure branch.
        LGAdManager.getMediationAdService().loadRewardAd(m_activity, adDTO , new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                OhayooManager.getInstance().ohayooEvent("ohayoo_game_send|ad_type:激励视频:3|rit_id:"+code+":3|ad_code:2000:3|result:失败:3");
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                OhayooManager.getInstance().ohayooEvent("ohayoo_game_send|ad_type:激励视频:3|rit_id:102304894:3|ad_code:2000:3|result:成功:3");
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {

            }
        });
    }

    public void closeAgeTip() {
        LGSDKDevKit.getAgeAppropriateTips().closeAgeTip();
    }

    public void openAgeTip() {
        LGSDKDevKit.getAgeAppropriateTips().openAgeTip(new IAgeTipsCallBack() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    public void openUserProtocol() {
        LGSDKDevKit.openUserProtocol();
    }

    public void openPrivacyProtocol() {
        LGSDKDevKit.openPrivacyProtocol();
    }

    public void personalProtection() {
        LGPersonalWindowCallback callback = new LGPersonalWindowCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }
        };
        LGSDKDevKit.getPersonalProtectionService().openPersonalPrivacySettingWindow(callback);
    }

    /**
     * Folds the SDK result into two outcomes for PlatformManager: code 1 is passed on as 1, and
     * every other code, including 2 and 3, as 2.
     */
    public void verifySensitiveWords(String name) {
        LGSDKDevKit.getAddedService().verifySensitiveWords(name,new IOnVerifySensitiveWordsListener() {
            @Override
            public void onResult(int code) {
                if (code == 1) {
                    PlatformManager.getInstance().verifySensitiveWordsBack(1);
                } else if (code == 2) {
                    PlatformManager.getInstance().verifySensitiveWordsBack(2);
                } else if (code == 3) {
                    PlatformManager.getInstance().verifySensitiveWordsBack(2);
                }
                else {
                    PlatformManager.getInstance().verifySensitiveWordsBack(2);
                }
            }
        });
    }

    /**
     * adID is 1-based and indexes both 18-entry arrays, so adID 8 logs ad_position "离线收益_x2倍" with
     * page "离线收益". An adID outside 1..18 throws ArrayIndexOutOfBoundsException inside a callback
     * when the first event is logged, not when showAD is called.
     */
    public void showAD(int adID) {
        //打点名字
        String[] adNames ={"补充资源1_领取钻石","补充资源2_领取钞票","赞助_领取钞票","清理厕所_获得钞票","突发事件_索赔","拍苍蝇_5倍","每日福利_+10分钟","离线收益_x2倍","挑战_多倍","招商_刷新","宣传_加速","领奖_领取","拍苍蝇1_自动完成","加速_补满","挑战1_自动完成","特别客人_加速2小时","徽章_提前全部授予","每日福利1_客流+10分钟"};
        //打点所在页面
        String[] pageTypes ={"补充资源1","补充资源2"," 赞助","清理厕所","突发事件","拍苍蝇","每日福利","离线收益","挑战","招商","宣传","领奖","拍苍蝇1","加速","挑战1","特别客人","徽章","每日福利1"};
        // Plays only an ad that is loaded and ready; otherwise the else branch runs.
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoComplete() {
                    OhayooManager.getInstance().ohayooEvent("ohayoo_game_show_end|ad_type:激励视频:3|ad_position:"+adNames[adID-1]+":3|ad_position_type:"+pageTypes[adID-1]+":3|rit_id:102304894:3|result:成功:3");
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    OhayooManager.getInstance().ohayooEvent("ohayoo_game_show_end|ad_type:激励视频:3|ad_position:"+adNames[adID-1]+":3|ad_position_type:"+pageTypes[adID-1]+":3|rit_id:102304894:3|result:失败:3");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardedAdShow() {
                    OhayooManager.getInstance().ohayooEvent("ohayoo_game_show|ad_type:激励视频:3|ad_position:"+adNames[adID-1]+":3|ad_position_type:"+pageTypes[adID-1]+":3|rit_id:102304894:3|rit_scene:0:3|rit_scene_describe:"+adNames[adID-1]+":3");
                }

                @Override
                public void onRewardClick() {
                }

                // The only place in this file that calls spComplete, so the game is told the ad
                // finished only once it closes. The next ad is requested before the game is
                // notified.
                @Override
                public void onRewardedAdClosed() {
                    rewardVideoAd = null;
                    OhayooManager.getInstance().loadSP("102458924","1");
                    PlatformManager.getInstance().spComplete();
                }

                @Override
                public void onSkippedVideo() {
                    OhayooManager.getInstance().ohayooEvent("ohayoo_game_show_end|ad_type:激励视频:3|ad_position:"+adNames[adID-1]+":3|ad_position_type:"+pageTypes[adID-1]+":3|rit_id:102175382:3|result:跳过:3");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardedAdShowFail(int code, String message) {
                    rewardVideoAd = null;
                }
            });
            // The callback is attached before showing so that every event of this showing reaches
            // it.
            rewardVideoAd.showRewardAd(m_activity);
        } else {
            // Starts a new load so that a later call may find an ad, then reports the failure to
            // the game, passing the code string unchanged.
            loadSP("102458924","1");
            PlatformManager.getInstance().ldSPFail("8888");
        }
    }



    /**
     * Parses "event|key:value:type|..." strings. For example
     * "ohayoo_game_init|initid:1:1|initname:资源加载:3" sends event "ohayoo_game_init" with initid as
     * the integer 1 and initname as the string "资源加载". Segments with any other type are silently
     * dropped.
     */
    public void ohayooEvent(String strOhayoo){
        System.out.print("ohayooEvent track-----" + strOhayoo);
        JSONObject jsonObject=new JSONObject();
        String[] segments = strOhayoo.split("\\|");
        String evtid = segments[0];
        // 每段格式为 key:value:type，type 1 为整数，2/3 为字符串，4 为浮点数
        for(int i = 1; i < segments.length; i++){
            // Each segment needs at least three colon-separated fields, or fields[2] throws. Keys
            // and values must not contain ':' or '|'.
            String[] fields = segments[i].split(":");
            // Type 1 values go through Integer.parseInt, which throws NumberFormatException for a
            // non-integer value such as "1.5".
            if(fields[2].equals("1")){
                int val = Integer.parseInt(fields[1]);
                try {
                    jsonObject.put(fields[0],val);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            else if(fields[2].equals("2") || fields[2].equals("3")){
                try {
                    jsonObject.put(fields[0],fields[1]);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            else if(fields[2].equals("4")){
                // Type 4 values are parsed as floats, so a value such as "2.5" is stored as a
                // number, not as text.
                float val = Float.parseFloat(fields[1]);
                try {
                    jsonObject.put(fields[0],val);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // The event is sent even when no segment was added, with an empty JSON object.
        AppLog.onEventV3(evtid,jsonObject);
    }
}
