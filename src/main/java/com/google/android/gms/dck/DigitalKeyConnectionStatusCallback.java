// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

/**
 * Receives the connection status of the keys it was registered for.
 */
public interface DigitalKeyConnectionStatusCallback {
	void onConnectionStatus(String digitalKeyId, int status);
}
