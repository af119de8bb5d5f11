package com.branovex.mbuidesignkit.interoperability.components.background

/**
 * A locally stored theme for [MBBrandBackgroundView]: paths of its images and of its animation
 * (the JSON and the folder of the images that it names). Each may be null.
 */
data class DynamicThemeData(
    val pathToBackgroundImage: String? = null,
    val pathToForegroundImage: String? = null,
    val pathToAnimationJson: String? = null,
    val pathToImageDirectory: String? = null
)
