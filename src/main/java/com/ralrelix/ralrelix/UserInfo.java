/*
 * Keeps the signed-in user's server fields behind getters; only token, coins and vip_status have
 * setters, so these are the values code may change on an instance it holds. Coins and points are
 * strings starting at "0", while the expiry times are longs starting at 0.
 */
package com.ralrelix.ralrelix;

/**
 * The signed-in user as the server returns it (App.Access.Storage, App.Identity.AccountData).
 * Text fields default to "" so that a new UserInfo() reads as nobody signed in.
 */
public class UserInfo {
    private String id = "";
    private String token = "";
    private String avatar = "";
    private String sign = "";
    private String user_name = "";
    /**
     * Starts false; UserRepository saves a fetched user only when this is true.
     */
    private boolean isLogin;
    private int sys_id;
    private boolean isVip;
    private boolean isSVip;
    private long vip_expires_time;
    private long svip_expires_time;
    private String vipTime = "";
    private String sVipTime = "";
    /**
     * Text, not a number, so callers must parse it; it is "0" until filled.
     */
    private String coins = "0";
    private String points = "0";
    private int vip_status;
    private boolean isFirstRecharge;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSign() {
        return sign;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Kotlin sees this getter as the property isLogin, which is how UserRepository reads it.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public int getSys_id() {
        return sys_id;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isSVip() {
        return isSVip;
    }

    public long getVip_expires_time() {
        return vip_expires_time;
    }

    public long getSvip_expires_time() {
        return svip_expires_time;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getSVipTime() {
        return sVipTime;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getPoints() {
        return points;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public boolean isFirstRecharge() {
        return isFirstRecharge;
    }
}
