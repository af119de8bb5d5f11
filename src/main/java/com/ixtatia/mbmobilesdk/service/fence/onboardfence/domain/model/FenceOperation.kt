package com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model

/** The change a fence is waiting to have applied in the vehicle. */
enum class FenceOperation {
    CREATE,
    UPDATE,
    DELETE
}
