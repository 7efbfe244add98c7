/*
 * Builds an empty query element in the urn:xmpp:mam:1 namespace whose queryid attribute carries
 * the stored user id.
 */
package com.torvevan.xmpp.model;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * A {@link ExtensionElement} that represents a history package in XMPP.
 */
public class XMPPHistory implements ExtensionElement {
    private final String userId;
    /**
     * Kept for getMessagesCount only; toXML does not write it.
     */
    private final int messagesCount;

    public XMPPHistory(String queryId, int messagesCount) {
        this.userId = queryId;
        this.messagesCount = messagesCount;
    }


    public String getUserId() {
        return userId;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:mam:1";
    }

    @Override
    public String getElementName() {
        return "query";
    }

    @Override
    public CharSequence toXML() {
        // For user id 42 this gives <query xmlns='urn:xmpp:mam:1' queryid='42' ></query>, and a
        // null id is written as null.
        return "<" + getElementName()
                + " xmlns='" + getNamespace() + "'"
                + " queryid='" + TextUtils.htmlEncode(String.valueOf(userId)) + "'"
                + " ></" + getElementName() + ">";
    }
}
