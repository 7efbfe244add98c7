package com.torvevan.xmpp.model;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * Asks whether the user may send media to userId; sent as an IQ get, answered by an
 * AccessRequestIq.
 */
public class XMPPAttachmentsAllowedCheck implements ExtensionElement {
    private final String userId;

    public XMPPAttachmentsAllowedCheck(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String getNamespace() {
        return "jabber:iq:chat_media";
    }

    @Override
    public String getElementName() {
        return "query";
    }

    @Override
    public CharSequence toXML() {
        return "<" + getElementName() + " xmlns='" + getNamespace() + "' user='"
                + TextUtils.htmlEncode(String.valueOf(userId)) + "'/>";
    }
}
