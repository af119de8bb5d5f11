package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.MapPrivacyInitializer

/**
 * A no-op MapPrivacyInitializer for callers that need an instance.
 */
class DefaultMapPrivacyInitializer : MapPrivacyInitializer {
    override fun privacyInit(context: Context) {
        // No privacy initialization of the map provider is done here
    }
}
