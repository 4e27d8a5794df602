/*
 * Stand-in for OnGetOaidListener of the Umeng analytics SDK.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
