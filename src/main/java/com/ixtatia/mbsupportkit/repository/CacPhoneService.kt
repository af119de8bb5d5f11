package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbsupportkit.common.CompassDto

/**
 * The support phone number of a country, the in-app call data, and the numbers to fall back on.
 */
interface CacPhoneService {

    suspend fun fetchCacPhoneNumber(
        locale: String,
        appKey: String,
        callback: DataServiceCallback<String, Unit>
    )

    suspend fun sendCacCallData(
        jwtToken: String,
        compassDto: CompassDto,
        callback: DataServiceCallback<Boolean, Unit>
    )

    fun getDefaultPhoneNumbers(appKey: String): Map<String, String>
}
