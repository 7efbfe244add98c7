/*
 * Stores an address record for Realm, Gson and Parceler as seven strings: cc, country, address,
 * cross street, city, postal code and state. Each public getter and setter passes through its
 * realmGet$ or realmSet$ counterpart, which reads or writes the field directly, so all access to a
 * value goes through that single pair.
 */
package com.torvevan.locations.model.realm;

import org.parceler.Parcel;

import unnamed.DirectionRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class Direction extends RealmObject implements DirectionRealmProxyInterface {

    /**
     * The order of these declarations does not decide the parcel layout. Direction$$Parcelable
     * fixes its own order, so a new field must be added to both its write and its read.
     */
    @Expose
    private String cc;
    @Expose
    private String country;
    @Expose
    private String address;
    @Expose
    private String crossStreet;
    @Expose
    private String city;
    @Expose
    private String postalCode;
    @Expose
    private String state;

    /**
     * Public and empty because Direction$$Parcelable.read creates instances with new Direction()
     * and fills them through the setters.
     */
    public Direction() {
    }

    /**
     * Getters return whatever was last set, including null; nothing here supplies defaults.
     */
    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getCc() {
        return realmGet$cc();
    }

    public void setCc(String cc) {
        realmSet$cc(cc);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getCrossStreet() {
        return realmGet$crossStreet();
    }

    public void setCrossStreet(String crossStreet) {
        realmSet$crossStreet(crossStreet);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getPostalCode() {
        return realmGet$postalCode();
    }

    public void setPostalCode(String postalCode) {
        realmSet$postalCode(postalCode);
    }

    /**
     * The public getters and setters above call these methods instead of touching the fields
     * themselves.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$cc() {
        return cc;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$crossStreet() {
        return crossStreet;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$cc(String cc) {
        this.cc = cc;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$crossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    @Override
    public void realmSet$postalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
}
