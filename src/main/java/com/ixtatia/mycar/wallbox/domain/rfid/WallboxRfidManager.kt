/*
 * Declares suspending operations to list, create, rename and delete the RFID charging tokens of
 * one account. Each returns an MBResult that callers unwrap for success or failure.
 */
package com.ixtatia.mycar.wallbox.domain.rfid

import com.ixtatia.mycar.wallbox.domain.rfid.model.GetTokensResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenCreationRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenUpdateRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.UpdateTokenResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * RFID tokens of the account given by ciamId; outcomes come back wrapped in MBResult.
 */
interface WallboxRfidManager {

    /**
     * Lists every token of the account in one response.
     */
    suspend fun getRfidTokens(ciamId: String): MBResult<GetTokensResponse>

    /**
     * Creation returns the token as the backend stored it.
     */
    suspend fun createRfidToken(ciamId: String, body: TokenCreationRequestBody): MBResult<UpdateTokenResponse>

    /**
     * Updating needs the device id as well as the token and account ids.
     */
    suspend fun updateRfidToken(
        tokenId: String,
        ciamId: String,
        deviceId: String,
        body: TokenUpdateRequestBody,
    ): MBResult<UpdateTokenResponse>

    /**
     * Deletion yields no payload; success is carried only by the MBResult.
     */
    suspend fun deleteRfidToken(tokenId: String, ciamId: String): MBResult<Unit>
}
