package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

/** When a fence is watched: on [days] (0 = Sunday), from [begin] to [end] (minutes of the day). */
data class ActiveTimes(
    val days: List<Int>,
    val begin: Int,
    val end: Int
)
