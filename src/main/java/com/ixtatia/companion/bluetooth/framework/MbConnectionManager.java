package com.ixtatia.companion.bluetooth.framework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.exception.FitnessNotSupportedException;
import com.ixtatia.companion.bluetooth.exception.NotPrimaryDeviceException;
import com.ixtatia.companion.bluetooth.external.CarLocationResponse;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.models.CallRequest;
import com.ixtatia.companion.bluetooth.models.CallStatusRequest;
import com.ixtatia.companion.bluetooth.models.CallStatusResponse;
import com.ixtatia.companion.bluetooth.models.EtaRequest;
import com.ixtatia.companion.bluetooth.models.GPXDMessageSerializer;
import com.ixtatia.companion.bluetooth.models.ImageTransfer;
import com.ixtatia.companion.bluetooth.models.NavigationStateRequest;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;
import com.ixtatia.companion.bluetooth.models.POIRequest;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.Popup;
import com.ixtatia.companion.bluetooth.models.RequestGenericPopUp;
import com.ixtatia.companion.bluetooth.models.VehicleDataRequest;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.models.fitness.ActivationMessage;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;
import com.ixtatia.companion.bluetooth.models.fitness.DeviceActivationChangeMessage;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessDeviceResponse;
import com.ixtatia.companion.bluetooth.models.fitness.HeartRateMessage;
import com.ixtatia.companion.bluetooth.parser.CallStatusResponseParser;
import com.ixtatia.companion.bluetooth.serializer.fitness.ActivationMessageSerializer;
import com.ixtatia.companion.bluetooth.serializer.fitness.ConnectedFitnessDeviceRequestSerializer;
import com.ixtatia.companion.bluetooth.serializer.fitness.DeviceActivationChangeMessageSerializer;
import com.ixtatia.companion.bluetooth.serializer.fitness.HeartRateMessageSerializer;
import com.ixtatia.companion.bluetooth.util.Iso8601DateTimeFormatter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Instances come from getInstance; the constructor is protected, so outside the package only
 * subclasses can create one.
 */
public class MbConnectionManager {

    /**
     * Intent action and extra names. Within this class only the socket connection status pair and
     * the toast log pair are broadcast, both through LocalBroadcastManager; the remaining names
     * are not used by this class's own methods.
     */
    public static final String VEHICLE_CONNECTION_IDENTIFIER_EXTRA = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_IDENTIFIER_EXTRA";
    public static final String VEHICLE_CONNECTION_STATUS_ACTION = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_STATUS_ACTION";
    public static final String INTENT_ACTION_SPP_FULL = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.SPP_FULL";
    public static final String IGN_CLOSE_SOCKET = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.IGN_CLOSE_SOCKET";
    public static final String REQUEST_VEHICLE_DATA_BROADCAST = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST";
    public static final String REQUEST_VEHICLE_DATA_RESPONSE = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_RESPONSE";
    public static final String NEW_VEHICLE_DATA = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEWLY_AUTHORIZED_VEHICLE";
    public static final String NEW_VEHICLE_FIRST_AUTHENTICATION = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_FIRST_AUTHENTICATION";
    public static final String INTENT_ACTION_SOCKET_CONNECTION_STATUS = "mb_bluetooth_INTENT_ACTION_SOCKET_CONNECTED";
    public static final String INTENT_EXTRA_SOCKET_CONNECTION_STATUS = "mb_bluetooth_INTENT_EXTRA_SOCKET_CONNECTED";
    public static final String INTENT_ACTION_AUTH_STATE = "mb_bluetooth_INTENT_ACTION_AUTH_STATE";
    public static final String INTENT_EXTRA_AUTH_STATE = "mb_bluetooth_INTENT_EXTRA_AUTH_STATE";
    public static final String INTENT_ACTION_HYBRID_INFO = "mb_bluetooth_INTENT_ACTION_HYBRID_INFO";
    public static final String INTENT_EXTRA_KEY_HYBRID_INFO = "mb_bluetooth_INTENT_EXTRA_KEY_HYBRID_INFO";
    public static final String INTENT_ACTION_FUEL_INFO = "mb_bluetooth_INTENT_ACTION_FUEL_INFO";
    public static final String INTENT_EXTRA_KEY_FUEL_INFO = "mb_bluetooth_INTENT_EXTRA_KEY_FUEL_INFO";
    public static final String INTENT_ACTION_TIRE_PRESSURE_INFO = "mb_bluetooth_INTENT_ACTION_TIRE_PRESSURE_INFO";
    public static final String INTENT_EXTRA_KEY_TIRE_PRESURE_INFO = "mb_bluetooth_INTENT_EXTRA_KEY_TIRE_PRESURE_INFO";
    public static final String VEHICLE_IGN_ON = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON";
    public static final String VEHICLE_IGN_OFF = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF";
    public static final String VEHICLE_IGN_ACC = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC";
    public static final String VEHICLE_IGN_LOCK = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_LOCK";
    public static final String VEHICLE_IGN_UNKNOWN = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_UNKNOWN";
    public static final String INTENT_ACTION_CAR_IGN_STATUS = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS";
    public static final String INTENT_EXTRA_CAR_IGN_STATUS = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS";
    public static final String INTENT_ACTION_EVENT_UPDATE_NAVIGATION = "mb_bluetooth_INTENT_ACTION_EVENT_UPDATE_NAVIGATION";
    public static final String INTENT_EXTRA_EVENT_UPDATE_NAVIGATION = "mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_NAVIGATION";
    public static final String INTENT_EXTRA_UPDATE_VEHICLE_POSITION = "mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION";

    public static final String INTENT_ACTION_TOAST_LOG = "mb_bluetooth_TOAST_LOG";
    public static final String INTENT_EXTRA_TOAST_LOG_MESSAGE = "mb_bluetooth_TOAST_LOG_MESSAGE";

    public static final String INTENT_ACTION_ON_CONNECTION_SERVICE_CLOSE = "mb_bluetooth_intent_on_connection_service_close";

    public static final String INTENT_EXTRA_UPDATE_VEHICLE_DATA = "mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_VEHICLE_DATA";
    public static final String INTENT_EXTRA_DESTINATION_INFO = "mb_bluetooth_INTENT_EXTRA_DESTINATION_INFO";
    public static final String INTENT_EXTRA_DESTINATION_POSITION = "mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION";
    public final static String NEW_VEHICLE_INTENT_ACTION = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_INTENT_ACTION";
    public final static String NEW_VEHICLE_AUTHORIZED_STATUS = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS";
    /**
     * Preference key for a boolean that isEscapeSpecialCharactersEnabled reads with a default of
     * true, so the setting counts as enabled until setEscapeSpecialCharactersEnabled(false) is
     * called.
     */
    public static final String KEY_HOTFIX_ESCAPE_SPECIAL_CHARACTERS = "HOTFIX_ESCAPE_SPECIAL_CHARACTERS";
    /**
     * Milliseconds that ConnectionOperationTask sleeps once, on its worker thread, before it
     * checks the headset profile state a second time.
     */
    public static final int BLUETOOTH_CONNECTION_TIMEOUT = 6000;
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static MbConnectionManager instance;
    /**
     * Static and public, so it is shared by every instance and readable from outside. It is set to
     * true once an image header has been written and chunk writing begins. It is cleared by image
     * acks and by cleanPreviousConnectionState. While it is true, sendPoi holds new POIs in
     * poiQueue instead of writing them.
     */
    public static boolean isSendingBinary;
    /**
     * Stored vehicle status strings. getVehicleEnabledStatus treats a status equal to TRUE, or no
     * stored status at all, as enabled.
     */
    public class EnableStatus {
        public static final String TRUE = "TRUE";
        public static final String FALSE = "FALSE";
    }
    private final static String LOG_TAG = MbConnectionManager.class.getSimpleName();
    /**
     * Assigned in onServiceConnected and set to null by cancelServiceExecution. It is volatile
     * because the binder callback, the connection threads and the caller threads all read and
     * write it.
     */
    protected volatile ConnectionService mService;
    /**
     * True only between a successful onServiceConnected with the expected binder type and the next
     * disconnect or onServiceDisconnected. Most request methods refuse to write while it is false.
     */
    volatile boolean serviceBound = false;
    /**
     * Filled from the local Bluetooth adapter name in ConnectionOperationTask.doInBackground, so
     * it stays null until the first connection attempt runs.
     */
    protected String deviceName;
    /**
     * Single slot for the pending ETA callback. requestETA overwrites it and deliverEtaResponse
     * clears it after one delivery.
     */
    public EtaResponseListener responseListener;
    protected VehicleSpeedListener tempSpeedListener;
    /**
     * Guard that lets only one ConnectionOperationTask be started at a time.
     * startHeadUnitConnection sets it, and onPostExecute or resetInProcessToConnectToHu clears it.
     */
    protected boolean isInProcessToConnectToHeadsetProfile;
    /**
     * Set when a ConnectionThread is constructed. It is cleared when connectWith succeeds or after
     * handleConnectionFailure.
     */
    protected boolean isInProcessToConnectToCompanion;
    protected DestinationRequestResponseListener currentDestinationListener;
    protected LocationRequestResponseListener locationRequestResponseListener;
    protected NavigationStateResponseListener navigationStateResponseListener;
    private IHuStatusChangeListener huStatusChangeListener;
    private BluetoothStatusListener bluetoothStatusListener;
    /**
     * Pending image ack listeners, looked up by image id. It is replaced with an empty list by
     * every startHeadUnitConnection call that is not skipped for an existing authentication, which
     * drops listeners still waiting for an ack.
     */
    protected ArrayList<ImageTransferObject> imageTransferObjectList;
    /**
     * Single-thread pool that runs ConnectionOperationTask. It is shut down and replaced on each
     * new attempt and shut down by disconnect.
     */
    protected ExecutorService threadPool;
    /**
     * Retries of the profile-level connection. onPostExecute allows one retry, and only disconnect
     * resets the counter to zero.
     */
    protected int bluetoothConnectionTrialCount;
    /**
     * Socket attempts made by ConnectionThread. It is incremented on each bound run and reset to
     * zero on success or in handleConnectionFailure.
     */
    private int connectionTrialCount;

    /**
     * Largest piece passed to writeBinary. For example, a 65000-byte chunk message is split into
     * pieces of at most 4992 bytes, which gives 14 pieces, the last one holding the remainder.
     */
    private int maxBinaryChunkSize = 4992;

