package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * An order that the game asks to be paid.
 */
public class OrderInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setCpOrderID(String cpOrderID) {
        values.put("cpOrderID", cpOrderID);
    }

    public void setGoodsName(String goodsName) {
        values.put("goodsName", goodsName);
    }

    public void setGoodsDesc(String goodsDesc) {
        values.put("goodsDesc", goodsDesc);
    }

    public void setCount(int count) {
        values.put("count", count);
    }

    public void setAmount(double amount) {
        values.put("amount", amount);
    }

    public void setGoodsID(String goodsID) {
        values.put("goodsID", goodsID);
    }

    public void setExtrasParams(String extrasParams) {
        values.put("extrasParams", extrasParams);
    }

    public String getCpOrderID() {
        return (String) values.get("cpOrderID");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
