package com.sun.shu.bean;

/**
 * One ad placement id.
 */
public class AdCode {
    /**
     * Null until deserialization fills it, since there is no setter.
     */
    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }
}
