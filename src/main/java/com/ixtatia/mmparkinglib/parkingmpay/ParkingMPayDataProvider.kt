/*
 * Fetches the payment provider's init token synchronously through a Retrofit client for the
 * onboarding service, built once per instance for its region and stage.
 */
package com.ixtatia.mmparkinglib.parkingmpay

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.parkingmpay.network.ParkingMPayService
import com.ixtatia.mmparkinglib.parkingmpay.network.response.MPayInitTokenResponse
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingErrorParser
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap

/**
 * The parking payment provider's calls, on the onboarding service of one region and stage. Blocks the calling thread.
 */
class ParkingMPayDataProvider(val region: Region, val stage: Stage) {

    private val mPayService = ParkingClientBuilder(ParkingType.ON_BOARDING, region, stage).getRetrofitClient()
        .create(ParkingMPayService::class.java)

    fun generateMPayInitToken(
        ciamId: String,
        authToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
    ): MPayInitTokenResponse {
        // execute blocks and throws IOException on network failure, which reaches the caller
        // unchanged.
        val response = mPayService.generateMPayInitToken(ciamId, authToken.createHeaderMap(), region).execute()
        // Returns the body only for a successful, non-empty answer; otherwise throws the exception
        // parsed from the error body, which is null for a successful empty answer.
        return response.body()?.takeIf { response.isSuccessful }
            ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
}
