/*
 * Takes incoming text messages that arrive as Bundles, routes each one by its leading tag or a
 * marker substring to a handler, and the handlers update the DataStore, the VehicleDatabase and
 * the static destination fields, then notify MbConnectionManager, the authentication listener or
 * local broadcasts. Replies are passed to AckManagerCallback through write (back of its queue) or
 * writeFirst (front), while writeNewTransaction, writeBinaryData and writeWithNoMessageFrame write
 * straight to the output stream, ending each frame with a zero byte. Authentication works as a
 * state machine: a handler stores the new AuthState in DataStore and dispatchAuthState then reads
 * it back to send the matching reply or report the outcome. After a successful authentication,
 * requestVehicleData may start a Timer that keeps polling the head unit. receiveBundle and run
 * share messageBundleQueue under this thread's monitor, and cancel stops the loop, the timer and
 * the connection.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.LocalBroadcastDispatcher;
import com.ixtatia.companion.bluetooth.authentication.AuthenticationListener;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.external.CarLocationResponse;
import com.ixtatia.companion.bluetooth.external.CarLocationResponseMapper;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.models.AuthRequest;
import com.ixtatia.companion.bluetooth.models.AuthResponse;
import com.ixtatia.companion.bluetooth.models.CallResponse;
import com.ixtatia.companion.bluetooth.models.EtaAck;
import com.ixtatia.companion.bluetooth.models.EtaResponse;
import com.ixtatia.companion.bluetooth.models.EventUpdateIgnitionAck;
import com.ixtatia.companion.bluetooth.models.EventUpdateNavigation;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;
import com.ixtatia.companion.bluetooth.models.GenericPopUpResponse;
import com.ixtatia.companion.bluetooth.models.ImageTransferAck;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;
import com.ixtatia.companion.bluetooth.models.POIAck;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.VehicleDataResponse;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.models.fitness.BluetoothStatus;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessActivationAck;
import com.ixtatia.companion.bluetooth.models.fitness.FitnessDeviceResponse;
import com.ixtatia.companion.bluetooth.models.fitness.HeartRateAck;
import com.ixtatia.companion.bluetooth.parser.CallResponseParser;
import com.ixtatia.companion.bluetooth.parser.ConnectedFitnessDeviceResponseParser;
import com.ixtatia.companion.bluetooth.parser.EventBluetoothStatusChangeParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateNavigationParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehicleDataParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehicleDestinationParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehiclePositionParser;
import com.ixtatia.companion.bluetooth.parser.FitnessActivationAckParser;
import com.ixtatia.companion.bluetooth.parser.HeartRateAckParser;
import com.ixtatia.companion.bluetooth.parser.ImageTransferAckParser;
import com.ixtatia.companion.bluetooth.parser.LocationMessageParser;
import com.ixtatia.companion.bluetooth.parser.POIAckParser;
import com.ixtatia.companion.bluetooth.parser.ResponseGenericPopUpParser;
import com.ixtatia.companion.bluetooth.parser.VehicleDataResponseParser;
import com.ixtatia.companion.bluetooth.util.GPXDSpeedConverter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This is the thread which handles all incoming data. This thread runs as long as
 * the connection is valid. Once cancel() is called, the connection is shut down
 * and the thread stops.
 */
public class ProcessingMessageThread extends Thread {

    private static final String TAG = ProcessingMessageThread.class.getSimpleName();
    /**
     * Stream that every direct write goes to; cancel closes it, after which those writes fail and
     * are only logged.
     */
    protected BufferedOutputStream mOutputStream;
    /**
     * FIFO of received bundles: receiveBundle appends, and run reads and removes from the head,
     * both under this object's monitor; cancel clears it.
     */
    protected LinkedList<Bundle> messageBundleQueue;
    /**
     * Loop flag for run; only cancel sets it to false, which ends the loop after the current
     * iteration.
     */
    protected boolean running = true;
    /**
     * Last ignition status action string picked by handleIgnitionUpdate and sent as the broadcast
     * extra.
     */
    protected String engineStatus;
    /**
     * Holds all polling tasks; requestVehicleData creates it lazily, and cancelPeriodicRequests
     * cancels it and sets it back to null.
     */
    protected Timer timer = null;
    /**
     * Period in milliseconds for the first three polling tasks in requestVehicleData;
     * handleAuthRequest lowers it to 60000 on an ENTER_PIN phase, which only affects tasks
     * scheduled after that, because scheduleAtFixedRate reads the value when it is called.
     */
    protected int HIGH_FREQUENCY_INTERVAL = 331000;
    /**
     * Outgoing queue owner: write and writeFirst hand it messages, and handleImageTransferAck
     * tells it to continue after an image ack.
     */
    protected AckManagerCallback ackManagerCallback;
    /**
     * Becomes true once this connection goes through the ENTER_PIN phase, and is sent with the
     * new-vehicle broadcast and sendHuConnected on success.
     */
    protected boolean isVehicleFirstAuthentication = false;
    /**
     * Static, so it is shared by every instance: the last parsed vehicle data event, attached to
     * the ignition broadcasts for OFF, ON and ACC.
     */
    public static EventUpdateVehicleData update;
    /**
     * JSON text of the current destination, written by handleDestination and the destination
     * callbacks, and set to null by resetDestinationDetails; volatile because callbacks may set it
     * from other threads.
     */
    public static volatile String drivingDestinationJSONObject;


    public static volatile LatLng drivingDestination;


    /**
     * Cleared at the start of handleIgnitionUpdate; the ACC branch sets it, and the extras block
     * that follows for OFF, ON and ACC clears it again.
     */
    public static boolean shouldSendIgnOffBroadcast = false;

    /*
     * Volatile to be shared between threads.
     */
    volatile MbEnums.RequestType pendingRequestType = null;
    private MbConnectionManager connectionManager;
    private LocalBroadcastDispatcher broadcastDispatcher;
    private DataStore dataStore;
    /**
     * Per-vehicle storage keyed by the head unit identifier that DataStore holds.
     */
    VehicleDatabase vehicleDatabase;

    /**
     * Connection that cancel closes before it closes the output stream.
     */
    HeadUnitDevice headUnitDevice;

    /**
     * Maps a GPX position message to a CarLocationResponse, with speeds converted by
     * GPXDSpeedConverter.
     */
    private CarLocationResponseMapper carLocationMapper = new CarLocationResponseMapper(new GPXDSpeedConverter());

    /**
     * Substring checked in processMessage before the plain fah-activation-ack and
     * fah-heart-rate-ack markers.
     */
    private static final CharSequence CONNECTED_FITNESS_ACK_MARKER = "fah-connected-device-response-ack connected";

    EventBluetoothStatusChangeParser bluetoothStatusParser = new EventBluetoothStatusChangeParser();

    /**
     * Secret for the current authentication: sendVerifyKey sets "000", sendEnterPin sets the
     * hashed value and sendVerifyPin loads it from the database; handleAuthAck stores it on
     * success and handleDeclinedAuth on a decline.
     */
    String pin;

    /**
     * Wires in the collaborators and creates an empty input queue; the thread does nothing until
     * the caller starts it.
     */
    ProcessingMessageThread(AckManagerCallback ackManagerCallback, final BufferedOutputStream mmOutStream,
                            HeadUnitDevice huDevice, LocalBroadcastDispatcher broadcastDispatcher,
                            MbConnectionManager connectionManager, DataStore dataStore, VehicleDatabase vehicleDatabase) {


        if (messageBundleQueue != null) messageBundleQueue.clear();
        isVehicleFirstAuthentication = false;
        messageBundleQueue = new LinkedList<>();

        this.mOutputStream = mmOutStream;
        this.headUnitDevice = huDevice;
        this.ackManagerCallback = ackManagerCallback;
        this.broadcastDispatcher = broadcastDispatcher;
        this.vehicleDatabase = vehicleDatabase;
        this.connectionManager = connectionManager;
        this.dataStore = dataStore;
    }


