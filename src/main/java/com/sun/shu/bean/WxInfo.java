package com.sun.shu.bean;

/**
 * WeChat binding state of the user; "1" means bound.
 */
public class WxInfo {
    private String wx_bind;

    /**
     * Returns null when the reply lacks the field; bound means exactly "1".
     */
    public String getWx_bind() {
        return wx_bind;
    }
}
