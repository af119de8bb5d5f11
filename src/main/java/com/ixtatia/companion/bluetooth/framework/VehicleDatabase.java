/*
 * Stores paired head units in a vehicles table keyed by head unit identifier, and POIs waiting to
 * be sent in a second table keyed by type, through one app-wide SQLiteOpenHelper. Most accessors
 * go through the private get and set helpers, which read or write one column of the rows matched
 * on either the identifier or the VIN. A null key makes get return null and set do nothing. Only
 * addVehicle and savePoi create rows; the column setters change rows that already exist, and a key
 * with no row is ignored without an error.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * The head units that the phone paired with, by head unit identifier: their data, PIN, whether the
 * user enabled them and the latest vehicle data they sent; and the POIs waiting to be sent to them.
 */
public class VehicleDatabase extends SQLiteOpenHelper {
    private static final String VEHICLES = "vehicles";
    private static final String PENDING_POIS = "pending_pois";
    private static final String HU_IDENTIFIER = "hu_identifier";
    private static final String VIN = "vin";
    /**
     * One helper is shared by the whole process; getInstance creates it lazily under the class
     * lock.
     */
    private static VehicleDatabase instance;

    private VehicleDatabase(Context context) {
        super(context, "mb_bluetooth_vehicles.db", null, 1);
    }

