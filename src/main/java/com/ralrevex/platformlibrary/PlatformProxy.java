/*
 * Forwards game-side calls and Android activity lifecycle events to a platform implementation and
 * to a statistics helper, both chosen at run time. initPlatform reads class names and channel
 * strings from the application's manifest meta-data through getMetaDataValue. It loads the named
 * PlatformApi class by reflection, then builds a StatisticsHelper and adds each numbered
 * ComponentStatistics class it finds. setActivity must come before initPlatform, because activity
 * is read by getMetaDataValue and passed to every statistics call. Until a helper exists, each
 * forwarding method skips its call.
 */
package com.ralrevex.platformlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.velberia.zmhxh.UnityPlayerActivity;
import com.ralrevex.statistcs.ComponentStatistics;
import com.ralrevex.statistcs.StatisticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title: PlatformProxy</p>
 * Description: 平台统一调用入口
 */

public class PlatformProxy {


    /**
     * Shared instance, created lazily by getInstance without synchronization.
     */
    private static PlatformProxy proxy;
    /**
     * Loaded by class name in initPlatform. It stays null when the PlatformClass meta-data is
     * empty or the class cannot be loaded, and every platform call below then does nothing.
     */
    private PlatformApi platformHelper = null;
    /**
     * Created in the finally block of initPlatform, so it exists once initPlatform has run, even
     * when the platform class failed to load.
     */
    private StatisticsHelper statisticsHandler = null;
    /**
     * Set through setActivity. It is used to read package meta-data and is passed to every
     * statistics call, so it must be set before initPlatform.
     */
    public UnityPlayerActivity activity;
    private String TAG = "PlatformProxy";


    /**
     * Handed to the platform's init. initPlatform first sets it from PLATFORM_CHANNEL, then
     * overwrites it with PLATFORM_CHANNEL_EXT when that key is non-empty.
     */
    private String channel = "";
    private String channel_sub = "";
    private String registrationId = null;


    /**
     * Private, so instances come only from getInstance.
     */
    private PlatformProxy() {

    }

    public static PlatformProxy getInstance() {
        if (proxy == null) {
            proxy = new PlatformProxy();
        }
        return proxy;
    }

