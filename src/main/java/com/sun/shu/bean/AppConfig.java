package com.sun.shu.bean;

/**
 * The remote config: the ad codes and banner settings, plus every text the screens show, which it
 * holds as a StringJson.
 */
public class AppConfig extends StringJson {
    /**
     * Null until a config has been received, so callers must check it.
     */
    private CodeConfig ad_code_config;
    private String video_banners;
    private String banner_img;

    public CodeConfig getAd_code_config() {
        return ad_code_config;
    }

    public String getVideo_banners() {
        return video_banners;
    }

    /**
     * Returned exactly as received; nothing here decodes it.
     */
    public String getBanner_img() {
        return banner_img;
    }
}
