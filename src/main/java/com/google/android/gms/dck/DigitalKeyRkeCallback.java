// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

/**
 * Receives the remote keyless entry events of the keys it was registered for.
 */
public interface DigitalKeyRkeCallback {
	void onSubscriptionStatus(String digitalKeyId, int status);

	void onExecutionStatus(String digitalKeyId, int action, int status, int reason);

	void onFunctionStatus(String digitalKeyId, int function, int status, byte[] data);

	void onEnduringConfirmation(String digitalKeyId, int sessionStatus, int sessionCode, byte[] confirmationData);

	void onError(String digitalKeyId, Throwable error);
}
