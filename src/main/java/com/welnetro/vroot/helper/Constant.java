package com.welnetro.vroot.helper;

// keys of the user's saved data
public class Constant {
    public static final String USERID = "USERID";
    public static final String EMAIL = "EMAIL";
    public static final String USERNAME = "USERNAME";
    public static final String PHONE = "PHONE";
    public static final String IMGPROFILE = "IMGPROFILE";
    public static final String LOGINSTATUS = "LOGINSTATUS";
    public static final String POINTS = "POINTS";
}
