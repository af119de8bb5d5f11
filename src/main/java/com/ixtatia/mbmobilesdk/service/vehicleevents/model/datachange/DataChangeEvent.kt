package com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange

/** One changed data scope of a data change push message and the resource it concerns. */
data class DataChangeEvent(
    val scope: DataChangeScope,
    val resource: DataChangeResources? = null
)
