/*
 * Wrapper copy of the SDK's onboard fence sync status, with a one-to-one conversion to the SDK
 * enum and a lookup by constant name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model

import com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model.SyncStatus as SDKSyncStatus

enum class SyncStatus {
    PENDING,
    TIMEOUT,
    HOLD,
    FAILED,
    FINISHED,
    AWAITING_VEP;

    internal fun mapSyncStatus(): SDKSyncStatus {
        return when (this) {
            PENDING -> SDKSyncStatus.PENDING
            TIMEOUT -> SDKSyncStatus.TIMEOUT
            HOLD -> SDKSyncStatus.HOLD
            FAILED -> SDKSyncStatus.FAILED
            FINISHED -> SDKSyncStatus.FINISHED
            AWAITING_VEP -> SDKSyncStatus.AWAITING_VEP
        }
    }

    companion object {
        /**
         * Keys are the exact constant names, so "HOLD" gives HOLD, while unknown or differently
         * cased strings give null.
         */
        val map = entries.associateBy(SyncStatus::name)
    }
}
