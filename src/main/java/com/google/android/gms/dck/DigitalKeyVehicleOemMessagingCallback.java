// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

/**
 * Receives the messages that the vehicle OEM sends to a key.
 */
public interface DigitalKeyVehicleOemMessagingCallback {
	void onMessageReceived(String digitalKeyId, byte[] message);
}
