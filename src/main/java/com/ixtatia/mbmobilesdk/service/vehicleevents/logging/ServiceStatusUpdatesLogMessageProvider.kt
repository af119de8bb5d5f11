package com.ixtatia.mbmobilesdk.service.vehicleevents.logging

import com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdate
import com.google.gson.Gson

object ServiceStatusUpdatesLogMessageProvider {

    /**
     * Provide a concise but informative log message for the service status updates provided by the Message
     * @param serviceStatusUpdates The service status updates to be logged
     * @return The service status updates as a string for the log message
     */
    fun provideLogMessage(serviceStatusUpdates : Map<String, ServiceStatusUpdate>) : String {
        // Only the updates of each entry are logged. Sorting the keys makes the output independent
        // of input order.
        return serviceStatusUpdates
            .toSortedMap()
            .mapValues { it.value.updates }
            .let(Gson()::toJson)

    }
}
