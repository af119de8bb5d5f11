package com.ixtatia.mbmobilesdk.wearable.synceddata.domain.model

/**
 * The data that is synced between a wearable and its paired device.
 */
data class SyncedData(
    val regionDisplayName: String?,
    val stageDisplayName: String?
)
