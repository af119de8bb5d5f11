package com.ixtatia.mm.bluetooth.le.api.peripheral;

import android.content.Context;

/**
 * Hands the library the application's context.
 */
public interface ApplicationContextProvider {
    Context getContext();
}
