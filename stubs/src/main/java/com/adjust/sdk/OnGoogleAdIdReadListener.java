/*
 * Plain stand-in for the Adjust SDK's advertising id callback (not served).
 */
package com.adjust.sdk;

public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}
