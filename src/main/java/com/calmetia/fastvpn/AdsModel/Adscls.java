/*
 * Holds four text fields describing an app entry (its URL, name, icon and account name), each set
 * and read through plain getters and setters with no checks.
 */
package com.calmetia.fastvpn.AdsModel;

import java.io.Serializable;

/**
 * Serializable so an instance can be written out whole, since every field is a String.
 */
public class Adscls implements Serializable {
    private String Appurl;
    private String Appname;
    private String Appicon;
    private String Accountname;

    public String getAccountname() {
        return Accountname;
    }

    public void setAccountname(String app_ac) {
        this.Accountname = app_ac;
    }

    public String getAppurl() {
        return Appurl;
    }

    public void setAppurl(String app_url) {
        this.Appurl = app_url;
    }


    public String getAppname() {
        return Appname;
    }

    public void setAppname(String app_name) {
        this.Appname = app_name;
    }

    public String getAppicon() {
        return Appicon;
    }

    public void setAppicon(String app_icon) {
        this.Appicon = app_icon;
    }

}
