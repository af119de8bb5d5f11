package com.ixtatia.companion.bluetooth.framework;

/**
 * The 16-bit checksum of a frame: CRC-16 with the CCITT polynomial 0x1021 over the bytes from
 * offset on, starting from the given value.
 */
public class Checksum {
    private Checksum() {}

    public static int calculate(byte[] data, int offset, int initial) {
        int crc = initial & 0xFFFF;
        for (int i = offset; i < data.length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
            }
        }
        return crc;
    }
}
