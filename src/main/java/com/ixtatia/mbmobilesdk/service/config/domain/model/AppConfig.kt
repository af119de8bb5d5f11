package com.ixtatia.mbmobilesdk.service.config.domain.model

/** The backend's configuration for the installed app version. */
data class AppConfig(
    val forceUpdate: ForceUpdate? = null,
    val vehicleImagesBaseUrl: String? = null
)
