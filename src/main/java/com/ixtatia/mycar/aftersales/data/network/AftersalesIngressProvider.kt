/*
 * Reads details of the signed-in user from IngressRepository's cached user.
 */
package com.ixtatia.mycar.aftersales.data.network

import com.ixtatia.mycar.aftersales.data.domain.mapper.toDomainObject
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

class AftersalesIngressProvider {
    /**
     * Each getter reloads the cached user on its own, and any one of them yields null when no user
     * is available.
     */
    suspend fun getMarket(): String? = getUserData()?.countryCode

    // First two characters of the user's language code
    suspend fun getLanguage(): String? = getUserData()?.languageCode?.substring(0..1)

    /**
     * Maps the SDK address to the booking model MobilityOptionAddress.
     */
    suspend fun getAddress(): MobilityOptionAddress? = (getUserData()?.address)?.toDomainObject()

    suspend fun getCiamId(): String? = getUserData()?.ciamId

    /**
     * getOrNull turns a failed load into null instead of throwing.
     */
    suspend fun getUserData(): User? = IngressRepository.loadCachedUserAsync().getOrNull()
}
