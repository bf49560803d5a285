package com.welnetro.vroot.model;

// an app that the user can install to earn its points, as view_apps.php sends it
public class InstallModel {
    public String app_id;
    public String app_name;
    public String app_point;
    public String app_link;
}
