/*
 * Contract for reading the Wash and Pay configuration as an observable state and requesting a
 * background refresh of it.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.configuration

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfiguration
import kotlinx.coroutines.flow.StateFlow

internal interface WashAndPayConfigurationRepository {
    suspend fun getConfiguration(): StateFlow<WashAndPayConfiguration?>
    fun updateConfiguration()
}