    /**
     * Cancels every scheduled polling task at once and clears the field, so the next
     * requestVehicleData builds a new Timer, because a cancelled Timer refuses new tasks.
     */
    private void cancelPeriodicRequests() {
        if (timer != null) {
            MbLog.d(TAG, "Canceling timer with periodic requests.");
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Parses an ETA reply and passes its type, time and duration to the connection manager; a null
     * parse result ends the method without a reply, and an ack is queued only when the result type
     * is TRUE.
     */
    private void handleEtaResponse(String message) {
        try {
            EtaResponse etaResponse = new EtaResponseParser(message).getEtaResponse();
            if (etaResponse == null) {
                return;
            }

            if (etaResponse.getEtaResultType() == MbEnums.EtaResultType.TRUE) {
                final EtaAck etaAck = new EtaAck(MbEnums.EtaResultType.TRUE);
                write(etaAck.writeXml().getBytes());
            }

            connectionManager.deliverEtaResponse(etaResponse.getEtaResultType(), etaResponse.getEtaTime(), etaResponse.getEtaDuration());
        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Picks the ignition state by substring on the state attribute, in the order OFF, ON, ACC,
     * LOCK, with anything else treated as UNKNOWN; for example state="IGN_OFF" sets the OFF
     * status, queues an OFF ack and marks the head unit as off.
     */
    private void handleIgnitionUpdate(String message) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS");
            shouldSendIgnOffBroadcast = false;
            // A location request goes out on every ignition event, before the state is even
            // checked.
            connectionManager.requestVehicleCurrentLocation();
            if (message.contains("state=\"IGN_OFF")) {
                engineStatus = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF";
                final EventUpdateIgnitionAck eventUpdateIgnitionAck = new EventUpdateIgnitionAck(MbEnums.EventIgnitionState.OFF);
                write(eventUpdateIgnitionAck.writeXml().getBytes());
                dataStore.setHUOff(true);
            } else if (message.contains("state=\"IGN_ON")) {
                engineStatus = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON";
            } else if (message.contains("state=\"IGN_ACC")) {
                engineStatus = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC";
                shouldSendIgnOffBroadcast = true;
            } else if (message.contains("state=\"IGN_LOCK")) {
                engineStatus = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_LOCK";
            } else {
                engineStatus = "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_UNKNOWN";
            }

            if (engineStatus != null) {
                intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS", engineStatus);

                // Compares references; it matches because engineStatus was just assigned one of
                // these same literals, and equal string literals share one instance. LOCK and
                // UNKNOWN carry only the status extra.
                if (engineStatus == "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF"
                        || engineStatus == "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON"
                        || engineStatus == "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC") {
                    shouldSendIgnOffBroadcast = false;
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION", dataStore.getCarLastKnownLocation());
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_VEHICLE_DATA", update);
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION", drivingDestination);
                    intent.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_INFO", drivingDestinationJSONObject);
                }
                // The broadcast is sent for every state, including UNKNOWN.
                LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
            }

        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * ACTIVE asks for ETA and destination, CANCELLED clears the stored destination and RESTARTED
     * asks for the destination again; whatever the parse result, even null, the raw message is
     * then broadcast.
     */
    private void handleNavigationUpdate(String message) {
        try {
            EventUpdateNavigation eventUpdateNavigation = new EventUpdateNavigationParser(message).getEventUpdateNavigation();
            if (eventUpdateNavigation != null) {
                if (eventUpdateNavigation.getEventUpdateState() == MbEnums.UpdateState.ACTIVE) {
                    requestEtaAndDestination();
                } else if (eventUpdateNavigation.getEventUpdateState() == MbEnums.UpdateState.CANCELLED) {
                    MbLog.d(TAG, "Navigation state updated to cancelled state, calling ProcessingMessageThread.resetDestinationDetails");
                    resetDestinationDetails();
                } else if (eventUpdateNavigation.getEventUpdateState() == MbEnums.UpdateState.RESTARTED) {
                    MbLog.d(TAG, "Navigation state updated to RESTARTED, requesting current navigation destination. once it returns it will update navigation destination");
                    connectionManager.requestCurrentNavigationDestination(new MbConnectionManager.DestinationRequestResponseListener() {
                        @Override
                        public void onResponse(LatLng destination, String destinationJson) {
                            MbLog.d(TAG, "Restarted state request of navigation destination returned. Setting ProcessingMessageThread.drivingDestination as " + destination +
                                    " and ProcessingMessageThread.drivingDestinationJSONObject as " + destinationJson);
                            // This callback runs whenever the manager answers, which is why both
                            // static fields are volatile.
                            drivingDestination = destination;
                            drivingDestinationJSONObject = destinationJson;
                        }
                    });
                }
            }

            Intent intent = new Intent();
            intent.setAction("mb_bluetooth_INTENT_ACTION_EVENT_UPDATE_NAVIGATION");
            intent.putExtra("mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_NAVIGATION", message);
            LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);

        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Builds {"name", "address", "eta"}, where each address and eta key is added only when its
     * getter is non-null; "distance" holds getUnit and "value" holds getValue. For example, only a
     * city and a zip give an address with those two keys and an empty eta object. On a
     * JSONException the partly filled object is still returned.
     */
    public static JSONObject generateLocationJson(LocationMessageParser locationMessageParser) {

        JSONObject locJson = new JSONObject();
        try {
            locJson.put("name", locationMessageParser.getLocationName());

            JSONObject addrJson = new JSONObject();
            if (locationMessageParser.getCity() != null) addrJson.put("city", locationMessageParser.getCity());
            if (locationMessageParser.getCountry() != null)
                addrJson.put("country", locationMessageParser.getCountry());
            if (locationMessageParser.getHouseNo() != null)
                addrJson.put("houseNo", locationMessageParser.getHouseNo());
            if (locationMessageParser.getState() != null)
                addrJson.put("state", locationMessageParser.getState());
            if (locationMessageParser.getStreet() != null)
                addrJson.put("street", locationMessageParser.getStreet());
            if (locationMessageParser.getZip() != null)
                addrJson.put("zip", locationMessageParser.getZip());
            if (locationMessageParser.getIso() != null)
                addrJson.put("iso", locationMessageParser.getIso());
            locJson.put("address", addrJson);

            JSONObject distJson = new JSONObject();
            if (locationMessageParser.getTime() != null)
                distJson.put("time", locationMessageParser.getTime());
            if (locationMessageParser.getUnit() != null)
                distJson.put("distance", locationMessageParser.getUnit());
            if (locationMessageParser.getValue() != null)
                distJson.put("value", locationMessageParser.getValue());


            locJson.put("eta", distJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locJson;
    }

    private void handleVehicleDataUpdate(String message) {
        try {
            // Replaces the shared static value; when the parser throws, the assignment is skipped
            // and the previous value stays.
            update = new EventUpdateVehicleDataParser(message).getEventUpdateVehicleData();

        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }


    /**
     * Reports the image result to the connection manager, resolves the pending transaction with
     * "TRUE" or "FALSE" and removes it. The ack queue is told to continue exactly once on each
     * path; when the transaction's listener is null, the transaction stays stored.
     */
    private void handleImageTransferAck(String message) throws IOException {
        ImageTransferAck imageTransferAck = new ImageTransferAckParser(message).getImageTransferAck();
        if (imageTransferAck != null) {
            boolean result = imageTransferAck.isSuccessful();
            MbLog.d(TAG, "<VH> On image transfer ack " + imageTransferAck.getImgId() + " result " + result);
            connectionManager.handleImageTransferAck(imageTransferAck.getImgId(), result);

            MbConnectionManager.TransactionResponseObject trO = dataStore.getTransactionObject(imageTransferAck.getImgId());
            if (trO == null){
                if (ackManagerCallback != null) {
                    ackManagerCallback.notifyContinueMessageQueue();
                }
                return;
            }

            MbConnectionManager.TransactionResponseListener trL = trO.getListener();
            if (trL != null) {
                trL.onTransactionResponse(result ? "TRUE" : "FALSE");
                dataStore.removeTransaction(trO);
            }
        }

        if (ackManagerCallback != null) {
            ackManagerCallback.notifyContinueMessageQueue();
        }

        // do not return default ack
    }


    /**
     * Records which GPX reply the next GPX message belongs to; both the request attribute and
     * "GPXD" must be present. For example, request="GET_CURRENT_DESTINATION" with format GPXD sets
     * GET_CURRENT_DESTINATION, and any other poi-response clears the pending type.
     */
    private void handlePoiResponse(String message) {
        try {
            if (message.contains("request=\"GET_CURRENT_POSITION") && message.contains("GPXD")) {
                pendingRequestType = MbEnums.RequestType.GET_CURRENT_POSITION;
            } else if (message.contains("request=\"GET_CURRENT_DESTINATION") && message.contains("GPXD")) {
                pendingRequestType = MbEnums.RequestType.GET_CURRENT_DESTINATION;
            } else {
                pendingRequestType = null;
            }
        } catch (Exception e) {
            MbLog.e(TAG, "Failed checking poi response", e);
            MbLog.e(TAG, "Because of the failure setting incomingGPXMessageType to null");
        }
    }

    /**
     * Parses the connected-device ack, stores its phone role and delivers it; on any failure only
     * a log line is written and nothing is delivered.
     */
    private void handleConnectedFitnessAck(String message) {
        try {
            FitnessDeviceResponse response = new ConnectedFitnessDeviceResponseParser().parse(message);
            MbLog.d(TAG, "Update phone role, parsed connected fitness device ack. " + response.getPhoneRole());
            applyPhoneRole(response.getPhoneRole());
            connectionManager.deliverFitnessDeviceResponse(response);
        } catch (Exception e) {
            MbLog.e(TAG, "An error occurred while parsing connected fitness device ack:" + message);
        }
    }

    /**
     * Handles a GPX message as car position or destination, depending on the pending poi request type.
     *
     * @param message the GPX message
     */
    private void handleGpxMessage(String message) {
        try {
            // Reads the volatile field once, so the null check and the switch both see the same
            // value even if another thread changes it.
            MbEnums.RequestType requestType = pendingRequestType;
            if (requestType == null) {
                // A GPX message with no pending request is dropped, because nothing tells whether
                // it is a position or a destination.
                MbLog.e(TAG, "GPX message ignored. Bt link state was not expecting any gpx message at this moment. msg:" + message);
                return;
            }
            switch (requestType) {
                case GET_CURRENT_POSITION:
                    MbLog.d(TAG, "State says this is a car position message:" + message);
                    handleCarLocation(message);
                    break;
                case GET_CURRENT_DESTINATION:
                    MbLog.d(TAG, "State says this is a car destination message. Received update destination info. updateDestinationInfo2 msg:" + message);
                    handleDestination(message);
                    break;
                default:
                    MbLog.d(TAG, "GPXD message ignored because of type: " + requestType + ", msg:" + message);
                    break;
            }

        } catch (Exception e) {
            MbLog.e(TAG, "Failed parsing GPX position or destination message. msg:" + message, e);
            // Clears the pending type on failure, so a later unrelated GPX message is not read as
            // the answer to this request.
            pendingRequestType = null;
        }
    }

    /**
     * Only acks for SET_DESTINATION are delivered, as a boolean that is true when the ack result
     * is TRUE; acks for other request types are logged and dropped.
     */
    private void handlePoiAck(String message) {

        MbLog.d(TAG, "onReceivePOIACK: " + message);
        POIAck poiAck = new POIAckParser(message).getPOIAck();

        if (poiAck.getRequest() == MbEnums.POIRequestType.SET_DESTINATION) {
            boolean result = poiAck.getResult() == MbEnums.POIAckResult.TRUE;
            connectionManager.deliverPoiResult(result);
        }
    }

    /**
     * Applies the roles and delivers the status only when the event concerns this phone; a parse
     * failure is reported as a failed fitness activation.
     */
    private void handleBluetoothStatus(String message) {
        try {
            BluetoothStatus bluetoothStatus = bluetoothStatusParser.parse(message);
            if (isOwnDevice(bluetoothStatus)) {
                MbLog.d(TAG, "Update phone role, parsed from bluetooth status update. " + bluetoothStatus.getPhoneRole());
                applyPhoneRole(bluetoothStatus.getPhoneRole());
                applyEnergizingCoachRole(bluetoothStatus.getEnergizingCoachRole());
                connectionManager.deliverBluetoothStatus(bluetoothStatus);
            } else {
                MbLog.d(TAG, "Ignoring event bluetooth status. It was related to a different device connected to head unit.");
            }
        } catch (Exception e) {
            MbLog.e(TAG, "An error occurred while parsing event bluetooth status:" + message);
            connectionManager.deliverFitnessActivationResult(false);
        }
    }

    private void handleCarLocation(String message) {
        MbLog.d(TAG, "onReceivedCarLocation: Setting incomingGPXMessageType to null ");

        // Cleared before parsing, so even an unparseable position ends the wait for a GPX reply.
        pendingRequestType = null;
        try {
            CarLocationResponse carLocationResponse = carLocationMapper.map(message);
            dataStore.setCarLocation(carLocationResponse.getLocation());
            connectionManager.deliverCarLocation(carLocationResponse);
        } catch (Exception e2) {
            MbLog.e(TAG, "Error parsing current Car Location " + e2.toString());

        }
        // The position ack is sent even when parsing failed, and goes to the front of the outgoing
        // queue through writeFirst.
        final POIAck poiAck = new POIAck(MbEnums.POIRequestType.GET_CURRENT_POSITION, null);
        writeFirst(poiAck.writeXml().getBytes());
    }


    /**
     * Has no try block of its own; a parser exception propagates to handleGpxMessage, which logs
     * it, and in that case no ack is sent.
     */
    private void handleDestination(String message) {

        MbLog.d(TAG, "onReceivedDestination: Setting incomingGPXMessageType to null ");
        pendingRequestType = null;

        LocationMessageParser locationMessageParser = new LocationMessageParser(message);
        LatLng dest = locationMessageParser.getLocationLatLng();
        dataStore.setDestinationLocation(dest);

        JSONObject locJson = generateLocationJson(locationMessageParser);
        MbLog.d(TAG, "updateDestinationInfo: is going to update ProcessingMessageThread.drivingDestination as " + dest +
                " and ProcessingMessageThread.drivingDestinationJSONObject as " + locJson.toString());

        // Updates the shared static fields with the same values that go to DataStore and to the
        // connection manager.
        drivingDestinationJSONObject = locJson.toString();
        drivingDestination = dest;
        connectionManager.deliverCurrentDestination(dest, locJson.toString());

        final POIAck poiAck = new POIAck(MbEnums.POIRequestType.GET_CURRENT_DESTINATION, null);
        writeFirst(poiAck.writeXml().getBytes());
    }

    /**
     * Delivers the activation result from the parsed ack.
     */
    private void handleFitnessActivationAck(String message) {
        try {
            FitnessActivationAck fitnessActivationAck = new FitnessActivationAckParser().parse(message);
            connectionManager.deliverFitnessActivationResult(fitnessActivationAck.isSuccessful());
        } catch (Exception e) {
            MbLog.e(TAG, "An error occurred while parsing connected fitness activation ack:" + message);
            // a parsing error is reported as a failed activation.
            connectionManager.deliverFitnessActivationResult(false);
        }
    }

    /**
     * Delivers the heart rate result, and reports false when parsing fails.
     */
    private void handleHeartRateAck(String message) {
        try {
            HeartRateAck heartRateAck = new HeartRateAckParser().parse(message);
            connectionManager.deliverHeartRateConfirmation(heartRateAck.isSuccessful());
        } catch (Exception e) {
            MbLog.e(TAG, "An error occurred while parsing connected heart rate ack:" + message);
            connectionManager.deliverHeartRateConfirmation(false);
        }
    }


    /**
     * Static, so it clears the destination shared by every instance; handleNavigationUpdate calls
     * it on a CANCELLED state.
     */
    public static void resetDestinationDetails() {
        MbLog.d(TAG, "resetDestinationDetails called. setting drivingDestination and drivingDestinationJSONObject as null");
        drivingDestination = null;
        drivingDestinationJSONObject = null;
    }

    /**
     * Order of the substring checks matters: INVALID_PIN is tested before result="TRUE". On TRUE
     * the vehicle is saved together with the current pin, and only then is the success state
     * dispatched.
     */
    private void handleAuthAck(String message) {
        try {
            if (message.contains("INVALID_PIN")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_INVALID_PIN);
            } else if (message.contains("result=\"TRUE")) {
                dataStore.setAuthState(MbEnums.AuthState.AUTH_SUCC_FINISHED);

                MbEnums.Telematics tel = dataStore.getTelematics();
                // The row is built from values that storeHeadUnitDetails and the NEGOTIATE_PARAMS
                // step saved from earlier auth requests.
                vehicleDatabase.addVehicle(dataStore.getHuIdentifier(), dataStore.getVersion(), dataStore.getCarLine(), tel.getCodeName(),
                        String.valueOf(tel.getScreenSize().getDiagonalSize()), dataStore.getVLine(), dataStore.getBstyle(),
                        null, null);

                vehicleDatabase.updatePin(dataStore.getHuIdentifier(), pin);
                dispatchAuthState();

            } else if (message.contains("reason=\"DISPLAY_PIN")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_DISPLAY_PIN);
            } else if (message.contains("reason=\"TOO_MANY_CONNECTIONS")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_TOO_MANY_CONNECTIONS);
            } else if (message.contains("reason=\"INVALID_KEY")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_INVALID_KEY);
            } else if (message.contains("reason=\"VERIFY FAILED")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_VERIFY_FAILED);
            } else if (message.contains("reason=\"APP_NOT_SUPPORTED")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_APP_NOT_SUPPORTED);
            } else if (message.contains("reason=\"DECLINED_BY_USER")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_DECLINED_BY_USER);
            } else if (message.contains("Switch_Off")) {
                MbLog.e(TAG, "Received switch off message: " + message);
            }

        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Every auth request first merges its non-null header fields into DataStore and then branches
     * on the phase; the ENTER_PIN and VERIFY_PIN checks use bare substrings and come after the
     * phase checks.
     */
    private void handleAuthRequest(String message) {
        try {
            // Parse the auth request and grab the relevant information and continue.
            AuthRequest request = new AuthRequestParser(message).getAuthRequest();
            storeHeadUnitDetails(request);
            if (message.contains("phase=\"NEGOTIATE_PARAMS")) {
                MbEnums.Telematics telematicsObj = getTelematics(message);
                dataStore.setTelematics(telematicsObj);
                MbLog.d(TAG, "Starting auth process with HU: " + telematicsObj.getCodeName());
                // An unsupported telematics value, or NTG6E, disconnects and cancels this thread
                // instead of going on with negotiation.
                if (telematicsObj == MbEnums.Telematics.NOT_SUPPORTED || telematicsObj == MbEnums.Telematics.NTG6E) {
                    connectionManager.disconnect();
                    cancel();
                    MbLog.d(TAG, "HU not supported, shutting down auth process...");
                } else {
                    setAuthStateAndDispatch(MbEnums.AuthState.AUTH_NEG_PARAMS);


                    MbLog.d(TAG, "HU supported, continuing auth process...");

                }
            } else if (message.contains("phase=\"VERIFY_KEY")) {
                MbLog.d(TAG, "Reached verify key step.");
                handleVerifyKey(request);
            } else if (message.contains("ENTER_PIN")) {
                isVehicleFirstAuthentication = true;

                MbLog.e(TAG, "<VH> Set new vehicle " + isVehicleFirstAuthentication);
                // Only polling tasks scheduled after this point, such as those started on auth
                // success, use the shorter period.
                HIGH_FREQUENCY_INTERVAL = 60000;
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_ENTER_PIN);

            } else if (message.contains("VERIFY_PIN")) {
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_VERIFY_PIN);
            }
        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Only non-null fields overwrite stored values, so a later request that leaves out a field
     * keeps the value from an earlier one.
     */
    private void storeHeadUnitDetails(AuthRequest request) {
        if (request == null) return;
        if (request.getRcaId() != null) dataStore.setRcaId(request.getRcaId());
        if (request.getHuIdentifier() != null) dataStore.setHuIdentifier(request.getHuIdentifier());
        if (request.getChallenge() != null) dataStore.setChallenge(request.getChallenge());
        if (request.getVersion() != null) dataStore.setVersion(request.getVersion());
        if (request.getCarLine() != null) dataStore.setCarLine(request.getCarLine());
        if (request.getVLine() != null) dataStore.setVLine(request.getVLine());
        if (request.getBstyle() != null) dataStore.setBstyle(request.getBstyle());
    }

    /**
     * Stores the response text in the column chosen by its type, keyed by the head unit
     * identifier, then queues an ack at the front, broadcasts the raw message and forwards it to
     * the connection manager. Types not listed in the switch skip storage but still get the ack
     * and the broadcasts.
     */
    private void handleVehicleDataResponse(String message) {
        try {
            VehicleDataResponse vehicleDataResponse = new VehicleDataResponseParser(message).getVehicleDataResponse();
            if (vehicleDataResponse == null) {
                return;
            }

            String resp = vehicleDataResponse.getResponse();
            MbEnums.VehicleDataType type = vehicleDataResponse.getType();

            switch (type) {
                case VIN_INFO:
                    // If the string is empty or only contains spaces,
                    // replace it with zeros.
                    if (resp == null || resp.trim().length() == 0)
                        resp = "000000000000";
                    vehicleDatabase.updateVin(dataStore.getHuIdentifier(), resp);
                    // The VIN is also cached in DataStore, blank values included, after they are
                    // replaced with zeros.
                    dataStore.setVehicleIdentificationNumber(resp);
                    break;
                case FUEL_TANK_INFO:
                    vehicleDatabase.updateFuelTankInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case TIRE_PRESSURE_INFO:
                    vehicleDatabase.updateTirePressureInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case ODOMETER_INFO:
                    vehicleDatabase.updateOdometerInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case MAINTENANCE_INFO:
                    vehicleDatabase.updateMaintenanceInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case RANGE_INFO:
                    vehicleDatabase.updateRangeInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case TEMP_SPEED_INFO:
                    vehicleDatabase.updateTempSpeedInfo(dataStore.getHuIdentifier(), resp);
                    // Temperature and speed are also delivered live, not only stored.
                    connectionManager.deliverTempSpeed(resp);
                    break;
                case HYBRID_INFO:
                    vehicleDatabase.updateHybridInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case TRIP_COMP_INFO:
                    vehicleDatabase.updateTripCompInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case HU_LANG_INFO:
                    vehicleDatabase.updateHuLangInfo(dataStore.getHuIdentifier(), resp);
                    break;
                case COUNTRY_INFO:
                    vehicleDatabase.updateCountryInfo(dataStore.getHuIdentifier(), resp);
                    break;
            }


            // send back an ack. for what we got from that response.
            writeFirst(new VehicleDataResponseParser(message).getVehicleDataAck().writeXml().getBytes());

            // Sends broadcast received from the Head Unit so it can be saved or handle automatically
            Intent intent = new Intent();
            intent.setAction("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST");
            intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_RESPONSE", message);
            LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);

            connectionManager.sendHuDataChanged(message);


        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Puts the first four characters of pinDigits after the four fixed segments, one character
     * after each; for example "1234" places '1', '2', '3' and '4' after the first, second, third
     * and fourth segment. Input shorter than four characters throws
     * ArrayIndexOutOfBoundsException.
     */
    private String buildPinString(String pinDigits) {
        char[] arr = pinDigits.toCharArray();

        return "483C06DD0" + arr[0] + "821ABEC70" + arr[1] + "9524E36B0"
                + arr[2] + "A97FF0510" + arr[3];
    }

    /**
     * Order: stop polling, mark the link as not authenticated without dispatching it, drop queued
     * input, end the loop, then close the device and the stream. Each close has its own catch, so
     * a failure in one still lets the other run.
     */
    public void cancel() {

        cancelPeriodicRequests();
        dataStore.setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);
        messageBundleQueue.clear();
        running = false;

        try {
            headUnitDevice.closeConnection();
        } catch (IOException e) {
            MbLog.e(TAG, e.toString());
        }

        try {
            if (mOutputStream != null) mOutputStream.close();
        } catch (IOException e) {
            MbLog.e(TAG, e.toString());
        }

    }

    /**
     * Picks a digit string from the head unit version in DataStore: 1.4.1 to 1.4.4 and 2.0 share
     * one, exactly "1.4" gets another, and any other version the default. It then interleaves the
     * digits with buildPinString and encrypts the result with the stored challenge. A null version
     * throws NullPointerException from the string switch.
     */
    protected String createHashPin() {
        String stringPin = "";
        switch (dataStore.getVersion()) {
            case "1.4.1":
            case "1.4.2":
            case "1.4.3":
            case "1.4.4":
            case "2.0":
                stringPin = "8154";
                break;
            case "1.4":
                stringPin = "1234";
                break;
            default:
                stringPin = "5678";
                break;
        }
        return ChallengeEncryptor.getInstance().encrypt(dataStore.getChallenge(), this.buildPinString(stringPin));
    }

    /**
     * Splits on spaces, takes the first token containing "telematics" and maps its first quoted
     * value; for example the token telematics="ABC"> yields ABC. A value with a space inside, such
     * as "A B", leaves the token as telematics="A with no closing quote, so NOT_SUPPORTED is
     * returned.
     */
    protected MbEnums.Telematics getTelematics(String neg) {
        if (neg.contains("telematics")) {
            String[] split = neg.split(" ");
            for (String part : split) {
                if (part.contains("telematics")) {
                    Pattern MY_PATTERN = Pattern.compile("\"(.*?)\"");
                    Matcher m = MY_PATTERN.matcher(part);
                    if (m.find())
                        return MbEnums.Telematics.getByCodeName(m.group(1));

                    return MbEnums.Telematics.NOT_SUPPORTED;
                }
            }
        }
        return MbEnums.Telematics.NOT_SUPPORTED;
    }

    protected void onEventUpdateVehicleDestination(String message) {
        try {

            new EventUpdateVehicleDestinationParser(message).getEventUpdateVehicleDestination();

        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    protected void onEventUpdateVehiclePosition(String message) {
        try {

            new EventUpdateVehiclePositionParser(message).getEventUpdateVehiclePosition();

        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * This method is called in order to proccess all incoming messages.
     * It has to handle all kind of possible machine states. Here we look at
     * all possible messages and send the back to the head unit with the ack.
     *
     * @param message to be process.
     * @throws IOException
     */
    protected synchronized void processMessage(String message) throws IOException {
        MbLog.d(TAG, "<VH> Process message " + message);
        if (message != null) {
            // Matching runs on the trimmed text; order matters: the SPP check uses contains and
            // comes first, the generic GPX check comes after the image ack and before poi-ack, and
            // the connected-fitness marker is tested before the shorter fah markers.
            String trimmedMessage = message.trim();
            if (trimmedMessage.contains("<bluetooth-connection spp=\"FULL\"/>")) {
                handleSppFull();
            } else if (trimmedMessage.startsWith("<auth-request")) {
                handleAuthRequest(trimmedMessage);
            } else if (trimmedMessage.startsWith("<auth-ack")) {
                handleAuthAck(trimmedMessage);
            } else if (trimmedMessage.startsWith("<event-update-ignition")) {
                handleIgnitionUpdate(trimmedMessage);
            } else if (trimmedMessage.startsWith("<poi-response")) {
                handlePoiResponse(trimmedMessage);
            } else if (trimmedMessage.startsWith("<vehicle-data-response")) {
                handleVehicleDataResponse(trimmedMessage);
            } else if (trimmedMessage.startsWith("<event-update-navigation")) {
                handleNavigationUpdate(trimmedMessage);
            } else if (trimmedMessage.startsWith("<event-update-vehicle-position")) {
                onEventUpdateVehiclePosition(trimmedMessage);
            } else if (trimmedMessage.startsWith("<event-update-vehicle-destination")) {
                onEventUpdateVehicleDestination(trimmedMessage);
            } else if (trimmedMessage.startsWith("<eta-response")) {
                handleEtaResponse(trimmedMessage);
            } else if (trimmedMessage.startsWith("<event-update-vehicle-data")) {
                handleVehicleDataUpdate(trimmedMessage);
            } else if (trimmedMessage.equalsIgnoreCase("<poi-request request=\"GET_CURRENT_POSITION\" format=\"GPXD\" />")) {
                write(trimmedMessage.getBytes());
            } else if (trimmedMessage.equalsIgnoreCase("<vehicle-data-request request=\"VIN_INFO\" />")) {
                write(trimmedMessage.getBytes());
            } else if (trimmedMessage.contains("<navigation-state-response state=\"ACTIVE\" />")) {
                connectionManager.deliverNavigationState(new NavigationStateResponse(MbEnums.UpdateState.ACTIVE));
            } else if (trimmedMessage.startsWith("<image-transfer-ack")) {
                handleImageTransferAck(trimmedMessage);
            } else if (isGpxMessage(trimmedMessage)) {
                handleGpxMessage(trimmedMessage);
            } else if (trimmedMessage.startsWith("<poi-ack")) {
                handlePoiAck(trimmedMessage);
            } else if (trimmedMessage.startsWith("<response-generic-pop-up") ||
                    trimmedMessage.startsWith("<return-generic-pop-up") ) {

                // ResponseGenericPopUp or ReturnGenericPopUp
                GenericPopUpResponse genericPopUpResponse = new ResponseGenericPopUpParser(trimmedMessage).getResponse();

                // The listener gets every non-null result, but the transaction stays open unless
                // the result contains Button, Invisible or Auto Dismiss; for example "Button 1" is
                // delivered and removes the transaction, while another result keeps it for later
                // updates.
                if (genericPopUpResponse == null) {
                    return;
                }

                MbConnectionManager.TransactionResponseObject trO = dataStore.getTransactionObject(genericPopUpResponse.getId());
                if (trO == null){
                    return;
                }
                MbConnectionManager.TransactionResponseListener trL = trO.getListener();
                String result = genericPopUpResponse.getResult();
                if (trL != null && result !=null) {
                    if (result != null){
                        trL.onTransactionResponse(result);
                        if (result.contains("Button") || result.contains("Invisible") || result.contains("Auto Dismiss")){
                            dataStore.removeTransaction(trO);
                        }
                    }
                }
            } else if (trimmedMessage.startsWith("<call-response")) {
                handleCallResponse(trimmedMessage);
            } else if (trimmedMessage.startsWith("<call-status-response")) {
                handleCallStatusResponse(trimmedMessage);
            } else if (trimmedMessage.contains(CONNECTED_FITNESS_ACK_MARKER)) {
                handleConnectedFitnessAck(trimmedMessage);
            } else if (trimmedMessage.contains("fah-activation-ack")) {
                handleFitnessActivationAck(trimmedMessage);
            } else if (trimmedMessage.contains("fah-heart-rate-ack")) {
                handleHeartRateAck(trimmedMessage);
            } else if (trimmedMessage.contains("event-bluetooth-status-change")) {
                handleBluetoothStatus(trimmedMessage);
            } else {
                MbLog.e(TAG, "Error in process, message could not be identified. Therefore it will be ignored. msg:" + trimmedMessage);
            }
        } else {
            MbLog.e(TAG, "Invalid input");
        }

    }

    /**
     * This method is called everytime we got something to process. We
     * store the data to be processed into a queue, so it is possible
     * to be processed at a later stage.
     *
     * @param bundle received from our listener.
     */
    public synchronized void receiveBundle(Bundle bundle) {
        // Appends at the tail, and run takes from the head, so messages are processed in arrival
        // order; the call waits while processMessage holds the same monitor.
        messageBundleQueue.add(bundle);
    }

    /* This method will be call after we successfully authenticate the HU. From this point
     *  we keep on requesting information to the Car and update, automatically, the UI.
     *  Those methods called here are already in the library. If the developer wants, he
     *  can have a full control of the information displayed on the screen by disabling
     *   the vehicle data update using lib framework. */
    protected void requestVehicleData() {
        // Reuses an existing timer, so calling this again without cancelPeriodicRequests adds a
        // second set of tasks to it.
        if (timer == null) timer = new Timer();

        // Delays and periods are in milliseconds; the start delays of the tasks are staggered at
        // 1, 2, 3, 4, 5 and 6 seconds so their requests do not all start together.
        final long IMMEDIATE_TRIGGER = 1000;
        final long POLLING_INTERVAL = 5000;

        // Regular auto update of current navigation destination.
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          MbLog.d(TAG, "Auto update of current navigation destination triggered");
                                          connectionManager.requestCurrentNavigationDestination();
                                      }
                                  },
                IMMEDIATE_TRIGGER,
                HIGH_FREQUENCY_INTERVAL);

        // Tire pressure and range share one task and period.
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          MbLog.d(TAG, "Auto update of TIRE_PRESSURE_INFO and RANGE_INFO triggered");
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.TIRE_PRESSURE_INFO);
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.RANGE_INFO);
                                      }
                                  },
                2000,
                HIGH_FREQUENCY_INTERVAL);

