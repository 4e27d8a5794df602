/*
 * Holds a flat set of text values, one private field per key, each written and read only through
 * its own setter and getter. No method computes, checks or combines values: a setter stores
 * exactly the reference it receives and the matching getter returns it, so data moves from caller
 * to setter to field to getter and nowhere else. Every field starts as null and stays null until
 * its setter runs, so a reader sees null for any key that was never supplied. Fields do not depend
 * on one another, no call order is needed beyond setting before reading, and risk_root is the only
 * field that is not a String.
 */
package com.sun.shu.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, letting reflection-based
 * code create an instance and then fill it. Each accessor name is get or set plus the field name
 * with its first letter capitalized, e.g. getCoin_freeze for coin_freeze, so a mapper binding by
 * field name and one binding by bean property name see the same snake_case key; renaming only one
 * side breaks that match.
 */
public class StringJson {

    /**
     * No field has an initializer and no constructor assigns one, so a new instance has every key
     * set to null. Callers must check for null before calling a method on a value, since a key
     * absent from whatever filled the object is simply never set.
     */
    private String coin_freeze;
    private String risk_provider;
    private String update_type;
    private String upgrade;
    private String channel_file;
    /**
     * tips_video_error, like every field here, is held exactly as given; nothing trims it, checks
     * it for emptiness or substitutes fallback text, so an empty string comes back as an empty
     * string, not as null.
     */
    private String tips_video_error;
    private String new_version;

    /**
     * host, icon_host and host_wx are three separate fields; setting one never updates another,
     * and nothing here adds a scheme or a trailing slash, so a caller joining a host with a path
     * must supply any separator itself.
     */
    private String host;
    private String install;
    private String channel_def;
    private String down_success;
    private String downloading;
    private String down_failed;
    /**
     * key_um and key_top are plain strings with no format check, so whatever text the setter
     * receives is handed back unchanged, including surrounding whitespace.
     */
    private String key_um;
    private String key_top;
    private String to_jump;
    /**
     * withdraw_tips1 to withdraw_tips6 are six separate fields, not an array, so there is no index
     * lookup or bounds check, and a seventh entry needs a new field plus its getter and setter.
     * Each setter writes only its own field: after setWithdraw_tips3("x"), getWithdraw_tips3()
     * returns "x" while getWithdraw_tips4() still returns null unless it was set.
     */
    private String withdraw_tips1;
    private String withdraw_tips2;
    private String withdraw_tips3;
    private String withdraw_tips4;
    private String withdraw_tips5;
    private String withdraw_tips6;
    /**
     * feed_tips1 to feed_tips3 follow the same one-field-per-number rule; their accessors sit
     * above the withdraw_tips ones although the fields are declared below them, which changes
     * nothing because Java finds members by name, not by position.
     */
    private String feed_tips1;
    private String feed_tips2;
    private String feed_tips3;

    /**
     * risk_service1 and risk_service2 are unrelated slots; reading one gives nothing derived from
     * the other, and a caller wanting the first non-null of the two must test each itself.
     */
    private String risk_service1;
    private String risk_service2;

    /**
     * Returns the stored reference itself, or null when setCoin_freeze was never called or last
     * received null. Since String is immutable, a caller holding the returned value cannot alter
     * what a later get returns.
     */
    public String getCoin_freeze() {
        return coin_freeze;
    }

    /**
     * Overwrites any earlier value without comparing or merging; two calls keep only the second
     * argument, and passing null puts the key back in its initial unset state.
     */
    public void setCoin_freeze(String coin_freeze) {
        this.coin_freeze = coin_freeze;
    }

    public String getFeed_tips1() {
        return feed_tips1;
    }

    public void setFeed_tips1(String feed_tips1) {
        this.feed_tips1 = feed_tips1;
    }

    public String getFeed_tips2() {
        return feed_tips2;
    }

    public void setFeed_tips2(String feed_tips2) {
        this.feed_tips2 = feed_tips2;
    }

    public String getFeed_tips3() {
        return feed_tips3;
    }

    public void setFeed_tips3(String feed_tips3) {
        this.feed_tips3 = feed_tips3;
    }

    public String getWithdraw_tips1() {
        return withdraw_tips1;
    }

