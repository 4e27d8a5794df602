/*
 * Holds app update details: a version, a download address, a forced-update number, a log text and
 * a target package name. Two helpers derive answers from these fields.
 */
package com.sun.shu.bean;

import android.text.TextUtils;

import app.device.AppHelper;

public class Update {
   private String version;
   private String down_url;
   private int compel_update;
   private String update_log;
   private String to_package_name;


   public String getVersion() {
      return version;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public String getDown_url() {
      return down_url;
   }

   public void setDown_url(String apk) {
      this.down_url = apk;
   }

   public int getCompel_update() {
      return compel_update;
   }

   public void setCompel_update(int compel_update) {
      this.compel_update = compel_update;
   }

   public String getUpdate_log() {
      return update_log;
   }

   public void setUpdate_log(String update_log) {
      this.update_log = update_log;
   }

   public String getTo_package_name() {
      return to_package_name;
   }

   public void setTo_package_name(String to_package_name) {
      this.to_package_name = to_package_name;
   }

   /**
    * Any positive compel_update counts as forced. Zero or a negative value means optional, so 1
    * gives true and 0 gives false.
    */
   public boolean isCompelUpdate() {
      return getCompel_update() > 0;
   }

   /**
    * When to_package_name is null or empty, this falls back to the package name that AppHelper
    * reports for the running app.
    */
   public String getPackageName() {
      String name = getTo_package_name();
      if (!TextUtils.isEmpty(name)) return name;
      return AppHelper.getAppPackageName();
   }
}
