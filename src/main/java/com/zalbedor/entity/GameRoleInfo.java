/*
 * Holds a role's seventeen text fields as plain strings, with no checks of its own; defaults and
 * validation come from ParamNormalizer.checkRoleInfo, which MainActivity.createRoleInfo runs on
 * it. Only the first seven fields, through gameUserLevel, have getters; the remaining ten can be
 * set but not read back through this class. Numeric values such as server id, balance and levels
 * stay strings, so "12" or "abc" is stored unchanged until normalized.
 */
package com.zalbedor.entity;

/**
 * The player's role as the game reports it to the channel SDK.
 */
public class GameRoleInfo {
    /**
     * Kept as text; the tests show normalization turning anything that is not a positive whole
     * number, such as "0" or "abc", into "9999".
     */
    private String serverID;
    private String serverName;
    private String gameRoleName;
    private String gameRoleID;
    /**
     * Kept as text; normalization sets a value that is not a positive whole number, such as "-5"
     * or "1.5", to "0".
     */
    private String gameBalance;
    private String vipLevel;
    /** The role level: getGameRoleLevel reads it and setGameUserLevel writes it. */
    private String gameUserLevel;
    private String partyName;
    private String roleCreateTime;
    private String gameRoleGender;
    private String gameRolePower;
    private String partyId;
    private String professionId;
    private String profession;
    private String partyRoleId;
    private String partyRoleName;
    private String friendlist;

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getGameBalance() {
        return gameBalance;
    }

    public void setGameBalance(String gameBalance) {
        this.gameBalance = gameBalance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * After normalization a null, empty or "null" level reads back as "0".
     */
    public String getGameRoleLevel() {
        return gameUserLevel;
    }

    public void setGameUserLevel(String gameUserLevel) {
        this.gameUserLevel = gameUserLevel;
    }

    /**
     * From here on the setters have no matching getters.
     */
    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.gameRoleGender = gameRoleGender;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }
}
