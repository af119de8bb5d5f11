/*
 * Binds one head unit identifier and answers reads about that unit from the shared
 * VehicleDatabase. The singleton is fetched again on each call, so reads still work after close()
 * has released the connection.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * Reads the stored data of one paired head unit.
 */
public class VehicleDataManager {
    private final String huIdentifier;

    private VehicleDataManager(String huIdentifier) {
        this.huIdentifier = huIdentifier;
    }

    public static VehicleDataManager withHuId(String huIdentifier) {
        return new VehicleDataManager(huIdentifier);
    }

    /** Releases the database until the next read. */
    public static void close() {
        VehicleDatabase database = VehicleDatabase.getInstance(LibFramework.getAppContext());
        // getInstance returns null only when no instance exists yet and no app context is set; in
        // that case there is nothing to close.
        if (database != null) {
            database.close();
        }
    }

    private VehicleDatabase database() {
        return VehicleDatabase.getInstance(LibFramework.getAppContext());
    }

    public String getVehicleHuLangInfo() {
        return database().getHuLangInfo(huIdentifier);
    }

    public String getVehicleTelematics() {
        return database().getTelematics(huIdentifier);
    }

    /**
     * Returns null when no stored row has this identifier.
     */
    public VehicleModel getBasicInfoConnectedVehicle() {
        return database().getVehicle(huIdentifier);
    }
}
