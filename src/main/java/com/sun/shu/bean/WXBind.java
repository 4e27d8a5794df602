/*
 * Holds two status flags kept as strings and a UserInfo in change_data. No method here interprets
 * the flag values, so callers must compare them themselves.
 */
package com.sun.shu.bean;

public class WXBind {
    private String is_change;
    private String is_bind;
    private UserInfo change_data;

    public UserInfo getChange_data() {
        return change_data;
    }

    public String getIs_bind() {
        return is_bind;
    }

    public String getIs_change() {
        return is_change;
    }

    public void setChange_data(UserInfo change_data) {
        this.change_data = change_data;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public void setIs_change(String is_change) {
        this.is_change = is_change;
    }
}
