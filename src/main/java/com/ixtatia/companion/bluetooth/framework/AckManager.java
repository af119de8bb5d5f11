/*
 * Queues outgoing transactions for a head unit, sends them one at a time through a
 * ProcessingMessageThread, and drives resends from acknowledgements and a 500 ms retry timer. Text
 * transactions and binary chunks share one queue of Bundles. sendNextInQueue picks a priority
 * bundle or the head, writes it, and always schedules a retry. Incoming frames reach
 * processIncomingMsg: full messages are acknowledged and forwarded, while one-byte ACK/NACK frames
 * remove or resend the pending transaction. Retry state (retryCounter, scheduledTransactionId) and
 * binary-wait state (idToWait, shouldWait) are shared between the ACK path, the timer task and the
 * send path.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.os.Bundle;

import com.ixtatia.companion.bluetooth.LocalBroadcastDispatcher;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;
import com.ixtatia.companion.bluetooth.models.POIRequest;
import com.ixtatia.companion.bluetooth.parser.POIRequestParser;

import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Handling communication all the way down to "Envelope/Characteristic" level
 * and up through "Transaction level"
 */
public class AckManager implements ProcessingMessageThread.AckManagerCallback {
    private final String logTag = AckManager.class.getSimpleName();
    /**
     * Single-threaded, so at most one retry task runs at a time; pending tasks are dropped by
     * clearing its queue.
     */
    ScheduledThreadPoolExecutor scheduler;
    protected volatile LinkedList<Bundle> bundleQueue;
    /**
     * Id of the last head-unit message that was acknowledged successfully; a repeat of it is
     * ignored, and it starts at 0.
     */
    protected int lastHUTransactionId;
    /**
     * Transaction the most recent retry was scheduled for; a different id resets retryCounter.
     */
    private int scheduledTransactionId;
    protected ProcessingMessageThread processingMessageThread;
    /**
     * Resends made for the current transaction; capped at 3 by both the timer and the NACK path.
     */
    protected int retryCounter;
    protected int idToWait;
    /**
     * Together with idToWait, blocks further binary chunks until the chunk with that id is
     * acknowledged.
     */
    protected boolean shouldWait = false;
    protected final String TRANSACTION_ID_TAG = "transactionID";
    protected final String MESSAGE_STRING_TAG = "messageString";


    public AckManager(final BufferedOutputStream bufferedOutputStream, final HeadUnitDevice device) {
        scheduler = new ScheduledThreadPoolExecutor(1);
        bundleQueue = new LinkedList<Bundle>();
        processingMessageThread = null;
        retryCounter = 0;
        idToWait = -1;//Initialize to invalid transaction ID
        shouldWait = false;
        //Clean all things up
        if (bundleQueue != null) {
            bundleQueue.clear();
        }
        if (scheduler.getQueue() != null) {
            scheduler.getQueue().clear();
        }

        // The thread receives this object as its callback, so it can queue replies and resume
        // sending.
        processingMessageThread = new ProcessingMessageThread(this,
                bufferedOutputStream, device,
                new LocalBroadcastDispatcher(),
                MbConnectionManager.getInstance(),
                DataStore.getInstance(),
                VehicleDatabase.getInstance(LibFramework.getAppContext())
        );
        processingMessageThread.start();

    }


