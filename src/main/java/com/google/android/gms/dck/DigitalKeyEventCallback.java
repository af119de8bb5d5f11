// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Bundle;

/**
 * Receives the {@code DK_EVENT_*} events of the key it was registered for, with the event's extras.
 */
public interface DigitalKeyEventCallback {
	void onEvent(String digitalKeyId, int event, Bundle extras);
}
