package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * The billing stand-in takes no payment: every order is answered unpaid.
 */
public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay " + orderInfo + " " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "支付未开通", "");
    }
}
