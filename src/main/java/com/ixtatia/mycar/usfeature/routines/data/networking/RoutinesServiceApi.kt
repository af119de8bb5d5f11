/*
 * Declares the suspend Retrofit endpoints of the device key service. Under a service key it
 * registers a device's public key and lists, reads, checks the status of and deletes devices. It
 * also stores and fetches a shared encryption key for each device and manages a recovery key. The
 * paths are relative, so Retrofit appends them to the client's base URL. Every call returns
 * Response, so a non-2xx status comes back as a value to check with isSuccessful rather than as a
 * thrown exception.
 */
package com.ixtatia.mycar.usfeature.routines.data.networking

import com.ixtatia.mycar.usfeature.routines.data.model.CustomerDevices
import com.ixtatia.mycar.usfeature.routines.data.model.EncryptedKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.PublicKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.RecoveryKeyMap
import com.ixtatia.mycar.usfeature.routines.data.model.RegisterResponse
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceInfo
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RoutinesServiceApi {

    /**
     * Shares its path with getUserDevicePublicKey: POST sends the key and GET reads it back.
     */
    @POST(PATH_SERVICE_KEY_DEVICES_ID_PUBLIC_KEY)
    suspend fun registerUserDevice(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String,
        @Body registerDevicePayload: PublicKeyData
    ): Response<RegisterResponse>

    /**
     * Takes no arguments, and the path resolves to kms/v1/app/customers with nothing substituted.
     */
    @DELETE(PATH_DELETE_DEVICES)
    suspend fun deleteAllDevices(): Response<Unit>

    @GET(PATH_SERVICE_KEY_DEVICES)
    suspend fun getCustomerDevices(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String
    ): Response<CustomerDevices>

    @GET(PATH_SERVICE_KEY_DEVICES_ID)
    suspend fun getUserDeviceInfo(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String
    ): Response<UserDeviceInfo>

    @GET(PATH_SERVICE_KEY_DEVICES_ID_PUBLIC_KEY)
    suspend fun getUserDevicePublicKey(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String
    ): Response<PublicKeyData>

    /**
     * This PUT and the GET below share the sharedkey path, writing and reading the
     * EncryptedKeyData for one device.
     */
    @PUT(PATH_SERVICE_KEY_DEVICES_ID_SHARED_KEY)
    suspend fun storeDeviceSharedEncryptionKey(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String,
        @Body registerDevicePayload: EncryptedKeyData
    ): Response<Unit>

    @GET(PATH_SERVICE_KEY_DEVICES_ID_SHARED_KEY)
    suspend fun getDeviceSharedEncryptionKey(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String
    ): Response<EncryptedKeyData>

    @DELETE(PATH_SERVICE_KEY_DEVICES_ID)
    suspend fun deleteUserDevice(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String
    ): Response<Unit>

    @GET(PATH_SERVICE_KEY_DEVICES_ID_STATUS)
    suspend fun getUserDeviceStatus(
        @Path(PATH_PARAM_SERVICE_KEY) serviceKey: String,
        @Path(PATH_PARAM_DEVICE_ID) deviceId: String
    ): Response<UserDeviceStatus>

    /**
     * The device ID is appended as one more segment, e.g. deviceId "d1" gives
     * kms/v1/app/services/recoverykey/d1.
     */
    @GET("$PATH_RECOVERY_KEY_DEVICE_ID/{$PATH_PARAM_DEVICE_ID}")
    suspend fun getUserRecoveryKey(@Path(PATH_PARAM_DEVICE_ID) deviceId: String): Response<RecoveryKeyMap>

    /**
     * Same recovery-key base path as the GET; POST adds and DELETE removes, neither taking a device ID.
     */
    @POST(PATH_RECOVERY_KEY_DEVICE_ID)
    suspend fun addUserRecoveryKey(@Body param: RecoveryKeyMap): Response<String>

    @DELETE(PATH_RECOVERY_KEY_DEVICE_ID)
    suspend fun deleteUserRecoveryKey(): Response<String>

    private companion object {
        const val PATH_APP_PREFIX = "kms/v1"
        const val PATH_APP_SERVICES_PREFIX = "/app/services"
        const val PATH_PARAM_SERVICE_KEY = "serviceKey"
        // These placeholder names must match the braces in the path strings. Retrofit rejects the
        // method when it parses it if they differ.
        const val PATH_PARAM_DEVICE_ID = "deviceID"
        const val PATH_PARAM_CUSTOMERS = "/app/customers"
        const val PATH_DELETE_DEVICES = "$PATH_APP_PREFIX$PATH_PARAM_CUSTOMERS"
        // With serviceKey "s1" this becomes kms/v1/app/services/s1/devices.
        const val PATH_SERVICE_KEY_DEVICES = "$PATH_APP_PREFIX$PATH_APP_SERVICES_PREFIX/{$PATH_PARAM_SERVICE_KEY}/devices"
        // Expands to kms/v1/app/services/{serviceKey}/devices/{deviceID}. The publickey, sharedkey
        // and status paths below each extend it by one segment.
        const val PATH_SERVICE_KEY_DEVICES_ID = "$PATH_APP_PREFIX$PATH_APP_SERVICES_PREFIX/{$PATH_PARAM_SERVICE_KEY}/devices/{$PATH_PARAM_DEVICE_ID}"
        const val PATH_SERVICE_KEY_DEVICES_ID_PUBLIC_KEY = "$PATH_SERVICE_KEY_DEVICES_ID/publickey"
        const val PATH_SERVICE_KEY_DEVICES_ID_SHARED_KEY = "$PATH_SERVICE_KEY_DEVICES_ID/sharedkey"
        const val PATH_SERVICE_KEY_DEVICES_ID_STATUS = "$PATH_SERVICE_KEY_DEVICES_ID/status"
        // Sits under app/services with no service key segment, unlike the device paths.
        const val PATH_RECOVERY_KEY_DEVICE_ID = "$PATH_APP_PREFIX$PATH_APP_SERVICES_PREFIX/recoverykey"
    }
}
