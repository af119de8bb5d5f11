/*
 * Keeps one persisted flag for the reservation confirmation page in a private SharedPreferences
 * file. Every reservation response getter and setter returns an Error, the mock and delay switches
 * are false, and the delay is zero.
 */
package com.ixtatia.ris.enterprise.mymap.helper

import android.content.Context
import android.content.SharedPreferences

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

class ReservationDataHelper(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(DEBUG_PREFERENCES_NAME, DEBUG_PREFERENCES_MODE)

    fun getFetchReservationResponse(): MBResult<ChargingStationReservation> =
        MBResult.Error(IllegalStateException())

    fun getCreateReservationResponse(): MBResult<ChargingStationReservation> =
        MBResult.Error(IllegalStateException())

    /**
     * The passed response is neither stored nor returned; the result is always a new Error.
     */
    fun setCreatedReservationResponse(
        createReservationResponse: MBResult<ChargingStationReservation>
    ): MBResult<ChargingStationReservation> = MBResult.Error(IllegalStateException())

    fun getDeleteReservationResponse(): MBResult<ChargingStationReservation> =
        MBResult.Error(IllegalStateException())

    fun isMockStationReservationEnabled(): Boolean = false

    fun isReservationResponseHasDelay(): Boolean = false

    /**
     * Reads the stored flag and defaults to true when nothing has been saved under the key yet.
     */
    fun isImportantInformationCanNotBeShown(): Boolean =
        sharedPreferences.getBoolean(SHOW_IMPORTANT_INFORMATION, true)

    fun setImportantInformationCanNotBeShown(checked: Boolean) {
        // apply() commits to memory at once and writes to disk asynchronously, so a read right
        // after this call already sees the new value.
        sharedPreferences.edit().putBoolean(SHOW_IMPORTANT_INFORMATION, checked).apply()
    }

    fun getReservationResponseDelayInMillis(): Long = 0L

    companion object {
        private const val DEBUG_PREFERENCES_NAME = "com.ixtatia.mycar.debug"
        private const val DEBUG_PREFERENCES_MODE = Context.MODE_PRIVATE
        private const val SHOW_IMPORTANT_INFORMATION =
            "pref_charging_reservation_show_confirmation_page"
    }
}
