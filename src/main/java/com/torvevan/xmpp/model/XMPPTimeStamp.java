/*
 * Carries one timestamp string and writes it as the value attribute of a timestamp element.
 */
package com.torvevan.xmpp.model;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * A {@link ExtensionElement} that represent timestamp package for a SmackPackage with XMPP Server.
 */

public class XMPPTimeStamp implements ExtensionElement {

    private String timestamp;

    public XMPPTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public String getElementName() {
        return "timestamp";
    }

    @Override
    public CharSequence toXML() {
        // Reads through getTimestamp at call time, so setTimestamp after construction changes the
        // output: 10:30 gives <timestamp value='10:30'></timestamp>, and a null timestamp becomes
        // value='null'.
        return "<" + getElementName() + " value='" + TextUtils.htmlEncode(String.valueOf(getTimestamp())) + "'>" + "</" + getElementName() + ">";
    }
}
