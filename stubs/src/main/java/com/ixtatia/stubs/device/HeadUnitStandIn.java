// Stand-in: the head unit of a car at the other end of the companion app's Bluetooth link. It speaks
// the link's framing (start FF 05, 2-byte length and transaction id, data, CRC-16 checksum),
// acknowledges every message, pairs with any phone that answers its pairing steps, tells the car's VIN
// when asked (if it is given one), and keeps the destinations that the phone sends. Parked by a test's call, it tells
// the phone that its ignition went to accessory (engine off) and answers the phone's requests for its position and for
// its navigation's destination (the last one sent to it). Frames of the phone are read from phoneOutput; its own
// frames are written to phoneInput.
package com.ixtatia.stubs.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HeadUnitStandIn {
    private static final int CHECKSUM_SEED = 17817;
    private static final Pattern WAYPOINT = Pattern.compile("<gpx:wpt lat=\"([^\"]+)\" lon=\"([^\"]+)\"");

    private final InputStream phoneOutput;
    private final OutputStream phoneInput;
    private final String huIdentifier;
    private final String telematics;
    private final String vin;
    private final List<double[]> destinations = new ArrayList<>();
    private volatile boolean running = true;
    private volatile boolean paired;
    private int nextTransactionId = 1;
    private boolean destinationAnnounced;
    private double[] position;

    public HeadUnitStandIn(InputStream phoneOutput, OutputStream phoneInput, String huIdentifier, String telematics) {
        this(phoneOutput, phoneInput, huIdentifier, telematics, null);
    }

    public HeadUnitStandIn(InputStream phoneOutput, OutputStream phoneInput, String huIdentifier, String telematics, String vin) {
        this.phoneOutput = phoneOutput;
        this.phoneInput = phoneInput;
        this.huIdentifier = huIdentifier;
        this.telematics = telematics;
        this.vin = vin;
    }

    /** Asks the phone to pair and answers it from then on, on a thread of its own. */
    public void start() {
        Thread thread = new Thread(() -> {
            try {
                send("<auth-request phase=\"NEGOTIATE_PARAMS\" rca-id=\"" + huIdentifier + "\" hu-identifier=\"" + huIdentifier
                        + "\" telematics=\"" + telematics + "\" version=\"2.0\" />");
                serve();
            } catch (IOException e) {
                running = false;
            }
        }, "HeadUnitStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
    }

    public boolean isPaired() {
        return paired;
    }

    /** The destinations that the phone sent, as {latitude, longitude}. */
    public synchronized List<double[]> destinations() {
        return new ArrayList<>(destinations);
    }

    /** The car parked at {latitude, longitude}: its ignition goes to accessory, as when the engine is turned off. */
    public synchronized void park(double latitude, double longitude) throws IOException {
        position = new double[]{latitude, longitude};
        send("<event-update-ignition state=\"IGN_ACC\" />");
    }

    private void serve() throws IOException {
        while (running) {
            int first = readByte();
            if (first == 0x00) {
                continue; // separator after a phone frame
            }
            int second = readByte();
            int length = (readByte() << 8) | readByte();
            int transactionId = (readByte() << 8) | readByte();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) readByte();
            }
            readByte();
            readByte();
            if (first == 0xFF && second == 0x05 && length > 1) {
                sendFrame(transactionId, new byte[]{1});
                answer(new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private synchronized void answer(String message) throws IOException {
        if (message.startsWith("<auth-response") && message.contains("phase=\"NEGOTIATE_PARAMS\"")) {
            send("<auth-request phase=\"VERIFY_KEY\" hu-identifier=\"" + huIdentifier + "\" challenge=\""
                    + Long.toHexString(System.nanoTime()) + "\" />");
        } else if (message.startsWith("<auth-response") && message.contains("phase=\"VERIFY_KEY\"")) {
            paired = true;
            send("<auth-ack result=\"TRUE\" />");
        } else if (vin != null && message.startsWith("<vehicle-data-request") && message.contains("request=\"VIN_INFO\"")) {
            send("<vehicle-data-response request=\"VIN_INFO\" value=\"" + vin + "\" />");
        } else if (message.startsWith("<poi-request") && message.contains("request=\"SET_DESTINATION\"")) {
            destinationAnnounced = true;
        } else if (message.startsWith("<gpx:gpx") && destinationAnnounced) {
            destinationAnnounced = false;
            Matcher waypoint = WAYPOINT.matcher(message);
            boolean taken = waypoint.find();
            if (taken) {
                destinations.add(new double[]{Double.parseDouble(waypoint.group(1)), Double.parseDouble(waypoint.group(2))});
            }
            send("<poi-ack request=\"SET_DESTINATION\" result=\"" + (taken ? "TRUE" : "FALSE") + "\" />");
        } else if (message.startsWith("<poi-request") && message.contains("request=\"GET_CURRENT_POSITION\"") && position != null) {
            sendPoint("GET_CURRENT_POSITION", position);
        } else if (message.startsWith("<poi-request") && message.contains("request=\"GET_CURRENT_DESTINATION\"") && !destinations.isEmpty()) {
            sendPoint("GET_CURRENT_DESTINATION", destinations.get(destinations.size() - 1));
        }
    }

    private void sendPoint(String request, double[] point) throws IOException {
        send("<poi-response request=\"" + request + "\" format=\"GPXD\" />");
        send("<gpx:gpx version=\"1.1\"><gpx:wpt lat=\"" + point[0] + "\" lon=\"" + point[1] + "\"></gpx:wpt></gpx:gpx>");
    }

    private int readByte() throws IOException {
        while (true) {
            try {
                int value = phoneOutput.read();
                if (value < 0) {
                    throw new IOException("Link closed");
                }
                return value;
            } catch (IOException e) {
                // A pipe reports the end of the thread that wrote last; the phone writes again from others.
                if (!running || !("Write end dead".equals(e.getMessage()) || "Pipe broken".equals(e.getMessage()))) {
                    throw e;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    private void send(String message) throws IOException {
        sendFrame(nextTransactionId++, message.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void sendFrame(int transactionId, byte[] data) throws IOException {
        byte[] frame = new byte[data.length + 8];
        frame[0] = (byte) 0xFF;
        frame[1] = 0x05;
        frame[2] = (byte) (data.length >> 8);
        frame[3] = (byte) data.length;
        frame[4] = (byte) (transactionId >> 8);
        frame[5] = (byte) transactionId;
        System.arraycopy(data, 0, frame, 6, data.length);
        int crc = CHECKSUM_SEED;
        for (int i = 0; i < data.length + 6; i++) {
            crc ^= (frame[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
            }
        }
        frame[data.length + 6] = (byte) (crc >> 8);
        frame[data.length + 7] = (byte) crc;
        phoneInput.write(frame);
        phoneInput.flush();
    }
}
