/*
 * Simulates the profile-management backend for mock mode. Every call suspends for one second and
 * then returns a mostly random result, so callers can exercise success, empty and error paths
 * without a network. Only the vehicle-connection check is deterministic: it reads a flag from
 * injected shared preferences. Apart from that preference, the class keeps no state between calls.
 */
package com.ixtatia.ris.enterprise.profilemanagement.mock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixtatia.mbmobilesdk.network.rest.error.NetworkError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.RcpException
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileUserType
import com.ixtatia.ris.enterprise.rcp.R
import com.ixtatia.ris.enterprise.shared.MyStarSharedPreferences
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import java.io.ByteArrayOutputStream
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MockProfileManagement(val context: Context) : ProfileManagement, KoinComponent {

    private val mockSharedPrefs: MyStarSharedPreferences by inject()

    override suspend fun connectProfileToUser(
        token: String,
        finOrVin: String,
        profileGuid: String,
        market: String,
        ciamId: String,
        profile: ConnectProfileInformation
    ): MBResultRelax<ByteArray> {
        // delay suspends rather than blocks, so the wait is cancelled along with the calling
        // coroutine.
        delay(REQUEST_DELAY)

        // Outcomes: 50% error, 25% success with image bytes, 25% success with no bytes (empty).
        val resultIsOk = Random.nextBoolean()
        return if (resultIsOk) {
            // Decoding and compressing run on every success, even when the bytes are then dropped.
            val bytes = BitmapFactory.decodeResource(context.resources, R.drawable.ic_profile).toByteArray(IMAGE_QUALITY)
            val imageBytes = if (Random.nextBoolean()) {
                bytes
            } else {
                null
            }
            // Null is replaced with an empty array, so a success never carries null; callers must
            // treat a zero-length array as meaning no image.
            MBResultRelax.Success(imageBytes ?: ByteArray(0))
        } else {
            // Each error pairs an RcpException with a no-connection network error, which mimics an
            // offline failure.
            MBResultRelax.Error(
                RcpException("Mock failed to connect profile "),
                ResponseError.networkError(NetworkError.NO_CONNECTION)
            )
        }
    }

    override suspend fun getProfileInformation(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<List<VehicleProfileInformation>> {
        val profiles = listOf(
            VehicleProfileInformation("mockAuthorizationId", "Mock profile 1", VehicleProfileUserType.MASTER_USER),
            VehicleProfileInformation("mockAuthorizationId2", "Mock profile 2", VehicleProfileUserType.SUB_USER)
        )

        delay(REQUEST_DELAY)
        // nextInt(0, 4) yields 0 to 3 with equal odds: 0 gives an error, 1 both profiles, 2 only
        // the master-user profile, and 3 an empty list, each about 25% of the time.
        return when (Random.nextInt(0, 4)) {
            0 -> MBResult.Error(RcpException("Mock timeout exception"), ResponseError.networkError(NetworkError.NO_CONNECTION))
            1 -> MBResult.Success(profiles)
            2 -> MBResult.Success(listOf(profiles.first()))
            else -> MBResult.Success(listOf())
        }
    }

    override suspend fun isConnectedToVehicleProfile(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<Boolean> {
        delay(REQUEST_DELAY)
        // Returns false when the key was never written, and this call never returns an error.
        val isConnected = mockSharedPrefs.getBoolean("rcp_vehicle_connected_to_profile", false)
        return MBResult.Success(isConnected)
    }

    override suspend fun getLastSynchronizationDate(token: String, finOrVin: String): MBResultRelax<Calendar?> {
        delay(REQUEST_DELAY)
        // Half the time the date is the current time and half the time it is null, meaning no
        // sync; the result is always Success.
        val calendar = if (Random.nextBoolean()) {
            Calendar.getInstance()
        } else {
            null
        }
        return MBResultRelax.Success(calendar)
    }

    /**
     * PNG is lossless, so the quality argument does not change the output, and the whole encoded
     * image is held in memory.
     */
    private fun Bitmap.toByteArray(quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.PNG, quality, stream)
        return stream.toByteArray()
    }

    companion object {
        /**
         * One second, in milliseconds, waited before every mock response.
         */
        const val REQUEST_DELAY = 1000L
        private const val IMAGE_QUALITY = 100
    }
}
