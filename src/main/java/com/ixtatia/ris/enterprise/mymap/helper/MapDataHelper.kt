/*
 * Supplies fixed results for map, geofence, send-to-car and oversized-navigation queries, and
 * holds no state. Every MBResult-returning method goes through emptyMBResult, so callers always
 * get an Error and never a Success. Every Boolean flag is false. The list queries return empty
 * lists or null.
 */
package com.ixtatia.ris.enterprise.mymap.helper

import com.ixtatia.ris.enterprise.mymap.features.charging.StationAvailabilityStatistic
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPrecondition

import org.koin.core.component.KoinComponent

class MapDataHelper : KoinComponent {

    /**
     * Builds a new MBResult.Error wrapping an IllegalStateException with no message. The type
     * parameter lets one helper serve every result type, since the error carries no T.
     */
    private fun <T : Any> emptyMBResult(): MBResult<T> {
        return MBResult.Error(IllegalStateException())
    }

    fun mgfal(): MBResult<List<Fence>> = emptyMBResult()

    fun ugfa(fenceId: Int, activateStatus: Boolean): MBResult<Unit> = emptyMBResult()

    fun dgfa(fenceId: Int): MBResult<Unit> = emptyMBResult()

    fun dgfv(violationId: Int): MBResult<Unit> = emptyMBResult()

    fun dagv(): MBResult<Unit> = emptyMBResult()

    fun sgfa(fence: Fence): MBResult<Fence> = emptyMBResult()

    fun egfa(fence: Fence): MBResult<Unit> = emptyMBResult()

    fun mgfv(): MBResult<List<GeofenceViolation>> = emptyMBResult()

    fun ime(): Boolean = false
    fun umvs(): Boolean = false
    fun umvc(): Boolean = false
    fun ums(): Boolean = false

    fun maps(): List<StationAvailabilityStatistic> = emptyList()
    fun mvfc(): Void? = null
    fun mstcbcs(): Pair<Int, Int>? = null

    /**
     * Returns an empty list rather than null, even though the type allows null, so callers that
     * only check for null still receive no entries.
     */
    fun mstcc(): List<Pair<SendToCarCapability, List<Int>>>? = emptyList()
    fun mstcp(): List<Pair<SendToCarPrecondition, List<Int>>>? = emptyList()

    fun osnvs(): MBResult<OverSizedNavigationSettings> = emptyMBResult()
    fun osnvts(data: OverSizedNavigationSettings): MBResult<Unit> = emptyMBResult()
}
