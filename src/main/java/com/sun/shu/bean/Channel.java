package com.sun.shu.bean;

/**
 * The distribution channel, read from the manifest's app_channel meta-data.
 */
public class Channel {
    private String name;

    public String getName() {
        return name;
    }

    /**
     * No check here; a null or empty name is stored as given.
     */
    public void setName(String name) {
        this.name = name;
    }
}
