package com.ixtatia.mbmobilesdk.service.familyapps.domain.model

/** A companion app: how to open it (scheme) and where to get it. */
data class FamilyAppInfo(
    val appId: String,
    val name: String,
    val description: String?,
    val scheme: String,
    val iconUrl: String?,
    val storeLink: String?
)
