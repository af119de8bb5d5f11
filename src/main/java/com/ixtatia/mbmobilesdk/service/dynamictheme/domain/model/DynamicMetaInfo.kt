package com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model

/** Colours above and below the background image and where its horizon lies (0 top .. 1 bottom). */
data class DynamicMetaInfo(
    val colorTop: String?,
    val colorBottom: String?,
    val relativeHorizonPosition: Float?,
    val backgroundAspectRatio: Float?
)
