package com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model

/** The unit speed alert thresholds are given in. */
enum class SpeedUnit {
    KM_PER_HOUR,
    MILES_PER_HOUR
}
