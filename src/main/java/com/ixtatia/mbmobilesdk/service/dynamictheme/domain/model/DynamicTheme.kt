package com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model

/** The files of a downloaded theme (absolute paths; null when the archive has no such file). */
data class DynamicTheme(
    val foregroundImagePath: String?,
    val backgroundImagePath: String?,
    val animationJsonPath: String?,
    val imagesPath: String?,
    val titleImagePath: String?,
    val toolbarLogoPath: String?,
    val metaInfo: DynamicMetaInfo?
)
