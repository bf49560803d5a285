package com.welnetro.vroot.model;

// a notification, as view_notification.php sends it
public class NotificationModel {
    public String title;
    public String message;
}
