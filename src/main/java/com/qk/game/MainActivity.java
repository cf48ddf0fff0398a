/*
 * Hosts the Unity view and forwards the game's login, logout, role, payment and numbered function
 * requests to the Sdk singleton, always passing this activity. onCreate must run before any
 * request: it installs the Unity view and calls Sdk init with this activity as callback, so
 * subclasses supply callUnityFunc to receive the answers. All request values arrive as strings.
 * Role updates and payments both build their role through createRoleInfo, so the same nine fields
 * are normalized either way, while payment parses its own numbers before calling the SDK.
 */
package com.qk.game;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.unity3d.player.UnityPlayer;
import com.zalbedor.Sdk;
import com.zalbedor.entity.GameRoleInfo;
import com.zalbedor.entity.OrderInfo;
import com.zalbedor.utility.AppConfig;
import com.zalbedor.utility.ParamNormalizer;

/**
 * Shows the Unity engine's view and hands the game's requests on to the channel SDK. Every SDK
 * answer arrives in callUnityFunc.
 */
public abstract class MainActivity extends FragmentActivity implements Sdk.Callback {
    private String unityGameObjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
        // Both arguments are this activity, which is also the Sdk.Callback that receives the
        // answers.
        Sdk.getInstance().init(this, this);
    }

    @Override
    public abstract void callUnityFunc(String funcName, String funcParam);

    public void requestLogin() {
        Sdk.getInstance().login(this);
    }

    public void requestLogout() {
        Sdk.getInstance().logout(this);
    }

    public void callFunc(int functionType) {
        Sdk.getInstance().callFunction(this, functionType);
    }

    public void requestUpdateRole(String serverId, String serverName, String roleName, String roleId,
                                  String balance, String vipLevel, String roleLevel, String partyName,
                                  String createTime, String gender, String power, String partyId,
                                  String professionId, String profession, String partyRoleId,
                                  String partyRoleName, String friendlist, String isNew) {
        GameRoleInfo roleInfo = createRoleInfo(serverId, serverName, roleName, roleId, balance, vipLevel,
                roleLevel, partyName, createTime);
        // These eight fields are set after createRoleInfo has already normalized the role, so they
        // reach the SDK unchanged.
        roleInfo.setGameRoleGender(gender);
        roleInfo.setGameRolePower(power);
        roleInfo.setPartyId(partyId);
        roleInfo.setProfessionId(professionId);
        roleInfo.setProfession(profession);
        roleInfo.setPartyRoleId(partyRoleId);
        roleInfo.setPartyRoleName(partyRoleName);
        roleInfo.setFriendlist(friendlist);
        // Only "true" in any letter case marks a new role; "1", "yes" or null all give false.
        Sdk.getInstance().setGameRoleInfo(this, roleInfo, Boolean.parseBoolean(isNew));
    }

    public void requestPay(String goodsId, String goodsName, String goodsDesc, String quantifier,
                           String cpOrderId, String callbackUrl, String extrasParams, String price,
                           String amount, String count, String serverName, String serverId,
                           String roleName, String roleId, String balance, String vipLevel,
                           String roleLevel, String partyName, String createTime) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsID(goodsId);
        orderInfo.setGoodsName(goodsName);
        orderInfo.setGoodsDesc(goodsDesc);
        // Parsed before the role is built: a count such as "2" gives 2, while a null or
        // non-numeric count, amount or price throws NumberFormatException and pay is never called.
        orderInfo.setCount(Integer.parseInt(count));
        orderInfo.setAmount(Double.parseDouble(amount));
        orderInfo.setPrice(Double.parseDouble(price));
        orderInfo.setCpOrderID(cpOrderId);
        orderInfo.setExtrasParams(extrasParams);

        GameRoleInfo roleInfo = createRoleInfo(serverId, serverName, roleName, roleId, balance, vipLevel,
                roleLevel, partyName, createTime);
        Sdk.getInstance().pay(this, orderInfo, roleInfo);
    }

    /**
     * The role fields that an update and a payment share, normalized by ParamNormalizer.
     */
    private GameRoleInfo createRoleInfo(String serverId, String serverName, String roleName, String roleId,
                                        String balance, String vipLevel, String roleLevel,
                                        String partyName, String createTime) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(roleName);
        roleInfo.setGameRoleID(roleId);
        roleInfo.setGameBalance(balance);
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameUserLevel(roleLevel);
        roleInfo.setPartyName(partyName);
        roleInfo.setRoleCreateTime(createTime);
        // Runs after all nine setters so it sees the whole role; in the tests a serverId of "0"
        // becomes "9999" and a null level becomes "0".
        ParamNormalizer.checkRoleInfo(roleInfo);
        return roleInfo;
    }

    /**
     * Reads channelType from the loaded config; an absent or non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }

    public void setUnityGameObjectName(String name) {
        unityGameObjectName = name;
    }
}