    public static synchronized VehicleDatabase getInstance(Context context) {
        // The helper keeps the application context, not the caller's, so it does not hold on to an
        // activity. If no instance exists yet and the context is null, null is returned.
        if (instance == null && context != null) {
            instance = new VehicleDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, including the screen size; getVehicle parses the screen size back
        // into a float.
        db.execSQL("CREATE TABLE " + VEHICLES + " (" + HU_IDENTIFIER + " TEXT PRIMARY KEY, version TEXT, carline TEXT,"
                + " telematics TEXT, screen_size TEXT, vline TEXT, bstyle TEXT, " + VIN + " TEXT, vehicle_key TEXT,"
                + " pin TEXT, enabled_status TEXT, vehicle_status TEXT, fuel_tank_info TEXT, tire_pressure_info TEXT,"
                + " odometer_info TEXT, maintenance_info TEXT, range_info TEXT, temp_speed_info TEXT, hybrid_info TEXT,"
                + " trip_comp_info TEXT, hu_lang_info TEXT, country_info TEXT)");
        // type is the primary key, so the table holds at most one pending POI per type.
        db.execSQL("CREATE TABLE " + PENDING_POIS + " (type TEXT PRIMARY KEY, poi TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds or replaces a paired head unit; the user has not decided about it yet. */
    public void addVehicle(String huIdentifier, String version, String carLine, String telematics, String screenSize,
                           String vLine, String bstyle, String vin, String vehicleKey) {
        ContentValues values = new ContentValues();
        values.put(HU_IDENTIFIER, huIdentifier);
        values.put("version", version);
        values.put("carline", carLine);
        values.put("telematics", telematics);
        values.put("screen_size", screenSize);
        values.put("vline", vLine);
        values.put("bstyle", bstyle);
        // vin and vehicle_key are put only when they are given, so an update that passes null
        // keeps the stored VIN or key.
        if (vin != null) values.put(VIN, vin);
        if (vehicleKey != null) values.put("vehicle_key", vehicleKey);
        // Update first and insert only when no row matched. Calling again for the same identifier
        // then replaces the fields instead of failing on the primary key.
        if (update(HU_IDENTIFIER, huIdentifier, values) == 0) {
            getWritableDatabase().insert(VEHICLES, null, values);
        }
    }

    /** Keeps a head unit that the user declined, so that it is not paired again. */
    public void addDeclinedVehicle(VehicleModel vehicle, String pin) {
        // A null vehicle key is passed, so an existing row keeps its key; the screen size is
        // stored as its String.valueOf text.
        addVehicle(vehicle.getHuIdentifier(), vehicle.getVersion(), vehicle.getCarLine(), vehicle.getTelematicsCodeName(),
                String.valueOf(vehicle.getScreenSize()), vehicle.getVLine(), vehicle.getBstyle(), vehicle.getVin(), null);
        // The PIN and status are set after addVehicle because set only updates a row that already
        // exists.
        updatePin(vehicle.getHuIdentifier(), pin);
        set(HU_IDENTIFIER, vehicle.getHuIdentifier(), "vehicle_status", "DECLINED");
    }

    public boolean vehicleExists(String huIdentifier) {
        // True only when a row with this identifier exists; a null identifier gives false.
        return get(HU_IDENTIFIER, huIdentifier, HU_IDENTIFIER) != null;
    }

    public boolean containsVehicle(String vin) {
        // Matches on VIN. It is false for a null VIN, and a unit stored without a VIN never
        // matches.
        return get(VIN, vin, VIN) != null;
    }

    public String getEnabledStatus(String huIdentifier) { return get(HU_IDENTIFIER, huIdentifier, "enabled_status"); }
    public void setEnabledStatus(String huIdentifier, String status) { set(HU_IDENTIFIER, huIdentifier, "enabled_status", status); }
    public String getPin(String huIdentifier) { return get(HU_IDENTIFIER, huIdentifier, "pin"); }
    public void updatePin(String huIdentifier, String pin) { set(HU_IDENTIFIER, huIdentifier, "pin", pin); }
    public String getVin(String huIdentifier) { return get(HU_IDENTIFIER, huIdentifier, VIN); }
    public void updateVin(String huIdentifier, String vin) { set(HU_IDENTIFIER, huIdentifier, VIN, vin); }
    /**
     * These key, status and VIN setters match on VIN, not on the head unit identifier. A write
     * changes every row with that VIN, and a row without a VIN cannot be reached this way.
     */
    public String getVehicleKey(String vin) { return get(VIN, vin, "vehicle_key"); }
    public void updateVehicleKey(String vin, String key) { set(VIN, vin, "vehicle_key", key); }
    public String getVehicleStatus(String vin) { return get(VIN, vin, "vehicle_status"); }
    public void setVehicleConnectionStatus(String vin, String status) { set(VIN, vin, "vehicle_status", status); }
    public void updateFuelTankInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "fuel_tank_info", value); }
    public void updateTirePressureInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "tire_pressure_info", value); }
    public void updateOdometerInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "odometer_info", value); }
    public void updateMaintenanceInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "maintenance_info", value); }
    public void updateRangeInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "range_info", value); }
    public void updateTempSpeedInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "temp_speed_info", value); }
    public void updateHybridInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "hybrid_info", value); }
    public void updateTripCompInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "trip_comp_info", value); }
    public void updateHuLangInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "hu_lang_info", value); }
    public void updateCountryInfo(String huIdentifier, String value) { set(HU_IDENTIFIER, huIdentifier, "country_info", value); }

    String getHuLangInfo(String huIdentifier) { return get(HU_IDENTIFIER, huIdentifier, "hu_lang_info"); }
    String getTelematics(String huIdentifier) { return get(HU_IDENTIFIER, huIdentifier, "telematics"); }

    /** The stored data of a head unit; null when it is not paired. */
    VehicleModel getVehicle(String huIdentifier) {
        // Reads every column of the row for this identifier; try-with-resources closes the cursor
        // on every return path.
        try (Cursor cursor = getReadableDatabase().query(VEHICLES, null, HU_IDENTIFIER + " = ?",
                new String[]{huIdentifier}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws when the column does not exist, instead of reading at
            // index -1.
            String screenSize = cursor.getString(cursor.getColumnIndexOrThrow("screen_size"));
            // The model's identifier comes from the argument, not from the row. A null screen size
            // becomes 0, and text that is not a float makes parseFloat throw
            // NumberFormatException.
            return new VehicleModel(huIdentifier, cursor.getString(cursor.getColumnIndexOrThrow("version")),
                    cursor.getString(cursor.getColumnIndexOrThrow("carline")),
                    cursor.getString(cursor.getColumnIndexOrThrow("telematics")),
                    screenSize == null ? 0f : Float.parseFloat(screenSize),
                    cursor.getString(cursor.getColumnIndexOrThrow("vline")),
                    cursor.getString(cursor.getColumnIndexOrThrow("bstyle")),
                    cursor.getString(cursor.getColumnIndexOrThrow(VIN)));
        }
    }

    /** Keeps one POI per type, with its image as text, until it can be sent; null removes it. */
    public void savePoi(String type, String poi, String image) {
        // The delete runs first, so a new POI replaces the old one of its type, and a null poi
        // only clears it.
        getWritableDatabase().delete(PENDING_POIS, "type = ?", new String[]{type});
        if (poi != null) {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("poi", poi);
            values.put("image", image);
            getWritableDatabase().insert(PENDING_POIS, null, values);
        }
    }

    public String getPoi(String type) { return getPending(type, "poi"); }
    public String getImage(String type) { return getPending(type, "image"); }

    private String getPending(String type, String column) {
        try (Cursor cursor = getReadableDatabase().query(PENDING_POIS, new String[]{column}, "type = ?",
                new String[]{type}, null, null, null)) {
            // Returns null when no POI of this type is waiting, or when the column itself is null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Returns the column from the first matching row. It returns null for a null key, for no match
     * and for a null value, and the caller cannot tell these cases apart.
     */
    private String get(String keyColumn, String key, String column) {
        if (key == null) return null;
        try (Cursor cursor = getReadableDatabase().query(VEHICLES, new String[]{column}, keyColumn + " = ?",
                new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private void set(String keyColumn, String key, String column, String value) {
        if (key == null) return;
        ContentValues values = new ContentValues();
        values.put(column, value);
        // The row count is ignored, so setting a column for an unknown key changes nothing and
        // reports nothing.
        update(keyColumn, key, values);
    }

    private int update(String keyColumn, String key, ContentValues values) {
        // Returns the number of rows changed; addVehicle uses it to decide whether to insert.
        return getWritableDatabase().update(VEHICLES, values, keyColumn + " = ?", new String[]{key});
    }
}
