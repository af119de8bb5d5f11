/*
 * Calls the accounts endpoint through safeApiCall and on success maps the response to Accounts,
 * turning each Date into a LocalDateTime in the device's time zone. An error result passes through
 * unchanged.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import com.ixtatia.mycar.screen.leafpage.siriusxm.networking.AccountsResponse
import com.ixtatia.mycar.screen.leafpage.siriusxm.networking.SiriusXmServiceApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Fetches a vehicle's satellite radio accounts and turns the backend's dates into local date-times.
 */
class SiriusXmRemoteDataSource(private val siriusXmServiceApi: SiriusXmServiceApi) {

    suspend fun getAccounts(vin: String): MBResult<Accounts> =
        when (val response = safeApiCall { siriusXmServiceApi.getAccounts(vin) }) {
            is MBResult.Success -> MBResult.Success(response.data.toAccounts())
            is MBResult.Error -> response
        }

    /**
     * Null lists stay null rather than becoming empty lists, and null dates stay null.
     */
    private fun AccountsResponse.toAccounts() = Accounts(
        subscriptions = subscriptions?.map { Subscription(it.name, it.startDate.toLocal(), it.endDate.toLocal()) },
        vehicles = vehicles?.map { SiriusXmVehicle(it.deviceId, it.audioDeactDate.toLocal(), it.audioDeactType) }
    )

    /**
     * An instant of 12:00 UTC reads as 14:00 on a device set to UTC+2.
     */
    private fun Date?.toLocal(): LocalDateTime? = this?.let { LocalDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault()) }
}
