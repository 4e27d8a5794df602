/*
 * Holds the result of a submitted answer together with a Question under checkpoint and the ad,
 * tips and reward settings that go with it. Every member is a plain getter or setter with no
 * checks and no defaults. Counts, times, flags and amounts are all kept as strings, so callers
 * must parse them and handle null themselves. Lists are stored and returned as the same
 * references, so a change made through a getter's list shows in this object.
 */
package com.sun.shu.bean;

import java.util.List;

public class AnswerData {
    /**
     * Unlike RewardCoin.getAd_wait_time, no fallback is applied here: a missing or empty value
     * comes back as null or "" unchanged.
     */
    private String ad_wait_time;//广告等待时长
    /**
     * Stays null until set; callers must check it before reading its answers or id.
     */
    private Question checkpoint;
    /**
     * Counts are text, so a caller doing arithmetic must parse them and handle null or non-numeric
     * input.
     */
    private String correct_all_num;
    private String correct_continuity_num;
    /**
     * Both ad filter lists are null until set, so check for null before iterating.
     */
    private List<String> filter_ad;
    private List<String> filter_insert_ad;
    private String open_ad_type;//打开应用开屏广告类型
    private List<String> play_ad_type;//播放广告类型
    private String reward_video_coin;
    private String reward_video_money;
    /**
     * This flag is raw text with no helper like QuestionAnswer.isTrue, so callers compare the
     * string themselves.
     */
    private String show_video_ad;//是否展示激励视频广告
    /**
     * No default is applied, so a parse of this value must allow for null or "".
     */
    private String tips_countdown_time;//提示等待时长
    private String video_coin_amount;//激励视频给予的金币数量
    private String video_money_amount;//激励视频对应的余额
    /**
     * "1" when the submitted answer was right.
     */
    private String answer_status;
    /**
     * Rest notice; the answer page shows it when it is not empty.
     */
    private String suspend_play_ad_txt;
    /**
     * Plain reference, null until set.
     */
    private Tips conversion_tips;

    /**
     * Returns the raw text; compare it as "1".equals(value) so that a null status gives false
     * instead of throwing.
     */
    public String getAnswer_status() {
        return answer_status;
    }

    /**
     * An empty check must cover both null and "", since neither is replaced here.
     */
    public String getSuspend_play_ad_txt() {
        return suspend_play_ad_txt;
    }

    public Tips getConversion_tips() {
        return conversion_tips;
    }

    public String getAd_wait_time() {
        return ad_wait_time;
    }

    public Question getCheckpoint() {
        return checkpoint;
    }

    public String getCorrect_all_num() {
        return correct_all_num;
    }

    public String getCorrect_continuity_num() {
        return correct_continuity_num;
    }

    public List<String> getFilter_ad() {
        return filter_ad;
    }

    public List<String> getFilter_insert_ad() {
        return filter_insert_ad;
    }

    public String getOpen_ad_type() {
        return open_ad_type;
    }

    public List<String> getPlay_ad_type() {
        return play_ad_type;
    }

    public String getReward_video_coin() {
        return reward_video_coin;
    }

    public String getReward_video_money() {
        return reward_video_money;
    }

    public String getShow_video_ad() {
        return show_video_ad;
    }

    public String getTips_countdown_time() {
        return tips_countdown_time;
    }

    public String getVideo_coin_amount() {
        return video_coin_amount;
    }

    public String getVideo_money_amount() {
        return video_money_amount;
    }

    public void setAd_wait_time(String ad_wait_time) {
        this.ad_wait_time = ad_wait_time;
    }

    public void setCheckpoint(Question checkpoint) {
        this.checkpoint = checkpoint;
    }

    public void setCorrect_all_num(String correct_all_num) {
        this.correct_all_num = correct_all_num;
    }

    public void setCorrect_continuity_num(String correct_continuity_num) {
        this.correct_continuity_num = correct_continuity_num;
    }

    public void setFilter_ad(List<String> filter_ad) {
        this.filter_ad = filter_ad;
    }

    public void setFilter_insert_ad(List<String> filter_insert_ad) {
        this.filter_insert_ad = filter_insert_ad;
    }

    public void setOpen_ad_type(String open_ad_type) {
        this.open_ad_type = open_ad_type;
    }

    public void setPlay_ad_type(List<String> play_ad_type) {
        this.play_ad_type = play_ad_type;
    }

    public void setReward_video_coin(String reward_video_coin) {
        this.reward_video_coin = reward_video_coin;
    }

    public void setReward_video_money(String reward_video_money) {
        this.reward_video_money = reward_video_money;
    }

    public void setShow_video_ad(String show_video_ad) {
        this.show_video_ad = show_video_ad;
    }

    public void setTips_countdown_time(String tips_countdown_time) {
        this.tips_countdown_time = tips_countdown_time;
    }

    public void setVideo_coin_amount(String video_coin_amount) {
        this.video_coin_amount = video_coin_amount;
    }

    public void setVideo_money_amount(String video_money_amount) {
        this.video_money_amount = video_money_amount;
    }
}
