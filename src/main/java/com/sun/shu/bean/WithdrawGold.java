/*
 * Describes one withdrawal option: an amount, description and tip texts, several status strings
 * and a Service contact, all kept as strings. Two helpers turn the raw fields into booleans, so
 * callers need not compare strings themselves.
 */
package com.sun.shu.bean;

import android.text.TextUtils;

public class WithdrawGold {
    private String money;

    private String describe;

    private String incentive_video;

    private String status;

    private String sort;

    private String id;

    private String tips;

    private Service service_qq;

    private String intercept_status;

    private String audit_type;

    private String bind_phone;


    public String getAudit_type() {
        return audit_type;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getIncentive_video() {
        return incentive_video;
    }

    public String getIntercept_status() {
        return intercept_status;
    }

    public String getMoney() {
        return money;
    }

    public Service getService_qq() {
        return service_qq;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncentive_video(String incentive_video) {
        this.incentive_video = incentive_video;
    }

    public void setIntercept_status(String intercept_status) {
        this.intercept_status = intercept_status;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setService_qq(Service service_qq) {
        this.service_qq = service_qq;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Only the exact string "1" enables the option; null, "0", " 1" or any other text gives false.
     * Calling equals on the literal means a null status needs no separate check.
     */
    public boolean isPossible() {
        return "1".equals(getStatus());
    }

    /**
     * Returns true only when a Service entry exists and its key is non-empty. The null check must
     * come first because getKey is then called on that same object. For example, a Service with an
     * empty key still gives false.
     */
    public boolean isServicePossible() {
        return getService_qq() != null
                && !TextUtils.isEmpty(getService_qq().getKey());
    }
}
