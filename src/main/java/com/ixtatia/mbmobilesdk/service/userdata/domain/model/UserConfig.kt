package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The app configuration for this user: feature flags and settings by name.
 */
data class UserConfig(
    val values: Map<String, String> = emptyMap()
)
