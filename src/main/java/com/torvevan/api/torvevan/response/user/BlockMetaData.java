package com.torvevan.api.torvevan.response.user;

import java.util.Calendar;

import unnamed.gy;
import unnamed.ha;

/**
 * Package-private with no accessors, so only this package can refer to it.
 */
class BlockMetaData {
    @gy
    @ha(a = "id")
    private String blockId;

    @gy
    @ha(a = "dateBlocked")
    private Calendar dateBlocked;
}
