package com.google.android.gms.dck;

/**
 * Receives the messages that the vehicle OEM sends to a key.
 */
public interface DigitalKeyVehicleOemMessagingCallback {
	void onMessageReceived(String digitalKeyId, byte[] message);
}
