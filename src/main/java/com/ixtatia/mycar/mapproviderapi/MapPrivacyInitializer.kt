package com.ixtatia.mycar.mapproviderapi

import android.content.Context

/**
 * Sets up the map provider's privacy settings before the map is used.
 */
interface MapPrivacyInitializer {

    fun privacyInit(context: Context)
}
