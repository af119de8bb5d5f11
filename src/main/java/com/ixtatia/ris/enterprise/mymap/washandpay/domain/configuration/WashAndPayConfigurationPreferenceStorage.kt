/*
 * Declares suspend operations that save a configuration and return a StateFlow of it, whose value
 * may be null.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import kotlinx.coroutines.flow.StateFlow

internal interface WashAndPayConfigurationPreferenceStorage {
    suspend fun saveConfiguration(washAndPayConfiguration: WashAndPayConfiguration)
    suspend fun getConfiguration(): StateFlow<WashAndPayConfiguration?>
}
