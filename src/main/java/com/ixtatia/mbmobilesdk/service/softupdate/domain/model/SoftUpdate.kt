package com.ixtatia.mbmobilesdk.service.softupdate.domain.model

/** The app version whose update the user declined; empty when the user declined none. */
data class SoftUpdate(
    val ciamId: String,
    val appVersion: String
)