    /**
     * Reads one meta-data entry of the application and returns it as text. A missing package, a
     * missing meta-data bundle or a missing key all give the empty string, never null. Non-string
     * values go through toString, so a numeric value 100 comes back as "100".
     */
    public String getMetaDataValue(String name) {

        PackageManager pm = activity.getPackageManager();
        Object result = null;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                result = appInfo.metaData.get(name);
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getMetadata", name + "not found");

        }
        if (result == null)
            return "";
        return result.toString();
    }

    /**
     * Loads the platform and statistics classes named in manifest meta-data. The listed exceptions
     * from loading the platform class are caught, so the statistics setup in the finally block
     * still runs.
     */
    public void initPlatform() {

        try {


            //读取平台
            String platformName = getMetaDataValue("PlatformClass");
            channel = getMetaDataValue("PLATFORM_CHANNEL");

            channel_sub = getMetaDataValue("PLATFORM_CHANNEL_SUB");

            Log.e("platformName", platformName);

            // Only a non-empty name is instantiated; the named class needs an accessible
            // no-argument constructor, and the new object is cast to PlatformApi.
            if (platformName != "")
                platformHelper = (PlatformApi) Class.forName(platformName).newInstance();


        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        } finally {
            // Runs whether or not the platform class loaded, so statistics can be set up without a
            // platform.
            statisticsHandler = new StatisticsHelper();

            try {
                // Keys are probed as StatisticsClass, StatisticsClass1, StatisticsClass2 and so
                // on, and the loop stops at the first empty one. For example, with StatisticsClass
                // and StatisticsClass1 set, index goes 0 then 1, the lookup of StatisticsClass2
                // returns empty, and two components are added.
                int index = 0;

                while (true) {
                    String statisName = getMetaDataValue(index > 0 ? "StatisticsClass" + index : "StatisticsClass");
                    if (statisName == null || statisName == "") {
                        // After the last component, the channel is resolved again, preferring
                        // PLATFORM_CHANNEL_EXT over PLATFORM_CHANNEL. This also replaces the value
                        // that init later hands to the platform.
                        channel = getMetaDataValue("PLATFORM_CHANNEL_EXT");
                        if (channel.equals("")) {
                            channel = getMetaDataValue("PLATFORM_CHANNEL");
                        }
                        // The statistics channel is initialised only when a platform class was
                        // loaded.
                        if (platformHelper != null)
                            statisticsHandler.initChannel(activity, channel);
                        break;
                    }
                    index++;
                    // If a class fails to load here, control leaves the loop through the catches
                    // below. Later numbered components are then not added, and initChannel is not
                    // called.
                    ComponentStatistics statis = (ComponentStatistics) Class.forName(statisName).newInstance();
                    statisticsHandler.addComponent(statis);

                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


        }


    }






    /***********************************************平台调用***********************************************/

    public void init(Context context) {
        // Passes the channel and sub-channel read by initPlatform, so call this after
        // initPlatform.
        if (platformHelper != null)
            platformHelper.init(context, channel,channel_sub);
    }

    public PlatformApi getPlatformHelper() {
        return platformHelper;
    }

    public void setActivity(UnityPlayerActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void getIdfa(JSONObject json) {
        if (platformHelper != null)
            platformHelper.getIdfa(json);
    }


    /**
     * 初始化
     */
    public void onCreate(Bundle savedInstanceState) {

        if (platformHelper != null) {
            platformHelper.onCreate(savedInstanceState);
        }


    }

    public void onResume() {
        // Statistics are notified before the platform on resume, and again on pause.
        if (statisticsHandler != null)
            statisticsHandler.onResume(activity);

        if (platformHelper != null) {
            platformHelper.onResume();
        }

    }

    public void onStart() {

        if (platformHelper != null) {
            platformHelper.onStart();
        }
    }

    public void onRestart() {

        if (platformHelper != null) {
            platformHelper.onRestart();
        }
    }

    public void onDestroy() {
        if (platformHelper != null) {
            platformHelper.onDestroy();
        }

    }

    public Boolean onKeyUp(int keycode, KeyEvent e) {
        Log.e(TAG, "on Key up  " + keycode + " -- " + e.toString());
        Log.e(TAG, "on Key up  " + keycode);
        // Returns the platform's answer, or false when no platform is loaded.
        if (platformHelper != null) {
            return platformHelper.onKeyUp(keycode, e);
        }
        return false;
    }

    public void onStop() {
        if (platformHelper != null) {
            platformHelper.onStop();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (platformHelper != null)
            platformHelper.onConfigurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (platformHelper != null)
            platformHelper.onWindowFocusChanged(hasFocus);
    }

    public void onPause() {
        if (statisticsHandler != null)
            statisticsHandler.onPause(activity);
        if (platformHelper != null) {
            platformHelper.onPause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (platformHelper != null)
            platformHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (platformHelper != null)
            platformHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (platformHelper != null)
            platformHelper.onSaveInstanceState(savedInstanceState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (platformHelper != null)
            platformHelper.onRestoreInstanceState(savedInstanceState);
    }

    public void onNewIntent(Intent intent) {
        if (platformHelper != null)
            platformHelper.onNewIntent(intent);
    }

    public void onBackPressed() {
        if (platformHelper != null) {
            platformHelper.onBackPressed();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (platformHelper != null) {
            // The platform's result is discarded; this method always returns false.
            platformHelper.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void exitGame() {
        if (platformHelper != null) {
            platformHelper.exitGame();
        }
    }

    public void getPlatform() {
        if (platformHelper != null) {
            platformHelper.getPlatform();
        }
    }

    public void lebianDownloadFullRes() {
        if (platformHelper != null) {
            platformHelper.lebianDownloadFullRes();
        }
    }

    public void lebianTwiceLoad() {
        if (platformHelper != null) {
            platformHelper.lebianTwiceLoad();
        }
    }

    public void inGame(JSONObject jsonObject) {
        if (platformHelper != null) {
            platformHelper.inGame(jsonObject);
        }
    }

    public void sdkInit() {
        if (platformHelper != null) {
            Log.e(TAG, "-----------platformHelper----------");
            platformHelper.sdkInit();
        }
    }

    public void isLogined() {
        if (platformHelper != null) {
            Log.e(TAG, "-----------isLogined----------");
            platformHelper.isLogined();
        }
    }

    public void logIn() {
        if (platformHelper != null) {
            Log.e(TAG, "get login msg and params");
            platformHelper.logIn();
        }
    }

    public void logOut(String paramsStr) {
        if (platformHelper != null) {
            platformHelper.logOut(paramsStr);
        }
    }

    public void logInResult(JSONObject paramObj) {
        if (platformHelper != null) {
            platformHelper.logInResult(paramObj);
        }
    }

    /**
     * @param checkUpdateParams 传递的jsonObject
     */
    public void checkUpdate(JSONObject checkUpdateParams) {
        if (platformHelper != null) {
            platformHelper.checkUpdate(checkUpdateParams);
        }
    }

    /**
     * @param url 链接
     */
    public void openUrl(String url) {
        if (platformHelper != null) {
            platformHelper.openUrl(url);
        }
    }

    /**
     * @param payParamStr 传递的jsonObject
     */
    public void pay(String payParamStr) {
        Log.e(TAG, "platformProxy pay");
        if (platformHelper != null) {
            platformHelper.pay(payParamStr);
        }
    }

    /**
     * @param gameCenterParams 传递的jsonObject
     */
    public void showGameCenter(JSONObject gameCenterParams) {
        if (platformHelper != null) {
            platformHelper.showGameCenter(gameCenterParams);
        }
    }

    /**
     * @param checkLoginParams 传递的jsonObject
     */
    public void checkLogin(JSONObject checkLoginParams) {
        if (platformHelper != null) {
            platformHelper.checkLogin(checkLoginParams);
        }
    }

    /**
     * @param switchParams 传递的jsonObject
     */
    public void switchAccount(JSONObject switchParams) {
        if (platformHelper != null) {
            platformHelper.switchAccount(switchParams);
        }
    }

    public void agreeUserAgreement() {
        if (platformHelper != null) {
            platformHelper.agreeUserAgreement();
        }
    }

    public void sendInfoToPlatform(String extend) {
        if (platformHelper != null) {
            platformHelper.sendInfoToPlatform(extend);
        }
    }

    /**
     * Answers through platformHelper.UnitySendMessage rather than a return value. It sends JSON
     * such as {"func":"isNotch","result":...} holding the result of NotchHelper.hasNotchScreen.
     * Nothing is sent when no platform is loaded.
     */
    public void isNotch() {

        if (platformHelper != null) {
            JSONObject result = new JSONObject();
            try {
                result.put("func", "isNotch");
                result.put("result", NotchHelper.hasNotchScreen(activity));
                platformHelper.UnitySendMessage(result.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    public void UnitySendMessage(String message) {
        if (platformHelper != null) {
            platformHelper.UnitySendMessage(message);
        }
    }

    /****************************************BI统计********************************/
    /**
     * 创建角色 统计
     */
    public void onCreateRoleToBi(String json) {
        // Each BI method from here on passes the host activity and the caller's JSON string to the
        // statistics helper. The helper exists whenever initPlatform has run.
        if (statisticsHandler != null)
            statisticsHandler.onCreateRoleToBi(activity, json);

    }

    /**
     * 角色等级变化 统计
     */
    public void onUserLevelChangeToBi(String json) {

        if (statisticsHandler != null)
            statisticsHandler.onUserLevelChangeToBi(activity, json);
    }



    /**
     * bi统计
     */
    public void logToBI(String data){

        if (statisticsHandler != null)
            statisticsHandler.logToBI(activity, data);
    }

    /**
     * 开始支付 做统计
     */
    public void payBeginToBi(String json) {
        if (statisticsHandler != null)
            statisticsHandler.payBeginToBi(activity, json);
    }

    /**
     * 支付成功 做统计
     */
    public void paySuccessToBi(String json) {
        if (statisticsHandler != null)
            statisticsHandler.paySuccessToBi(activity, json);

    }

    /**
     * 游戏注册 统计
     */
    public void onRegisterToBi(String json) {
        if (statisticsHandler != null)
            statisticsHandler.onRegisterToBi(activity, json);

    }

    /**
     * 游戏登陆 统计
     */
    public void onEnterGameToBi(String json) {
        if (statisticsHandler != null)
            statisticsHandler.onEnterGameToBi(activity, json);
    }

    /**
     * 游戏内货币变化 统计
     */
    public void onCoinChangedToBi(String json) {

        if (statisticsHandler != null)
            statisticsHandler.onCoinChangedToBi(activity, json);

    }

    /**
     * 通用的数据统计
     */
    public void onEventToBi(String json) {
        if (statisticsHandler != null)
            statisticsHandler.onEventToBi(activity, json);
    }


    /**
     * 检查更新 统计
     */
    public void checkUpdateToBi(String json) {
        if (statisticsHandler != null)
            statisticsHandler.checkUpdateToBi(activity, json);
    }

}
