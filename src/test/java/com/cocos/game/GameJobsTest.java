/*
 * Robolectric tests that launch the app's activities and drive OhayooManager against the stub SDK.
 * They check only what the stubs log: tracked events under AppLog, script calls under
 * CocosJsBridge and compliance windows under LGSDKDevKit. The stubs answer synchronously, so each
 * effect can be asserted right after the call that causes it. The order of logged events is part
 * of what is checked.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cocos.game.sdk.ohayoo.OhayooManager;
import com.ss.union.game.sdk.core.LGSDKDevKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @Before
    public void freshState() throws Exception {
        // The manager's private static instance is cleared by reflection, and GameAppActivity's
        // instance and the stub real-name flags are reset directly. This keeps state left by one
        // test from changing the next, and every test starts as an adult with no valid real name.
        Field instance = OhayooManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        GameAppActivity._instance = null;
        LGSDKDevKit.getRealNameManager().isMinor = false;
        LGSDKDevKit.getRealNameManager().isRealNameValid = false;
    }

    /** Starts the manifest's launcher activity as the launcher would. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the manifest's launch intent rather than named in code, so the
        // tests follow whichever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void launchOpensTheGameOnlyForAValidRealName() throws Exception {
        // The stub's fetchDeviceRealName answers from these two flags, so setting them before
        // launch decides what the launcher sees.
        LGSDKDevKit.getRealNameManager().isMinor = true;
        LGSDKDevKit.getRealNameManager().isRealNameValid = true;
        assertEquals(AppActivity.class.getName(), started(launch()));
        assertTrue(logs("AppLog").contains("ohayoo_game_init {\"initid\":1,\"initname\":\"资源加载\"}"));

        LGSDKDevKit.getRealNameManager().isMinor = false;
        assertEquals(AppActivity.class.getName(), started(launch()));

        LGSDKDevKit.getRealNameManager().isRealNameValid = false;
        Activity unverified = launch();
        // Without a valid real name nothing starts until the global real-name callback later
        // reports success with a valid name.
        assertNull(started(unverified));
        LGSDKDevKit.getRealNameManager().globalRealNameAuthCallback.onSuccess(false, true, null);
        assertEquals(AppActivity.class.getName(), started(unverified));
    }

    @Test
    public void antiAddictionTriggerEndsTheProcess() throws Exception {
        launch();
        // Every permission is allowed except exit, which becomes an exception that carries the
        // status, so System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            LGSDKDevKit.getRealNameManager().antiAddictionGlobalCallback.onTriggerAntiAddiction();
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void initSdkLoadsAnAdAndSwitchesToTheGame() throws Exception {
        Activity launcher = launch();
        assertNull(started(launcher));
        OhayooManager.getInstance().initSDK(launcher);
        assertEquals(AppActivity.class.getName(), started(launcher));
        assertTrue(logs("AppLog").contains("ohayoo_game_send {\"ad_type\":\"激励视频\",\"rit_id\":\"102304894\",\"ad_code\":\"2000\",\"result\":\"成功\"}"));

        // With no GameAppActivity instance, initSDK is given an unrelated plain activity instead
        // of the launcher.
        GameAppActivity._instance = null;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OhayooManager.getInstance().initSDK(caller);
        // The check comes after idling, so any start queued on the main looper has already run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppActivity.class.getName(), started(caller));
    }

    @Test
    public void shownAdIsTrackedReloadedAndReported() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The events before index 2 come from creating AppActivity. Position 3 then gives the
        // show, show_end and reload request events, in that order.
        OhayooManager.getInstance().showAD(3);
        List<String> events = logs("AppLog");
        assertEquals("ohayoo_game_show {\"ad_type\":\"激励视频\",\"ad_position\":\"赞助_领取钞票\",\"ad_position_type\":\" 赞助\",\"rit_id\":\"102304894\",\"rit_scene\":\"0\",\"rit_scene_describe\":\"赞助_领取钞票\"}", events.get(2));
        assertEquals("ohayoo_game_show_end {\"ad_type\":\"激励视频\",\"ad_position\":\"赞助_领取钞票\",\"ad_position_type\":\" 赞助\",\"rit_id\":\"102304894\",\"result\":\"成功\"}", events.get(3));
        assertTrue(events.get(4).startsWith("ohayoo_game_request"));
        assertEquals(List.of("spComplete()"), logs("CocosJsBridge"));
    }

    @Test
    public void showWithNoReadyAdReloadsAndReportsFailure() {
        // No activity was created beforehand. The first event is the reload request, and the
        // script gets ldSPFail("8888") instead of spComplete().
        OhayooManager.getInstance().showAD(1);
        assertTrue(logs("AppLog").get(0).startsWith("ohayoo_game_request"));
        assertEquals(List.of("ldSPFail(\"8888\")"), logs("CocosJsBridge"));
    }

    @Test
    public void failedLoadTracksTheErrorCodeAsRitId() {
        // The stub service gives 40001 for an empty codeID, which it checks before the null
        // context (40002).
        OhayooManager.getInstance().loadSP(null, "1");
        assertEquals("ohayoo_game_send {\"ad_type\":\"激励视频\",\"rit_id\":\"40001\",\"ad_code\":\"2000\",\"result\":\"失败\"}", logs("AppLog").get(1));
    }

    @Test
    public void complianceWindowsOpenAndClose() {
        OhayooManager manager = OhayooManager.getInstance();
        manager.openAgeTip();
        // The close is logged only because the tip opened just before; with no tip open,
        // closeAgeTip logs nothing.
        manager.closeAgeTip();
        manager.openUserProtocol();
        manager.openPrivacyProtocol();
        manager.personalProtection();
        assertEquals(List.of("age tip opened", "age tip closed", "user protocol window opened",
                "privacy protocol window opened", "personal privacy setting window opened"), logs("LGSDKDevKit"));
    }

    @Test
    public void sensitiveWordsAnswerOneWhenCleanAndTwoOtherwise() {
        OhayooManager.getInstance().verifySensitiveWords("小明");
        // The first text holds none of the stub's three words, so it gives 1; the second contains
        // the first of them, so it gives 2.
        OhayooManager.getInstance().verifySensitiveWords("赌博大王");
        assertEquals(List.of("verifySensitiveWordsBack(1)", "verifySensitiveWordsBack(2)"), logs("CocosJsBridge"));
    }

    @Test
    public void eventSegmentsAreTypedAndUnknownTypesDropped() {
        // Segments after the event name are key:value:type. Type 1 gives the number 7, types 2 and
        // 3 give strings, type 4 gives the number 1.5, and the type 9 segment is dropped.
        OhayooManager.getInstance().ohayooEvent("evt|count:7:1|name:a:2|place:b:3|rate:1.5:4|other:c:9");
        assertEquals(List.of("evt {\"count\":7,\"name\":\"a\",\"place\":\"b\",\"rate\":1.5}"), logs("AppLog"));
    }
}