    /**
     * Each call adds one delayed task, so every send is followed by a retry unless an ACK clears
     * it first. With no answer, the counter goes 0, 1, 2, 3 over three firings, and the fourth
     * firing removes the transaction.
     */
    private void scheduleRetry(final int transactionId) {
        if (scheduledTransactionId != transactionId) {
            retryCounter = 0;
        }
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Takes the same lock as processIncomingMsg, so a timer firing and an arriving ACK
                // do not interleave.
                synchronized (AckManager.this) {
                    if (retryCounter < 3) {
                        clearScheduledRetries();
                        ++retryCounter;
                    } else {
                        //Give up resending and move on
                        removeTransaction(transactionId);
                    }
                    // Releases the binary wait so the resend below can write the chunk again.
                    shouldWait = false;
                    //Peek at queue and send the next one or resend current
                    sendNextInQueue(-999);
                }
            }
        }, 500, TimeUnit.MILLISECONDS);
        scheduledTransactionId = transactionId;
    }


    protected void addNewRequestBundleToQueue(final int transactionId,
                                              final String messageString,
                                              final boolean highPriority) {
        Bundle requestBundle = new Bundle();
        requestBundle.putString(MESSAGE_STRING_TAG, messageString);
        requestBundle.putInt(TRANSACTION_ID_TAG, transactionId);
        // High-priority requests jump to the head and become the next candidate after any priority
        // bundle.
        if (highPriority) {
            bundleQueue.addFirst(requestBundle);
        } else {
            bundleQueue.add(requestBundle);
        }
        int size = bundleQueue.size();
        MbLog.d(logTag, "<VH> Add new request ID: " + transactionId
                + " message " + messageString + " to bundle queue, current size: " + size);
        // Only an empty-to-one transition starts sending; otherwise the ACK and retry cycle drains
        // the queue.
        if (size == 1) {
            sendNextInQueue(-999);
        }
    }

    //returns true if binary is queued
    protected boolean binaryWaitingInQueue() {
        boolean waiting = false;
        int length = bundleQueue.size();
        for (int i = 0; i < length; i++) {
            if (bundleQueue.get(i).containsKey("BinaryArray")) {
                waiting = true;
                break;
            }
        }
        return waiting;
    }

    /**
     * Cancels the socket communication {@link ProcessingMessageThread}
     */
    public void cancel() {
        bundleQueue.clear();
        processingMessageThread.cancel();
        // After shutdownNow the executor accepts no new retries, so this object cannot send again.
        scheduler.shutdownNow();
    }


    protected void deleteAllBinaryInQueue() {
        // Size is taken once: every pass either removes the bundle at bundlePos or steps past it
        int qSize = bundleQueue.size();
        int bundlePos = 0;
        for (int bundleNumber = 0; bundleNumber < qSize; bundleNumber++) {
            Bundle qu = bundleQueue.get(bundlePos);
            if (qu.containsKey("BinaryArray")) {
                bundleQueue.remove(qu);
            } else if (qu.containsKey("messageString")) {
                ++bundlePos;
            }
        }
    }

    /**
     * True only while a binary chunk with this id is awaiting its ACK; -1 means none.
     */
    protected boolean isIdForBinaryData(final int id) {
        return id == this.idToWait;
    }

    @Override
    public void notifyAndUpdateMessageQueue(int transactionId, String messageString, boolean b) {
        // Queues the thread's outgoing reply at normal priority through the same path as local
        // requests.
        addNewRequestBundleToQueue(transactionId, messageString, false);
    }

    @Override
    public void notifyContinueMessageQueue() {
        // Lets the thread restart sending without matching an ACK id.
        sendNextInQueue(-999);
    }

    public synchronized void processIncomingMsg(Bundle bundle) {
        int transactionID = bundle.getInt(TRANSACTION_ID_TAG);
        boolean crcCalculated = bundle.getBoolean("CheckSumResult");
        final int messageLength = bundle.getInt("MessageLength");

        // A length above 1 marks a full message from the head unit; anything else is treated as a
        // one-byte ACK or NACK.
        if (messageLength > 1) {//Message received
            // A repeated id (the same message sent again) is skipped entirely, with no new ACK
            // written.
            if (transactionID != lastHUTransactionId) {
                //send ack
                byte[] outByteAck = buildMessageFrame(transactionID, crcCalculated);
                if (processingMessageThread.writeWithNoMessageFrame(outByteAck)) {
                    // The id is recorded only after the ACK is written; if the write fails, a
                    // resend of this message is handled again.
                    lastHUTransactionId = transactionID;
                    String message = bundle.getString(MESSAGE_STRING_TAG).trim();
                    MbLog.d(logTag, transactionID + " Incoming <VH> message " + message);
                    // Text is trimmed first, so a whitespace-only message counts as empty and is
                    // not forwarded.
                    if (!crcCalculated || message.length() <= 0) {
                        // CRC check failed or empty message
                        MbLog.e(logTag, "Invalid input");
                    } else {
                        processingMessageThread.receiveBundle(bundle);
                    }
                }
            }
        } else {//ACK or NACK received

            // Any ACK or NACK cancels the pending timer retry, whatever its result.
            clearScheduledRetries();
            if (isIdForBinaryData(transactionID)) {
                releaseWaitForID(transactionID);
            }

            final String messageString = bundle.getString(MESSAGE_STRING_TAG);
            final int incomingTransactionID = bundle.getInt(TRANSACTION_ID_TAG);
            MbLog.d(logTag, "Received ACK message: " + bundle.toString());
            if (messageString != null) {
                if (messageString.equalsIgnoreCase("1")) {
                    //Received ACK. Remove transaction.
                    removeTransaction(transactionID);
                } else if (messageString.equalsIgnoreCase("0")) {
                    // A NACK leaves the transaction queued for resending and counts the attempt;
                    // the fourth NACK drops it.
                    if (retryCounter < 3) {
                        ++retryCounter;
                    } else {
                        //Already retry 3 times. Give up and remove the transaction.
                        removeTransaction(transactionID);
                    }
                }
                // Passing the ACK id means a message bundle is written here only if its id
                // matches. After an ACK removes one transaction, the next bundle has another id,
                // so it goes out when the retry scheduled below fires.
                sendNextInQueue(incomingTransactionID);
            }
        }

    }

    /**
     * Since <image-transfer> is of low priority and we would need to send smaller chunks of binary
     * between other messages.
     */
    protected LinkedList<Bundle> pushXMLToEndOfQueue(final LinkedList<Bundle> linkedList) {

        Bundle latestImageTransfer = null;
        final int count = linkedList.size();
        // Takes the head count times, so each bundle is visited once. Non-image bundles keep their
        // order by moving to the tail, and image-transfer bundles are taken out, with only the
        // last one kept.
        for (int i = 0; i < count; ++i) {
            Bundle bun = linkedList.get(0);
            if (bun.containsKey("messageString")) {

                final String message = bun.getString("messageString");
                if (message.startsWith("<image-transfer")) {
                    linkedList.remove(bun);
                    latestImageTransfer = bun;
                } else {
                    linkedList.remove(bun);
                    linkedList.addLast(bun);
                }
            } else {
                linkedList.remove(bun);
                linkedList.addLast(bun);
            }
        }

        //Make sure we don't add it back if we are resending <image-transfer> and we get to prioritize
        //it
        if (retryCounter < 3 && latestImageTransfer != null) {
            //if we had <image-transfer> in the queue, let's put it back to the beginning.
            linkedList.addFirst(latestImageTransfer);
        }

        return linkedList;
    }

    protected void releaseWaitForID(final int id) {
        shouldWait = false;
        idToWait = -1;
    }

    protected void setWaitForAck(int id) {
        idToWait = id;
        shouldWait = true;
    }

    /**
     * Binary chunks always go to the tail and carry no priority flag.
     */
    public void writeNewBinaryTransaction(byte[] binaryData) {
        Bundle binBundle = BinaryChunker.getInstance().createBinaryBundle(binaryData);

        bundleQueue.add(binBundle);
        final int queueSize = bundleQueue.size();
        if (queueSize == 1) {
            sendNextInQueue(-999);
        }

    }

    protected void writeNewTransaction(byte[] newData, boolean highPriority) {
        // BinaryChunker supplies both the message text and the transaction id, which are then
        // queued like any request.
        Bundle requestBundle = BinaryChunker.getInstance().createMessageBundle(newData);
        String messageString = requestBundle.getString(MESSAGE_STRING_TAG);
        int transactionId = requestBundle.getInt(TRANSACTION_ID_TAG);
        addNewRequestBundleToQueue(transactionId, messageString, highPriority);
    }

    /**
     * Returns the first bundle, in queue order, that is a gpx message, a SET_DESTINATION
     * poi-request, an image-transfer message or a binary chunk. It returns null when none matches,
     * and the caller then falls back to the head.
     */
    private Bundle findPriorityBundle() {
        try {
            if (bundleQueue == null) {
                return null;
            }
            for (Bundle aBundleQueue : bundleQueue) {
                if (aBundleQueue.containsKey(MESSAGE_STRING_TAG)) {
                    String messageString = aBundleQueue.getString(MESSAGE_STRING_TAG);
                    if (messageString.startsWith("<gpx:gpx")) {
                        return aBundleQueue;
                    } else if (messageString.startsWith("<poi-request")) {
                        // Each poi-request is parsed during the scan just to read its request
                        // type.
                        POIRequestParser requestParser = new POIRequestParser(messageString);
                        POIRequest poiRequest = requestParser.getRequest();
                        switch (poiRequest.getRequestType()) {
                            case SET_DESTINATION:
                                return aBundleQueue;
                            default:
                        }
                    } else if (messageString.startsWith("<image-transfer ")) {
                        return aBundleQueue;
                    }
                } else if (aBundleQueue.containsKey("BinaryArray")) {
                    return aBundleQueue;
                }


            }
        } catch (ConcurrentModificationException e) {
            MbLog.e(logTag, "ConcurrentModificationException " + e.toString());
        }
        return null;
    }


    /**
     * Clears all retries scheduled
     */
    private void clearScheduledRetries() {
        if (scheduler != null) {
            // Removes retries that are still waiting; a task that is already running is not
            // stopped.
            scheduler.getQueue().clear();
        }
    }

    /***
     * Builds the ACK/NACK frame with header and checksum that is sent back to the HU
     * for a received transaction.
     *
     * @param transactionId transactionID
     * @param CRC           Boolean value whether the checksum check succeeded or not.
     * @return byte[]
     */
    byte[] buildMessageFrame(int transactionId, boolean CRC) {
        String crcValue;
        if (CRC) {
            crcValue = "1";
        } else {
            crcValue = "0";
        }
        // Frame layout: 0xFF 0x05, 2-byte payload length, 2-byte transaction id, payload, 2-byte
        // checksum. For a one-character payload the checksum covers the first 7 bytes and the
        // frame is 9 bytes.
        byte[] outputData = new byte[6 + crcValue.length()];
        final Byte beh1 = (byte) 0xFF;
        ArrayList<Byte> byteArrayList = new ArrayList<Byte>();
        byteArrayList.add(0, beh1);
        final Byte beh2 = (byte) 0x05;
        byteArrayList.add(1, beh2);
        outputData[0] = (byte) 0xFF;
        outputData[1] = (byte) 0x05;

        final byte[] messageLengthBytes = intToByteArray(crcValue.length());
        // Only the low 16 bits are kept, so a payload length of 1 becomes 0x00 0x01.
        byteArrayList.add(2, messageLengthBytes[2]);
        byteArrayList.add(3, messageLengthBytes[3]);
        outputData[2] = (byte) messageLengthBytes[2];
        outputData[3] = (byte) messageLengthBytes[3];


        final byte[] transactionIdBytes = intToByteArray(transactionId);
        // For id 0x1234, intToByteArray gives 00 00 12 34, and bytes 2 and 3 (0x12, 0x34) are
        // used.
        byteArrayList.add(4, transactionIdBytes[2]);
        byteArrayList.add(5, transactionIdBytes[3]);
        outputData[4] = (byte) transactionIdBytes[2];
        outputData[5] = (byte) transactionIdBytes[3];


        // Byte.valueOf parses the text, so the payload byte is the number 1 or 0, not the ASCII
        // digit.
        byteArrayList.add(6, Byte.valueOf(crcValue));
        outputData[6] = Byte.valueOf(crcValue);

        final int checksum = Checksum.calculate(outputData, 0, 17817);
        final byte[] checksumBytes = intToByteArray(checksum);

        // The checksum is appended only to the list, which is why the returned frame is two bytes
        // longer than outputData.
        byteArrayList.add(7, checksumBytes[2]);
        byteArrayList.add(8, checksumBytes[3]);
        Byte[] byteObjects = byteArrayList.toArray(new Byte[byteArrayList.size()]);
        byte[] bytePrimitives = new byte[byteObjects.length];
        for (int i = 0; i < byteObjects.length; i++) {
            // Assigning the unboxed value.
            bytePrimitives[i] = byteObjects[i];
        }
        return bytePrimitives;
    }


    private boolean isWaitingForAck() {
        // Both flags must agree; releaseWaitForID and the timer clear shouldWait, and only
        // releaseWaitForID resets the id.
        return idToWait != -1 && shouldWait;
    }

    private void sendNextInQueue(int ackTransactionId) {
        // Nothing is sent while disconnected, and no retry is scheduled then.
        if (bundleQueue != null && MbConnectionManager.getInstance().isDeviceConnectedToHeadUnit()) {
            if (bundleQueue.size() > 0 && processingMessageThread != null) {
                Bundle priorityBundle = findPriorityBundle();
                if (priorityBundle == null) {
                    priorityBundle = bundleQueue.peek();
                }
                if (priorityBundle == null) {
                    return;
                }

                int transactionID = priorityBundle.getInt(TRANSACTION_ID_TAG);
                if (priorityBundle.containsKey(MESSAGE_STRING_TAG)) {
                    // Only reply-driven calls pass a real id; a mismatch is logged and nothing is
                    // written, though a retry is still scheduled below.
                    if (ackTransactionId != -999 && ackTransactionId != transactionID) {
                        MbLog.e(logTag, "Not sending queue.peek() to HU, because ackId="
                                + ackTransactionId + " queue.peek().tranId=" + transactionID);
                    } else {
                        byte[] dataToSend = priorityBundle.getString(MESSAGE_STRING_TAG).getBytes();
                        processingMessageThread.writeNewTransaction(dataToSend, transactionID);
                    }
                } else if (priorityBundle.containsKey("BinaryArray")) {
                    byte[] dataBytes = priorityBundle.getByteArray("BinaryArray");
                    // While a chunk awaits its ACK, no further chunk is written; the scheduled
                    // retry releases the wait after 500 ms.
                    if (!isWaitingForAck()) {
                        setWaitForAck(transactionID);
                        MbLog.d(logTag, "<VH> Sending Binary to HU " + transactionID);
                        processingMessageThread.writeBinaryData(dataBytes);
                    }
                }

                // Runs even when nothing was written above, so the timer keeps retrying the queue.
                scheduleRetry(transactionID);
            }
        }
    }

    private void removeTransaction(int transactionId) {
        try {
            // Removes bundles whose id matches and resets the retry count when one is found; any
            // exception is logged and ignored.
            for (int i = 0; i < bundleQueue.size(); i++) {
                Bundle bundle = bundleQueue.get(i);
                if (bundle != null && bundle.getInt(TRANSACTION_ID_TAG) == transactionId) {
                    bundleQueue.remove(bundle);
                    retryCounter = 0;
                }
            }
        } catch (Exception e) {
            MbLog.e(logTag, e.toString());
        }
    }


    /**
     * Big-endian split: the most significant byte comes first.
     */
    public byte[] intToByteArray(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value};
    }

}
