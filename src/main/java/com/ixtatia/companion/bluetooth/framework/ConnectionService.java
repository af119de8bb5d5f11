/*
 * Runs an Android service that holds one Bluetooth link to a head unit, kept in the foreground by
 * a notification and handed to bound clients through BluetoothBinder. connectWith builds a list of
 * server UUIDs from the stored market and the app id in the manifest, and tries them in order. On
 * the first live link it wraps the streams, creates the shared AckManager and starts a read
 * thread. That thread collects bytes in incomingChunkBytes, and getCompleteMessageFromList cuts
 * them into frames for the AckManager. Outgoing text goes through write, which holds messages in
 * delayedMessages while binary data is being sent, until sendDelayedMessages flushes them. cancel,
 * a failed read, the adapter turning off and onDestroy can each end the link or report it to
 * MbConnectionManager.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.R;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.framework.notification.NotificationCustomizer;
import com.ixtatia.companion.bluetooth.models.MessageFrameModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The service is both started and bound, and the binder hands out this very instance, so clients
 * call connectWith, write and cancel on it directly.
 */
public class ConnectionService extends Service {

    private static final String TAG = ConnectionService.class.getSimpleName();

    public static final String BLUETOOTH_DEVICE = "ConnectionService.BLUETOOTH_DEVICE";

    /**
     * Manifest meta-data key read by getAppId; its value picks the extra UUID from appIdToUuidMap.
     */
    public static final String BT_LINK_NTG_APP_ID_MANIFEST_METADATA = "com.ixtatia.companion.bluetooth.framework.app.id";

    public static final int MESSAGE_SEPARATOR = 0;

    public static boolean rfcommEstablished = false;
    /**
     * Static, so all instances share it. connectWith replaces it for each new link, and cancel and
     * onDestroy cancel it. While it is null, write, writeBinary and writeFirstInQueue drop their
     * data without notice.
     */
    public static AckManager ackManager = null;

    /**
     * Set by connectWith before any UUID is tried and cleared by cancel; the read loop treats null
     * as a lost link.
     */
    public HeadUnitDevice headUnitDevice;
    protected final BluetoothBinder mBinder = new BluetoothBinder();

    private boolean noDataPending;
    /**
     * Text messages held back while MbConnectionManager.isSendingBinary is true, kept in arrival
     * order.
     */
    ArrayList<String> delayedMessages = new ArrayList<>();

    //Stream to handle reading bytes
    protected BufferedInputStream mInputStream;
    //Stream to handle writing bytes
    protected BufferedOutputStream mOutputStream;
    /**
     * Guards the read loop. cancel and a failed read clear it, and connectWith sets it again just
     * before it starts a new loop.
     */
    protected boolean isHUCommunicationRunning = true;

    //Sequence of byte that going to be used to support large data packets
    protected volatile ArrayList<Byte> incomingChunkBytes = new ArrayList<>();

