package com.ixtatia.companion.bluetooth.models;

/**
 * The GPXD part of a waypoint: category, address and phone, shown on the map.
 */
public class WptExtension {
    private final String category;
    private final GpxdAddress address;
    private final String phone;

    public WptExtension(String category, GpxdAddress address, String phone) {
        this.category = category;
        this.address = address;
        this.phone = phone;
    }

    public String getIconId() { return null; }
    public String getCategory() { return category; }
    public Activity getActivity() { return new Activity(); }
    public boolean getPresentation() { return true; }
    public GpxdAddress getAddress() { return address; }
    public String getPhone() { return phone; }

    /**
     * What is to be done at the waypoint; a destination carries none.
     */
    public static class Activity {
        public String getActive() { return null; }
        public String getLevel() { return null; }
        public String getUnit() { return null; }
        public String getValue() { return null; }
    }
}
