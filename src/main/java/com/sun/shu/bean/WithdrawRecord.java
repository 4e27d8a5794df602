/*
 * Wraps a list of WithdrawRecordItem entries with a plain getter and setter and no null handling.
 */
package com.sun.shu.bean;

import java.util.List;

public class WithdrawRecord {

    private List<WithdrawRecordItem> list;

    public List<WithdrawRecordItem> getList() {
        return list;
    }

    public void setList(List<WithdrawRecordItem> list) {
        this.list = list;
    }
}
