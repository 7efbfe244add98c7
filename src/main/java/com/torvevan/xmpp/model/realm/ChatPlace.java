/*
 * Stores a shared place as a Realm object and also sends it as a Smack extension element. The
 * constructor fills every field except messageId, which is set separately. toXML copies the id,
 * name, coordinates and address into a new Place, turns that into JSON with PlaceConverter,
 * escapes the JSON, and writes it as the info attribute of a self-closing place element.
 */
package com.torvevan.xmpp.model.realm;

import com.torvevan.locations.model.realm.Place;
import com.torvevan.utils.realm.RealmFloat;

import org.jivesoftware.smack.packet.ExtensionElement;

import unnamed.ChatPlaceRealmProxyInterface;
import unnamed.PlaceConverter;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatPlace extends RealmObject implements ExtensionElement, ChatPlaceRealmProxyInterface {

    /**
     * Not set by the five-argument constructor and not included in the XML.
     */
    private String messageId;
    private String placeId;
    private String placeName;
    /**
     * Both coordinates are floats; getJSONInfo wraps them in RealmFloat objects.
     */
    private float latitude;
    private float longitude;
    private String address;

    public ChatPlace() {
    }

    public ChatPlace(String placeId, String placeName, float latitude, float longitude, String address) {
        realmSet$placeId(placeId);
        realmSet$placeName(placeName);
        realmSet$latitude(latitude);
        realmSet$longitude(longitude);
        realmSet$address(address);
    }

    @Override
    public String getElementName() {
        return "place";
    }

    @Override
    public String getNamespace() {
        return "jabber:client";
    }

    @Override
    public CharSequence toXML() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<").append(getElementName());

        // The whole place is sent as JSON inside one single-quoted attribute. JSON's double quotes
        // are escaped, so "id" becomes &quot;id&quot;.
        buffer.append(" info='").append(escapeAttribute(getJSONInfo())).append("'");

        // Only the info attribute is written, so the element has no child content.
        buffer.append("/>");
        return buffer;
    }

    /**
     * Because the attribute is single-quoted, a quote in a place name or address such as "Joe's"
     * must come out as "Joe&apos;s" to keep the attribute intact.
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

    /**
     * Builds a fresh, unstored Place on each call and converts it to JSON.
     */
    private String getJSONInfo() {
        Place place = new Place();
        place.setId(getPlaceId());
        place.setName(getPlaceName());

        // The coordinates go in as latitude first, then longitude. For latitude 52.5 and longitude
        // 13.4 the list is [52.5, 13.4], so anyone reading the JSON must expect that order.
        RealmList<RealmFloat> locationList = new RealmList<>();
        locationList.add(new RealmFloat(getLatitude()));
        locationList.add(new RealmFloat(getLongitude()));
        place.setLocation(locationList);

        place.setAddress(getAddress());

        return PlaceConverter.toJson(place);
    }

    public String getMessageId() {
        return realmGet$messageId();
    }

    public void setMessageId(String messageId) {
        realmSet$messageId(messageId);
    }

    public String getPlaceId() {
        return realmGet$placeId();
    }

    public void setPlaceId(String placeId) {
        realmSet$placeId(placeId);
    }

    public String getPlaceName() {
        return realmGet$placeName();
    }

    public void setPlaceName(String placeName) {
        realmSet$placeName(placeName);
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

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public float realmGet$latitude() {
        return latitude;
    }

    @Override
    public float realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$placeId() {
        return placeId;
    }

    @Override
    public String realmGet$placeName() {
        return placeName;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void realmSet$placeId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void realmSet$placeName(String placeName) {
        this.placeName = placeName;
    }
}
