package com.ixtatia.ris.enterprise.profilemanagement

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import java.util.Calendar

/**
 * This interface offers the operation to connect a profile to a user
 */
interface ProfileManagement {

    /**
     * Needs both the vehicle and the ciamId; the result is a list, so it may be empty.
     */
    fun getProfileInformation(
        token: String,
        finOrVin: String,
        ciamId: String
    ): FutureTask<List<VehicleProfileInformation>, ResponseError<out RequestError>>

    fun getLastSynchronizationDate(
        token: String,
        finOrVin: String
    ): FutureTask<Calendar, ResponseError<out RequestError>>

    /**
     * Answers only yes or no for this ciamId on this vehicle, without returning any profile
     * details.
     */
    fun isConnectedToVehicleProfile(
        token: String,
        finOrVin: String,
        ciamId: String
    ): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * Completes with raw bytes, not a parsed model, so decoding them is up to the caller.
     */
    fun connectProfileToUser(
        token: String,
        finOrVin: String,
        profileGuid: String,
        market: String,
        ciamId: String,
        profile: ConnectProfileInformation
    ): FutureTask<ByteArray, ResponseError<out RequestError>>
}
