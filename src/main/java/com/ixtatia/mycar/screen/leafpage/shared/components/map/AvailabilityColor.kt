/*
 * Pairs each availability state with a color resource ID; BLACK uses the contrast_color resource.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components.map

import androidx.annotation.ColorRes
import com.ixtatia.mycar.core.ui.contract.R

enum class AvailabilityColor(@ColorRes val color: Int) {
    GREEN(R.color.green), RED(R.color.red), BLACK(R.color.contrast_color)
}
