/*
 * Writes an accepted element carrying one packet id, while getNamespace reports urn:xmpp:receipts.
 */
package com.torvevan.xmpp.model;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

public class XMPPAccept implements ExtensionElement {
    private final String packetId;

    public XMPPAccept(String packetId){
        this.packetId = packetId;
    }
    @Override
    public String getElementName() {
        return "accepted";
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public CharSequence toXML() {
        // htmlEncode turns an apostrophe into &#39;, so the id can't end the single-quoted
        // attribute; a null id is written as the text null.
        return "<" + getElementName() + " id='" + TextUtils.htmlEncode(String.valueOf(packetId)) + "'/>";
    }

    public String getPacketId() {
        return packetId;
    }
}
