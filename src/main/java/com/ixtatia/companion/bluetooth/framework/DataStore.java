/*
 * Holds the Bluetooth library's session state for the connected head unit in one process-wide
 * instance, and keeps the values that must outlive the session in private SharedPreferences.
 * Vehicle and authentication fields (telematics, challenge, phase, auth state, roles) live only in
 * memory and are filled through the setters during a session. Identifiers, the PIN hash, the
 * head-unit address and the last locations are read from and written to preferences, while POIs,
 * images and connection flags go to VehicleDatabase. The static context must be set through
 * setAppContext, which LibFramework.setAppContext does, before any preference or database method
 * runs. Auth-state changes and debug text updates are announced by local broadcasts.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.gson.strategy.AnnotationExclusionStrategy;
import com.ixtatia.companion.bluetooth.key.KeyShifter;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.UUID;

import static android.content.Context.MODE_PRIVATE;

public class DataStore {
    protected final String SharedPreferenceName = "MbBluetoothApp";

    private final String logTag = DataStore.class.getSimpleName();

    /**
     * Static, so every instance and the static helpers share the context given to setAppContext.
     * It is null until then, and the preference methods that call appContext directly throw
     * NullPointerException.
     */
    private static Context appContext;

    private static DataStore instance = null;

    private KeyShifter keyShifter;

    private String vehicleIdentificationNumber;
    protected MbEnums.Telematics telematics;
    private MbEnums.SupportedMarket supportedMarket;
    private String vLine;
    private String carLine;
    private String bstyle;
    private String version;
    private String huIdentifier;
    private MbEnums.Transport transport;
    private boolean huOff;
    private String challenge;
    private String rcaId;
    private MbEnums.AuthPhaseType phase;
    private MbEnums.AuthState authState;
    private boolean deviceConnectedToHeadUnit;

    /**
     * Volatile, so a role written by one thread is seen by readers on other threads without
     * locking.
     */
    private volatile MbEnums.PhoneRole phoneRole;
    private BluetoothStatus.EnergizingCoachRole energizingCoachRole;

    protected StringBuilder debugStringBuilder;
    /**
     * Transactions waiting for a response, found by id through getTransactionObject. The
     * call-status request keeps its id in callStatusRequestId and its object in this list.
     */
    protected ArrayList<MbConnectionManager.TransactionResponseObject> transactionResponseObjectArrayList;
    protected String callStatusRequestId;

    /**
     * Only getInstance creates the shared object. The roles start as UNKNOWN, and the vehicle and
     * auth fields stay null or false until the session setters fill them.
     */
    protected DataStore() {
        phoneRole = MbEnums.PhoneRole.UNKNOWN;
        energizingCoachRole = BluetoothStatus.EnergizingCoachRole.UNKNOWN;
        debugStringBuilder = new StringBuilder();
        transactionResponseObjectArrayList = new ArrayList<>();
        callStatusRequestId = null;
        keyShifter = new KeyShifter();
    }

    private SharedPreferences getAppPreferences() {
        return appContext.getSharedPreferences(SharedPreferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Picks one shared-secret string per telematics generation, with several enum values sharing
     * each branch. Any value not listed falls to the default branch. Telematics must be set first,
     * because a switch on a null enum throws NullPointerException.
     */
    private String getTelematicsKey() {
        switch (getTelematics()) {
            case NTG5: return "NTG5_SHARED_SECRET_PLACEHOLDER";
            case NTG5_1: // fallthrough
            case NTG5_2E: return "NTG5_1_SHARED_SECRET_PLACEHOLDER";
            case NTG5_5E: // fallthrough
            case NTG5_5H: return "NTG5_5_SHARED_SECRET_PLACEHOLDER";
            case NTG6M: // fallthrough
            case NTG6H: // fallthrough
            case NTG6E: return "NTG6_SHARED_SECRET_PLACEHOLDER";
            case NTG7M: // fallthrough
            case NTG7H: // fallthrough
            case NTG7P: // fallthrough
            case NTG7PP: // fallthrough
            case NTG7E: return "NTG7_SHARED_SECRET_PLACEHOLDER";
            default: return "DEFAULT_SHARED_SECRET_PLACEHOLDER";
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Synchronized, so that two threads calling this for the first time cannot each build their
     * own instance.
     */
    public static synchronized DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    protected static void sendIntentBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent);
    }

    void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
        this.vehicleIdentificationNumber = vehicleIdentificationNumber;
    }

    /**
     * Both arguments must be non-null, since length() is called on each. Empty strings are
     * skipped, but the update broadcast is still sent.
     */
    protected void addDebug(String infoRequests, String infoResponses) {
        if (infoRequests.length() > 0) {
            debugStringBuilder.append(" \n \n" + infoRequests + " \n ");
        }
        if (infoResponses.length() > 0) {
            debugStringBuilder.append(" \n " + infoResponses + " \n ");
        }
        // The intent carries no text, so receivers call getDebugString to read the whole
        // accumulated log.
        Intent debugIntent = new Intent("DEBUG_UPDATE_STRING");
        LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(debugIntent);
    }

    /**
     * Adding a transaction that is already in the list, by equals, leaves the list unchanged, so
     * each object appears at most once.
     */
    protected void addTransaction(MbConnectionManager.TransactionResponseObject transaction) {
        if (transactionResponseObjectArrayList != null && !transactionResponseObjectArrayList.contains(transaction)) {
            transactionResponseObjectArrayList.add(transaction);
        }
    }

    /**
     * Built from the current in-memory fields. Telematics must already be set, because its code
     * name and screen diagonal are read from it.
     */
    public VehicleModel createVehicleModel() {
        return new VehicleModel(
                getHuIdentifier(),
                getVersion(),
                getCarLine(),
                getTelematics().getCodeName(),
                getTelematics().getScreenSize().getDiagonalSize(),
                getVLine(),
                getBstyle(),
                getVehicleIdentificationNumber());
    }

    protected void disableVehicleConnectionStatus(String rcaId) {
        if (VehicleDatabase.getInstance(getAppContext()) != null)
            VehicleDatabase.getInstance(getAppContext()).setVehicleConnectionStatus(rcaId, "FALSE");
    }

    protected void enableVehicleConnectionStatus(String rcaId) {
        if (VehicleDatabase.getInstance(getAppContext()) != null)
            VehicleDatabase.getInstance(getAppContext()).setVehicleConnectionStatus(rcaId, "TRUE");
    }

    /**
     * Created on the first call and stored, then returned unchanged on every later call until
     * resetApplicationId clears it. The new id is the hex form of 8 random bytes followed by one
     * random letter.
     */
    protected String getApplicationId() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SharedPreferenceName, MODE_PRIVATE);
        String applicationId = sharedPreferences.getString("ApplicationId", null);
        if (applicationId == null) {
            applicationId = LibUtils.convertByteArrayToStringOfHexChars(LibUtils.generateRandomBytesArray(8)) + LibUtils.createOneRandomLetter();
            // commit writes synchronously, so the id is on disk before it is returned to the
            // caller.
            sharedPreferences.edit().putString("ApplicationId", applicationId).commit();
        }
        return applicationId;
    }

    public MbEnums.AuthState getAuthState() {
        return authState;
    }

    protected String getBstyle() {
        return bstyle;
    }

    protected MbConnectionManager.TransactionResponseObject getCallStatusRequestTransactionObject() {
        if (callStatusRequestId != null) {
            return getTransactionObject(callStatusRequestId);
        } else {
            return null;
        }
    }

    protected String getCarLine() {
        return carLine;
    }

    protected String getChallenge() {
        return challenge;
    }

    protected String getDebugString() {
        return debugStringBuilder.toString();
    }

    /**
     * Returns (0, 0) when no destination has been stored, never null.
     */
    protected LatLng getDestinationLocation() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("LastKnownDestination", MODE_PRIVATE);
        float lastKnownLatitude = sharedPreferences.getFloat("LAST_KNOWN_DESTINATION_LAT", 0);
        float lastKnownLongitude = sharedPreferences.getFloat("LAST_KNOWN_DESTINATION_LON", 0);
        return new LatLng(lastKnownLatitude, lastKnownLongitude);
    }

    /**
     * Synchronized so that concurrent first calls cannot each generate and store a different UUID.
     * After the first call, the stored value is parsed back on every call.
     */
    public synchronized UUID getDeviceId() {
        SharedPreferences sharedPreferences = getAppPreferences();
        if (sharedPreferences.contains("UUID_DEVICE_ID")) {
            return UUID.fromString(sharedPreferences.getString("UUID_DEVICE_ID", null));
        } else {
            //generate a new deviceId
            UUID deviceId = UUID.randomUUID();
            MbLog.d(logTag, "Device id not found. Created a new ." + deviceId);
            sharedPreferences.edit().putString("UUID_DEVICE_ID", deviceId.toString()).commit();
            return deviceId;
        }
    }

    public MbEnums.Transport getTransport() {
        return transport;
    }

    public BluetoothStatus.EnergizingCoachRole getEnergizingCoachRole() {
        return energizingCoachRole;
    }

    protected boolean getHUOff() {
        return huOff;
    }

    protected String getHashedPin() {
        return appContext.getSharedPreferences(SharedPreferenceName, MODE_PRIVATE).getString("HashedPin", null);
    }

    protected String getHuAddress() {
        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("HeadUnitAddess", MODE_PRIVATE);
            return sharedPreferences.getString("HU_ADRESS_STRING", null);
        } else {
            return null;
        }
    }

    /**
     * String concatenation turns an unset identifier into the text "null", so the result is never
     * a null reference.
     */
    protected String getHuIdentifier() {
        return "" + huIdentifier;
    }

    protected String getImageToSend(String type) {
        if (VehicleDatabase.getInstance(getAppContext()) != null)
            return VehicleDatabase.getInstance(getAppContext()).getImage(type);
        else
            return null;
    }

    protected MbEnums.AuthPhaseType getPhase() {
        return phase;
    }

    public MbEnums.PhoneRole getPhoneRole() {
        return phoneRole;
    }

    protected String getPoiToSend(String type) {
        if (VehicleDatabase.getInstance(getAppContext()) != null)
            return VehicleDatabase.getInstance(getAppContext()).getPoi(type);
        else
            return null;
    }

    protected String getRcaId() {
        return rcaId;
    }

    /**
     * Takes the telematics-specific string and passes it to keyShifter.right with a shift of 40.
     * Like getTelematicsKey, it requires telematics to be set.
     */
    protected String getSharedSecret() {
        String sharedSecret = getTelematicsKey();
        return keyShifter.right(sharedSecret, 40);
    }

    /**
     * Maps an unset market to UNKNOWN, so callers never receive null.
     */
    protected MbEnums.SupportedMarket getSupportedMarket() {
        if (supportedMarket == null) {
            return MbEnums.SupportedMarket.UNKNOWN;
        } else {
            return supportedMarket;
        }
    }

    protected MbEnums.Telematics getTelematics() {
        return telematics;
    }

    /**
     * Scans in list order and returns the first item whose id equals the argument ignoring case,
     * or whose lowercased id contains the argument as given. For example, "ab12" finds an item
     * with id "XAB12Y" through the contains test, but "AB12" does not, because the argument itself
     * is not lowercased. Returns null when nothing matches.
     */
    protected MbConnectionManager.TransactionResponseObject getTransactionObject(String id) {
        for (MbConnectionManager.TransactionResponseObject item : transactionResponseObjectArrayList) {
            if (item.getId().equalsIgnoreCase(id)) {
                return item;
            }
            if (item.getId().toLowerCase().contains(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Strips the four hyphens from the 36-character UUID text, leaving 32 hex characters. It
     * creates and stores a device id if none exists yet.
     */
    public String getUnformattedDeviceId() {
        return getDeviceId().toString().replace("-", "");
    }

    protected String getVLine() {
        return vLine;
    }

    protected VehicleDatabase getVehicleDatabaseHelper() {
        return VehicleDatabase.getInstance(getAppContext());
    }

    public String getVehicleIdentificationNumber() {
        return vehicleIdentificationNumber;
    }

    protected String getVersion() {
        return version;
    }

    /**
     * Both conditions must hold: a stale AUTH_SUCC_FINISHED state still reads false once the
     * connection flag is cleared.
     */
    public boolean isAuthenticationSucceeded() {
        if (!isDeviceConnectedToHeadUnit()) {
            return false;
        }
        return getAuthState() == MbEnums.AuthState.AUTH_SUCC_FINISHED;
    }

    protected boolean isDeviceConnectedToHeadUnit() {
        return deviceConnectedToHeadUnit;
    }

    protected boolean isWaitingForCallStatus() {
        return callStatusRequestId != null;
    }

    protected void removeTransaction(MbConnectionManager.TransactionResponseObject transaction) {
        if (transactionResponseObjectArrayList != null && transactionResponseObjectArrayList.contains(transaction)) {
            transactionResponseObjectArrayList.remove(transaction);
        }
    }

    /**
     * Storing null under the key removes it from SharedPreferences, so the next getApplicationId
     * call generates a new id.
     */
    protected void resetApplicationId() {
        appContext.getSharedPreferences(SharedPreferenceName, MODE_PRIVATE).edit().putString("ApplicationId", null).commit();
    }

    public void setAppContext(Context context) {
        appContext = context;
    }

    protected void setAuthState(MbEnums.AuthState authState) {
        // The broadcast goes out only when the state actually changes, and it sends the enum
        // ordinal. Receivers therefore depend on the declared order of AuthState. It uses
        // LibFramework's context, which LibFramework.setAppContext sets together with this class's
        // context.
        if (this.authState != authState) {
            LocalBroadcastManager.getInstance(LibFramework.getAppContext()).sendBroadcast(new Intent()
                    .setAction("mb_bluetooth_INTENT_ACTION_AUTH_STATE")
                    .putExtra("mb_bluetooth_INTENT_EXTRA_AUTH_STATE", authState.ordinal()));
        }
        this.authState = authState;
    }

    protected void setBstyle(String bstyle) {
        this.bstyle = bstyle;
    }

    protected void setCarLine(String carLine) {
        this.carLine = carLine;
    }

    /**
     * Coordinates are stored as strings, which keeps full double precision and lets
     * getCarLastKnownLocation tell a missing value apart from zero.
     */
    protected void setCarLocation(LatLng carLastKnownLocation) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("CarLastKnownLocation", MODE_PRIVATE);
        sharedPreferences.edit().putString("CAR_LAST_KNOWN_LAT", String.valueOf(carLastKnownLocation.latitude)).apply();
        sharedPreferences.edit().putString("CAR_LAST_KNOWN_LON", String.valueOf(carLastKnownLocation.longitude)).apply();
    }

    protected void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    protected void setDestinationLocation(LatLng lastKnownLocation) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("LastKnownDestination", MODE_PRIVATE);
        // Unlike the car location, the destination is stored as a float, so the coordinates read
        // back are rounded to float precision.
        sharedPreferences.edit().putFloat("LAST_KNOWN_DESTINATION_LAT", Float.parseFloat(String.valueOf(lastKnownLocation.latitude))).apply();
        sharedPreferences.edit().putFloat("LAST_KNOWN_DESTINATION_LON", Float.parseFloat(String.valueOf(lastKnownLocation.longitude))).apply();
    }

    public void setEnergizingCoachRole(BluetoothStatus.EnergizingCoachRole energizingCoachRole) {
        this.energizingCoachRole = energizingCoachRole;
    }

    protected void setHUOff(boolean huOffNewMessage) {
        this.huOff = huOffNewMessage;
    }

    protected void setHashedPin(String hashed) {
        appContext.getSharedPreferences(SharedPreferenceName, MODE_PRIVATE).edit().putString("HashedPin", hashed).commit();
    }

    protected void setHuAddress(String adress) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("HeadUnitAddess", MODE_PRIVATE);
        sharedPreferences.edit().putString("HU_ADRESS_STRING", adress).apply();
    }

    protected void setHuIdentifier(String id) {
        this.huIdentifier =  "" + id;
    }

    protected void setNoWaitForCallStatus() {
        callStatusRequestId = null;
    }

    protected void setPhase(MbEnums.AuthPhaseType phase) {
        this.phase = phase;
    }

    public void setPhoneRole(MbEnums.PhoneRole phoneRole) {
        this.phoneRole = phoneRole;
    }

    /**
     * When the database is available, the POI is stored as JSON, filtered by
     * AnnotationExclusionStrategy, with its image text stored as a separate column value. A null
     * POI saves nulls for both under the given type. When getInstance returns null, nothing is
     * saved.
     */
    protected void setPoiToSend(String type, Poi poiToSend) {
        if (VehicleDatabase.getInstance(getAppContext()) != null) {
            String poiToSend1 = null;
            String imageText = null;
            if (poiToSend != null) {
                Gson gson = new GsonBuilder().setExclusionStrategies(new AnnotationExclusionStrategy()).create();
                poiToSend1 = gson.toJson(poiToSend);
                imageText = poiToSend.getImageAsString();
            }
            VehicleDatabase.getInstance(getAppContext()).savePoi(type, poiToSend1, imageText);
        }
    }

    protected void setRcaId(String rcaId) {
        this.rcaId = rcaId;
    }

    public void setSupportedMarket(MbEnums.SupportedMarket supportedMarket) {
        this.supportedMarket = supportedMarket;
    }

    protected void setTelematics(MbEnums.Telematics telematics) {
        this.telematics = telematics;
    }

    protected void setTransport(MbEnums.Transport transport) {
        this.transport = transport;
    }

    protected void setVLine(String vLine) {
        this.vLine = vLine;
    }

    protected void setVersion(String version) {
        this.version = version;
    }

    /**
     * Records the request id and queues its transaction, so getCallStatusRequestTransactionObject
     * can find it later. setNoWaitForCallStatus clears only the id and leaves the transaction in
     * the list until removeTransaction is called.
     */
    protected void setWaitForCallStatus(String id, MbConnectionManager.TransactionResponseObject transaction) {
        this.callStatusRequestId = id;
        addTransaction(transaction);
    }

    /**
     * Returns null until setCarLocation has stored both coordinates.
     */
    LatLng getCarLastKnownLocation() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("CarLastKnownLocation", MODE_PRIVATE);
        String lat = sharedPreferences.getString("CAR_LAST_KNOWN_LAT", null);
        String lon = sharedPreferences.getString("CAR_LAST_KNOWN_LON", null);
        if (lat != null && lon != null) {
            double carLat = Double.parseDouble(lat);
            double carLon = Double.parseDouble(lon);
            return new LatLng(carLat, carLon);
        } else {
            MbLog.d(logTag, "Car location not available yet. Returning null");
            return null;
        }
    }

    void setDeviceConnectedToHeadUnit(boolean deviceConnectedToHeadUnit) {
        this.deviceConnectedToHeadUnit = deviceConnectedToHeadUnit;
    }
}
