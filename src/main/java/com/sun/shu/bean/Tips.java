/*
 * Holds one text value, null until setActivity_txt stores it for getActivity_txt.
 */
package com.sun.shu.bean;

public class Tips {
    private String activity_txt;

    public String getActivity_txt() {
        return activity_txt;
    }

    public void setActivity_txt(String activity_txt) {
        this.activity_txt = activity_txt;
    }
}
