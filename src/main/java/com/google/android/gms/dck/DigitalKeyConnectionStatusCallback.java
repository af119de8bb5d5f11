package com.google.android.gms.dck;

/**
 * Receives the connection status of the keys it was registered for.
 */
public interface DigitalKeyConnectionStatusCallback {
	void onConnectionStatus(String digitalKeyId, int status);
}
