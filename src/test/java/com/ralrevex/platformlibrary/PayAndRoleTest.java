/*
 * Sends pay orders and role info to MainActivity. A well-formed order is answered with result 1
 * and the unpaid message, while a missing goods_id or a non-numeric price gives -1. Role info is
 * handed to the SDK only for createRole, enterServer and levelUp.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Pay, and the role info that QuickSDK is handed. */
@RunWith(RobolectricTestRunner.class)
public class PayAndRoleTest {
    private final MainActivity game = Game.start();

    /**
     * Builds a complete order: string fields hold their own key plus -1, numeric ones 3, and price
     * a decimal string.
     */
    private static JSONObject order() throws Exception {
        JSONObject order = new JSONObject();
        for (String key : new String[]{"goods_des", "cost", "format_price", "openid", "goods_id", "goods_name",
                "cost_key", "currency", "serverTime", "name", "server_name", "role_name", "guide_name", "reg_ts",
                "extendInfo"}) {
            order.put(key, key + "-1");
        }
        for (String key : new String[]{"vip", "level", "guide_id", "vip_level", "count", "user_own_coin", "uid",
                "server_id", "role_level"}) {
            order.put(key, 3);
        }
        return order.put("order_id", "CP20261218001").put("price", "6.99");
    }

    @Test
    public void payIsAnsweredUnpaidAndABrokenOrderGetsMinusOne() throws Exception {
        game.pay(order().toString());
        JSONObject unpaid = Game.reply("pay");
        assertEquals(1, unpaid.getInt("result"));
        assertEquals("支付未开通", unpaid.getString("errmsg"));

        JSONObject noGoods = order();
        noGoods.remove("goods_id");
        game.pay(noGoods.toString());
        // A missing goods_id yields result -1, and so does a price that isn't a number.
        assertEquals(-1, Game.reply("pay").getInt("result"));
        game.pay(order().put("price", "six").toString());
        assertEquals(-1, Game.reply("pay").getInt("result"));
        // Each call replies once, broken or not.
        assertEquals(3, Game.replies("pay").size());
    }

    /**
     * Role info as the game sends it, with whatInfo extendInfoSubmit and the given infotype.
     */
    private static String role(String infotype) throws Exception {
        return new JSONObject().put("whatInfo", "extendInfoSubmit").put("server_name", "S1")
                .put("role_name", "hero").put("uid", 1001).put("server_id", 1).put("role_level", 12)
                .put("reg_ts", "1766000000").put("infotype", infotype).put("vip", 2)
                .put("user_own_coin", 500).put("powerNum", "9000").toString();
    }

    @Test
    public void roleInfoIsHandedOnForItsThreeInfoTypes() throws Exception {
        game.sendInfoToPlatform(role("createRole"));
        game.sendInfoToPlatform(role("enterServer"));
        game.sendInfoToPlatform(role("levelUp"));
        // exitServer and the truncated JSON lead to no setGameRoleInfo call, so only three calls
        // are logged.
        game.sendInfoToPlatform(role("exitServer"));
        game.sendInfoToPlatform("{\"whatInfo\":");
        List<String> handed = Game.logged("QuickSDK");
        handed.removeIf(line -> !line.startsWith("setGameRoleInfo"));
        assertEquals(3, handed.size());
        // Only createRole sets isCreate true; enterServer and levelUp pass false, and role fields
        // such as the name appear in the logged line.
        assertTrue(handed.get(0).startsWith("setGameRoleInfo isCreate=true"));
        assertTrue(handed.get(0).contains("gameRoleName=hero"));
        assertTrue(handed.get(1).startsWith("setGameRoleInfo isCreate=false"));
        assertTrue(handed.get(2).startsWith("setGameRoleInfo isCreate=false"));
    }
}
