package com.ralrelix.ralrelix;

/**
 * The signed-in user as the server returns it (App.Access.Storage, App.Identity.AccountData).
 */
public class UserInfo {
    private String id = "";
    private String token = "";
    private String avatar = "";
    private String sign = "";
    private String user_name = "";
    private boolean isLogin;
    private int sys_id;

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

    public boolean isLogin() {
        return isLogin;
    }

    public int getSys_id() {
        return sys_id;
    }
}
