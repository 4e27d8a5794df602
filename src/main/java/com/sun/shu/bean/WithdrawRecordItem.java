/*
 * Represents one row of a withdrawal record list built on BaseItem. A row is either a group header
 * that carries only a title, or a record with amount, status, date, account and ids. The
 * two-argument constructor builds header rows; the empty constructor builds records that are then
 * filled through setters. showLine starts true, and isHeader overrides the base class by reading
 * the local flag.
 */
package com.sun.shu.bean;

import app.adapter.base.BaseItem;

public class WithdrawRecordItem extends BaseItem {
    private String amount;

    private String status;

    private String date;

    private String account;

    private String group;

    private String id;

    private String is_vip_service;


    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    private boolean showLine = true;


    /**
     * The group argument is stored as header, not in the group field, so getGroup stays null for
     * rows made this way.
     */
    public WithdrawRecordItem(boolean isHeader, String group) {
        this.isHeader = isHeader;
        this.header = group;
    }

    public WithdrawRecordItem() {
    }

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getGroup() {
        return group;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public String getIs_vip_service() {
        return is_vip_service;
    }

    public String getStatus() {
        return status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_vip_service(String is_vip_service) {
        this.is_vip_service = is_vip_service;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 分组用的字段
     */
    private String header;//分组标题
    private boolean isHeader;

    /**
     * Only the exact string "2" counts as passed; null or any other status gives false.
     */
    public boolean isPass() {
        return "2".equals(getStatus());
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
