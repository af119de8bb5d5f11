/*
 * Maps any ServiceInfo to a fixed one-item list holding a drop-off option, without reading the
 * receiver's fields.
 */
package unnamed

import com.ixtatia.mycar.usfeature.history.repository.ServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo

fun ServiceInfo.toTransportOptions(): List<AvailableTransportationInfo> {
    return listOf(
        AvailableTransportationInfo(
            type = "DROPOFF",
            title = "No Ride Needed",
            shortDescription = "I have my own ride. I'll drop my vehicle off and be on my way."
        )
    )
}
