/*
 * Describes the background's colours, horizon position and aspect ratio. createByDynamicMetaInfo
 * maps optional dynamic meta info and falls back field by field.
 */
package com.ixtatia.mycar.screen.hometab.shared.dynamicbackground

import com.ixtatia.mycar.R
import com.ixtatia.mycar.dynamicbackground.MyStarDynamicMetaInfo

data class BackgroundMetaInfo(
    val colorTop: String?,
    val defaultColorTop: Int = R.color.fix_black,
    val colorBottom: String?,
    val defaultcolorBottom: Int = R.color.surface_background,
    val relativeHorizonPosition: Float,
    val backgroundAspectRatio: Float,
) {
    companion object {
        private const val DEFAULT_RELATIVE_HORIZON_POSITION = .59f

        /**
         * With null info, both colours are null and the horizon is 0.59. The colour defaults are
         * never passed here, so they stay fix_black and surface_background.
         */
        fun createByDynamicMetaInfo(info: MyStarDynamicMetaInfo? = null) = BackgroundMetaInfo(
            colorTop = info?.colorTop,
            colorBottom = info?.colorBottom,
            relativeHorizonPosition = info?.relativeHorizonPosition ?: DEFAULT_RELATIVE_HORIZON_POSITION,
            backgroundAspectRatio = info?.backgroundAspectRatio ?: .46182266f,
        )
    }
}
