/*
 * Holds no fields, so it carries no user ID or other detail.
 */
package com.torvevan.eventbus.user;

public class EventUserBlocked {
}