    /**
     * Maps the app id from the manifest to the extra server UUID it adds; filled by initUuidMap in
     * onCreate.
     */
    private HashMap<String, String> appIdToUuidMap = new HashMap<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        MbLog.d(TAG, "Bluetooth connection service is bound");
        // Every bind gets the same binder, so all clients share one service instance.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MbLog.d(TAG, "Bluetooth connection service is created");
        // The map must be filled before any connect attempt, and the receiver registered here is
        // the one onDestroy unregisters.
        initUuidMap();
        registerStateReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MbLog.d(TAG, "onStartCommand");
        showForegroundNotification();
        // START_STICKY makes the system recreate the service after killing it; onStartCommand then
        // runs again and shows the notification again.
        return START_STICKY;
    }

    private void showForegroundNotification() {
        NotificationCustomizer notificationCustomizer = LibFramework.getNotificationCustomizer();
        // Precondition: a customizer must be registered with LibFramework before the service is
        // started, or every start fails here.
        if (notificationCustomizer == null) {
            throw new NullPointerException("Notification customizer not defined. Please call BTLink#registerNotificationCustomizer before calling start.");
        }
        MbLog.d(TAG, "Create and show foreground notification");
        // The class name serves as the channel id, and low importance keeps the notification
        // quiet.
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(this, "com.ixtatia.companion.bluetooth.framework.ConnectionService", NotificationManager.IMPORTANCE_LOW, notificationCustomizer);
        notificationCustomizer.customizeNotification(notificationBuilder, getApplicationContext());
        notificationBuilder.setOngoing(true)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_SERVICE);

        Notification notification = notificationBuilder.build();
        // startForeground must run soon after a foreground start, or the system stops the app; id
        // 1 lets a later call replace the same notification.
        startForeground(1, notification);
    }

    private void closePreviousConnection() {
        // A failure to close is only logged, so callers go on with their teardown.
        try {
            if(headUnitDevice!=null) {
                headUnitDevice.closeConnection();
            }
        } catch (IOException e) {
            MbLog.e(TAG, "Fail to disconnect previous device: " + e.getMessage());
        }
    }

    private String getAppId() throws PackageManager.NameNotFoundException {
        ApplicationInfo application = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = application.metaData;
        // With no meta-data the default stays; when the key is absent, Bundle.getString returns
        // null.
        String appId = "";
        if(metaData!=null) {
            appId = metaData.getString(BT_LINK_NTG_APP_ID_MANIFEST_METADATA);
        }
        MbLog.d(TAG, "App id found: " + appId);
        return appId;
    }

    @Nullable
    private String getNtg7Uuid() {
        try {
            String appId = getAppId();
            // An app id the map does not hold gives null, and the list builders then just leave
            // this UUID out.
            String ntgUuid = appIdToUuidMap.get(appId);
            MbLog.d(TAG, "NTG7 uuid found:" + ntgUuid + " for app id:" + appId);
            return ntgUuid;
        } catch (PackageManager.NameNotFoundException e) {
            // Raised only if the package manager cannot find this app's own package; the caller
            // treats it like an unmapped id.
            MbLog.e(TAG, "Don't forget to configure <meta-data android:name=\"com.ixtatia.companion.bluetooth.framework.app.id\" android:value=\"APP_ID_TO_BE_USED\"/> in your AndroidManifest.xml file. For valid app id values please check constants on class ConnectctionService");
            return null;
        }
    }

    private void initUuidMap(){
        // Clearing first keeps a repeated call from leaving entries of an earlier fill.
        appIdToUuidMap.clear();
        appIdToUuidMap.put("add74f84-38ca-41b6-9ac5-83bfeff3bedc", "dd9c17effee24450b8b8f1ea5e5c775b");
        appIdToUuidMap.put("0d2b5939-e600-4d90-9ea5-2754c294e47b", "3706e1bfa9f04c16aec06e5f82404222");
    }

    private void registerStateReceiver(){
        final IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, intentFilter);
    }

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The filter holds only this action, so the check always passes for intents from this
            // registration.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                // Only the final off state acts; the turning-off states, and the ERROR default
                // used when the extra is missing, are ignored.
                if(state == BluetoothAdapter.STATE_OFF) {
                    MbConnectionManager.getInstance().onHeadUnitDisconnected();
                    MbConnectionManager.getInstance().disconnect();
                }
            }
        }
    };

    private void notifyDisconnectIfAuthenticated() {
        // Reports only a link that was both authenticated and connected. Unlike onDestroy it does
        // not call disconnect, since its caller in connectWith already has.
        if(MbConnectionManager.getInstance().isAuthenticationSucceeded() && DataStore.getInstance().isDeviceConnectedToHeadUnit()){
            LocalBroadcastManager.getInstance(ConnectionService.this).sendBroadcast(new Intent("mb_bluetooth_intent_on_connection_service_close"));
            MbConnectionManager.getInstance().onHeadUnitDisconnected();
        }
    }

    @Override
    public void onDestroy() {
        MbLog.d(TAG, "On destroy service called");
        // Clients hear of the close only when a session had authenticated; otherwise the service
        // just resets state below.
        if(MbConnectionManager.getInstance().isAuthenticationSucceeded() && DataStore.getInstance().isDeviceConnectedToHeadUnit()){
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("mb_bluetooth_intent_on_connection_service_close"));
            MbConnectionManager.getInstance().onHeadUnitDisconnected();
            MbConnectionManager.getInstance().disconnect();
        }
        // Cleared on every destroy, whatever the check above decided.
        DataStore.getInstance().setDeviceConnectedToHeadUnit(false);
        if(ackManager != null) {
            ackManager.cancel();
        }
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    private List<String> getCompanionUuids(){
        // The app's own UUID, when mapped, comes first, so connectWith tries it before the fixed
        // ones.
        List<String> companionUuids = new ArrayList<>();
        String ntg7Uuid = getNtg7Uuid();
        if(ntg7Uuid != null) {
            companionUuids.add(ntg7Uuid);
        }
        companionUuids.add("1234567890ABCDEF1234567890ABCDEF");
        companionUuids.add("737f2e437615c07c198649fcc5697429");
        return companionUuids;
    }

    /**
     * Holds the entries of the companion list plus the one the MMA list also uses, in that order.
     */
    private List<String> getGlobalUuids(){
        List<String> global = new ArrayList<>();
        String ntg7Uuid = getNtg7Uuid();
        if(ntg7Uuid != null) {
            global.add(ntg7Uuid);
        }
        global.add("1234567890ABCDEF1234567890ABCDEF");
        global.add("737f2e437615c07c198649fcc5697429");
        global.add("8d1ffeb9db6d545053bd16c5430cd74b");
        return global;
    }

    private List<String> getMmaUuids(){
        // Holds the app's own UUID, if any, and one fixed UUID.
        List<String> mma = new ArrayList<>();
        String ntg7Uuid = getNtg7Uuid();
        if(ntg7Uuid != null) {
            mma.add(ntg7Uuid);
        }
        mma.add("8d1ffeb9db6d545053bd16c5430cd74b");
        return mma;
    }

    public List<String> getSupportedHeadUnitServerUUID() {
        // Order matters: connectWith stops at the first UUID in the list that gives a live link.
        MbEnums.SupportedMarket supportedMarket = DataStore.getInstance().getSupportedMarket();
        switch(supportedMarket) {
            case COMPANION_USA:
                return getCompanionUuids();
            case MMA_USA:
                return getMmaUuids();
            case GLOBAL:
                return getGlobalUuids();
            case UNKNOWN:
                // An empty list makes connectWith try nothing and return false.
                return Collections.emptyList();
            default:
                return null;
        }
    }

    /**
     * Stops the connection thread, closes the streams and the connection and stops the service
     */
    public void cancel() {
        MbLog.d(TAG, "Cancelling service");
        // Cleared first, so that when the closed streams make the pending read fail, the loop
        // stops rather than trying to reconnect.
        isHUCommunicationRunning = false;
        MbConnectionManager.getInstance().resetInProcessToConnectToHu();
        // Streams, device and AckManager are only closed when a device was set; the stop calls
        // below always run.
        if (headUnitDevice != null) {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                    mInputStream = null;
                } catch (Exception e) {
                    MbLog.e(TAG, e.toString());
                }
            }
            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                    mOutputStream = null;
                } catch (Exception e) {
                    MbLog.e(TAG, e.toString());
                }
            }
            if (headUnitDevice != null) {
                try {
                    headUnitDevice.closeConnection();
                    headUnitDevice = null;
                } catch (Exception e) {
                    MbLog.e(TAG, e.toString());
                }
            }
            if (ackManager != null) {
                ackManager.cancel();
            }
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        stopSelf();
    }

    public boolean connectToUUID(String uuid){
        // Dashes are stripped, so both the 32-digit form and the dashed form work. A string under
        // 16 characters makes substring throw before the try, so the caller gets an exception
        // rather than false.
        String uuidHex = uuid.replace("-","");
        MbLog.d(TAG, "Trying to connect with UID: " + uuid);
        // BigInteger parses 16 hex digits that may exceed Long.MAX_VALUE, and longValue keeps the
        // low 64 bits: "ffffffffffffffff" gives 2^64-1, which becomes -1, the same bits the UUID
        // needs.
        UUID bluetoothUUID = new UUID(
                new BigInteger(uuidHex.substring(0, 16), 16).longValue(),
                new BigInteger(uuidHex.substring(16), 16).longValue());
        try{
            // Any failure here, including a null device, is caught, so one bad UUID only moves
            // connectWith on to the next.
            headUnitDevice.connect(bluetoothUUID);
            MbLog.d(TAG, "Succeed connecting with UUID: " + uuid);
            return true;
        }catch (Exception e) {
            MbLog.e(TAG, "Failed while trying to connect with UUID " + uuid +"\n" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    public boolean connectWith(final HeadUnitDevice headUnitDevice) {
        MbLog.d(TAG, "connectWith called with headUnitDevice:" + headUnitDevice);
        // Stored before any attempt, so the read loop and cancel see this device even if every
        // UUID fails.
        this.headUnitDevice = headUnitDevice;

        // Becomes true once a device reported to be connected, even if the setup afterwards failed
        boolean connected = false;
        // A null list would throw in the loop below; an empty one skips straight to returning
        // false.
        List<String> uuids = getSupportedHeadUnitServerUUID();
        for(String uuid : uuids){
            if(connectToUUID(uuid)) {
                try {
                    // The connect call can succeed without a live link; the service then marks
                    // itself disconnected and tries the next UUID.
                    if (!headUnitDevice.isConnected()) {
                        DataStore.getInstance().setDeviceConnectedToHeadUnit(false);
                    } else {
                        MbLog.d(TAG, "connectWith. device is connected with serverUUID:"+uuid+". proceeding with connection process.");
                        connected = true;
                        DataStore.getInstance().setDeviceConnectedToHeadUnit(true);
                        // Each new link starts unauthenticated; the handshake is left to the
                        // frames the read thread passes to the AckManager.
                        DataStore.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);

                        mInputStream = new BufferedInputStream(headUnitDevice.getInputStream());
                        mOutputStream = new BufferedOutputStream(headUnitDevice.getOutputStream());
                        // The AckManager writes through the same buffered stream, so every
                        // outgoing frame passes through it.
                        ackManager = new AckManager(mOutputStream, headUnitDevice);
                        isHUCommunicationRunning = true;
                        // The thread starts only after the streams and AckManager are set, since
                        // its first read uses mInputStream.
                        startConnectionThread();
                        return true;
                    }
                } catch (IOException e) {
                    MbLog.e(TAG, ProcessingMessageThread.shouldSendIgnOffBroadcast + " " + e.toString());
                    e.printStackTrace();
                    MbConnectionManager.getInstance().disconnect();
                    closePreviousConnection();
                    notifyDisconnectIfAuthenticated();
                    DataStore.getInstance().setDeviceConnectedToHeadUnit(false);
                } catch (NullPointerException e) {
                    MbLog.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }else{
                MbLog.e(TAG, "Failed to connect to server with UUID: " + uuid);
            }
        }
        return connected;
    }

    private void startConnectionThread() {

        MbLog.d(TAG, "startConnectionThread called");
        final Runnable connectionThread = new Runnable() {
            @Override
            public void run() {
                MbLog.d(TAG, "Connection Thread started. Waiting for head unit send messages and start auth process.");

                // Each pass does one blocking read, then cuts out as many whole frames as the
                // buffer holds.
                while (isHUCommunicationRunning) {

                    // The device is gone while still running, so try to connect again
                    if (!(headUnitDevice != null && headUnitDevice.isConnected())) {
                        MbLog.d(TAG, "Entered on service connection thread code branch where it is not connected. setting isHUCommunicationRunning as false. headUnitDevice:" + headUnitDevice);
                        // The flag is cleared before connectWith runs on this thread. connectWith
                        // sets it back to true when it starts a new read loop for the reconnected
                        // link. With a null device, every connectToUUID attempt fails in
                        // its catch and connectWith returns false.
                        isHUCommunicationRunning = false;
                        connectWith(headUnitDevice);
                        break;
                    }

                    // A fresh 2048-byte buffer per pass; a single read yields at most that many
                    // bytes.
                    byte[] buffer = new byte[1024 * 2];

                    // Number of bytes actually read
                    int bytes;

                    try {
                        // Inside the anonymous Runnable, this is the Runnable, so this lock is
                        // apart from the service lock that getCompleteMessageFromList takes.
                        synchronized (this) {
                            // Raised before every read, so a read that fails below still finds it
                            // set, unless other code cleared it meanwhile.
                            ProcessingMessageThread.shouldSendIgnOffBroadcast = true;

                            // read blocks until data comes and returns -1 at end of stream; only a
                            // positive count adds bytes.
                            if ((bytes = mInputStream.read(buffer)) > 0) {
                                noDataPending = false;
                                // Collect the bytes until a complete frame is available

                                for (int i = 0; i < bytes; i++) {
                                    incomingChunkBytes.add(buffer[i]);
                                }
                                // The collected bytes may hold part of a frame, one frame or
                                // several; leftovers stay for the next read.
                                getCompleteMessageFromList(incomingChunkBytes);
                            }
                        }
                    } catch (IOException e) {
                        MbLog.e(TAG, e.toString());
                        // The loop ends after this pass; a new one starts only if connectWith runs
                        // again.
                        isHUCommunicationRunning = false;
                        // The close broadcast and disconnect go out only if the link was still
                        // marked connected.
                        if (DataStore.getInstance().isDeviceConnectedToHeadUnit()) {
                            MbLog.d(TAG, "On closure");
                            LocalBroadcastManager.getInstance(ConnectionService.this).sendBroadcast(new Intent("mb_bluetooth_intent_on_connection_service_close"));
                            MbConnectionManager.getInstance().onHeadUnitDisconnected();
                            MbConnectionManager.getInstance().disconnect();
                        }
                        DataStore.getInstance().setDeviceConnectedToHeadUnit(false);
                        // The ignition broadcast carries the last known car location plus vehicle
                        // and destination data held in ProcessingMessageThread's static fields.
                        if (ProcessingMessageThread.shouldSendIgnOffBroadcast) {
                            Intent intent = new Intent();
                            intent.setAction("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS");
                            intent.putExtra("com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS", "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.IGN_CLOSE_SOCKET");
                            intent.putExtra("mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION", DataStore.getInstance().getCarLastKnownLocation());
                            intent.putExtra("mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_VEHICLE_DATA", ProcessingMessageThread.update);
                            intent.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION", ProcessingMessageThread.drivingDestination);
                            intent.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_INFO", ProcessingMessageThread.drivingDestinationJSONObject);
                            LocalBroadcastManager.getInstance(ConnectionService.this).sendBroadcast(intent);
                        }
                        ProcessingMessageThread.shouldSendIgnOffBroadcast = false;
                        MbLog.d(TAG, "Connection has failed and is calling ProcessingMessageThread.resetDestinationDetails");
                        // Destination details are reset after the broadcast has read them, not
                        // before.
                        ProcessingMessageThread.resetDestinationDetails();
                        break;
                    }

                }
                MbLog.d(TAG, "Stopping connection thread service. Out of while loop.");
            }
        };
        // Each successful connectWith starts one more such thread.
        new Thread(connectionThread).start();
    }


    //Sends the messages that were put aside while binary data was being sent.
    public void sendDelayedMessages(){
        try{
            if(delayedMessages.size() > 0){
                // Iterate over a copy, since the list is changed inside the loop
                for(String message : new ArrayList<>(delayedMessages)){
                    MbLog.d(TAG, "<VH> Write DELAYED transaction "+ message);
                    // If binary sending has begun again, write adds a copy at the end; the remove
                    // below then drops the first equal entry, so the message stays queued once.
                    write(message.getBytes());
                    delayedMessages.remove(message);
                }
            }
        }catch (RuntimeException e){
            MbLog.e(TAG, e.toString());
        }
    }

    public void write(byte[] message) {
        //While binary data is being sent, the message is kept in the delayed list
        if(ackManager != null){
            // The flag is static on MbConnectionManager, so any sender can switch this path.
            if(!MbConnectionManager.isSendingBinary){
                MbLog.d(TAG, "<VH> Write new transaction "+ new String(message));
                // false appends at the end of the AckManager queue, while writeFirstInQueue passes
                // true for the top.
                ackManager.writeNewTransaction(message, false);
            }else{
                // Stored as text with the platform charset; sendDelayedMessages turns it back into
                // bytes with getBytes.
                String msg = new String(message);
                MbLog.d(TAG, "<VH> Is sending binary. Add to delayed list "+ msg);
                delayedMessages.add(msg);
            }
        }
    }

    public void writeBinary(byte[] message){
        if(ackManager != null){
            // Binary data skips the delay check and goes to the AckManager at once.
            ackManager.writeNewBinaryTransaction(message);
        }
    }

    protected void writeFirstInQueue(byte[] message){
        if(ackManager != null){
            MbLog.d(TAG, "Write new transaction on top of queue"+ new String(message));
            ackManager.writeNewTransaction(message, true);
        }
    }

    /**
     * Takes complete frames out of the incoming bytes and passes them on to the acknowledgement manager
     */
    protected synchronized void getCompleteMessageFromList(List<Byte> incomingMessage) {

        // A null result, or a start marker other than the two known ones, counts as a bad start.
        MessageFrameModel msg = BinaryChunker.parseFrame(incomingMessage);
        if (msg != null &&
                (msg.getIncomingStartOfFrame().equals(BinaryChunker.START_OF_FRAME_1) ||
                        msg.getIncomingStartOfFrame().equals(BinaryChunker.START_OF_FRAME_2))) {

            // Calculate the size of the packet that we should choose from the list
            int lengthPacket = msg.getIncomingDatalen() + 8;

            // A negative length, or one so large that adding 8 wraps past Integer.MAX_VALUE, drops
            // the whole buffer.
            if (msg.getIncomingDatalen() < 0 || lengthPacket < 8) {
                MbLog.e(TAG, "Invalid frame length: " + msg.getIncomingDatalen());
                eraseByteUntilSOF(incomingMessage);
                return;
            }

            // Example: with 25 bytes buffered and a frame of 18, the first 18 form the frame and 7
            // remain.
            if (incomingMessage.size() >= lengthPacket) {
                // map back into a byte[]
                byte[] sendMessage = new byte[lengthPacket];

                // Copies the frame out of the boxed list, since toBundle takes a byte array.
                for (int i = 0; i < lengthPacket; i++) {
                    sendMessage[i] = incomingMessage.get(i);
                }

                // Send the complete frame up to the acknowledgement management
                if (lengthPacket == sendMessage.length && ackManager != null) {
                    // Without an AckManager the frame is still removed below, so it is lost rather
                    // than kept.
                    Bundle message = BinaryChunker.getInstance().toBundle(sendMessage);
                    ackManager.processIncomingMsg(message);
                }

                // Drop the handled frame. The bytes after it, a whole or a part of the next frame, stay
                // for the next pass.
                incomingMessage.subList(0, lengthPacket).clear();
                if (!incomingMessage.isEmpty()) {
                    // Recursion handles several frames from one read, with one call per frame; it
                    // ends when the buffer is empty or holds only part of a frame.
                    getCompleteMessageFromList(incomingMessage);
                }

            } else {
                // to continue accumulate chunk until size match.
                MbLog.e(TAG, "Insufficient chunk size: " + incomingMessage.size() + " - " + msg.getIncomingDatalen());
            }
        } else {
            //When the message does not start with a valid frame, just remove that from the list.
            MbLog.e(TAG, "Invalid SOF");
            // With no valid start marker, the bytes cannot be lined up with a frame, so they are
            // discarded.
            eraseByteUntilSOF(incomingMessage);
        }
    }

    //Drops all buffered bytes
    protected void eraseByteUntilSOF(List<Byte> incomingMessage) {
        // Every buffered byte is dropped, not only those before a start marker, so parsing begins
        // again with the next bytes read.
        incomingMessage.clear();
    }

    public class BluetoothBinder extends Binder {

        /**
         * Works only for clients in the same process, since the binder returns the live object and
         * not a proxy.
         */
        public ConnectionService getService() {
            return ConnectionService.this;
        }
    }

    public void resetRunning(){
        MbLog.d(TAG, "Reset running setting isHUCommunicationRunning as false.");
        // Sets the flag to true, so a read loop started later keeps running.
        this.isHUCommunicationRunning = true;
    }

    private void createNotificationChannelIfNeeded(Context context, String channelId, int importance, NotificationCustomizer notificationCustomizer) {
        MbLog.d(TAG, "Preparing notification channel id:" + channelId);
        // The channel name shown in system settings is the app name.
        String notificationName = context.getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left as it is, so the customizer and importance only apply when
        // the channel is first created.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            MbLog.d(TAG, "Notification channel not found. creating a new one.");
            NotificationChannel notificationChannel = new NotificationChannel(channelId, notificationName, importance);
            notificationCustomizer.customizeNotificationChannel(notificationChannel, getApplicationContext());
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Creates a {@link NotificationCompat.Builder} while (if required & {@link Build.VERSION_CODES#O}) creating a {@link android.app.NotificationChannel} that will be applied to the builder.
     * The builder will automatically be associated with the notification channel.
     *
     * @param context         An context to access {@link NotificationManager} and string resources
     * @param channelId       A string that identifies this channel. The contents of this string should not be shown to the user.
     * @param importance      Values of {@link NotificationManager#IMPORTANCE_NONE}, {@link NotificationManager#IMPORTANCE_MIN}, {@link NotificationManager#IMPORTANCE_MAX}, {@link NotificationManager#IMPORTANCE_DEFAULT} or {@link NotificationManager#IMPORTANCE_HIGH}
     * @param notificactionCustomizer A {@link NotificationCustomizer} to customize the {@link NotificationCompat.Builder} and when required the {@link android.app.NotificationChannel}
     * @return A {@link NotificationCompat.Builder} with the same {@code id} as the {@code channelID}
     */
    public NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, int importance, NotificationCustomizer notificactionCustomizer) {
        // From Android O on, a notification needs a channel that exists before it is posted; older
        // versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelIfNeeded(context, channelId, importance, notificactionCustomizer);
            return new NotificationCompat.Builder(context, channelId);
        } else {
            return new NotificationCompat.Builder(context);
        }
    }
}
