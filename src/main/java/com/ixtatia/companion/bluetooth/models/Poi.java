/*
 * Describes one destination for the head unit and turns it into the forms that are sent. The
 * Builder fills a single Poi. getDestinationDetails wraps the position, name, category, address
 * and phone in a GpxWpt. getImageAsString encodes the optional bitmap on its own as Base64 text.
 */
package com.ixtatia.companion.bluetooth.models;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.framework.LibUtils;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;

import java.io.ByteArrayOutputStream;

/**
 * A destination to send to the head unit, with its address, phone and an optional image. The image is
 * kept apart when a POI waits to be sent (getImageAsString).
 */
public class Poi {
    private LatLng destination;
    private String destinationName;
    private String category;
    private String street;
    private String houseNo;
    private String zip;
    private String city;
    private String state;
    private String country;
    private String countryIsoCode;
    private String phone;
    /**
     * With serialize and deserialize both false, a Gson instance that honours Expose annotations
     * skips the bitmap in both directions, so the image only travels as the text from
     * getImageAsString.
     */
    @Expose(serialize = false, deserialize = false)
    private Bitmap image;
    private int imageQuality;
    /**
     * Null means PNG, which getImageAsString uses in its place.
     */
    private Bitmap.CompressFormat compressFormat;

    public LatLng getDestination() { return destination; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
    public int getImageQuality() { return imageQuality; }
    public Bitmap.CompressFormat getCompressFormat() { return compressFormat; }

    /** The image in the format and quality of the POI (PNG when no format is set), as Base64 text; null without an image. */
    public String getImageAsString() {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // When the Builder never set a format, PNG is used; Android ignores the quality for PNG,
        // so an unset imageQuality of 0 only matters for lossy formats such as JPEG.
        Bitmap.CompressFormat format = compressFormat != null ? compressFormat : Bitmap.CompressFormat.PNG;
        image.compress(format, imageQuality, bytes);
        // Base64.DEFAULT breaks the output into lines, so the text can hold newlines.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /**
     * destination must be set; a Builder given null fails here when latitude is read. Coordinates
     * become plain decimal text, for example 48.1 gives "48.1". The address arguments go in the
     * order ISO code, country, state, city, street, house number, zip.
     */
    public GpxWpt getDestinationDetails() {
        return new GpxWpt(String.valueOf(destination.latitude), String.valueOf(destination.longitude),
                LibUtils.getAppDisplayName(), MbConnectionManager.getInstance().getDeviceName(), destinationName,
                new WptExtension(category, new GpxdAddress(countryIsoCode, country, state, city, street, houseNo, zip), phone));
    }

    /**
     * Every setter writes straight into one Poi, and build returns that same instance each time,
     * so calls made after build still change a Poi that was already returned.
     */
    public static class Builder {
        private final Poi poi = new Poi();

        public Builder(LatLng destination) {
            poi.destination = destination;
        }

        public Builder category(String category) { poi.category = category; return this; }
        public Builder street(String street) { poi.street = street; return this; }
        public Builder houseNo(String houseNo) { poi.houseNo = houseNo; return this; }
        public Builder zip(String zip) { poi.zip = zip; return this; }
        public Builder city(String city) { poi.city = city; return this; }
        public Builder state(String state) { poi.state = state; return this; }
        public Builder country(String country) { poi.country = country; return this; }
        public Builder countryIsoCode(String countryIsoCode) { poi.countryIsoCode = countryIsoCode; return this; }
        public Builder destinationName(String destinationName) { poi.destinationName = destinationName; return this; }
        public Builder phone(String phone) { poi.phone = phone; return this; }
        public Builder image(Bitmap image) { poi.image = image; return this; }
        public Builder imageQuality(int imageQuality) { poi.imageQuality = imageQuality; return this; }
        public Builder imageCompressFormat(Bitmap.CompressFormat format) { poi.compressFormat = format; return this; }

        public Poi build() {
            return poi;
        }
    }
}
