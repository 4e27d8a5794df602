/*
 * Groups the data for a withdrawal screen: title, account and account name, condition text,
 * limits, tips, a Service contact, and the list of WithdrawGold options in normal. It has only
 * accessors, so the list is stored and returned by reference, with no copying and no null
 * handling.
 */
package com.sun.shu.bean;

import java.util.List;

public class WithdrawIndex {
    private String withdraw_title;

    private String withdraw_account;

    private String account_name;

    private String conditions_txt;

    /**
     * Both limits are kept as strings, so any numeric comparison needs parsing by the caller,
     * which must cope with null or non-numeric text.
     */
    private String limit_coin;


    private String limit_amount;

    private String tips;
    private Service service_qq;

    /**
     * This stays null until it is set, so callers must check before iterating. Changes made
     * through the returned list also change this object's list.
     */
    private List<WithdrawGold> normal;

    public String getAccount_name() {
        return account_name;
    }

    public String getConditions_txt() {
        return conditions_txt;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public String getLimit_coin() {
        return limit_coin;
    }

    public List<WithdrawGold> getNormal() {
        return normal;
    }

    public Service getService_qq() {
        return service_qq;
    }

    public String getTips() {
        return tips;
    }

    public String getWithdraw_account() {
        return withdraw_account;
    }

    public String getWithdraw_title() {
        return withdraw_title;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setConditions_txt(String conditions_txt) {
        this.conditions_txt = conditions_txt;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public void setLimit_coin(String limit_coin) {
        this.limit_coin = limit_coin;
    }

    public void setNormal(List<WithdrawGold> normal) {
        this.normal = normal;
    }

    public void setService_qq(Service service_qq) {
        this.service_qq = service_qq;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWithdraw_account(String withdraw_account) {
        this.withdraw_account = withdraw_account;
    }

    public void setWithdraw_title(String withdraw_title) {
        this.withdraw_title = withdraw_title;
    }
}
