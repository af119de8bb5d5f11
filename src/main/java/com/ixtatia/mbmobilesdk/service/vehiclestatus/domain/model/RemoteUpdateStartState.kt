/*
 * Immutable value holding an update's package, release, status and duration.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

data class RemoteUpdateStartState(
    val durationAfterRuntime: Int,
    val packageId: String,
    val updateStatus: UpdateStatus,
    val releaseId: String,
)
