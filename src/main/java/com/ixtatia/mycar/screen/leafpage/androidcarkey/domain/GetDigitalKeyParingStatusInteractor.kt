/*
 * Declares how to fetch a vehicle's digital key pairing status by FIN or VIN, returned inside
 * MBResult.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface GetDigitalKeyParingStatusInteractor {
    suspend fun getDigitalKeyPairingStatus(finOrVin: String): MBResult<DigitalKeyPairingStatusResponse>
}
