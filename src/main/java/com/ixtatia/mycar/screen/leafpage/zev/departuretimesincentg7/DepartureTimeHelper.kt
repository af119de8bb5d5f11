/*
 * Works out the departure-time status-line state from profile entries and vehicle status, and
 * picks which departure-time leaf page to open. It also turns a WeeklyProfile into indexed
 * ProfileEntry items. getProfileEntryList produces the list type that getStatusLineState reads.
 * The functions share no state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WeeklyProfile
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeType
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.getDepartureTimeMode
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

object DepartureTimeHelper {
    fun getStatusLineState(profiles: List<ProfileEntry>, status: VehicleStatus):
            DepartureTimeStatusLineState {
        // Only when there are no profiles does the vehicle's next departure time decide the state,
        // and only if it is valid. With no profiles and an invalid next time, both checks below
        // fail and the result is DEACTIVATED.
        if (profiles.isEmpty() && status.zev.nextDepartureTime.isValid) {
            return when (status.getDepartureTimeMode()) {
                DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE -> DepartureTimeStatusLineState.NO_INFO_AVAILABLE
                DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED -> DepartureTimeStatusLineState.DEACTIVATED
                else -> DepartureTimeStatusLineState.ACTIVE_ONCE
            }
        }
        // Weekly wins over once because it is checked first. For example, an enabled profile with
        // days [MONDAY] next to an enabled profile with no days gives ACTIVE_WEEKLY. Disabled
        // profiles never count.
        return when {
            profiles
                    .any { it.isEnabled && it.days.isNotEmpty() } -> DepartureTimeStatusLineState.ACTIVE_WEEKLY
            profiles
                    .any { it.isEnabled && it.days.isEmpty() } -> DepartureTimeStatusLineState.ACTIVE_ONCE
            else -> DepartureTimeStatusLineState.DEACTIVATED
        }
    }

    /**
     * Any type other than SINCE_NTG_7, null included, leads to ZevDepartureTime, and
     * departureTimeEntrance is then dropped.
     */
    fun getDepartureTimeLeafPageType(
        departureTimeType: DepartureTimeType?,
        asSubLeafPage: Boolean = false,
        departureTimeEntrance: DepartureTimeEntrance = DepartureTimeEntrance.UNASSIGNED
    ): Command.Navigation.LeafPage =
        if (departureTimeType == DepartureTimeType.SINCE_NTG_7) {
            Command.Navigation.LeafPage.ZevDepartureTimeSinceNTG7(asSubLeafPage, departureTimeEntrance)
        } else {
            Command.Navigation.LeafPage.ZevDepartureTime(asSubLeafPage)
        }

    /**
     * Each entry's index is its position in timeProfiles. Null days become an empty list, so
     * getStatusLineState treats such a profile as a one-time departure.
     */
    fun WeeklyProfile.getProfileEntryList(): List<ProfileEntry> =
        timeProfiles.mapIndexed { index, it ->
            ProfileEntry(
                index,
                internalTimeProfile = it,
                minutesFromMidnight = TimeUtils.MinutesFromMidnight.from(it.hour, it.minute),
                days = it.days?.toList() ?: listOf(),
                isEnabled = it.active
            )
        }
}
