package com.ixtatia.mycar.dynamicbackground

/**
 * How a dynamic theme's background is laid out: its top and bottom colours, where its horizon
 * lies and its aspect ratio.
 */
data class MyStarDynamicMetaInfo(
    val colorTop: String?,
    val colorBottom: String?,
    val relativeHorizonPosition: Float?,
    val backgroundAspectRatio: Float?,
)

/**
 * The feature flag's configuration of the dynamic theme: the URL and version of its light and dark
 * variants.
 */
data class MyStarDynamicThemeConfiguration(
    val androidLightUrl: String?,
    val androidLightVersion: String?,
    val androidDarkUrl: String?,
    val androidDarkVersion: String?,
)
