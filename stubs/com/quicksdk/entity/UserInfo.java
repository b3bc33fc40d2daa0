package com.quicksdk.entity;

import java.util.UUID;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * A signed-in account: its uid and token are made from the account name.
 */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String account) {
        userName = account;
        uid = String.valueOf(account.hashCode() & Integer.MAX_VALUE);
        token = UUID.nameUUIDFromBytes((account + System.nanoTime()).getBytes()).toString();
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
