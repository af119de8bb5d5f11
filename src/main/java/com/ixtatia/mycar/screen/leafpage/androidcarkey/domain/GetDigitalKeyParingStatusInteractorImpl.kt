/*
 * Fetches the digital key pairing status for a FIN or VIN from the digital key repository on a
 * background dispatcher. It maps the repository's DataResult into an MBResult, returning the
 * response data on success and an error with a fixed message otherwise.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDigitalKeyParingStatusInteractorImpl(
    private val digitalKeyRepository: DigitalKeyRepository = MBCarKit.digitalKeyRepository(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetDigitalKeyParingStatusInteractor {

    override suspend fun getDigitalKeyPairingStatus(finOrVin: String): MBResult<DigitalKeyPairingStatusResponse> {

        // Runs the repository call on the injected dispatcher, which is Dispatchers.IO by default,
        // so the caller's thread is not used for it.
        return withContext(dispatcher) {
            val response: DataResult<DigitalKeyPairingStatusResponse, DataError> = digitalKeyRepository.getDigitalKeyPairingStatus(finOrVin).toDataResult()
            when (response) {
                is DataResult.Success -> {
                    try {
                        MBResult.Success(response.data)
                    } catch (ex: Exception) {
                        MBResult.Error(Throwable("Failed to load digital key pairing status", ex))
                    }
                }
                else -> {
                    // Any non-success DataResult lands here, and the DataError it carries is not
                    // forwarded; only a fixed message is returned.
                    MBResult.Error(Throwable("Failed to load digital key pairing status"))
                }
            }
        }
    }
}
