/*
 * Rewrites fields of order and role objects in place. Any field that is null, empty or the text
 * "null", and any numeric field that is unparsable or not positive, gets a fixed default. A goods
 * ID is mapped through an AppConfig lookup, a missing description is built from count and name,
 * and unit price is held at or above 1.00. The class also builds a fixed device key and picks
 * product code and key from AppConfig when a non-zero channel type is set.
 */
package com.zalbedor.utility;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zalbedor.entity.GameRoleInfo;
import com.zalbedor.entity.OrderInfo;

import java.math.BigDecimal;

/**
 * 支付与角色参数归一化工具
 */
public final class ParamNormalizer {

    private static final String LOG_TAG = "BaseLib.PUs";
    /**
     * Used when the given server ID is missing, is not an integer, or is not positive.
     */
    private static final String DEFAULT_SERVER_ID = "9999";
    private static final String DEFAULT_TEXT = "undefine";
    private static final String DEFAULT_NAME = DEFAULT_TEXT;
    private static final String DEFAULT_ROLE_ID = "1";
    private static final String DEFAULT_VIP_LEVEL = "0";
    private static final String DEFAULT_ROLE_LEVEL = "0";
    private static final String DEFAULT_ZERO_VALUE = "0";
    /**
     * Floor for the unit price. Any computed price below it gets this value, and so does any order
     * with a non-positive amount or count.
     */
    private static final double MIN_PRICE = 1d;