    /**
     * POIs with their listeners, held while binary image data is being sent. The list is null
     * whenever nothing is queued, and sendPoi creates it on demand.
     */
    protected ArrayList<Pair<Poi, PoiResultListener>> poiQueue = null;

    protected MbConnectionManager() {
        Executors.newSingleThreadExecutor();
    }

    /**
     * Polling queue used for {@link PoiResultListener}. The head element represents the next listener that needs to
     * get the message when {@link #sendPoi(Poi, String, boolean, PoiResultListener)} is called.
     */
    final Queue<PoiResultListener> poiResultListeners = new ConcurrentLinkedQueue<>();

    /**
     * FIFO of callbacks for connected fitness device requests. Each response is given to the
     * oldest waiting listener, so responses are matched to requests only by arrival order.
     */
    final Queue<FitnessDeviceListener> fitnessDeviceListeners = new ConcurrentLinkedQueue<>();

    /**
     * FIFO queues matched by order in the same way. One entry is polled for each activation result
     * or heart rate confirmation, including the false results delivered locally when sending
     * fails.
     */
    final Queue<FitnessActivationListener> fitnessActivationListeners = new ConcurrentLinkedQueue<>();
    final Queue<HeartRateConfirmationListener> heartRateConfirmationListeners = new ConcurrentLinkedQueue<>();
    /**
     * Package-private rather than private, unlike the other serializers. It formats the heart rate
     * timestamp through the ISO 8601 formatter passed here.
     */
    HeartRateMessageSerializer heartRateMessageSerializer = new HeartRateMessageSerializer(new Iso8601DateTimeFormatter());
    private final ActivationMessageSerializer activationMessageSerializer = new ActivationMessageSerializer();
    private final DeviceActivationChangeMessageSerializer deviceActivationChangeMessageSerializer = new DeviceActivationChangeMessageSerializer();
    private final ConnectedFitnessDeviceRequestSerializer connectedFitnessDeviceRequestSerializer = new ConnectedFitnessDeviceRequestSerializer();
    private final GPXDMessageSerializer gpxdMessageSerializer = new GPXDMessageSerializer();
    /**
     * Binding callback for ConnectionService. A successful bind both stores the service and
     * restarts the connection flow, so the second pass through ConnectionThread finds serviceBound
     * true.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder binder) {
            MbLog.d(LOG_TAG, "As Android Service is currently bound, trying to check for the Bluetooth Binder");
            // A binder of any other type is ignored. mService stays as it was and serviceBound
            // stays false.
            if (!(binder instanceof ConnectionService.BluetoothBinder)) {
                return;
            }
            ConnectionService.BluetoothBinder bluetoothBinder = (ConnectionService.BluetoothBinder) binder;
            mService = bluetoothBinder.getService();
            serviceBound = true;

            MbLog.d(LOG_TAG, "As BT Android Service is currently bound, trying to connect the Socket");
            // Re-entering startHeadUnitConnection is what moves the flow on after binding. It
            // returns at once if authentication has already succeeded.
            startHeadUnitConnection();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            MbLog.d(LOG_TAG, "MB Bluetooth lib service disconnected");
            // Only the flag is cleared here; mService keeps its old reference until
            // cancelServiceExecution runs.
            serviceBound = false;
        }
    };

    /**
     * Receives the headset profile proxy requested in ConnectionOperationTask and starts a head
     * unit connection for every connected device whose name matches a supported head unit.
     */
    BluetoothProfile.ServiceListener profileServiceListener = new BluetoothProfile.ServiceListener(){
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy){
            MbLog.d(LOG_TAG, "BluetoothProfile.ServiceListener onServiceConnected");
            List<BluetoothDevice>bluetoothDevices = proxy.getConnectedDevices();
            for (BluetoothDevice device:bluetoothDevices) {
                // Each device is wrapped in its own try, so a failure while building or connecting
                // one head unit is logged and the loop goes on to the next device.
                try {
                    if(checkIfDeviceIsHU(device)) {
                        MbLog.d(LOG_TAG, "BluetoothProfile.ServiceListener onServiceConnected profile: " + profile + ", device:" + device);
                        // The connected flag is set before the socket exists.
                        // isDeviceConnectedToHeadUnit therefore reports true as soon as a matching
                        // device is seen on the headset profile.
                        DataStore.getInstance().setDeviceConnectedToHeadUnit(true);

                        final HeadUnitDevice headUnitDevice = HeadUnitDevice.HeadUnitDeviceFactory.from(device);
                        MbLog.d(LOG_TAG, "BluetoothProfile.ServiceListener going to call connect. ");
                        connectToHeadUnit(headUnitDevice);
                    }
                } catch(Exception e) {
                    MbLog.e(LOG_TAG, "BluetoothProfile.ServiceListener error:" + e.getMessage());
                }
            }

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The proxy is closed after every device has been handed on, because this listener
            // needs only the single snapshot of connected devices.
            adapter.closeProfileProxy(profile, proxy);
        }

