/*
 * Carries one permission value and writes it as a self-closing permissions element.
 */
package com.torvevan.xmpp.model;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * A {@link ExtensionElement} that represents a permissions value in XMPP.
 */
public class XMPPPermissions implements ExtensionElement {
    private final String value;

    public XMPPPermissions(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public String getElementName() {
        return "permissions";
    }

    @Override
    public CharSequence toXML() {
        // The value is HTML-escaped inside apostrophes: value yes gives <permissions value='yes'
        // />, and null gives value='null'.
        return "<" + getElementName() + " value='" + TextUtils.htmlEncode(String.valueOf(value)) + "' />";
    }
}
