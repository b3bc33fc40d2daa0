package com.ralrevex.platformlibrary;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.oaid_tool.helpers.DevicesIDsHelper;
import com.velberia.zmhxh.UnityPlayerActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements DevicesIDsHelper.AppIdsUpdater{

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    public static UnityPlayerActivity currentActivity;
    public static boolean isHaveSDK = true;
    private static final String[] permissionsArray = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private PlatformProxy api;
    private AlertDialog permissionDialog;
    BroadcastReceiver _broadcastReceiver = null;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        //设置全屏
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // This work only for android 4.4+
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

           // 设置允许跟屏幕左右边缘显示到前端UI
           WindowManager.LayoutParams lp = getWindow().getAttributes();
           lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
           getWindow().setAttributes(lp);

       }
        try{
            Method addExtraFlags = Window.class.getMethod("addExtraFlags",int.class);
            addExtraFlags.invoke(getWindow(),
                    0x00000100|0x00000200|0x00000400);
        }catch (Exception e){
            Log.i("TAG","addExtraFlags not found.");
            }

        this.currentActivity = this;
        api = PlatformProxy.getInstance();
        api.setActivity(this.currentActivity);
        api.initPlatform();
        api.onCreate(savedInstanceState);
        init();
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("showDownloadAllLater","收到广播showDownloadAllLater==========================================>>>>>"+intent.getStringExtra("showDownloadAllLater"));

                if ("showDownloadAllLater".equals(intent.getStringExtra("showDownloadAllLater"))) {
                    api.UnitySendMessage("lb4GDownload");
                }
            }

        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("bwbx");
        registerReceiver(_broadcastReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        api.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        api.onRestart();
    }

    protected void onPause()
    {
        super.onPause();
        api.onPause();
    }

    protected void onResume()
    {
        super.onResume();
        api.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        api.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        api.onDestroy();
        unregisterReceiver(_broadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        api.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按下的如果是BACK
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        api.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        api.onSaveInstanceState(outState);
    }

    @Override
    public void finish(){
        super.finish();
    }
    //init
    public void init(){
        api.init(currentActivity);
    }
    public void sdkInit(){
        api.sdkInit();
    }
    //login
    public void isLogined(){
        api.isLogined();
    }
    public void logIn(){
        api.logIn();
    }
    public void logOut(String info){
        api.logOut(info);
    }
    //exitGame
    public void exitGame(){
        api.exitGame();
    }
    //pay
    public void pay(String payInfo){
        api.pay(payInfo);
    }
    public void getPlatform(){
        api.getPlatform();
    }
    public void lebianDownloadFullRes(){api.lebianDownloadFullRes();}
    public void lebianTwiceLoad(){api.lebianTwiceLoad();};
    public void sendInfoToPlatform(String info){
        api.sendInfoToPlatform(info);
    }
    public void isNotch(){
        api.isNotch();
    }
    public void openUrl(String url){
        api.openUrl(url);
    }
    public void agreeUserAgreement(){api.agreeUserAgreement();}
    public void onCreateRoleToBi(String info){api.onCreateRoleToBi(info);}//创建角色 数据上传
    public void onUserLevelChangeToBi(String info){api.onUserLevelChangeToBi(info);}//等级变化 数据上传
    public void logToBI(String info){api.logToBI(info);}
    public void payBeginToBi(String info){api.payBeginToBi(info);}
    public void paySuccessToBi(String info){api.paySuccessToBi(info);}
    public void onEnterGameToBi(String info){api.onEnterGameToBi(info);}
    public void checkPermission() {
        int targSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targSdkVersion >= Build.VERSION_CODES.M) {
            if (checkPermissionAllGranted(permissionsArray)) {
                return;
            }
            ActivityCompat.requestPermissions(this, permissionsArray, REQUEST_CODE_ASK_PERMISSIONS);
        }else{
            return;
        }
    }
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    private String getPermissionsName(List<String> permissions) {
        StringBuffer sb = new StringBuffer();
        int size = permissions.size();
        for (int i = 0; i < size; i++) {
            String permission = permissions.get(i);
            if (android.Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                sb.append(getResources().getString(R.string.request_permissions_001));
            } else if (android.Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)
                    || android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                sb.append(getResources().getString(R.string.request_permissions_002));
            } else if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    || android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                sb.append(getResources().getString(R.string.request_permissions_003));
            }
            if (size > 1 && i >= 0 && i < size - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS: {
                boolean isAllGrant = true;
                for (int result : grantResults) {
                    if (result != 0) {
                        isAllGrant = false;
                        break;
                    }
                }
                if (isAllGrant) {
                    Log.e("err", "权限都授权了");
                } else {
                    if (permissionDialog == null) {
                        permissionDialog = new AlertDialog.Builder(this)
                                .setTitle(R.string.common_permission_alert)
                                .setCancelable(false)
                                .setMessage(R.string.common_permission_fail_1)
                                .setPositiveButton(R.string.common_permission_granted, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        permissionDialog = null;
                                    }
                                })
                                .create();
                    }
                    permissionDialog.show();
                }
            }
        }
    }

    //get Oaid方法
    public void getOaid(){
        Log.d("OAID", "GetOaid in.");
        DevicesIDsHelper mDevicesIDsHelper = new DevicesIDsHelper(this);
        mDevicesIDsHelper.getOAID(this);
    }

    @Override
    public void OnIdsAvalid(String oaid, boolean isSupport) {
        if (oaid == null || !isSupport) {
            Log.d("OAID", "OnIdsAvalid null");
            return;
        }
        try {
            Log.d("OAID", "OnIdsAvalid " + oaid);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("func", "getOaid");
            jsonObj.put("oaid", oaid);
            api.UnitySendMessage(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public static boolean openSchemeUrl(String url){
        boolean success = false;

        try {
            UnityPlayerActivity thisActivity = MainActivity.currentActivity;
            if (thisActivity != null) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                thisActivity.startActivity(view);
                success = true;
            }
        } catch (Exception e) {}
        return success;
    }
}
