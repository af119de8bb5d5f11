/*
 * One toggle option, shown by optional text, optional icon, or both.
 */
package com.branovex.mbuidesignkit.widgets.slidingToggles

import com.branovex.mbuidesignkit.utils.MBIcon

data class ToggleButton(
    val text: String? = null,
    val icon: MBIcon? = null
)
