package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.rallerio.mmcharge.backend.BackendProtocol
import com.rallerio.mmcharge.backend.Credentials
import com.rallerio.mmcharge.backend.EMSP2BackendManagerFacade

/**
 * Hands out the charging library's backend for the signed-in user (the last user CIAM id the app stored), built
 * once per user for the environment of the app's region. None while no user is known.
 */
class MMChargeBackendServiceHelper(
    private val appPreferences: AppPreferences,
    private val vehicleDataProvider: VehicleDataProvider,
    private val emspEndpointMapper: EmspEndpointMapper
) {
    private var backend: Pair<String, BackendProtocol>? = null

    val service: BackendProtocol?
        @Synchronized get() {
            val ciamId = appPreferences.getUserCiamPreference().takeIf { it.isNotEmpty() } ?: return null
            backend?.takeIf { it.first == ciamId }?.let { return it.second }
            return EMSP2BackendManagerFacade(emspEndpointMapper.environment, Credentials(ciamId, ""))
                .also { backend = ciamId to it }
        }
}
