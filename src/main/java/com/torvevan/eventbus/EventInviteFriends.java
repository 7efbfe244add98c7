package com.torvevan.eventbus;

/**
 * inviteing other users
 */
public class EventInviteFriends {
}