    public void setWithdraw_tips1(String withdraw_tips1) {
        this.withdraw_tips1 = withdraw_tips1;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
    }

    public String getWithdraw_tips3() {
        return withdraw_tips3;
    }

    public void setWithdraw_tips3(String withdraw_tips3) {
        this.withdraw_tips3 = withdraw_tips3;
    }

    public String getWithdraw_tips4() {
        return withdraw_tips4;
    }

    public void setWithdraw_tips4(String withdraw_tips4) {
        this.withdraw_tips4 = withdraw_tips4;
    }

    public String getWithdraw_tips5() {
        return withdraw_tips5;
    }

    public void setWithdraw_tips5(String withdraw_tips5) {
        this.withdraw_tips5 = withdraw_tips5;
    }

    public String getWithdraw_tips6() {
        return withdraw_tips6;
    }

    public void setWithdraw_tips6(String withdraw_tips6) {
        this.withdraw_tips6 = withdraw_tips6;
    }

    public String getRisk_provider() {
        return risk_provider;
    }

    public void setRisk_provider(String risk_provider) {
        this.risk_provider = risk_provider;
    }

    /**
     * No conversion happens here: update_type stays a String, so any parsing into a number or enum
     * belongs to the caller, and a null or malformed value reaches that parser unchanged;
     * Integer.parseInt(null), for instance, throws NumberFormatException.
     */
    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public String getChannel_file() {
        return channel_file;
    }

    public void setChannel_file(String channel_file) {
        this.channel_file = channel_file;
    }

    public String getTips_video_error() {
        return tips_video_error;
    }

    public void setTips_video_error(String tips_video_error) {
        this.tips_video_error = tips_video_error;
    }

    /**
     * Returns the version as text with no parsing, so any comparison is the caller's job; compared
     * as strings, "10".compareTo("9") is negative because '1' sorts before '9', so numeric parts
     * must be parsed before versions are ordered.
     */
    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getRisk_service1() {
        return risk_service1;
    }

    public void setRisk_service1(String risk_service1) {
        this.risk_service1 = risk_service1;
    }

    public String getRisk_service2() {
        return risk_service2;
    }

