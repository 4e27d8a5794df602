/*
 * Holds two strings, key and qq, stored and returned unchanged with no checks.
 */
package com.sun.shu.bean;

public class Service {
    private String key;
    private String qq;

    public String getKey() {
        return key;
    }

    public String getQq() {
        return qq;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
