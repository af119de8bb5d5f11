/*
 * Gives the routines feature a suspend API over the remote routines service, covering recovery
 * keys, device registration, public keys, shared encryption keys and device status. Each method
 * switches to the injected dispatcher and makes exactly one RoutinesServiceApi call. That call is
 * wrapped in safeApiCall, or in safeApiCallWithNoBody where the method returns MBResult<Unit>, and
 * the MBResult is handed back to the caller. Apart from the API and the dispatcher set at
 * construction, no state is kept between calls, so the methods can be called in any order.
 */
package com.ixtatia.mycar.usfeature.routines.data.repository

import com.ixtatia.mycar.usfeature.routines.data.model.CustomerDevices
import com.ixtatia.mycar.usfeature.routines.data.model.EncryptedKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.PublicKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.RecoveryKeyMap
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceInfo
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceStatus
import com.ixtatia.mycar.usfeature.routines.data.networking.RoutinesServiceApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Callers choose the thread through the dispatcher, so an IO-style dispatcher keeps network work
 * off the caller's context.
 */
class RoutinesRemoteDataSource(
    private val routinesServiceApi: RoutinesServiceApi,
    private val dispatcher: CoroutineDispatcher
) : RoutinesRemoteDataSourceInt {

    /**
     * None of the three recovery-key methods passes SERVICE_KEY_MY_AI, unlike the device methods
     * below.
     */
    override suspend fun getUserRecoveryKey(deviceId: String): MBResult<RecoveryKeyMap> {
        return withContext(dispatcher) { safeApiCall { routinesServiceApi.getUserRecoveryKey(deviceId) } }
    }

    override suspend fun addUserRecoveryKey(recoveryKeyMap: RecoveryKeyMap): MBResult<String> {
        return withContext(dispatcher) { safeApiCall { routinesServiceApi.addUserRecoveryKey(recoveryKeyMap) } }
    }

    override suspend fun deleteUserRecoveryKey(): MBResult<String> {
        return withContext(dispatcher) { safeApiCall { routinesServiceApi.deleteUserRecoveryKey() } }
    }

    /**
     * Only the service key is sent here, so the device list is scoped by "myai" rather than by a
     * device id.
     */
    override suspend fun getCustomerDevices(): MBResult<CustomerDevices> {
        return withContext(dispatcher) { safeApiCall { routinesServiceApi.getCustomerDevices(SERVICE_KEY_MY_AI) } }
    }

    override suspend fun getUserDeviceInfo(deviceId: String): MBResult<UserDeviceInfo> {
        return withContext(dispatcher) { safeApiCall { routinesServiceApi.getUserDeviceInfo(SERVICE_KEY_MY_AI, deviceId) } }
    }

    /**
     * Uses safeApiCallWithNoBody, so success carries Unit instead of a parsed body.
     */
    override suspend fun deleteUserDevice(deviceId: String): MBResult<Unit> {
        return withContext(dispatcher) { safeApiCallWithNoBody { routinesServiceApi.deleteUserDevice(SERVICE_KEY_MY_AI, deviceId) } }
    }

    override suspend fun getUserDevicePublicKey(deviceId: String): MBResult<PublicKeyData> {
        return withContext(dispatcher) { safeApiCall { routinesServiceApi.getUserDevicePublicKey(SERVICE_KEY_MY_AI, deviceId) } }
    }

    /**
     * The PublicKeyData sent here has the same type that getUserDevicePublicKey returns for that
     * deviceId.
     */
    override suspend fun registerUserDevice(
        deviceId: String,
        registerDevicePayload: PublicKeyData
    ): MBResult<Unit> {
        return withContext(dispatcher) {
            safeApiCallWithNoBody {
                routinesServiceApi.registerUserDevice(
                    SERVICE_KEY_MY_AI,
                    deviceId,
                    registerDevicePayload
                )
            }
        }
    }

    override suspend fun getDeviceSharedEncryptionKey(deviceId: String): MBResult<EncryptedKeyData> {
        return withContext(dispatcher) {
            safeApiCall {
                routinesServiceApi.getDeviceSharedEncryptionKey(
                    SERVICE_KEY_MY_AI,
                    deviceId
                )
            }
        }
    }

    /**
     * Write counterpart of getDeviceSharedEncryptionKey: the EncryptedKeyData stored here has the
     * type that method later returns for the same deviceId.
     */
    override suspend fun storeDeviceSharedEncryptionKey(
        deviceId: String,
        registerDevicePayload: EncryptedKeyData
    ): MBResult<Unit> {
        return withContext(dispatcher) {
            safeApiCallWithNoBody {
                routinesServiceApi.storeDeviceSharedEncryptionKey(
                    SERVICE_KEY_MY_AI,
                    deviceId,
                    registerDevicePayload
                )
            }
        }
    }

    override suspend fun getUserDeviceStatus(deviceId: String): MBResult<UserDeviceStatus> {
        return withContext(dispatcher){ safeApiCall { routinesServiceApi.getUserDeviceStatus(SERVICE_KEY_MY_AI, deviceId)} }
    }

    override suspend fun deleteAllDevices(): MBResult<Unit> = withContext(dispatcher){ safeApiCall { routinesServiceApi.deleteAllDevices()} }

    companion object {
        /**
         * Every device-scoped call sends this value, so changing it redirects all of them
         * together.
         */
        const val SERVICE_KEY_MY_AI = "myai"
    }
}
