/*
 * Carries a user's id, token, nickname and avatar, plus a nested WxInfo record and a Service
 * entry. Each field has a plain getter and setter with no checks.
 */
package com.sun.shu.bean;

public class UserInfo {
    private String userid;

    private String usertoken;

    private String nickname;
    //头像
    private String avatar;
    /**
     * Both nested objects stay null until they are set, so callers must check them before reading
     * their members.
     */
    private WxInfo bind_wx;
    private Service service_qq;

    public String getAvatar() {
        return avatar;
    }

    public WxInfo getBind_wx() {
        return bind_wx;
    }

    public String getNickname() {
        return nickname;
    }

    public Service getService_qq() {
        return service_qq;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBind_wx(WxInfo bind_wx) {
        this.bind_wx = bind_wx;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setService_qq(Service service_qq) {
        this.service_qq = service_qq;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