        @Override
        public void onServiceDisconnected(int profile){
            // nothing to do here
        }
    };

    private void cleanPreviousConnectionState() {
        MbLog.d(LOG_TAG, "Cleaning previous connection state. In case of disconnection cleaning state is necessary so next connections have a stable state work with.");
        // Clearing the static flag stops sendPoi from queueing POIs behind an image that will
        // never be acknowledged after the link dropped.
        isSendingBinary = false;
    }

    /**
     * Adds the listener to the queue {@link #fitnessDeviceListeners} if it is not null
     * @param listener a real listener that will return a callback or null
     */
    private void enqueueFitnessDeviceListener(FitnessDeviceListener listener) {
        // A null listener is not queued at all. This differs from enqueuePoiResultListener, which
        // puts a placeholder in its place.
        if(listener!=null){
            fitnessDeviceListeners.add(listener);
        }
    }

    void deliverFitnessDeviceResponse(FitnessDeviceResponse response) {
        // poll removes the head, so each listener receives at most one response.
        FitnessDeviceListener listener = fitnessDeviceListeners.poll();
        if(listener!=null){
            listener.onResponse(response);
        } else {
            MbLog.d(LOG_TAG,"Ignoring fitness device message. No listener to deliver.");
        }
    }

    void deliverBluetoothStatus(BluetoothStatus newStatus) {
        // Copied to a local first so that a concurrent setBluetoothStatusChangeListener(null)
        // between the check and the call cannot cause a null call. Unlike the queued listeners,
        // this one stays registered after delivery.
        BluetoothStatusListener listener = bluetoothStatusListener;
        if(listener!=null){
            listener.onChange(newStatus);
        } else {
            MbLog.d(LOG_TAG,"Ignoring new bluetooth status. No listener to deliver. newStatus:" + newStatus);
        }
    }

    void deliverFitnessActivationResult(boolean result) {
        FitnessActivationListener listener = fitnessActivationListeners.poll();
        if(listener!=null){
            listener.onResponse(result);
        } else {
            MbLog.d(LOG_TAG,"Ignoring fitness activation message. No listener to deliver.");
        }
    }

    void deliverHeartRateConfirmation(boolean result) {
        HeartRateConfirmationListener listener = heartRateConfirmationListeners.poll();
        if(listener!=null){
            listener.onResponse(result);
        } else {
            MbLog.d(LOG_TAG,"Ignoring heart rate confirmation message. No listener to deliver.");
        }
    }

    /**
     * Adds the listener to the queue {@link #poiResultListeners}, or a dummy listener that is not delivering anything
     * if none was passed
     * @param listener a real listener that will return a callback or null
     */
    private void enqueuePoiResultListener(PoiResultListener listener){
        // The placeholder keeps poiResultListeners in step with the POIs sent. Each
        // deliverPoiResult polls exactly one entry, so without it a later caller's listener would
        // receive the result of an earlier POI.
        if(listener == null){
            MbLog.d(LOG_TAG, "No PoiResultListener was passed, creating a dummy listener to be added to the queue");
            listener = createDummyPoiResultListener();
        }
        poiResultListeners.add(listener);
    }

    private PoiResultListener createDummyPoiResultListener() {
        return new PoiResultListener() {
            @Override
            public void onPoiResult(boolean poiSent) {
                MbLog.d(LOG_TAG, "Dummy poi result listener received poi result: poiSent:"+poiSent);
            }
        };
    }

    void deliverPoiResult(boolean poiSent){
        // Results arriving with an empty queue are dropped without logging.
        PoiResultListener listener = this.poiResultListeners.poll();
        if(listener != null) {
            listener.onPoiResult(poiSent);
        }
    }

    private void checkFitnessSupported(MbEnums.Telematics telematics) {
        // A null telematics value also throws, with the message ending in "null".
        if(telematics==null || !telematics.isFitnessSupported()){
            throw new FitnessNotSupportedException("Fitness not supported on " + telematics);
        }
    }

    void checkFitnessActivationPrerequisites(MbEnums.Telematics telematics) {
        checkFitnessSupported(telematics);
        // The role comes from DataStore and reflects what the head unit last reported.
        MbEnums.PhoneRole phoneRole = DataStore.getInstance().getPhoneRole();

        if(phoneRole == MbEnums.PhoneRole.PRIMARY){
            return;
        }

        // Primary phones always pass. A null role always fails. Any other role fails only when the
        // telematics requires the primary role; for example, a secondary phone passes on a
        // telematics whose requiresPrimaryRoleForFitnessActivation is false.
        if(phoneRole == null || telematics.requiresPrimaryRoleForFitnessActivation()){
            throw new NotPrimaryDeviceException("Fitness activation not supported if phone role is not primary.");
        }
    }

    private void checkHeartRatePrimaryRole(MbEnums.Telematics telematics) {
        // The telematics decides which role is checked: the energizing coach role when it requires
        // it, otherwise the phone role. In both cases anything other than PRIMARY throws
        // NotPrimaryDeviceException.
        if(telematics.requiresPrimaryEnergizingCoachRoleForSendHeartRate()){
            BluetoothStatus.EnergizingCoachRole role = DataStore.getInstance().getEnergizingCoachRole();
            if(role != BluetoothStatus.EnergizingCoachRole.PRIMARY){
                throw new NotPrimaryDeviceException("Send heart not supported if energizing coach role is not primary. This needs to be done manually in the head unit");
            }
        } else {
            MbEnums.PhoneRole role = DataStore.getInstance().getPhoneRole();
            if(role != MbEnums.PhoneRole.PRIMARY){
                throw new NotPrimaryDeviceException("Send heart not supported if phone role is not primary. This needs to be done manually in the head unit");
            }
        }
    }

    private void removeFitnessDeviceListener(FitnessDeviceListener listener) {
        if(listener != null){
            // Removes one equal entry, the one queued by the same call, when the request never
            // reached the head unit.
            fitnessDeviceListeners.remove(listener);
        }
    }

    public void activateFitness(String identifier, FitnessActivationListener listener) {
        // The listener is queued before anything else, so the not-connected and IOException paths
        // can hand it false through deliverFitnessActivationResult.
        if(listener!=null){
            fitnessActivationListeners.add(listener);
        }
        try {
            MbEnums.Telematics telematics = getConnectedVehicleTelematics();
            // No vehicle info means not bound, not connected or not authenticated, because
            // getBasicInfoConnectedVehicle returns null in each of those cases.
            if(!serviceBound || telematics == null){
                MbLog.e(LOG_TAG, "activateFitness: message ignored. Called while not connected");
                deliverFitnessActivationResult(false);
                return;
            }

            // FitnessNotSupportedException and NotPrimaryDeviceException are unchecked and go
            // straight to the caller; neither path delivers a result to the queued listener.
            checkFitnessActivationPrerequisites(telematics);
            String deviceId = getUnformattedDeviceId();
            ActivationMessage activationMessage = new ActivationMessage(identifier, deviceId);
            String xml = activationMessageSerializer.xml(activationMessage, telematics);
            mService.write(xml.getBytes());
            // After the activation message, a device activation change with isActivated true is
            // written as a second message.
            activateFitnessDevice();
        } catch (IOException ioe){
            MbLog.e(LOG_TAG, "activateFitness: error while creating message. "+ioe.getMessage(), ioe);
            deliverFitnessActivationResult(false);
        } catch(NotPrimaryDeviceException pde){
            // Passed on to the caller unchanged; only IOException is turned into a false result.
            throw pde;
        }
    }

    public void sendHeartRate(int heartRate, Calendar heartRateTimeStamp, HeartRateConfirmationListener listener){
        // Same ordering as activateFitness: queue first, so local failures can deliver false
        // through the queue.
        if(listener!=null){
            heartRateConfirmationListeners.add(listener);
        }
        try {
            MbEnums.Telematics telematics = getConnectedVehicleTelematics();
            if(!serviceBound || telematics == null){
                MbLog.e(LOG_TAG, "sendHeartRate called while not connected to head unit. Ignoring message.");
                deliverHeartRateConfirmation(false);
                return;
            }
            // Checks fitness support and the role required by this telematics; both throw
            // unchecked exceptions to the caller.
            validateHeartRateSending(telematics);
            // The device id comes from DataStore, and the timestamp is formatted by the
            // serializer's ISO 8601 formatter.
            HeartRateMessage message = new HeartRateMessage(getUnformattedDeviceId(), heartRate, heartRateTimeStamp);
            String xml = heartRateMessageSerializer.xml(message, telematics);
            mService.write(xml.getBytes());
        } catch (IOException ioe){
            MbLog.e(LOG_TAG, "Error while create HeartRateMessage. "+ioe.getMessage(), ioe);
            deliverHeartRateConfirmation(false);
        } catch(NotPrimaryDeviceException pde){
            throw pde;
        }
    }

    private void validateHeartRateSending(MbEnums.Telematics telematics) {
        checkFitnessSupported(telematics);
        checkHeartRatePrimaryRole(telematics);
    }

    /**
     * Sets the listener that receives {@link BluetoothStatus} changes.
     */
    public void setBluetoothStatusChangeListener(BluetoothStatusListener listener){
        bluetoothStatusListener = listener;
    }

    public void requestConnectedFitnessDevice(FitnessDeviceListener listener) {
        // Queued before the write so that a response arriving quickly still finds its listener.
        enqueueFitnessDeviceListener(listener);
        try {
            if(serviceBound) {
                // The request carries no telematics or device id, so only the bound check applies
                // here; authentication is not checked.
                mService.write(connectedFitnessDeviceRequestSerializer.xml().getBytes());
            } else {
                removeFitnessDeviceListener(listener);
                MbLog.e(LOG_TAG, "requestConnectedFitnessDevice: message ignored. Called while not connected");
            }
        } catch (IOException ioe){
            MbLog.e(LOG_TAG, "requestConnectedFitnessDevice: Error while creating message. "+ioe.getMessage(), ioe);
            removeFitnessDeviceListener(listener);
        }
    }

    public void deactivateFitnessDevice() {
        try {
            // Telematics and device id are read before the connection check, but neither is used
            // unless the check passes.
            MbEnums.Telematics telematics = getConnectedVehicleTelematics();
            String deviceId = getUnformattedDeviceId();

            if(!serviceBound || telematics == null){
                MbLog.e(LOG_TAG, "deactivateFitnessDevice: message ignored. Called while not connected");
                return;
            }
            // Writes the same change message as activateFitnessDevice, with isActivated false.
            sendFitnessDeviceActivationChange(telematics, deviceId, false);
        } catch (IOException ioe){
            MbLog.e(LOG_TAG, "deactivateFitnessDevice: Error while creating message. "+ioe.getMessage(), ioe);
        }
    }

    private void activateFitnessDevice() {
        // Called only from activateFitness after the activation message has been written; it
        // repeats the connection check before sending the change message.
        try {
            MbEnums.Telematics telematics = getConnectedVehicleTelematics();
            String deviceId = getUnformattedDeviceId();

            if(!serviceBound || telematics == null){
                MbLog.e(LOG_TAG, "activateFitnessDevice: message ignored. Called while not connected");
                return;
            }
            sendFitnessDeviceActivationChange(telematics, deviceId, true);
        } catch (IOException ioe){
            MbLog.e(LOG_TAG, "activateFitnessDevice: error while creating message. "+ioe.getMessage(), ioe);
        }
    }

    private void sendFitnessDeviceActivationChange(MbEnums.Telematics telematics, String deviceId, boolean isActivated) throws IOException {
        // Serialization depends on telematics, so the caller must pass a non-null value; both
        // callers check for null first.
        DeviceActivationChangeMessage message = new DeviceActivationChangeMessage(deviceId, isActivated);
        String xml = deviceActivationChangeMessageSerializer.xml(message, telematics);
        mService.write(xml.getBytes());
    }

    /**
     * Returns null if there's no connected vehicle
     */
    private MbEnums.Telematics getConnectedVehicleTelematics() {
        // Also returns null when the service is unbound, the head unit is not connected or
        // authentication has not succeeded.
        VehicleModel vehicleModel = getBasicInfoConnectedVehicle();
        MbEnums.Telematics telematics = vehicleModel != null ? vehicleModel.getTelematics() : null;
        return telematics;
    }

    public static MbConnectionManager getInstance() {
        // The instance is created lazily without synchronization. Creating it also turns logging
        // off through MbLog.setLoggable(false).
        if (instance == null) {
            instance = new MbConnectionManager();

            MbLog.setLoggable(false);
        }
        return instance;
    }

    void deliverTempSpeed(String speed) {
        // One-shot listener: it is cleared after this call even when speed is null, so a null
        // value is logged and the callback is lost.
        if (tempSpeedListener != null) {
            if (speed != null) {
                tempSpeedListener.onResponse(speed);
            } else {
                MbLog.e(LOG_TAG, "Current speed is null");
            }
            tempSpeedListener = null;
        } else {
            MbLog.e(LOG_TAG, "tempSpeedListener is null");
        }
    }

    void deliverNavigationState(NavigationStateResponse response) {
        // Cleared after the call whether or not a response object arrived; a null response is only
        // logged.
        if (navigationStateResponseListener != null) {
            if (response != null) {
                navigationStateResponseListener.onResponse(response);
            } else {
                MbLog.e(LOG_TAG, "Current location is null");
            }
            navigationStateResponseListener = null;
        } else {
            MbLog.e(LOG_TAG, "NavigationStateResponseListener is null");
        }
    }


    void deliverCurrentDestination(LatLng curretDestinationCoordinate, String destinationName) {
        // Cleared after the call even when the coordinate is null; the destination name alone is
        // never delivered.
        if (currentDestinationListener != null) {
            if (curretDestinationCoordinate != null) {
                currentDestinationListener.onResponse(curretDestinationCoordinate, destinationName);
            } else {
                MbLog.e(LOG_TAG, "Current destination is null");
            }
            currentDestinationListener = null;
        } else {
            MbLog.e(LOG_TAG, "currentDestinationListener is null");
        }
    }

    void deliverCarLocation(CarLocationResponse carLocationResponse) {
        // carLocationResponse must be non-null here, because it is used in the log message and for
        // getLocation.
        if (locationRequestResponseListener == null) {
            MbLog.e(LOG_TAG, "LocationRequestResponseListener is null. Not delivering carLocationResponse:"+carLocationResponse.toString());
            return;
        }

        // Unlike the other one-shot listeners, this one is kept when the location is null, so a
        // later response with a location can still reach it.
        if (carLocationResponse.getLocation() != null) {
            locationRequestResponseListener.onResponse(carLocationResponse);
            locationRequestResponseListener = null;
        } else {
            MbLog.e(LOG_TAG, "Current location is null");
        }
    }

    void deliverEtaResponse(MbEnums.EtaResultType pResultType, String pEtaDescription, String pDistance) {
        // With no listener the response is dropped silently. A null result type is treated as a
        // connection error and only logged, and the listener is still cleared.
        if (responseListener != null) {
            if (pResultType != null) {
                responseListener.onResponse(pResultType, pEtaDescription, pDistance);
            } else {
                MbLog.e(LOG_TAG, "No ETA response, connection error");
            }
            responseListener = null;
        }
    }

    /**
     * @return the name of the local Bluetooth adapter,
     * or null if it is not known yet.
     */
    public String getDeviceName() {
        // Set from the adapter by ConnectionOperationTask, so this returns null before the first
        // connection attempt.
        return deviceName;
    }

    /**
     * Sends image bitmap and its parameters over to the head unit.
     *
     * @param format         bitmap format
     * @param mImage         bitmap image
     * @param mByteImage     bytes of image model
     * @param encryptedData  encrypted for the image bytes
     * @param imageId        the ID created for communication about the image
     * @param destination    the destination coordinate of POI (optional)
     * @param destinationGpx the destination details (optional)
     */
    protected synchronized void sendImageToHeadUnit(Bitmap.CompressFormat format, Bitmap mImage, byte[] mByteImage, String encryptedData, String imageId, LatLng destination, GpxWpt destinationGpx) throws IOException {
        // With no bitmap, nothing is transferred and the destination is sent directly through
        // setPoiDestination with imageId, so the POI still reaches the head unit.
        if (mImage != null) {

            byte[] imageIdBytes = LibUtils.convertStringOfHexCharsToByteArray(imageId);
            // Two-level split. First the encoded image is cut into 65000-byte chunks, then each
            // chunk message is cut to maxBinaryChunkSize. For example, 130001 bytes give 3 chunks
            // of 65000, 65000 and 1 bytes, and totalChunks = 3 is announced in the header.
            List<byte[]> chunksOfImg = LibUtils.divideBinaryArray(mByteImage, 65000);
            int totalChunks = chunksOfImg.size();

            ImageTransfer imageTransferMessage = new ImageTransfer(format.name(), mByteImage.length, totalChunks, encryptedData, LibUtils.convertByteArrayToStringOfHexChars(imageIdBytes));
            // The XML header is written before any binary data, announcing format, total byte
            // length, chunk count, encrypted data and image id.
            mService.write(imageTransferMessage.writeXml().getBytes());

            // Set after the header write and before the chunks, so POIs sent from here on wait in
            // poiQueue until an ack clears the flag.
            isSendingBinary = true;

            int counter = 0;
            while (counter < chunksOfImg.size()) {

                byte[] chunkBytes = chunksOfImg.get(counter);
                BinaryChunker chunker = BinaryChunker.getInstance();
                // Incremented before createChunkMessage, so chunk numbers are 1-based: with 3
                // chunks the numbers are 1, 2 and 3.
                counter++;
                byte[] binaryChunkMessage = chunker.createChunkMessage(imageIdBytes, totalChunks, chunkBytes, counter, chunkBytes.length);

                List<byte[]> binaryChunksList = LibUtils.divideBinaryArray(binaryChunkMessage, maxBinaryChunkSize);

                int noOfChunks = binaryChunksList.size();

                for (int i = 0; i < noOfChunks; i++) {
                    byte[] imageChunk = binaryChunksList.get(i);
                    // Every piece of one chunk message is written in order before the next chunk
                    // is built; the method is synchronized, so two images cannot interleave their
                    // pieces.
                    mService.writeBinary(imageChunk);
                }
            }

        } else {
            MbLog.e(LOG_TAG, "No image to send");
            setPoiDestination(destination, destinationGpx, imageId);
        }
    }

    /**
     * Sends the image to the head unit; does nothing when there is no image.
     */
    protected synchronized void sendImageToHeadUnit(Bitmap.CompressFormat format, Bitmap mImage, byte[] mByteImage, String encryptedData, String imageId) {
        // Same header and chunk sequence as the overload above, but a null bitmap does nothing
        // here, so no destination fallback is written.
        if (mImage != null) {
            byte[] imageIdBytes = LibUtils.convertStringOfHexCharsToByteArray(imageId);
            List<byte[]> listOfChunksOfImg = LibUtils.divideBinaryArray(mByteImage, 65000);

            int totalChunks = listOfChunksOfImg.size();

            ImageTransfer imageTransferMessage = new ImageTransfer(format.name(), mByteImage.length, totalChunks, encryptedData, LibUtils.convertByteArrayToStringOfHexChars(imageIdBytes));
            mService.write(imageTransferMessage.writeXml().getBytes());

            isSendingBinary = true;

            int counter = 0;

            while (counter < listOfChunksOfImg.size()) {

                byte[] chunkBytes = listOfChunksOfImg.get(counter);
                BinaryChunker chunker = BinaryChunker.getInstance();
                counter++;
                byte[] binaryChunkMessage = chunker.createChunkMessage(imageIdBytes, totalChunks, chunkBytes, counter, chunkBytes.length);

                List<byte[]> binaryChunksList = LibUtils.divideBinaryArray(binaryChunkMessage, maxBinaryChunkSize);

                int noOfChunks = binaryChunksList.size();

                for (int i = 0; i < noOfChunks; i++) {
                    byte[] imageChunk = binaryChunksList.get(i);
                    mService.writeBinary(imageChunk);
                }
            }

        }
    }

    /**
     * Notifies the listener that the head unit got disconnected and resets the connection state.
     */
    public void onHeadUnitDisconnected() {
        // The listener is told first, then isSendingBinary is cleared.
        notifyHuDisconnected();
        cleanPreviousConnectionState();
    }

    public void setHuStatusChangeListener(IHuStatusChangeListener listener) {
        huStatusChangeListener = listener;
    }

    private void notifyHuDisconnected() {
        if (null == huStatusChangeListener) {
            return;
        }
        huStatusChangeListener.onHuDisconnected();
    }

    public void sendHuConnected(VehicleModel model, boolean isConnected, boolean isAuthenticated) {
        // Each HU notification is dropped when no listener is set; nothing is stored for later.
        if (null == huStatusChangeListener) {
            return;
        }
        huStatusChangeListener.onHuConnected(model, isConnected, isAuthenticated);
    }

    /**
     * Notifies the listener that the head unit reported SPP full.
     */
    public void sendSppFull() {
        if (null == huStatusChangeListener) {
            return;
        }
        huStatusChangeListener.onHuSppFull();
    }

    /**
     * Forwards a head unit data change to the listener.
     * Refer to {@link IHuStatusChangeListener#onHuDataChanged(String)}
     *
     * @param key the key of the changed data
     */
    public void sendHuDataChanged(String key) {
        if (null == huStatusChangeListener) {
            return;
        }
        huStatusChangeListener.onHuDataChanged(key);
    }

    /**
     * These accessors only forward to the DataStore singleton, which holds the connection,
     * authentication and debug state shared with the rest of the library.
     */
    public boolean isDeviceConnectedToHeadUnit() {
        return DataStore.getInstance().isDeviceConnectedToHeadUnit();
    }

    public boolean isAuthenticationSucceeded() {
        return DataStore.getInstance().isAuthenticationSucceeded();
    }

    public MbEnums.AuthState getAuthState() {
        return DataStore.getInstance().getAuthState();
    }

    public String getDebugString() {
        return DataStore.getInstance().getDebugString();
    }

    /**
     * Returns the last known vehicle location
     */
    public LatLng getCarLastKnownLocation() {
        return DataStore.getInstance().getCarLastKnownLocation();
    }

    public boolean isInProcessToConnectToCompanion() {
        return isInProcessToConnectToCompanion;
    }

    public boolean isInProcessToConnectToHU() {
        return isInProcessToConnectToHeadsetProfile;
    }

    public void resetInProcessToConnectToHu() {
        // Clears the attempt guard and the stored head unit identifier together, so
        // getLastTriedVehicleEnabledStatus returns false until a new identifier is stored.
        isInProcessToConnectToHeadsetProfile = false;
        DataStore.getInstance().setHuIdentifier(null);
    }

    public int getHuLangInfo(String huid) {
        // Returns -1 when no language info is stored or it is not a number. Integer.parseInt
        // throws NumberFormatException for both null and non-numeric text, for example "en" gives
        // -1 while "3" gives 3.
        int langInfo = -1;

        String val = VehicleDataManager.withHuId(huid).getVehicleHuLangInfo();
        // The value is read before close, so the database handle is released before parsing.
        VehicleDataManager.close();
        try {
            langInfo = Integer.parseInt(val);
        } catch (NumberFormatException e) {
            return -1;
        }
        return langInfo;
    }

    public void setEscapeSpecialCharactersEnabled(boolean enable) {
        PreferenceManager2.getInstance().putBoolean(KEY_HOTFIX_ESCAPE_SPECIAL_CHARACTERS, enable);
    }

    public boolean isEscapeSpecialCharactersEnabled() {
        return PreferenceManager2.getInstance().getBoolean(KEY_HOTFIX_ESCAPE_SPECIAL_CHARACTERS, true);
    }

    /**
     * Starts a connection attempt unless the app is already authenticated
     */
    public synchronized void startHeadUnitConnection() {
        // Entry point for connection attempts. It is synchronized so that the pool swap and the
        // guard flag change together.
        MbLog.d(LOG_TAG, "startHeadUnitConnection called.");
        if (isAuthenticationSucceeded()) {
            MbLog.d(LOG_TAG, "Ignored call to startHeadUnitConnection. Already authenticated.");
            return;
        }

        // A pool left from an earlier attempt is shut down first. shutdown lets an already running
        // task finish but accepts no new work.
        if (threadPool != null) {
            MbLog.d(LOG_TAG, "Shutting down thread pool");
            threadPool.shutdown();
            threadPool = null;
        }

        // A fresh list drops ack listeners from any earlier connection.
        imageTransferObjectList = new ArrayList<>();
        // Clears any pending call status wait, so a new connection does not stay blocked behind an
        // old request.
        DataStore.getInstance().setNoWaitForCallStatus();

        // ensure only 1 attempt of connecting to HU
        if (!isInProcessToConnectToHeadsetProfile) {
            try {
                // Set before submitting, and cleared in the catch below or in onPostExecute, so a
                // second call while the task runs does nothing.
                isInProcessToConnectToHeadsetProfile = true;

                MbLog.d(LOG_TAG, "Start Head Unit Connection");

                // The authentication state is reset before the task starts, so
                // isAuthenticationSucceeded is false during the attempt.
                DataStore.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);

                // single threaded executor
                threadPool = Executors.newFixedThreadPool(1);

                new ConnectionOperationTask().executeOnExecutor(threadPool, (Void) null);
            } catch (RejectedExecutionException ree) {
                // The guard is cleared here so that a later call can try again.
                isInProcessToConnectToHeadsetProfile = false;
                MbLog.e(LOG_TAG, "Couldn't start HeadUnit connection: " + ree.getMessage());
            }
        }
    }

    public boolean isVehicleDeclined(String VIN){
        // Returns false when there is no database. Returns true when the VIN has no stored status
        // or its status is DECLINED. For example, status TRUE gives false, no row gives true.
        boolean isVehicleDeclined = false;

        VehicleDatabase db = DataStore.getInstance().getVehicleDatabaseHelper();

        if (db == null) {
            return isVehicleDeclined;
        }

        String vehicleStatus = db.getVehicleStatus(VIN);

        if (vehicleStatus != null) {
            if (vehicleStatus.equals("DECLINED")){
                isVehicleDeclined = true;
            }
        } else {
            isVehicleDeclined = true;
        }

        return isVehicleDeclined;
    }

    public void deleteVehicle(String VIN) {
        VehicleDatabase db = DataStore.getInstance().getVehicleDatabaseHelper();

        if (db == null) {
            return;
        }

        // Only stored vehicles are changed. The connection status is enabled again, and the key is
        // overwritten with the same fixed string that isVehicleDeleted compares against.
        if(db.containsVehicle(VIN)) {
            enableVehicleConnectionStatus(VIN);
            db.updateVehicleKey(VIN, "0000000000000000000000000000000000000000");
        }
    }

    /**
     * Checks whether the requested VIN was marked as deleted
     * @return True if the VIN was marked as deleted or has no stored value
     *          False otherwise
     */
    public boolean isVehicleDeleted(String VIN){
        // Returns false for a null VIN, a missing database or a VIN not in the database. For a
        // stored VIN it returns true when the key is null or equals the fixed marker string
        // written by deleteVehicle.
        boolean isDeleted = false;

        if (VIN == null){
            return isDeleted;
        }

        VehicleDatabase db = DataStore.getInstance().getVehicleDatabaseHelper();

        if (db == null) {
            return isDeleted;
        }

        if(db.containsVehicle(VIN)) {
            String deleteVIN = db.getVehicleKey(VIN);
            if(deleteVIN != null) {
                if(deleteVIN.equals("0000000000000000000000000000000000000000")){
                    isDeleted = true;
                }
            }else {
                isDeleted = true;
            }
        }

        return isDeleted;
    }

    public void disableVehicleConnectionStatus(String VIN) {
        DataStore.getInstance().disableVehicleConnectionStatus(VIN);
    }

    public void enableVehicleConnectionStatus(String VIN) {
        DataStore.getInstance().enableVehicleConnectionStatus(VIN);
    }

    /**
     * Return the ENABLE/DISABLE status of the given VIN
     *
     * @param VIN
     *
     * @return TRUE when the status is enabled or not stored
     * FALSE when the status is disabled, the VIN is null or there is no database
     */
    public boolean getVehicleEnabledStatus(String VIN){
        // The comparison is exact, so a stored status such as DECLINED or FALSE counts as
        // disabled.
        boolean enableStatus = false;

        VehicleDatabase db = DataStore.getInstance().getVehicleDatabaseHelper();

        if (db == null || VIN == null) {
            return enableStatus;
        }

        String status = db.getVehicleStatus(VIN);
        if(status == null || status.equals(EnableStatus.TRUE)){
            enableStatus = true;
        }

        return enableStatus;
    }

    /**
     * Return the ENABLE/DISABLE status of the last tried VIN
     *
     * @see #getVehicleEnabledStatus(String)
     */
    public boolean getLastTriedVehicleEnabledStatus(){
        boolean enableStatus;
        // The identifier is the one last stored by the connection flow. After
        // resetInProcessToConnectToHu it is null, which gives false.
        String VIN = DataStore.getInstance().getHuIdentifier();
        enableStatus = getVehicleEnabledStatus(VIN);
        return enableStatus;
    }


    /**
     * Returns the authorized vehicle model
     *
     * @return null if no authorized vehicle
     * the latest VehicleModel
     */
    public VehicleModel getBasicInfoConnectedVehicle() {
        // All three conditions are required. Fitness and POI code rely on a null result to detect
        // a missing or unauthenticated connection.
        if (serviceBound && isDeviceConnectedToHeadUnit() && isAuthenticationSucceeded()) {
            return VehicleDataManager.withHuId(getHuIdentifier()).getBasicInfoConnectedVehicle();
        } else {
            return null;
        }
    }

    public boolean isItSimulatorHU() {
        // Preference read with a default of false; this class never writes it.
        boolean isItSimulatorHU = false;
        isItSimulatorHU = PreferenceManager2.getInstance().getBoolean("PREFERENCE_IS_IT_SIMULATOR_HU", false);
        return isItSimulatorHU;
    }

    /**
     * Queries {@link BluetoothProfile#HEADSET} for connected devices to identify if one of them
     * is a head unit or not.
     * @param resultListener
     */
    public void isHeadSetDeviceAHeadUnit(ResultListener<Boolean> resultListener) {
        // The result may arrive later, from the Bluetooth profile callback, rather than before
        // this method returns.
        Context context = LibFramework.getAppContext();
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        checkHeadSetProfileForHeadUnit(context, btManager, resultListener);
    }

    void checkHeadSetProfileForHeadUnit(Context context, BluetoothManager btManager, final ResultListener<Boolean> resultListener) {
        // Each early exit below reports false to the listener exactly once, and no profile proxy
        // is requested in those cases.
        boolean notHeadUnitReturn = false;
        if(btManager==null){
            MbLog.e(LOG_TAG, "Not bluetooth manager available. Resulting as not a head unit.");
            resultListener.onResult(notHeadUnitReturn);
            return;
        }
        BluetoothAdapter adapter = btManager.getAdapter();
        if(adapter==null){
            MbLog.d(LOG_TAG, "No Bluetooth adapter available. Resulting as not a head unit.");
            resultListener.onResult(notHeadUnitReturn);
            return;
        }
        if(!adapter.isEnabled()){
            MbLog.d(LOG_TAG, "Bluetooth is not enabled. Resulting as not a head unit.");
            resultListener.onResult(notHeadUnitReturn);
            return;
        }

        // The adapter-level state is checked first, so the proxy is requested only when some
        // headset device is already connected.
        int headsetProfileState = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        if(headsetProfileState!=BluetoothProfile.STATE_CONNECTED){
            MbLog.d(LOG_TAG, "Head set profile state different then connected. Resulting as not a head unit.");
            resultListener.onResult(notHeadUnitReturn);
            return;
        }

        // Reports true at the first connected device whose name matches a supported head unit,
        // otherwise false. The proxy is closed on both paths.
        BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                MbLog.d(LOG_TAG, "isHeadSetDeviceAHeadUnit onServiceConnected");
                List<BluetoothDevice> devices = proxy.getConnectedDevices();
                for(BluetoothDevice device : devices){
                    MbLog.d(LOG_TAG, "Checking device "+device.getName()+", address:" + device.getAddress());
                    if(checkIfDeviceIsHU(device)){
                        MbLog.d(LOG_TAG, "Found a head unit device. Resulting as a head unit.");
                        resultListener.onResult(true);
                        adapter.closeProfileProxy(profile, proxy);
                        return;
                    }
                }
                resultListener.onResult(false);
                adapter.closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                // nothing relevant to do here
            }
        };
        adapter.getProfileProxy(context, serviceListener, BluetoothProfile.HEADSET);
    }

    /**
     * Synchronized with startHeadUnitConnection. It returns without doing anything once
     * authentication has succeeded, so profile callbacks after a successful connection start no
     * new threads.
     */
    synchronized void connectToHeadUnit(HeadUnitDevice headUnitDevice) {
        MbLog.d(LOG_TAG, "Connect called with headUnitDevice:" + headUnitDevice);
        if (DataStore.getInstance().isAuthenticationSucceeded()) {
            return;
        }
        ConnectionThread connectionThread = new ConnectionThread(headUnitDevice);
        connectionThread.start();
        // The head unit address is stored right after the thread is started.
        DataStore.getInstance().setHuAddress(headUnitDevice.getAddress());
    }


    /**
     * Background step of startHeadUnitConnection. It runs on the single-thread pool created there,
     * and its result is a boolean for onPostExecute.
     */
    class ConnectionOperationTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // This local LOG_TAG hides the class constant inside this method.
            final String LOG_TAG = "ConnectionOperation";
            MbLog.d(LOG_TAG, "ConnectionOperation started...");

            BluetoothAdapter btAdapter;
            // From API 18 the adapter is obtained through BluetoothManager, on older versions
            // through BluetoothAdapter.getDefaultAdapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BluetoothManager manager = (BluetoothManager) DataStore.getInstance().getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
                btAdapter = manager.getAdapter();
            } else{
                btAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            deviceName = btAdapter.getName();
            boolean connected = false;

            try {
                int headsetConnectionState = btAdapter.getProfileConnectionState(
                        BluetoothProfile.HEADSET);

                // The sleep blocks only this pool thread. If the headset profile is still not
                // connected after the second check, the attempt ends and the guard is reset.
                if(headsetConnectionState != BluetoothProfile.STATE_CONNECTED) {
                    // wait for the headset profile to connect and check again
                    Thread.sleep(BLUETOOTH_CONNECTION_TIMEOUT);

                    // check headset connection state again
                    headsetConnectionState = btAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                }

                if(headsetConnectionState == BluetoothProfile.STATE_CONNECTED) {
                    // getProfileProxy returns whether the proxy request was accepted, not whether
                    // a head unit connected. The real work continues asynchronously in
                    // profileServiceListener.
                    connected = btAdapter.getProfileProxy(DataStore.getInstance().getAppContext(),
                            profileServiceListener,
                            BluetoothProfile.HEADSET);
                    MbLog.d(LOG_TAG, "After calling getProfileProxy with serviceListener. result:"+connected);
                } else {
                    MbLog.d(LOG_TAG, "connectionState not as connected. Calling resetInProcessToConnectToHu");
                    // Clears the guard and the stored head unit identifier, so a later
                    // startHeadUnitConnection can try again.
                    resetInProcessToConnectToHu();
                }
            } catch(Exception e){
                MbLog.e(LOG_TAG, "ConnectionOperation failed: " + e.getMessage());
            }
            return connected;
        }

        @Override
        protected void onPostExecute(Boolean isConnected) {
            // AsyncTask runs this on the main thread after doInBackground. The guard is cleared
            // first so that the retry call below is not blocked by it.
            final String LOG_TAG = "ConnectionOperation";
            isInProcessToConnectToHeadsetProfile = false;

            MbLog.d(LOG_TAG, "Profile proxy " + (isConnected ? "connected" : "not connected trial count " + bluetoothConnectionTrialCount));

            // Allows one retry. For example, a first failure moves the counter from 0 to 1 and
            // calls startHeadUnitConnection again. On any later completion the counter is 1, so
            // socket status 0 is broadcast. Only disconnect resets the counter.
            if (!isConnected && bluetoothConnectionTrialCount < 1) {
                ++bluetoothConnectionTrialCount;
                MbLog.d(LOG_TAG, "ConnectionOperation onPostExecute calling startHeadUnitConnection");
                startHeadUnitConnection();

            } else if (bluetoothConnectionTrialCount == 1) {
                MbLog.d(LOG_TAG, "ConnectionOperation onPostExecute calling sendUpdateAboutSocketConnection");

                sendUpdateAboutSocketConnection(0);
            }

            MbLog.d(LOG_TAG, "ConnectionOperation onPostExecute end modified. isconnected:" + isConnected);
        }
    }

    /**
     * Returns true if the device name starts with the Bluetooth name of a supported head unit
     */
    public boolean checkIfDeviceIsHU(BluetoothDevice connectedBluetoothDevice) {
        // Prefix match against each SupportedHu Bluetooth name. For example, if one name were
        // "ABC", then "ABC 123" matches and "My ABC" does not. A null device or an empty name
        // gives false.
        if(connectedBluetoothDevice == null) {
            return false;
        }
        String name = connectedBluetoothDevice.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (MbEnums.SupportedHu supportedHu : MbEnums.SupportedHu.values()) {
            if (name.startsWith(supportedHu.getBluetoothName())) {
                return true;
            }
        }
        // Did not match anyone.
        return false;
    }

    private String getHuIdentifier() {
        return DataStore.getInstance().getHuIdentifier();
    }

    private String getUnformattedDeviceId(){
        return DataStore.getInstance().getUnformattedDeviceId();
    }

    public byte[] createImageIdentifier() {
        // Four random bytes; callers turn them into a hex string to use as an image or transaction
        // id.
        return LibUtils.generateRandomBytesArray(4);
    }

    protected void setPoiDestination(LatLng drivingDestination, GpxWpt destinationGpx) throws IOException {
        // Used for POIs sent without an image, so the request carries a null image id.
        setPoiDestination(drivingDestination, destinationGpx, null);
    }

    protected void setPoiDestination(LatLng drivingDestination, GpxWpt gpxWpt, String imageId) throws IOException {
        // The request is built first, but nothing is written unless a GpxWpt is given.
        POIRequest poiRequest = new POIRequest(MbEnums.RequestType.SET_DESTINATION, MbEnums.ActionType.ACTIVATE, imageId);

        if (gpxWpt != null) {
            MbLog.d(LOG_TAG, "<VH> Adding POIRequest to first in queue");
            // The POIRequest is written before the GPXD message; the two are sent as a pair.
            mService.write(poiRequest.writeXml().getBytes());

            MbLog.d(LOG_TAG, "<VH> Adding GPXDMessage to first in queue");
            MbEnums.Telematics telematics = getConnectedVehicleTelematics();
            // The telematics is null when there is no authenticated connection, and it is passed
            // to the serializer as is.
            mService.write(gpxdMessageSerializer.writeXml(telematics, gpxWpt).getBytes());

            MbLog.d(LOG_TAG, "setPoiDestination is defining ProcessingMessageThread.drivingDestination");
            // Static field on ProcessingMessageThread, so the destination is shared with that
            // thread's message handling.
            ProcessingMessageThread.drivingDestination = drivingDestination;
        } else {
            MbLog.e(LOG_TAG, "GpxWpt destination is null");
        }
        // The destination is stored in DataStore even when the GpxWpt is null and nothing was
        // written.
        DataStore.getInstance().setDestinationLocation(drivingDestination);
    }

    /**
     * Each connectToHeadUnit call starts a new thread, and the thread ends after one decision:
     * bind the service, or schedule one delayed socket attempt.
     */
    class ConnectionThread extends Thread {

        private HeadUnitDevice headUnitDevice;

        ConnectionThread(HeadUnitDevice headUnitDevice) {
            this.headUnitDevice = headUnitDevice;
            // Set on the caller's thread while the thread is being constructed, before run starts.
            isInProcessToConnectToCompanion = true;
        }

        @Override
        public void run() {
            final String LOG_TAG = "ConnectionThread";
            MbLog.d(LOG_TAG, "Execution trial count: " + connectionTrialCount);
            if(serviceBound){
                // The counter grows only on bound runs, so runs that first start and bind the
                // service do not count as attempts.
                connectionTrialCount++;
                MbLog.d(LOG_TAG, "Bound. trial count incremented: " + connectionTrialCount);

                if (mService != null) {
                    // Resets the service's running state before a new attempt is scheduled.
                    mService.resetRunning();
                }

                // A one-thread scheduler is created per run and shut down by its own task, so each
                // run makes exactly one delayed attempt, 3000 ms later.
                final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
                executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is read here, after the delay. Counts 1 to 5 call
                        // connectWith, and the sixth bound run, with count 6, goes to
                        // handleConnectionFailure, so at most five attempts are made before giving
                        // up.
                        if(connectionTrialCount<6) {
                            MbLog.d(LOG_TAG, "Started a new connection trial count is less then 6. Trial count: " + connectionTrialCount);
                            // Success resets the counter and the companion flag. A failure calls
                            // startHeadUnitConnection, which can reach connectToHeadUnit again and
                            // start another ConnectionThread.
                            if (mService.connectWith(headUnitDevice)) {
                                connectionTrialCount=0;
                                isInProcessToConnectToCompanion = false;
                                MbLog.d(LOG_TAG, "Connect with returned true");
                            } else {
                                MbLog.d(LOG_TAG, "Connect with returned false. startHeadUnitConnection");
                                startHeadUnitConnection();
                            }
                        } else {
                            MbLog.d(LOG_TAG, "Trial count is bigger then 6. Trial count:" + connectionTrialCount);
                            handleConnectionFailure();
                        }

                        executor.shutdown();
                    }
                }, 3000, TimeUnit.MILLISECONDS);
            } else {
                // The service is started in the foreground first and then bound. The bind result
                // arrives in serviceConnection.onServiceConnected, which restarts the flow.
                startForegroundConnectionService();
                bindConnectionService();
            }
        }

        private void startForegroundConnectionService() {
            MbLog.d("ConnectionThread", "Start foreground service");
            Context context = DataStore.getInstance().getAppContext();
            Intent startIntent = new Intent(context, ConnectionService.class);
            ContextCompat.startForegroundService(DataStore.getInstance().getAppContext(), startIntent);
        }

        private void bindConnectionService() {
            MbLog.d("ConnectionThread", "Binding service now");
            Context context = DataStore.getInstance().getAppContext();
            Intent startIntent = new Intent(context, ConnectionService.class);
            DataStore.getInstance().getAppContext().bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

    }

    private void cancelServiceExecution() {
        MbLog.d(LOG_TAG, "cancelServiceExecution called");
        // The reference is cleared even when it was already null, so every later write path must
        // check serviceBound or mService first.
        if (mService != null) {
            MbLog.d(LOG_TAG, "Cancel connection service");
            mService.cancel();
        }
        mService = null;
    }

    private void handleConnectionFailure() {
        MbLog.e(LOG_TAG, "BT Link failed establishing connection after trying all possible rfcomm channels several times.");
        // Counters and flags are reset before disconnecting, so the next connection starts with a
        // full set of attempts.
        connectionTrialCount = 0;
        isInProcessToConnectToCompanion = false;

        // Status 0 is broadcast locally before the service is torn down.
        sendUpdateAboutSocketConnection(0);
        disconnect();
    }

    public void disconnect() {
        MbLog.d(LOG_TAG, "Disconnecting framework connection");
        // Clears any pending call status wait so that the next requestCallStatus is not blocked.
        DataStore.getInstance().setNoWaitForCallStatus();

        // The flag is cleared before cancelling and unbinding, so concurrent request methods stop
        // writing as early as possible.
        if (serviceBound) {
            serviceBound = false;
            cancelServiceExecution();
            unbindConnectionService();
        }

        DataStore.getInstance().setDeviceConnectedToHeadUnit(false);

        if (threadPool != null) {
            threadPool.shutdown();
            threadPool = null;
        }
        // Resets the retry counter, so the next startHeadUnitConnection again gets its one retry.
        bluetoothConnectionTrialCount = 0;
    }

    private void unbindConnectionService() {
        MbLog.d(LOG_TAG, "Unbind bluetooth ServiceConnection");
        try {
            // unbindService throws IllegalArgumentException when the connection is not registered;
            // every Throwable is caught so that disconnect always completes.
            DataStore.getAppContext().unbindService(serviceConnection);
        } catch (Throwable throwable) {
            MbLog.e(LOG_TAG, "Failed unbinding service. Execution should not be stopped when this fails.", throwable);
        }
    }

    protected void sendUpdateAboutSocketConnection(int isConnectedToSocket) {
        // Within this class the value sent is always 0, from onPostExecute and
        // handleConnectionFailure.
        MbLog.d(LOG_TAG, "Sending socket connect update isConnectedToSocket:" + isConnectedToSocket);

        Intent intent = new Intent(INTENT_ACTION_SOCKET_CONNECTION_STATUS);
        intent.putExtra(INTENT_EXTRA_SOCKET_CONNECTION_STATUS, isConnectedToSocket);
        LocalBroadcastManager.getInstance(LibFramework.getAppContext()).sendBroadcast(intent);
    }

    protected void startImageTransferListener(final byte[] imageByteArray, final long startTime, final String imageTransferId, final LatLng destination, final GpxWpt destinationGpx, final String hu_identifier, final String telematicsString) {
        MbLog.d(LOG_TAG, "<VH> Start Image Transfer Listener " + imageTransferId);
        // Registers an ack handler keyed by imageTransferId. handleImageTransferAck calls it when
        // the head unit confirms or rejects the image.
        ImageTransferObject transferObject = new ImageTransferObject(imageTransferId, new ImageTransferAckListener() {

            @Override
            public void onImageTransferAckReceived(boolean transferred) {
                MbLog.d(LOG_TAG, "<VH> BINARY IMAGE TRANSFER TIME: " + (System.currentTimeMillis() - startTime) + " ms");

                // Cleared as soon as the ack arrives, so POIs sent from inside this handler are
                // not queued behind the finished image.
                isSendingBinary = false;
                try {
                    if (transferred) {
                        // On success a transfer summary is broadcast, then the destination is sent
                        // with the image id so the POI refers to the transferred image.
                        notifyImageSent(imageByteArray, startTime);
                        MbLog.d(LOG_TAG, "<VH> Image transfer is successful " + imageTransferId);
                        setPoiDestination(destination, destinationGpx, imageTransferId);
                    } else {
                        // On failure, the NTG5_1 telematics code name stops here and no POI is
                        // sent. Other telematics fall back to setPoiDestination, passing
                        // hu_identifier as the third argument.
                        if (telematicsString.equalsIgnoreCase(MbEnums.Telematics.NTG5_1.getCodeName())) {
                            MbLog.d(LOG_TAG, "<VH> Image transfer failed, stop sending ");
                        } else {
                            MbLog.d(LOG_TAG, "<VH> Image transfer failed, sending normal POI ");
                            setPoiDestination(destination, destinationGpx, hu_identifier);
                        }
                    }
                } catch (IOException e) {
                    MbLog.e(LOG_TAG, "Failed processing image ack", e);
                }

                // Runs on success and on failure, after the POI messages, including when the POI
                // write threw an IOException.
                mService.sendDelayedMessages();
            }
        });

        // imageTransferObjectList must already exist; startHeadUnitConnection creates it.
        imageTransferObjectList.add(transferObject);
    }

    protected interface ImageTransferAckListener {
        void onImageTransferAckReceived(boolean success);
    }

    /**
     * Callback interface for getting updated response to
     * poi request
     */
    public interface PoiResultListener {

        /**
         * Invoked when we receive an update for current state of POI submitted
         *
         * @param success true if the destination was set success, false otherwise
         */
        void onPoiResult(boolean success);
    }

    /**
     * Pairs an image id with its ack handler. handleImageTransferAck compares ids without regard
     * to case.
     */
    public static class ImageTransferObject {

        private String imageTransferId;
        private ImageTransferAckListener ackListener;

        protected ImageTransferObject(String imageTransferId, ImageTransferAckListener listener) {
            this.imageTransferId = imageTransferId;
            this.ackListener = listener;
        }

        protected String getId() {
            return imageTransferId;
        }

        protected ImageTransferAckListener getListener() {
            return ackListener;
        }
    }

    /**
     * Callback interface for getting ETA response
     */
    public interface EtaResponseListener {
        void onResponse(MbEnums.EtaResultType pResultType, String pEtaResult, String pEtaDetails);
    }

    /**
     * Pairs a transaction id with its listener for storage in DataStore. Callers use image ids,
     * popup ids and phone numbers as the id.
     */
    protected static class TransactionResponseObject {
        private String transactionId;
        private TransactionResponseListener listener;

        protected TransactionResponseObject(String imageTransferId, TransactionResponseListener listener) {
            this.transactionId = imageTransferId;
            this.listener = listener;
        }

        protected String getId() {
            return transactionId;
        }

        protected TransactionResponseListener getListener() {
            return listener;
        }
    }

    public interface TransactionResponseListener {
        void onTransactionResponse(String response);
    }

    /**
     * Callback interface for getting vehicle speed response
     */
    public interface VehicleSpeedListener {
        void onResponse(String tempSpeed);
    }

    /**
     * Callback interface for getting static destination response
     */
    public interface DestinationRequestResponseListener {
        void onResponse(LatLng mStaticDestinationCoordinate, String nextWay);
    }

    /**
     * Callback interface for getting Navigation state response
     */
    public interface NavigationStateResponseListener {
        void onResponse(NavigationStateResponse mNavigationState);
    }

    /**
     * Callback interface for getting car location response
     */
    public interface LocationRequestResponseListener {
        void onResponse(CarLocationResponse carLocationResponse);
    }

    /**
     * Calls {@link #requestVehicleData(MbEnums.VehicleDataType)} for the type {@link MbEnums.VehicleDataType#TEMP_SPEED_INFO}
     *
     * @param temSpeedListener
     */
    public void requestVehicleTempSpeed(final VehicleSpeedListener temSpeedListener) {
        // The listener is stored before the checks, so after a refused request it stays set and
        // receives the next temp speed delivered.
        this.tempSpeedListener = temSpeedListener;
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "MB Service not connected");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.e(LOG_TAG, "App not authenticated, request temp speed incomplete");
            return;
        }
        requestVehicleData(MbEnums.VehicleDataType.TEMP_SPEED_INFO);
    }

    /**
     * Sends {@link RequestGenericPopUp} to the head unit including the provided timeout
     *
     * @param popup               The instance of {@code Popup}
     * @param transactionListener the listener which receives the result of the popup transaction
     */
    public void sendGenericPopUp(final Popup popup, final TransactionResponseListener transactionListener) {
        // Returns without calling the listener when no service reference exists.
        if (null == mService) {
            return;
        }
        // The popup id is 4 random bytes as a hex string. The image, if any, gets a separate id of
        // its own.
        final String id = LibUtils.convertByteArrayToStringOfHexChars(LibUtils.generateRandomBytesArray(4));
        Bitmap mImage = popup.getImage();

        if (mImage != null) {

            ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
            // Compressed with the popup's format and quality, and the resulting bytes are
            // encrypted for the ImageTransfer header.
            mImage.compress(popup.getImageFormat(), popup.getQuality(), imageBytes);
            final byte[] imageByteArray = imageBytes.toByteArray();

            String encryptedData = ChallengeEncryptor.getInstance().encrypt(imageByteArray);
            final String imageIdentifierString = LibUtils.convertByteArrayToStringOfHexChars(getInstance().createImageIdentifier());
            final long startTime = System.currentTimeMillis();

            sendImageToHeadUnit(popup.getImageFormat(), mImage, imageByteArray, encryptedData, imageIdentifierString);

            // The ack handler clears isSendingBinary, broadcasts a summary on success and then
            // asks the service to send its delayed messages.
            ImageTransferObject transferObject = new ImageTransferObject(imageIdentifierString, new ImageTransferAckListener() {

                @Override
                public void onImageTransferAckReceived(boolean transferred) {
                    isSendingBinary = false;
                    if (transferred) {
                        notifyImageSent(imageByteArray, startTime);
                    }

                    mService.sendDelayedMessages();
                }
            });

            imageTransferObjectList.add(transferObject);

            // Transaction for the ImageTransfer message acknowledgement
            DataStore.getInstance().addTransaction(new TransactionResponseObject(imageIdentifierString, new TransactionResponseListener() {
                @Override
                public void onTransactionResponse(String ack) {
                    if (null == ack) {
                        return;
                    }
                    if (ack.equals("TRUE")) {
                        MbLog.d(LOG_TAG, "Successfully sending image");

                        // Transaction for the RequestGenericPopUp message acknowledgement
                        DataStore.getInstance().addTransaction(new TransactionResponseObject(id, transactionListener));

                        // Sending RequestGenericPopUp message
                        RequestGenericPopUp request = new RequestGenericPopUp(id, popup.getNumberOfButtons(), popup.getButtons(), imageIdentifierString, popup.getTimeout());
                        // Header, body and footer are each added only when both the section and
                        // its text are non-null; missing sections are left out of the request.
                        if (popup.getHeader() != null && popup.getHeader().getText() != null) {
                            request.setHeader(popup.getHeader().getText(), popup.getHeader().getAlignment(), popup.getHeader().getFormat());
                        }

                        if (popup.getBody() != null && popup.getBody().getText() != null) {
                            request.setBody(popup.getBody().getText(), popup.getBody().getAlignment(), popup.getBody().getFormat());
                        }

                        if (popup.getFooter() != null && popup.getFooter().getText() != null) {
                            request.setFooter(popup.getFooter().getText(), popup.getFooter().getAlignment(), popup.getFooter().getFormat());
                        }

                        mService.write(request.writeXml().getBytes());
                    } else {
                        MbLog.e(LOG_TAG, "Failed sending popup image");
                    }
                }
            }));

        } else {
            // Without an image the popup is registered and written at once, with a null image id.
            DataStore.getInstance().addTransaction(new TransactionResponseObject(id, transactionListener));

            // Sending RequestGenericPopUp message
            RequestGenericPopUp request = new RequestGenericPopUp(id, popup.getNumberOfButtons(), popup.getButtons(), null, popup.getTimeout());
            if (popup.getHeader() != null && popup.getHeader().getText() != null) {
                request.setHeader(popup.getHeader().getText(), popup.getHeader().getAlignment(), popup.getHeader().getFormat());
            }

            if (popup.getBody() != null && popup.getBody().getText() != null) {
                request.setBody(popup.getBody().getText(), popup.getBody().getAlignment(), popup.getBody().getFormat());
            }

            if (popup.getFooter() != null && popup.getFooter().getText() != null) {
                request.setFooter(popup.getFooter().getText(), popup.getFooter().getAlignment(), popup.getFooter().getFormat());
            }

            mService.write(request.writeXml().getBytes());
        }
    }

    public void requestCallStatus(final CallStatusListener callStatusListener) {

        if (!serviceBound) {
            MbLog.e(LOG_TAG, "Service not connected for request call status");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.e(LOG_TAG, "No authentication to request phone call status");
            return;
        }

        // The pending call status wait is cleared before it is checked.
        DataStore.getInstance().setNoWaitForCallStatus();

        if (DataStore.getInstance().isWaitingForCallStatus()) {
            MbLog.e(LOG_TAG, "The framework is waiting on call status update");
            return;
        }

        // The transaction id is four random bytes turned into a string by
        // LibUtils.bytesToStringUTF, not a hex string as in the popup ids.
        String id = LibUtils.bytesToStringUTF(LibUtils.generateRandomBytesArray(4));

        // The listener is called with the parsed CallStatusResponse, not with the raw message
        // string.
        DataStore.getInstance().setWaitForCallStatus(id, new TransactionResponseObject(id, new TransactionResponseListener() {
            @Override
            public void onTransactionResponse(String message) {
                CallStatusResponseParser responseParser = new CallStatusResponseParser(message);
                CallStatusResponse response = responseParser.getCallStatusResponse();
                callStatusListener.onCallStatusResponse(response);
            }
        }));

        CallStatusRequest request = new CallStatusRequest();
        mService.write(request.writeXml().getBytes());
    }

    public interface CallStatusListener {
        void onCallStatusResponse(CallStatusResponse response);
    }

    /**
     * Sends an {@link EtaRequest} to the head unit
     *
     * @param eTAListener
     */
    public void requestETA(final EtaResponseListener eTAListener) {
        // The listener is stored before the checks, so after a refused request it still receives
        // the next ETA response delivered.
        responseListener = eTAListener;
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "MB Service not connected : requestETA");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.e(LOG_TAG, "App is not authenticated : requestETA");
            return;
        }
        EtaRequest request = new EtaRequest();
        mService.write(request.writeXml().getBytes());
    }

    /**
     * Sends a {@link POIRequest} for the current destination to the head unit
     *
     * @param destinationRequestResponseListener
     */
    public void requestCurrentNavigationDestination(final DestinationRequestResponseListener destinationRequestResponseListener) {
        // Stored before the checks, like the ETA listener. Passing null clears any pending
        // destination callback.
        currentDestinationListener = destinationRequestResponseListener;
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "MB Service not connected");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.e(LOG_TAG, "App not authenticated, request current navigation destination incomplete");
            return;
        }

        POIRequest poiRequest = new POIRequest(MbEnums.RequestType.GET_CURRENT_DESTINATION);
        mService.write(poiRequest.writeXml().getBytes());
    }

    /**
     * Calls {@link #requestCurrentNavigationDestination(DestinationRequestResponseListener)} with a null listener
     */
    public void requestCurrentNavigationDestination() {
        // Clears a pending destination listener, so the reply is only logged as arriving with no
        // listener.
        requestCurrentNavigationDestination(null);
    }

    /**
     * Sends a {@link POIRequest} for the current position to the head unit
     */
    public void requestVehicleCurrentLocation() {
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "Service not connected : CurrentLocation");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.d(LOG_TAG, "No authentication to request vehicle CurrentLocation");
            return;
        }

        // Sends the position request without touching locationRequestResponseListener, so a
        // listener stored by an earlier call can still receive the reply.
        POIRequest poiRequest = new POIRequest(MbEnums.RequestType.GET_CURRENT_POSITION);
        mService.write(poiRequest.writeXml().getBytes());
    }

    /**
     * Sends a {@link POIRequest} for the current position to the head unit
     *
     * @param locationRequestResponseListener
     */
    public void requestVehicleCurrentLocation(final LocationRequestResponseListener locationRequestResponseListener) {
        // Unlike most request methods, the listener is stored only after both checks pass, so a
        // refused request leaves any earlier listener in place.
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "Service not connected. Ignoring current location request.");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.d(LOG_TAG, "No authentication to request vehicle CurrentLocation for Listener");
            return;
        }

        this.locationRequestResponseListener = locationRequestResponseListener;
        POIRequest poiRequest = new POIRequest(MbEnums.RequestType.GET_CURRENT_POSITION);
        mService.write(poiRequest.writeXml().getBytes());
    }

    @Deprecated
    public void sendPoi(Poi poi, String huIdentifier) throws IOException {
        sendPoi(poi, huIdentifier, true, null);
    }

    public void sendPoi(Poi poi, String huIdentifier, boolean cacheAllowed, PoiResultListener listener) throws IOException {
        // The telematics code name is read from the stored vehicle data for huIdentifier, and the
        // database handle is closed right after.
        String telematicsString = VehicleDataManager.withHuId(huIdentifier).getVehicleTelematics();
        VehicleDataManager.close();

        if (DataStore.getInstance().isAuthenticationSucceeded()) {

            // if binary image chunks are being sent, wait
            if (isSendingBinary) {
                MbLog.d(LOG_TAG, "Queueing up POIs to send");
                if (poiQueue == null) {
                    poiQueue = new ArrayList<>();
                }
                poiQueue.add(new Pair<>(poi, listener));
            } else {
                // Queued before any write, so that the result reply finds this listener in order.
                enqueuePoiResultListener(listener);

                MbEnums.Telematics telematics = MbEnums.Telematics.getByCodeName(telematicsString);

                // Image data is sent only when the POI has an image and the telematics supports
                // POI images; otherwise only the destination messages are written.
                if (poi.getImage() != null && telematics.isPOIWithImageSupported()) {

                    String imageIdentifierString = LibUtils.convertByteArrayToStringOfHexChars(getInstance().createImageIdentifier());

                    ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
                    // PNG is used when the POI gives no compress format.
                    Bitmap.CompressFormat format = poi.getCompressFormat() != null ? poi.getCompressFormat() : Bitmap.CompressFormat.PNG;
                    poi.getImage().compress(format, poi.getImageQuality(), imageBytes);
                    byte[] imageByteArray = imageBytes.toByteArray();
                    String encryptedData = ChallengeEncryptor.getInstance().encrypt(imageByteArray);
                    long startTime = System.currentTimeMillis();

                    sendImageToHeadUnit(format, poi.getImage(), imageByteArray, encryptedData, imageIdentifierString, poi.getDestination(), poi.getDestinationDetails());
                    // The ack handler is registered after the image has been written; it sends the
                    // destination once the head unit answers.
                    startImageTransferListener(imageByteArray, startTime, imageIdentifierString, poi.getDestination(), poi.getDestinationDetails(), huIdentifier, telematicsString);

                } else {
                    setPoiDestination(poi.getDestination(), poi.getDestinationDetails());
                }
            }

        } else if (cacheAllowed) {
            MbLog.e(LOG_TAG, "App not authenticated, save image and POI to send once connected");
            DataStore.getInstance().setPoiToSend(huIdentifier, poi);
        } else {
            MbLog.d(LOG_TAG, "POI ignored because sendPoi was called while not connected and cache is not allowed");
            if(listener != null) {
                listener.onPoiResult(false);
            }
        }

    }

    /**
     * Sends a {@link POIRequest} for the waypoints to the head unit
     */
    public void requestVehicleWayPoints() {

        // No listener exists for waypoints; the reply is handled wherever the message processing
        // delivers it.
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "Service not connected : WayPoints");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.d(LOG_TAG, "No authentication to request vehicle data : WayPoints");
            return;
        }

        POIRequest poiRequest = new POIRequest(MbEnums.RequestType.GET_WAYPOINTS);
        mService.write(poiRequest.writeXml().getBytes());
    }

    /**
     * Sends a {@link NavigationStateRequest} to the head unit
     *
     * @param listener
     */
    public void requestNavigationState(NavigationStateResponseListener listener) {
        // Stored before the checks, so a refused request still leaves this listener waiting for
        // the next navigation state.
        this.navigationStateResponseListener = listener;

        if (!serviceBound) {
            MbLog.e(LOG_TAG, "MB Service not connected : NavigationState");
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.d(LOG_TAG, "No authentication : NavigationState");
            return;
        }

        NavigationStateRequest request = new NavigationStateRequest();
        mService.write(request.writeXml().getBytes());
    }

    /**
     * Sends a {@link VehicleDataRequest} to the head unit
     *
     * @param dataType the one of the types that is defined in the set {@link com.ixtatia.companion.bluetooth.constants.MbEnums.VehicleDataType}
     */
    public void requestVehicleData(MbEnums.VehicleDataType dataType) {

        // Shared by requestVehicleTempSpeed. Nothing is written unless the service is bound and
        // authentication has succeeded.
        if (!serviceBound) {
            MbLog.e(LOG_TAG, "Service not connected for VehicleData type : " + dataType);
            return;
        }
        if (!DataStore.getInstance().isAuthenticationSucceeded()) {
            MbLog.d(LOG_TAG, "No authentication to request vehicle data type : " + dataType);
            return;
        }

        VehicleDataRequest request = new VehicleDataRequest(dataType);
        mService.write(request.writeXml().getBytes());
    }

    /**
     * Sends a {@link CallRequest} for the given phone number to the head unit
     */
    public void requestCall(String phoneNumber, TransactionResponseListener listener) {
        // The transaction is keyed by the phone number, so the head unit reply is matched through
        // that number. Two calls with the same number register two transactions under the same id.
        if (serviceBound) {
            if (DataStore.getInstance().isAuthenticationSucceeded()) {
                // Sending request call
                CallRequest request = new CallRequest(phoneNumber);
                DataStore.getInstance().addTransaction(new TransactionResponseObject(phoneNumber, listener));
                mService.write(request.writeXml().getBytes());
                MbLog.d(LOG_TAG, "Request phone call : " + phoneNumber + " " + request.writeXml());
            } else {
                MbLog.e(LOG_TAG, "No authentication to request phone call : " + phoneNumber);
            }
        } else {
            MbLog.e(LOG_TAG, "Service not connected for call request : " + phoneNumber);
        }
    }

    /**
     * Handle head unit image ID and ACK here
     */
    void handleImageTransferAck(String identifier, boolean isSuccess) throws IOException {

        // The flag is cleared first, so the queued POI sent below is written directly instead of
        // being queued again.
        isSendingBinary = false;

        if (imageTransferObjectList != null) {
            for (int i = 0; i < imageTransferObjectList.size(); i++) {
                ImageTransferObject imageTransferObject = imageTransferObjectList.get(i);
                // Matched without regard to case. The handler runs before the entry is removed
                // from the list.
                if (imageTransferObject.getId().equalsIgnoreCase(identifier)) {
                    MbLog.d(LOG_TAG, "<VH> Found image ack listener " + identifier);
                    imageTransferObject.getListener().onImageTransferAckReceived(isSuccess);
                    imageTransferObjectList.remove(imageTransferObject);
                }
            }
        }

        // Only the head of the queue is sent per ack. If it carries an image, isSendingBinary is
        // set again and the remaining POIs wait for that image's ack. The list is set back to null
        // once empty.
        if (poiQueue != null) {
            MbLog.d(LOG_TAG, "Found queued up POI to send, still sending binary? " + isSendingBinary);
            Pair<Poi, PoiResultListener> pair = poiQueue.get(0);
            sendPoi(pair.first, DataStore.getInstance().getHuIdentifier(), true, pair.second);
            poiQueue.remove(pair);
            if (poiQueue.size() == 0) {
                poiQueue = null;
            }
        }
    }

    void notifyImageSent(byte[] imageByteArray, long startTime) {
        // Integer arithmetic. For example, 50000 bytes sent in 200 ms give numKiloBytes 50000, a
        // shown size of 50000/1000 = 50 kB and a rate of 50000/200 = 250, where bytes per
        // millisecond equal kilobytes per second.
        long totalTime = System.currentTimeMillis() - startTime;
        int numKiloBytes = imageByteArray.length;
        long numBytesPerMs = numKiloBytes / totalTime;
        String message = "Image (" + (numKiloBytes/1000) + " kB) sent in " + totalTime + " ms with " + numBytesPerMs + " kB/s";

        // Broadcast locally with INTENT_ACTION_TOAST_LOG so that a receiver can show the transfer
        // summary.
        Intent intent = new Intent(INTENT_ACTION_TOAST_LOG);
        intent.putExtra(INTENT_EXTRA_TOAST_LOG_MESSAGE, message);
        LocalBroadcastManager.getInstance(LibFramework.getAppContext()).sendBroadcast(intent);

        MbLog.d(LOG_TAG, message);
    }

    /**
     * Fitness callbacks are queued in the FIFO queues above and called once each, in the order
     * their requests were made.
     */
    public interface FitnessDeviceListener{
        void onResponse(FitnessDeviceResponse response);
    }

    public interface FitnessActivationListener{
        void onResponse(boolean result);
    }

    public interface HeartRateConfirmationListener{
        void onResponse(boolean result);
    }

    /**
     * Interface definition for a generic callback that returns a result.
     * @param <T> the type of the result parameter
     */
    public interface ResultListener<T>{
        void onResult(T result);
    }

    /**
     * Kept in a single field and called for every status change until it is replaced.
     */
    public interface BluetoothStatusListener{
        void onChange(BluetoothStatus newStatus);
    }

}
