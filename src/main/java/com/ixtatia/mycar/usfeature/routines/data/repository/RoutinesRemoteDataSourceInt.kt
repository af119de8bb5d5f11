package com.ixtatia.mycar.usfeature.routines.data.repository

import com.ixtatia.mycar.usfeature.routines.data.model.CustomerDevices
import com.ixtatia.mycar.usfeature.routines.data.model.EncryptedKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.PublicKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.RecoveryKeyMap
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceInfo
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Remote calls that manage the user's MyAI devices, their shared encryption keys and the recovery
 * key. Every call suspends and reports its outcome as an MBResult, either success or failure. Most
 * calls target one device by deviceId. deleteAllDevices, addUserRecoveryKey, deleteUserRecoveryKey
 * and getCustomerDevices take no device id. The recovery key is added from a map alone but read
 * back per deviceId. registerUserDevice carries the device's PublicKeyData, which
 * getUserDevicePublicKey reads back. Success of the delete and store calls carries no value. The
 * interface is internal, so only this module can implement or call it.
 */
interface RoutinesRemoteDataSourceInt {

    /**
     * Will get information about a users encrypted device registered for MyAI.
     *
     * @param deviceId The user device id.
     * @return Success with [UserDeviceInfo]. Otherwise failed.
     */
    suspend fun getUserDeviceInfo(deviceId: String): MBResult<UserDeviceInfo>

    /**
     * Will delete encrypted device for user with device id registered for MyAI.
     *
     * @param deviceId The user device id.
     * @return Success no message. Failed with error message.
     */
    suspend fun deleteUserDevice(deviceId: String): MBResult<Unit>

    /**
     * Will delete all encrypted devices for MyAI.
     *
     * @return Success no message. Failed with error message.
     */
    suspend fun deleteAllDevices(): MBResult<Unit>

    /**
     * Store device shared key with an existing device on remote.
     *
     * @param deviceId The device id of the device to store the key on.
     * @param encryptedKeyData the shared encryption key map for the device.
     * @return Success no message. Otherwise failed.
     */
    suspend fun storeDeviceSharedEncryptionKey(deviceId: String, encryptedKeyData: EncryptedKeyData): MBResult<Unit>

    /**
     * Get device with shared key on remote.
     *
     * @param deviceId The device id of the device to get the key on.
     * @return Success with shared [EncryptedKeyData]. Otherwise failed.
     */
    suspend fun getDeviceSharedEncryptionKey(deviceId: String): MBResult<EncryptedKeyData>

    /**
     * Add new device on remote.
     *
     * @param deviceId The device id of the device to store the key on.
     * @param registerDevicePayload Payload used to register device on remote consisting of public etc.
     */
    suspend fun registerUserDevice(deviceId: String, registerDevicePayload: PublicKeyData): MBResult<Unit>

    /**
     * Add user recovery key on remote.
     *
     * @param recoveryKeyMap the recovery key map for the user.
     * @return Success with recovery message. Otherwise failed.
     */
    suspend fun addUserRecoveryKey(recoveryKeyMap: RecoveryKeyMap): MBResult<String>

    /**
     * Get user recovery key on remote.
     *
     * @param deviceId The deviceId used to encrypt the recover key map.
     * @return Success with [RecoveryKeyMap]. Otherwise failed.
     */
    suspend fun getUserRecoveryKey(deviceId: String): MBResult<RecoveryKeyMap>

    /**
     * Delete user recovery key on remote.
     *
     * @return Success with recovery message. Otherwise failed.
     */
    suspend fun deleteUserRecoveryKey(): MBResult<String>

    /**
     * Requests the user status for a device.
     *
     * @param deviceId device id to check the user status for.
     * @return Success with [UserDeviceStatus]. Otherwise failed.
     */
    suspend fun getUserDeviceStatus(deviceId: String): MBResult<UserDeviceStatus>

    /**
     * Fetches the customers devices.
     */
    suspend fun getCustomerDevices(): MBResult<CustomerDevices>

    /**
     * Fetches the users public key.
     */
    suspend fun getUserDevicePublicKey(deviceId: String): MBResult<PublicKeyData>
}
