package com.torvevan.api.torvevan.response.user;

/**
 * The answer of UsersService.areUsersOnline; no caller reads it yet.
 */
public class OnlineUsersResponse {
}
