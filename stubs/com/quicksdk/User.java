/*
 * Accepts any non-empty typed name as the account, with no password or server check. Signing in
 * under a different name while an account is signed in goes to the switch-account notifier instead
 * of the login notifier. Logout fails only when nobody is signed in.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * The sign-in stand-in: a dialog asks for an account, which is signed in on OK.
 */
public class User {
    private static final String TAG = "QuickSDK";
    private static final User instance = new User();
    private UserInfo current;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signIn(account.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuickSDK.getInstance().loginNotifier.onCancel();
                    }
                })
                .show();
    }

    /** Signing in as another account while one is signed in switches to it. */
    private void signIn(String account) {
        QuickSDK sdk = QuickSDK.getInstance();
        if (account.isEmpty()) {
            sdk.loginNotifier.onFailed("账号不能为空", "");
            return;
        }
        UserInfo previous = current;
        current = new UserInfo(account);
        if (previous != null && !previous.getUserName().equals(account)) {
            sdk.switchAccountNotifier.onSuccess(current);
        } else {
            sdk.loginNotifier.onSuccess(current);
        }
    }

    public void logout(Activity activity) {
        if (current == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("未登录", "");
            return;
        }
        current = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i(TAG, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
