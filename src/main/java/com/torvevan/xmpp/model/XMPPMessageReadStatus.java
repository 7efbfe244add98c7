/*
 * Read receipt holding a packet id and a timestamp string, written as a self-closing read element
 * with an explicit urn:xmpp:receipts xmlns. XMPPService builds it from the message id and the
 * formatted read time.
 */
package com.torvevan.xmpp.model;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

public class XMPPMessageReadStatus implements ExtensionElement {
    /**
     * Both fields can be changed through setters, and toXML reads them at call time, so a change
     * after construction shows up in the next serialisation.
     */
    private String packetId;
    private String timestamp;

    public XMPPMessageReadStatus(String packetId, String timestamp){
        this.packetId = packetId;
        this.timestamp = timestamp;
    }

    @Override
    public String getElementName() {
        return "read";
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public CharSequence toXML() {
        // Both values are HTML-escaped, so an id of a&b is written as id='a&amp;b'. A null value
        // becomes the text null.
        return "<" + getElementName() + " xmlns='" + getNamespace() + "'"
                + " id='" + TextUtils.htmlEncode(String.valueOf(packetId)) + "'"
                + " timestamp='" + TextUtils.htmlEncode(String.valueOf(timestamp)) + "'/>";
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
