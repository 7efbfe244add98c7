package com.torvevan.notifications.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * A page of notifications, with the total and the count not yet seen.
 */
public class NotificationItemsResponse {

    @Expose
    private int total;

    @Expose
    private int newNotificationsCount;

    @Expose
    private ArrayList<NotificationItem> notificationItems;

    public int getTotal() {
        return total;
    }

    public int getNewNotificationsCount() {
        return newNotificationsCount;
    }

    public ArrayList<NotificationItem> getNotificationItems() {
        return notificationItems;
    }
}
