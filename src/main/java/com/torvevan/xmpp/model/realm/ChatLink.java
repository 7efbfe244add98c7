/*
 * A link record stored in Realm that also serialises itself as an item element, the child that
 * XMPPLinks wraps in a links element. Location, length and URL go into the XML, while messageId is
 * kept only in the stored record. Accessors go through the realmGet$ and realmSet$ methods, and
 * only those methods read and write the fields.
 */
package com.torvevan.xmpp.model.realm;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;

import unnamed.ChatLinkRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A Realm database model that is also sent as an {@link ExtensionElement}.
 */
public class ChatLink extends RealmObject implements ExtensionElement, ChatLinkRealmProxyInterface {
    /**
     * Public and returned by getElementName, so the element name and this constant can't differ.
     */
    public static final String NAME = "item";

    private static final String NAMESPACE = "jabber:client";

    private String url;
    /**
     * Both ints are written unescaped as decimal numbers with no range check; location -1, for
     * example, becomes location='-1'.
     */
    private int location;
    private int length;
    private String messageId;

    /**
     * Realm needs a public no-argument constructor to create instances; the fields then hold their
     * defaults, 0 and null.
     */
    public ChatLink() {
    }

    /**
     * Sets fields through the realmSet$ methods, as the setters do; messageId stays null until
     * setMessageId is called.
     */
    public ChatLink(int location, int length, String url) {
        this.realmSet$location(location);
        this.realmSet$length(length);
        this.realmSet$url(url);
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return NAME;
    }

    @Override
    public CharSequence toXML() {
        // Location and length are ints and need no escaping, while the URL is HTML-escaped. For
        // example, location 3, length 5 and url a&b give <item location='3' length='5'
        // url='a&amp;b'></item>. messageId is not written.
        return "<" + getElementName() + " location='" + getLocation() + "'" + " length='" + getLength() + "' url='" + TextUtils.htmlEncode(String.valueOf(getUrl())) + "'></" + getElementName() + ">";
    }

    public int getLocation() {
        return realmGet$location();
    }

    public void setLocation(int location) {
        realmSet$location(location);
    }

    public int getLength() {
        return realmGet$length();
    }

    public void setLength(int length) {
        realmSet$length(length);
    }

    public String getUrl() {
        return realmGet$url();
    }

    /**
     * The parameter is stored as the URL and is HTML-escaped only when toXML writes it.
     */
    public void setUrl(String link) {
        realmSet$url(link);
    }

    public String getMessageId() {
        return realmGet$messageId();
    }

    public void setMessageId(String messageId) {
        realmSet$messageId(messageId);
    }

    // PROXY METHODS FOR REALM DATABASE

    @Override
    public int realmGet$length() {
        return this.length;
    }

    @Override
    public int realmGet$location() {
        return this.location;
    }

    @Override
    public String realmGet$messageId() {
        return this.messageId;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$length(int value) {
        this.length = value;
    }

    @Override
    public void realmSet$location(int value) {
        this.location = value;
    }

    @Override
    public void realmSet$messageId(String value) {
        this.messageId = value;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
