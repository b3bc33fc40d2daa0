/*
 * Connects a Unity game activity to the QuickSDK channel SDK. Unity calls the overridden
 * PlatformApi methods such as init, logIn, logOut, pay, sendInfoToPlatform and isLogined, and
 * replies go back as JSON strings with a "func" field passed to UnitySendMessage. init loads
 * product credentials from resources, registers listeners for SDK events in initQkNotifiers, and
 * then starts the SDK. Those listeners turn init, login, logout, account switch, payment and exit
 * outcomes into messages for the game. Shared fields hold the device ID, version name, product
 * key, the logged-in UID and a login flag that later messages read.
 */
package com.ralrevex.platformlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.excelliance.lbsdk.LebianSdk;
import com.velberia.zmhxh.UnityPlayerActivity;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHelperSDK extends PlatformApi {



    static final String ONEKey = "YOUR_ONE_KEY";
    static final String ONESecret = "YOUR_ONE_SECRET";


    private String TAG = "PlatformHelperMISdk";
    private boolean isLogined = false;

    public boolean mRepeatCreate = false;

    private boolean OneSDKInited = false;
    private boolean OneSDKInitedOk = false;

    /**
     * Set true by loginOk and false only when the logout listener reports success; isLogined
     * reports it to the game, and an account switch leaves it unchanged.
     */
    boolean _isSDKLogined = false;

    /**
     * These identity values are copied into the sdkInit and logIn messages: and_id and device_id
     * both hold the stored random ID, oa_id is filled with the UID at login, and in this class the
     * others keep their initial values.
     */
    String and_id = "";
    String device_id = "";
    String imei = "";
    String oa_id = "";
    String tokenId = "";
    String versionName = "";
    String ip_addr = "";
    String is_CS = "0";

    /**
     * userUID is set from the login UID in loginOk. productCode and productKey are read from
     * string resources in init and passed to Sdk.init, and productKey is also echoed in the
     * getPlatform, sdkInit and logIn messages.
     */
    String userUID = "";
    String productCode = "";
    String productKey = "";

    private AlertDialog alertUserAgreementAlertDialog = null;


    /**
     * 初始化SDK
     */
    @Override
    public void init(Context unityContext, String channel, String channel_sub) {
        // Runs first, ahead of every line below that reads unityActivity or unityContext.
        super.init(unityContext, channel, channel_sub);
        // Both IDs get the same persisted random string; upper-casing leaves values from
        // generateRandomString unchanged, since it only emits capitals and digits, e.g.
        // "Q7M2X0A9KB" stays as is.
        and_id = device_id = getSavedDevID().toUpperCase();

        // The installed package's versionName feeds the "ver" field of the sdkInit message; if the
        // lookup throws, versionName keeps its previous value.
        PackageManager manager = unityActivity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(unityActivity.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Log.i("TAG", "initSdk");
        // Landscape is set and the listeners are registered before Sdk.init below, so the init
        // outcome and later events have a receiver once the SDK starts.
        QuickSDK.getInstance().setIsLandScape(true);
        initQkNotifiers();

        productCode = unityActivity.getResources().getString(R.string.productCode);
        productKey = unityActivity.getResources().getString(R.string.productKey);
        Log.i("TAG", productCode + "   " + productKey);

        // The SDK is initialised with the resource credentials, then given the activity's creation
        // event, in line with the lifecycle forwards further down.
        Sdk.getInstance().init(unityActivity, productCode, productKey);
        Sdk.getInstance().onCreate(unityActivity);


    }
    /**
     * Looks up a resource ID by name and type in the app's package; Android's getIdentifier
     * returns 0 when no such resource exists, e.g. getResId("productKey", "string") gives that
     * string's ID or 0.
     */
    public int getResId(String name, String type) {
        return unityActivity.getResources().getIdentifier(name, type, unityContext.getPackageName());
    }

    /**
     * 获取平台信息
     */
    @Override
    public void getPlatform() {
        // Builds a single "getPlatform" reply with channel names, version info added by
        // getVersion, device model, notch data and CPU name; a JSONException thrown before the
        // send means no reply goes out.
        try {
            JSONObject json = new JSONObject();
            json.put("func", "getPlatform");
            json.put("platform", trim(getPlatFormName()));
            json.put("reg_channel", trim(getPlatFormSubName()));
            getVersion(unityActivity, json);
            json.put("device", trim(android.os.Build.MODEL));
            json.put("notch", NotchHelper.hasNotchScreen(unityActivity));
            // The first two entries of the returned array are reported as notch width and height.
            int[] notchSize = NotchHelper.notchScreenSize(unityActivity);
            json.put("notchwidth", notchSize[0]);
            json.put("notchheight", notchSize[1]);
            json.put("product_key", productKey);
            json.put("cpu_name", PlatformUtil.GetCPU());
            // Always true here, because isOpenUserAgreement is hard-wired.
            json.put("is_open_user_agreement", isOpenUserAgreement());
            Log.e("TAG", json.toString());
            UnitySendMessage(json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initQkNotifiers() {

        // Each setter's return value receives the next setter call, so one statement registers the
        // init, login, logout, switch-account, pay and exit listeners.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                sdkInitSuccessCallBack();
            }

            @Override
            public void onFailed(String message, String trace) {
                //初始化失败
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null UserInfo is ignored, so the game gets neither a success nor a failure
                // message in that case.
                if (userInfo != null) {
                    //此处是帐号系统的UserID，与帐号系统接入有关
                    Log.i("TAG", "登陆成功" + "\n\r" + "UserID:  " + userInfo.getUID()
                            + "\n\r" + "UserName:  " + userInfo.getUserName() + "\n\r"
                            + "Token:  " + userInfo.getToken());
                    loginOk(userInfo);
                }

            }

            // Cancel and failure both become a logIn message with result false, differing only in
            // the err text.
            @Override
            public void onCancel() {
                //取消登录
                loginFailed("取消登陆");
            }

            @Override
            public void onFailed(String message, String trace) {
                //登录失败
                Log.i("TAG", "登陆失败:" + message);
                loginFailed(message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            // The flag is cleared synchronously before the logOut message is posted, so an
            // isLogined query answered after that message reports false.
            @Override
            public void onSuccess() {
                //登出成功
                _isSDKLogined = false;
                _SDKLogInOutOK();

            }

            @Override
            public void onFailed(String message, String trace) {
                //登出失败
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // Only a non-null user triggers switchedAccount; the new UID is not stored here, so
            // userUID and oa_id keep the earlier value until loginOk runs again.
            @Override
            public void onSuccess(UserInfo userInfo) {
                //切换账号成功
                if (userInfo != null) {
                    switchedAccount();
                }
            }

            @Override
            public void onCancel() {
                //切换账号取消
            }

            @Override
            public void onFailed(String message, String trace) {
                //切换账号失败
            }
        }).setPayNotifier(new PayNotifier() {
            // Payment outcomes map to result codes: 0 for success and 1 for both cancel and
            // failure, while pay itself sends -1 when the request cannot be built.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                //支付成功
                handleBuyResult(0, "支付成功");
            }

            @Override
            public void onCancel(String cpOrderID) {
                //支付取消
                handleBuyResult(1, "支付取消");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                //支付失败
                handleBuyResult(1, message);
            }
        })
                .setExitNotifier(new ExitNotifier() {
                    // A confirmed SDK exit ends in exitGame, which defers to the superclass.
                    @Override
                    public void onSuccess() {
                        exitGame();

                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //退出失败
                    }
                });
    }


    public void showMessage(String msg) {
        Toast.makeText(unityContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Announces successful SDK init to the game. The privacy flag is set first, and if that call
     * or any put throws, the whole message is skipped. The uid field is empty unless loginOk has
     * already run.
     */
    @Override
    public void sdkInitSuccessCallBack() {
        Log.i("TAG", "sdkInitSuccessCallBack" + " 1111 ");


        try {

            LebianSdk.setPrivacyChecked(unityActivity.getApplication());//告知乐变SDK隐私协议已确认

            JSONObject json = new JSONObject();
            json.put("func", "sdkInit");
            json.put("result", true);
            json.put("noplatform", false);
            json.put("platform", "android");
            json.put("sdkver", "1.2.5.1");
            json.put("deviceid", device_id);
            json.put("androidid", and_id);
            json.put("oaid", oa_id);
            json.put("imei", imei);
            json.put("fchannel", "quick");
            json.put("subChannel", "quick");
            json.put("product_key", productKey);
            json.put("user_ip", ip_addr);
            json.put("uid",userUID);
            json.put("ver",versionName);

            UnitySendMessage(json.toString());

        } catch (Exception e) {
        }


    }

    /**
     * SDK login is posted to the UI thread; the outcome arrives later through the login listener,
     * not as a return value.
     */
    public void _SDKLogIn() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(unityActivity);
            }
        });
    }

    @Override
    public void sendInfoToPlatform(final String infoParam) {
        Log.d("INFO-SEND", infoParam);
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(infoParam);
                    String info = json.getString("whatInfo");

                    if (info.equals("extendInfoSubmit")) {
                        String serverName = json.getString("server_name");
                        String roleName = json.getString("role_name");
                        long uid = json.getLong("uid");
                        int serverId = json.getInt("server_id");
                        int role_level = json.getInt("role_level");
                        String reg_ts = json.getString("reg_ts");
                        String infoType = json.getString("infotype");
                        int vip = json.getInt("vip");
                        int user_own_coin = json.getInt("user_own_coin");
                        String powerNum = json.getString("powerNum");
                        // Numeric fields are turned into strings by concatenating with "", e.g.
                        // server_id 12 becomes "12"; the party, gender and profession fields get
                        // fixed values.
                        GameRoleInfo roleInfo = new GameRoleInfo();
                        roleInfo.setServerID("" + serverId);
                        roleInfo.setServerName(serverName);
                        roleInfo.setGameRoleName(roleName);
                        roleInfo.setGameRoleID("" + uid);
                        roleInfo.setGameUserLevel("" + role_level);
                        roleInfo.setVipLevel("" + vip);
                        roleInfo.setGameBalance("" + user_own_coin);
                        roleInfo.setGameUserLevel("" + role_level);
                        roleInfo.setPartyName("");
                        roleInfo.setRoleCreateTime(reg_ts);
                        roleInfo.setGameRolePower(powerNum);
                        roleInfo.setPartyId("0");
                        roleInfo.setGameRoleGender("0");
                        roleInfo.setPartyRoleId("0");
                        roleInfo.setPartyRoleName("0");
                        roleInfo.setProfessionId("0");
                        roleInfo.setProfession("0");
                        roleInfo.setFriendlist("无");
                        // The boolean marks role creation; enterServer and levelUp submit with
                        // false, and any other infotype builds the role info but never submits it.
                        if (infoType.equals("createRole")) {
                            User.getInstance().setGameRoleInfo(unityActivity, roleInfo, true);//创建角色上传角色信息
                        } else if (infoType.equals("enterServer") || infoType.equals("levelUp")) {
                            User.getInstance().setGameRoleInfo(unityActivity, roleInfo, false);//其他情况上传角色信息
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void logIn() {
        // Only starts SDK login; the game hears back through loginOk or loginFailed.
        _SDKLogIn();


    }
    /**
     * Sends the logOut reply from the UI thread once the SDK confirms logout; logOut itself only
     * makes the request.
     */
    private void _SDKLogInOutOK() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("func", "logOut");
                    json.put("result", true);
                    Log.d(TAG, "send game login out " + json.toString());
                    UnitySendMessage(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    @Override
    public void logOut(String infoParam) {
        // infoParam is not read; the request goes to the SDK and the reply comes from the logout
        // listener.
        _SDKLogout();
    }

    /**
     * Runs on whatever thread the login listener is called on, unlike the logout and switch
     * messages, which are posted to the UI thread.
     */
    public void loginFailed(String msg) {
        JSONObject json = new JSONObject();

        try {
            json.put("func", "logIn");
            json.put("result", false);
            json.put("err", msg);
            Log.d(TAG, "send game login data is " + json.toString());
            UnitySendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the session logged in and stores the UID in userUID and oa_id, so later messages can
     * carry it. The channel type and the "channel" extra come from the SDK's Extend helper, and
     * the same UID is sent under userid, uid and oa_id.
     */
    public void loginOk(UserInfo userInfo) {
        try {
            _isSDKLogined = true;

            JSONObject json = new JSONObject();
            json.put("func", "logIn");
            json.put("result", true);
            json.put("regChannelDis", "quick");
            json.put("subChannel", Extend.getInstance().getChannelType());
            json.put("channel", "quick");
            json.put("sdkChannel", "quick");
            json.put("configChannel", Extend.getInstance().getChannelType());
            json.put("subSdkChannel", Extend.getInstance().getExtrasConfig("channel"));
            json.put("product_key", productKey);
            json.put("platform", "quick");
            json.put("userid", userInfo.getUID());
            oa_id=userUID=userInfo.getUID();

            json.put("uid", userInfo.getUID());
            json.put("token", userInfo.getToken());
            json.put("android_id", and_id);
            json.put("device_id", device_id);
            json.put("oa_id", userInfo.getUID());
            json.put("is_CS", is_CS);
            Log.d(TAG, "send game login data is " + json.toString());
            UnitySendMessage(json.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private boolean _isSDKLogined() {
        return _isSDKLogined;
    }

    private void _SDKLogout() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(unityActivity);
            }
        });
    }

    /**
     * Tells the game the account changed; it is posted to the UI thread, like the logout message.
     */
    protected void switchedAccount() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("func", "switchedAccount");
                    json.put("result", true);
                    Log.d(TAG, "send game login out " + json.toString());
                    UnitySendMessage(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void isLogined() {
        JSONObject json = new JSONObject();

        try {
            json.put("func", "isLogined");
            json.put("result", _isSDKLogined());
            UnitySendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each lifecycle forward runs the superclass hook first, then the matching SDK hook with the
     * same activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(unityActivity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(unityActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(unityActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(unityActivity, requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(unityActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(unityActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(unityActivity);


    }


    /**
     * Focus changes are not forwarded to the SDK; only the superclass hook runs.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * The superclass back handler is not called; the back key always goes through exit.
     */
    @Override
    public void onBackPressed() {

        exit();
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 支付
     */
    @Override
    public void pay(String shopInfo) {

        // Parses the shop JSON into role and order info and starts SDK payment, with the result
        // arriving later through the pay listener. Every key read below is required, so a missing
        // one or an unparsable price lands in the catch and the game gets result -1.
        try {

            JSONObject json = new JSONObject(shopInfo);
            String goodsDesc = json.getString("goods_des");
            String cost = json.getString("cost");
            String cost_fmt = json.getString("format_price");
            int vip = json.getInt("vip");
            String openid = json.getString("openid");
            int level = json.getInt("level");
            String goodsID = json.getString("goods_id");
            String goodsName = json.getString("goods_name");
            int guide_id = json.getInt("guide_id");
            String cost_key = json.getString("cost_key");
            String currency = json.getString("currency");
            String serverTime = json.getString("serverTime");
            String sname = json.getString("name");
            String serverName = json.getString("server_name");
            String roleName = json.getString("role_name");
            int vipLevel = json.getInt("vip_level");
            int count = json.getInt("count");
            int user_own_coin = json.getInt("user_own_coin");
            long uid = json.getLong("uid");
            int serverId = json.getInt("server_id");
            String guide_name = json.getString("guide_name");
            int role_level = json.getInt("role_level");
            String cpOrderID = json.getString("order_id");
            // price arrives as a decimal string and is truncated toward zero, e.g. "6.99" becomes
            // 6 and "30" stays 30; a non-numeric string throws NumberFormatException.
            int price = Double.valueOf(json.getString("price")).intValue();
            String reg_ts = json.getString("reg_ts");

            String extendInfo = json.getString("extendInfo");
            
            Log.d("extendInfo",extendInfo+"");
            Log.d("tag","aaaaaa  "+oa_id+" "+uid+" "+roleName+" "+role_level+" "+serverId+" "+serverName+" "+cpOrderID+" "+price+" "+
                    goodsDesc+" "+goodsName+" "+goodsID+" "+extendInfo+"");

            // The role's VIP level comes from vip_level, not from the vip field read above.
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID("" + serverId);
            roleInfo.setServerName(serverName);
            roleInfo.setGameRoleName(roleName);
            roleInfo.setGameRoleID("" + uid);
            roleInfo.setGameUserLevel("" + role_level);
            roleInfo.setVipLevel("" + vipLevel);
            roleInfo.setGameBalance("" + user_own_coin);
            roleInfo.setPartyName("");
            roleInfo.setRoleCreateTime(reg_ts);

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(cpOrderID);
            orderInfo.setGoodsName(goodsName);
            orderInfo.setGoodsDesc(goodsDesc);
            orderInfo.setCount(count);
            orderInfo.setAmount(price);
            orderInfo.setGoodsID(goodsID);
            orderInfo.setExtrasParams(extendInfo);

            Payment.getInstance().pay(unityActivity, orderInfo, roleInfo);


        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            handleBuyResult(-1, "支付异常 " + e.getMessage());
        }

    }

    /**
     * Builds every "pay" reply; result is 0, 1 or -1 as set by the pay listener and pay, and
     * errMsg carries the reason text.
     */
    private void handleBuyResult(int result, String errMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("func", "pay");
            json.put("result", result);
            json.put("errmsg", errMsg);
            Log.d("handleBuyResult", json.toString());
            UnitySendMessage(json.toString());
        } catch (JSONException e) {

        }
    }

    @Override
    public void exitGame() {
        super.exitGame();
    }

    /**
     * Turns an event JSON that has a "name" key into a Bundle: level, af_level, vng_ge_vip_level
     * and vng_ge_item_price become ints, value and af_revenue become floats, and every other key,
     * including name itself, becomes a string. For example, {"name":"buy","value":9.5} gives
     * name="buy" and value=9.5f. Input without name is ignored.
     */
    public void fireBaseEvent(String infoParam) {

        try {
            JSONObject json = new JSONObject(infoParam);
            if (json.has("name")) {

                Bundle params = new Bundle();
                String eventName = json.getString("name");

                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.equals("level") || key.equals("af_level") ||
                            key.equals("vng_ge_vip_level") || key.equals("vng_ge_item_price")) {
                        // getInt also accepts a numeric string and truncates decimals, so "5" and
                        // 5.8 both give 5.
                        params.putInt(key, json.getInt(key));
                    } else if (key.equals("value") || key.equals("af_revenue")) {
                        params.putFloat(key, (float) json.getDouble(key));
                    } else {
                        params.putString(key, json.getString(key));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("fireBaseEvent ERROR", e.getMessage());
        }
    }

    /**
     * When the SDK reports that it shows its own exit dialog, exit goes straight to it. Otherwise
     * a local confirm dialog is shown, only its positive button calls Sdk.exit, and the negative
     * button just closes it.
     */
    private void exit() {
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(unityActivity);
        } else {
            // Captured in a final local so the click listener can reach it.
            final UnityPlayerActivity ac = unityActivity;

            new AlertDialog.Builder(unityActivity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Sdk.getInstance().exit(ac);
                                }
                            })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }



    /**
     * Each character is drawn independently from 36 capitals and digits, so length 10 gives 36^10
     * possible values; length 0 returns "", and a negative length throws in the StringBuilder
     * constructor.
     */
    public static String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        Random random = new Random();
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        for (int i = 0; i < length; i++) {
            char randomChar = characters.charAt(random.nextInt(characters.length()));
            sb.append(randomChar);
        }

        return sb.toString();
    }

    /**
     * Returns a per-install random ID kept in private preferences. The first call finds nothing
     * stored, makes a 10-character ID and saves it with commit, which writes synchronously; later
     * calls return that same string until app data is cleared.
     */
    public String getSavedDevID() {
        final SharedPreferences sp = unityContext.getSharedPreferences("UDATA_JX", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();

        String idsString = sp.getString("rdid", "");

        if (idsString.equals("") ) {
            idsString = generateRandomString(10);
            editor.putString("rdid", idsString);
            editor.commit();
        }

        return idsString;
    }

    private void alertUserAgreement() {
    }
    @Override
    public boolean isOpenUserAgreement() {
        return true;
    }

    /**
     * agreeUserAgreement, openUrl and onConfigurationChanged do nothing, and
     * onConfigurationChanged does not call the superclass hook.
     */
    @Override
    public void agreeUserAgreement() {
    }
    @Override
    public void openUrl(String url) {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
