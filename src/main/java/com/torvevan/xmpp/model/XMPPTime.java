/*
 * Time request element whose XML is an empty time tag in the urn:xmpp:time namespace.
 */
package com.torvevan.xmpp.model;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * A {@link ExtensionElement} that represents a time request to the XMPP server.
 */
public class XMPPTime implements ExtensionElement {
    /**
     * Held for callers through getId and setId; toXML does not write it.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a fixed recipient address that does not depend on id.
     */
    public String getTo() {
        return "chat.example";
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:time";
    }

    @Override
    public String getElementName() {
        return "time";
    }

    @Override
    public CharSequence toXML() {
        return "<" + getElementName() + " xmlns='" + getNamespace() + "'>" + "</" + getElementName() + ">";
    }
}
