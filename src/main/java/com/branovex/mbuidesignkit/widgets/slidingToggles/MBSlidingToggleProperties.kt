/*
 * Groups toggle options and selection state with a callback taking the chosen index.
 */
package com.branovex.mbuidesignkit.widgets.slidingToggles

data class MBSlidingToggleProperties(
    val optionsList: List<ToggleButton>, val selectedIndex: Int, var enabled: Boolean = true,
    val onOptionSelected: (Int) -> Unit
)
