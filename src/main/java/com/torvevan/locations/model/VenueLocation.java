/*
 * Holds a venue's address parts, coordinates and distance as plain fields. It implements
 * Serializable because VenueObject writes it whole with writeSerializable, so every field must
 * stay serializable.
 */
package com.torvevan.locations.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Where a venue is: its address parts, position and distance in metres from the search point.
 */
public class VenueLocation implements Serializable {

    @Expose
    private String address;
    @Expose
    private String crossStreet;
    @Expose
    private String city;
    @Expose
    private String state;
    @Expose
    private String postalCode;
    @Expose
    private String country;
    @Expose
    private String cc;
    /**
     * The getter returns this same array, so a caller's edits change this object.
     */
    @Expose
    private String[] formattedAddress;
    /**
     * Doubles here, while PostPreview keeps its coordinates as floats.
     */
    @Expose
    private double latitude;
    @Expose
    private double longitude;
    /**
     * An int, so only whole metres are held. It has no setter and stays 0 unless filled by
     * deserialization.
     */
    @Expose
    private int distance;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCrossStreet() {
        return crossStreet;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCc() {
        return cc;
    }

    public String[] getFormattedAddress() {
        return formattedAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }
}
