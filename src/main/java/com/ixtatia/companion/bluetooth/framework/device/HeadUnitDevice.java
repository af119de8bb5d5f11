/*
 * Holds one BluetoothDevice and, after connect, the RFCOMM socket to one of its services.
 * isConnected and the stream getters read that socket, so connect must succeed before the streams
 * are requested.
 */
package com.ixtatia.companion.bluetooth.framework.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A head unit that the phone is paired with, and the RFCOMM socket to its service.
 */
@SuppressLint("MissingPermission")
public class HeadUnitDevice {
    private final BluetoothDevice device;
    /**
     * The socket is null until connect is called, and each call to connect replaces it with a new
     * one.
     */
    private BluetoothSocket socket;

    private HeadUnitDevice(BluetoothDevice device) {
        this.device = device;
    }

    public static class HeadUnitDeviceFactory {
        public static HeadUnitDevice from(BluetoothDevice device) {
            return new HeadUnitDevice(device);
        }
    }

    /** Opens the socket to the head unit's service of this UUID. */
    public void connect(UUID serviceUuid) throws IOException {
        socket = device.createRfcommSocketToServiceRecord(serviceUuid);
        // Blocks until the link is up or throws IOException. If it fails, the field keeps the
        // unconnected socket and isConnected stays false.
        socket.connect();
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    public InputStream getInputStream() throws IOException {
        // Throws NullPointerException if connect was never called.
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void closeConnection() throws IOException {
        // Does nothing when connect was never called.
        if (socket != null) {
            socket.close();
        }
    }

    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public String toString() {
        return "HeadUnitDevice(" + device.getAddress() + ")";
    }
}
