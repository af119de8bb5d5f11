/*
 * Serializes the map of vehicle updates for an androidx DataStore. On write it protobuf-encodes
 * the map and then encrypts it; on read it decrypts and then decodes, using the same key alias
 * both ways. Any failed read falls back to an empty map, so unreadable stored data resets the
 * store without an error.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local

import androidx.datastore.core.Serializer
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN
import com.ixtatia.mbmobilesdk.security.Crypto
import java.io.InputStream
import java.io.OutputStream

internal class VehicleStatusSerializer(
    private val crypto: Crypto
) : Serializer<VEPUpdatesByVIN> {

    override val defaultValue: VEPUpdatesByVIN
        get() = VEPUpdatesByVIN()

    override suspend fun readFrom(input: InputStream): VEPUpdatesByVIN = try {
        VEPUpdatesByVIN.ADAPTER.decode(input.decrypt())
    } catch (e: Exception) {
        MBLoggerKit.wtf("Read from vehicle status data store failed with: $e")
        VEPUpdatesByVIN()
    }

    /**
     * Write failures are logged and rethrown.
     */
    override suspend fun writeTo(t: VEPUpdatesByVIN, output: OutputStream) {
        try {
            output.write(t.encrypt())
        } catch (e: Exception) {
            MBLoggerKit.wtf("Write to vehicle status data store failed with: $e")
            // Rethrowing makes DataStore fail the update instead of treating it as written.
            throw e
        }
    }

    private fun VEPUpdatesByVIN.encrypt(): ByteArray =
        crypto.encrypt(
            ENCRYPTION_ALIAS,
            this.encode()
        )

    private fun InputStream.decrypt(): ByteArray = crypto.decrypt(
        ENCRYPTION_ALIAS,
        readBytes()
    )

    companion object {
        // Data written under this alias can only be read back with the same alias.
        private const val ENCRYPTION_ALIAS = "vehicle_data_store_alias"
    }
}
