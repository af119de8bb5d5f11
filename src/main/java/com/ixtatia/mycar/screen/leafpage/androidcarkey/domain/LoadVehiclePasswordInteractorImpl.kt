/*
 * Loads a vehicle password for a FIN or VIN, first from MHelper and otherwise from the digital key
 * repository, whose hex pairingPasswordDevice is decoded to a string. Every outcome is returned as
 * MBResult.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

class LoadVehiclePasswordInteractorImpl(
    private val repo: DigitalKeyRepository = MBCarKit.digitalKeyRepository(),
    private val mHelper: MHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LoadVehiclePasswordInteractor {

    override suspend fun loadVehiclePassword(finOrVin: String): MBResult<String> {

        return withContext(dispatcher) {
            // When imdckvpe() is true, the value from gmdckvp() is returned as is, and the
            // repository is not called.
            if (mHelper.imdckvpe()){
                MBResult.Success(mHelper.gmdckvp())
            } else {
                val response: DataResult<DigitalKeyPairingPasswordDeviceResponse, DataError> = repo.postDigitalKeyPairingPasswordDevice(finOrVin, null).toDataResult()
                when (response) {
                    is DataResult.Success -> {
                        try {
                            MBResult.Success(decodeFromHex(response.data.pairingPasswordDevice)
                                ?: throw Exception("Failed to decode vehicle pw"))
                        } catch (ex: Exception) {
                            // Reached when decodeFromHex returns null or throws, for example on a
                            // non-hex character; the cause is not attached.
                            MBResult.Error(Throwable("Failed to decode vehicle pw"))
                        }
                    }
                    else -> {
                        MBResult.Error(Throwable("Failed to fetch vehicle password"))
                    }
                }
            }
        }
    }

    fun decodeFromHex(hex: String?): String? {
        // Each two characters become one byte, so "0a1b" gives bytes 10 and 27. An odd length
        // leaves a one-character final chunk, an empty string gives an empty array, and only a
        // null input returns null.
        val bytes: ByteArray = hex?.chunked(2)
            ?.map { it.toInt(16).toByte() }
            ?.toByteArray() ?: return null

        // ISO-8859-1 maps each byte to the character with the same code, so every byte decodes to
        // exactly one character.
        return String(bytes, Charsets.ISO_8859_1)
    }
}
