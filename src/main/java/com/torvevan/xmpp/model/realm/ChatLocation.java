/*
 * A location record stored in Realm that serialises latitude, longitude and zoom as a self-closing
 * location element. primaryKey is stored and reachable through its accessors but never written to
 * the XML. Public accessors go through the realmGet$ and realmSet$ methods, and only those methods
 * touch the fields.
 */
package com.torvevan.xmpp.model.realm;

import org.jivesoftware.smack.packet.ExtensionElement;

import unnamed.ChatLocationRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A Realm database model that is also sent as an {@link ExtensionElement}.
 */
public class ChatLocation extends RealmObject implements ExtensionElement, ChatLocationRealmProxyInterface {
    private String primaryKey;
    private float latitude;
    private float longitude;
    private int zoom;

    /**
     * Realm needs this no-argument constructor; the coordinates and zoom then start at 0 and
     * primaryKey at null.
     */
    public ChatLocation() {
    }

    /**
     * Leaves primaryKey null until setPrimaryKey is called.
     */
    public ChatLocation(float latitude, float longitude, int zoom) {
        this.realmSet$latitude(latitude);
        this.realmSet$longitude(longitude);
        this.realmSet$zoom(zoom);
    }

    @Override
    public String getElementName() {
        return "location";
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public CharSequence toXML() {
        // Floats are concatenated with Float.toString, so latitude 1.5, longitude -2.25 and zoom
        // 10 give <location latitude='1.5' longitude='-2.25' zoom='10'/>, while a magnitude below
        // 0.001, such as 0.0001, is written as 1.0E-4.
        return "<" + getElementName() + " latitude='" + realmGet$latitude() + "'" + " longitude='" + realmGet$longitude() + "' zoom='" + realmGet$zoom() + "'" + "/>";
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public float getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(float latitude) {
        realmSet$latitude(latitude);
    }

    public float getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(float longitude) {
        realmSet$longitude(longitude);
    }

    public int getZoom() {
        return realmGet$zoom();
    }

    public void setZoom(int zoom) {
        realmSet$zoom(zoom);
    }

    @Override
    public float realmGet$latitude() { return this.latitude; }

    @Override
    public float realmGet$longitude() { return this.longitude; }

    @Override
    public String realmGet$primaryKey() { return this.primaryKey; }

    @Override
    public int realmGet$zoom() { return this.zoom; }

    @Override
    public void realmSet$latitude(float value) { this.latitude = value; }

    @Override
    public void realmSet$longitude(float value) { this.longitude = value; }

    @Override
    public void realmSet$primaryKey(String value) { this.primaryKey = value; }

    @Override
    public void realmSet$zoom(int value) { this.zoom = value; }
}
