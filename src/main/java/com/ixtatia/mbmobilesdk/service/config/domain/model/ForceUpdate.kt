package com.ixtatia.mbmobilesdk.service.config.domain.model

import java.time.OffsetDateTime

/** An update of the app and when it takes effect. */
data class ForceUpdate(
    val status: ForceUpdateStatus,
    val storeUrl: String,
    val updateTime: OffsetDateTime
)
