/*
 * Renders YourBookingCard with fixed sample data: three named services, one on-site waiting
 * transportation option and the current time as the selected slot.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import java.time.OffsetDateTime

internal object ComposableSingletonsServiceSchedulerBooking {
  internal val `lambda$2002264713`: @Composable () -> Unit = {
    val availableServiceInfo: List<AvailableServiceInfo> = listOf(
        AvailableServiceInfo("Service 1"),
        AvailableServiceInfo("Service 2"),
        AvailableServiceInfo("Service 3"),
    )
    val transportationInfo: AvailableTransportationInfo = AvailableTransportationInfo(
        "WAITER",
        "Wait On-Site",
        "irrelevant",
        null,
    )
    val selectedCalendarSlot: OffsetDateTime = OffsetDateTime.now()
    YourBookingCard(
        availableServiceInfo,
        transportationInfo,
        selectedCalendarSlot,
    )
  }
}
