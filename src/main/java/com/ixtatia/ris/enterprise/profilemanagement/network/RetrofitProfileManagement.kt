/*
 * Wraps a Retrofit profile-management API behind the ProfileManagement interface, turning HTTP
 * responses and thrown exceptions into MBResult or MBResultRelax values. Each public method runs
 * on the injected dispatcher and sends the caller's token as a Bearer value built by
 * getAuthorizationToken. Connecting a profile is a two-step chain: the connect request must
 * succeed before the user's profile picture is fetched and returned as the result. Two of the
 * methods query the same profile-information endpoint, one returning a filtered and mapped profile
 * list, the other only a connection flag.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.RcpException
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.mapping.ProfileEntityMapper
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileConnectionState
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.createNoBodyException
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class RetrofitProfileManagement(
    private val profileManagementApi: ProfileManagementApi,
    private val profileEntityMapper: ProfileEntityMapper,
    private val dispatcher: CoroutineDispatcher
) : ProfileManagement {

    companion object {
        /**
         * Joined to the raw token with one space to form the Authorization header value.
         */
        private const val AUTHORIZATION_HEADER_BEARER_KEY = "Bearer"
        private const val ERROR_LOGGER_TAG = "RetrofitProfileManagement"
    }

    override suspend fun connectProfileToUser(
        token: String,
        finOrVin: String,
        profileGuid: String,
        market: String,
        ciamId: String,
        profile: ConnectProfileInformation
    ): MBResultRelax<ByteArray> = withContext(dispatcher) {
        // Only the outcome of this call matters, because the request returns no body that is used.
        val connectProfileResult = safeApiCallWithNoBody {
            profileManagementApi.connectProfileToUser(
                getAuthorizationToken(token),
                finOrVin,
                profileGuid,
                market,
                ciamId,
                profile
            )
        }
        // The picture is fetched only after a successful connect; a failed connect returns an
        // RcpException with the original error attached and never fetches the picture.
        when (connectProfileResult) {
            is MBResult.Success -> fetchProfilePicture()
            is MBResult.Error -> MBResultRelax.Error(
                RcpException("Not able to connect profile"),
                connectProfileResult.error
            )
        }
    }


    private suspend fun fetchProfilePicture(): MBResultRelax<ByteArray> {
        // Runs on the dispatcher of the calling connectProfileToUser, because no context switch
        // happens before this call.
        val profilePictureResult = UserRepository.fetchProfilePictureBytes()

        return when (profilePictureResult) {
            is MBResult.Success -> withContext(Dispatchers.Main) {
                MBResultRelax.Success(profilePictureResult.data)
            }
            is MBResult.Error -> {
                // If the exception has no message, toString() on the null message logs the text
                // "null".
                MyStarLogger.e(
                    profilePictureResult.exception.message.toString(),
                    ERROR_LOGGER_TAG,
                    profilePictureResult.exception
                )
                withContext(Dispatchers.Main) {
                    MBResultRelax.Error(profilePictureResult.exception, profilePictureResult.error)
                }
            }
        }
    }

    override suspend fun getProfileInformation(
        token: String,
        finOrVin: String,
        ciamId: String,
    ): MBResult<List<VehicleProfileInformation>> = withContext(dispatcher) {

        try {
            // This call is not wrapped in safeApiCall, so failures reach the catch block below
            // instead.
            val response = profileManagementApi.getProfileInformation(
                getAuthorizationToken(token),
                finOrVin,
                ciamId
            )

            // A missing body exits the whole withContext block early with an error built from the
            // HTTP status code.
            val vehicleProfileList = response.body()
                ?: return@withContext MBResult.Error(createNoBodyException(response.code()))

            // Keeps only profiles that are neither GUEST nor CONNECTED, so a disconnected guest
            // profile and a connected non-guest profile are both dropped; the ciamId is passed
            // along to each mapped entry.
            val profileInformation = vehicleProfileList.profiles
                .filter { apiVehicleProfile ->
                    apiVehicleProfile.profileType != ApiVehicleProfileType.GUEST
                            && apiVehicleProfile.connectionState != ApiVehicleProfileConnectionState.CONNECTED
                }
                .map { apiVehicleProfile ->
                    profileEntityMapper.toVehicleProfileInformation(apiVehicleProfile, ciamId)
                }
            MBResult.Success(profileInformation)
        } catch (exception: Exception) {
            MBResult.Error(exception)
        }
    }

    override suspend fun isConnectedToVehicleProfile(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<Boolean> = withContext(dispatcher) {
        // Hits the same endpoint as getProfileInformation but reads only hasAConnectedProfile and
        // ignores the profile list.
        when (val operationResult = safeApiCall {
            profileManagementApi.getProfileInformation(
                getAuthorizationToken(token),
                finOrVin,
                ciamId
            )
        }) {
            is MBResult.Success -> MBResult.Success(operationResult.data.hasAConnectedProfile)
            is MBResult.Error -> MBResult.Error(
                RcpException("There was a problem while executing requested operation"),
                operationResult.error
            )
        }
    }

    override suspend fun getLastSynchronizationDate(
        token: String,
        finOrVin: String
    ): MBResultRelax<Calendar?> =
        withContext(dispatcher) {
            try {
                val response = profileManagementApi.getLastSynchronization(
                    getAuthorizationToken(token), finOrVin
                )

                // A null body exits early with an error carrying the status code, as in
                // getProfileInformation.
                val fleetInformationResult = response.body()
                    ?: return@withContext MBResultRelax.Error(createNoBodyException(response.code()))

                // Success can still hold a null Calendar when the response has no dateTime.
                MBResultRelax.Success(fleetInformationResult.dateTime)

            } catch (e: Exception) {
                MBResultRelax.Error(e)
            }
        }

    /**
     * For example, the token "abc" becomes "Bearer abc".
     */
    private fun getAuthorizationToken(token: String) = "$AUTHORIZATION_HEADER_BEARER_KEY $token"
}
