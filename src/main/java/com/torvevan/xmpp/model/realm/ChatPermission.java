/*
 * Holds one permission value that is both stored in Realm and sent as a Smack extension element.
 * toXML renders it as a permission element whose value attribute is XML-escaped; the namespace is
 * returned by getNamespace but is not written into the XML. ALLOWED, DENIED and REQUEST are the
 * named candidate values, and @Parcel lets Parceler wrap the object through
 * ChatPermission$$Parcelable, which rebuilds it with the String constructor.
 */
package com.torvevan.xmpp.model.realm;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.parceler.Parcel;

import unnamed.ChatPermissionRealmInterface;
import io.realm.RealmObject;

@Parcel
public class ChatPermission extends RealmObject implements ExtensionElement, ChatPermissionRealmInterface {

    public static final String ALLOWED = "allowed";
    public static final String DENIED = "denied";
    public static final String REQUEST = "request";

    public static final String ELEMENT = "permission";
    private String value;

    /**
     * Leaves value null.
     */
    public ChatPermission() {
    }

    public ChatPermission(String value) {
        realmSet$value(value);
    }

    @Override
    public String getNamespace() {
        return "jabber:iq:user_permission";
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    /**
     * For value "denied" the output is <permission value='denied' ></permission>. A null value
     * makes escapeAttribute return null, and StringBuilder appends that as the text "null".
     */
    @Override
    public CharSequence toXML() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<").append(this.getElementName()).append(" value='").append(escapeAttribute(realmGet$value())).append("' ");

        buffer.append("></").append(this.getElementName()).append(">");
        return buffer;
    }

    /**
     * Replaces the five XML special characters, so a'b becomes a&apos;b. Null input returns null.
     */
    private static String escapeAttribute(String value) {
        if (value == null) {
            return null;
        }
        // The capacity is the input length because most characters are copied one-for-one; the
        // builder grows as entity replacements lengthen the output.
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
