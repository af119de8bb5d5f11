package com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model

/** Where a fence change stands on its way to the vehicle. */
enum class SyncStatus {
    PENDING,
    TIMEOUT,
    HOLD,
    FAILED,
    FINISHED,
    AWAITING_VEP
}
