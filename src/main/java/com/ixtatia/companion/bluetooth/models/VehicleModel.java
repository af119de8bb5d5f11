/*
 * Holds the self-description a head unit gives: identifier, version, car line, telematics code
 * name, screen size, line, body style and VIN. It is Serializable and never changed after
 * construction, so it can be stored or passed between components whole.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

import java.io.Serializable;

/**
 * A head unit that the phone paired with, as it described itself.
 */
public class VehicleModel implements Serializable {
    private final String huIdentifier;
    private final String version;
    private final String carLine;
    /**
     * Kept as raw text; getTelematics resolves it into the enum.
     */
    private final String telematicsCodeName;
    /**
     * The screen size as reported, with no conversion.
     */
    private final float screenSize;
    private final String vLine;
    private final String bstyle;
    private final String vin;

    public VehicleModel(String huIdentifier, String version, String carLine, String telematicsCodeName, float screenSize,
                        String vLine, String bstyle, String vin) {
        this.huIdentifier = huIdentifier;
        this.version = version;
        this.carLine = carLine;
        this.telematicsCodeName = telematicsCodeName;
        this.screenSize = screenSize;
        this.vLine = vLine;
        this.bstyle = bstyle;
        this.vin = vin;
    }

    public String getHuIdentifier() { return huIdentifier; }
    public String getVersion() { return version; }
    public String getCarLine() { return carLine; }
    public String getTelematicsCodeName() { return telematicsCodeName; }
    /**
     * Looks the code name up again on every call, so the result follows whatever
     * MbEnums.Telematics.getByCodeName returns for this text.
     */
    public MbEnums.Telematics getTelematics() { return MbEnums.Telematics.getByCodeName(telematicsCodeName); }
    public float getScreenSize() { return screenSize; }
    public String getVLine() { return vLine; }
    public String getBstyle() { return bstyle; }
    public String getVin() { return vin; }

    @Override
    public String toString() {
        // Shows only the identifier, telematics code name and VIN, so two models that differ in
        // other fields can print the same.
        return "VehicleModel(" + huIdentifier + ", " + telematicsCodeName + ", " + vin + ")";
    }
}
