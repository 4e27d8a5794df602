/*
 * Carries a reward result: coins granted, the user's coin and money totals, comparison and prompt
 * texts, and the ad settings that go with it. Only getAd_wait_time adds logic, returning "60" when
 * the stored value is null or empty. Every other getter returns its field unchanged, null
 * included. Amounts and flags are strings, so callers parse or compare them as text.
 */
package com.sun.shu.bean;

import android.text.TextUtils;

import java.util.List;

public class RewardCoin {
    private String ad_wait_time;
    /**
     * Stored and returned as given, with no default.
     */
    private String click_verify;
    /**
     * A flag held as text, so callers compare the string rather than test a boolean.
     */
    private String contrast_status;//前后金币对比是否展示
    private String contrast_txt;//金币对比文本
    private List<String> filter_ad;
    private List<String> filter_insert_ad;
    /**
     * Both totals are text; parse them before any arithmetic and expect null when they are unset.
     */
    private String my_coin;//我的金币数量
    private String my_money;//我的金币折合余额
    private List<String> play_ad_type;
    private String prompt_txt;
    /**
     * The granted amount as text, null unless set.
     */
    private String reward_coin;
    private String show_video_ad;
    /**
     * Both of these are passed through unchanged, with no default.
     */
    private String subsidy_coin_money;
    private String subsidy_coin_user;
    /**
     * Also present in AnswerData; as there, no default is applied.
     */
    private String suspend_play_ad_txt;
    private String suspend_txt;

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields "60". A value of " " is not
     * empty and is returned as is. For example, after setAd_wait_time("30") this returns "30", and
     * after setAd_wait_time(null) it returns "60".
     */
    public String getAd_wait_time() {
        if (TextUtils.isEmpty(ad_wait_time))
            return "60";
        return ad_wait_time;
    }

    public String getClick_verify() {
        return click_verify;
    }

    public String getContrast_status() {
        return contrast_status;
    }

    public String getContrast_txt() {
        return contrast_txt;
    }

    public List<String> getFilter_ad() {
        return filter_ad;
    }

    public List<String> getFilter_insert_ad() {
        return filter_insert_ad;
    }

    public String getMy_coin() {
        return my_coin;
    }

    public String getMy_money() {
        return my_money;
    }

    public List<String> getPlay_ad_type() {
        return play_ad_type;
    }

    public String getPrompt_txt() {
        return prompt_txt;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public String getShow_video_ad() {
        return show_video_ad;
    }

    public String getSubsidy_coin_money() {
        return subsidy_coin_money;
    }

    public String getSubsidy_coin_user() {
        return subsidy_coin_user;
    }

    public String getSuspend_play_ad_txt() {
        return suspend_play_ad_txt;
    }

    public String getSuspend_txt() {
        return suspend_txt;
    }

    public void setAd_wait_time(String ad_wait_time) {
        this.ad_wait_time = ad_wait_time;
    }

    public void setClick_verify(String click_verify) {
        this.click_verify = click_verify;
    }

    public void setContrast_status(String contrast_status) {
        this.contrast_status = contrast_status;
    }

    public void setContrast_txt(String contrast_txt) {
        this.contrast_txt = contrast_txt;
    }

    public void setFilter_ad(List<String> filter_ad) {
        this.filter_ad = filter_ad;
    }

    public void setFilter_insert_ad(List<String> filter_insert_ad) {
        this.filter_insert_ad = filter_insert_ad;
    }

    public void setMy_coin(String my_coin) {
        this.my_coin = my_coin;
    }

    public void setMy_money(String my_money) {
        this.my_money = my_money;
    }

    public void setPlay_ad_type(List<String> play_ad_type) {
        this.play_ad_type = play_ad_type;
    }

    public void setPrompt_txt(String prompt_txt) {
        this.prompt_txt = prompt_txt;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public void setShow_video_ad(String show_video_ad) {
        this.show_video_ad = show_video_ad;
    }

    public void setSubsidy_coin_money(String subsidy_coin_money) {
        this.subsidy_coin_money = subsidy_coin_money;
    }

    public void setSubsidy_coin_user(String subsidy_coin_user) {
        this.subsidy_coin_user = subsidy_coin_user;
    }

    public void setSuspend_play_ad_txt(String suspend_play_ad_txt) {
        this.suspend_play_ad_txt = suspend_play_ad_txt;
    }

    public void setSuspend_txt(String suspend_txt) {
        this.suspend_txt = suspend_txt;
    }
}
