/*
 * Declares suspend operations that read vehicle profile data and connect a profile to a user, each
 * taking an access token and a finOrVin. Lookups return MBResult, while the sync-date and connect
 * calls return MBResultRelax.
 */
package com.ixtatia.ris.enterprise.profilemanagement

import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import java.util.Calendar

/**
 * This interface offers the operation to connect a profile to a user
 */
interface ProfileManagement {

    suspend fun getProfileInformation(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<List<VehicleProfileInformation>>

    /**
     * A success may still hold a null Calendar, which callers must handle.
     */
    suspend fun getLastSynchronizationDate(
        token: String,
        finOrVin: String
    ): MBResultRelax<Calendar?>

    suspend fun isConnectedToVehicleProfile(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<Boolean>

    /**
     * Returns raw bytes on success rather than a typed model.
     */
    suspend fun connectProfileToUser(
        token: String,
        finOrVin: String,
        profileGuid: String,
        market: String,
        ciamId: String,
        profile: ConnectProfileInformation
    ): MBResultRelax<ByteArray>
}
