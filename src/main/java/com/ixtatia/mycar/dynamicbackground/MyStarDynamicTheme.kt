/*
 * Holds the file paths and meta info of one downloaded dynamic background theme, and converts it
 * to the design kit's DynamicThemeData, which takes only the foreground, background, animation and
 * image-directory paths.
 */
package com.ixtatia.mycar.dynamicbackground

import com.branovex.mbuidesignkit.interoperability.components.background.DynamicThemeData

class MyStarDynamicTheme(
    val backgroundImagePath: String? = null,
    private val animationJsonPath: String? = null,
    private val imagesPath: String? = null,
    private val titleImagePath: String? = null,
    val toolbarLogoPath: String? = null,
    val foregroundImagePath: String? = null,
    val metaInfo: MyStarDynamicMetaInfo? = null
) {

    /**
     * Lists every field, private ones included, one per line. A null field prints as the word
     * null, and the text ends with a line break. The manager logs this text each time it emits a
     * theme.
     */
    override fun toString(): String = StringBuilder().apply {
        appendLine("backgroundImagePath $backgroundImagePath")
        appendLine("animationJsonPath $animationJsonPath")
        appendLine("imagesPath $imagesPath")
        appendLine("toolbarLogoPath $toolbarLogoPath")
        appendLine("titleImagePath $titleImagePath")
        appendLine("foregroundImagePath $foregroundImagePath")
        appendLine("metaInfo $metaInfo")
    }.toString()

    /**
     * The SDK theme has no title image, toolbar logo or meta info, so those stay only on this
     * class.
     */
    fun mapToSdkTheme(): DynamicThemeData = DynamicThemeData(
        pathToForegroundImage = foregroundImagePath,
        pathToBackgroundImage = backgroundImagePath,
        pathToAnimationJson = animationJsonPath,
        pathToImageDirectory = imagesPath
    )
}
