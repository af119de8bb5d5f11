/*
 * Reads a GPXD waypoint message in a single pass over all its elements. It keeps the position, the
 * name, and the Address and Eta elements it finds. The getters then read attributes from those
 * kept elements, and return null when one was never found.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.LatLng;

/**
 * Reads a GPXD destination: the waypoint position and name, its gpxd:Address and its gpxd:Eta
 * (Time, Unit, Value of the distance left).
 */
public class LocationMessageParser {
    private LatLng location;
    private String locationName;
    /**
     * Kept whole, so each address getter reads its own attribute from it later.
     */
    private MessageElements.Element address;
    private MessageElements.Element eta;

    public LocationMessageParser(String message) {
        for (MessageElements.Element element : MessageElements.parse(message)) {
            // Matches both "wpt" and a prefixed name such as "gpx:wpt", but only when both
            // coordinates are present. When there are several waypoints, the last one wins.
            if (element.name.endsWith("wpt") && element.get("lat") != null && element.get("lon") != null) {
                location = new LatLng(Double.parseDouble(element.get("lat")), Double.parseDouble(element.get("lon")));
            } else if (element.name.equals("gpx:name") || element.name.equals("name")) {
                // Any name element counts, wherever it sits, so a later name overwrites an earlier
                // one. The text is trimmed of the whitespace around it.
                locationName = element.text.toString().trim();
            } else if (element.name.equals("gpxd:Address")) {
                address = element;
            } else if (element.name.equals("gpxd:Eta")) {
                eta = element;
            }
        }
    }

    /**
     * Null-tolerant, so every getter below returns null when its element was missing.
     */
    private static String attribute(MessageElements.Element element, String name) {
        return element == null ? null : element.get(name);
    }

    public LatLng getLocationLatLng() { return location; }
    public String getLocationName() { return locationName; }
    public String getCity() { return attribute(address, "City"); }
    public String getCountry() { return attribute(address, "Country"); }
    public String getHouseNo() { return attribute(address, "HouseNo"); }
    public String getState() { return attribute(address, "State"); }
    public String getStreet() { return attribute(address, "Street"); }
    /**
     * The attribute name is upper-case "ZIP", unlike the mixed case of the others.
     */
    public String getZip() { return attribute(address, "ZIP"); }
    public String getIso() { return attribute(address, "ISO"); }
    public String getTime() { return attribute(eta, "Time"); }
    public String getUnit() { return attribute(eta, "Unit"); }
    public String getValue() { return attribute(eta, "Value"); }
}
