package com.ixtatia.mystar.chargingstationsapi.domain

/**
 * Gives the [ChargeContext] of each charging station API call.
 */
interface ChargeContextHelper {
    suspend fun getChargeContext(): ChargeContext
}
