/*
 * Clears the cached fueling data and then drops the held token by setting it to null, leaving no
 * stored session state.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.TokenProvider
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository

internal class ResetEffect(
    private val fuelingDataRepository: FuelingDataRepository,
    private val tokenProvider: TokenProvider
) {
    fun execute() {
        fuelingDataRepository.clear()
        tokenProvider.setToken(null)
    }
}
