// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

/**
 * Receives the outcome of one asynchronous {@link DigitalKeyFramework} call: the result on success,
 * the exception on failure.
 */
public interface DigitalKeyCallback<T> {
	void onResult(T result);

	void onError(Exception exception);
}