    public void setRisk_service2(String risk_service2) {
        this.risk_service2 = risk_service2;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    /**
     * Returns channel_def only; nothing here falls back from channel_file to channel_def or the
     * reverse when one is null, so a caller wanting a default must test each field itself.
     */
    public String getChannel_def() {
        return channel_def;
    }

    public void setChannel_def(String channel_def) {
        this.channel_def = channel_def;
    }

    public String getDown_success() {
        return down_success;
    }

    public void setDown_success(String down_success) {
        this.down_success = down_success;
    }

    /**
     * downloading, down_success and down_failed are three independent texts; nothing here tracks
     * which state applies, so choosing among them is up to the caller, and all three can be set at
     * the same time.
     */
    public String getDownloading() {
        return downloading;
    }

    public void setDownloading(String downloading) {
        this.downloading = downloading;
    }

    public String getDown_failed() {
        return down_failed;
    }

    public void setDown_failed(String down_failed) {
        this.down_failed = down_failed;
    }

    public String getKey_um() {
        return key_um;
    }

    public void setKey_um(String key_um) {
        this.key_um = key_um;
    }

    public String getKey_top() {
        return key_top;
    }

    public void setKey_top(String key_top) {
        this.key_top = key_top;
    }

    /**
     * Returns only what setTo_jump last stored; this class never reads the value itself, so any
     * interpretation of it, and any handling of null or empty text, happens wherever the getter is
     * called.
     */
    public String getTo_jump() {
        return to_jump;
    }

    public void setTo_jump(String to_jump) {
        this.to_jump = to_jump;
    }

    /**
     * Second block of field declarations; splitting declarations into blocks has no effect on
     * behavior, and these fields, like the first block, start as null with one getter and one
     * setter each further down.
     */
    private String wx_btn;
    private String box_btn;
    private String withdraw_subtitle;
    /**
     * ad_id is kept as a String, so leading zeros and non-digit characters survive unchanged;
     * nothing here converts it to a number or checks that it is non-empty.
     */
    private String ad_id;
    private String withdraw_success_btn;
    private String withdraw_label;
    private String withdraw_btn2;
    private String withdraw_success_subtitle;
    private String mine_withdraw;
    private String withdraw_empty;
    /**
     * risk_tips0 to risk_tips10 plus the unnumbered risk_tips make twelve distinct fields.
     * Numbering starts at 0 here but at 1 for withdraw_tips and wx_error, so code mapping an index
     * to a getter must offset accordingly, and risk_tips is a field of its own, not an alias of
     * risk_tips0.
     */
    private String risk_tips0;
    private String risk_tips1;
    private String risk_tips2;
    private String risk_tips3;
    private String risk_tips4;
    private String risk_tips5;
    private String risk_tips6;
    private String risk_tips7;
    private String risk_tips8;
    private String risk_tips9;
    private String risk_tips10;
    private String risk_tips;
    private String risk_player_error2;
    private String risk_player_error1;
    private String risk;
    private String risk_key;
    /**
     * wx_error1 to wx_error8 are eight fields declared out of numeric order, which does not affect
     * access. Nothing in this class maps a numeric code to one of them, so a caller selecting an
     * error text by number needs its own switch or lookup covering 1 through 8, plus a case for
     * numbers outside that range.
     */
    private String wx_error3;
    private String wx_error4;
    private String wx_error5;
    private String wx_error6;
    private String wx_error7;
    private String wx_error8;
    private String wx_error1;
    private String wx_error2;
    private String withdraw_note_empty;
    private String withdraw_copy;
    private String coin_reward_loading;
    private String coin_tag;
    private String coin_success_btn;
    private String icon_host;
    /**
     * coin_format is returned raw with no formatting applied. If a caller passes it to
     * String.format, arguments beyond the pattern's placeholders are ignored, a placeholder with
     * no argument throws MissingFormatArgumentException, and a null pattern throws
     * NullPointerException.
     */
    private String coin_format;
    private String coin_receive;
    private String ad_context;
    private String reward_player_error;
    private String coin_btn;
    /**
     * risk_root is the only non-String field. It is null until setRisk_root runs, and an empty
     * list is a different state from null, so a reader iterating it must test for null first; a
     * for-each over null throws NullPointerException.
     */
    private List<String> risk_root;
    private String icon_icon;
    private String icon_splash;
    /**
     * withdraw_subtitle and withdraw_subtitle1 to withdraw_subtitle4 are five independent fields;
     * the unnumbered one is not a default for the numbered ones, so a caller must read each one it
     * needs through its own getter.
     */
    private String withdraw_subtitle1;
    private String withdraw_btn_note;
    private String coin_error_play;
    private String answer_error;
    private String answer_empty;
    private String withdraw_subtitle2;
    private String withdraw_title_tips1;
    private String withdraw_title2;
    private String coin_unit;
    private String withdraw_subtitle3;
    private String withdraw_title3;
    private String host_wx;
    private String update_event_cancel;
    private String update_btn;
    private String withdraw_subtitle4;
    private String login_tips2;
    private String coin_tips;
    /**
     * update_status_error, update_status_install and update_status_open, like update_event_cancel
     * and update_event_click, are bare strings with no enum behind them. An unset one reads as
     * null, and a switch on a null String throws NullPointerException, so a caller switching on
     * these must test for null first and keep a default branch for unknown text.
     */
    private String update_status_error;
    private String update_status_install;
    private String update_status_open;
    private String update_event_click;
    private String feed_hint;
    private String wx_title;
    private String wx_name;
    private String withdraw_note_title;
    private String coin_reward;
    private String group_intent;
    private String feed_submit;
    private String feed_sub2;
    private String feed_sub1;
    /**
     * risk_pkg3, risk_pkg2 and risk_pkg1 are declared, and their accessors written, in descending
     * order; only names matter, so reordering them changes nothing, while renaming a field or an
     * accessor changes the key a name-based mapper looks for.
     */
    private String risk_pkg3;
    private String risk_pkg2;
    private String risk_pkg1;
    /**
     * withdraw_title, withdraw_title1 to withdraw_title3, and withdraw_title_tips1 and
     * withdraw_title_tips2 share a prefix but no logic; setting one of them leaves each of the
     * others as it was.
     */
    private String withdraw_title;
    private String feed_content;
    private String withdraw_title_tips2;
    private String wx_tips1;
    private String wx_tips2;
    private String withdraw_success;
    private String feed_title;
    private String mine_feedback;
    private String withdraw_title1;

    public String getWx_btn() {
        return wx_btn;
    }

    public void setWx_btn(String wx_btn) {
        this.wx_btn = wx_btn;
    }

    public String getBox_btn() {
        return box_btn;
    }

    public void setBox_btn(String box_btn) {
        this.box_btn = box_btn;
    }

    public String getWithdraw_subtitle() {
        return withdraw_subtitle;
    }

    public void setWithdraw_subtitle(String withdraw_subtitle) {
        this.withdraw_subtitle = withdraw_subtitle;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getWithdraw_success_btn() {
        return withdraw_success_btn;
    }

    public void setWithdraw_success_btn(String withdraw_success_btn) {
        this.withdraw_success_btn = withdraw_success_btn;
    }

    public String getWithdraw_label() {
        return withdraw_label;
    }

    public void setWithdraw_label(String withdraw_label) {
        this.withdraw_label = withdraw_label;
    }

    public String getWithdraw_btn2() {
        return withdraw_btn2;
    }

    public void setWithdraw_btn2(String withdraw_btn2) {
        this.withdraw_btn2 = withdraw_btn2;
    }

    public String getWithdraw_success_subtitle() {
        return withdraw_success_subtitle;
    }

    public void setWithdraw_success_subtitle(String withdraw_success_subtitle) {
        this.withdraw_success_subtitle = withdraw_success_subtitle;
    }

    public String getMine_withdraw() {
        return mine_withdraw;
    }

    public void setMine_withdraw(String mine_withdraw) {
        this.mine_withdraw = mine_withdraw;
    }

    public String getWithdraw_empty() {
        return withdraw_empty;
    }

    public void setWithdraw_empty(String withdraw_empty) {
        this.withdraw_empty = withdraw_empty;
    }

    public String getRisk_tips0() {
        return risk_tips0;
    }

    public void setRisk_tips0(String risk_tips0) {
        this.risk_tips0 = risk_tips0;
    }

    public String getRisk_tips1() {
        return risk_tips1;
    }

    public void setRisk_tips1(String risk_tips1) {
        this.risk_tips1 = risk_tips1;
    }

    public String getRisk_tips2() {
        return risk_tips2;
    }

    public void setRisk_tips2(String risk_tips2) {
        this.risk_tips2 = risk_tips2;
    }

    public String getRisk_tips3() {
        return risk_tips3;
    }

    public void setRisk_tips3(String risk_tips3) {
        this.risk_tips3 = risk_tips3;
    }

    public String getRisk_tips4() {
        return risk_tips4;
    }

    public void setRisk_tips4(String risk_tips4) {
        this.risk_tips4 = risk_tips4;
    }

    public String getRisk_tips5() {
        return risk_tips5;
    }

    public void setRisk_tips5(String risk_tips5) {
        this.risk_tips5 = risk_tips5;
    }

    public String getRisk_tips6() {
        return risk_tips6;
    }

    public void setRisk_tips6(String risk_tips6) {
        this.risk_tips6 = risk_tips6;
    }

    public String getRisk_tips7() {
        return risk_tips7;
    }

    public void setRisk_tips7(String risk_tips7) {
        this.risk_tips7 = risk_tips7;
    }

    public String getRisk_tips8() {
        return risk_tips8;
    }

    public void setRisk_tips8(String risk_tips8) {
        this.risk_tips8 = risk_tips8;
    }

    public String getRisk_tips9() {
        return risk_tips9;
    }

    public void setRisk_tips9(String risk_tips9) {
        this.risk_tips9 = risk_tips9;
    }

    public String getRisk_tips10() {
        return risk_tips10;
    }

    public void setRisk_tips10(String risk_tips10) {
        this.risk_tips10 = risk_tips10;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public void setRisk_tips(String risk_tips) {
        this.risk_tips = risk_tips;
    }

    public String getRisk_player_error2() {
        return risk_player_error2;
    }

    public void setRisk_player_error2(String risk_player_error2) {
        this.risk_player_error2 = risk_player_error2;
    }

    public String getRisk_player_error1() {
        return risk_player_error1;
    }

    public void setRisk_player_error1(String risk_player_error1) {
        this.risk_player_error1 = risk_player_error1;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getRisk_key() {
        return risk_key;
    }

    public void setRisk_key(String risk_key) {
        this.risk_key = risk_key;
    }

    public String getWx_error3() {
        return wx_error3;
    }

    public void setWx_error3(String wx_error3) {
        this.wx_error3 = wx_error3;
    }

    public String getWx_error4() {
        return wx_error4;
    }

    public void setWx_error4(String wx_error4) {
        this.wx_error4 = wx_error4;
    }

    public String getWx_error5() {
        return wx_error5;
    }

    public void setWx_error5(String wx_error5) {
        this.wx_error5 = wx_error5;
    }

    public String getWx_error6() {
        return wx_error6;
    }

    public void setWx_error6(String wx_error6) {
        this.wx_error6 = wx_error6;
    }

    public String getWx_error7() {
        return wx_error7;
    }

    public void setWx_error7(String wx_error7) {
        this.wx_error7 = wx_error7;
    }

    public String getWx_error8() {
        return wx_error8;
    }

    public void setWx_error8(String wx_error8) {
        this.wx_error8 = wx_error8;
    }

    public String getWx_error1() {
        return wx_error1;
    }

    public void setWx_error1(String wx_error1) {
        this.wx_error1 = wx_error1;
    }

    public String getWx_error2() {
        return wx_error2;
    }

    public void setWx_error2(String wx_error2) {
        this.wx_error2 = wx_error2;
    }

    public String getWithdraw_note_empty() {
        return withdraw_note_empty;
    }

    public void setWithdraw_note_empty(String withdraw_note_empty) {
        this.withdraw_note_empty = withdraw_note_empty;
    }

    public String getWithdraw_copy() {
        return withdraw_copy;
    }

    public void setWithdraw_copy(String withdraw_copy) {
        this.withdraw_copy = withdraw_copy;
    }

    public String getCoin_reward_loading() {
        return coin_reward_loading;
    }

    public void setCoin_reward_loading(String coin_reward_loading) {
        this.coin_reward_loading = coin_reward_loading;
    }

    public String getCoin_tag() {
        return coin_tag;
    }

    public void setCoin_tag(String coin_tag) {
        this.coin_tag = coin_tag;
    }

    public String getCoin_success_btn() {
        return coin_success_btn;
    }

    public void setCoin_success_btn(String coin_success_btn) {
        this.coin_success_btn = coin_success_btn;
    }

    public String getIcon_host() {
        return icon_host;
    }

    public void setIcon_host(String icon_host) {
        this.icon_host = icon_host;
    }

    public String getCoin_format() {
        return coin_format;
    }

    public void setCoin_format(String coin_format) {
        this.coin_format = coin_format;
    }

    public String getCoin_receive() {
        return coin_receive;
    }

    public void setCoin_receive(String coin_receive) {
        this.coin_receive = coin_receive;
    }

    public String getAd_context() {
        return ad_context;
    }

    public void setAd_context(String ad_context) {
        this.ad_context = ad_context;
    }

    public String getReward_player_error() {
        return reward_player_error;
    }

    public void setReward_player_error(String reward_player_error) {
        this.reward_player_error = reward_player_error;
    }

    public String getCoin_btn() {
        return coin_btn;
    }

    public void setCoin_btn(String coin_btn) {
        this.coin_btn = coin_btn;
    }

    /**
     * Hands back the very list object last stored, not a copy, so changes made through it are seen
     * by every other reader. To iterate while others may modify it, take a snapshot with new
     * ArrayList<>(getRisk_root()), noting that copying a null list throws NullPointerException.
     */
    public List<String> getRisk_root() {
        return risk_root;
    }

    /**
     * Stores the argument reference as-is, replacing the previous list rather than merging into
     * it, so the caller's list and this field stay the same object. If an unmodifiable list is
     * passed, later add or remove calls through getRisk_root throw UnsupportedOperationException.
     */
    public void setRisk_root(List<String> risk_root) {
        this.risk_root = risk_root;
    }

    public String getIcon_icon() {
        return icon_icon;
    }

    public void setIcon_icon(String icon_icon) {
        this.icon_icon = icon_icon;
    }

    public String getIcon_splash() {
        return icon_splash;
    }

    public void setIcon_splash(String icon_splash) {
        this.icon_splash = icon_splash;
    }

    public String getWithdraw_subtitle1() {
        return withdraw_subtitle1;
    }

    public void setWithdraw_subtitle1(String withdraw_subtitle1) {
        this.withdraw_subtitle1 = withdraw_subtitle1;
    }

    public String getWithdraw_btn_note() {
        return withdraw_btn_note;
    }

    public void setWithdraw_btn_note(String withdraw_btn_note) {
        this.withdraw_btn_note = withdraw_btn_note;
    }

    public String getCoin_error_play() {
        return coin_error_play;
    }

    public void setCoin_error_play(String coin_error_play) {
        this.coin_error_play = coin_error_play;
    }

    public String getAnswer_error() {
        return answer_error;
    }

    public void setAnswer_error(String answer_error) {
        this.answer_error = answer_error;
    }

    public String getAnswer_empty() {
        return answer_empty;
    }

    public void setAnswer_empty(String answer_empty) {
        this.answer_empty = answer_empty;
    }

    public String getWithdraw_subtitle2() {
        return withdraw_subtitle2;
    }

    public void setWithdraw_subtitle2(String withdraw_subtitle2) {
        this.withdraw_subtitle2 = withdraw_subtitle2;
    }

    public String getWithdraw_title_tips1() {
        return withdraw_title_tips1;
    }

    public void setWithdraw_title_tips1(String withdraw_title_tips1) {
        this.withdraw_title_tips1 = withdraw_title_tips1;
    }

    public String getWithdraw_title2() {
        return withdraw_title2;
    }

    public void setWithdraw_title2(String withdraw_title2) {
        this.withdraw_title2 = withdraw_title2;
    }

    public String getCoin_unit() {
        return coin_unit;
    }

    public void setCoin_unit(String coin_unit) {
        this.coin_unit = coin_unit;
    }

    public String getWithdraw_subtitle3() {
        return withdraw_subtitle3;
    }

    public void setWithdraw_subtitle3(String withdraw_subtitle3) {
        this.withdraw_subtitle3 = withdraw_subtitle3;
    }

    public String getWithdraw_title3() {
        return withdraw_title3;
    }

    public void setWithdraw_title3(String withdraw_title3) {
        this.withdraw_title3 = withdraw_title3;
    }

    public String getHost_wx() {
        return host_wx;
    }

    public void setHost_wx(String host_wx) {
        this.host_wx = host_wx;
    }

    public String getUpdate_event_cancel() {
        return update_event_cancel;
    }

    public void setUpdate_event_cancel(String update_event_cancel) {
        this.update_event_cancel = update_event_cancel;
    }

    public String getUpdate_btn() {
        return update_btn;
    }

    public void setUpdate_btn(String update_btn) {
        this.update_btn = update_btn;
    }

    public String getWithdraw_subtitle4() {
        return withdraw_subtitle4;
    }

    public void setWithdraw_subtitle4(String withdraw_subtitle4) {
        this.withdraw_subtitle4 = withdraw_subtitle4;
    }

    public String getLogin_tips2() {
        return login_tips2;
    }

    public void setLogin_tips2(String login_tips2) {
        this.login_tips2 = login_tips2;
    }

    public String getCoin_tips() {
        return coin_tips;
    }

    public void setCoin_tips(String coin_tips) {
        this.coin_tips = coin_tips;
    }

    public String getUpdate_status_error() {
        return update_status_error;
    }

    public void setUpdate_status_error(String update_status_error) {
        this.update_status_error = update_status_error;
    }

    public String getUpdate_status_install() {
        return update_status_install;
    }

    public void setUpdate_status_install(String update_status_install) {
        this.update_status_install = update_status_install;
    }

    public String getUpdate_status_open() {
        return update_status_open;
    }

    public void setUpdate_status_open(String update_status_open) {
        this.update_status_open = update_status_open;
    }

    public String getUpdate_event_click() {
        return update_event_click;
    }

    public void setUpdate_event_click(String update_event_click) {
        this.update_event_click = update_event_click;
    }

    public String getFeed_hint() {
        return feed_hint;
    }

    public void setFeed_hint(String feed_hint) {
        this.feed_hint = feed_hint;
    }

    public String getWx_title() {
        return wx_title;
    }

    public void setWx_title(String wx_title) {
        this.wx_title = wx_title;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getWithdraw_note_title() {
        return withdraw_note_title;
    }

    public void setWithdraw_note_title(String withdraw_note_title) {
        this.withdraw_note_title = withdraw_note_title;
    }

    public String getCoin_reward() {
        return coin_reward;
    }

    public void setCoin_reward(String coin_reward) {
        this.coin_reward = coin_reward;
    }

    public String getGroup_intent() {
        return group_intent;
    }

    public void setGroup_intent(String group_intent) {
        this.group_intent = group_intent;
    }

    public String getFeed_submit() {
        return feed_submit;
    }

    public void setFeed_submit(String feed_submit) {
        this.feed_submit = feed_submit;
    }

    public String getFeed_sub2() {
        return feed_sub2;
    }

    public void setFeed_sub2(String feed_sub2) {
        this.feed_sub2 = feed_sub2;
    }

    public String getFeed_sub1() {
        return feed_sub1;
    }

    public void setFeed_sub1(String feed_sub1) {
        this.feed_sub1 = feed_sub1;
    }

    public String getRisk_pkg3() {
        return risk_pkg3;
    }

    public void setRisk_pkg3(String risk_pkg3) {
        this.risk_pkg3 = risk_pkg3;
    }

    public String getRisk_pkg2() {
        return risk_pkg2;
    }

    public void setRisk_pkg2(String risk_pkg2) {
        this.risk_pkg2 = risk_pkg2;
    }

    public String getRisk_pkg1() {
        return risk_pkg1;
    }

    public void setRisk_pkg1(String risk_pkg1) {
        this.risk_pkg1 = risk_pkg1;
    }

    public String getWithdraw_title() {
        return withdraw_title;
    }

    public void setWithdraw_title(String withdraw_title) {
        this.withdraw_title = withdraw_title;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getWithdraw_title_tips2() {
        return withdraw_title_tips2;
    }

    public void setWithdraw_title_tips2(String withdraw_title_tips2) {
        this.withdraw_title_tips2 = withdraw_title_tips2;
    }

    public String getWx_tips1() {
        return wx_tips1;
    }

    public void setWx_tips1(String wx_tips1) {
        this.wx_tips1 = wx_tips1;
    }

    public String getWx_tips2() {
        return wx_tips2;
    }

    public void setWx_tips2(String wx_tips2) {
        this.wx_tips2 = wx_tips2;
    }

    public String getWithdraw_success() {
        return withdraw_success;
    }

    /**
     * Like every setter here it returns void rather than the instance, so calls cannot be chained;
     * filling several keys needs one statement per setter.
     */
    public void setWithdraw_success(String withdraw_success) {
        this.withdraw_success = withdraw_success;
    }

    public String getFeed_title() {
        return feed_title;
    }

    public void setFeed_title(String feed_title) {
        this.feed_title = feed_title;
    }

    public String getMine_feedback() {
        return mine_feedback;
    }

    public void setMine_feedback(String mine_feedback) {
        this.mine_feedback = mine_feedback;
    }

    public String getWithdraw_title1() {
        return withdraw_title1;
    }

    public void setWithdraw_title1(String withdraw_title1) {
        this.withdraw_title1 = withdraw_title1;
    }

    /**
     * getGroup_title and the three accessors after it read fields that are declared only at the
     * end of the class; this compiles because a field is in scope throughout its class body, not
     * just after its declaration.
     */
    public String getGroup_title() {
        return group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public String getGroup_btn1() {
        return group_btn1;
    }

    public void setGroup_btn1(String group_btn1) {
        this.group_btn1 = group_btn1;
    }

    public String getGroup_btn2() {
        return group_btn2;
    }

    public void setGroup_btn2(String group_btn2) {
        this.group_btn2 = group_btn2;
    }

    public String getGroup_title2() {
        return group_title2;
    }

    public void setGroup_title2(String group_title2) {
        this.group_title2 = group_title2;
    }

    /**
     * These last fields are initialized like every other field, to null when the object is
     * created, even though their declarations follow all the methods.
     */
    private String group_title;
    private String group_btn1;
    private String group_btn2;
    private String group_title2;
}
