/*
 * Immutable address of one GPXD waypoint, set once through the constructor and then read through
 * getters.
 */
package com.ixtatia.companion.bluetooth.models;

/**
 * The address of a GPXD waypoint.
 */
public class GpxdAddress {
    private final String iso;
    private final String country;
    private final String state;
    private final String city;
    private final String street;
    private final String houseNo;
    private final String zip;

    /**
     * Takes seven Strings in a fixed order, ISO code first and house number before zip. Arguments
     * given out of order compile but land in the wrong fields.
     */
    public GpxdAddress(String iso, String country, String state, String city, String street, String houseNo, String zip) {
        this.iso = iso;
        this.country = country;
        this.state = state;
        this.city = city;
        this.street = street;
        this.houseNo = houseNo;
        this.zip = zip;
    }

    public String getIso() { return iso; }
    public String getCountry() { return country; }
    public String getState() { return state; }
    public String getCity() { return city; }
    public String getCityCenter() { return null; }
    public String getStreet() { return street; }
    public String getStreet2() { return null; }
    public String getHouseNo() { return houseNo; }
    public String getZip() { return zip; }
}
