package com.ralrevex.platformlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velberia.zmhxh.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlatformApi {
    private static String TAG = "PlatformApi";
    protected UnityPlayerActivity unityActivity;
    protected Context unityContext;
    protected boolean isStartVideoPlayEnd = false;
    protected boolean isSDKInitSuccess = false;
    protected boolean isGameCallSdkInit = false;
    protected String channel = "";//渠道
    protected String channel_sub = "";//子渠道

    //方法们
    private void showTips(final String msg){
        unityActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(unityContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
    ////---------------------------------Activity API-------------------------------/////
    public void onCreate(Bundle savedInstanceState){
        Log.i("log", "onCreate");
    }
    public void onStart(){Log.i("log","onStart");
    }
    public void onRestart() {Log.i("log", "onRestart");}
    public void onResume() {Log.i("log", "onResume");}
    public void onStop() {Log.i("log", "onStop");}
    public void onPause() {Log.i("log", "onPause");}
    public void onDestroy() {Log.i("log", "onDestroy");}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
    public void onSaveInstanceState(Bundle outState){}
    public void onRestoreInstanceState(Bundle savedInstanceState){}
    public void finish(){
        Log.i("log", "finish");
        unityActivity.finish();
    }
    public void onWindowFocusChanged(boolean hasFocus){}
    public void onConfigurationChanged(Configuration newConfig){}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){}
    ////-----------------------------通用接口-------------------------------///
    public void init(Context context, String channel,String channel_sub){
        this.unityContext = context.getApplicationContext();
        this.unityActivity = (UnityPlayerActivity) context;
        this.channel = channel;
        this.channel_sub = channel_sub;
        return;
    }
    public void sdkInit(){
        initPlatformSDKSuccess();
    }
    public void initPlatformSDKSuccess(){
        Log.e(TAG,"initPlatformSDKSuccess  =========  ");
        isSDKInitSuccess = true;
        sdkInitSuccessCallBack();

    }
    public void doSdkInitSuccessStep(){
        if(isStartVideoPlayEnd &&isSDKInitSuccess && isGameCallSdkInit){
            isGameCallSdkInit = false;
            sdkInitSuccessCallBack();
        }
    }
    public void sdkInitSuccessCallBack(){
    }
    public void isLogined(){}
    public void logIn(){
        Log.i("log","logIn");
    }
    public void logInResult(JSONObject loginInfo){
    }
    public void checkLogin(JSONObject loginInfo){
    }
    public void switchAccount(JSONObject loginInfo){
    }
    //登出
    public void logOut(String logOutInfo){
        Log.i("log","logOut");
    }
    //退出游戏
    public void exitGame(){
        Log.i("log","exitGame");
        killGame();
    }
    public void getIdfa(JSONObject info){
    }
    public void inGame(JSONObject info){
    }

    public void showGameCenter(JSONObject info){
    }

    //支付
    public void pay(String payInfo){
        Log.e(TAG,"pay");
    }
    protected String trim(String v) {
        if (v == null) {
            v = "unknown";
        }
        v = v.replaceAll(" ", "_");
        return v;
    }
    public String getPlatFormName() {
        return PlatformProxy.getInstance().getMetaDataValue("PLATFORM_CHANNEL");
    }
    public String getPlatFormSubName() {
        return PlatformProxy.getInstance().getMetaDataValue("PLATFORM_CHANNEL_SUB");
    }
    //通用方法
    public void getVersion(Activity context,JSONObject jsonObj){
        try{
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            jsonObj.put("version_name",packInfo.versionName);
            jsonObj.put("version_code",packInfo.versionCode);
            jsonObj.put("applicationId",context.getPackageName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void getPlatform(){
        try{
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("func","getPlatform");
            jsonObj.put("platform",trim(getPlatFormName()));
            jsonObj.put("reg_channel",trim(getPlatFormSubName()));
            getVersion(unityActivity,jsonObj);
            jsonObj.put("device",trim(Build.MODEL));
            jsonObj.put("notch",NotchHelper.hasNotchScreen(unityActivity));
            int[] notchSize = NotchHelper.notchScreenSize(unityActivity);
            jsonObj.put("notchwidth",notchSize[0]);
            jsonObj.put("notchheight",notchSize[1]);
            jsonObj.put("cpu_name",PlatformUtil.GetCPU());
            jsonObj.put("is_open_user_agreement", isOpenUserAgreement());
            Log.e("TAG",jsonObj.toString());
            UnitySendMessage(jsonObj.toString());

        } catch (JSONException e){
            e.printStackTrace();
        }
    }
    public void lebianDownloadFullRes(){}
    public void lebianTwiceLoad(){}
    public void openUrl(String url){
        try {
            final Uri uri = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uri);
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            unityActivity.startActivity(launchBrowser);
        }
        catch (Exception e) {}
    }
    public void sendInfoToPlatform(String info){
        try{
            JSONObject dataObj = new JSONObject(info);

        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    public void checkUpdate(JSONObject jsonObj){
    }

    public void agreeUserAgreement(){}



    public boolean onKeyDown(int keyCode, KeyEvent event){
        return false;
    }
    public Boolean onKeyUp(int keyCode, KeyEvent event){
        return false;
    }
    public void onBackPressed(){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("func","onBackPressed");
            UnitySendMessage(jsonObj.toString());
        }catch (JSONException e){

        }
    };

    public void UnitySendMessage(String jsonString){ UnityPlayer.UnitySendMessage("GameCenter", "receiveMessage", jsonString); }

    public void killGame(){
        if(null != unityActivity){
            unityActivity.finish();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            unityActivity.startActivity(intent);
            unityActivity = null;
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public boolean isOpenUserAgreement() {
        return false;
    };
}
