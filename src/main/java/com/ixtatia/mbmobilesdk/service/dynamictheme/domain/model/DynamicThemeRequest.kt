package com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model

/** A theme archive to use: where to download it and its version (a new version is downloaded again). */
data class DynamicThemeRequest(
    val configUrl: String,
    val version: String
)
