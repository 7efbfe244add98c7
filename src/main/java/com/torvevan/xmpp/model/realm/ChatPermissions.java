/*
 * Holds a permissions value that is both stored in Realm and sent as a Smack extension element.
 * toXML writes a self-closing permissions element with the value escaped in a single-quoted
 * attribute, and the namespace from getNamespace does not appear in that XML. Unlike
 * ChatPermission, this class has no Parceler annotation.
 */
package com.torvevan.xmpp.model.realm;

import org.jivesoftware.smack.packet.ExtensionElement;

import unnamed.ChatPermissionsRealmInterface;
import io.realm.RealmObject;

public class ChatPermissions extends RealmObject implements ExtensionElement, ChatPermissionsRealmInterface {

    private String value;

    public ChatPermissions() {
    }

    public ChatPermissions(String value) {
        realmSet$value(value);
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
        StringBuilder buffer = new StringBuilder();
        // For value "a&b" the output is <permissions value='a&amp;b' />. A null value appears as
        // the text "null".
        buffer.append("<").append(this.getElementName()).append(" value='").append(escapeAttribute(realmGet$value())).append("' />");
        return buffer;
    }

    /**
     * This is the same five-character escaping as in ChatPermission: "a<b" becomes "a&lt;b", and
     * null input returns null.
     */
    private static String escapeAttribute(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '\'': out.append("&apos;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    public String getValue() {
        return realmGet$value();
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
