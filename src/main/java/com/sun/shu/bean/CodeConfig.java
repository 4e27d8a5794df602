package com.sun.shu.bean;

import java.util.List;

/**
 * Ad codes per kind of ad; AdCodeStore uses the first code of each list.
 */
public class CodeConfig {
    /**
     * Any of these lists may be null or empty when the config omits that kind, and readers must
     * handle both.
     */
    private List<AdCode> ad_reward;
    private List<AdCode> ad_insert;
    private List<AdCode> ad_banner;
    private List<AdCode> ad_stream;
    private List<AdCode> ad_splash;

    public List<AdCode> getAd_reward() {
        return ad_reward;
    }

    public List<AdCode> getAd_insert() {
        return ad_insert;
    }

    public List<AdCode> getAd_banner() {
        return ad_banner;
    }

    public List<AdCode> getAd_stream() {
        return ad_stream;
    }

    public List<AdCode> getAd_splash() {
        return ad_splash;
    }
}