        // Trip computer and hybrid data share one task and period.
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          MbLog.d(TAG, "Auto update of TRIP_COMP_INFO and HYBRID_INFO triggered");
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.TRIP_COMP_INFO);
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.HYBRID_INFO);
                                      }
                                  },
                3000,
                HIGH_FREQUENCY_INTERVAL);

        // Maintenance and odometer data use a fixed 60000 ms period that does not depend on
        // HIGH_FREQUENCY_INTERVAL.
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          MbLog.d(TAG, "Auto update of MAINTENANCE_INFO and ODOMETER_INFO triggered");
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.MAINTENANCE_INFO);
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.ODOMETER_INFO);
                                      }
                                  },
                4000,
                60000);
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          MbLog.d(TAG, "Auto update of FUEL_TANK_INFO triggered");
                                          connectionManager.requestVehicleData(MbEnums.VehicleDataType.FUEL_TANK_INFO);
                                      }
                                  },
                5000,
                60000);

        // First runs at 5000 + 1000 = 6000 ms, then every 5000 ms; all tasks share the Timer's
        // single thread, so a slow request delays the ones after it.
        timer.scheduleAtFixedRate(new TimerTask() {
                                      @Override
                                      public void run() {
                                          MbLog.d(TAG, "Auto update of current vehicle location triggered");
                                          connectionManager.requestVehicleCurrentLocation(null);
                                      }
                                  },
                POLLING_INTERVAL + IMMEDIATE_TRIGGER,
                POLLING_INTERVAL);
    }

    /**
     * This is our main message thread. On this thread we
     * will be looking forward incoming Data from the HU and
     * processing the message accordingly. Only the ack needs
     * to be performed here. To reply to any HU call, it has to be called
     * directly in the method.
     */
    @Override
    public void run() {
        super.run();

        //noinspection WhileLoopSpinsOnField
        while (running) {
            try {
                Bundle bundle;
                // Under the lock that receiveBundle adds with, so that this loop sees each added message
                synchronized (this) {
                    bundle = messageBundleQueue.peek();
                }
                if (bundle != null) {

                    // A bundle missing any of the three keys is removed and only logged, so it
                    // never blocks the head of the queue.
                    boolean canValidateResult = bundle.containsKey("messageString") &&
                            bundle.containsKey("transactionID") &&
                            bundle.containsKey("CheckSumResult");


                    if (canValidateResult) {
                        synchronized (this) {
                            messageBundleQueue.remove(bundle);
                        }
                        int transactionID = bundle.getInt("transactionID");
                        String message = bundle.getString("messageString");

                        // Runs outside the peek lock, but processMessage is synchronized on this
                        // object, so receiveBundle waits until the message has been handled.
                        processMessage(message);
                    } else {
                        synchronized (this) {
                            messageBundleQueue.remove(bundle);
                        }
                        MbLog.e(TAG, "Failed to process input");
                    }

                }
            } catch (ConcurrentModificationException | IOException e) {
                MbLog.e(TAG, e.toString());
            }
        }
    }

    /**
     * Write to the connected OutStream through the ack manager's message queue.
     *
     * @param buffer The bytes to write
     */
    public void write(final byte[] buffer) {

        // The bytes become a String in the platform default charset and are tagged with the next
        // transaction id; shouldRestart false places the message behind those already queued.
        ackManagerCallback.notifyAndUpdateMessageQueue(BinaryChunker.getInstance().nextTransactionId(), new String(buffer), false);

    }

    /**
     * Write to the connected OutStream. This method will write to the buffered output stream,
     * but will not wait for transactionChecksum.
     *
     * @param buffer The bytes to write
     */
    public synchronized void writeBinaryData(final byte[] buffer) {
        try {

            final long start = System.nanoTime();
            // A zero byte after each payload ends the frame, and flush pushes it out of the buffer
            // right away.
            mOutputStream.write(buffer);
            mOutputStream.write(0x00);
            mOutputStream.flush();
            final long now = System.nanoTime();
            MbLog.d(TAG, "Elapsed time writing new binary: " + (now - start) / 1000000L + " miliseconds");

        } catch (SocketException e) {
            dataStore.addDebug(SocketException.class.getSimpleName(), e.toString());
            MbLog.e(TAG, e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            dataStore.addDebug(IOException.class.getSimpleName(), e.toString());
            MbLog.e(TAG, e.toString());
            connectionManager.disconnect();
        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Write to the top of the ack manager's message queue.
     *
     * @param buffer The bytes to be written at the top stack.
     */
    public void writeFirst(final byte[] buffer) {
        // Same as write, but shouldRestart true puts the message ahead of those already queued.
        ackManagerCallback.notifyAndUpdateMessageQueue(BinaryChunker.getInstance().nextTransactionId(), new String(buffer), true);
    }

    /**
     * This method is called everytime we want to send something new to the head unit.
     */
    public synchronized void writeNewTransaction(final byte[] buffer, final int transaction) {
        try {
            final long start = System.nanoTime();
            String originalMessage = new String(buffer);
            MbLog.d(TAG, "<VH> Sending new message: " + originalMessage);
            // BinaryChunker frames the text with the transaction id before the zero terminator is
            // added.
            byte[] bytes = BinaryChunker.getInstance().chunk(originalMessage, transaction);
            mOutputStream.write(bytes);
            mOutputStream.write(0x00);
            mOutputStream.flush();
            final long now = System.nanoTime();
            MbLog.d(TAG, "Elapsed time writing new transaction: " + (now - start) / 1000000L + " miliseconds");
        } catch (SocketException e) {
            dataStore.addDebug(SocketException.class.getSimpleName(), e.toString());
            MbLog.e(TAG, e.toString());
            // Socket and other I/O failures both cancel this thread, which stops the read loop and
            // closes the connection.
            cancel();
        } catch (IOException e) {
            dataStore.addDebug(IOException.class.getSimpleName(), e.toString());
            MbLog.e(TAG, e.toString());
            cancel();
        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Writes the bytes as given, with only the zero terminator; it returns true only when the
     * flush succeeded, and failures are logged with no disconnect or cancel.
     */
    public boolean writeWithNoMessageFrame(final byte[] buffer) {
        try {
            mOutputStream.write(buffer);
            mOutputStream.write(0x00);
            mOutputStream.flush();
            return true;
        } catch (SocketException e) {
            MbLog.e(TAG, e.toString());
        } catch (IOException e) {
            MbLog.e(TAG, e.toString());
        } catch (Exception e) {
            MbLog.e(TAG, e.toString());
        }
        return false;
    }


    /**
     * The state is stored before dispatching, because dispatchAuthState reads it back from
     * DataStore.
     */
    private void setAuthStateAndDispatch(MbEnums.AuthState authState) {
        dataStore.setAuthState(authState);
        dispatchAuthState();
    }

    /**
     * Uses the response's request number as the transaction key; when no transaction is stored
     * under that key, the null lookup throws and the catch only logs it.
     */
    private void handleCallResponse(String message) {
        try {
            CallResponse callResponse = new CallResponseParser(message).getCallResponse();
            String transactionId = Integer.toString(callResponse.request);
            MbConnectionManager.TransactionResponseObject trO = dataStore.getTransactionObject(transactionId);
            trO.getListener().onTransactionResponse(callResponse.status.getResult());
            dataStore.removeTransaction(dataStore.getTransactionObject(transactionId));
        }catch(Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Acts only on the state held in DataStore, so callers must store it first; states not listed,
     * such as AUTH_DISPLAY_PIN, send and report nothing.
     */
    synchronized void dispatchAuthState() {

        // This method manages the current state of our handshake, we send the needed ack
        // back to the car when needed and we check if we are authenticated etc...
        String identifier = dataStore.getHuIdentifier();
        String appDisplayName = LibUtils.getAppDisplayName();
        MbEnums.Telematics telematicsObj = dataStore.getTelematics();

        MbEnums.AuthState authState = dataStore.getAuthState();

        switch (authState) {
            case AUTH_NEG_PARAMS: // We send -> Negotiate Parameters, this is the ack needed to be send back to the HU.
                sendNegotiateParams(appDisplayName, telematicsObj);
                break;
            case AUTH_VERIFY_KEY:
                sendVerifyKey(identifier, appDisplayName, telematicsObj);
                break;
            case AUTH_ENTER_PIN:
                sendEnterPin(appDisplayName, telematicsObj);
                break;
            case AUTH_VERIFY_PIN:
                sendVerifyPin(identifier, telematicsObj);
                break;
            case AUTH_SUCC_FINISHED:
                onAuthSuccess(identifier);
                break;
            case AUTH_NOT_AUTHENTICATED:
                onNotAuthenticated();
                break;
            case AUTH_TOO_MANY_CONNECTIONS:
                onTooManyConnections();
                break;
            case AUTH_APP_NOT_SUPPORTED:
                onAppNotSupported();
                break;
            case AUTH_INVALID_PIN:
            case AUTH_INVALID_KEY:
            case AUTH_VERIFY_FAILED:
                restartConnection();
                break;
            case AUTH_DECLINED_BY_USER:
                handleDeclinedAuth();
                break;
        }
    }

    /**
     * Case-insensitive prefix checks, so any message that starts with an XML declaration or with
     * <gpx counts as GPX; processMessage runs this only after the more specific tags have failed
     * to match.
     */
    private boolean isGpxMessage(String message) {
        return matchesPrefix(message, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Gpx:gpx", true) ||
                matchesPrefix(message, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", true) ||
                matchesPrefix(message, "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>", true) ||
                matchesPrefix(message, "<gpx", true);
    }

    /**
     * Saves the vehicle as declined with the current pin, broadcasts it, reports it as not
     * connected, fails the listener and disconnects; this thread is not cancelled here.
     */
    private void handleDeclinedAuth() {
        VehicleModel declinedVehicle = dataStore.createVehicleModel();
        vehicleDatabase.addDeclinedVehicle(declinedVehicle, pin);
        broadcastDispatcher.dispatchDeclinedVehicle(declinedVehicle);
        connectionManager.sendHuConnected(declinedVehicle, false, false);
        authenticationListener().onFail(MbEnums.AuthState.AUTH_DECLINED_BY_USER, declinedVehicle);
        connectionManager.disconnect();
    }

    /**
     * Acts only while DataStore is waiting for a call status; the raw message goes to the
     * listener, and the waiting flag is cleared only when a transaction was found.
     */
    private void handleCallStatusResponse(String message) {
        try {
            if (dataStore.isWaitingForCallStatus()) {
                MbConnectionManager.TransactionResponseObject trO = dataStore.getCallStatusRequestTransactionObject();
                if (trO != null) {
                    trO.getListener().onTransactionResponse(message);
                    dataStore.removeTransaction(trO);
                    dataStore.setNoWaitForCallStatus();
                }
            }
        }catch(Exception e) {
            MbLog.e(TAG, e.toString());
        }
    }

    /**
     * Compares device ids without regard to case when the status carries one, and falls back to an
     * exact device name match when it does not.
     */
    private boolean isOwnDevice(BluetoothStatus bluetoothStatus) {
        String statusDeviceId = bluetoothStatus.getDeviceId();
        String ownDeviceId = dataStore.getUnformattedDeviceId();

        if (statusDeviceId != null) {
            return ownDeviceId.equalsIgnoreCase(statusDeviceId);
        } else {
            String statusDeviceName = bluetoothStatus.getDeviceName();
            return connectionManager.getDeviceName().equals(statusDeviceName);
        }
    }

    /**
     * Sleeps 3 seconds between disconnect and reconnect on this processing thread; reached through
     * processMessage, it holds the monitor that long, so receiveBundle waits too. The listener is
     * told of the failure only after the reconnect has started.
     */
    private void restartConnection() {
        connectionManager.disconnect();
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            MbLog.e(TAG, e.toString());
        }
        connectionManager.startHeadUnitConnection();
        authenticationListener().onFail(dataStore.getAuthState(), null);
    }

    /**
     * Fetched again on every call, so a listener replaced in LibFramework is picked up at once.
     */
    private AuthenticationListener authenticationListener() {
        return LibFramework.getAuthenticationListener();
    }

    private void onTooManyConnections() {
        authenticationListener().onFail(MbEnums.AuthState.AUTH_TOO_MANY_CONNECTIONS, null);
    }

    /**
     * Loads the pin stored for this head unit, encrypts it with the current challenge and queues a
     * VERIFY_PIN reply carrying the rca id and this device's id.
     */
    private void sendVerifyPin(String identifier, MbEnums.Telematics telematicsObj) {
        pin = vehicleDatabase.getPin(identifier);
        if (pin != null) {
            String encrypted = ChallengeEncryptor.getInstance().encrypt(dataStore.getChallenge(), pin);
            write(new AuthResponse(MbEnums.AuthPhaseType.VERIFY_PIN, dataStore.getRcaId(), encrypted, null, unformattedDeviceId()).writeXml(telematicsObj).toString().getBytes());
        } else {
            String encrypted2 = ChallengeEncryptor.getInstance().encrypt(dataStore.getChallenge(), pin);
            write(new AuthResponse(MbEnums.AuthPhaseType.VERIFY_PIN, dataStore.getRcaId(), encrypted2, null, unformattedDeviceId()).writeXml(telematicsObj).toString().getBytes());
        }
    }

    /**
     * PRIVATE methods which handles the state of the machine.
     */

    private void onNotAuthenticated() {
        authenticationListener().onFail(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED, null);
    }

    private void applyPhoneRole(MbEnums.PhoneRole phoneRole) {
        dataStore.setPhoneRole(phoneRole);
    }

    private void applyEnergizingCoachRole(BluetoothStatus.EnergizingCoachRole energizingCoachRole) {
        dataStore.setEnergizingCoachRole(energizingCoachRole);
    }

    /**
     * Goes on with VERIFY_KEY when the enabled status is "TRUE" or null, or when the vehicle has
     * no row yet. For example, status "FALSE" with an existing row broadcasts a declined vehicle,
     * disconnects and cancels.
     */
    private void handleVerifyKey(AuthRequest request) {
        MbLog.d(TAG, "onReceiveVerifyKey: parsed request:" + request.toString());

        // check if vehicle in db and not enabled for usage
        String enabled = vehicleDatabase.getEnabledStatus(request.getHuIdentifier());
        if ((enabled != null) && !enabled.equals("TRUE")) {
            MbLog.d(TAG, "Vehicle not enabled");
            if (vehicleDatabase.vehicleExists(request.getHuIdentifier())) {
                MbLog.e(TAG, "Vehicle is not enabled and it exists in database. Stopping connection process. BT Link will only be able to connect to this head unit again if it is enabled again.");

                VehicleModel declinedVehicle = dataStore.createVehicleModel();
                broadcastDispatcher.dispatchDeclinedVehicle(declinedVehicle);
                connectionManager.sendHuConnected(declinedVehicle, false, false);
                MbLog.d(TAG, "Send broadcast due to denial at VERIFY_KEY");
                connectionManager.disconnect();
                cancel();
            } else {
                MbLog.d(TAG, "Vehicle not enabled does not exists in database. Proceeding with VERIFY KEY.");
                setAuthStateAndDispatch(MbEnums.AuthState.AUTH_VERIFY_KEY);
            }
        } else {
            MbLog.d(TAG, "Vehicle is enabled or status is null. vehicleEnabledStatus: " + enabled + ". Proceeding with auth process.");
            setAuthStateAndDispatch(MbEnums.AuthState.AUTH_VERIFY_KEY);
        }

    }

    private void onAppNotSupported() {
        authenticationListener().onFail(MbEnums.AuthState.AUTH_APP_NOT_SUPPORTED, null);
    }

    /**
     * Only notifies the broadcast dispatcher and the connection manager; it does not disconnect or
     * cancel by itself.
     */
    private void handleSppFull() {
        MbLog.d(TAG, "Received spp full message. Shutting down connection.");
        broadcastDispatcher.dispatchSppFull();
        connectionManager.sendSppFull();
    }

    private String unformattedDeviceId() {
        return dataStore.getUnformattedDeviceId();
    }

    /**
     * Sends nothing until an rca id has been stored from an auth request; the reply uses the
     * connection manager's device name and an empty string field.
     */
    private void sendNegotiateParams(String appDisplayName, MbEnums.Telematics telematicsObj) {
        if (dataStore.getRcaId() != null) {
            final String friendlyDeviceName = LibUtils.getDeviceName();
            write(new AuthResponse(MbEnums.AuthPhaseType.NEGOTIATE_PARAMS, dataStore.getRcaId(), connectionManager.getDeviceName(), appDisplayName, "", unformattedDeviceId()).writeXml(telematicsObj).toString().getBytes());
        }
    }

    /**
     * Asks for the ETA with no listener, and for the destination with a callback that updates the
     * shared static destination fields.
     */
    void requestEtaAndDestination() {
        connectionManager.requestETA(null);
        MbLog.d(TAG, "askHuForETAandCurrentDestination will request current navigation destination.");
        connectionManager.requestCurrentNavigationDestination(new MbConnectionManager.DestinationRequestResponseListener() {
            @Override
            public void onResponse(LatLng destination, String destinationJson) {
                MbLog.d(TAG, "askHuForETAandCurrentDestination returned and will defined ProcessingMessageThread.drivingDestination as " + destination +
                        " and ProcessingMessageThread.drivingDestinationJSONObject as " + destinationJson);
                drivingDestination = destination;
                drivingDestinationJSONObject = destinationJson;
            }
        });
    }

    /**
     * Marks the vehicle enabled, asks for the VIN if none is stored, and asks for the location. It
     * notifies the listener, broadcasts the new vehicle, and asks for language and country. It
     * then replays any saved POI and starts polling when LibFramework allows it.
     */
    private void onAuthSuccess(String identifier) {
        // auth success!
        if (identifier != null)
            vehicleDatabase.setEnabledStatus(identifier, "TRUE");

        if (vehicleDatabase.getVin(identifier) == null) {
            MbLog.d(TAG, "VIN not found on auth success. Requesting it via vehicle data.");
            connectionManager.requestVehicleData(MbEnums.VehicleDataType.VIN_INFO);
        }
        connectionManager.requestVehicleCurrentLocation(new MbConnectionManager.LocationRequestResponseListener() {
            @Override
            public void onResponse(CarLocationResponse carLocationResponse) {
                dataStore.setCarLocation(carLocationResponse.getLocation());
            }
        });
        VehicleModel newAuthenticatedVehicle = dataStore.createVehicleModel();
        authenticationListener().onSuccess(MbEnums.AuthState.AUTH_SUCC_FINISHED, newAuthenticatedVehicle);

        // The broadcast and sendHuConnected are skipped when no vehicle model could be built, but
        // the listener above has already been called.
        if (newAuthenticatedVehicle != null) {
            Intent intent = new Intent();
            intent.setAction("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_INTENT_ACTION");
            intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEWLY_AUTHORIZED_VEHICLE", newAuthenticatedVehicle);
            intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS", true);
            intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_FIRST_AUTHENTICATION", isVehicleFirstAuthentication);

            MbLog.e(TAG, "<VH> Is new vehicle " + isVehicleFirstAuthentication);

            LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
            connectionManager.sendHuConnected(newAuthenticatedVehicle, true, isVehicleFirstAuthentication);
        }


        connectionManager.requestVehicleData(MbEnums.VehicleDataType.HU_LANG_INFO);
        connectionManager.requestVehicleData(MbEnums.VehicleDataType.COUNTRY_INFO);

        // send a POI if any is saved..
        String poiToSend = dataStore.getPoiToSend(identifier);
        String imageToSend = dataStore.getImageToSend(identifier);

        // A saved POI is sent once, with the saved image attached when there is one.
        if (poiToSend != null && !TextUtils.isEmpty(poiToSend)) {
            try {
                // get poi from json..
                Gson gson = new Gson();
                Poi poi = gson.fromJson(poiToSend, Poi.class);
                poi.setImage(!TextUtils.isEmpty(imageToSend) ? LibUtils.convertStringToBitmap(imageToSend) : null);

                sendPoi(identifier, poi);
            } catch (JsonSyntaxException e) {
                MbLog.e(TAG, "Failed while retrieving POI", e);
            } finally {
                // Runs even when the JSON is bad, so a broken saved POI is dropped rather than
                // retried on every authentication.
                dataStore.setPoiToSend(identifier, null);
            }
        }

        // We need to check if we will start our vehicle data update just after we are authenticated.
        if (LibFramework.isVehicleDataUpdateEnabled()) {
            MbLog.d(TAG, "Starting auto update for vehicle data.");
            requestVehicleData();
        } else {
            MbLog.d(TAG, "Ignoring auto update for vehicle data because it is disabled at LibFramework#isVehicleDataUpdateEnabled");
        }
    }

    /**
     * Sends the verify key message when a challenge is available and
     * broadcasts the vehicle connection status.
     */
    private void sendVerifyKey(String identifier, String displayName, MbEnums.Telematics telematicsObj) {

        // Placeholder pin for the key phase; an ENTER_PIN or VERIFY_PIN step that follows replaces
        // it before handleAuthAck saves it.
        pin = "000";

        // Without a stored challenge no key reply is sent, yet the connection status broadcast
        // below still goes out.
        if (dataStore.getChallenge() != null) {
            String encryptedKey = ChallengeEncryptor.getInstance().encryptKey(dataStore.getChallenge());
            AuthResponse authResponse = new AuthResponse(MbEnums.AuthPhaseType.VERIFY_KEY, dataStore.getRcaId(), encryptedKey, displayName, dataStore.getApplicationId(), displayName, unformattedDeviceId());
            write(authResponse.writeXml(telematicsObj).toString().getBytes());
        }

        Intent intent = new Intent();
        intent.setAction("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_STATUS_ACTION");
        intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_IDENTIFIER_EXTRA", identifier);

        LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);
    }


    private void sendEnterPin(String displayName, MbEnums.Telematics telematicsObj) {
        // The hashed value is kept in pin, so handleAuthAck stores the same value that was sent.
        pin = createHashPin();

        write(new AuthResponse(MbEnums.AuthPhaseType.ENTER_PIN, dataStore.getRcaId(), pin, displayName, unformattedDeviceId()).writeXml(telematicsObj).toString().getBytes());
    }

    private void sendPoi(String identifier, Poi p) {
        try {
            // An IOException from sending is only logged; the saved POI has already been cleared
            // by then.
            connectionManager.sendPoi(p, identifier, true, null);
        } catch (IOException e) {
            MbLog.e(TAG, "Send poi failed.", e);
        }
    }


    /**
     * Both null gives true and one null gives false; otherwise the value's start is compared with
     * the prefix. For example "<gpx version" against "<GPX" with ignoreCase true gives true.
     */
    private static boolean matchesPrefix(String value, String prefix, boolean ignoreCase) {
        if (value == null || prefix == null) {
            return value == null && prefix == null;
        }
        if (prefix.length() > value.length()) {
            return false;
        }
        return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * Queue owner behind write and writeFirst: notifyAndUpdateMessageQueue receives a transaction
     * id from BinaryChunker, the message text and the front-of-queue flag.
     */
    interface AckManagerCallback {
        void notifyContinueMessageQueue();

        void notifyAndUpdateMessageQueue(int chunkedCount, String toString, boolean shouldRestart);
    }

}
