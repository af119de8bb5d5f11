package com.ixtatia.companion.bluetooth.framework;

import android.os.Bundle;

import com.ixtatia.companion.bluetooth.models.MessageFrameModel;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Frames of the head unit link. A frame is a 2-byte start (FF 05 for a message, 00 06 for a piece of
 * binary data), the 2-byte data length, the 2-byte transaction id, the data and a 2-byte checksum over
 * all bytes before it: 8 bytes more than its data. A message's data is UTF-8 text; an acknowledgement
 * carries the single byte 1 (ACK) or 0 (NACK).
 */
public class BinaryChunker {
    public static final String START_OF_FRAME_1 = "0xFF05";
    public static final String START_OF_FRAME_2 = "0x0006";
    static final int CHECKSUM_SEED = 17817;
    private static final BinaryChunker INSTANCE = new BinaryChunker();

    private int lastTransactionId = 0;

    private BinaryChunker() {}

    public static BinaryChunker getInstance() {
        return INSTANCE;
    }

    /** The start and data length of the frame at the head of the bytes; null while fewer than 4 are there. */
    public static MessageFrameModel parseFrame(List<Byte> bytes) {
        if (bytes.size() < 4) {
            return null;
        }
        String startOfFrame = String.format("0x%02X%02X", bytes.get(0), bytes.get(1));
        int dataLength = ((bytes.get(2) & 0xFF) << 8) | (bytes.get(3) & 0xFF);
        return new MessageFrameModel(startOfFrame, dataLength);
    }

    /** Ids run from 1 to 0xFFFF and start over. */
    public synchronized int nextTransactionId() {
        lastTransactionId = lastTransactionId % 0xFFFF + 1;
        return lastTransactionId;
    }

    public Bundle createMessageBundle(byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putString("messageString", new String(data, StandardCharsets.UTF_8));
        bundle.putInt("transactionID", nextTransactionId());
        return bundle;
    }

    public Bundle createBinaryBundle(byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("BinaryArray", data);
        bundle.putInt("transactionID", nextTransactionId());
        return bundle;
    }

    public byte[] chunk(String message, int transactionId) {
        return frame((byte) 0xFF, (byte) 0x05, transactionId, message.getBytes(StandardCharsets.UTF_8));
    }

    /** One piece of an image: image id, number of pieces, this piece's number (from 1), then its bytes. */
    public byte[] createChunkMessage(byte[] imageId, int totalChunks, byte[] chunk, int chunkNumber, int length) {
        byte[] data = new byte[imageId.length + 4 + length];
        System.arraycopy(imageId, 0, data, 0, imageId.length);
        data[imageId.length] = (byte) (totalChunks >> 8);
        data[imageId.length + 1] = (byte) totalChunks;
        data[imageId.length + 2] = (byte) (chunkNumber >> 8);
        data[imageId.length + 3] = (byte) chunkNumber;
        System.arraycopy(chunk, 0, data, imageId.length + 4, length);
        return frame((byte) 0x00, (byte) 0x06, nextTransactionId(), data);
    }

    /** A whole received frame as the AckManager reads it. */
    public Bundle toBundle(byte[] frame) {
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        int transactionId = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        byte[] withoutChecksum = new byte[6 + length];
        System.arraycopy(frame, 0, withoutChecksum, 0, withoutChecksum.length);
        int received = ((frame[6 + length] & 0xFF) << 8) | (frame[7 + length] & 0xFF);
        Bundle bundle = new Bundle();
        bundle.putInt("transactionID", transactionId);
        bundle.putInt("MessageLength", length);
        bundle.putBoolean("CheckSumResult", Checksum.calculate(withoutChecksum, 0, CHECKSUM_SEED) == received);
        bundle.putString("messageString", length == 1
                ? String.valueOf(frame[6])
                : new String(frame, 6, length, StandardCharsets.UTF_8));
        return bundle;
    }

    private static byte[] frame(byte start1, byte start2, int transactionId, byte[] data) {
        byte[] frame = new byte[data.length + 8];
        frame[0] = start1;
        frame[1] = start2;
        frame[2] = (byte) (data.length >> 8);
        frame[3] = (byte) data.length;
        frame[4] = (byte) (transactionId >> 8);
        frame[5] = (byte) transactionId;
        System.arraycopy(data, 0, frame, 6, data.length);
        byte[] withoutChecksum = new byte[data.length + 6];
        System.arraycopy(frame, 0, withoutChecksum, 0, withoutChecksum.length);
        int checksum = Checksum.calculate(withoutChecksum, 0, CHECKSUM_SEED);
        frame[data.length + 6] = (byte) (checksum >> 8);
        frame[data.length + 7] = (byte) checksum;
        return frame;
    }
}