    /**
     * 校验OrderInfo数据，防止数据内容为null
     */
    private static void normalizeOrderInfo(OrderInfo orderInfo) {
        if (orderInfo == null) {
            Log.e(LOG_TAG, "=>checkOrderInfo, roleInfo null error");
            return;
        }

        // The trimmed goods ID is Base64-encoded and used as a config key, and the stored value is
        // Base64-decoded into the mapped ID. An empty result or "0" keeps the trimmed ID.
        // getGoodsID must not be null here, since it is trimmed without a check.
        String cpProductID = orderInfo.getGoodsID().trim();
        String code = Base64.encodeToString(cpProductID.getBytes(), Base64.NO_WRAP);
        String encodeProductID = AppConfig.getInstance().getConfigValue(code);
        String productID = new String(Base64.decode(encodeProductID, Base64.NO_WRAP));
        if (TextUtils.isEmpty(productID) || DEFAULT_ZERO_VALUE.equalsIgnoreCase(productID)) {
            productID = cpProductID;
        }
        orderInfo.setGoodsID(productID);

        String goodsDesc = orderInfo.getGoodsDesc();
        // A count other than one is put in front of the name: count 5 and name Gem give 5Gem,
        // while count 1 gives just Gem.
        String prefix = orderInfo.getCount() == 1 ? "" : String.valueOf(orderInfo.getCount());
        String defaultDesc = prefix + orderInfo.getGoodsName();
        // The literal text null, in any letter case, counts as a missing value.
        if (goodsDesc == null || goodsDesc.equalsIgnoreCase("null") || TextUtils.isEmpty(goodsDesc)) {
            goodsDesc = defaultDesc;
        }
        orderInfo.setGoodsDesc(goodsDesc);

        double price;
        double goodsPrice = orderInfo.getAmount();
        int goodsCount = orderInfo.getCount();
        if (goodsPrice <= 0 || goodsCount <= 0) {
            price = MIN_PRICE;
        } else {
            // Unit price is amount divided by count, rounded half-up to two places. For example,
            // 10 over 3 gives 3.33, while 1.5 over 3 gives 0.50, which is then raised to 1.00.
            price = new BigDecimal(goodsPrice / goodsCount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (price < MIN_PRICE) {
                price = MIN_PRICE;
            }
        }
        orderInfo.setPrice(price);
    }

    /**
     * 校验GameRoleInfo数据，防止数据内容为null
     */
    public static void checkRoleInfo(GameRoleInfo roleInfo) {
        if (roleInfo == null) {
            Log.e(LOG_TAG, "=>checkRoleInfo, roleInfo null error");
            return;
        }

        // Each step reads one field, normalises it and writes it back. Only server ID and balance
        // must also parse as positive integers.
        roleInfo.setServerID(normalizeServerId(roleInfo.getServerID()));

        String serverName = roleInfo.getServerName();
        roleInfo.setServerName((serverName == null || serverName.equalsIgnoreCase("null") || TextUtils.isEmpty(serverName)) ? DEFAULT_NAME : serverName);

        String roleName = roleInfo.getGameRoleName();
        roleInfo.setGameRoleName((roleName == null || roleName.equalsIgnoreCase("null") || TextUtils.isEmpty(roleName)) ? DEFAULT_NAME : roleName);

        String roleID = roleInfo.getGameRoleID();
        roleInfo.setGameRoleID((roleID == null || roleID.equalsIgnoreCase("null") || TextUtils.isEmpty(roleID)) ? DEFAULT_ROLE_ID : roleID);

        roleInfo.setGameBalance(normalizeRoleBalance(roleInfo.getGameBalance()));

        String vipLevel = roleInfo.getVipLevel();
        roleInfo.setVipLevel((vipLevel == null || vipLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(vipLevel)) ? DEFAULT_VIP_LEVEL : vipLevel);

        String userLevel = roleInfo.getGameRoleLevel();
        roleInfo.setGameUserLevel((userLevel == null || userLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(userLevel)) ? DEFAULT_ROLE_LEVEL : userLevel);
    }

    /**
     * Applies the same goods ID mapping as the order path but returns the mapped ID instead of
     * writing it. cpProductID must not be null.
     */
    private static String convertGoodsId(String cpProductID) {
        String trimmedID = cpProductID.trim();
        String code = Base64.encodeToString(trimmedID.getBytes(), Base64.NO_WRAP);
        String encodeProductID = AppConfig.getInstance().getConfigValue(code);
        String productID = new String(Base64.decode(encodeProductID, Base64.NO_WRAP));
        if (TextUtils.isEmpty(productID) || DEFAULT_ZERO_VALUE.equalsIgnoreCase(productID)) {
            productID = trimmedID;
        }
        return productID;
    }

    /**
     * Returns the stored description, or the count-prefixed goods name when the description is
     * null, empty or the text null.
     */
    private static String buildGoodsDesc(OrderInfo orderInfo) {
        String goodsDesc = orderInfo.getGoodsDesc();
        String prefix = orderInfo.getCount() == 1 ? "" : String.valueOf(orderInfo.getCount());
        String defaultDesc = prefix + orderInfo.getGoodsName();
        if (goodsDesc == null || goodsDesc.equalsIgnoreCase("null") || TextUtils.isEmpty(goodsDesc)) {
            goodsDesc = defaultDesc;
        }
        return goodsDesc;
    }

    /**
     * Uses the same rule as the order path: amount over count, rounded half-up to cents and never
     * below 1.00.
     */
    private static double calculatePrice(double goodsPrice, int goodsCount) {
        double price;
        if (goodsPrice <= 0 || goodsCount <= 0) {
            price = MIN_PRICE;
        } else {
            price = new BigDecimal(goodsPrice / goodsCount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (price < MIN_PRICE) {
                price = MIN_PRICE;
            }
        }
        return price;
    }

    /**
     * A null or non-numeric ID makes parseInt throw, and the catch counts it as 0. So abc, -3 and
     * 0 all become 9999, while 12 is kept as it is.
     */
    private static String normalizeServerId(String serverId) {
        int iServerId;
        try {
            iServerId = Integer.parseInt(serverId);
        } catch (Exception e) {
            iServerId = 0;
        }

        return (serverId == null || serverId.equalsIgnoreCase("null") || TextUtils.isEmpty(serverId) || iServerId <= 0)
                ? DEFAULT_SERVER_ID
                : serverId;
    }

    /**
     * A missing, empty or null-text name becomes undefine.
     */
    private static String normalizeServerName(String serverName) {
        return (serverName == null || serverName.equalsIgnoreCase("null") || TextUtils.isEmpty(serverName))
                ? DEFAULT_NAME
                : serverName;
    }

    private static String normalizeRoleName(String roleName) {
        return (roleName == null || roleName.equalsIgnoreCase("null") || TextUtils.isEmpty(roleName))
                ? DEFAULT_NAME
                : roleName;
    }

    /**
     * Role ID falls back to 1 rather than to the text default.
     */
    private static String normalizeRoleId(String roleId) {
        return (roleId == null || roleId.equalsIgnoreCase("null") || TextUtils.isEmpty(roleId))
                ? DEFAULT_ROLE_ID
                : roleId;
    }

    /**
     * The balance must parse as a positive int. 250 is kept, while 0, -5, 1.5 and text all become
     * 0, because parseInt rejects decimals.
     */
    private static String normalizeRoleBalance(String balance) {
        int iBalance;
        try {
            iBalance = Integer.parseInt(balance);
        } catch (Exception e) {
            iBalance = 0;
        }

        return (balance == null || balance.equalsIgnoreCase("null") || TextUtils.isEmpty(balance) || iBalance <= 0)
                ? DEFAULT_ZERO_VALUE
                : balance;
    }

    private static String normalizeVipLevel(String vipLevel) {
        return (vipLevel == null || vipLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(vipLevel))
                ? DEFAULT_VIP_LEVEL
                : vipLevel;
    }

    private static String normalizeRoleLevel(String roleLevel) {
        return (roleLevel == null || roleLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(roleLevel))
                ? DEFAULT_ROLE_LEVEL
                : roleLevel;
    }

    /**
     * Returns the same string on every call, put together from fixed number and substring pieces
     * each time.
     */
    public static String buildDeviceKey() {
        return ""
                + String.valueOf(Integer.parseInt("10") - Integer.parseInt("1"))
                + "undefine".substring(2, 3)
                + String.valueOf(Integer.parseInt("1") * 3)
                + String.valueOf(Integer.parseInt("1") * 2)
                + "undefine".substring(7, 8)
                + String.valueOf(Integer.parseInt("1") * 18)
                + "undefine".substring(7, 8)
                + "BaseLib".substring(1, 2)
                + String.valueOf(Integer.parseInt("1") * 78)
                + "device_id".substring(4, 5)
                + "undefine".substring(4, 5)
                + String.valueOf(Integer.parseInt("1") * 2)
                + "undefine".substring(7, 8)
                + String.valueOf(Integer.parseInt("1") * 5);
    }

    /**
     * The configured product code is used only when it is non-empty and the channel type is
     * non-zero; otherwise the caller's fallback comes back.
     */
    private static String resolveProductCode(String fallback) {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getProductCode()) && AppConfig.getInstance().getChannelType() != 0) {
            return AppConfig.getInstance().getProductCode();
        }
        return fallback;
    }

    /**
     * Applies the same rule as resolveProductCode to the product key.
     */
    private static String resolveProductKey(String fallback) {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getProductKey()) && AppConfig.getInstance().getChannelType() != 0) {
            return AppConfig.getInstance().getProductKey();
        }
        return fallback;
    }
}
