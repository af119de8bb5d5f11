/*
 * Immutable header content: a required title plus an optional leading icon, trailing icons
 * defaulting to empty, and optional start and end actions.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.header

import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

data class HeaderConfig(
    val title: String,
    val leadingIcon: MBIconButtonProperties? = null,
    val trailingIcons: List<MBIconButtonProperties> = emptyList(),
    val startAction: ActionText? = null,
    val endAction: ActionText? = null
)
