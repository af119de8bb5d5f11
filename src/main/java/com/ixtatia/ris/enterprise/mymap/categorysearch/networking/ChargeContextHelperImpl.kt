/*
 * Assembles a ChargeContext from the current car's VIN, the user's CIAM id and a refreshed token.
 * No failure here is raised as an error: a missing VIN becomes an empty string, and a failed user
 * load or token refresh gives the literal string "null".
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContext
import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

internal class ChargeContextHelperImpl(
    private val appPreferences: AppPreferences,
    private val carStatusManager: CarStatusManager
) : ChargeContextHelper {

    override suspend fun getChargeContext(): ChargeContext {
        // Reads only the flow's current value, so the VIN is empty when no vehicle status has been
        // emitted yet.
        val vin = carStatusManager.carStatusFlow.value?.vehicleStatus?.finOrVin ?: ""
        val ciamId = getCiamId()
        val token = refreshTokenSync()
        return ChargeContext(vin, ciamId, token)
    }

    private suspend fun refreshTokenSync(): String = when (val refresToken = IngressRepository.getRefreshedToken()) {
        is MBResult.Error -> {
            "null"
        }
        is MBResult.Success -> {
            refresToken.data.token
        }
    }

    private suspend fun getCiamId(): String {
        val ciamIdInPreferences = appPreferences.getUserCiamPreference()

        // A non-empty stored id is returned directly, and UserRepository.loadUser is called only
        // when the preference is empty.
        if (ciamIdInPreferences.isNotEmpty()) {
            return ciamIdInPreferences
        } else {
            return when (val userCiamId = UserRepository.loadUser()) {
                is MBResult.Error -> {
                    "null"
                }
                is MBResult.Success -> {
                    userCiamId.data.ciamId
                }
            }
        }
    }
}
