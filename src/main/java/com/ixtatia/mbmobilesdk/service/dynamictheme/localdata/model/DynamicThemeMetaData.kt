package com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.model

/** The config.json of a theme archive. */
data class DynamicThemeMetaData(
    val colorTop: String? = null,
    val colorBottom: String? = null,
    val relativeHorizonPosition: Float? = null,
    val backgroundAspectRatio: Float? = null
)
